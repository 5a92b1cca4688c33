// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class nd0 implements fc2 {
    public nd0(zl0 a, rc2 b) {
    }
    public Object get() {
        return null;
    }
}
