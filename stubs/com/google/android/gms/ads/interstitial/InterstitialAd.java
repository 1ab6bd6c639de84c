// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): every load answers with
// an ad on the main looper.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Ignores the ad unit and request and never fails, unlike the SDK.
        MobileAds.post(() -> callback.onAdLoaded(new InterstitialAd()));
    }
}
