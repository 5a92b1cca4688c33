/*
 * Captures an activity and its saved-state bundle so that apply can later replay them as an
 * onActivitySaveInstanceState call on whichever callbacks object it receives.
 */
package ads.internal.cache;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityStateCallback implements LifecycleCallbackAction {
    public final Activity activity;
    public final Bundle savedState;

    public ActivityStateCallback(LifecycleDispatcher lifecycleHandler, Activity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void apply(Application.ActivityLifecycleCallbacks callbacks) {
        // The same activity and bundle are passed on each call, so one instance can be applied to
        // several callbacks in turn.
        callbacks.onActivitySaveInstanceState(this.activity, this.savedState);
    }

}
