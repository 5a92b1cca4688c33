// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class g20 {
    public static rc2 a(d20 a) {
        return null;
    }
    public static pi1 b(d20 a) {
        return null;
    }
}
