// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

public final class ValueKind {
    public static final int ORIGINAL = 1, ALTERNATE = 2;
    public static int[] values() {
        return null;
    }
}
