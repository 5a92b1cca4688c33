// Ads SDK stand-in; not the real SDK.
package wrapper;

public final class ObjectWrapper {
}
