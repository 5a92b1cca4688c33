/*
 * Builds a graph of providers for one ad slot from the three constructor arguments, then answers
 * the interface methods by reading from that graph. The constructor assigns each provider field
 * only after the fields it takes, and merges many contributions into set providers that feed a few
 * aggregate objects. Methods such as a, h and i return what one shared provider yields. g, f, n
 * and k instead assemble a new object on every call from several providers and from the kept
 * arguments.
 */
package d.c.b.a.e.a;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

public final class qv extends wl0 {
    /**
     * Kept because k, g, f and n still read providers from it after construction, through static
     * calls such as rv.y(b1) and lu.R(b1.m2).
     */
    public final rv b1;
    /**
     * Read again by k, which derives request data and a client from it on every call instead of
     * going through the g or x providers.
     */
    public final d20 c;
    /**
     * k reads slot info, slot metadata and two event-set entries from this on each call.
     */
    public final zl0 d_4;
    /**
     * Created with the instance and handed to the providers i, g0 and o0, so those three share
     * this one object.
     */
    public final n30 a = new n30();
    /**
     * Used only by provider s.
     */
    public final an0 b = new an0();
    public final l30 e;
    public final g50 f;

    public rc2<pi1> g;
    public rc2 h;
    public rc2<ec0<f60>> i;
    public rc2<gb> j;
    public rc2<JSONObject> k;
    public rc2<bp2> l;
    public rc2<mx> m;
    public rc2<jx> n;
    public rc2<ox> o;
    public rc2<Set<ec0<f60>>> p;
    public rc2<or> q;
    public rc2<ym0> r;
    public rc2<ec0<f60>> s;
    public rc2<Set<ec0<f60>>> t;
    public rc2<e60> u;
    public rc2<d80> v;
    public rc2<ec0<j50>> w;
    public rc2<fj1> x;
    public rc2<vi1> y;
    public rc2<rj1> z;
    public rc2<View> A;
    public rc2<fx> B;
    public rc2<ec0<j50>> C;
    public rc2<vo0> D;
    public rc2<bu0> E;
    public rc2<ec0<c60>> F;
    public rc2<ec0<c60>> G;
    public rc2<ec0<s70>> H;
    public rc2<Set<ec0<s70>>> I;
    public rc2<n70> J;
    public rc2<ec0<c60>> K;
    public rc2<ec0<c60>> L;
    public rc2<Set<ec0<c60>>> M;
    public rc2<Set<ec0<c60>>> N;
    public rc2<b60> O;
    public rc2<h40> P;
    public rc2<Set<ec0<j50>>> Q;
    public rc2<ok> R;
    public rc2<View> S;
    public rc2<se0> T;
    public rc2<ec0<j50>> U;
    public rc2<Set<ec0<j50>>> V;
    public rc2<k60> W;
    public rc2<ec0<au2>> X;
    public rc2<ec0<au2>> Y;
    public rc2<ec0<au2>> Z;
    public rc2<Set<ec0<au2>>> a0;
    public rc2<i50> b0;
    public rc2<mc0> c0;
    public rc2<ec0<jc0>> d0;
    public rc2<Set<ec0<jc0>>> e0;
    public rc2<ic0> f0;
    public rc2<ec0<a70>> g0;
    public rc2<ec0<a70>> h0;
    public rc2<oe0> i0;
    public rc2<ec0<a70>> j0;
    public rc2<ec0<a70>> k0;
    public rc2<Set<ec0<a70>>> l0;
    public rc2<u60> m0;
    public rc2<k20> n0;
    public rc2<ec0<d.c.b.a.a.b0.a.t>> o0;
    public rc2<ec0<d.c.b.a.a.b0.a.t>> p0;
    public rc2<Set<ec0<d.c.b.a.a.b0.a.t>>> q0;
    public rc2<ec0<d.c.b.a.a.b0.a.t>> r0;
    public rc2<Set<ec0<d.c.b.a.a.b0.a.t>>> s0;
    public rc2<i70> t0;
    public rc2<Set<ec0<d.c.b.a.a.t.a>>> u0;
    public rc2<tc0> v0;
    public rc2<ec0<r90>> w0;
    public rc2<Set<ec0<r90>>> x0;
    public rc2<Set<ec0<r90>>> y0;
    public rc2<n90> z0;
    public rc2<ec0<y50>> A0;
    public rc2<ec0<y50>> B0;
    public rc2<Set<ec0<y50>>> C0;
    public rc2<Set<ec0<y50>>> D0;
    public rc2<u50> E0;
    public rc2<ec0<n50>> F0;
    public rc2<Set<ec0<n50>>> G0;
    public rc2<q50> H0;
    public rc2<qe0> I0;
    public rc2<Set<ec0<wb0>>> J0;
    public rc2<Set<ec0<wb0>>> K0;
    public rc2<zb0> L0;
    public rc2<ae0> M0;
    public rc2<rl0> N0;
    public rc2<ec0<m7>> O0;
    public rc2<Set<ec0<m7>>> P0;
    public rc2<oc0> Q0;
    public rc2<Set<ec0<ep2>>> R0;
    public rc2<Set<ec0<ep2>>> S0;
    public rc2<cc0> T0;
    public rc2<jk> U0;
    public rc2<d.c.b.a.a.b0.c_2> V0;
    public rc2<ec0<o90>> W0;
    public rc2<Set<ec0<o90>>> X0;
    public rc2<j90> Y0;
    public rc2<lm0> Z0;
    public rc2<k01> a1;

    /**
     * Each factory receives the value a field holds at that moment, so every assignment may read
     * only fields set above it. Moving a line above its inputs would pass null, Java's default for
     * an unassigned field. For example, h needs g, i needs h, and l needs both g and k, so g, k, l
     * and m must keep this order.
     */
    public qv(rv appModule, d20 adContext, zl0 adSlotContext) {
        this.b1 = appModule;
        this.c = adContext;
        this.d_4 = adSlotContext;
        // e and f are created before any provider; only V0 and U0 take them.
        this.e = new l30();
        this.f = new g50();
        // g comes from the ad context and is read by many later providers, so it is set first. It
        // is stored as returned, without the gc2.a wrapping used for h and most others.
        this.g = g20.a(adContext);
        this.h = gc2.a(n40.a(rv.A(appModule), g, lu.J(appModule.m2)));
        this.i = gc2.a(z30.a(a, h));
        this.j = gc2.a(yx.a(lu.K(appModule.m2)));
        this.k = gc2.a(dy.a(g));
        this.l = gc2.a(vx.a(g, lu.i0(appModule.m2), k, rv.B(appModule)));
        this.m = gc2.a(qx.a(rv.C(appModule), l));
        this.n = gc2.a(tx.a(l, j, (rc2) em1.a()));
        this.o = gc2.a(ux.a(j, m, lu.D(appModule.m2), n, lu.n0(appModule.m2)));
        this.p = gc2.a(xx.a(o, (rc2) gm1.a(), k));
        // q comes from the slot context and feeds r, s and i0, which ties those providers to the
        // slot rather than to the ad context.
        this.q = yd0.a(adSlotContext);
        this.r = bn0.a(q);
        this.s = dn0.a(b, r);
        // The two numbers passed to nc2.a match the calls that follow: here two a calls add
        // single-element providers (i and s), and three b calls add providers of whole sets, like
        // p. Adding a contributor therefore means raising the matching count. c() then yields the
        // combined Set provider stored in t.
        pc2 setBuilder = nc2.a(2, 3);
        setBuilder.b(rv.E(appModule));
        setBuilder.b(rv.D(appModule));
        setBuilder.a(i);
        setBuilder.b(p);
        setBuilder.a(s);
        this.t = setBuilder.c();
        // u aggregates t. a() and k() both read it, and I0 and Z0 are built on it.
        this.u = gc2.a(l60.a(t));
        // v takes no inputs. It is shared by w, G, H, Y, p0 and A0, each paired with the same lu.D
        // input, and k reads it directly.
        this.v = gc2.a(h90.a());
        this.w = gc2.a(p30.a(v, lu.D(appModule.m2)));
        this.x = h20.a(adContext);
        this.y = i20.a(adContext);
        this.z = gc2.a(vj1.a(lu.L(appModule.m2), lu.Z(appModule.m2), g, y));
        this.A = vd0.a(adSlotContext);
        // B takes eleven inputs and is built once. C, L, Z, h0 and B0 then reuse it, each pairing
        // it with gm1.a().
        this.B = gc2.a(gx.a(rv.C(appModule), (rc2) gm1.a(), lu.B(appModule.m2), x, g, rv.F(appModule), z, A, lu.o0(appModule.m2), rv.G(appModule), lu.M(appModule.m2)));
        this.C = e30.a(B, (rc2) gm1.a());
        // D and E are read together by F, X, w0 and F0, always as the triple (D, gm1.a(), E).
        this.D = gc2.a(yo0.a(rv.C(appModule), lu.q0(appModule.m2), lu.s0(appModule.m2), x, g, lu.L(appModule.m2)));
        this.E = gc2.a(eu0.a(rv.C(appModule), lu.q0(appModule.m2), x, g, lu.L(appModule.m2), lu.k0(appModule.m2), rv.H(appModule)));
        this.F = gc2.a(a40.a(D, (rc2) gm1.a(), E));
        this.G = gc2.a(q30.a(v, lu.D(appModule.m2)));
        this.H = gc2.a(u30.a(v, lu.D(appModule.m2)));
        setBuilder = nc2.a(1, 1);
        setBuilder.b(rv.I(appModule));
        setBuilder.a(H);
        this.I = setBuilder.c();
        this.J = gc2.a(p70.a(I, g));
        this.K = m20.a(J, (rc2) gm1.a());
        this.L = g30.a(B, (rc2) gm1.a());
        this.M = gc2.a(wx.a(o, (rc2) gm1.a(), k));
        // Nine contributions are collected here: six through a and three through b, matching
        // nc2.a(6, 3). The resulting set feeds O, which d() returns and which P, g, f, n and a1
        // reuse.
        setBuilder = nc2.a(6, 3);
        setBuilder.a(rv.M(appModule));
        setBuilder.a(rv.L(appModule));
        setBuilder.b(rv.K(appModule));
        setBuilder.b(rv.J(appModule));
        setBuilder.a(F);
        setBuilder.a(G);
        setBuilder.a(K);
        setBuilder.a(L);
        setBuilder.b(M);
        this.N = setBuilder.c();
        this.O = gc2.a(d60.a(N));
        // P is shared by the slot-level providers Q, x0 and C0, and by k, which reads P.get() on
        // each call.
        this.P = gc2.a(m40.a(O, g, lu.B(appModule.m2), (rc2) gm1.a()));
        this.Q = qd0.a(adSlotContext, P);
        this.R = pd0.a(adSlotContext,
                rv.C(appModule),
                rv.N(appModule));
        this.S = hd0.a(adSlotContext);
        // T combines R and S, both taken from the slot context. U and k read it.
        this.T = gc2.a(re0.a(R,
                rv.C(appModule),
                lu.e0(appModule.m2),
                S,
                rv.O(appModule)));
        this.U = rd0.a(adSlotContext,
                T, (rc2) gm1.a());
        setBuilder = nc2.a(5, 3);
        setBuilder.a(rv.S(appModule));
        setBuilder.b(rv.R(appModule));
        setBuilder.b(rv.Q(appModule));
        setBuilder.a(rv.P(appModule));
        setBuilder.a(w);
        setBuilder.a(C);
        setBuilder.b(Q);
        setBuilder.a(U);
        this.V = setBuilder.c();
        // W aggregates V and is read by n0, N0, Z0, a1, b() and the composites built in g, f and
        // n.
        this.W = gc2.a(t60.a(V));
        this.X = gc2.a(x30.a(D, (rc2) gm1.a(), E));
        this.Y = gc2.a(m30.a(v, lu.D(appModule.m2)));
        this.Z = f30.a(B, (rc2) gm1.a());
        setBuilder = nc2.a(5, 2);
        setBuilder.a(rv.W(appModule));
        setBuilder.a(rv.V(appModule));
        setBuilder.b(rv.U(appModule));
        setBuilder.b(rv.T(appModule));
        setBuilder.a(X);
        setBuilder.a(Y);
        setBuilder.a(Z);
        this.a0 = setBuilder.c();
        this.b0 = gc2.a(k50.a(a0));
        this.c0 = gc2.a(lc0.a(g, lu.Z(appModule.m2)));
        this.d0 = c30.a(c0, (rc2) gm1.a());
        setBuilder = nc2.a(1, 1);
        setBuilder.b(rv.X(appModule));
        setBuilder.a(d0);
        this.e0 = setBuilder.c();
        this.f0 = gc2.a(kc0.a(e0));
        this.g0 = gc2.a(c40.a(a, h));
        this.h0 = j30.b(B, (rc2) gm1.a());
        this.i0 = gc2.a(ne0.a(rv.C(appModule),
                q,
                g,
                lu.i0(appModule.m2),
                rv.O(appModule)));
        this.j0 = ld0.a(adSlotContext,
                i0);
        this.k0 = jd0.a(adSlotContext,
                rv.A(appModule),
                lu.i0(appModule.m2),
                g,
                rv.N(appModule));
        setBuilder = nc2.a(8, 3);
        setBuilder.a(rv.m(appModule));
        setBuilder.a(rv.l(appModule));
        setBuilder.a(rv.k(appModule));
        setBuilder.b(rv.j(appModule));
        setBuilder.b(rv.i(appModule));
        setBuilder.b(rv.h(appModule));
        setBuilder.a(rv.g(appModule));
        setBuilder.a(g0);
        setBuilder.a(h0);
        setBuilder.a(j0);
        setBuilder.a(k0);
        this.l0 = setBuilder.c();
        this.m0 = gc2.a(w60.a(l0));
        this.n0 = gc2.a(j20.a(W));
        this.o0 = w30.a(a, n0);
        this.p0 = gc2.a(s30.a(v, lu.D(appModule.m2)));
        this.q0 = gc2.a(zx.a(o, (rc2) gm1.a(), k));
        this.r0 = od0.a(adSlotContext,
                i0);
        setBuilder = nc2.a(3, 2);
        setBuilder.b(rv.r(appModule));
        setBuilder.a(o0);
        setBuilder.a(p0);
        setBuilder.b(q0);
        setBuilder.a(r0);
        this.s0 = setBuilder.c();
        this.t0 = gc2.a(o70.a(s0));
        // With nc2.a(0, 1) and one b call, u0 carries only the set that appModule provides.
        setBuilder = nc2.a(0, 1);
        setBuilder.b(rv.s(appModule));
        this.u0 = setBuilder.c();
        this.v0 = gc2.a(zc0.a(u0));
        this.w0 = gc2.a(y30.a(D, (rc2) gm1.a(), E));
        this.x0 = kd0.a(adSlotContext, P);
        setBuilder = nc2.a(1, 1);
        setBuilder.a(w0);
        setBuilder.b(x0);
        this.y0 = setBuilder.c();
        this.z0 = gc2.a(s90.a(y0));
        this.A0 = gc2.a(r30.a(v, lu.D(appModule.m2)));
        this.B0 = h30.a(B, (rc2) gm1.a());
        this.C0 = id0.a(adSlotContext, P);
        setBuilder = nc2.a(2, 2);
        setBuilder.b(rv.u(appModule));
        setBuilder.a(A0);
        setBuilder.a(B0);
        setBuilder.b(C0);
        this.D0 = setBuilder.c();
        this.E0 = v50.a(D0);
        this.F0 = gc2.a(o30.a(D, (rc2) gm1.a(), E));
        setBuilder = nc2.a(1, 0);
        setBuilder.a(F0);
        this.G0 = setBuilder.c();
        this.H0 = gc2.a(z50.a(E0, (nc2) G0, (rc2) gm1.a()));
        this.I0 = gc2.a(pe0.a(u));
        this.J0 = td0.a(I0);
        setBuilder = nc2.a(0, 1);
        setBuilder.b(J0);
        this.K0 = setBuilder.c();
        this.L0 = gc2.a(ac0.a(K0));
        this.M0 = gc2.a(zd0.a(t0, L0));
        this.N0 = gc2.a(new vl0(W, g));
        this.O0 = new nd0(adSlotContext, N0);
        setBuilder = nc2.a(1, 0);
        setBuilder.a(O0);
        this.P0 = setBuilder.c();
        this.Q0 = gc2.a(new sc0((nc2) P0));
        this.R0 = gc2.a(ay.a(o, (rc2) gm1.a(),
                k));
        setBuilder = nc2.a(0, 2);
        setBuilder.b(rv.v(appModule));
        setBuilder.b(R0);
        this.S0 = setBuilder.c();
        this.T0 = gc2.a(fc0.a(rv.A(appModule), S0, g));
        this.U0 = gc2.a(f50.a(f, rv.A(appModule),
                lu.i0(appModule.m2), g, lu.N(appModule.m2)));
        this.V0 = gc2.a(k30.a(e, rv.A(appModule), U0));
        this.W0 = wd0.a(adSlotContext,
                lu.D(appModule.m2));
        setBuilder = nc2.a(1, 1);
        setBuilder.b(rv.w(appModule));
        setBuilder.a(W0);
        this.X0 = setBuilder.c();
        this.Y0 = gc2.a(l90.a(X0));
        // Z0 pulls together seventeen inputs, including b0, W, t0, u, o and the T0, V0 and Y0
        // groups. h() returns what it yields.
        this.Z0 = gc2.a(um0.a(b0,
                W,
                rv.x(appModule),
                t0,
                rv.y(appModule),
                lu.D(appModule.m2),
                T0,
                o, V0,
                u,
                U0,
                lu.o0(appModule.m2),
                Y0,
                lu.L(appModule.m2),
                lu.Z(appModule.m2),
                lu.s0(appModule.m2),
                lu.k0(appModule.m2)));
        // a1 takes the same ten values as n(), but as providers, so m() returns what this provider
        // yields rather than a freshly built object.
        this.a1 = gc2.a(new n01(b0,
                O, W, m0, H0,
                rv.y(appModule), v0, t0,
                Q0, z0));
    }

    // Overload taking an extra, unused marker argument.
    public qv(rv appModule, d20 adContext, zl0 adSlotContext, ku marker) {
        this(appModule, adContext, adSlotContext);
    }

    @Override
    public final e60 a() {
        return u.get();
    }

    @Override
    public final lm0 h() {
        return Z0.get();
    }

    @Override
    public final ul0 k() {
        // A new result is built on every call, and nothing created here is stored on the instance.
        // g20.b(c) is called again at each later use rather than reusing client.
        fj1 requestInfo = h20.b(c);
        pi1 client = g20.b(c);
        p10 adRuntime = new p10(requestInfo, client, u.get(), m0.get(), rv.z(b1).n(),
                new e50(g20.b(c), f20.b(c), (ow0) rv.f(b1).get()), v.get());
        Context context = (Context) rv.A(b1).get();
        or slotInfo = d_4.a();
        me0 slotMetadata = md0.a(d_4);
        // Two entries go in: one built from the slot context with P's value, one with T's value.
        // The builder is then cast to it1 to call f(), and that result is wrapped in rb0.
        zs1 setBuilder = ft1.y(2);
        setBuilder.c(ud0.a(d_4, P.get()));
        setBuilder.b(sd0.a(d_4, T.get()));
        ft1 eventSet = ((it1) setBuilder).f();
        return yl0.a(adRuntime, context, slotInfo, slotMetadata,
                new rb0(eventSet),
                H0.get(), (z60) rv.x(b1).get(),
                n0.get(),
                g20.b(c),
                (mp1) lu.R(b1.m2).get());
    }

    @Override
    public final ae0 i() {
        return M0.get();
    }

    @Override
    public final h11 g() {
        // A new h11 is built per call. f() passes the identical nine values in the same order to
        // n11.
        return new h11(b0.get(), O.get(), W.get(), m0.get(), (u90) rv.y(b1).get(), t0.get(), v0.get(), z0.get(), H0.get());
    }

    @Override
    public final oc0 l() {
        return Q0.get();
    }

    @Override
    public final b60 d() {
        return O.get();
    }

    @Override
    public final i50 c() {
        return b0.get();
    }

    @Override
    public final k60 b() {
        return W.get();
    }

    @Override
    public final n11 f() {
        return new n11(b0.get(), O.get(), W.get(), m0.get(), (u90) rv.y(b1).get(), t0.get(), v0.get(), z0.get(), H0.get());
    }

    @Override
    public final ic0 e() {
        return f0.get();
    }

    @Override
    public final i70 j() {
        return t0.get();
    }

    @Override
    public final k01 m() {
        return a1.get();
    }

    @Override
    public final i11 n() {
        // Unlike g and f, this passes H0 before rv.y(b1) and v0 before t0, and it adds Q0.
        // Argument positions therefore cannot be copied over from g.
        return new i11(b0.get(), O.get(), W.get(), m0.get(), H0.get(), (u90) rv.y(b1).get(), v0.get(), t0.get(), Q0.get(), z0.get());
    }
}
