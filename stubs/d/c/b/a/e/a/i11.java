// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class i11 {
    public i11(i50 a, b60 b, k60 c, u60 d, q50 e, u90 f, tc0 g, i70 h, oc0 i, n90 j) {
    }
}
