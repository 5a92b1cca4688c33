// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import android.os.Parcelable;

public final class CacheEntryParcel {
    public static final Parcelable.Creator<CacheEntryParcel> CREATOR = null;
}
