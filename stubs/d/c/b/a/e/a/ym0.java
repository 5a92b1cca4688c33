// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public final class ym0 {
}
