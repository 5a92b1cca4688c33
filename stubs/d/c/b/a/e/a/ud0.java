// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class ud0 {
    public static Object a(zl0 a, h40 b) {
        return null;
    }
}
