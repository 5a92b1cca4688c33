// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class n11 {
    public n11(i50 a, b60 b, k60 c, u60 d, u90 e, i70 f, tc0 g, n90 h, q50 i) {
    }
}
