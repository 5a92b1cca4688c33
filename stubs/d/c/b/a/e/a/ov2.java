// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public interface ov2 {
    void I();
    void M(int a);
    void O();
    void U0(eu2 a);
    void V();
    void k();
    void c0();
    void o();
}
