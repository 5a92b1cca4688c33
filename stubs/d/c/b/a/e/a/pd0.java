// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class pd0 {
    public static rc2 a(zl0 a, rc2 b, rc2 c) {
        return null;
    }
}
