// Ads SDK stand-in; not the real SDK.
package d.c.b.a.a.b0.a;

public final class t {
}
