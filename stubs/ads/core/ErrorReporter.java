// Ads SDK stand-in; not the real SDK.
package ads.core;

public final class ErrorReporter {
    public void report(Throwable a, String b) {
    }
}
