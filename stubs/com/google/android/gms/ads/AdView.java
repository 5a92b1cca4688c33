// Stand-in for the ads SDK: a banner view that stays empty, since no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Does nothing: no request goes out and no listener is told, unlike the real AdView, which
     * fetches an ad and reports the result to its AdListener.
     */
    public void loadAd(AdRequest request) {
    }

    /** No ad is served, so the banner takes no height and the screen's content keeps the room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always 0 here, while the real AdView measures to the size of the ad it holds.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }
}
