// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class a40 {
    public static rc2 a(rc2 a, rc2 b, rc2 c) {
        return null;
    }
}
