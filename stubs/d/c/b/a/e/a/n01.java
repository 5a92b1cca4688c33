// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class n01 implements fc2 {
    public n01(rc2 a, rc2 b, rc2 c, rc2 d, rc2 e, rc2 f, rc2 g, rc2 h, rc2 i, rc2 j) {
    }
    public Object get() {
        return null;
    }
}
