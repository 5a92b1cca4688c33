// Ads SDK stand-in; not the real SDK.
package ads.core;

public final class Registry {
    public static CacheManager getCacheManager() {
        return null;
    }
    public static LooperProvider getLooperProvider() {
        return null;
    }
    public static ErrorReporter getErrorReporter() {
        return null;
    }
}
