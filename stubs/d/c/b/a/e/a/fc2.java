// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public interface fc2 extends rc2 {
}
