// Stand-in for the ads SDK (not served by the registry): an ad network that has no ad to give.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener at once, before returning, with a status that holds nothing; the real
        // SDK calls it after its initialization has finished.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
