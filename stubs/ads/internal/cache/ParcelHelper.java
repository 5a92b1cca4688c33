// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static void writeParcelable(Parcel a, Object b) {
    }
    public static <T> T createParcelable(Parcel a, Parcelable.Creator<T> b) {
        return null;
    }
}
