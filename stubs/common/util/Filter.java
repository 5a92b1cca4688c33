// Ads SDK stand-in; not the real SDK.
package common.util;

public interface Filter<T> {
}
