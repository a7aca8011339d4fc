/*
 * Checks three things. Without a Play Store, both paywalls' buy and restore buttons leave every
 * purchase flag at zero, and gated actions route to the purchase screen. A premium flag opens
 * those same actions and hides the home ad container. The home screen's update check ends with no
 * install dialog and the activity still running. Each test nulls the static PurchasePrefs handle
 * first, so flags start from the new application's storage.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.content.Intent
import android.os.Looper
import android.view.View
import app.billing.PurchasePrefs
import com.evsatix.appblock.websiteblocker.siteblocker.applock.ActivityAppLock_zed
import com.evsatix.appblock.websiteblocker.siteblocker.customscreens.ActivityFullScreenImage_zed
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivityLandingPaywall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Purchase screens with Play Billing (no Play Store here), the ads stand-in, in-app update. */
@RunWith(RobolectricTestRunner::class)
class PurchaseAndAdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshPurchases() {
        // Clears the static handle so earlier tests' premium flags are not seen.
        PurchasePrefs.prefs = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks, runs the main looper, and returns the next started activity or null, so callers can
     * assert that something was opened or that nothing was.
     */
    private fun click(activity: android.app.Activity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        idle()
        return shadowOf(activity).nextStartedActivity
    }

    private fun imageScreen(position: Int) = Robolectric.buildActivity(ActivityFullScreenImage_zed::class.java,
        Intent(app, ActivityFullScreenImage_zed::class.java).putExtra("position", position)).setup().get()

    private fun settings() = Robolectric.buildActivity(ActivitySettings_zed::class.java).setup().get()

    @Test
    fun buyAndRestoreWithoutPlayStoreLeaveTheUserFree() {
        // Both paywall activities are run through the same buy and restore steps.
        for (cls in listOf(ActivityPurchase::class.java, ActivityLandingPaywall::class.java)) {
            val paywall = Robolectric.buildActivity(cls).setup().get()
            idle()
            click(paywall, R.id.btnUnlock)
            // With no billing service available, the buy button shows this toast rather than a
            // purchase flow.
            assertEquals("Error Occurred ! Try again later", ShadowToast.getTextOfLatestToast())
            click(paywall, R.id.btnRestorePurchase)
        }
        val purchases = PurchasePrefs(app)
        assertEquals(0, purchases.premiumPurchase)
        assertEquals(0, purchases.lifeTimePurchase)
        // Image position 3 and the app-lock switch are both gated: for a free user each opens
        // ActivityPurchase.
        assertEquals(ActivityPurchase::class.java.name, click(imageScreen(3), R.id.btnApply)?.component?.className)
        assertEquals(ActivityPurchase::class.java.name, click(settings(), R.id.switch_applock)?.component?.className)
    }

    @Test
    fun premiumUserOpensPremiumFeaturesAndSeesNoAds() {
        // Sets the flag directly, without any billing round trip.
        PurchasePrefs(app).premiumPurchase = 1
        val image = imageScreen(3)
        // Null here means apply started nothing; instead the target-choice dialog is showing.
        assertNull(click(image, R.id.btnApply))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(ActivityAppLock_zed::class.java.name, click(settings(), R.id.switch_applock)?.component?.className)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ads = home.findViewById<android.view.ViewGroup>(R.id.adContainer)
        // For a premium user the ad container is hidden and has no children.
        assertEquals(View.GONE, ads.visibility)
        assertEquals(0, ads.childCount)
    }

    @Test
    fun updateCheckFindsNoUpdateAndHomeCarriesOn() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The update check answers off the main thread; 20 rounds of 50 ms sleep plus idle give
        // its callback about a second to arrive.
        repeat(20) { Thread.sleep(50); idle() }
        assertNull(home.installDialog)
        assertFalse(home.isFinishing)
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
