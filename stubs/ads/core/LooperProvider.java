// Ads SDK stand-in; not the real SDK.
package ads.core;

import android.os.Looper;

public final class LooperProvider {
    public Looper getLooper() {
        return null;
    }
}
