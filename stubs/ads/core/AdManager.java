// Ads SDK stand-in; not the real SDK.
package ads.core;

public final class AdManager {
}
