// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

import android.content.Context;

public final class mx {
    public mx(Context a, bp2 b) {
    }
}
