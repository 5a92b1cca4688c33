/*
 * Factory that builds a new CacheStore from the context its provider supplies, producing a fresh
 * instance on every get call.
 */
package ads.internal.cache;

import android.content.Context;

public final class CacheStoreProvider implements InstanceFactory {
    public final InstanceProvider<Context> contextSupplier;

    public CacheStoreProvider(InstanceProvider<Context> contextProvider) {
        this.contextSupplier = contextProvider;
    }

    public static CacheStoreProvider create(InstanceProvider<Context> contextProvider) {
        return new CacheStoreProvider(contextProvider);
    }

    @Override
    public final Object get() {
        // The context is fetched at get time rather than at construction, so the provider is
        // consulted once per instance built.
        Context context = this.contextSupplier.get();
        CacheStore cacheStore = new CacheStore(context);
        Checks.checkNotNull(cacheStore, "Cannot return null from a non-@Nullable @Provides method");
        return cacheStore;
    }
}
