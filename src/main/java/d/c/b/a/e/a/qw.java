/*
 * Hands out one rw, created when the class loads; a() returns that same instance every time.
 */
package d.c.b.a.e.a;

public final class qw {
    public static final rw a = new rw();

    public static rw a() {
        return a;
    }
}
