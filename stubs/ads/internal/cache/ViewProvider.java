// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import android.view.View;

public interface ViewProvider {
    View getView();
    void setBackgroundColor(int a);
}
