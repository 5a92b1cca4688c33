/*
 * Runnable that, when run, hands its stored cache task to the registry's cache manager for
 * release.
 */
package ads.internal.cache;

import ads.core.Registry;

public final class CacheCleanupTask implements Runnable {
    public final CacheTask task;

    public CacheCleanupTask(CacheTask cacheTask) {
        this.task = cacheTask;
    }

    @Override
    public final void run() {
        Registry.getCacheManager().release(this.task);
    }
}
