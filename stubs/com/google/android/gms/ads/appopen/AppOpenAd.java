// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): every load answers with
// an ad on the main looper.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd extends FullScreenAd {
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}

        public void onAdFailedToLoad(LoadAdError error) {}
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // Ignores the ad unit and request and never reports a load failure, unlike the SDK.
        MobileAds.post(() -> callback.onAdLoaded(new AppOpenAd()));
    }
}
