// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import android.app.Activity;
import android.content.Context;

public interface ActivityProvider {
    Activity getActivity();
    Context getContext();
}
