// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import android.content.Context;

public final class CacheStore {
    public CacheStore(Context a) {
    }
}
