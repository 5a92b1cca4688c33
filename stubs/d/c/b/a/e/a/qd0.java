// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class qd0 {
    public static rc2 a(zl0 a, rc2 b) {
        return null;
    }
}
