// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class it1 extends zs1 {
    public ft1 f() {
        return null;
    }
}
