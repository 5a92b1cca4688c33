// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class sc0 implements fc2 {
    public sc0(nc2 a) {
    }
    public Object get() {
        return null;
    }
}
