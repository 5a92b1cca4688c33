// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class yu1<V> implements xv1<V> {
    public yu1(ct1 a, boolean b, Executor c, Callable<V> d) {
    }
}
