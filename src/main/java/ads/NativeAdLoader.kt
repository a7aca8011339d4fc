/*
 * Loads a native ad into a frame and shows a shimmer until the ad arrives. Each load raises a
 * generation counter, and the load callback compares its own number against it. Only the newest
 * request's ad is therefore kept, and the ad it replaces is destroyed. destroy also raises the
 * counter, so an ad that arrives afterwards is destroyed at once.
 */
package ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The app's native-ad loader (over the Google Mobile Ads stand-in in stubs/, which never fills
 * an ad). The shimmer shows while loading; a loaded ad goes into frame, a failed load hides both.
 */
class NativeAdLoader {
    private var nativeAd: NativeAd? = null
    private var generation = 0

    fun load(activity: Activity, frame: FrameLayout?, shimmer: View?, small: Boolean) {
        shimmer?.visibility = View.VISIBLE
        // Two calls in a row get gen 1 and 2. If ad 1 arrives after the second call, 1 != 2, so it
        // is destroyed unused.
        val gen = ++generation
        AdLoader.Builder(activity, if (small) AD_UNIT_SMALL else AD_UNIT)
            .forNativeAd { ad ->
                if (gen != generation) {
                    ad.destroy()
                    return@forNativeAd
                }
                // At most one ad is held at a time; the ad it replaces is destroyed here.
                nativeAd?.destroy()
                nativeAd = ad
                val adView = NativeAdView(activity)
                adView.setNativeAd(ad)
                // Clears the earlier ad view, so the frame holds only the newest one.
                frame?.removeAllViews()
                frame?.addView(adView)
                frame?.visibility = View.VISIBLE
                shimmer?.visibility = View.GONE
            }
            .withAdListener(object : AdListener() {
                // A failure hides both views, so neither an empty frame nor an endless shimmer
                // remains.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    shimmer?.visibility = View.GONE
                    frame?.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun destroy() {
        // Raising the counter first makes any load still in flight drop its ad on arrival.
        generation++
        nativeAd?.destroy()
        nativeAd = null
    }

    private companion object {
        const val AD_UNIT = "native"
        const val AD_UNIT_SMALL = "native_small"
    }
}
