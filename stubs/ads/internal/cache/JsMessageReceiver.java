// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

public interface JsMessageReceiver {
    void addInterface(String a, JsInterface b);
}
