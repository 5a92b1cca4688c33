/*
 * Static helper that returns the Throwable reported by the given rw1's a() method.
 */
package d.c.b.a.e.a;

public final class qw1 {
    public static Throwable a(rw1 holder) {
        return holder.a();
    }
}
