// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class h90 {
    public static rc2 a() {
        return null;
    }
}
