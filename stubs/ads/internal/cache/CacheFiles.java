// Ads SDK stand-in; not the real SDK.
package ads.internal.cache;

import java.io.File;

public final class CacheFiles {
    public static byte[] readBytes(File a) {
        return null;
    }
}
