/*
 * Sends each listener call across the IBinder given to the constructor. Every method starts a
 * Parcel with I1() and passes it to s1 with its own transaction code; codes 1 through 8 are each
 * used exactly once.
 */
package d.c.b.a.e.a;

import android.os.IBinder;
import android.os.Parcel;

public final class qv2 extends af2 implements ov2 {
    public qv2(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final void I() {
        s1(1, I1());
    }

    /**
     * M and U0 are the only calls with a payload. The int, or the eu2 written by bf2.d, goes after
     * whatever I1() puts in the parcel.
     */
    @Override
    public final void M(int i) {
        Parcel parcel = I1();
        parcel.writeInt(i);
        s1(2, parcel);
    }

    @Override
    public final void O() {
        s1(5, I1());
    }

    @Override
    public final void U0(eu2 data) {
        Parcel parcel = I1();
        bf2.d(parcel, data);
        s1(8, parcel);
    }

    @Override
    public final void V() {
        s1(3, I1());
    }

    @Override
    public final void k() {
        s1(4, I1());
    }

    @Override
    public final void c0() {
        s1(7, I1());
    }

    @Override
    public final void o() {
        s1(6, I1());
    }
}
