// Stand-in for the ads SDK: the callbacks of an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The real AdListener also has callbacks such as onAdOpened and onAdClicked; this one has only
     * these three.
     */
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
