// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class f20 {
    public static Object b(d20 a) {
        return null;
    }
}
