// Ads SDK stand-in; not the real SDK.
package d.c.b.a.a.b0;

public final class c_2 {
}
