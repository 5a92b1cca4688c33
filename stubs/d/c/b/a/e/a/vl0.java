// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class vl0 implements fc2 {
    public vl0(rc2 a, rc2 b) {
    }
    public Object get() {
        return null;
    }
}
