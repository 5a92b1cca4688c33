// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

public final class EventReporter {
    public void report(int a, long b, Exception c) {
    }
}
