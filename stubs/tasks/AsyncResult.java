// Ads SDK stand-in; not the real SDK.
package tasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class AsyncResult<T> {
    public boolean isSuccessful() {
        return false;
    }
    public T getResult() {
        return null;
    }
    public void addFailureListener(Executor a, Consumer<Exception> b) {
    }
}
