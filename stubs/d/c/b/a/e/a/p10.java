// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class p10 {
    public p10(fj1 a, pi1 b, e60 c, u60 d, Object e, e50 f, d80 g) {
    }
}
