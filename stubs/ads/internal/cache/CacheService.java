// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

public interface CacheService {
    CacheEntryParcel storeCachedItem(CacheRequestParcel a);
    CacheEntryParcel fetchCachedItem(CacheRequestParcel a);
    long getCacheSize(CacheRequestParcel a);
}
