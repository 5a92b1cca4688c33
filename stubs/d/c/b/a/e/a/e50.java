// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class e50 {
    public e50(pi1 a, Object b, ow0 c) {
    }
}
