// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class rw1 {
    public Throwable a() {
        return null;
    }
}
