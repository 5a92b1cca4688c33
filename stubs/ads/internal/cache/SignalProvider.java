// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import android.content.Context;

public class SignalProvider {
    public Signal load(Context a) {
        return null;
    }
    public Signal getDefault() {
        return null;
    }
}
