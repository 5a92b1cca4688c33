// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

public interface AdEventListener {
    AdListener getAdListener();
    void setWebChrome(AdListener a);
}
