/*
 * Runs the main screen of a blocker app around one switch. The switch state is stored as isEnabled
 * in the prefBlocker preferences, and it starts or signals WorkerServiceAppBlocking. Turning it on
 * depends on the accessibility checks in BlockerState and AppUtils; when they fail, a consent
 * dialog leads to system settings, and the companion request flags let onResume complete that
 * round trip. Most buttons pass through FocusSessionRepository.showAd, whose callback resets
 * userActionCounter when allowed and then opens the target screen. Launch counters in two
 * preference files time the rating, ad-free and vendor-guide dialogs, and onCreate ends with a
 * flexible in-app update check.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.evsatix.appblock.websiteblocker.siteblocker.customscreens.ActivityCustomScreens_zed
import com.evsatix.appblock.websiteblocker.siteblocker.focusmode.ActivityFocusMode
import com.evsatix.appblock.websiteblocker.siteblocker.insights.ActivityInsights
import com.evsatix.appblock.websiteblocker.siteblocker.service.MyAccessibilityService_zed
import com.evsatix.appblock.websiteblocker.siteblocker.service.WorkerServiceAppBlocking
import com.evsatix.appblock.websiteblocker.siteblocker.siteblocker.ActivityAdd_zed
import com.evsatix.appblock.websiteblocker.siteblocker.utils.DeviceAdmin_zed
import app.billing.AppUtils
import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.billing.isOnline
import app.binding.MainBinding
import app.blocklist.BlockDataManager
import helpers.BoolPrefs
import ads.FocusSessionRepository
import highlight.HighlightHelper
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Each dialog this activity shows from a layout is kept in a nullable field, so onBackPressed can
 * close one that is showing and onDestroy can dismiss any still open. Every call to a show method
 * replaces the field with a new instance.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Link asking the user to enable accessibility. onResume shows or hides it from the current
     * accessibility status, and a click opens the consent dialog.
     */
    var accessibilityText: TextView? = null
    /**
     * The flags live in the companion so they outlive this instance, including the restart that
     * onResume performs through a new MainActivity. Each flag is set just before a settings screen
     * is opened and cleared by the first onResume that sees it.
     */
    companion object {
        var accessibilityRequested = false
        var usageAccessRequested = false
    }
    var noAdsIcon: ImageView? = null
    var statusText: TextView? = null
    var enableSwitch: SwitchCompat? = null
    var menuIcon: ImageView? = null
    /**
     * The "rating" preference file: rateUsClicked stops the rating prompts, firstTimeRateUs counts
     * launches for them, and adFreeDialog counts launches for the ad-free dialog.
     */
    private var ratingPrefs: SharedPreferences? = null
    var miuiDialog: AlertDialog? = null
    private var ratingDialog: AlertDialog? = null
    var feedbackDialog: android.app.AlertDialog? = null
    var repairDialog: android.app.AlertDialog? = null
    var usageDialog: AlertDialog? = null
    var noAdsDialog: AlertDialog? = null
    var guideDialog: Dialog? = null
    /**
     * The "prefBlocker" preference file. isEnabled is the persisted switch state, which
     * startBlockerService also requires; the other keys hold guide counters, the guide-opened
     * flag, the device admin flag and the first-permission flag. It is assigned in onCreate before
     * any method here reads it.
     */
    lateinit var prefBlocker: SharedPreferences
    /**
     * Set to 1 in onCreate and back to 0 in onDestroy.
     */
    var lifecycleState: Int = 0
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult, so any result other than
     * RESULT_OK from the update flow can be logged.
     */
    private val updateRequestCode = 11
    /**
     * Created only in checkForAppUpdate, which only onCreate calls. onStop unregisters the
     * listener and sets this to null, so after the activity has been stopped, install updates are
     * not received and onInstallClick's completeUpdate does nothing until a new instance runs
     * onCreate.
     */
    private var appUpdateManager: AppUpdateManager? = null
    var installDialog: Dialog? = null
    var consentDialog: AlertDialog? = null
    /**
     * Used only by startBlockerService to load the app block list.
     */
    private lateinit var viewModel: BlockDataManager
    var devicePolicyManager: DevicePolicyManager? = null
    /**
     * The purchase flags premiumPurchase and lifeTimePurchase decide the ad and no-ads icon
     * visibility. userActionCounter is reset to 0 by every *Allowed callback whose allowed
     * argument is true.
     */
    var appSettings: PurchasePrefs? = null
    private lateinit var binding: MainBinding

    /**
     * Receives install-state updates while registered, from checkForAppUpdate until onStop or
     * onDestroy. A finished download opens the install bottom sheet, a finished install
     * unregisters this listener from the manager, and any other status is only logged.
     */
    private val installListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            when (state.installStatus()) {
                InstallStatus.DOWNLOADED -> showInstallDialog()
                InstallStatus.INSTALLED -> appUpdateManager?.unregisterListener(this)
                else -> Log.d("inAppUpdate", "InstallStateUpdatedListener: state: ${state.installStatus()}")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the stored app language first, before the layout is inflated below.
        BlockerState.applyAppLanguage(this)
        try {
            // A failure to lock portrait is only printed, so startup continues in whatever
            // orientation applies.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The binding supplies the root view and the included ad container. The remaining views
        // are found with findViewById on the same tree once setContentView has attached it.
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read once per activity instance and captured by the switch listener, so a status change
        // made while this instance lives is not seen by the switch until onResume re-attaches
        // it; onResume and onAddClick re-read it.
        val mode =
            AppUtils.getAccessibilityStatus(this, MyAccessibilityService_zed::class.java)

        viewModel = BlockDataManager(this)
        lifecycleState = 1

        // Must run before the prefBlocker block below, which writes enableSwitch and statusText;
        // their null-safe calls would skip the initial state if this ran later. The menuIcon!!
        // call further down would also throw.
        bindViews()
        appSettings = PurchasePrefs(this)
        devicePolicyManager = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        noAdsIcon = findViewById(R.id.img_noAds)
        accessibilityText = findViewById(R.id.txtEnableAccessibility)
        accessibilityText?.setOnClickListener { v -> onEnableAccessibilityClick(v) }
        // Only premiumPurchase is checked here. onResume recomputes the icon with lifeTimePurchase
        // as well, and because it runs after onCreate, its rule decides what the user ends up
        // seeing.
        if (appSettings?.premiumPurchase == 1) {
            noAdsIcon?.visibility = View.GONE
        } else {
            noAdsIcon?.visibility = View.VISIBLE
        }
        // The highlight view is shown only when the device is online and premiumPurchase is not 1;
        // otherwise the ad container is removed from the layout with GONE.
        if (isOnline(this) && appSettings?.premiumPurchase != 1) {
            HighlightHelper(this@MainActivity).show(binding.includedAds.adContainer, true)
        } else {
            binding.includedAds.adContainer.visibility = View.GONE
        }
        noAdsIcon?.setOnClickListener { v -> onNoAdsClick(v) }
        ratingPrefs = getSharedPreferences("rating", MODE_PRIVATE)
        prefBlocker = getSharedPreferences("prefBlocker", MODE_PRIVATE)
        // The stored state is applied before the switch listener is attached, so setting isChecked
        // here runs no onEnableSwitchChanged, shows no toast and writes nothing back.
        if (prefBlocker.getBoolean("isEnabled", false)) {
            enableSwitch?.isChecked = true
            statusText?.text = getString(R.string.txt_activated)
            statusText?.setTextColor(resources.getColor(R.color.green))
            findViewById<TextView>(R.id.txtEnable).text = getString(R.string.txt_enable)
            // Starts the service only if it is enabled, the app block list is not empty and the
            // service is not already running, so calling this on every launch never starts a
            // second copy.
            startBlockerService()
        } else {
            enableSwitch?.isChecked = false
            statusText?.text = getString(R.string.txt_deactivated)
            statusText?.setTextColor(resources.getColor(R.color.red))
            findViewById<TextView>(R.id.txtEnable).text = getString(R.string.txt_disable)

            // The stop request is sent only when the service is found running.
            stopBlockerService()
        }
        // The lambda captures the mode read above. setSwitchSilently later replaces the listener
        // with one built from a newer status.
        enableSwitch?.setOnCheckedChangeListener { buttonView, isChecked -> onEnableSwitchChanged(mode, buttonView, isChecked) }
        findViewById<LinearLayout>(R.id.btnAdd).setOnClickListener { v -> onAddClick(v) }
        findViewById<LinearLayout>(R.id.btnFocusMode).setOnClickListener { v -> onFocusModeClick(v) }
        // In each check below, the manufacturer string is compared case-insensitively against
        // fixed names.
        val manufacturer = Build.MANUFACTURER
        // For the listed manufacturers, counterGuideAutoStart goes up by one per launch while it
        // is below 7, so it stops at 7. This class does not read it for anything else.
        if (("xiaomi".equals(
                manufacturer,
                ignoreCase = true
            ) || "poco".equals(
                manufacturer,
                ignoreCase = true
            ) || "oppo".equals(
                manufacturer,
                ignoreCase = true
            ) || "vivo".equals(
                manufacturer,
                ignoreCase = true
            ) || "letv".equals(
                manufacturer,
                ignoreCase = true
            ) || "honor".equals(
                manufacturer,
                ignoreCase = true
            ) || "asus".equals(
                manufacturer,
                ignoreCase = true
            ) || "nokia".equals(
                manufacturer,
                ignoreCase = true
            ) || "huawei".equals(manufacturer, ignoreCase = true))
            && prefBlocker.getInt("counterGuideAutoStart", 0) < 7
        ) {
            val counterGuideAutoStart = prefBlocker.getInt("counterGuideAutoStart", 0) + 1
            prefBlocker.edit().putInt("counterGuideAutoStart", counterGuideAutoStart).apply()
        }
        findViewById<LinearLayout>(R.id.btnSchedule).setOnClickListener { v -> onScheduleClick(v) }
        findViewById<LinearLayout>(R.id.btnHistory).setOnClickListener { v -> onHistoryClick(v) }
        findViewById<LinearLayout>(R.id.btnSettings).setOnClickListener { v -> onSettingsClick(v) }
        findViewById<LinearLayout>(R.id.btnCustomScreens).setOnClickListener { v -> onCustomScreensClick(v) }
        findViewById<LinearLayout>(R.id.btnInsights).setOnClickListener { v -> onInsightsClick(v) }
        findViewById<LinearLayout>(R.id.btnTroubleshoot).setOnClickListener { v -> onTroubleshootClick(v) }
        menuIcon!!.setOnClickListener { v -> onMenuClick(v) }
        // The guide link is tested before counterGuideMIUI is incremented further down. On the two
        // matching manufacturer strings it therefore shows on the first seven launches (counter 0
        // to 6 at check time) and is hidden from then on.
        if (("Xiaomi".equals(
                manufacturer,
                ignoreCase = true
            ) || "Poco".equals(
                manufacturer,
                ignoreCase = true
            )) && prefBlocker.getInt("counterGuideMIUI", 0) < 7
        ) {
            findViewById<TextView>(R.id.txtEnableXiaomiGuide).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.txtEnableXiaomiGuide).setOnClickListener { v ->
                onXiaomiGuideClick(
                    v
                )
            }
        } else {
            findViewById<TextView>(R.id.txtEnableXiaomiGuide).setVisibility(View.GONE)
        }
        if ("Xiaomi".equals(manufacturer, ignoreCase = true) || "Poco".equals(
                manufacturer,
                ignoreCase = true
            )
        ) {
            // Until openMiuiPermissionEditor sets isGuideOpenedMIUI, the settings dialog opens by
            // itself when the counter, read before incrementing, is a multiple of 3. Counter
            // values 0, 3 and 6 mean the first, fourth and seventh launch.
            if (!prefBlocker.getBoolean("isGuideOpenedMIUI", false)) {
                if ((prefBlocker.getInt("counterGuideMIUI", 0) % 3 == 0)) {
                    showMiuiSettingsDialog()
                }
            }
            // Unlike the auto-start counter, this one has no cap and counts every launch on these
            // devices.
            val counterGuideMIUI = prefBlocker.getInt("counterGuideMIUI", 0) + 1
            prefBlocker.edit().putInt("counterGuideMIUI", counterGuideMIUI).apply()
        }
        // firstTimeRateUs counts launches until rateUsClicked is set. It is incremented before the
        // check below, so the first launch stores 1.
        if (!ratingPrefs!!.getBoolean("rateUsClicked", false)) {
            val counter = ratingPrefs!!.getInt("firstTimeRateUs", 0) + 1
            ratingPrefs!!.edit().putInt("firstTimeRateUs", counter).apply()
        }
        if (!ratingPrefs!!.getBoolean("rateUsClicked", false)) {
            // With the count starting at 1, the prompt appears on launches 6, 12, 18 and so on. A
            // back-press bump from 3 to 4 in onBackPressed brings this prompt one launch earlier.
            if (ratingPrefs!!.getInt("firstTimeRateUs", 0) % 6 == 0) {
                showRatingDialog()
            }
        }
        // Runs only when both purchase flags are 0. The counter is written with apply and read
        // back at once; apply updates the in-memory preferences immediately, so the read sees the
        // new value. For example, a stored 7 becomes 8, and 8 % 8 == 0 shows the dialog; it
        // appears on the 8th, 16th and later counted launches.
        if (appSettings?.premiumPurchase == 0 && appSettings?.lifeTimePurchase == 0) {
            val prefadd = ratingPrefs!!.getInt("adFreeDialog", 0)
            Log.d("adFreeTest", "counter : $prefadd")
            prefadd.let { ratingPrefs!!.edit().putInt("adFreeDialog", it + 1).apply() }
            val counterAdFree = ratingPrefs!!.getInt("adFreeDialog", 0)
            if (counterAdFree % 8 == 0) {
                showNoAdsDialog(this)
            }
        }
        // Runs last in onCreate and is the only place the update manager is created.
        checkForAppUpdate()
    }

    private fun onEnableAccessibilityClick(view: View?) {
        showConsentDialog(this)
    }

    private fun onNoAdsClick(view: View?) {
        // A missing purchase screen is printed and ignored, leaving the user on this screen.
        try {
            startActivity(Intent(this@MainActivity, ActivityPurchase::class.java))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun onSettingsClick(view: View?) {
        // A set activityProcessOngoing makes onResume restart this activity. Clearing it before
        // leaving for settings means that coming back keeps the current instance.
        BlockerState.activityProcessOngoing = false
        // showAd calls back with allowed. The handlers here open their screen either way and reset
        // userActionCounter only when allowed is true. The other ad-gated buttons follow the same
        // pattern.
        FocusSessionRepository.getInstance()
            .showAd(this@MainActivity) { allowed -> onSettingsAllowed(allowed) }
    }

    private fun onInsightsClick(view: View?) {
        // Insights needs usage stats access. Without it the usage dialog is shown, and neither the
        // ad nor the screen is started.
        if (!BlockerState.hasUsageStatsPermission(this)) {
            showUsageAccessDialog()
        } else {
            FocusSessionRepository.getInstance()
                .showAd(this@MainActivity) { allowed -> onInsightsAllowed(allowed) }
        }
    }

    private fun onInstallClick(view: View?) {
        installDialog?.dismiss()
        // Asks the update manager to install the downloaded flexible update. After onStop the
        // manager is null and this call does nothing.
        appUpdateManager?.completeUpdate()
    }

    private fun onInstallDismissClick(view: View?) {
        installDialog?.dismiss()
    }

    private fun onUsageAccessClick(view: View?) {
        usageDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        try {
            // Set before leaving for settings, so the next onResume checks the permission once
            // and, if it is granted, opens Insights directly.
            usageAccessRequested = true
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            startActivity(Intent(this@MainActivity, ActivityTransparentZed::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onHistoryClick(view: View?) {
        // History goes through the ad only once ActivityHistory.totalCount reaches 2. Below that
        // it opens directly, without touching userActionCounter.
        if (ActivityHistory.totalCount >= 2) {
            FocusSessionRepository.getInstance().showAd(this@MainActivity) { allowed ->
                onHistoryAllowed(allowed)
            }
        } else {
            startActivity(Intent(this@MainActivity, ActivityHistory::class.java))
        }
    }

    private fun onGuideOpenAccessibilityClick(view: View?) {
        guideDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // onResume reads this flag to turn blocking on if the service is enabled when the user
        // returns.
        accessibilityRequested = true
        val accessibilityIntent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        accessibilityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        accessibilityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(accessibilityIntent)
    }

    private fun onGuideCancelClick(view: View?) {
        guideDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun onNoThanksClick(view: View?) {
        // Setting rateUsClicked stops both the launch-counted rating prompt and the back-button
        // one.
        BoolPrefs.putBoolean(ratingPrefs,"rateUsClicked",true)
        ratingDialog?.dismiss()
    }

    private fun onMenuClick(view: View?) {
        startActivity(Intent(this@MainActivity, ActivityMenuZed::class.java))
    }

    private fun onCustomScreensClick(view: View?) {
        FocusSessionRepository.getInstance()
            .showAd(this@MainActivity) { allowed -> onCustomScreensAllowed(allowed) }
    }

    private fun onXiaomiGuideClick(view: View?) {
        showMiuiSettingsDialog()
    }

    private fun onMiuiEnableClick(view: View?) {
        openMiuiPermissionEditor()
    }

    private fun onConsentAccessibilityClick(context: Context, view: View?) {
        consentDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        // For this one manufacturer string, the bottom-sheet guide is shown first and its open
        // button leads on to settings. All other manufacturers go straight to accessibility
        // settings.
        if ("Samsung".equals(Build.MANUFACTURER,ignoreCase = true)){
            showGuideDialog()
        }else{
            // The flag is set before leaving, so onResume can enable blocking on return.
            accessibilityRequested = true
            val accessibilityIntent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            accessibilityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            accessibilityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(accessibilityIntent)
        }
    }

    private fun onConsentNotNowClick(view: View?) {
        consentDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun onNoAdsDisableClick(view: View?) {
        try {
            noAdsDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            startActivity(Intent(this@MainActivity, ActivityPurchase::class.java))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun onNoAdsCloseClick(view: View?) {
        noAdsDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun onUninstallDialogClick(dialog: DialogInterface, which: Int) {

        // Yes first clears the device admin when isAdminEnabled is stored, because Android will
        // not uninstall an app that is an active device administrator. It then opens the system
        // uninstall screen for this package. No only closes the dialog.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                dialog.dismiss()
                if (prefBlocker.getBoolean("isAdminEnabled", false)) {
                    // The stored flag is cleared before removeActiveAdmin is called.
                    prefBlocker.edit().putBoolean("isAdminEnabled", false).apply()
                    val compName = ComponentName(
                        this@MainActivity,
                        DeviceAdmin_zed::class.java
                    )
                    devicePolicyManager?.removeActiveAdmin(compName)
                }
                try {
                    val packageURI = Uri.parse("package:$packageName")
                    startActivity(Intent(Intent.ACTION_DELETE, packageURI))
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }

            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only non-OK results of the update flow are logged; no retry is made.
        if (requestCode == updateRequestCode && resultCode != RESULT_OK) {
            Log.d("inAppUpdate", "onActivityResult: app download failed")
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("leaveTest", "onResume")

        val bs = BlockerState
        // When activityProcessOngoing is set, this instance is replaced by a fresh MainActivity
        // with no transition, so onCreate rebuilds all state. The rest of onResume still runs on
        // this finishing instance.
        if (bs.activityProcessOngoing) {
            bs.activityProcessOngoing = false
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(0, 0)
            finish()
        }
        // The flag is consumed once and cleared before the check, so a later resume does not
        // reopen Insights.
        if (usageAccessRequested) {
            usageAccessRequested = false
            val hasPermission = bs.hasUsageStatsPermission(this)
            if (hasPermission) {
                startActivity(Intent(this@MainActivity, ActivityInsights::class.java))
            }
        }
        // The status is read fresh here instead of using the value from onCreate. Blocking turns
        // on only if the service is enabled and the status is 0; otherwise nothing changes and the
        // switch stays as it was.
        if (accessibilityRequested) {
            val mod =
                AppUtils.getAccessibilityStatus(this, MyAccessibilityService_zed::class.java)
            accessibilityRequested = false
            val isAccessibilityEnabled = bs.isAccessibilityServiceEnabled(
                this
            )
            if (isAccessibilityEnabled && mod == 0) {
                prefBlocker.edit().putBoolean("isFirstTimeAccessibilityPermitted", true).apply()
                prefBlocker.edit().putBoolean("isEnabled", true).apply()
                // Done silently so the listener does not run its own enable branch and show a
                // second toast. Passing mod also makes the re-attached listener use this newer
                // status.
                setSwitchSilently(true, mod)
                Toast.makeText(this@MainActivity, "Blocker Enabled", Toast.LENGTH_SHORT).show()
                statusText?.text = getString(R.string.txt_activated)
                findViewById<TextView>(R.id.txtEnable).text = getString(R.string.txt_enable)
                statusText?.setTextColor(resources.getColor(R.color.green))
                startBlockerService()
            }
        }
        // Mirrors the switch rule. On the two matching manufacturer strings the link hides as soon
        // as the service is enabled; elsewhere the status must also be 0. For example, an enabled
        // service with status 1 on another manufacturer keeps the link visible.
        if (accessibilityText != null) {
            val manufacturer = Build.MANUFACTURER
            if ("Xiaomi".equals(
                    manufacturer,
                    ignoreCase = true
                ) || "Poco".equals(
                    manufacturer,
                    ignoreCase = true
                )
            ) {
                accessibilityText!!.visibility =
                    if (bs.isAccessibilityServiceEnabled(
                            this
                        )
                    ) View.GONE
                    else View.VISIBLE
            } else {
                val modeR =
                    AppUtils.getAccessibilityStatus(
                        this,
                        MyAccessibilityService_zed::class.java
                    )
                accessibilityText!!.visibility =
                    if (bs.isAccessibilityServiceEnabled(
                            this
                        ) && modeR == 0
                    ) View.GONE
                    else View.VISIBLE

            }

        }

        // Hidden only when lifeTimePurchase is 1; premiumPurchase 1 alone leaves it visible.
        // Because this runs after onCreate, it overrides the premium-only rule set there.
        if ((appSettings?.premiumPurchase == 1 || appSettings?.lifeTimePurchase == 1)) {
            noAdsIcon?.visibility = if (appSettings?.lifeTimePurchase == 1) View.GONE else View.VISIBLE
        } else {
            noAdsIcon?.visibility = View.VISIBLE
        }
    }

    private fun onConsentCloseClick(view: View?) {
        consentDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun onRepairCloseClick(view: View?) {
        repairDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun onFocusModeClick(view: View?) {
        FocusSessionRepository.getInstance()
            .showAd(this@MainActivity) { allowed -> onFocusModeAllowed(allowed) }
    }

    private fun onScheduleClick(view: View?) {
        FocusSessionRepository.getInstance()
            .showAd(this@MainActivity) { allowed -> onScheduleAllowed(allowed) }
    }

    private fun onMiuiDialogCloseClick(view: View?) {
        miuiDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun onRepairEnableClick(view: View?) {
        repairDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        try {
            val accessibilityIntent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            accessibilityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            accessibilityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(accessibilityIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onUsageDialogCloseClick(view: View?) {
        usageDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * mode is the status captured when the listener was attached. Turning on needs the service
     * enabled and either a matching manufacturer string or mode 0. For example, an enabled service
     * with mode 1 on another manufacturer reverts the switch and opens the consent dialog.
     */
    private fun onEnableSwitchChanged(mode: Int, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            val manufacturer = Build.MANUFACTURER
            val isDeviceXiaomi = "Xiaomi".equals(
                manufacturer,
                ignoreCase = true
            ) || "Poco".equals(
                manufacturer,
                ignoreCase = true
            )
            val bs = BlockerState
            if (bs.isAccessibilityServiceEnabled(
                    this
                ) && (isDeviceXiaomi || mode == 0)
            ) {
                // When the stored state is already on, the enable steps are skipped, avoiding a
                // second toast and service start.
                if (prefBlocker.getBoolean("isEnabled", false)) {
                    return
                }
                prefBlocker.edit().putBoolean("isEnabled", true).apply()
                Toast.makeText(this@MainActivity, "Blocker Enabled", Toast.LENGTH_SHORT).show()
                statusText?.text = getString(R.string.txt_activated)
                findViewById<TextView>(R.id.txtEnable).text = getString(R.string.txt_enable)
                statusText?.setTextColor(resources.getColor(R.color.green))
                startBlockerService()
            } else {
                // Reverted without running the listener, which would otherwise take the off
                // branch, write false, show a toast and stop the service.
                setSwitchSilently(false, mode)
                showConsentDialog(this@MainActivity)
            }
        } else {
            // Turning off needs no checks: the state is stored as false, and a stop request goes
            // to the service if it is running.
            prefBlocker.edit().putBoolean("isEnabled", false).apply()
            Toast.makeText(this@MainActivity, "Blocker Disabled", Toast.LENGTH_SHORT).show()
            statusText?.text = getString(R.string.txt_deactivated)
            findViewById<TextView>(R.id.txtEnable).text = getString(R.string.txt_disable)
            statusText?.setTextColor(resources.getColor(R.color.red))
            stopBlockerService()
        }
    }

    /**
     * Reads the status fresh. On the two matching manufacturer strings, only the service check
     * decides. Elsewhere, consent is shown only when the service is off and the status is
     * non-zero, so an off service with status 0 still goes on to the ad and the add screen.
     */
    private fun onAddClick(view: View?) {
        val manufacturer = Build.MANUFACTURER
        if ("Xiaomi".equals(manufacturer, ignoreCase = true) || "Poco".equals(
                manufacturer,
                ignoreCase = true
            )
        ) {
            if (!BlockerState.isAccessibilityServiceEnabled(
                    this
                )
            ) {
                showConsentDialog(this@MainActivity)
            } else {
                FocusSessionRepository.getInstance()
                    .showAd(this@MainActivity) { allowed -> onAddAllowedXiaomi(allowed) }
            }
        } else if (!BlockerState.isAccessibilityServiceEnabled(this) && AppUtils.getAccessibilityStatus(
                this,
                MyAccessibilityService_zed::class.java
            ) != 0
        ) {
            showConsentDialog(this@MainActivity)
        } else {
            FocusSessionRepository.getInstance().showAd(this@MainActivity) { allowed -> onAddAllowed(allowed) }
        }
    }

    /**
     * Same body as onAddAllowed; both open the add screen whether or not the ad allowed it.
     */
    private fun onAddAllowedXiaomi(allowed: Boolean) {
        if (allowed) {
            appSettings?.userActionCounter = 0
        }
        startActivity(Intent(this@MainActivity, ActivityAdd_zed::class.java))
    }

    private fun onAddAllowed(allowed: Boolean) {
        if (allowed) {
            appSettings?.userActionCounter = 0
        }
        startActivity(Intent(this@MainActivity, ActivityAdd_zed::class.java))
    }

    override fun onBackPressed() {
        // Back first closes the first showing dialog in this fixed order and stops there, so each
        // press closes at most one dialog.
        ratingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                return
            }
        }
        miuiDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                return
            }
        }
        repairDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                return
            }
        }
        noAdsDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                return
            }
        }
        feedbackDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                return
            }
        }
        usageDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                return
            }
        }
        consentDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                return
            }
        }
        installDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                return
            }
        }

        // A one-time rating prompt from the back button. With firstTimeRateUs exactly 3 and no
        // rateUsClicked, the count is bumped to 4 so a later press cannot trigger it again, and
        // the exit dialog is skipped.
        ratingPrefs?.let {
            if (!it.getBoolean("rateUsClicked", false)) {
                if (it.getInt("firstTimeRateUs", 0) == 3) {
                    it.edit().putInt("firstTimeRateUs", it.getInt("firstTimeRateUs", 0) + 1).apply()
                    showRatingDialog()
                    return
                }
            }
        }

        // Yes calls finishAffinity, finishing this activity and those below it in the task that
        // share its affinity. No only lets the dialog close.
        val dialogClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> finishAffinity()
                DialogInterface.BUTTON_NEGATIVE -> {
                    // No button clicked
                }
            }
        }

        AlertDialog.Builder(this, R.style.RoundedAlertDialog)
            .setMessage(R.string.txt_suretoexit)
            .setTitle(R.string.txt_exitapp)
            .setIcon(R.drawable.ic_icon_alert)
            .setPositiveButton(R.string.txt_yes, dialogClickListener)
            .setNegativeButton(R.string.txt_no, dialogClickListener)
            .show()
    }

    /**
     * All three conditions must hold: isEnabled stored as true, a non-null and non-empty app block
     * list from the data manager, and the service not already running.
     */
    private fun startBlockerService() {
        if (prefBlocker.getBoolean("isEnabled", false)) {
            val blockedList = viewModel.loadBlockList(this, "app", 1)
            if (!blockedList.isNullOrEmpty()) {
                if (!BlockerState.isServiceRunning(
                        WorkerServiceAppBlocking::class.java,
                        this
                    )
                ) {
                    val intent = Intent(this, WorkerServiceAppBlocking::class.java)
                    // From API 26, a service started from here is started with
                    // startForegroundService, which obliges the service to call startForeground
                    // itself. Older versions use startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intent)
                    } else {
                        startService(intent)
                    }
                }
            }
        }
    }

    /**
     * Instead of calling stopService, this sends the running service an intent with the boolean
     * extra stop set to true, through the same start call used to start it. It is sent only when
     * the service is found running, so nothing is started just to be stopped.
     */
    private fun stopBlockerService() {
        val blocker = BlockerState
        val isWorkerServiceAppBlockingRunning =
            blocker.isServiceRunning(WorkerServiceAppBlocking::class.java, this)
        if (isWorkerServiceAppBlockingRunning) {
            val intent = Intent(this, WorkerServiceAppBlocking::class.java)
            intent.putExtra("stop", true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    override fun onDestroy() {
        // Frees Glide's in-memory image cache.
        Glide.get(this).clearMemory()
        devicePolicyManager = null
        // Dismissing dialogs that are still showing before the activity goes away keeps their
        // windows from leaking.
        ratingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        miuiDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        repairDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        noAdsDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        feedbackDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        usageDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        consentDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        installDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        lifecycleState = 0
        // The manager may already be null after onStop, in which case this does nothing.
        appUpdateManager?.unregisterListener(installListener)
        guideDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // The manager is unregistered and dropped on every stop. Only onCreate creates a new one,
        // so an instance that is stopped and resumed neither listens for install state nor can
        // complete an update.
        appUpdateManager?.let {
            it.unregisterListener(installListener)
            appUpdateManager = null
        }

    }

    private fun onTroubleshootClick(view: View?) {
        FocusSessionRepository.getInstance()
            .showAd(this@MainActivity) { allowed -> onTroubleshootAllowed(allowed) }
    }

    private fun onCustomScreensAllowed(allowed: Boolean) {
        if (allowed) {
            appSettings?.userActionCounter = 0
        }
        startActivity(Intent(this@MainActivity, ActivityCustomScreens_zed::class.java))
    }

    private fun onTroubleshootAllowed(allowed: Boolean) {
        if (allowed) {
            appSettings?.userActionCounter = 0
        }
        startActivity(Intent(this@MainActivity, ActivityTroubleshoot::class.java))
    }

    private fun updateRatingLabel(statusLabel: TextView, rating: Float) {
            // The threshold of 4 is inclusive: 4.0 shows Rate Us and 3.5 shows Feedback. The text
            // is hard-coded, not taken from resources.
            if (rating >= 4) {
                statusLabel.text = "Rate Us"
            }
            else {
                statusLabel.text = "Feedback"
            }
    }

    private fun onHistoryAllowed(allowed: Boolean) {
        if (allowed) {
            appSettings?.userActionCounter = 0
        }
        startActivity(Intent(this, ActivityHistory::class.java))
    }

    private fun onInsightsAllowed(allowed: Boolean) {
        if (allowed) {
            appSettings?.userActionCounter = 0
        }
        startActivity(Intent(this@MainActivity, ActivityInsights::class.java))
    }

    private fun onSettingsAllowed(allowed: Boolean) {
        if (allowed) {
            appSettings?.userActionCounter = 0
        }
        startActivity(Intent(this@MainActivity, ActivitySettings_zed::class.java))
    }

    private fun onFocusModeAllowed(allowed: Boolean) {
        if (allowed) {
            appSettings?.userActionCounter = 0
        }
        startActivity(Intent(this@MainActivity, ActivityFocusMode::class.java))
    }

    private fun onScheduleAllowed(allowed: Boolean) {
        if (allowed) {
            appSettings?.userActionCounter = 0
        }
        startActivity(Intent(this@MainActivity, ActivitySchedule_zed::class.java))
    }

    private fun onRateSendClick(tvSendBtn: TextView, ratingBar: MaterialRatingBar) {
        // The click is recorded first, so rating prompts stop whichever branch follows.
        ratingPrefs!!.edit().putBoolean("rateUsClicked", true).apply()

        if (!tvSendBtn.text.toString().equals("no thanks", ignoreCase = true)) {
            // Four stars or more opens the store page for this package; lower ratings open the
            // feedback form. The bar starts at 4, so a tap without changing it goes to the store.
            if (ratingBar.getRating() >= 4) {
                try {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(goToMarket)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showFeedbackDialog(this@MainActivity)
            }
        }
    }

    /**
     * Detaches the listener, sets the state and re-attaches it with the given mode, so a change
     * made in code never runs onEnableSwitchChanged.
     */
    private fun setSwitchSilently(checked: Boolean, mode: Int) {
        enableSwitch?.setOnCheckedChangeListener(null)
        enableSwitch?.isChecked = checked
        enableSwitch?.setOnCheckedChangeListener { buttonView, isChecked -> onEnableSwitchChanged(mode, buttonView, isChecked) }
    }

    private fun bindViews() {
        // Binds the three views used by the switch block in onCreate.
        menuIcon = findViewById(R.id.img_menu)
        statusText = findViewById(R.id.txtTap)
        enableSwitch = findViewById(R.id.switch_enable)
    }

    @SuppressLint("SetTextI18n")
    private fun showRatingDialog() {
        try {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.dialog_rating, null)
            try {
                val builder = AlertDialog.Builder(this)
                // Not cancelable, so back and outside taps do not close it; the no-thanks icon
                // dismisses it.
                builder.setCancelable(false)
                builder.setView(view)
                try {
                    ratingDialog = builder.create()
                    ratingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val tvSendBtn = view.findViewById<TextView>(R.id.rateUsAllow)
                    val tvNoSendBtn = view.findViewById<ImageView>(R.id.noThanks)
                    val ratingBar = view.findViewById<MaterialRatingBar>(R.id.rateStars)
                    // The rating is preset before the rating listener is attached, so the label
                    // keeps its layout text until the user changes the stars.
                    ratingBar.setRating(4f)

                    tvNoSendBtn.setOnClickListener { v -> onNoThanksClick(v) }
                    ratingBar.setOnRatingChangeListener { _, rating -> updateRatingLabel(tvSendBtn,rating) }
                    tvSendBtn.setOnClickListener { v -> onRateSendClick(tvSendBtn, ratingBar) }

                    ratingDialog?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("QueryPermissionsNeeded", "SetTextI18n")
    private fun showFeedbackDialog(context: Context) {
        try {
            // A new builder and dialog are made on each call, replacing feedbackDialog. The dialog
            // gets a 20-pixel transparent inset around its content and is then shown. Any
            // exception anywhere in this method is swallowed without logging.
            val feedbackBuilder = android.app.AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.dialog_feedback, null)
            feedbackBuilder.setView(view)
            val dismiss: ImageView = view.findViewById(R.id.dismiss)
            val etName = view.findViewById<EditText>(R.id.etName)
            val etOpinion = view.findViewById<EditText>(R.id.etMessage)

            val btnSend: TextView = view.findViewById(R.id.btnSend)
            try {
                dismiss.setOnClickListener { v -> onFeedbackDismissClick(v) }
                btnSend.setOnClickListener { v -> onFeedbackSendClick(etName, context, etOpinion, v) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                feedbackDialog = feedbackBuilder.create()
                if (feedbackDialog!!.window != null) {
                    val back = ColorDrawable(Color.TRANSPARENT)
                    val inset = InsetDrawable(back, 20)
                    feedbackDialog!!.window!!.setBackgroundDrawable(inset)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (feedbackDialog != null && feedbackDialog!!.isShowing) {
                feedbackDialog!!.dismiss()
            } else {
                feedbackDialog?.show()
            }
        } catch (ignored: Exception) {
        }
    }

    private fun onFeedbackDismissClick(view: View?) {
        feedbackDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun onFeedbackSendClick(
        etName: EditText,
        context: Context,
        etOpinion: EditText,
        view: View?
    ) {
        // The name is checked before the message, so with both empty only the name toast appears.
        // The dialog closes only when both fields are filled.
        if (etName.text.toString().isNotEmpty()) {
            if (etOpinion.text.toString().isNotEmpty()) {
                feedbackDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                try {
                    val subject = "Block Websites Feedback from ${etName.text}"
                    // Along with the user's message, the body carries the device name, API level
                    // and network country from AppUtils.
                    val body =
                        "App Version : 31 \n Brand : ${AppUtils.getDeviceName()} \n Android API : ${Build.VERSION.SDK_INT} \n Country : ${
                            AppUtils.getNetworkCountry(
                                this@MainActivity
                            )
                        } \n ${etOpinion.text} \n"

                    // Subject and body are percent-encoded with Uri.encode so that spaces, line
                    // breaks and ampersands survive in the mailto query. ACTION_SENDTO with a
                    // mailto URI targets email apps.
                    val uriText = ("mailto:feedback@mail.example" +
                            "?&subject=" + Uri.encode(subject) +
                            "&body=" + Uri.encode(body))

                    val uri = Uri.parse(uriText)

                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    // If no app handles the intent, the exception is printed and nothing is shown
                    // to the user.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Toast.makeText(context, "Provide your valuable feedback", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "Provide your name", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showNoAdsDialog(context: Context) {
        try {
            val inflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            if (inflater != null) {
                val view = inflater.inflate(R.layout.layout_no_ads, null)
                val builder = AlertDialog.Builder(context)
                // Not cancelable; it closes through its exit icon or on the way to the purchase
                // screen.
                builder.setCancelable(false)
                try {
                    builder.setView(view)
                    noAdsDialog = builder.create()
                    noAdsDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val exit = view.findViewById<ImageView>(R.id.dialog_exit)
                    val btnDisable = view.findViewById<Button>(R.id.btnDisable)
                    btnDisable.setOnClickListener { v -> onNoAdsDisableClick(v) }
                    exit.setOnClickListener { v -> onNoAdsCloseClick(v) }
                    noAdsDialog?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showUninstallDialog() {
        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            onUninstallDialogClick(dialog, which)
        }

        // The positive and negative buttons share one listener, which switches on which.
        AlertDialog.Builder(this@MainActivity)
            .setMessage(getString(R.string.txt_disable_uninstall_desc))
            .setTitle(getString(R.string.txt_disable_uninstall))
            .setIcon(R.drawable.ic_icon_warning)
            .setPositiveButton(getString(R.string.txt_yes), dialogClickListener)
            .setNegativeButton(getString(R.string.txt_no), dialogClickListener)
            .show()
    }

    fun showRepairDialog() {
        val builder = android.app.AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.dialog_repair, null)
        builder.setView(dialogView)

        val btnEnable = dialogView.findViewById<Button>(R.id.btnEnable)
        val exit = dialogView.findViewById<ImageView>(R.id.exit)

        btnEnable.setOnClickListener { v -> onRepairEnableClick(v) }
        exit.setOnClickListener { v -> onRepairCloseClick(v) }

        try {
            // A fresh dialog is created on each call, with a 20-pixel transparent inset drawn as
            // its background.
            repairDialog = builder.create()
            if (repairDialog!!.window != null) {
                val back = ColorDrawable(Color.TRANSPARENT)
                val inset = InsetDrawable(back, 20)
                repairDialog!!.window!!.setBackgroundDrawable(inset)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (repairDialog != null && repairDialog!!.isShowing) {
            repairDialog!!.dismiss()
        } else {
            repairDialog?.show()
        }
    }

    private fun showUsageAccessDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_permission_consent_appusage, null)
        builder.setView(dialogView)

        val exit = dialogView.findViewById<ImageView>(R.id.dialog_exit)
        val btnEnable = dialogView.findViewById<Button>(R.id.btnEnable)

        try {
            usageDialog = builder.create()
            if (usageDialog!!.window != null) {
                val back = ColorDrawable(Color.TRANSPARENT)
                val inset = InsetDrawable(back, 20)
                usageDialog!!.window!!.setBackgroundDrawable(inset)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (usageDialog != null && usageDialog!!.isShowing) {
            usageDialog!!.dismiss()
        } else {
            usageDialog?.show()
        }
        // The listeners are attached after show; clicks are only delivered on the main thread
        // after this method returns, so none is missed.
        exit.setOnClickListener { v -> onUsageDialogCloseClick(v) }
        btnEnable.setOnClickListener { v -> onUsageAccessClick(v) }
    }

    private fun showMiuiSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.layout_miui_settings, null)
        builder.setView(dialogView)

        val exit = dialogView.findViewById<ImageView>(R.id.dialog_exit)
        val btnEnable = dialogView.findViewById<Button>(R.id.btnEnable)

        try {
            miuiDialog = builder.create()
            if (miuiDialog!!.window != null) {
                val back = ColorDrawable(Color.TRANSPARENT)
                val inset = InsetDrawable(back, 20)
                miuiDialog!!.window!!.setBackgroundDrawable(inset)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (miuiDialog != null && miuiDialog!!.isShowing) {
            miuiDialog!!.dismiss()
        } else {
            miuiDialog?.show()
        }
        exit.setOnClickListener { v -> onMiuiDialogCloseClick(v) }
        btnEnable.setOnClickListener { v -> onMiuiEnableClick(v) }
    }

    @SuppressLint("SetTextI18n")
    private fun showGuideDialog() {
        guideDialog = Dialog(this@MainActivity)
        guideDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        guideDialog!!.setContentView(R.layout.bottomsheetlayout_guide)
        val txt = guideDialog!!.findViewById<TextView>(R.id.txt2)

        val btnEnable = guideDialog!!.findViewById<Button>(R.id.btnOpen)
        val btnCancel = guideDialog!!.findViewById<Button>(R.id.btnCancel)

        // Only logs the dismissal.
        guideDialog!!.setOnDismissListener { dialog ->
            Log.d("dismissListener", "dismiss")
        }

        // Below API 28, the second step's text is replaced with hard-coded text.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            txt?.text = "2. Then scroll down to bottom and select 'AppBlock'."
        }

        btnEnable?.setOnClickListener { v -> onGuideOpenAccessibilityClick(v) }
        btnCancel?.setOnClickListener { v -> onGuideCancelClick(v) }
        guideDialog?.show()
        // After show, the width is set to match the screen, and the sheet is anchored at the
        // bottom with a custom animation style.
        guideDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        guideDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = guideDialog?.window?.attributes
        window?.windowAnimations = R.style.dialogStyleAnimation
        guideDialog?.window?.setGravity(Gravity.BOTTOM)
    }

    private fun showConsentDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_permission_consent, null)
        builder.setView(dialogView)

        val checkBox = dialogView.findViewById<CheckBox>(R.id.cb_accept)
        val btnEnable = dialogView.findViewById<TextView>(R.id.btnEnable)
        val btnNotNow = dialogView.findViewById<TextView>(R.id.btnNotNow)
        val exit = dialogView.findViewById<ImageView>(R.id.exit)

        // The enable button follows the checkbox, so leaving for settings is only possible after
        // the user ticks acceptance. Its starting state comes from the layout.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked -> updateConsentButton(btnEnable, context, buttonView, isChecked) }

        try {
            consentDialog = builder.create()
            consentDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (consentDialog != null && consentDialog!!.isShowing) {
            consentDialog!!.dismiss()
        } else {
            consentDialog!!.show()
        }

        // Enable dismisses this dialog and then either shows the guide or opens accessibility
        // settings.
        btnEnable.setOnClickListener { v -> onConsentAccessibilityClick(context, v) }
        exit.setOnClickListener { v -> onConsentCloseClick(v) }
        btnNotNow.setOnClickListener { v -> onConsentNotNowClick(v) }
    }

    private fun openMiuiPermissionEditor() {
        try {
            miuiDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            // Marking the guide as opened stops the automatic prompt in onCreate.
            prefBlocker.edit().putBoolean("isGuideOpenedMIUI", true).apply()
            // The local broadcast "settingsEvents" with refreshLanguage set to true reaches only
            // receivers registered in this process.
            val refreshSettings = Intent("settingsEvents")
            refreshSettings.putExtra("refreshLanguage", true)
            LocalBroadcastManager.getInstance(this@MainActivity).sendBroadcast(refreshSettings)

            // Opens a vendor permission editor, named explicitly, for this package. If it cannot
            // start, a toast asks the user to try again later.
            val appInt = Intent("miui.intent.action.APP_PERM_EDITOR")
            appInt.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            appInt.putExtra("extra_pkgname", packageName)
            startActivity(appInt)
        } catch (e: Exception) {
            Log.d("redmiTest", "Error 0 : ${e.message}")
            Toast.makeText(this@MainActivity, "Error ! Try again later...", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun showInstallDialog() {
        // A new bottom sheet is created on each call. Its install button calls completeUpdate, and
        // the exit icon only closes the sheet.
        installDialog = Dialog(this@MainActivity)
        installDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        installDialog!!.setContentView(R.layout.bottomsheetlayout)

        val btnInstall = installDialog!!.findViewById<Button>(R.id.btnInstall)

        val exit = installDialog!!.findViewById<ImageView>(R.id.permission_exit)

        installDialog!!.setOnDismissListener { dialog ->
            Log.d("dismissListener", "dismiss")
        }


        btnInstall?.setOnClickListener { v -> onInstallClick(v) }

        exit?.setOnClickListener { v -> onInstallDismissClick(v) }

        installDialog?.show()
        installDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        installDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = installDialog?.window?.attributes
        window?.windowAnimations = R.style.dialogStyleAnimation
        installDialog?.window?.setGravity(Gravity.BOTTOM)
    }

    private fun updateConsentButton(btnEnable: TextView, context: Context, buttonView: CompoundButton?, isChecked: Boolean) {
            // Green and clickable when checked; grey and disabled otherwise.
            if (isChecked) {
                btnEnable.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_round_green)
                btnEnable.isEnabled = true
                btnEnable.isClickable = true
            } else {
                btnEnable.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_round_grey)
                btnEnable.isEnabled = false
                btnEnable.isClickable = false
            }
    }

    private fun checkForAppUpdate() {
        try {
            // The listener is registered before update info is requested, so progress from a flow
            // started from that info is seen. Any exception, or a failed info task, leaves the app
            // without an update check.
            appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager?.registerListener(installListener)
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                onUpdateInfoReceived(appUpdateInfo)
            }
        } catch (ignored: Exception) {
        }
    }

    private fun onUpdateInfoReceived(appUpdateInfo: AppUpdateInfo) {
        // Three cases. An available update that allows the flexible type starts that flow with
        // updateRequestCode. An update downloaded earlier reopens the install sheet. Anything else
        // is only logged.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            try {
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this,
                    updateRequestCode
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showInstallDialog()
        } else {
            Log.d("inAppUpdate", "checkForAppUpdateAvailability: something else")
        }
    }
}
