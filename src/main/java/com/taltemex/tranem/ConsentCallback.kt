/*
 * Ads_Q uses this to tell its caller that the consent flow has ended.
 */
package com.taltemex.tranem

interface ConsentCallback {
    fun onConsentFinished()
}
