// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

public final class FutureValues {
    public static <V> FutureValue<V> failed(Throwable a) {
        return null;
    }
}
