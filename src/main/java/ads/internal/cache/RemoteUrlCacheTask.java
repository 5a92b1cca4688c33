/*
 * Fetches a cached stream from a remote cache service by URL or by cache key and delivers it
 * through the inherited result future. A fetch call records the request kind under the lock and
 * starts connecting. onConnected then issues the matching remote request with a
 * CacheResultListener, while onConnectionFailed fails the future. Each task serves one kind of
 * request: once state is set, a fetch of the other kind fails with INVALID_REQUEST, and a repeat
 * of the same kind returns the existing future.
 */
package ads.internal.cache;

import ads.core.Registry;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import common.ConnectionStatus;
import java.io.InputStream;

public final class RemoteUrlCacheTask extends CacheClientTask {
    public int state = RequestState.NONE;
    public String url;

    /**
     * Connection callbacks are delivered on the registry's looper, and this task is passed for
     * both listener arguments.
     */
    public RemoteUrlCacheTask(Context context) {
        Looper looper = Registry.getLooperProvider().getLooper();
        this.serviceClient = new CacheServiceClient(context, looper, this, this);
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus connectionResult) {
        AdLog.error("Cannot connect to remote service, fallback to local instance.");
        this.resultFuture.setException(new RequestFailedException(ErrorCode.INTERNAL_ERROR));
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (this.lock) {
            // The connected flag makes a repeated onConnected issue no second remote request.
            if (!this.connected) {
                this.connected = true;
                try {
                    if (this.state == RequestState.CACHE_KEY) {
                        this.serviceClient.getService().requestByKey(this.cacheKeyRequest, new CacheResultListener(this));
                    } else if (this.state == RequestState.URL) {
                        this.serviceClient.getService().requestByUrl(this.url, new CacheResultListener(this));
                    } else {
                        this.resultFuture.setException(new RequestFailedException(ErrorCode.INTERNAL_ERROR));
                    }
                } catch (RemoteException | IllegalArgumentException unused) {
                    this.resultFuture.setException(new RequestFailedException(ErrorCode.INTERNAL_ERROR));
                } catch (Throwable th) {
                    Registry.getErrorReporter().report(th, "RemoteUrlAndCacheKeyClientTask.onConnected");
                    this.resultFuture.setException(new RequestFailedException(ErrorCode.INTERNAL_ERROR));
                }
            }
        }
    }

    public final FutureValue<InputStream> fetchByUrl(String url) {
        synchronized (this.lock) {
            if (this.state != RequestState.NONE && this.state != RequestState.URL) {
                return FutureValues.failed(new RequestFailedException(ErrorCode.INVALID_REQUEST));
            } else if (this.requested) {
                return this.resultFuture;
            } else {
                // State and URL are written before connect, under the same lock that onConnected
                // takes, so the callback sees them even if it arrives at once.
                this.state = RequestState.URL;
                this.requested = true;
                this.url = url;
                this.serviceClient.connect();
                // The cleanup listener is added only on the first request, so it runs once when
                // the future completes.
                this.resultFuture.addListener(this::cleanUp, ExecutorPool.DEFAULT);
                return this.resultFuture;
            }
        }
    }

    public final FutureValue<InputStream> fetchByKey(CacheKeyRequest request) {
        synchronized (this.lock) {
            if (this.state != RequestState.NONE && this.state != RequestState.CACHE_KEY) {
                return FutureValues.failed(new RequestFailedException(ErrorCode.INVALID_REQUEST));
            } else if (this.requested) {
                return this.resultFuture;
            } else {
                this.state = RequestState.CACHE_KEY;
                this.requested = true;
                this.cacheKeyRequest = request;
                this.serviceClient.connect();
                this.resultFuture.addListener(this::cleanUp, ExecutorPool.DEFAULT);
                return this.resultFuture;
            }
        }
    }
}
