// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class nc2 implements fc2 {
    public static pc2 a(int a, int b) {
        return null;
    }
    public Object get() {
        return null;
    }
}
