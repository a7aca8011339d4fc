package ads

import android.app.Activity
import android.content.Context
import app.billing.PurchasePrefs
import app.blocker.imagepick.AdHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The app's interstitial-ad gate (over the Google Mobile Ads stand-in in stubs/, which never
 * fills an ad). Each gated action adds one to PurchasePrefs' userActionCounter; once it reaches
 * firebaseAdCounter and an interstitial is loaded, the ad is shown and onResult gets true when it
 * is closed (the callers then reset the counter). Otherwise onResult gets false at once. Premium
 * and lifetime users get no ad.
 */
class FocusSessionRepository private constructor() {
    private var interstitialAd: InterstitialAd? = null

    fun showAd(activity: Activity, onResult: (Boolean) -> Unit) {
        val prefs = PurchasePrefs(activity)
        if (prefs.premiumPurchase == 1 || prefs.lifeTimePurchase == 1 || !prefs.isAdShow || !AdHelper.adsShown) {
            onResult(false)
            return
        }
        prefs.userActionCounter = prefs.userActionCounter + 1
        val ad = interstitialAd
        if (ad == null || prefs.userActionCounter < prefs.firebaseAdCounter) {
            load(activity)
            onResult(false)
            return
        }
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onResult(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                load(activity)
                onResult(false)
            }
        })
        ad.show(activity)
    }

    /** After a purchase: drops a loaded ad, so nothing is shown any more. */
    fun refresh() {
        interstitialAd = null
    }

    private fun load(context: Context) {
        if (interstitialAd != null) return
        InterstitialAd.load(context.applicationContext, AD_UNIT_ID, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                }
            })
    }

    companion object {
        private const val AD_UNIT_ID = "interstitial"
        private var instance: FocusSessionRepository? = null

        @JvmStatic
        fun getInstance(): FocusSessionRepository =
            instance ?: FocusSessionRepository().also { instance = it }
    }
}
