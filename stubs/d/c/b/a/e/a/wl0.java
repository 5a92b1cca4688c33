// Ads SDK stand-in; not the real SDK.
package d.c.b.a.e.a;

public abstract class wl0 {
    public abstract e60 a();
    public abstract k60 b();
    public abstract i50 c();
    public abstract b60 d();
    public abstract ic0 e();
    public abstract n11 f();
    public abstract h11 g();
    public abstract lm0 h();
    public abstract ae0 i();
    public abstract i70 j();
    public abstract ul0 k();
    public abstract oc0 l();
    public abstract k01 m();
    public abstract i11 n();
}
