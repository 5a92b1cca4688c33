/*
 * Stores an ordering flag in a and a provider in b. Each call to a(callable, executor) packages
 * those two with the given executor and callable into a new yu1; nothing else is shared between
 * calls.
 */
package d.c.b.a.e.a;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class qv1<V> {
    public final ct1<xv1<? extends V>> b;
    public final boolean a;

    // Overload taking an extra, unused marker argument.
    public qv1(boolean ordered, ct1 executorProvider, ov1 marker) {
        this(ordered, executorProvider);
    }

    public qv1(boolean ordered, ct1<xv1<? extends V>> executorProvider) {
        this.a = ordered;
        this.b = executorProvider;
    }

    public final <C> xv1<C> a(Callable<C> callable, Executor executor) {
        return new yu1<>(this.b, this.a, executor, callable);
    }
}
