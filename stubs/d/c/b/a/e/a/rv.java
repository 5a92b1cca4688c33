// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class rv {
    public lu m2;
    public static rc2 A(rv a) {
        return null;
    }
    public static rc2 B(rv a) {
        return null;
    }
    public static rc2 C(rv a) {
        return null;
    }
    public static rc2 D(rv a) {
        return null;
    }
    public static rc2 E(rv a) {
        return null;
    }
    public static rc2 F(rv a) {
        return null;
    }
    public static rc2 G(rv a) {
        return null;
    }
    public static rc2 H(rv a) {
        return null;
    }
    public static rc2 I(rv a) {
        return null;
    }
    public static rc2 J(rv a) {
        return null;
    }
    public static rc2 K(rv a) {
        return null;
    }
    public static rc2 L(rv a) {
        return null;
    }
    public static rc2 M(rv a) {
        return null;
    }
    public static rc2 N(rv a) {
        return null;
    }
    public static rc2 O(rv a) {
        return null;
    }
    public static rc2 P(rv a) {
        return null;
    }
    public static rc2 Q(rv a) {
        return null;
    }
    public static rc2 R(rv a) {
        return null;
    }
    public static rc2 S(rv a) {
        return null;
    }
    public static rc2 T(rv a) {
        return null;
    }
    public static rc2 U(rv a) {
        return null;
    }
    public static rc2 V(rv a) {
        return null;
    }
    public static rc2 W(rv a) {
        return null;
    }
    public static rc2 X(rv a) {
        return null;
    }
    public static rc2 f(rv a) {
        return null;
    }
    public static rc2 g(rv a) {
        return null;
    }
    public static rc2 h(rv a) {
        return null;
    }
    public static rc2 i(rv a) {
        return null;
    }
    public static rc2 j(rv a) {
        return null;
    }
    public static rc2 k(rv a) {
        return null;
    }
    public static rc2 l(rv a) {
        return null;
    }
    public static rc2 m(rv a) {
        return null;
    }
    public static rc2 r(rv a) {
        return null;
    }
    public static rc2 s(rv a) {
        return null;
    }
    public static rc2 u(rv a) {
        return null;
    }
    public static rc2 v(rv a) {
        return null;
    }
    public static rc2 w(rv a) {
        return null;
    }
    public static rc2 x(rv a) {
        return null;
    }
    public static rc2 y(rv a) {
        return null;
    }
    public static lu z(rv a) {
        return null;
    }
}
