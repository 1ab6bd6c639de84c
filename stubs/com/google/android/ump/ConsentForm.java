// Stand-in for Google's User Messaging Platform (part of the ad service, not rebuilt here): showing
// the form records consent and reports it dismissed without an error on the main looper.
package com.google.android.ump;

import android.app.Activity;
import com.google.android.gms.ads.MobileAds;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        // Records consent at once without showing anything, unlike the real form, which waits for
        // the user.
        consentInformation.formShown();
        MobileAds.post(() -> onDismissed.onConsentFormDismissed(null));
    }
}
