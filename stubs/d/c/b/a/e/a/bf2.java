// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

import android.os.Parcel;

public final class bf2 {
    public static void d(Parcel a, Object b) {
    }
}
