// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class m40 {
    public static rc2 a(rc2 a, rc2 b, rc2 c, rc2 d) {
        return null;
    }
}
