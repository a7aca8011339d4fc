/*
 * Robolectric tests that walk from the splash screen through onboarding to the home screen, then
 * cover the home screen's switch, tiles, rating, no-ads and exit dialogs and the consent flow,
 * plus a try-out that ends in the accessibility service. open() builds a screen through setup, and
 * press() clicks a view, idles, checks which activity was started and builds that activity from
 * the captured intent, so extras such as "fromSplash" carry over. State lives in statics and
 * preferences: freshState() clears the PurchasePrefs handle, the Room singleton and the
 * accessibility service flag, and enableAccessibilityService() writes the system settings plus
 * that flag. Values seeded in "prefBlocker" and "rating" before a screen opens decide which path
 * it takes.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.blocklist.BlocklistDao
import com.evsatix.appblock.websiteblocker.siteblocker.customscreens.ActivityCustomScreens_zed
import com.evsatix.appblock.websiteblocker.siteblocker.database.RoomDBDatabase_zed
import com.evsatix.appblock.websiteblocker.siteblocker.focusmode.ActivityFocusMode
import com.evsatix.appblock.websiteblocker.siteblocker.insights.ActivityInsights
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivityGuide_zed
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivitySetupPrompt
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivityTryComplete
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivityTryOut
import com.evsatix.appblock.websiteblocker.siteblocker.service.MyAccessibilityService_zed
import com.evsatix.appblock.websiteblocker.siteblocker.service.WorkerServiceAppBlocking
import com.evsatix.appblock.websiteblocker.siteblocker.siteblocker.ActivityAdd_zed
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityPinVerification
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import model.BlocklistModel
import org.junit.Before
import app.billing.BlockerState
import app.billing.PurchasePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAccessibilityRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The start (splash, onboarding) and the home screen. */
@RunWith(RobolectricTestRunner::class)
class StartAndHomeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each read goes through getSharedPreferences again; mode 0 is MODE_PRIVATE.
     */
    private val prefBlocker get() = app.getSharedPreferences("prefBlocker", 0)
    private val rating get() = app.getSharedPreferences("rating", 0)

    @Before
    fun freshState() {
        PurchasePrefs.prefs = null
        // Dropping the singleton makes the next getInstance build a database for this test.
        RoomDBDatabase_zed.sInstance = null
        // The flag is static, so without this reset a test that turned the service on would leak
        // it into later tests.
        MyAccessibilityService_zed.setActiveFlag(false)
    }

    /**
     * Without an intent, an explicit one for cls is used; passing a captured intent keeps the
     * extras the previous screen put in it.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    /** Clicks the view and opens the screen it started (which must be of class cls). */
    private fun <T : Activity> press(activity: Activity, id: Int, cls: Class<T>): T {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent from the queue and gives null when nothing was
        // started, which makes the assertion fail with a null class name.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        return open(cls, next)
    }

    private fun enableAccessibilityService() {
        // Both secure settings and the static flag are set, so code that checks either the system
        // list or the flag sees the service as on; the list entry takes the package/class form.
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${app.packageName}/${MyAccessibilityService_zed::class.java.name}")
        MyAccessibilityService_zed.setActiveFlag(true)
    }

    @Test
    fun newUserWalksTheOnboardingToTheHomeScreen() {
        // The flag is set first so the next assertion can show that the splash-to-guide step
        // switches it off.
        BlockerState.setServiceEnabled(true)
        val splash = open(ActivitySplash_zed::class.java)
        val guide = press(splash, R.id.btnNext, ActivityGuide_zed::class.java)
        assertFalse(BlockerState.isServiceEnabled())
        val overlay = press(guide, R.id.btnSkip, ActivityOverlayPermission::class.java)
        // Without overlay permission, Continue starts nothing; after the overlay and notification
        // grants below, the same button moves on.
        overlay.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(shadowOf(overlay).nextStartedActivity == null)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val permissions = press(overlay, R.id.btnContinue, ActivityPermissions_zed::class.java)
        val setup = press(permissions, R.id.btnNotNow, ActivitySetupPrompt::class.java)
        // Back on the setup prompt returns to the splash screen, and the second pass through the
        // splash goes to the paywall instead of the guide.
        val splashAgain = press(setup, R.id.img_back, ActivitySplash_zed::class.java)
        val paywall = press(splashAgain, R.id.btnNext, ActivityPurchase::class.java)
        assertTrue(paywall.intent.getBooleanExtra("fromSplash", false))
        // Leaving the paywall lands on the home screen when no PIN is set.
        press(paywall, R.id.btnBack, MainActivity::class.java)
    }

    @Test
    fun withPinSetTheStartGoesThroughThePinScreen() {
        // With "isBlockingFeaturesShown" set, the splash goes straight to the paywall; with the
        // PIN flags set, leaving the paywall opens PIN verification in login mode instead of the
        // home screen.
        prefBlocker.edit().putBoolean("isBlockingFeaturesShown", true).putBoolean("passwordEnabled", true)
            .putBoolean("isPinEnabled", true).apply()
        val paywall = press(open(ActivitySplash_zed::class.java), R.id.btnNext, ActivityPurchase::class.java)
        paywall.findViewById<View>(R.id.btnBack).performClick()
        val next = shadowOf(paywall).nextStartedActivity
        assertEquals(ActivityPinVerification::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("isLogin", false))
    }

    @Test
    fun switchTurnsTheBlockerOnWithTheAccessibilityService() {
        enableAccessibilityService()
        val dao: BlocklistDao = RoomDBDatabase_zed.getInstance(app).getBlocklistDao()
        // Room by default refuses database work on the main thread, so the insert runs on a new
        // thread and join() waits for it to finish.
        Thread { dao.insertBlock(BlocklistModel(id = "1", data = "com.example.game", type = "app")) }
            .apply { start(); join() }
        val home = open(MainActivity::class.java)
        home.findViewById<View>(R.id.switch_enable).performClick()
        // With the service on and one app blocked, switching on stores "isEnabled" and starts the
        // app-blocking worker service.
        assertTrue(prefBlocker.getBoolean("isEnabled", false))
        assertEquals(WorkerServiceAppBlocking::class.java.name,
            shadowOf(app).nextStartedService?.component?.className)
    }

    @Test
    fun switchShowsTheConsentDialogWithoutTheAccessibilityService() {
        val home = open(MainActivity::class.java)
        home.findViewById<View>(R.id.switch_enable).performClick()
        // Without the service, the switch leaves "isEnabled" false and shows the consent dialog
        // instead.
        assertFalse(prefBlocker.getBoolean("isEnabled", false))
        assertTrue(home.consentDialog!!.isShowing)
    }

    @Test
    fun eachTileOpensItsScreen() {
        enableAccessibilityService()
        // The usage-stats app op is allowed alongside the accessibility service, so every tile is
        // checked with both grants already in place.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:get_usage_stats", app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val home = open(MainActivity::class.java)
        val tiles = mapOf(
            R.id.btnAdd to ActivityAdd_zed::class.java, R.id.btnFocusMode to ActivityFocusMode::class.java,
            R.id.btnSchedule to ActivitySchedule_zed::class.java, R.id.btnHistory to ActivityHistory::class.java,
            R.id.btnSettings to ActivitySettings_zed::class.java,
            R.id.btnCustomScreens to ActivityCustomScreens_zed::class.java,
            R.id.btnInsights to ActivityInsights::class.java, R.id.btnTroubleshoot to ActivityTroubleshoot::class.java,
            R.id.img_menu to ActivityMenuZed::class.java, R.id.img_noAds to ActivityPurchase::class.java,
        )
        // mapOf keeps insertion order, and each start is consumed right after its click, so a
        // failure names the tile that broke.
        for ((id, cls) in tiles) {
            home.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(cls.name, shadowOf(home).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun ratingThenFeedbackMailShowOnTheSixthLaunch() {
        // With the counter preset to 5, this opening of the home screen shows the rating dialog.
        rating.edit().putInt("firstTimeRateUs", 5).apply()
        val home = open(MainActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Two stars followed by the allow button opens a second, separate feedback dialog instead
        // of closing the flow.
        dialog.findViewById<MaterialRatingBar>(R.id.rateStars).rating = 2f
        dialog.findViewById<View>(R.id.rateUsAllow).performClick()
        val feedback = ShadowDialog.getLatestDialog()
        assertTrue(feedback !== dialog && feedback.isShowing)
        feedback.findViewById<EditText>(R.id.etName).setText("Ann")
        feedback.findViewById<EditText>(R.id.etMessage).setText("Works")
        feedback.findViewById<View>(R.id.btnSend).performClick()
        val mail = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString!!.startsWith("mailto:"))
    }

    @Test
    fun noAdsDialogOnTheEighthLaunchAndExitConfirmationOnBack() {
        // With rating already clicked and the ad-free counter at 7, opening the home screen shows
        // the no-ads dialog.
        rating.edit().putBoolean("rateUsClicked", true).putInt("adFreeDialog", 7).apply()
        val home = open(MainActivity::class.java)
        assertTrue(home.noAdsDialog!!.isShowing)
        // The first back press closes the no-ads dialog; only the second one raises the exit
        // confirmation.
        home.onBackPressed()
        assertFalse(home.noAdsDialog!!.isShowing)
        home.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.txt_suretoexit),
            exit.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun newUserTryOutOfABlockedSiteOpensTheTryComplete() {
        // The controller is kept so the screen can be paused and resumed after the service is
        // turned on.
        val permissions = Robolectric.buildActivity(ActivityPermissions_zed::class.java).setup()
        enableAccessibilityService() // the user turns the service on in the accessibility settings
        // Resuming after the service is on moves the permissions screen on to the setup prompt.
        permissions.pause().resume()
        assertEquals(ActivitySetupPrompt::class.java.name, shadowOf(permissions.get()).nextStartedActivity?.component?.className)
        val dao = RoomDBDatabase_zed.getInstance(app).getBlocklistDao()
        Thread { dao.insertBlock(BlocklistModel(id = "1", data = "blocked.com", type = "url")) }.apply { start(); join() }
        val tryOut = open(ActivityTryOut::class.java)
        // The try-out list fills from a background load, so the loop idles and sleeps until its
        // second list has entries.
        while (tryOut.secondListSize == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        tryOut.binding.btnTry.performClick()
        // The try button starts an ACTION_MAIN intent, leaving the app for the browser step below.
        assertEquals(Intent.ACTION_MAIN, shadowOf(tryOut).nextStartedActivity?.action)
        LocalClock.at(12)
        try {
            val service = Robolectric.buildService(MyAccessibilityService_zed::class.java).create().get()
            // The event copies a change in Chrome's address bar: an EditText source node whose
            // text is the blocked URL.
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED).apply { packageName = "com.android.chrome" }
            Shadow.extract<ShadowAccessibilityRecord>(event).setSourceNode(AccessibilityNodeInfo.obtain()
                .apply { className = "android.widget.EditText"; text = "https://blocked.com/" })
            service.onAccessibilityEvent(event)
            // All queued starts are drained into a list, because the try-complete screen does not
            // have to be the first one started.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
            assertTrue(ActivityTryComplete::class.java.name in started)
        } finally {
            LocalClock.restore()
            BlockerState.setServiceEnabled(false)
        }
    }

    @Test
    fun consentEnableWorksOnlyOnceTheBoxIsTicked() {
        // The controller is kept so the screen can be paused and resumed, as if it had come back
        // from the system screen.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        val switch = home.findViewById<CompoundButton>(R.id.switch_enable)
        switch.performClick()
        // Without the service, clicking the switch leaves it off.
        assertFalse(switch.isChecked)
        val dialog = home.consentDialog!!
        for (id in listOf(R.id.header, R.id.cb_accept, R.id.btnEnable, R.id.btnNotNow))
            // Each of the four dialog views must carry non-blank text.
            assertTrue(dialog.findViewById<TextView>(id)!!.text.isNotBlank())
        val enable = dialog.findViewById<View>(R.id.btnEnable)!!
        // tap() is used instead of performClick because performClick would fire even on a disabled
        // button; before the box is ticked, the dialog stays open and nothing starts.
        tap(enable)
        assertTrue(dialog.isShowing)
        assertEquals(null, shadowOf(home).nextStartedActivity)
        dialog.findViewById<CheckBox>(R.id.cb_accept)!!.performClick()
        tap(enable)
        assertFalse(dialog.isShowing)
        // After the box is ticked, the same tap closes the dialog and opens the system
        // accessibility settings.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(home).nextStartedActivity.action)

        // back from the system screen with the service on
        enableAccessibilityService()
        // On resume with the service now on, the switch turns checked and "isEnabled" is stored.
        controller.pause().resume()
        assertTrue(switch.isChecked)
        assertTrue(prefBlocker.getBoolean("isEnabled", false))
    }

    /** A finger's tap: unlike performClick, a disabled view ignores it. */
    private fun tap(view: View) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Each event is built with down and event time 0 at point (1, 1), inside the view; on
            // ACTION_UP the view posts its click, which the following idle runs.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun overlayScreenShowsOnlyTheButtonsOfMissingPermissions() {
        // With overlay permission granted and notification permission not granted, only the
        // notification button should show.
        ShadowSettings.setCanDrawOverlays(true)
        val overlay = open(ActivityOverlayPermission::class.java)
        assertFalse(overlay.findViewById<View>(R.id.btnTurnOnOverlay).isShown)
        assertTrue(overlay.findViewById<View>(R.id.btnNotificationPermission).isShown)
    }
}
