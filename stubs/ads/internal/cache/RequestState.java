// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

public final class RequestState {
    public static final int NONE = 0, URL = 1, CACHE_KEY = 2;
}
