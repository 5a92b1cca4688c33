// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class md0 {
    public static me0 a(zl0 a) {
        return null;
    }
}
