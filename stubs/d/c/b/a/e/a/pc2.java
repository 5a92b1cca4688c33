// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class pc2 {
    public void a(rc2 a) {
    }
    public void b(rc2 a) {
    }
    public nc2 c() {
        return null;
    }
}
