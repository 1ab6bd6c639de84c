// Part of the stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a full-screen
// ad that, once shown, reports itself shown and then dismissed, as if the user closed it at once.
package com.google.android.gms.ads;

import android.app.Activity;

public class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback();

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Calls both callbacks at once and synchronously, ignoring the activity, unlike the SDK, where
     * dismissal waits for the user.
     */
    public void show(Activity activity) {
        fullScreenContentCallback.onAdShowedFullScreenContent();
        fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
