// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import java.util.concurrent.Executor;

public final class ExecutorPool {
    public static Executor DEFAULT;
}
