/*
 * Robolectric tests for the app-blocking worker service, the blocked-app screen and the boot
 * receiver, run against a faked package manager, faked usage stats and a pinned clock. A typical
 * test seeds the block list through the Room DAO, makes a package the newest entry in
 * UsageStatsManager, creates the worker, and reads the next started activity from the shadow
 * application. State that outlives a test is reset in setUp and tearDown: the static PurchasePrefs
 * handle, the "prefBlocker" preferences, the clock and the Room singleton. Screen tests build
 * ActivityBlockedScreenApp directly and advance the main looper's clock to get past its countdown.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.service

import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.billing.BlockerState
import app.billing.PurchasePrefs
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityPurchase
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.blockedscreens.ActivityBlockedScreenApp
import com.evsatix.appblock.websiteblocker.siteblocker.database.RoomDBDatabase_zed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.BlocklistModel
import com.evsatix.appblock.websiteblocker.siteblocker.LocalClock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.time.Duration
import java.time.LocalDate

/** App blocking by the worker service, the blocked-app screen and the receivers. */
@RunWith(RobolectricTestRunner::class)
class AppBlockingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter that fetches the "prefBlocker" file on each use; mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs get() = app.getSharedPreferences("prefBlocker", 0)
    /**
     * Kept so that startWorker and tearDown can destroy the running worker; null until the first
     * startWorker call.
     */
    private var worker: ServiceController<WorkerServiceAppBlocking>? = null

    @Before
    fun setUp() {
        PurchasePrefs.prefs = null // static handle: would keep an earlier test's purchase state
        // commit() writes synchronously, so the flags are stored before any service or screen in
        // the test reads them; "isImageAppSelected" picks a screen style, and the last test
        // removes it to model a new install.
        prefs.edit().putBoolean("isEnabled", true).putBoolean("isImageAppSelected", true).commit()
        BlockerState.setOverlayEnabled(false)
        LocalClock.at(12) // inside the default schedule at any hour of the run
        // Installs the blocked package with a label, which the blocked screen is expected to show
        // as "Puzzle Game".
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = GAME
            applicationInfo = ApplicationInfo().apply { packageName = GAME; nonLocalizedLabel = "Puzzle Game" }
        })
    }

    @After
    fun tearDown() {
        LocalClock.restore()
        worker?.destroy()
        // Closing and nulling the singleton makes the next getInstance open a new database instead
        // of reusing this test's connection.
        RoomDBDatabase_zed.sInstance?.close()
        RoomDBDatabase_zed.sInstance = null
    }

    /**
     * Runs on Dispatchers.IO and blocks until the insert returns, so the row exists before the
     * worker loads its list.
     */
    private fun blockGame() = runBlocking(Dispatchers.IO) {
        RoomDBDatabase_zed.getInstance(app).getBlocklistDao().insertBlock(BlocklistModel("1", GAME, "app", "16-12-2026", "1", false, false))
    }

    /** [pkg] becomes the latest app in the usage stats the worker polls. */
    private fun foreground(pkg: String) {
        val now = System.currentTimeMillis()
        // The entry spans the last second and ends now, so under INTERVAL_BEST it is the most
        // recently used package.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 1000).setLastTimeStamp(now).setLastTimeUsed(now).build())
    }

    /**
     * Destroys any earlier worker so only one instance polls, creates a new one, and idles the
     * main looper so its posted work runs; returns the next started activity or null.
     * nextStartedActivity removes the intent it returns, so a second read sees the next one.
     */
    private fun startWorker(): Intent? {
        worker?.destroy()
        worker = Robolectric.buildService(WorkerServiceAppBlocking::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun blockedAppInForegroundOpensBlockedScreenWithItsLabel() {
        blockGame()
        foreground(GAME)
        val started = startWorker()
        assertEquals(ActivityBlockedScreenApp::class.java.name, started?.component?.className)
        // The blocked package name travels in the "dataBlocked" extra.
        assertEquals(GAME, started?.getStringExtra("dataBlocked"))

        val screen = Robolectric.buildActivity(ActivityBlockedScreenApp::class.java, started).setup().get()
        assertEquals("Puzzle Game", screen.blockedItemText?.text.toString())
    }

    @Test
    fun anotherAppOpensNothing() {
        blockGame()
        foreground("com.example.notes")
        assertNull(startWorker())
    }

    @Test
    fun outsideTheScheduleDaysOrHoursNothingOpens() {
        blockGame()
        foreground(GAME)
        // "days" holds comma-joined weekday names; every weekday except today's is kept, so today
        // is off the schedule.
        val otherDays = BlockerState.getWeekdays().filter { it != LocalDate.now().dayOfWeek.name }.joinToString(",")
        prefs.edit().putString("days", otherDays).commit()
        assertNull(startWorker())

        // both bounds are exclusive: no minute lies strictly between 00:00 and 00:01
        prefs.edit().remove("days").putString("startBlockTime", "00:00").putString("stopBlockTime", "00:01").commit()
        assertNull(startWorker())
    }

    @Test
    fun refreshListAppReloadsTheList() {
        foreground(GAME)
        // Nothing is blocked yet, so the first poll starts nothing.
        assertNull(startWorker())

        blockGame()
        // The "refreshListApp" extra tells the running worker to reload its list without being
        // recreated.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("refreshEvents").putExtra("refreshListApp", true))
        // Moves the main looper's clock forward one second so the delayed poll runs with the new
        // list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(GAME, shadowOf(app).nextStartedActivity?.getStringExtra("dataBlocked"))
    }

    @Test
    fun screenOffStopsPollingAndScreenOnStartsIt() {
        blockGame()
        // With nothing blocked the worker starts but opens nothing, which leaves a running worker
        // for the screen broadcasts.
        assertNull(startWorker())
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        foreground(GAME)
        // Two seconds of looper time with the blocked app in front and no started activity shows
        // that polling stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(app).nextStartedActivity)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(GAME, shadowOf(app).nextStartedActivity?.getStringExtra("dataBlocked"))
    }

    @Test
    fun bootCompletedStartsTheWorkerOnlyWhenBlockerIsOnAndAnAppIsBlocked() {
        // Sends the boot broadcast and returns the class name of the next started service, or null
        // when none was started.
        fun boot(): String? {
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(app).nextStartedService?.component?.className
        }
        // The blocker is on, but the block list is empty, so no service starts.
        assertNull(boot())
        blockGame()
        prefs.edit().putBoolean("isEnabled", false).commit()
        assertNull(boot())
        prefs.edit().putBoolean("isEnabled", true).commit()
        assertEquals(WorkerServiceAppBlocking::class.java.name, boot())
    }

    @Test
    fun blockedScreenCountsDownThenBackGoesHome() {
        val screen = Robolectric.buildActivity(ActivityBlockedScreenApp::class.java,
            Intent(app, ActivityBlockedScreenApp::class.java).putExtra("dataBlocked", GAME)).setup().get()
        // During the countdown back is ignored: the buttons stay hidden and the screen does not
        // finish.
        screen.onBackPressed()
        assertNotEquals(View.VISIBLE, screen.buttonsLayout?.visibility)
        assertTrue(!screen.isFinishing)

        // Four seconds of looper time is enough for the countdown to end and the buttons to
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, screen.buttonsLayout?.visibility)
        screen.onBackPressed()
        // After the countdown, back sends the user to the home screen and closes the blocked
        // screen.
        assertTrue(shadowOf(app).nextStartedActivity!!.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun everyTwelfthExitOfAFreeUserOpensThePaywall() {
        // The counter starts at 11, so this exit is the twelfth and should open ActivityPurchase
        // with "flag" 2.
        prefs.edit().putInt("prefPaywallCounter", 11).commit()
        val screen = Robolectric.buildActivity(ActivityBlockedScreenApp::class.java,
            Intent(app, ActivityBlockedScreenApp::class.java).putExtra("dataBlocked", GAME)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        screen.onBackPressed()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ActivityPurchase::class.java.name, next?.component?.className)
        assertEquals(2, next?.getIntExtra("flag", 0))
    }

    @Test
    fun onANewInstallTheBlockedAppShowsItsBackAfterTheCountdownAndBackLeaves() {
        prefs.edit().remove("isImageAppSelected").commit() // no screen style chosen yet
        val screen = Robolectric.buildActivity(ActivityBlockedScreenApp::class.java,
            Intent(app, ActivityBlockedScreenApp::class.java).putExtra("dataBlocked", GAME)).setup().get()
        // Each style has its own back button; here the test expects only the third one to show
        // once the countdown ends.
        val backs = listOf(screen.backButton!!, screen.backButton2!!, screen.backButton3!!)
        val upgrade = screen.findViewById<View>(R.id.btnUpgrade00)
        assertEquals(listOf(false, false, false), backs.map { it.isShown })
        assertFalse(upgrade.isShown)
        // topMenuLayout2 opens the upgrade card, and the first back closes it before the
        // countdown-guarded back is tried.
        screen.topMenuLayout2!!.performClick()
        assertTrue(upgrade.isShown)
        screen.onBackPressed() // closes the upgrade card
        screen.onBackPressed() // ignored during the countdown
        assertFalse(upgrade.isShown)
        assertFalse(screen.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf(false, false, true), backs.map { it.isShown })
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    private companion object {
        const val GAME = "com.example.puzzlegame"
    }
}
