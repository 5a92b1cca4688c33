// Ads SDK stand-in; not the real SDK.
package ads.core;

import ads.internal.cache.CacheTask;

public final class CacheManager {
    public void release(CacheTask a) {
    }
}
