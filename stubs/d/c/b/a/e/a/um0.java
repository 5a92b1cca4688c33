// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class um0 {
    public static rc2 a(rc2 a, rc2 b, rc2 c, rc2 d, rc2 e, rc2 f, rc2 g, rc2 h, rc2 i, rc2 j, rc2 k, rc2 l, rc2 m, rc2 n, rc2 o, rc2 p, rc2 q) {
        return null;
    }
}
