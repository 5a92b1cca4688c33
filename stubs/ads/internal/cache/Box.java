// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

public final class Box {
    public float getTop() {
        return 0;
    }
    public float getLeft() {
        return 0;
    }
    public float getBottom() {
        return 0;
    }
    public float getRight() {
        return 0;
    }
}
