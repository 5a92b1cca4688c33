/*
 * Client-side binder proxy for a remote cache service. Each method writes the request parcelable
 * into a data parcel, transacts with a distinct code and reads the reply parcel. Store and fetch
 * return a CacheEntryParcel; size returns a long.
 */
package ads.internal.cache;

import android.os.IBinder;
import android.os.Parcel;

public final class CacheServiceProxy extends BaseBinderProxy implements CacheService {

    public CacheServiceProxy(IBinder iBinder) {
        // This interface descriptor must match the one the remote stub checks, or the transactions
        // are refused.
        super(iBinder, "com.google.android.gms.ads.internal.cache.ICacheService");
    }

    @Override
    public final CacheEntryParcel storeCachedItem(CacheRequestParcel parcelCacheOptions) {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, parcelCacheOptions);
        // Transaction codes select the remote method, so 1 for store, 2 for fetch and 3 for size
        // must stay in step with the service side.
        Parcel parcel2 = transactAndRead(1, parcel);
        CacheEntryParcel cacheItemResult = ParcelHelper.createParcelable(parcel2, CacheEntryParcel.CREATOR);
        // The reply is recycled only after the result has been read out of it.
        parcel2.recycle();
        return cacheItemResult;
    }

    @Override
    public final CacheEntryParcel fetchCachedItem(CacheRequestParcel parcelCacheOptions) {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, parcelCacheOptions);
        Parcel parcel2 = transactAndRead(2, parcel);
        CacheEntryParcel cacheItemResult = ParcelHelper.createParcelable(parcel2, CacheEntryParcel.CREATOR);
        parcel2.recycle();
        return cacheItemResult;
    }

    @Override
    public final long getCacheSize(CacheRequestParcel parcelCacheOptions) {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, parcelCacheOptions);
        Parcel parcel2 = transactAndRead(3, parcel);
        long size = parcel2.readLong();
        parcel2.recycle();
        return size;
    }
}
