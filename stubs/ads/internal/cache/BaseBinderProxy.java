// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import android.os.IBinder;
import android.os.Parcel;

public class BaseBinderProxy {
    public BaseBinderProxy(IBinder a, String b) {
    }
    public Parcel obtainData() {
        return null;
    }
    public Parcel transactAndRead(int a, Parcel b) {
        return null;
    }
}
