/*
 * Wraps the Mobile Ads and User Messaging Platform SDKs for one activity: a consent flow, an
 * adaptive banner placed in the given container, and one cached interstitial. requestConsentOnly
 * goes from a consent info update to an optional form, and every branch ends in onConsentFinished,
 * which initializes the SDK and then notifies the ConsentCallback. startLoadingAds skips consent
 * entirely: it initializes the SDK, posts the banner load and starts the interstitial load.
 * interstitialAd is the shared state: the load callback fills it, showInterstitial uses and clears
 * it, and each show or attempted show starts the next load.
 */
package com.taltemex.tranem

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class Ads_Q(
    private val context: Activity,
    private val adContainer: FrameLayout,
    private val callback: ConsentCallback
) {
    /**
     * Holds at most one loaded interstitial; it is null until a load succeeds, and again after a
     * failed load or any show attempt.
     */
    private var interstitialAd: InterstitialAd? = null
    private val TAG = "Ads_Q_Controller"

    private val BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID"
    private val INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    fun requestConsentOnly() {
        requestConsent()
    }

    fun startLoadingAds() {
        // The completion listener is empty, so the loads below are issued without waiting for
        // initialization to finish.
        MobileAds.initialize(context) { }
        // Posting defers the banner until the container has had a chance to be laid out; called
        // directly from onCreate, the width would still be 0 and loadAdaptiveBannerAd would return
        // without loading.
        adContainer.post { loadAdaptiveBannerAd() }
        loadInterstitialAd()
    }

    /**
     * Every outcome, including a failed info update, ends in onConsentFinished, so the caller is
     * never left waiting.
     */
    private fun requestConsent() {
        // Marks the user as not under the age of consent for this request.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(context)
        consentInformation.requestConsentInfoUpdate(context, params, {
            // A form is loaded only when the platform reports one available; otherwise the flow
            // ends at once.
            if (consentInformation.isConsentFormAvailable) {
                loadConsentForm(consentInformation)
            } else {
                onConsentFinished()
            }
        }, { e ->
            Log.w(TAG, "Consent request failed: ${e.message}")
            onConsentFinished()
        })
    }

    private fun loadConsentForm(consentInformation: ConsentInformation) {
        UserMessagingPlatform.loadConsentForm(context, { form ->
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                // The dismissal listener gets a null error after a normal close and a non-null
                // error when showing failed; both paths continue.
                form.show(context) { e ->
                    if (e == null) {
                        onConsentFinished()
                    } else {
                        Log.w(TAG, "Consent form show failed: ${e.message}")
                        onConsentFinished()
                    }
                }
            } else {
                onConsentFinished()
            }
        }, { e ->
            Log.w(TAG, "Consent form load failed: ${e.message}")
            onConsentFinished()
        })
    }

    private fun onConsentFinished() {
        // Initialize the Mobile Ads SDK, then notify the caller.
        MobileAds.initialize(context) { }
        callback.onConsentFinished()
    }

    /**
     * Converts the container width from pixels to dp for the anchored adaptive size. For example,
     * 1080 px at density 2.75 gives 392.7, which toInt truncates to 392 dp. A zero container width
     * falls back to the full screen width.
     */
    private fun getAdSize(): AdSize {
        val display = context.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = adContainer.width.toFloat().let { if (it == 0f) outMetrics.widthPixels.toFloat() else it }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    private fun loadAdaptiveBannerAd() {
        // An adaptive banner needs a real width; this guard stops the load when layout has not
        // happened yet.
        if (adContainer.width == 0) {
            Log.e(TAG, "Ad container width is 0. Cannot load adaptive banner.")
            return
        }
        adContainer.visibility = View.VISIBLE
        val adView = AdView(context).apply {
            adUnitId = BANNER_AD_UNIT_ID
            setAdSize(getAdSize())
        }

        // Clearing first keeps repeated calls from stacking several AdViews in the container.
        adContainer.removeAllViews()
        adContainer.addView(adView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))

        // The listener is attached before loadAd so the load result is not missed.
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                val errorCode = adError.code
                val errorMessage = adError.message
                Log.e(TAG, "Banner FAILED to load. Code: $errorCode, Message: $errorMessage")
                // On failure the container is emptied but stays VISIBLE.
                adContainer.removeAllViews()
            }

            override fun onAdLoaded() {
                Log.d(TAG, "Banner loaded successfully. Ad displayed.")
                adContainer.visibility = View.VISIBLE
            }
        }
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Asynchronous; interstitialAd is only set later, from the callback.
     */
    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, INTERSTITIAL_AD_UNIT_ID, adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    Log.e(TAG, "Interstitial FAILED to load. Error: ${adError.message}")
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }

    /**
     * onAdClosed runs in each of the three paths: after dismissal, after a failed show, or
     * immediately when no ad is loaded. Each path then drops the used ad and starts a new load so
     * the next call has one ready.
     */
    fun showInterstitial(onAdClosed: Runnable) {
        if (interstitialAd != null) {
            // The callback must be set before show() so that the dismiss and failure events reach
            // it.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    onAdClosed.run()
                    interstitialAd = null
                    loadInterstitialAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onAdClosed.run()
                    interstitialAd = null
                    loadInterstitialAd()
                }
            }
            interstitialAd?.show(context)
        } else {
            // No ad is ready, either because the load is still pending or because it failed, so
            // the caller proceeds at once.
            onAdClosed.run()
            loadInterstitialAd()
        }
    }
}
