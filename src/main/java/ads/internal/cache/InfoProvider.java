/*
 * Single-method interface for anything that can supply its CacheInfo.
 */
package ads.internal.cache;

public interface InfoProvider {
    CacheInfo getCacheInfo();
}
