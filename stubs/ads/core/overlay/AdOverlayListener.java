// Ads SDK stand-in; not the real SDK.
package ads.core.overlay;

public interface AdOverlayListener {
}
