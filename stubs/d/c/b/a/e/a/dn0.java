// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class dn0 {
    public static rc2 a(an0 a, rc2 b) {
        return null;
    }
}
