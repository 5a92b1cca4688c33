// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public class zs1 {
    public void b(Object a) {
    }
    public void c(Object a) {
    }
}
