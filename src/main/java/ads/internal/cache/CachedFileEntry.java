/*
 * Holds one cache entry's metadata together with its primary, backup and content files. The
 * content file is read into memory on first use and kept; if that read yields null, it is tried
 * again on the next call.
 */
package ads.internal.cache;

import java.io.File;
import java.util.Arrays;

public final class CachedFileEntry {

    public final File backupFile;
    public final File contentFile;
    public byte[] cachedBytes;
    public final CacheMetadata metadata;
    public final File primaryFile;

    /**
     * Argument order is metadata, primary file, content file, backup file, which differs from the
     * field order.
     */
    public CachedFileEntry(CacheMetadata entry, File metaPrimary, File contentPrimary, File metaBackup) {
        this.metadata = entry;
        this.primaryFile = metaPrimary;
        this.backupFile = metaBackup;
        this.contentFile = contentPrimary;
    }

    public final CacheMetadata getMetadata() {
        return this.metadata;
    }

    public final File getPrimaryFile() {
        return this.primaryFile;
    }

    public final File getBackupFile() {
        return this.backupFile;
    }

    public final byte[] getContentBytes() {
        if (this.cachedBytes == null) {
            this.cachedBytes = CacheFiles.readBytes(this.contentFile);
        }
        byte[] contents = this.cachedBytes;
        if (contents == null) {
            return null;
        }
        // Returns a copy so that callers cannot change the kept bytes.
        return Arrays.copyOf(contents, contents.length);
    }

    // True when the metadata timestamp is less than an hour after the current time; the argument is not used.
    public final boolean isFresh(long currentTimeMs) {
        // Example: a timestamp 1000 seconds ahead gives 1000 < 3600, true; a past timestamp gives
        // a negative difference, also true.
        return this.metadata.getTimestampSeconds() - (System.currentTimeMillis() / 1000) < 3600;
    }
}
