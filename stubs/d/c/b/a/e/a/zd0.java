// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class zd0 {
    public static rc2 a(rc2 a, rc2 b) {
        return null;
    }
}
