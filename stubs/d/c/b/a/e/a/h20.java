// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class h20 {
    public static rc2 a(d20 a) {
        return null;
    }
    public static fj1 b(d20 a) {
        return null;
    }
}
