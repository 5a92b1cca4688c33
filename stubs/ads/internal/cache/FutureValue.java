// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import java.util.concurrent.Executor;

public final class FutureValue<V> {
    public void setException(Throwable a) {
    }
    public void addListener(Runnable a, Executor b) {
    }
}
