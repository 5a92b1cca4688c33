// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

public interface VideoHost {
    BundleInfo getBundle();
}
