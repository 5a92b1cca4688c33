// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import android.content.Context;
import android.os.Looper;

public final class CacheServiceClient {
    public CacheServiceClient(Context a, Looper b, CacheClientTask c, CacheClientTask d) {
    }
    public RemoteCacheService getService() {
        return null;
    }
    public void connect() {
    }
}
