/*
 * Robolectric tests that drive the app-lock screens through their views and check the prefBlocker
 * SharedPreferences those screens read and write. Set-up tests open ActivityAppLock_zed and switch
 * its ViewPager to tab 0 (PIN), 1 (pattern) or 2 (fingerprint). They fetch the page fragment only
 * after the main looper is idled. Verification tests seed preferences, through storePinLock or
 * direct edits, and then assert on the next started activity. The helpers draw and
 * enableBiometrics simulate a finger on the pattern grid and a device with a secure keyguard and
 * strong biometrics.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.Manifest
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.text.InputType
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import android.os.SystemClock
import android.view.MotionEvent
import app.fingerprint.FingerprintFragment
import app.fingerprint.PatternLockSetupFragment
import com.andrognito.patternlockview.PatternLockView
import app.fingerprint.PinLockSetupFragment
import com.evsatix.appblock.websiteblocker.siteblocker.applock.ActivityAppLock_zed
import com.evsatix.appblock.websiteblocker.siteblocker.service.WorkerServiceAppBlocking
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityChangeQuestion
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityFingerprintVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityPatternVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityPinVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityQuestionVerification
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast

/** App lock set-up, verification, recovery question and Manage space. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the same preference file the activities open, so values written here are what they
     * read.
     */
    private val prefs: SharedPreferences = app.getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)

    /**
     * Runs every task queued on the main looper, such as fragment transactions after a page
     * change.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Seeds a complete PIN lock: both lock flags, the pin, the nickname question, and the answer
     * Rex that the recovery tests type.
     */
    private fun storePinLock(pin: String) {
        prefs.edit().putBoolean("passwordEnabled", true).putBoolean("isPinEnabled", true)
            .putString("pinCode", pin).putString("recoveryQuestion", app.getString(R.string.txt_nickname))
            .putString("recoveryAnswer", "Rex").apply()
    }

    private fun enableBiometrics() {
        // All three settings are needed: a secure keyguard, the USE_BIOMETRIC grant, and a manager
        // that reports it can authenticate with strong biometrics. Without the keyguard the
        // fingerprint switch is refused, as fingerprintSetUpWithoutScreenLockIsRefused shows.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        shadowOf(app).grantPermissions(Manifest.permission.USE_BIOMETRIC)
        val biometric = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        biometric.setCanAuthenticate(true)
        biometric.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
    }

    /** Draws through the given cells (0..8, row by row) with one finger stroke. */
    private fun draw(view: PatternLockView, vararg cells: Int) {
        // A view that has never been laid out has zero size, so every touch would land at 0,0;
        // giving it a 300 by 300 frame spreads the cells out.
        if (view.width == 0) view.layout(0, 0, 300, 300)
        val t = SystemClock.uptimeMillis()
        // Cell n sits at column n % 3 and row n / 3, and the touch goes to the cell's centre; for
        // example, on a 300-pixel view cell 4 is at (150, 150) and cell 8 at (250, 250).
        fun at(action: Int, cell: Int) = MotionEvent.obtain(t, t, action,
            (cell % 3 + 0.5f) * view.width / 3, (cell / 3 + 0.5f) * view.height / 3, 0)
        // One DOWN, a MOVE for each further cell, then UP, all with the same timestamp, make up a
        // single stroke.
        view.dispatchTouchEvent(at(MotionEvent.ACTION_DOWN, cells.first()))
        cells.drop(1).forEach { view.dispatchTouchEvent(at(MotionEvent.ACTION_MOVE, it)) }
        view.dispatchTouchEvent(at(MotionEvent.ACTION_UP, cells.last()))
    }

    @Test
    fun pinSetUpStoresLockAndQuestionThenOpensMain() {
        // setup() runs create, start and resume, so the pager and its first page exist.
        val activity = Robolectric.buildActivity(ActivityAppLock_zed::class.java).setup().get()
        idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PinLockSetupFragment>().first()
        // A two-digit PIN is rejected with the invalid-PIN title first; then the four-digit PIN is
        // entered, confirmed with btnOK, and the answer is typed.
        page.binding.etPassword.setText("12")
        page.binding.btnContinue.performClick()
        assertEquals(app.getString(R.string.txt_invalidpin), page.binding.txtPinTitle.text.toString())
        page.binding.etPassword.setText("1234")
        page.binding.btnContinue.performClick()
        page.binding.etPassword.setText("1234")
        page.binding.btnOK.performClick()
        page.binding.etAnswer.setText("Rex")
        page.binding.btnFinish.performClick()

        assertEquals("1234", prefs.getString("pinCode", null))
        assertTrue(prefs.getBoolean("passwordEnabled", false))
        assertTrue(prefs.getBoolean("isPinEnabled", false))
        // No question was picked, so the spinner's first-parent question is the one stored.
        assertEquals(app.getString(R.string.txt_nameoffirstparent), prefs.getString("recoveryQuestion", null))
        assertEquals("Rex", prefs.getString("recoveryAnswer", null))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun pinLoginLetsTheRightPinThroughAndRefusesAWrongOne() {
        storePinLock("1234")
        val activity = Robolectric.buildActivity(
            ActivityPinVerification::class.java,
            Intent(app, ActivityPinVerification::class.java).putExtra("isLogin", true)
        ).setup().get()

        // A wrong PIN sets the invalid message and starts nothing; the right one opens
        // MainActivity and finishes the screen.
        activity.binding.pinView.setText("1111")
        activity.binding.btnContinue.performClick()
        assertEquals(app.getString(R.string.txt_invalidpin), activity.binding.txtPinStatus.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.binding.pinView.setText("1234")
        activity.binding.btnContinue.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun patternSetUpRefusesFewerThanThreeDotsThenStoresTheDrawnPattern() {
        val activity = Robolectric.buildActivity(ActivityAppLock_zed::class.java).setup().get()
        // Idling lets the pager finish adding the page before the fragment list is searched.
        activity.findViewById<ViewPager>(R.id.vpPager).currentItem = 1
        idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PatternLockSetupFragment>().first()
        // A two-dot stroke is refused with the invalid-pattern title, so three dots is the
        // minimum.
        draw(page.binding.patternLockView, 0, 1)
        assertEquals(app.getString(R.string.txt_invalidpattern), page.binding.txtPatternTitle.text.toString())

        draw(page.binding.patternLockView, 0, 4, 8)
        draw(page.binding.patternLockViewConfirm, 0, 4, 8)
        page.binding.btnConfirm.performClick()
        page.binding.etAnswer.setText("Rex")
        page.binding.btnFinish.performClick()

        // The pattern is stored as the drawn cell indices joined into digits, so 0, 4, 8 becomes
        // 048.
        assertEquals("048", prefs.getString("patternCode", null))
        assertTrue(prefs.getBoolean("isPatternEnabled", false))
        assertTrue(prefs.getBoolean("passwordEnabled", false))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun patternLoginLetsTheRightPatternThroughAndRefusesAWrongOne() {
        // Seeds a pattern lock directly, without a recovery question, since only drawing is
        // checked here.
        prefs.edit().putBoolean("passwordEnabled", true).putBoolean("isPatternEnabled", true)
            .putString("patternCode", "048").apply()
        val activity = Robolectric.buildActivity(
            ActivityPatternVerification::class.java,
            Intent(app, ActivityPatternVerification::class.java).putExtra("isLogin", true)
        ).setup().get()

        // The top row 0-1-2 differs from the stored 048 and is refused; the diagonal then opens
        // MainActivity.
        draw(activity.binding.patternLockView, 0, 1, 2)
        assertEquals(app.getString(R.string.txt_incorrectpattern), activity.binding.txtPatternTitle.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)

        draw(activity.binding.patternLockView, 0, 4, 8)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun fingerprintSetUpWithBiometricsStoresTheFingerprintLock() {
        enableBiometrics()
        val controller = Robolectric.buildActivity(ActivityAppLock_zed::class.java).setup()
        controller.get().findViewById<ViewPager>(R.id.vpPager).currentItem = 2
        idle()
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<FingerprintFragment>().first()
        // With biometrics available, switching on reveals the recovery-answer section, and Save
        // writes the fingerprint lock.
        page.binding.switchFingerprint.isChecked = true
        assertEquals(View.VISIBLE, page.binding.lnrFingerprintInput.visibility)
        page.binding.edtRecoveryAnsFinger.setText("Rex")
        page.binding.btnSave.performClick()

        assertTrue(prefs.getBoolean("isFingerprintEnabled", false))
        assertTrue(prefs.getBoolean("passwordEnabled", false))
        // The default of true makes this fail unless the PIN flag is actually written as false.
        assertFalse(prefs.getBoolean("isPinEnabled", true))
        assertEquals("Rex", prefs.getString("recoveryAnswer", null))
    }

    @Test
    fun fingerprintSetUpWithoutScreenLockIsRefused() {
        // enableBiometrics is not called, so there is no secure keyguard: the switch snaps back
        // off, a toast explains why, and no lock is stored.
        val activity = Robolectric.buildActivity(ActivityAppLock_zed::class.java).setup().get()
        activity.findViewById<ViewPager>(R.id.vpPager).currentItem = 2
        idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<FingerprintFragment>().first()
        page.binding.switchFingerprint.isChecked = true

        assertFalse(page.binding.switchFingerprint.isChecked)
        assertEquals(app.getString(R.string.txt_securitynotenabled), ShadowToast.getTextOfLatestToast())
        // With a default of true, this passes only when passwordEnabled is stored as false.
        assertFalse(prefs.getBoolean("passwordEnabled", true))
    }

    @Test
    fun fingerprintLoginSucceedsThroughBiometricPrompt() {
        enableBiometrics()
        val activity = Robolectric.buildActivity(
            ActivityFingerprintVerification::class.java,
            Intent(app, ActivityFingerprintVerification::class.java).putExtra("isLogin", true)
        ).setup().get()
        // The shadow completes the biometric prompt the activity showed as a successful scan, and
        // idle delivers the callback.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun forgotPinAsksTheQuestionAndTheRightAnswerLetsANewLockBeSet() {
        storePinLock("1234")
        val pinScreen = Robolectric.buildActivity(ActivityPinVerification::class.java).setup().get()
        // On the PIN screen the forgot link is btnChangeQuestion, and its intent is replayed so
        // the question screen gets exactly the extras the app sends.
        pinScreen.binding.btnChangeQuestion.performClick()
        val forgot = shadowOf(pinScreen).nextStartedActivity
        assertEquals(ActivityQuestionVerification::class.java.name, forgot.component?.className)

        val question = Robolectric.buildActivity(ActivityQuestionVerification::class.java, forgot).setup().get()
        assertEquals(app.getString(R.string.txt_nickname),
            question.findViewById<android.widget.TextView>(R.id.txtQuestion).text.toString())
        // Max is refused and nothing starts; Rex, the seeded answer, opens the lock set-up so a
        // new lock can be chosen.
        question.findViewById<android.widget.EditText>(R.id.etAnswer).setText("Max")
        question.findViewById<View>(R.id.btnVerify).performClick()
        assertNull(shadowOf(question).nextStartedActivity)

        question.findViewById<android.widget.EditText>(R.id.etAnswer).setText("Rex")
        question.findViewById<View>(R.id.btnVerify).performClick()
        assertEquals(ActivityAppLock_zed::class.java.name, shadowOf(question).nextStartedActivity.component?.className)
    }

    @Test
    fun keepingTheShownQuestionStoresThatQuestion() {
        // The spinner is never touched, so its first row is what Finish stores.
        val change = Robolectric.buildActivity(ActivityChangeQuestion::class.java).setup().get()
        idle()
        change.findViewById<android.widget.EditText>(R.id.etAnswer).setText("Ann")
        change.findViewById<View>(R.id.btnFinish).performClick()
        assertEquals(app.getString(R.string.txt_nameoffirstparent), prefs.getString("recoveryQuestion", null))
    }

    @Test
    fun changingTheQuestionStoresTheNewOne() {
        storePinLock("1234")
        val question = Robolectric.buildActivity(
            ActivityQuestionVerification::class.java,
            Intent(app, ActivityQuestionVerification::class.java).putExtra("changeQuestion", true)
        ).setup().get()
        question.findViewById<android.widget.EditText>(R.id.etAnswer).setText("Rex")
        question.findViewById<View>(R.id.btnVerify).performClick()
        val next = shadowOf(question).nextStartedActivity
        assertEquals(ActivityChangeQuestion::class.java.name, next.component?.className)

        // The changeQuestion extra sends the right answer to ActivityChangeQuestion instead of the
        // lock set-up.
        val change = Robolectric.buildActivity(ActivityChangeQuestion::class.java, next).setup().get()
        idle()
        val spinner = change.findViewById<android.widget.Spinner>(R.id.spinner)
        // the real Spinner selection (layout, then the listener with the selected row's view)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            // Row 2 is expected to be the school-name question, and the short idleFor lets the
            // posted selection callback run before the property is cleared.
            spinner.setSelection(2)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        } finally {
            // Clearing the property in finally keeps real-spinner selection from carrying into
            // later tests in the same JVM.
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
        change.findViewById<android.widget.EditText>(R.id.etAnswer).setText("Elm Street")
        change.findViewById<View>(R.id.btnFinish).performClick()

        assertEquals(app.getString(R.string.txt_schoolname), prefs.getString("recoveryQuestion", null))
        assertEquals("Elm Street", prefs.getString("recoveryAnswer", null))
    }

    @Test
    fun manageSpaceAsksForTheLockBeforeClearingData() {
        storePinLock("1234")
        val manage = Robolectric.buildActivity(ActivityManageSpace_zed::class.java).setup().get()
        // The first Clear press only asks for the lock, passing isManageSpace, and user data stays
        // in place.
        manage.binding.btnClear.performClick()
        val verify = shadowOf(manage).nextStartedActivity
        assertEquals(ActivityPinVerification::class.java.name, verify.component?.className)
        assertTrue(verify.getBooleanExtra("isManageSpace", false))
        val activityManager = shadowOf(app.getSystemService(ActivityManager::class.java))
        assertFalse(activityManager.isApplicationUserDataCleared)

        val pin = Robolectric.buildActivity(ActivityPinVerification::class.java, verify).setup().get()
        pin.binding.pinView.setText("1234")
        // A correct PIN in manage-space mode sets isVerifiedforClearing, so the second Clear press
        // clears the application data.
        pin.binding.btnContinue.performClick()
        assertTrue(prefs.getBoolean("isVerifiedforClearing", false))

        manage.binding.btnClear.performClick()
        assertTrue(activityManager.isApplicationUserDataCleared)
    }

    /**
     * This is the input type of a numeric password field, which masks the digits.
     */
    private val numberPassword = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD

    /** Opens the app-lock set-up as the app starts it, on the given tab, and returns that tab's page. */
    private inline fun <reified T : Fragment> setUpPage(tab: Int): T {
        val activity = Robolectric.buildActivity(ActivityAppLock_zed::class.java).setup().get()
        activity.findViewById<ViewPager>(R.id.vpPager).currentItem = tab
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    @Test
    fun pinSetUpShowsFinishOnlyOnceThePinIsConfirmed() {
        val page = setUpPage<PinLockSetupFragment>(0)
        assertEquals(numberPassword, page.binding.etPassword.inputType)
        // isShown is true only if the view and all its ancestors are visible, so a button inside a
        // hidden section counts as not shown.
        assertFalse(page.binding.btnFinish.isShown)
        page.binding.etPassword.setText("1234")
        page.binding.btnContinue.performClick()
        // Continue alone moves to the confirm step; Finish appears only after OK confirms a
        // matching PIN, and the entry field is then hidden.
        assertFalse(page.binding.btnFinish.isShown)
        page.binding.etPassword.setText("1234")
        page.binding.btnOK.performClick()
        assertTrue(page.binding.btnFinish.isShown)
        assertFalse(page.binding.etPassword.isShown)
    }

    @Test
    fun patternSetUpOffersConfirmOnlyOnceTheSamePatternIsDrawnTwice() {
        val page = setUpPage<PatternLockSetupFragment>(1)
        assertFalse(page.binding.btnConfirm.isShown)
        assertFalse(page.binding.btnFinish.isShown)
        draw(page.binding.patternLockView, 0, 4, 8)
        // After the first stroke Confirm is shown but stays disabled until the second grid gets
        // the same pattern.
        assertTrue(page.binding.btnConfirm.isShown)
        assertFalse(page.binding.btnConfirm.isEnabled)
        draw(page.binding.patternLockViewConfirm, 0, 4, 8)
        assertTrue(page.binding.btnConfirm.isEnabled)
        page.binding.btnConfirm.performClick()
        assertTrue(page.binding.btnFinish.isShown)
    }

    @Test
    fun fingerprintSaveShowsOnlyOnceTheFingerprintIsAccepted() {
        val page = setUpPage<FingerprintFragment>(2)
        assertFalse(page.binding.btnSave.isShown)
        // The first attempt, without a secure keyguard, is refused and turns the switch off again;
        // once biometrics are enabled, switching on again shows Save.
        page.binding.switchFingerprint.isChecked = true
        assertFalse(page.binding.btnSave.isShown)
        enableBiometrics()
        page.binding.switchFingerprint.isChecked = true
        assertTrue(page.binding.btnSave.isShown)
    }

    @Test
    fun verificationScreensShowTheirForgotLinkAndMaskThePin() {
        storePinLock("1234")
        val pin = Robolectric.buildActivity(ActivityPinVerification::class.java).setup().get()
        val pattern = Robolectric.buildActivity(ActivityPatternVerification::class.java).setup().get()
        val finger = Robolectric.buildActivity(ActivityFingerprintVerification::class.java).setup().get()
        idle()
        val links = listOf(pin.findViewById<android.widget.TextView>(R.id.btnChangeQuestion),
            pattern.findViewById(R.id.txtForgotPassword), finger.findViewById(R.id.txtForgotPassword))
        for (link in links) {
            // width > 0 shows that each link was laid out with room for its text, not merely made
            // visible.
            assertTrue(link.isShown && link.text.startsWith("Forgot") && link.width > 0)
        }
        assertEquals(numberPassword, pin.binding.pinView.inputType)
    }

    @Test
    fun workerNotificationLeadsToThePinScreenWhenAPinIsSet() {
        storePinLock("1234")
        // create() runs the service's onCreate, which posts its foreground notification. The
        // notification's content intent is unwrapped to the Intent it would launch, and the
        // service is destroyed before that Intent is replayed.
        val worker = Robolectric.buildService(WorkerServiceAppBlocking::class.java).create()
        val tap = shadowOf(shadowOf(worker.get()).lastForegroundNotification.contentIntent).savedIntent
        worker.destroy()
        val consent = Robolectric.buildActivity(ActivityUserConsent_zed::class.java, tap).setup().get()
        // With a PIN lock stored, agreeing on the consent screen leads to the PIN screen in login
        // mode.
        consent.binding.btnAgree.performClick()
        val next = shadowOf(consent).nextStartedActivity
        assertEquals(ActivityPinVerification::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("isLogin", false))
    }
}
