/*
 * A factory whose get() builds a new mx on every call from the current values of a Context
 * provider and a bp2 provider. The static a() is a shortcut for the constructor.
 */
package d.c.b.a.e.a;

import android.content.Context;

public final class qx implements fc2 {
    public final rc2<Context> a;
    public final rc2<bp2> b;

    public qx(rc2<Context> contextProvider, rc2<bp2> dataProvider) {
        this.a = contextProvider;
        this.b = dataProvider;
    }

    public static qx a(rc2<Context> contextProvider, rc2<bp2> dataProvider) {
        return new qx(contextProvider, dataProvider);
    }

    @Override
    public final Object get() {
        return new mx(this.a.get(), this.b.get());
    }
}
