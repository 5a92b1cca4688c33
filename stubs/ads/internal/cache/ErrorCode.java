// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

public enum ErrorCode {
    INTERNAL_ERROR, INVALID_REQUEST
}
