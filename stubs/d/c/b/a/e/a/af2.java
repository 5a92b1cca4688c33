// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

import android.os.IBinder;
import android.os.Parcel;

public class af2 {
    public af2(IBinder a, String b) {
    }
    public Parcel I1() {
        return null;
    }
    public void s1(int a, Parcel b) {
    }
}
