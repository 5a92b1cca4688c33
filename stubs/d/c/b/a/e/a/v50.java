// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class v50 {
    public static rc2 a(rc2 a) {
        return null;
    }
}
