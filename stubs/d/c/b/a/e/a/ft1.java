// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class ft1 {
    public static zs1 y(int a) {
        return null;
    }
}
