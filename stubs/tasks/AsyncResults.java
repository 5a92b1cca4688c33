// Ads SDK stand-in; not the real SDK.
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class AsyncResults {
    public static <T> AsyncResult<T> completed(T a) {
        return null;
    }
    public static <T> AsyncResult<T> submit(Executor a, Callable<T> b) {
        return null;
    }
}
