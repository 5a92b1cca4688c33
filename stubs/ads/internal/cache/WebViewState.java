// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

public final class WebViewState {
}
