/*
 * Robolectric tests of focus mode: adding entries on the add pages, listing and deleting them on
 * FocusListFragment, starting and controlling the timer on FocusTimerFragment, and the blocking
 * done by FocusModeService and the accessibility service. Entries reach the Room database through
 * the fragments or BlocklistViewModel, rows() reads them back through BlockDataManager, and both
 * services load their lists from the same tables. The database singleton is emptied before each
 * test and closed and dropped after it, and two BlockerState flags are put back, because all of
 * these outlive a test. Much of the work runs off the main thread, so results are polled with
 * waitUntil; some tests fake ActivityManager's running-service list so FocusModeService appears to
 * be running.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.focusmode

import android.Manifest
import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.evsatix.appblock.websiteblocker.siteblocker.blockedscreens.ActivityBlockedScreenSite
import com.evsatix.appblock.websiteblocker.siteblocker.service.MyAccessibilityService_zed
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAccessibilityRecord
import android.app.ActivityManager
import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.billing.BlockerState
import app.blocklist.BlockDataManager
import app.blocklist.BlocklistViewModel
import app.focustimer.AddFocusUrlFragment
import app.focustimer.FocusAppFragment
import app.focustimer.FocusListFragment
import app.focustimer.FocusTimerFragment
import app.focustimer.KeywordFocusFragment
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.blockedscreens.ActivityBlockedScreenApp
import com.evsatix.appblock.websiteblocker.siteblocker.database.RoomDBDatabase_zed
import com.evsatix.appblock.websiteblocker.siteblocker.focusmode.service.FocusModeService
import model.FocusEntry
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUsageStatsManager
import java.time.Duration
import kotlin.concurrent.thread

/** Focus mode, from ActivityFocusMode: focus list, timer and FocusModeService. */
@RunWith(RobolectricTestRunner::class)
class FocusModeTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun emptyTables() {
        // the database file outlives a test: start from empty tables
        thread { RoomDBDatabase_zed.getInstance(app).clearAllTables() }.join()
    }

    @After
    fun reset() {
        // Closing and nulling the singleton makes the next test open the database again, instead
        // of reusing a closed or stale instance.
        RoomDBDatabase_zed.sInstance?.close()
        RoomDBDatabase_zed.sInstance = null
        // Pausing the timer leaves the ad-block flag true (see pauseResumeAndStopReachTheService),
        // and one test sets both flags directly, so both go back to false and true.
        BlockerState.setAdBlockEnabled(false)
        BlockerState.setNotificationsEnabled(true)
    }

    private fun waitUntil(done: () -> Boolean) {
        // Deadline of 5 s of wall-clock time; each round idles the main looper so results posted
        // by background work get delivered, then sleeps 10 ms so background threads can move on;
        // on timeout check throws IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * single() throws unless exactly one attached fragment has type T, so a missing or duplicated
     * page fails at once.
     */
    private inline fun <reified T : Fragment> FragmentActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Gives the data string of each stored focus row of the given type; the !! fail on a null list
     * or a null row.
     */
    private fun rows(type: String) = BlockDataManager(app).loadFocusedBlockList(app, type, 1)!!.map { it!!.data }

    private fun firstRow(list: RecyclerView): View {
        // Without a measure and layout pass the RecyclerView creates no rows, and
        // findViewHolderForAdapterPosition would return null; a 1080×1920 size gives it room for
        // the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun installGame() {
        // Registers an installed package labelled "Game" with an icon, so app lists see it like an
        // installed app.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.game"
                flags = ApplicationInfo.FLAG_INSTALLED
                nonLocalizedLabel = "Game"
            }
        })
        shadowOf(app.packageManager).setApplicationIcon("com.example.game", ColorDrawable())
    }

    private fun focusOn(vararg entries: Pair<String, String>) {
        val viewModel = BlocklistViewModel(app)
        // Each entry's id joins data and type, e.g. "games" + "keyword" gives "gameskeyword"; the
        // assertion checks that the last entry can be found by its data.
        entries.forEach { (data, type) -> viewModel.insertFocus(FocusEntry(data + type, data, type, "01-01-2025", "1", false, false)) }
        assertTrue(viewModel.hasEntryByData(entries.last().first, true))
    }

    private fun openFocusMode(): ActivityFocusMode {
        val activity = Robolectric.buildActivity(ActivityFocusMode::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun addedFocusEntriesAreStoredAndListed() {
        installGame()
        val add = Robolectric.buildActivity(ActivityAddFocusList::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Each page saves through its own button, so this test covers the keyword, URL and app
        // paths in one run.
        add.page<KeywordFocusFragment>().binding.apply { edKeyword.setText("games"); saveButton.performClick() }
        add.page<AddFocusUrlFragment>().binding.apply { urlInput.setText("example.com"); saveButton.performClick() }
        val apps = add.page<FocusAppFragment>().requireView().findViewById<RecyclerView>(R.id.recycleViewApps)
        // The apps list gets its adapter only after the installed apps are loaded, so the first
        // row can be clicked only after that.
        waitUntil { apps.adapter != null }
        firstRow(apps).performClick()
        // Each type must hold exactly the one item added, which also shows that saving twice did
        // not add the same item twice.
        waitUntil { rows("keyword") == listOf("games") && rows("url") == listOf("example.com") && rows("app") == listOf("com.example.game") }

        val list = openFocusMode().page<FocusListFragment>().binding.recyclerView
        // The focus list shows all three types together.
        waitUntil { list.adapter!!.itemCount == 3 }
    }

    @Test
    fun deletingFromTheFocusListRemovesTheEntryAndTheRunningServiceReloads() {
        focusOn("com.example.game" to "app")
        val service = Robolectric.buildService(FocusModeService::class.java).create().get()
        // Created before the deletion, the service has already loaded the one focus app.
        assertEquals(1, service.focusApps!!.size)
        val page = openFocusMode().page<FocusListFragment>()
        waitUntil { page.binding.recyclerView.adapter!!.itemCount == 1 }
        firstRow(page.binding.recyclerView).performClick()
        page.binding.deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the table and the list held by the running service must become empty, so deleting
        // also makes the service reload.
        waitUntil { rows("app").isEmpty() && service.focusApps!!.isEmpty() }
    }

    @Test
    fun backOnAnAddFocusPageFirstClearsItsSelectionThenCloses() {
        focusOn("games" to "keyword")
        val add = Robolectric.buildActivity(ActivityAddFocusList::class.java).setup().get()
        val page = add.page<KeywordFocusFragment>()
        waitUntil { page.binding.recycleViewKeywords.adapter!!.itemCount == 1 }
        firstRow(page.binding.recycleViewKeywords).performClick()
        // A tap on a row selects it, and the first back press only clears that selection.
        assertEquals(1, page.selectedCount)
        add.onBackPressed()
        assertEquals(0, page.selectedCount)
        assertFalse(add.isFinishing)
        add.onBackPressed()
        // The second back press, with nothing selected, finishes the activity.
        assertTrue(add.isFinishing)
    }

    @Test
    fun startedTimerRunsTheServiceWhichBlocksTheFocusAppAndUpdatesTheScreen() {
        focusOn("com.example.game" to "app")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = openFocusMode()
        // The timer is started only after the list fragment's static count shows the entry.
        waitUntil { FocusListFragment.itemCount == 1 }
        val timer = activity.page<FocusTimerFragment>()
        timer.binding.focusTimeInput.setText("1")
        timer.binding.breakTimeInput.setText("1")
        timer.binding.startButton.performClick()
        val start = shadowOf(app).nextStartedService
        assertEquals(FocusModeService::class.java.name, start.component!!.className)
        // The start button hands the service an "events" extra of "start".
        assertEquals("start", start.getStringExtra("events"))

        val now = System.currentTimeMillis()
        // Gives the usage stats a record of the game used in the last 5 s up to now, for the
        // service to find while it runs.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
            ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.game")
                .setFirstTimeStamp(now - 5000).setLastTimeStamp(now).setLastTimeUsed(now).build())
        // The captured start intent is given to a new service instance; the 2 s of looper time let
        // its posted work run.
        Robolectric.buildService(FocusModeService::class.java, start).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val blocked = shadowOf(app).nextStartedActivity
        assertEquals(ActivityBlockedScreenApp::class.java.name, blocked.component!!.className)
        // The blocked-app screen is started with the game's package as "dataBlocked", and the
        // timer's status text changes to the blocked-items message.
        assertEquals("com.example.game", blocked.getStringExtra("dataBlocked"))
        assertEquals(app.getString(R.string.focus_mode_items_are_blocked), timer.binding.statusText.text.toString())
        assertTrue(timer.binding.timeLeftText.text.isNotEmpty())
    }

    @Test
    fun whileFocusingAFocusWebsiteOpensTheBlockedSiteScreenThroughTheAccessibilityService() {
        focusOn("example.com" to "url")
        // The faked running-service list makes FocusModeService appear to be running to code that
        // asks ActivityManager.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, FocusModeService::class.java)
        }))
        val accessibility = Robolectric.buildService(MyAccessibilityService_zed::class.java).create().get()
        accessibility.setServiceInfo(AccessibilityServiceInfo().apply {
            eventTypes = AccessibilityEvent.TYPE_VIEW_CLICKED or AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
        })
        // onServiceConnected is protected on AccessibilityService, so it is invoked through
        // reflection, as the system would after binding.
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(accessibility)
        // the focus service asks the accessibility service to load the focus websites
        Robolectric.buildService(FocusModeService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()

        val node = AccessibilityNodeInfo.obtain().apply { className = "android.widget.EditText"; text = "https://example.com/page" }
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED).apply { packageName = "com.android.chrome" }
        Shadow.extract<ShadowAccessibilityRecord>(event).setSourceNode(node)
        // A Chrome address-bar change to a URL on the focus site must open the blocked-site
        // screen.
        accessibility.onAccessibilityEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ActivityBlockedScreenSite::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun pauseResumeAndStopReachTheService() {
        // focusTime 1 is seeded before the service starts, so the "start" event has a phase length
        // to count down.
        app.getSharedPreferences("prefBlocker", Context.MODE_PRIVATE).edit().putInt("focusTime", 1).apply()
        val controller = Robolectric.buildService(FocusModeService::class.java,
            Intent(app, FocusModeService::class.java).putExtra("events", "start")).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // withIntent swaps the intent for each command, and startId goes up 2, 3, 4 as repeated
        // starts would.
        controller.withIntent(Intent().putExtra("events", "pause")).startCommand(0, 2)
        assertTrue(BlockerState.isAdBlockEnabled())
        val saved = app.getSharedPreferences("prefBlocker", Context.MODE_PRIVATE).getLong("remainingTime", 0L)
        // After 3 s of looper time, the remaining time saved on pause must lie between 50 000 and
        // 58 000 ms.
        assertTrue(saved in 50_000L..58_000L)
        controller.withIntent(Intent().putExtra("events", "resume")).startCommand(0, 3)
        // Resuming clears the ad-block flag that pausing set.
        assertFalse(BlockerState.isAdBlockEnabled())
        controller.withIntent(Intent().putExtra("events", "stop")).startCommand(0, 4)
        // The stop event makes the service stop itself.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun pausedTimerShowsItsShareOfThePhaseOnTheBar() {
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, FocusModeService::class.java)
        }))
        // 30 000 ms left of a one-minute focus phase is half of it, so the bar of a paused timer
        // shows 50.
        app.getSharedPreferences("prefBlocker", Context.MODE_PRIVATE).edit()
            .putInt("focusTime", 1).putLong("remainingTime", 30_000L).apply()
        BlockerState.setNotificationsEnabled(true)
        BlockerState.setAdBlockEnabled(true)
        val timer = openFocusMode().page<FocusTimerFragment>()
        assertEquals(50f, timer.binding.progressBar.progress, 0.01f)
    }

    @Test
    fun zeroOrEmptyFocusTimeIsRefused() {
        focusOn("example.com" to "url")
        val timer = openFocusMode().page<FocusTimerFragment>()
        // Both "0" and an empty field produce the invalid-input toast, while a valid break time is
        // kept.
        for (bad in listOf("0", "")) {
            timer.binding.focusTimeInput.setText(bad)
            timer.binding.breakTimeInput.setText("5")
            timer.binding.startButton.performClick()
            assertEquals(app.getString(R.string.invalid_input), ShadowToast.getTextOfLatestToast())
        }
        // No service was started by either refused attempt.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun pauseAndStopShowOnlyOnceTheTimerIsStarted() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        focusOn("example.com" to "url")
        val timer = openFocusMode().page<FocusTimerFragment>().binding
        waitUntil { FocusListFragment.itemCount == 1 }
        assertTrue(timer.startButton.isShown)
        // Before the start, only the start button shows; afterwards it hides and pause and stop
        // appear.
        assertFalse(timer.pauseButton.isShown || timer.stopButton.isShown)
        timer.startButton.performClick()
        assertFalse(timer.startButton.isShown)
        assertTrue(timer.pauseButton.isShown && timer.stopButton.isShown)
    }

    @Test
    fun leavingTheFocusScreenByBackOrAfterStartThrowsNothing() {
        val back = Robolectric.buildActivity(ActivityFocusMode::class.java).setup()
        // Leaving right away, with nothing set up, must go through the whole teardown without an
        // exception.
        back.get().onBackPressed()
        back.pause().stop().destroy()
        focusOn("example.com" to "url")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val started = Robolectric.buildActivity(ActivityFocusMode::class.java).setup()
        waitUntil { FocusListFragment.itemCount == 1 }
        started.get().page<FocusTimerFragment>().binding.apply {
            focusTimeInput.setText("1"); breakTimeInput.setText("1"); startButton.performClick()
        }
        // After the start the activity finishes itself; the test then tears it down and passes if
        // nothing throws.
        waitUntil { started.get().isFinishing }
        started.pause().stop().destroy()
    }

    /** The accessibility service, connected while the focus service runs and has sent its list reloads. */
    private fun focusingAccessibility(): MyAccessibilityService_zed {
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, FocusModeService::class.java)
        }))
        val accessibility = Robolectric.buildService(MyAccessibilityService_zed::class.java).create().get()
        accessibility.setServiceInfo(AccessibilityServiceInfo().apply { eventTypes = AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED })
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(accessibility)
        Robolectric.buildService(FocusModeService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()
        return accessibility
    }

    /** Shows the address in Chrome's address bar and tells whether the blocked-site screen opened. */
    private fun MyAccessibilityService_zed.blocks(address: String): Boolean {
        // The start queue is cleared so the check reads only the start caused by this event.
        shadowOf(app).clearNextStartedActivities()
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED).apply { packageName = "com.android.chrome" }
        Shadow.extract<ShadowAccessibilityRecord>(event).setSourceNode(
            AccessibilityNodeInfo.obtain().apply { className = "android.widget.EditText"; text = address })
        onAccessibilityEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
        // True only when the next started activity is the blocked-site screen.
        return shadowOf(app).nextStartedActivity?.component?.className == ActivityBlockedScreenSite::class.java.name
    }

    @Test
    fun focusKeywordAndSiteDeletedMidSessionAreNoLongerBlocked() {
        focusOn("games" to "keyword", "example.com" to "url")
        val accessibility = focusingAccessibility()
        // Before the deletion, a URL with the keyword and a page on the focus site are both
        // blocked.
        assertTrue(accessibility.blocks("https://games.org/") && accessibility.blocks("https://example.com/page"))
        val page = openFocusMode().page<FocusListFragment>()
        waitUntil { page.binding.recyclerView.adapter!!.itemCount == 2 }
        // Select-all followed by the confirmed delete removes both entries at once.
        page.binding.selectAllText.performClick()
        page.binding.deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { rows("keyword").isEmpty() && rows("url").isEmpty() && page.binding.recyclerView.adapter!!.itemCount == 0 }
        // After the deletion, the accessibility service must drop the keyword and the site from
        // its lists, not just the database.
        assertFalse(accessibility.blocks("https://games.org/") || accessibility.blocks("https://example.com/page"))
    }

    @Test
    fun focusSiteTypedWithHttpsIsStoredWithoutItAndBlocked() {
        val add = Robolectric.buildActivity(ActivityAddFocusList::class.java).setup().get()
        add.page<AddFocusUrlFragment>().binding.apply { urlInput.setText("https://www.example.com/"); saveButton.performClick() }
        waitUntil { rows("url") == listOf("example.com") }
        assertTrue(focusingAccessibility().blocks("https://example.com/page"))
    }
}
