// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import android.os.RemoteException;

public interface RemoteCacheService {
    void requestByKey(CacheKeyRequest a, CacheResultListener b) throws RemoteException;
    void requestByUrl(String a, CacheResultListener b) throws RemoteException;
}
