package app.blocker.imagepick

/** The app's ads on/off switch: while off (a full-screen preview), the interstitial gate shows no ad. */
object AdHelper {
    var adsShown = true
        private set

    @JvmStatic
    fun showHideAds(show: Boolean) {
        adsShown = show
    }
}
