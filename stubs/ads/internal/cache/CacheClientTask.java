// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import android.os.Bundle;
import common.ConnectionStatus;
import java.io.InputStream;

public abstract class CacheClientTask {
    public Object lock;
    public boolean connected, requested;
    public CacheServiceClient serviceClient;
    public CacheKeyRequest cacheKeyRequest;
    public FutureValue<InputStream> resultFuture;
    public abstract void onConnected(Bundle a);
    public abstract void onConnectionFailed(ConnectionStatus a);
    public void cleanUp() {
    }
}
