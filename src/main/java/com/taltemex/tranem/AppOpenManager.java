package com.taltemex.tranem;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; // استخدم معرف وحدة الإعلانات الحقيقي هنا

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private final MyApplication myApplication;
    private Activity currentActivity;
    private long loadTime = 0; // التوقيت عند تحميل الإعلان

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** LifecycleObserver implementation **/
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // ON_START from the process lifecycle fires when the app as a whole comes to the
        // foreground.
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    /** Fetch ad from server **/
    public void fetchAd() {
        // Only a loaded, unexpired ad stops a new request, so a call made while a load is pending
        // starts another one.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        // Wall-clock time, so changing the device clock shifts when the ad
                        // expires.
                        AppOpenManager.this.loadTime = new Date().getTime(); // تخزين وقت التحميل
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(LOG_TAG, "App Open Ad failed to load: " + loadAdError.getMessage());
                    }
                };

        AdRequest request = getAdRequest();
        AppOpenAd.load(myApplication, AD_UNIT_ID, request, loadCallback);
    }

    /** Show the ad if one is available and no ad is currently showing **/
    public void showAdIfAvailable() {
        // Any failed condition triggers fetchAd, which returns at once if a fresh ad is still
        // cached, such as while one is showing.
        if (isShowingAd || !isAdAvailable() || currentActivity == null) {
            Log.d(LOG_TAG, "Can not show ad. Fetching new ad.");
            fetchAd();
            return;
        }

        Log.d(LOG_TAG, "Will show ad.");
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // إعادة تعيين الإعلان وإعادة الطلب
                        appOpenAd = null;
                        isShowingAd = false;
                        Toast.makeText(myApplication, "اغلاق بواسطة المستخدم", Toast.LENGTH_SHORT).show();
                        // This must run after appOpenAd is set to null, or isAdAvailable would
                        // still be true and fetchAd would skip the load.
                        fetchAd(); // تحميل إعلان جديد بعد إغلاق الإعلان الحالي
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(LOG_TAG, "Failed to show ad: " + adError.getMessage());
                        // Drop the ad that failed to show, so fetchAd loads a new one.
                        appOpenAd = null;
                        fetchAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The flag is set only once the ad is on screen, not when show() is
                        // called.
                        isShowingAd = true;
                    }
                };

        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(currentActivity);
    }

    /** Create an ad request for every new ad load **/
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Helper method to check if a certain time has passed since the ad was loaded **/
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Check if ad exists and can be shown **/
    public boolean isAdAvailable() {
        // Loaded ads count as usable for four hours: 4 × 3,600,000 = 14,400,000 ms after loadTime.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /** Boolean variable to track whether an ad is showing **/
    private static boolean isShowingAd = false;

    /** ActivityLifecycleCallbacks overrides **/
    @Override
    public void onActivityStarted(Activity activity) {
        // The ad is shown on the most recently started activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
