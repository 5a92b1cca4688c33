// Stand-in for the ads SDK: a banner size, its width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    /** The adaptive banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Only the width is kept; the real SDK also works out a banner height for the device and
        // orientation.
        return new AdSize(width);
    }
}
