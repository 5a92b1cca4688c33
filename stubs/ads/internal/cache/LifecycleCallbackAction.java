// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import android.app.Application;

public interface LifecycleCallbackAction {
    void apply(Application.ActivityLifecycleCallbacks a);
}
