/*
 * Robolectric tests for ActivityAdd_zed, whose tabs save keywords, websites, apps and category
 * lists into Room and announce each change with a local "refreshEvents" broadcast. Before each
 * test the tables are emptied on a background thread and a receiver that records those broadcasts
 * is registered. Saves finish asynchronously, so checks go through waitUntil, which idles the main
 * looper and polls BlockDataManager until a condition holds or five seconds pass. Tabs are found
 * by fragment type, and list rows are clicked after forcing a RecyclerView layout.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.siteblocker

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BlockerState
import app.blocker.ui.AppBlockingFragment
import app.blocker.ui.CategoryBlockingFragment
import app.blocker.ui.KeywordBlockingFragment
import app.blocker.ui.UrlBlockingFragment
import app.blocklist.BlockDataManager
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityPurchase
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.database.RoomDBDatabase_zed
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivityTryOut
import org.junit.After
import org.junit.Assert.assertEquals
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
import kotlin.concurrent.thread

/** The Add screen (keyword, website, app and category tabs) as MainActivity opens it. */
@RunWith(RobolectricTestRunner::class)
class AddBlocksTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Every "refreshEvents" intent received since the last clear().
     */
    private val refreshes = mutableListOf<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) { refreshes.add(intent) }
    }

    @Before
    fun listen() {
        // the database file outlives a test: start from empty tables
        thread { RoomDBDatabase_zed.getInstance(app).clearAllTables() }.join()
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter("refreshEvents"))
    }

    @After
    fun closeDatabase() {
        // Unregistering keeps this test's receiver from collecting broadcasts sent in the next
        // test.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
        RoomDBDatabase_zed.sInstance?.close()
        RoomDBDatabase_zed.sInstance = null
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            // Fails with IllegalStateException "timed out" once five seconds have passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling runs main-thread callbacks from the save, including LocalBroadcastManager
            // deliveries to the receiver.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun open(isSetup: Boolean = false): ActivityAdd_zed {
        // "isSetup" selects the setup flow that the try-out tests use.
        val intent = Intent(app, ActivityAdd_zed::class.java).putExtra("isSetup", isSetup)
        val activity = Robolectric.buildActivity(ActivityAdd_zed::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * single() fails if the tab is missing or present twice.
     */
    private inline fun <reified T : Fragment> ActivityAdd_zed.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Returns the data strings stored for one block type; !! fails the test on a null list or row.
     */
    private fun rows(type: String) = BlockDataManager(app).loadBlockList(app, type, 1)!!.map { it!!.data }

    private fun systemRows() = listOf("url", "keyword").flatMap { type ->
        BlockDataManager(app).loadSystemDataList(app, type, 1)!!.map { it!!.data }
    }

    /**
     * True once any recorded broadcast carries the given flag set to true.
     */
    private fun sent(flag: String) = refreshes.any { it.getBooleanExtra(flag, false) }

    /**
     * Robolectric does not lay out views on its own, so the list is measured and laid out at
     * 1080x1920 to create the view holder at position 0.
     */
    private fun firstRow(list: RecyclerView): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun KeywordBlockingFragment.add(keyword: String) {
        binding.edKeyword.setText(keyword)
        binding.btnSave.performClick()
    }

    @Test
    fun savedKeywordIsStoredAndSentToTheServices() {
        val page = open().page<KeywordBlockingFragment>()
        // Clearing first means only broadcasts from this save count.
        refreshes.clear()
        page.add("casino")
        waitUntil { rows("keyword") == listOf("casino") && sent("refreshListKeyword") }
    }

    @Test
    fun websiteTabStoresTheHostAndRefusesEmptyOrInvalidInput() {
        val page = open().page<UrlBlockingFragment>()
        // Both an empty entry and text that is not a site are expected to raise the invalid-URL
        // toast.
        for (bad in listOf("", "not a site")) {
            page.binding.edUrl.setText(bad)
            page.binding.btnSave.performClick()
            assertEquals(app.getString(R.string.txt_invalidurl), ShadowToast.getTextOfLatestToast())
        }
        refreshes.clear()
        page.binding.edUrl.setText("https://www.example.com/")
        page.binding.btnSave.performClick()
        waitUntil { rows("url") == listOf("example.com") && sent("refreshListURL") }
    }

    @Test
    fun checkedAppIsStoredAndSentToTheAppBlocker() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.game"
                // FLAG_INSTALLED and an icon let the package appear in the app list as a full row.
                flags = ApplicationInfo.FLAG_INSTALLED
                nonLocalizedLabel = "Game"
            }
        })
        shadowOf(app.packageManager).setApplicationIcon("com.example.game", ColorDrawable())
        val page = open().page<AppBlockingFragment>()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycleViewApps)
        waitUntil { list.adapter != null }
        // this app's own package is not offered
        assertEquals(1, list.adapter!!.itemCount)
        refreshes.clear()
        firstRow(list).performClick()
        waitUntil { rows("app") == listOf("com.example.game") && sent("refreshListApp") }
    }

    @Test
    fun adultCategoryFillsAndEmptiesTheSystemList() {
        val page = open().page<CategoryBlockingFragment>()
        page.binding.adultButton.performClick()
        page.binding.saveButton.performClick()
        // Switching on adult and saving should fill the system lists with exactly the adult URLs
        // and keywords; a second toggle and save should empty them.
        val adult = (BlockerState.getAdultUrls() + BlockerState.getAdultKeywords()).toSet()
        waitUntil { systemRows().toSet() == adult }
        page.binding.adultButton.performClick()
        page.binding.saveButton.performClick()
        waitUntil { systemRows().isEmpty() }
    }

    @Test
    fun freeUserGetsThePurchaseScreenForAThirdKeywordOrAPaidCategory() {
        val activity = open()
        val page = activity.page<KeywordBlockingFragment>()
        page.add("casino")
        page.add("poker")
        // Waiting until both are shown makes the third add meet the free limit instead of racing
        // the first two saves.
        waitUntil { page.itemCount == 2 }
        page.add("lottery")
        // The third keyword opens the purchase screen, and the final check confirms it was not
        // stored.
        assertEquals(ActivityPurchase::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The shopping category is expected to be paid, so it opens the purchase screen too.
        activity.page<CategoryBlockingFragment>().binding.shoppingButton.performClick()
        assertEquals(ActivityPurchase::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(2, rows("keyword").size)
    }

    @Test
    fun deletingSelectedKeywordRemovesIt() {
        val page = open().page<KeywordBlockingFragment>()
        page.add("casino")
        page.add("poker")
        waitUntil { page.itemCount == 2 }
        // The first row's keyword is read before the click so the test can check that this one was
        // deleted.
        val picked = page.keywords[0].data
        firstRow(page.binding.recycleViewKeywords).performClick()
        page.binding.deletebtn.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { rows("keyword").size == 1 }
        assertTrue(picked !in rows("keyword"))
    }

    @Test
    fun theTabsKeepTheTryOutWhenTheScreenIsRecreated() {
        val intent = Intent(app, ActivityAdd_zed::class.java).putExtra("isSetup", true)
        // recreate() destroys the activity and builds it again, so the tabs checked below are the
        // restored fragments.
        val activity = Robolectric.buildActivity(ActivityAdd_zed::class.java, intent).setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        for (page in listOf(activity.page<KeywordBlockingFragment>(), activity.page<UrlBlockingFragment>(),
                activity.page<AppBlockingFragment>())) {
            assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.layoutTryOut).visibility)
        }
    }

    @Test
    fun backDuringSetupGoesToTheTryOut() {
        val activity = open(isSetup = true)
        // Back during setup is expected to open ActivityTryOut and finish this screen.
        activity.onBackPressed()
        assertEquals(ActivityTryOut::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
