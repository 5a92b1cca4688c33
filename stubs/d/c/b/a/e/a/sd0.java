// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class sd0 {
    public static Object a(zl0 a, se0 b) {
        return null;
    }
}
