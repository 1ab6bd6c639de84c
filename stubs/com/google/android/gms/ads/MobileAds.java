// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: initialising
// does nothing but report completion on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public interface InitializationStatus {}

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(InitializationStatus status);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Initialises nothing, and the status it passes lists no adapters, unlike the SDK's.
        post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    /** Answers the stand-ins' requests later on the main looper, as the real service would. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
