package highlight

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * The app's banner-ad loader (over the Google Mobile Ads stand-in in stubs/, which never fills an
 * ad): a banner goes into container; when none loads, container is hidden if hideOnFailure.
 */
class HighlightHelper(private val activity: Activity) {

    fun show(container: ViewGroup, hideOnFailure: Boolean) {
        val adView = AdView(activity)
        adView.setAdUnitId(AD_UNIT)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                if (hideOnFailure) container.visibility = View.GONE
            }
        })
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    private companion object {
        const val AD_UNIT = "banner"
    }
}
