// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class lu {
    public static rc2 B(lu a) {
        return null;
    }
    public static rc2 D(lu a) {
        return null;
    }
    public static rc2 J(lu a) {
        return null;
    }
    public static rc2 K(lu a) {
        return null;
    }
    public static rc2 L(lu a) {
        return null;
    }
    public static rc2 M(lu a) {
        return null;
    }
    public static rc2 N(lu a) {
        return null;
    }
    public static rc2 R(lu a) {
        return null;
    }
    public static rc2 Z(lu a) {
        return null;
    }
    public static rc2 e0(lu a) {
        return null;
    }
    public static rc2 i0(lu a) {
        return null;
    }
    public static rc2 k0(lu a) {
        return null;
    }
    public static rc2 n0(lu a) {
        return null;
    }
    public static rc2 o0(lu a) {
        return null;
    }
    public static rc2 q0(lu a) {
        return null;
    }
    public static rc2 s0(lu a) {
        return null;
    }
    public Object n() {
        return null;
    }
}
