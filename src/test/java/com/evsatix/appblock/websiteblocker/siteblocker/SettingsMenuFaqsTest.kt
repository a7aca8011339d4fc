/*
 * Robolectric tests that drive the settings, menu, FAQ and troubleshoot screens with clicks, then
 * check the "prefBlocker" preferences, the started intents, dialogs and toasts. The tests share
 * the app's "prefBlocker" file and the static prefs handles held by BlockerState and
 * PurchasePrefs, which are cleared before every test. Screens opened through settings() get 100 ms
 * of main-looper time, so posted work has run before anything is asserted. Each started activity
 * is read once from the shadow activity's queue, in the order it was started, so every click is
 * checked before the next one.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.billing.BlockerState
import app.billing.PurchasePrefs
import com.evsatix.appblock.websiteblocker.siteblocker.applock.ActivityAppLock_zed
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Settings, menu, FAQs and troubleshoot. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuFaqsTest {
    /**
     * Robolectric gives each test its own application instance, so preferences written here start
     * empty in every test.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is the same preferences file the screens read and write, so the keys asserted below
     * ("selectedLang", "urlToRedirect", "isSiteRedirectEnabled", …) are the screens' own storage.
     */
    private val prefBlocker = context.getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)

    /** The app keeps prefs handles in statics; each test starts from its own application. */
    @Before
    fun freshPrefs() {
        BlockerState.setPrefs(null)
        PurchasePrefs.prefs = null
    }

    /**
     * idleFor moves the main looper's clock forward 100 ms and runs everything due in that window;
     * work posted with a longer delay stays queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible; also{}
     * idles and then returns the activity itself.
     */
    private fun settings() = Robolectric.buildActivity(ActivitySettings_zed::class.java).setup().get().also { idle() }

    /**
     * Throughout these tests, 1 stands for a paying user and 0 for a free one.
     */
    private fun setPremium(value: Int) = PurchasePrefs(context).setPremiumPurchase(value)

    @Test
    fun choosingALanguageStoresItAndTheScreensUseThatLocale() {
        val activity = settings()
        activity.binding.spinner.setSelection(0) // the spinner's first report, which the screen ignores
        activity.binding.spinner.setSelection(3) // français
        idle()
        assertEquals("french", prefBlocker.getString("selectedLang", null))
        // Changing the language sets this static flag and starts the settings screen again, as the
        // next assertion shows.
        assertTrue(BlockerState.activityProcessOngoing)
        assertEquals(ActivitySettings_zed::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A brand-new settings instance must take its locale from the stored "french" value,
        // because nothing else carries the choice over.
        val relaunched = settings()
        assertEquals("fr", relaunched.resources.configuration.locales[0].language)
    }

    @Test
    fun redirectStoresAValidUrlForAPremiumUserAndRefusesAnInvalidOne() {
        setPremium(1)
        val activity = settings()
        activity.binding.switchSiteRedirect.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val url = dialog.findViewById<EditText>(R.id.editTextURL)
        val save = dialog.findViewById<View>(R.id.btnUpdate)

        // Text with no valid address must leave the stored value empty; the default "" makes a
        // missing key pass as well.
        url.setText("not a url")
        save.performClick()
        assertEquals(activity.getString(R.string.txt_invalidurl), ShadowToast.getTextOfLatestToast())
        assertEquals("", prefBlocker.getString("urlToRedirect", ""))

        url.setText("example.com")
        save.performClick()
        idle()
        assertEquals("https://example.com", prefBlocker.getString("urlToRedirect", null))
        assertTrue(prefBlocker.getBoolean("isSiteRedirectEnabled", false))

        // off, then on again on a fresh screen: the saved address shows
        activity.binding.switchSiteRedirect.performClick()
        val again = settings()
        again.binding.switchSiteRedirect.performClick()
        assertEquals("https://example.com", again.binding.txtRedirectSite.text.toString())
    }

    @Test
    fun redirectSendsAFreeUserToThePurchaseScreen() {
        // For a free user the switch opens the purchase screen instead of the dialog and is turned
        // back off, so neither the switch nor the pref stays on.
        setPremium(0)
        val activity = settings()
        activity.binding.switchSiteRedirect.performClick()
        assertEquals(ActivityPurchase::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.binding.switchSiteRedirect.isChecked)
        assertFalse(prefBlocker.getBoolean("isSiteRedirectEnabled", false))
    }

    @Test
    fun appLockSwitchOpensLockSetupForAPremiumUser() {
        setPremium(1)
        val activity = settings()
        // For a premium user the app-lock switch goes straight to the lock setup screen, with no
        // dialog first.
        activity.binding.switchApplock.performClick()
        assertEquals(ActivityAppLock_zed::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun menuOpensFaqsTheShareChooserAndTheMailIntent() {
        // The menu is not idled after setup; each click below is checked right after it.
        val menu = Robolectric.buildActivity(ActivityMenuZed::class.java).setup().get()
        val shadow = shadowOf(menu)

        menu.binding.btnFaqs.performClick()
        idle()
        assertEquals(ActivityFaqs::class.java.name, shadow.nextStartedActivity.component!!.className)

        menu.binding.btnShare.performClick()
        // The share button sends a chooser whose wrapped EXTRA_INTENT is the real ACTION_SEND
        // intent.
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)

        menu.binding.btnFeedback.performClick()
        val feedback = ShadowDialog.getLatestDialog()
        feedback.findViewById<EditText>(R.id.etName).setText("Sam")
        feedback.findViewById<EditText>(R.id.etMessage).setText("Works well")
        // Sending the filled-in feedback form starts a SENDTO intent with a mailto: address.
        feedback.findViewById<TextView>(R.id.btnSend).performClick()
        val mail = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.data.toString().startsWith("mailto:"))
    }

    @Test
    fun faqsExpandAndCollapse() {
        val faqs = Robolectric.buildActivity(ActivityFaqs::class.java).setup().get()
        val question = faqs.findViewById<View>(R.id.question1)
        // One tap swaps the short answer for the full one, and a second tap restores the first
        // state.
        question.performClick()
        assertEquals(View.VISIBLE, faqs.findViewById<View>(R.id.answer1Complete).visibility)
        assertEquals(View.GONE, faqs.findViewById<View>(R.id.answer1Short).visibility)
        question.performClick()
        assertEquals(View.GONE, faqs.findViewById<View>(R.id.answer1Complete).visibility)
        assertEquals(View.VISIBLE, faqs.findViewById<View>(R.id.answer1Short).visibility)
    }

    @Test
    fun troubleshootButtonsOpenTheSettingsPagesTheyName() {
        val activity = Robolectric.buildActivity(ActivityTroubleshoot::class.java).setup().get()
        val shadow = shadowOf(activity)
        // button2, button3 and button4 map to accessibility settings, battery optimisation and
        // this app's details page, which is opened with a package: URI for the app's own package.
        activity.binding.button2.performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadow.nextStartedActivity.action)
        activity.binding.button3.performClick()
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadow.nextStartedActivity.action)
        activity.binding.button4.performClick()
        val details = shadow.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:" + context.packageName, details.data.toString())
    }

    @Test
    fun faqAnswersShowOnlyAfterATapOnTheirQuestion() {
        val faqs = Robolectric.buildActivity(ActivityFaqs::class.java).setup().get()
        // isShown is false when the view or any of its ancestors is not visible, so the buttons
        // inside the answers count as hidden while their answer is collapsed.
        val answers = listOf(R.id.answer1Complete, R.id.answer2Complete, R.id.answer4Complete, R.id.answer7Complete,
            R.id.btnSendEmail, R.id.btnAutoStart, R.id.btnOpenGuide, R.id.btnDontKill).map { faqs.findViewById<View>(it) }
        assertTrue(answers.none { it.isShown })
        // Robolectric's phone maker is none of the vendors with an auto-start screen
        assertFalse(faqs.findViewById<View>(R.id.question2).isShown)

        val question = faqs.findViewById<TextView>(R.id.question4)
        // The question must have text, so the click lands on a labelled row and not on an empty
        // view.
        assertTrue(question.text.isNotEmpty())
        question.performClick()
        assertTrue(faqs.findViewById<View>(R.id.answer4Complete).isShown)
        assertTrue(faqs.findViewById<View>(R.id.btnOpenGuide).isShown)
    }

    @Test
    fun settingsShowTheLockAndRedirectRowsOnlyWhenTheyApply() {
        // Maps both lock rows to their isShown values, so each screen's state can be compared as a
        // single list.
        val lockRows = { a: ActivitySettings_zed -> listOf(a.binding.btnChangeLock, a.binding.btnChangeQuestion).map { it.isShown } }
        val open = settings()
        // With empty prefs neither lock row nor the update-redirect row shows; the switch labels
        // are compared with English text, so this test relies on the default locale.
        assertEquals(listOf(false, false), lockRows(open))
        assertFalse(open.binding.btnUpdateRedirect.isShown)
        assertEquals(listOf("App lock", "Prevent uninstall", "Redirect blocked sites"),
            listOf(open.binding.switchApplock, open.binding.switchAdminApp, open.binding.switchSiteRedirect).map { it.text.toString() })

        // commit() writes synchronously before the next screen reads. All three flags and the URL
        // are set together, so the test does not show which flag alone brings up which row.
        prefBlocker.edit().putBoolean("passwordEnabled", true).putBoolean("isPinEnabled", true)
            .putBoolean("isSiteRedirectEnabled", true).putString("urlToRedirect", "https://example.com").commit()
        val locked = settings()
        assertEquals(listOf(true, true), lockRows(locked))
        assertTrue(locked.binding.btnUpdateRedirect.isShown)
    }

    @Test
    fun menuRatingLabelAndFeedbackSendShowTheirWords() {
        val menu = Robolectric.buildActivity(ActivityMenuZed::class.java).setup().get()
        // Pairs each menu button with a view inside the dialog it opens; after the click and idle,
        // the latest dialog is the one that button opened.
        for ((button, id) in listOf(menu.binding.btnRate to R.id.rateUsAllow, menu.binding.btnFeedback to R.id.btnSend)) {
            button.performClick()
            idle()
            val label = ShadowDialog.getLatestDialog().findViewById<TextView>(id)
            // A width above zero shows the label has been laid out and is not just holding text.
            assertTrue(label.text.isNotBlank() && label.width > 0)
        }
    }
}
