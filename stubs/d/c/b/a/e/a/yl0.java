// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

import android.content.Context;

public final class yl0 {
    public static ul0 a(p10 a, Context b, or c, me0 d, rb0 e, q50 f, z60 g, k20 h, pi1 i, mp1 j) {
        return null;
    }
}
