// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class em1 {
    public static Object a() {
        return null;
    }
}
