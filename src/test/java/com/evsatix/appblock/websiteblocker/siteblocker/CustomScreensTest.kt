/*
 * Drives the custom-screen flow end to end under Robolectric. Each test opens the host activity on
 * a tab and clicks a list row to get the preview intent. It then starts the preview activity from
 * that intent, presses apply and picks a target in the latest dialog. Finally it checks the
 * "prefBlocker" flags and which layout the blocked-site or blocked-app screen shows. A content
 * provider registered under "test.gallery", plus input-stream suppliers on the shadow content
 * resolver, stand in for the gallery, so a picked picture yields real JPEG bytes.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.billing.PurchasePrefs
import app.billing.ScreenPrefs
import com.evsatix.appblock.websiteblocker.siteblocker.blockedscreens.ActivityBlockedScreenApp
import com.evsatix.appblock.websiteblocker.siteblocker.blockedscreens.ActivityBlockedScreenSite
import com.evsatix.appblock.websiteblocker.siteblocker.customscreens.ActivityCustomScreens_zed
import com.evsatix.appblock.websiteblocker.siteblocker.customscreens.ActivityFullScreenAnim_zed
import com.evsatix.appblock.websiteblocker.siteblocker.customscreens.ActivityFullScreenImage_zed
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Custom blocked screens (preset images, animations, the user's own picture). */
@RunWith(RobolectricTestRunner::class)
class CustomScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Same preferences file the activities write; the asserts read the selection keys straight
     * from it.
     */
    private val prefs = app.getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)

    /** A gallery stand-in: each picture's display name is its last path segment plus ".jpg". */
    class GalleryProvider : ContentProvider() {
        override fun onCreate() = true
        // Ignores projection, selection and sort and answers one row: the name is the last path
        // segment plus ".jpg", the size is 1234. So picking ".../images/pic" gives the display
        // name "pic.jpg" checked later.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(uri.lastPathSegment + ".jpg", 1234L)) }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun freshPurchaseState() {
        // PurchasePrefs keeps its prefs handle in a static; nulling it makes the next
        // PurchasePrefs bind to this test's application, so a premium flag set in one test does
        // not carry into another.
        PurchasePrefs.prefs = null
    }

    /**
     * Runs the tasks queued on the main looper, so work posted by page changes, clicks and results
     * lands before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openHostOnTab(tab: Int): ActivityCustomScreens_zed {
        val host = Robolectric.buildActivity(ActivityCustomScreens_zed::class.java).setup().get()
        // Switching the pager page after setup selects the tab; the idle that follows lets the
        // page's list get built and bound.
        host.findViewById<ViewPager>(R.id.vpPager).currentItem = tab
        idle()
        return host
    }

    private fun clickRow(host: Activity, listId: Int, position: Int): Intent {
        val list = host.findViewById<RecyclerView>(listId)
        // A RecyclerView binds no rows until it is measured and laid out. The exact 1080x4000 size
        // leaves room for row 1, so findViewHolderForAdapterPosition does not return null and the
        // !! does not throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Returns the intent the row click started; the tests feed it to the preview activity.
        return shadowOf(host).nextStartedActivity
    }

    private fun chooseTarget(buttonId: Int) {
        // Only the newest dialog is searched, so call this right after the click that shows the
        // target chooser.
        ShadowDialog.getLatestDialog().findViewById<View>(buttonId).performClick()
    }

    private fun blockedScreen(cls: Class<out Activity>, blocked: String): Activity =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("dataBlocked", blocked)).setup().get()

    @Test
    fun imageAppliedToWebsiteBlockerShowsOnBlockedSiteScreen() {
        val host = openHostOnTab(0)
        val preview = clickRow(host, R.id.recycleImages, 1)
        // The clicked row index travels as "position"; the same 1 is what ends up stored as
        // imageSiteSelected.
        assertEquals(1, preview.getIntExtra("position", -1))

        val image = Robolectric.buildActivity(ActivityFullScreenImage_zed::class.java, preview).setup().get()
        image.binding.btnApply.performClick()
        chooseTarget(R.id.btnWebBlocker)
        assertTrue(prefs.getBoolean("isImageSiteSelected", false))
        assertEquals(1, prefs.getInt("imageSiteSelected", -1))

        val site = blockedScreen(ActivityBlockedScreenSite::class.java, "example.com")
        // An image chosen for the website blocker shows layoutImage and hides layoutAnim on the
        // blocked-site screen.
        assertEquals(View.VISIBLE, site.findViewById<View>(R.id.layoutImage).visibility)
        assertEquals(View.GONE, site.findViewById<View>(R.id.layoutAnim).visibility)
    }

    @Test
    fun animationAppliedToAppBlockerShowsOnBlockedAppScreen() {
        // Tab 1 holds the animation list; row 1 is later stored as animAppSelected.
        val host = openHostOnTab(1)
        val preview = clickRow(host, R.id.recycleAnim, 1)

        val anim = Robolectric.buildActivity(ActivityFullScreenAnim_zed::class.java, preview).setup().get()
        anim.binding.btnApply.performClick()
        chooseTarget(R.id.btnAppBlocker)
        assertTrue(prefs.getBoolean("isAnimAppSelected", false))
        assertEquals(1, prefs.getInt("animAppSelected", -1))

        val blocked = blockedScreen(ActivityBlockedScreenApp::class.java, app.packageName)
        assertEquals(View.VISIBLE, blocked.findViewById<View>(R.id.layoutAnimApp).visibility)
    }

    @Test
    fun galleryPictureIsSavedAndShownAsTheCustomScreen() {
        // Marks the user premium before the host opens, so the custom-picture tab runs as it does
        // for a paying user.
        PurchasePrefs(app).setPremiumPurchase(1)
        Robolectric.setupContentProvider(GalleryProvider::class.java, "test.gallery")
        // Encodes a real 40x30 bitmap as JPEG in memory, so the copied file has a nonzero length.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val host = openHostOnTab(2)
        // Registers the uri's bytes, clicks the button, checks that it launched ACTION_PICK, then
        // hands the host RESULT_OK with that uri and idles so the copy and save finish.
        fun pick(name: String, button: Int) {
            val uri = Uri.parse("content://test.gallery/images/$name")
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(jpeg) }
            host.findViewById<View>(button).performClick()
            val pick = shadowOf(host).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
            idle()
        }
        // With no picture stored yet, btnNoImage starts the pick; later picks go through
        // btnAddImage.
        pick("pic", R.id.btnNoImage)

        val saved = ScreenPrefs(app).imagePath
        // The provider's display name becomes the file name under customImagesAppBlock.
        assertTrue(saved.endsWith("customImagesAppBlock/pic.jpg"))
        assertTrue(File(saved).length() > 0)

        // another picture, then the first one again: the first one is the screen again
        pick("other", R.id.btnAddImage)
        pick("pic", R.id.btnAddImage)
        // Picking "pic" again brings imagePath back to the first file's path, so the same display
        // name maps to the same stored file.
        assertEquals(saved, ScreenPrefs(app).imagePath)

        host.findViewById<View>(R.id.btnApply).performClick()
        chooseTarget(R.id.btnWebBlocker)
        assertTrue(prefs.getBoolean("isCustomImageSiteSelected", false))
        val site = blockedScreen(ActivityBlockedScreenSite::class.java, "example.com")
        assertEquals(View.VISIBLE, site.findViewById<View>(R.id.layoutCustomImage).visibility)
    }

    @Test
    fun freeUsersThirdImageOpensThePurchaseScreenInsteadOfApplying() {
        // Position 2 is the third preset, counting from zero.
        val image = Robolectric.buildActivity(
            ActivityFullScreenImage_zed::class.java,
            Intent(app, ActivityFullScreenImage_zed::class.java).putExtra("position", 2)
        ).setup().get()
        image.binding.btnApply.performClick()

        // A free user's apply on this image starts the purchase screen instead of the target
        // chooser.
        assertEquals(ActivityPurchase::class.java.name, shadowOf(image).nextStartedActivity.component?.className)
        // No selection key was written at all, not even a default.
        assertFalse(prefs.contains("imageSiteSelected"))
    }

    @Test
    fun freeUsersThirdAnimationOffersBuyThenOpensThePurchaseScreen() {
        val anim = Robolectric.buildActivity(
            ActivityFullScreenAnim_zed::class.java,
            Intent(app, ActivityFullScreenAnim_zed::class.java).putExtra("position", 2)
        ).setup().get()
        anim.binding.btnApply.performClick()
        // For animations a dialog with a buy button comes first, and only its buy button leads to
        // the purchase screen.
        chooseTarget(R.id.btnBuy)

        assertEquals(ActivityPurchase::class.java.name, shadowOf(anim).nextStartedActivity.component?.className)
        assertFalse(prefs.contains("animSiteSelected"))
    }
}
