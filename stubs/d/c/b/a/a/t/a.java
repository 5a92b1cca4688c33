// Ads SDK stand-in; not the real SDK.
package d.c.b.a.a.t;

public final class a {
}
