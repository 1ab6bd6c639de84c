// Stand-in for Google's User Messaging Platform (part of the ad service, not rebuilt here): the
// update always succeeds, a form is always available, and consent is REQUIRED until the form has
// been shown once, then OBTAINED. That is kept in the app's preferences.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.ads.MobileAds;

public class ConsentInformation {
    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private static final String FORM_SHOWN = "form_shown";
    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        MobileAds.post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public boolean isConsentFormAvailable() {
        return true;
    }

    public int getConsentStatus() {
        // Never gives UNKNOWN or NOT_REQUIRED, whatever the user's region, unlike the SDK.
        return prefs.getBoolean(FORM_SHOWN, false) ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
    }

    void formShown() {
        prefs.edit().putBoolean(FORM_SHOWN, true).apply();
    }
}
