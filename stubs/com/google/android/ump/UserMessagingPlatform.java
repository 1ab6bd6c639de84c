// Stand-in for Google's User Messaging Platform, part of the ad service, which is not rebuilt here:
// every form loads on the main looper.
package com.google.android.ump;

import android.content.Context;
import com.google.android.gms.ads.MobileAds;

public class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        MobileAds.post(() -> onSuccess.onConsentFormLoadSuccess(new ConsentForm(getConsentInformation(context))));
    }
}
