// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

public enum ValueKind {
    ORIGINAL, ALTERNATE
}
