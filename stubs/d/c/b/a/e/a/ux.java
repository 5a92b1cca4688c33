// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class ux {
    public static rc2 a(rc2 a, rc2 b, rc2 c, rc2 d, rc2 e) {
        return null;
    }
}
