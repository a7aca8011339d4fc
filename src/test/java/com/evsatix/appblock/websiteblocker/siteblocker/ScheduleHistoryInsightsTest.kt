/*
 * Exercises the blocking schedule, the blocked history and the usage insights against real Room
 * storage and shadowed system services. Schedule tests save a schedule through
 * ActivitySchedule_zed, list one site and one app, then move the clock with LocalClock. At each
 * hour they check whether the accessibility service pressed back and whether the app worker
 * started the blocked-app screen. History tests insert rows off the main thread and wait for the
 * adapter to catch up. Insight tests feed usage events and read counts and times from the lists.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.accessibilityservice.AccessibilityService
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.blocklist.BlockDataManager
import com.evsatix.appblock.websiteblocker.siteblocker.database.RoomDBDatabase_zed
import com.evsatix.appblock.websiteblocker.siteblocker.insights.ActivityInsightDetail
import com.evsatix.appblock.websiteblocker.siteblocker.insights.ActivityInsights
import com.evsatix.appblock.websiteblocker.siteblocker.insights.appusageapi.provider.AppUsageProvider
import com.evsatix.appblock.websiteblocker.siteblocker.blockedscreens.ActivityBlockedScreenApp
import com.evsatix.appblock.websiteblocker.siteblocker.service.MyAccessibilityService_zed
import com.evsatix.appblock.websiteblocker.siteblocker.service.WorkerServiceAppBlocking
import model.BlockedHistoryModel
import model.BlocklistModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Duration

/** Schedule, history and insights. */
@RunWith(RobolectricTestRunner::class)
class ScheduleHistoryInsightsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The schedule keys "days", "startBlockTime" and "stopBlockTime" and the "isEnabled" switch
     * are read from this file.
     */
    private val prefBlocker = context.getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
    /**
     * LocalClock.at changes the JVM default time zone; restoring it after each test keeps later
     * tests on the original zone.
     */
    @After
    fun restoreZone() = LocalClock.restore()

    /** The app keeps prefs handles in statics; each test starts from its own application. */
    @Before
    fun freshPrefs() {
        // BlockerState, PurchasePrefs and the Room database each hold static handles. Clearing
        // them makes every test open stores tied to its own application rather than a previous
        // one.
        BlockerState.setPrefs(null)
        PurchasePrefs.prefs = null
        RoomDBDatabase_zed.sInstance = null
    }

    /**
     * idleFor also advances the looper clock by 100 ms, so tasks posted with short delays run too.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Room answers on its own threads: idles the main looper until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 50 rounds of idle plus a 50 ms sleep; if the condition still fails, the final
        // assert reports "timed out".
        repeat(50) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }

    /**
     * Runs the block on a new thread and joins it, so the database writes finish off the main
     * thread before the test goes on.
     */
    private fun onBackground(block: () -> Unit) = Thread(block).apply { start(); join() }

    /**
     * The site blocker is given an EditText node whose text is the URL, the shape it reads the
     * address from.
     */
    private fun urlNode(text: String) = AccessibilityNodeInfo.obtain().apply {
        className = "android.widget.EditText"
        this.text = text
    }

    /** Runs the site blocker on a listed URL at about hour:30 and tells whether it blocked. */
    private fun siteBlockerBlocksAt(hour: Int): Boolean {
        LocalClock.at(hour)
        val service = Robolectric.buildService(MyAccessibilityService_zed::class.java).create().get()
        service.processIfScheduled(urlNode("blocked.example.com"))
        // Blocking shows up as the service performing the global back action.
        return shadowOf(service).globalActionsPerformed.contains(AccessibilityService.GLOBAL_ACTION_BACK)
    }

    /** Runs the app worker with a listed app in front at about hour:30 and tells whether it blocked. */
    private fun appWorkerBlocksAt(hour: Int): Boolean {
        LocalClock.at(hour)
        val now = System.currentTimeMillis()
        // Records a usage entry for the listed app covering the last five seconds, so the worker
        // sees it as the app in front.
        shadowOf(context.getSystemService(UsageStatsManager::class.java)).addUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName("com.example.game")
                .setFirstTimeStamp(now - 5_000).setLastTimeStamp(now).setLastTimeUsed(now).build()
        )
        val worker = Robolectric.buildService(WorkerServiceAppBlocking::class.java).create()
        idle()
        // The worker is judged blocked if the application's next started activity is the
        // blocked-app screen.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Destroys the worker so it does not keep running into the next call, which builds a fresh
        // one.
        worker.destroy()
        return started?.component?.className == ActivityBlockedScreenApp::class.java.name
    }

    /** Turns the blocker on with blocked.example.com and com.example.game listed. */
    private fun blockASiteAndAnApp() {
        // The blocker switch is turned on before the two list entries are inserted.
        prefBlocker.edit().putBoolean("isEnabled", true).apply()
        onBackground {
            RoomDBDatabase_zed.getInstance(context).blocklistDao
                .insertBlock(BlocklistModel("1", "blocked.example.com", "url", "", "", false, false))
            RoomDBDatabase_zed.getInstance(context).blocklistDao
                .insertBlock(BlocklistModel("2", "com.example.game", "app", "", "", false, false))
        }
    }

    @Test
    fun scheduleStoresWeekdayOfficeHoursAndBothBlockersFollowIt() {
        val schedule = Robolectric.buildActivity(ActivitySchedule_zed::class.java).setup().get()
        // The office preset is saved as the five weekdays and 09:00 to 17:00, as the next asserts
        // show.
        schedule.binding.btnOfficeTime.performClick()
        schedule.binding.btnSave.performClick()
        assertEquals("MONDAY,TUESDAY,WEDNESDAY,THURSDAY,FRIDAY", prefBlocker.getString("days", null))
        assertEquals("09:00", prefBlocker.getString("startBlockTime", null))
        assertEquals("17:00", prefBlocker.getString("stopBlockTime", null))

        blockASiteAndAnApp()
        LocalClock.at(10)
        // Read after moving the clock, so the weekday matches the shifted zone. For example, at
        // 10:30 inside 09:00 to 17:00 both blockers act only on a weekday, and at 18:30 neither
        // does.
        val today = LocalDate.now().dayOfWeek
        val weekday = today != DayOfWeek.SATURDAY && today != DayOfWeek.SUNDAY
        assertEquals(weekday, siteBlockerBlocksAt(10))
        assertFalse(siteBlockerBlocksAt(18))
        assertEquals(weekday, appWorkerBlocksAt(10))
        assertFalse(appWorkerBlocksAt(18))

        // Toggling today in the schedule flips the answer at 10:30 (a weekend day is not blocked).
        val again = Robolectric.buildActivity(ActivitySchedule_zed::class.java).setup().get()
        // Maps today's weekday to its button so the test toggles exactly today.
        val todayButton = when (today) {
            DayOfWeek.MONDAY -> again.binding.btnMonday
            DayOfWeek.TUESDAY -> again.binding.btnTuesday
            DayOfWeek.WEDNESDAY -> again.binding.btnWednesday
            DayOfWeek.THURSDAY -> again.binding.btnThursday
            DayOfWeek.FRIDAY -> again.binding.btnFriday
            DayOfWeek.SATURDAY -> again.binding.btnSaturday
            else -> again.binding.btnSunday
        }
        todayButton.performClick()
        again.binding.btnSave.performClick()
        // Toggling today flips the 10:30 result: a weekday removed stops blocking, and a weekend
        // day added starts it.
        assertEquals(!weekday, siteBlockerBlocksAt(10))
        assertEquals(!weekday, appWorkerBlocksAt(10))
    }

    @Test
    fun anOvernightScheduleBlocksOnBothSidesOfMidnight() {
        val schedule = Robolectric.buildActivity(ActivitySchedule_zed::class.java).setup().get()
        schedule.binding.btnNone.performClick()
        // Times are set on the activity fields directly; the window runs from 22:00 to 06:00 the
        // next morning.
        schedule.startTime = "22:00"
        schedule.stopTime = "06:00"
        schedule.binding.btnSave.performClick()
        assertEquals("06:00", prefBlocker.getString("stopBlockTime", null))

        blockASiteAndAnApp()
        // 23:30 is after the start and 03:30 is before the stop, so both fall in a window that
        // wraps midnight; 12:30 falls outside it.
        assertTrue(siteBlockerBlocksAt(23))
        assertTrue(siteBlockerBlocksAt(3))
        assertFalse(siteBlockerBlocksAt(12))
        assertTrue(appWorkerBlocksAt(3))
        assertFalse(appWorkerBlocksAt(12))
    }

    @Test
    fun historyListsBlockedRowsFiltersThemAndDeletesTheSelectedOnes() {
        val store = BlockDataManager(context)
        onBackground {
            // Two history rows from different browsers and hosts, with timestamps 100 seconds
            // apart.
            store.insertHistory(context, BlockedHistoryModel("a", "com.android.chrome", "com.android.chrome", "news.example.com", "news.example.com/today", "1700000000000", false, false))
            store.insertHistory(context, BlockedHistoryModel("b", "org.mozilla.firefox", "org.mozilla.firefox", "games.example.org", "games.example.org/play", "1700000100000", false, false))
        }
        val history = Robolectric.buildActivity(ActivityHistory::class.java).setup().get()
        val rows = history.binding.historyRecyclerView
        waitFor { rows.adapter!!.itemCount == 2 }
        // The static total is set once the adapter has both rows.
        assertEquals(2, ActivityHistory.totalCount)

        history.binding.etSearch.setText("games")
        // The search filters as soon as the text changes: "games" matches only row b.
        assertEquals(1, rows.adapter!!.itemCount)
        history.binding.etSearch.setText("")

        // Unspecified measure specs, then a fixed layout, so row 0 gets a view holder to click.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Clicking row 0 selects it; delete then asks for confirmation, and the positive button
        // removes that row off the main thread.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        history.binding.deletebtn.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { rows.adapter!!.itemCount == 1 }
    }

    @Test
    fun insightsListAppsFromUsageEventsAndOpenTheTappedAppsDetail() {
        // Registers the app's usage provider so the insight screens can query it under
        // Robolectric.
        Robolectric.setupContentProvider(AppUsageProvider::class.java)
        val usage = shadowOf(context.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        // Reader runs from 50 to 20 minutes ago, 30 minutes in all; chat runs from 15 to 5 minutes
        // ago, 10 minutes.
        usage.addEvent("com.example.reader", now - 50 * 60_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent("com.example.reader", now - 20 * 60_000, UsageEvents.Event.MOVE_TO_BACKGROUND)
        usage.addEvent("com.example.chat", now - 15 * 60_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent("com.example.chat", now - 5 * 60_000, UsageEvents.Event.MOVE_TO_BACKGROUND)
        // Eight days ago: outside today, inside the month.
        usage.addEvent("com.example.old", now - 8 * 86_400_000L, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent("com.example.old", now - 8 * 86_400_000L + 60_000, UsageEvents.Event.MOVE_TO_BACKGROUND)
        // Sets the local time to about 23:30, so even the event 50 minutes back (about 22:40)
        // still falls on today.
        LocalClock.at(23)

        val insights = Robolectric.buildActivity(ActivityInsights::class.java).setup().get()
        idle()
        val list: RecyclerView = insights.binding.recycler
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Only reader and chat used the app today; the eight-day-old app is left out.
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("com.example.reader", first.findViewById<TextView>(R.id.txtAppName).text)
        // Reader's 30 minutes of foreground time, shown as minutes and seconds.
        assertEquals("30:00", first.findViewById<TextView>(R.id.txtUsageTime).text)

        first.performClick()
        val detailIntent = shadowOf(insights).nextStartedActivity
        // The tapped row's package reaches the detail screen through PACKAGE_NAME_EXTRA.
        assertEquals("com.example.reader", detailIntent.getStringExtra(ActivityInsights.PACKAGE_NAME_EXTRA))
        val detail = Robolectric.buildActivity(ActivityInsightDetail::class.java, detailIntent).setup().get()
        assertEquals("30:00", detail.binding.totalUsageTime.text)
        // One foreground event counts as one launch, which also makes one timeline row.
        assertEquals("1", detail.binding.totalTimesLaunched.text)
        val timeline = detail.binding.timelineRecyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertEquals(1, timeline.adapter!!.itemCount)
        // Last launched is the last foreground start, not the exit that follows it.
        val session = timeline.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(session.findViewById<TextView>(R.id.launch_time).text, detail.binding.lastLaunched.text)

        insights.binding.spinner.setSelection(1) // Yesterday: no usage, so no rows
        idle()
        assertEquals(0, list.adapter!!.itemCount)
        // Spinner entry 3 reaches back past eight days, so the old app joins: 3 rows.
        insights.binding.spinner.setSelection(3)
        idle()
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun homeAsksForUsageAccessBeforeOpeningInsights() {
        // Denies usage access for this app, so the home screen must ask for it before opening
        // insights.
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, context.applicationInfo.uid, context.packageName, AppOpsManager.MODE_IGNORED)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Drops activities started while home set itself up, so the next reads come only from the
        // dialog's button.
        shadowOf(home).clearNextStartedActivities()
        home.findViewById<View>(R.id.btnInsights).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnEnable).performClick()
        // Newest first: the transparent hint goes on top of the usage-access settings.
        assertEquals(ActivityTransparentZed::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The second started activity is the system usage-access settings page.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(home).nextStartedActivity.action)
    }

    @Test
    fun historyShowsDeleteOnlyWhileARowIsSelected() {
        onBackground {
            BlockDataManager(context).insertHistory(context, BlockedHistoryModel("a", "com.android.chrome", "com.android.chrome", "news.example.com", "news.example.com/today", "1700000000000", false, false))
        }
        val history = Robolectric.buildActivity(ActivityHistory::class.java).setup().get()
        val rows = history.binding.historyRecyclerView
        waitFor { rows.adapter!!.itemCount == 1 }
        // With nothing selected, the delete button is not shown.
        assertFalse(history.binding.deletebtn.isShown)

        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(history.binding.deletebtn.isShown)
        history.onBackPressed() // leaves the selection
        assertFalse(history.binding.deletebtn.isShown)
        assertFalse(history.isFinishing)
        // With no selection left, back finishes the activity.
        history.onBackPressed()
        assertTrue(history.isFinishing)
    }
}
