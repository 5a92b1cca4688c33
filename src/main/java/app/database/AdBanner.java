/*
 * Places an adaptive anchored banner ad inside the FrameLayout given to the constructor. showAd
 * starts Mobile Ads initialization, creates the AdView, sets its unit ID from a string resource,
 * attaches the view to the container and then calls loadBanner. loadBanner sizes the view through
 * createAdSize and sends the request. adView is only assigned in showAd, so loadBanner must not
 * run before it.
 */
package app.database;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dallavan.wordflags.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdBanner {
	public AdView adView;
	public Context context;
	public FrameLayout container;

	public AdBanner(Context context, FrameLayout container) {
		this.context = context;
		this.container = container;
	}

	public final AdSize createAdSize() {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		// Uses the full display width: for example 1080 px at density 2.75 gives 392.7, which the
		// int cast below truncates to 392 dp.
		float width = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Banner width in density-independent pixels
		int adWidth = (int) (width / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
	}

	public final void loadBanner() {
		AdRequest.Builder builder = new AdRequest.Builder();
		// Request a banner ad.
		builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		AdRequest request = builder.build();
		AdSize adSize = createAdSize();
		adView.setAdSize(adSize);
		adView.loadAd(request);
	}

	public void showAd() {
		// The completion listener is empty, so the view is created and the ad requested right away
		// rather than after initialization reports back.
		MobileAds.initialize(context, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		adView = new AdView(context);
		adView.setAdUnitId(context.getString(R.string.adsBannerID));
		container.addView(adView);
		loadBanner();
	}
}
