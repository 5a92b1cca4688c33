// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class i20 {
    public static rc2 a(d20 a) {
        return null;
    }
}
