/*
 * Robolectric tests for the accessibility service that reads a browser's address bar and blocks
 * matching URLs, keywords and category lists, and for the blocked-site screen and the website tab
 * of the Add screen. browse() builds a fresh service, gives it a service info for one browser
 * package, calls the protected onServiceConnected by reflection, and then delivers a
 * content-changed event whose source node is an EditText holding the address. A match is expected
 * to start ActivityBlockedScreenSite with the address minus its scheme, to perform two global back
 * actions and to write one tbl_history row off the main thread. Setup pins the clock inside the
 * schedule and enables the blocker; teardown unbinds the service and drops the Room singleton.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.service

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.blocker.ui.UrlBlockingFragment
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.siteblocker.ActivityAdd_zed
import com.evsatix.appblock.websiteblocker.siteblocker.blockedscreens.ActivityBlockedScreenSite
import com.evsatix.appblock.websiteblocker.siteblocker.database.RoomDBDatabase_zed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.BlocklistModel
import model.BlocklistSystemModel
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAccessibilityRecord
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Websites, keywords and categories blocked through the accessibility service. */
@RunWith(RobolectricTestRunner::class)
class WebsiteBlockingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter that goes through getInstance on each use, so it picks up a new database after
     * tearDown nulls the singleton.
     */
    private val dao get() = RoomDBDatabase_zed.getInstance(app).getBlocklistDao()
    /**
     * The service from the latest browse() call; tests read its recorded global actions and call
     * its members directly.
     */
    private var controller: ServiceController<MyAccessibilityService_zed>? = null

    @Before
    fun blockerOn() {
        PurchasePrefs.prefs = null // static handle: would keep an earlier test's purchase state
        LocalClock.at(12) // inside the default schedule at any hour of the run
        app.getSharedPreferences("prefBlocker", 0).edit().putBoolean("isEnabled", true).commit()
    }

    @After
    fun tearDown() {
        LocalClock.restore()
        controller?.unbind()?.destroy()
        RoomDBDatabase_zed.sInstance?.close()
        RoomDBDatabase_zed.sInstance = null
    }

    /**
     * Inserts on Dispatchers.IO and blocks until every row is written.
     */
    private fun block(vararg entries: BlocklistModel) = runBlocking(Dispatchers.IO) { entries.forEach { dao.insertBlock(it) } }

    /**
     * Uses the same string as both the first field and the blocked data; type is "url", "keyword"
     * or "app".
     */
    private fun entry(data: String, type: String) = BlocklistModel(data, data, type, "16-12-2026", "1", false, false)

    /** The system connects the service, then a browser reports its address bar holding [address]. */
    private fun browse(address: String): Intent? {
        // A new service on each call loads whatever rows the test inserted before it; the earlier
        // one is unbound and destroyed.
        controller?.unbind()?.destroy()
        val c = Robolectric.buildService(MyAccessibilityService_zed::class.java).create()
        controller = c
        val service = c.get()
        // The service info is set before onServiceConnected runs, so the service sees these event
        // types and the browser package when it connects.
        service.setServiceInfo(AccessibilityServiceInfo().apply {
            eventTypes = AccessibilityEvent.TYPE_VIEW_CLICKED or AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
            packageNames = arrayOf("com.android.chrome")
        })
        // create() does not connect an accessibility service, and onServiceConnected is protected,
        // so it is invoked by reflection.
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)

        // The EditText node stands for the address bar that the service reads.
        val node = AccessibilityNodeInfo.obtain().apply { className = "android.widget.EditText"; text = address }
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED).apply { packageName = "com.android.chrome" }
        // AccessibilityEvent.setSource takes a View, so the shadow is used to attach a bare node
        // as the source.
        Shadow.extract<ShadowAccessibilityRecord>(event).setSourceNode(node)
        service.onAccessibilityEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Reads tbl_history with raw SQL through the open helper; generateSequence ends at the first
     * null, which is the end of the cursor.
     */
    private fun historyUrls(): List<String> =
        RoomDBDatabase_zed.getInstance(app).openHelper.readableDatabase.query("SELECT url FROM tbl_history").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    private fun assertBlocked(started: Intent?, url: String) {
        assertEquals(ActivityBlockedScreenSite::class.java.name, started?.component?.className)
        assertEquals(url, started?.getStringExtra("dataBlocked"))
        // the history row is written by a coroutine on Dispatchers.IO
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds until the history row appears.
        while (historyUrls().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(listOf(url), historyUrls())
    }

    @Test
    fun urlInBlockListPressesBackOpensBlockedScreenAndSavesHistory() {
        block(entry("blocked.com", "url"))
        assertBlocked(browse("https://www.blocked.com/page"), "www.blocked.com/page")
        // Each block is expected to press global back twice.
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_BACK),
            shadowOf(controller!!.get()).globalActionsPerformed)
    }

    @Test
    fun keywordInBlockListMatchesAnywhereInUrl() {
        // The address holds "/casino" but not "/casino/", so the slashes around a keyword do not
        // have to appear literally.
        block(entry("/casino/", "keyword"))
        assertBlocked(browse("news.example.org/casino-tonight"), "news.example.org/casino-tonight")
    }

    @Test
    fun adultKeywordCategoryBlocks() {
        runBlocking(Dispatchers.IO) {
            // distinct() inserts each keyword of the category only once.
            BlockerState.getAdultKeywords().distinct().forEach { dao.insertSystemBlock(BlocklistSystemModel(it, "keyword")) }
        }
        assertBlocked(browse("https://www.xnxx.com/video"), "www.xnxx.com/video")
    }

    @Test
    fun urlCategoryWithSchemeBlocksItsHost() {
        runBlocking(Dispatchers.IO) {
            // Category URLs can carry a scheme; the test expects the host still to match an
            // address with a path.
            BlockerState.getNewsUrls().distinct().forEach { dao.insertSystemBlock(BlocklistSystemModel(it, "url")) }
        }
        assertBlocked(browse("https://www.bbc.com/news"), "www.bbc.com/news")
    }

    @Test
    fun urlNotBlockedOpensNothing() {
        block(entry("blocked.com", "url"), entry("/casino/", "keyword"))
        assertNull(browse("https://www.allowed.org/news"))
        assertTrue(historyUrls().isEmpty())
    }

    @Test
    fun freeUserGetsTheFirstFiveUrlsPremiumUserAll() {
        // Six URL rows: a free user is expected to get only the first five.
        block(*(1..6).map { entry("site$it.com", "url") }.toTypedArray())
        assertNull(browse("https://site6.com/"))
        assertBlocked(browse("https://site5.com/"), "site5.com/")

        // After premiumPurchase is set, the next browse() builds a new service, which is expected
        // to load all six rows.
        PurchasePrefs(app).premiumPurchase = 1
        assertEquals(ActivityBlockedScreenSite::class.java.name, browse("https://site6.com/")?.component?.className)
    }

    @Test
    fun blockedScreenCountsDownAndItsBackMakesTheServicePressBackTwice() {
        // Chooses the image style, whose buttons sit in imageButtonsLayout.
        app.getSharedPreferences("prefBlocker", 0).edit().putBoolean("isImageSiteSelected", true).commit()
        block(entry("blocked.com", "url"))
        val screen = Robolectric.buildActivity(ActivityBlockedScreenSite::class.java, browse("https://blocked.com/")).setup().get()
        val service = shadowOf(controller!!.get())
        // Both actions come from the block itself, before the screen does anything.
        assertEquals(2, service.globalActionsPerformed.size)

        assertNotEquals(View.VISIBLE, screen.imageButtonsLayout?.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, screen.imageButtonsLayout?.visibility)

        screen.onBackPressed()
        // Back on the screen makes the service press back twice more, for four in all.
        assertEquals(4, service.globalActionsPerformed.size)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun websiteTabRefusesABareSchemeAndStoresTheHostOfASiteTypedWithAPath() {
        val add = Robolectric.buildActivity(ActivityAdd_zed::class.java).setup().get()
        val page = add.supportFragmentManager.fragments.filterIsInstance<UrlBlockingFragment>().single()
        // A scheme with no host is refused with the invalid-URL toast.
        page.binding.edUrl.setText("http://")
        page.binding.btnSave.performClick()
        assertEquals(app.getString(R.string.txt_invalidurl), ShadowToast.getTextOfLatestToast())
        page.binding.edUrl.setText("https://www.reddit.com/r/games")
        page.binding.btnSave.performClick()
        // Reads the stored URL rows on Dispatchers.IO each time it is called.
        val rows = { runBlocking(Dispatchers.IO) { dao.getBlocksByType("url").map { it.data } } }
        val end = System.currentTimeMillis() + 5000
        while ("reddit.com" !in rows() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue("reddit.com" in rows() && "" !in rows())
        assertBlocked(browse("https://www.reddit.com/r/games"), "www.reddit.com/r/games")
    }

    @Test
    fun urlCategoryEntryWithAPathBlocksItsHost() {
        runBlocking(Dispatchers.IO) {
            // The gambling list holds an entry with a path, and the test expects its host to be
            // blocked.
            BlockerState.getGamblingUrls().forEach { dao.insertSystemBlock(BlocklistSystemModel(it, "url")) }
        }
        assertBlocked(browse("https://www.casumo.com/en/slots"), "www.casumo.com/en/slots")
    }

    @Test
    fun lifetimeBuyerGetsAllUrlsAtStartAndOnRefresh() {
        PurchasePrefs(app).lifeTimePurchase = 1
        block(*(1..6).map { entry("site$it.com", "url") }.toTypedArray())
        assertEquals(ActivityBlockedScreenSite::class.java.name, browse("https://site6.com/")?.component?.className)
        block(entry("site7.com", "url"))
        val service = controller!!.get()
        // The refresh goes straight to the same service instance, and checkUrl is called directly,
        // so site7 can only match if the refresh reloaded the full list for a lifetime buyer.
        service.eventReceiver.onReceive(app, Intent("refreshEvents").putExtra("refreshListURL", true))
        service.checkUrl("site7.com/", null)
        assertEquals(ActivityBlockedScreenSite::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun onANewInstallTheBlockedSiteShowsItsBackAfterTheCountdownAndBackLeaves() {
        block(entry("blocked.com", "url"))
        val screen = Robolectric.buildActivity(ActivityBlockedScreenSite::class.java, browse("https://blocked.com/")).setup().get()
        // With no style chosen, the third back button is the one expected to appear after the
        // countdown.
        val backs = listOf(screen.backButton!!, screen.backButton1!!, screen.backButton2!!)
        assertEquals(listOf(false, false, false), backs.map { it.isShown })
        screen.onBackPressed()
        assertFalse(screen.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf(false, false, true), backs.map { it.isShown })
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
