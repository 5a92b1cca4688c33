/*
 * Hands out one nw0, created when the class loads; a() returns that same instance every time.
 */
package d.c.b.a.e.a;

public final class qw0 {
    public static final nw0 a = new nw0();

    public static nw0 a() {
        return a;
    }
}
