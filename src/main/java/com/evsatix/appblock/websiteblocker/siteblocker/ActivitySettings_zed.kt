/*
 * A settings screen for a site and app blocker that shows and edits flags kept in the
 * "prefBlocker" shared preferences: app lock, device admin, site redirect and the UI language.
 * Turning on lock, admin or redirect requires premiumPurchase or lifeTimePurchase equal to 1 in
 * PurchasePrefs; any other user is sent to ActivityPurchase. refreshLockState turns the stored
 * lock flags into the status text and the visibility of the lock controls, and onResume calls it
 * again so that changes made in the lock setup and verification screens appear on return. The
 * redirect URL is edited in a bottom dialog whose dismiss listener brings the switch and the
 * stored flag back in line with the saved URL. A spinner listener stores a language key, sends a
 * local "settingsEvents" broadcast and restarts this activity so that onCreate applies the new
 * language.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import app.ui.adapter.SettingsSpinnerAdapter
import ads.NativeAdLoader
import android.app.Dialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evsatix.appblock.websiteblocker.siteblocker.applock.ActivityAppLock_zed
import com.evsatix.appblock.websiteblocker.siteblocker.utils.DeviceAdmin_zed
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityFingerprintVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityPatternVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityPinVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityQuestionVerification
import app.binding.ActivitySettingsBinding
import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.billing.isOnline
import model.SpinnerItem

/**
 * Switch listeners are attached only after each switch gets its stored value, and several
 * listeners call setChecked on their own switch, so a toggle can run its listener a second time
 * with the opposite value.
 */
class ActivitySettings_zed : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener or onResume can reach it; using it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingsBinding
    /**
     * These four flags are cached copies of preference values; refreshLockState reloads them, and
     * the lock switch listener and the change-lock button read them.
     */
    var isPassEnabled: Boolean = false
    var isPinEnabled: Boolean = false
    var isPatternEnabled: Boolean = false
    var isFingerPrintEnabled: Boolean = false

    /**
     * Set in onCreate from the private "prefBlocker" file; onResume and the nested language
     * listener read it, and both can only run after onCreate.
     */
    lateinit var prefBlocker: SharedPreferences

    /**
     * Created from the language list only when the list is non-empty; with the thirteen entries
     * below it is always created.
     */
    var mSpinnerSettingsAdapter: SettingsSpinnerAdapter? = null
    /**
     * Starts false on every new instance, so the restarted activity ignores its first spinner
     * callback, as the first instance did, instead of looping through restarts.
     */
    var isChanging: Boolean = false
    var alertWarnings: AlertDialog? = null
    var alertHelp: AlertDialog? = null
    var alertLanguageChange: AlertDialog? = null

    /**
     * Holds the most recent consent dialog, so its own buttons and onDestroy can dismiss it.
     */
    var alertConsent: AlertDialog? = null
    /**
     * Replaced by a new Dialog on each showRedirectDialog call; its buttons and onDestroy act on
     * the latest one.
     */
    var dialogRedirectUrl: Dialog? = null


    /**
     * Every paid check uses safe calls, so a null helper makes both comparisons false and the user
     * is treated as unpaid.
     */
    var premiumHelper: PurchasePrefs? = null
    var dpm: DevicePolicyManager? = null
    /**
     * Names DeviceAdmin_zed as the admin receiver; the consent flow passes it to the system's
     * add-device-admin screen.
     */
    var adminComponent: ComponentName? = null

    /**
     * Builds the screen from the stored flags. Each switch is set to its saved value before its
     * listener is attached, so the initial setChecked calls do not write preferences or open
     * screens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs first so every later BlockerState call on this screen, such as URL
        // checks and the language flag, comes after it.
        BlockerState.applyAppLanguage(this)
        // Any exception from forcing portrait is printed and ignored, so the rest of setup still
        // runs.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast relies on DEVICE_POLICY_SERVICE returning a DevicePolicyManager; dpm is used
        // later to remove the admin on toggle-off and on uninstall.
        dpm = getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager
        adminComponent = ComponentName(this, DeviceAdmin_zed::class.java)


        prefBlocker = getSharedPreferences("prefBlocker", MODE_PRIVATE)
        premiumHelper = PurchasePrefs(this)
        // The native ad loads only when the device is online and the isNativeShowAd flag is set;
        // otherwise the shimmer placeholder and ad frame are hidden right away.
        if (isOnline(this) && PurchasePrefs(this).isNativeShowAd) {
            NativeAdLoader()
                .load(
                    this,
                    binding.frameLayout,
                    binding.shimmerLayout.shimmerContainer,
                    true
                )
        } else {
            binding.shimmerLayout.shimmerContainer.visibility = View.GONE
            binding.frameLayout.visibility = View.GONE
        }
        binding.imgBack.setOnClickListener { view: View? -> finish() }

        // Paid users lose the upgrade view and both ad views, even if the loader above was
        // started, because this runs after it.
        if (premiumHelper?.premiumPurchase == 1 || premiumHelper?.lifeTimePurchase == 1) {
            binding.anim.visibility = View.GONE
            binding.shimmerLayout.shimmerContainer.visibility = View.GONE
            binding.frameLayout.visibility = View.GONE
        } else {
            binding.anim.visibility = View.VISIBLE

        }

        // The upgrade view opens the purchase screen; it is hidden for paid users, so only unpaid
        // users can tap it.
        binding.anim.setOnClickListener(
            View.OnClickListener { view: View? ->
                startActivity(
                    Intent(this, ActivityPurchase::class.java)
                )
            })


        // The question screen is opened with changeQuestion=true; refreshLockState makes this
        // button visible only when a lock method is active.
        binding.btnChangeQuestion.setOnClickListener(View.OnClickListener { view: View? ->
            startActivity(
                Intent(this, ActivityQuestionVerification::class.java).putExtra(
                    "changeQuestion",
                    true
                )
            )
        })
        // The lock flags are loaded before the switch reads isPassEnabled, so the switch starts at
        // the stored passwordEnabled value.
        refreshLockState()
        binding.switchApplock.setChecked(isPassEnabled)
        // When turned on by a paid user who already has a PIN, pattern or fingerprint saved, only
        // passwordEnabled is set to true; with none saved, ActivityAppLock_zed opens to create
        // one, and this listener does not write passwordEnabled. An unpaid user goes to purchase,
        // and the switch stays on screen until onResume resets it from the stored value.
        binding.switchApplock.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                if (premiumHelper?.premiumPurchase == 1 || premiumHelper?.lifeTimePurchase == 1) {
                    if (isPinEnabled || isPatternEnabled || isFingerPrintEnabled) {
                        prefBlocker.edit().putBoolean("passwordEnabled", true).apply()
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.txt_passwordenabled),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        startActivity(Intent(this, ActivityAppLock_zed::class.java))
                    }
                } else {
                    startActivity(Intent(this, ActivityPurchase::class.java))
                    refreshLockState()
                    return@setOnCheckedChangeListener
                }
            } else {
                // Turning off clears only passwordEnabled and keeps the PIN, pattern and
                // fingerprint flags, so turning it on again restores the same method without
                // opening ActivityAppLock_zed.
                prefBlocker.edit().putBoolean("passwordEnabled", false).apply()
            }
            // Reloads the flags so the status text and lock controls match what was just written.
            refreshLockState()
        }
        binding.switchAdminApp.setChecked(
            prefBlocker.getBoolean(
                "isAdminEnabled",
                false
            )
        )
        // A paid user turning the switch on sees the consent dialog only when isAdminEnabled is
        // not already true. This file does not write isAdminEnabled; onResume reloads the switch
        // from it after the system admin screen closes.
        binding.switchAdminApp.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                if (premiumHelper?.premiumPurchase == 1 || premiumHelper?.lifeTimePurchase == 1) {
                    if (!prefBlocker.getBoolean("isAdminEnabled", false)) showAdminConsentDialog(
                        this@ActivitySettings_zed
                    )
                } else {
                    // Unchecking from inside the listener runs it again with false; that branch
                    // acts only when isAdminEnabled is stored as true.
                    binding.switchAdminApp.setChecked(false)
                    startActivity(Intent(this, ActivityPurchase::class.java))
                    return@setOnCheckedChangeListener
                }
            } else {
                // Turning off removes DeviceAdmin_zed as an active admin only when the stored flag
                // says it was enabled; the flag itself is left unchanged here.
                if (prefBlocker.getBoolean("isAdminEnabled", false)) {
                    Toast.makeText(
                        this@ActivitySettings_zed,
                        getString(R.string.txt_deviceadmindisabled),
                        Toast.LENGTH_SHORT
                    ).show()
                    val componentName =
                        ComponentName(this@ActivitySettings_zed, DeviceAdmin_zed::class.java)
                    dpm?.removeActiveAdmin(componentName)
                }
            }
        }
        // The redirect row and saved URL show only when the redirect flag is stored as on.
        if (prefBlocker.getBoolean("isSiteRedirectEnabled", false)) {
            binding.switchSiteRedirect.setChecked(true)
            binding.layoutRedirectSettings.visibility = View.VISIBLE
            binding.txtRedirectSite.setText(prefBlocker.getString("urlToRedirect", ""))
        } else {
            binding.switchSiteRedirect.setChecked(false)
            binding.layoutRedirectSettings.visibility = View.GONE
        }
        // For a paid user with a saved URL, turning on shows the row and stores the flag. Without
        // a saved URL the dialog opens in save mode, and the switch stays on until the dialog's
        // dismiss listener sets it from whether a URL was saved. For an unpaid user,
        // setChecked(false) runs this listener again with false, which stores the flag off and
        // hides the row.
        binding.switchSiteRedirect.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                if (premiumHelper?.premiumPurchase == 1 || premiumHelper?.lifeTimePurchase == 1) {
                    val savedUrl = prefBlocker.getString("urlToRedirect", "")
                    if (savedUrl!!.isNotEmpty()) {
                        binding.layoutRedirectSettings.visibility = View.VISIBLE
                        binding.txtRedirectSite.setText(savedUrl)
                        prefBlocker.edit().putBoolean("isSiteRedirectEnabled", true).apply()
                        // The switch is already checked here, so CompoundButton does not notify
                        // the listener again.
                        binding.switchSiteRedirect.setChecked(true)
                    } else {
                        showRedirectDialog(0)
                    }
                } else {
                    binding.switchSiteRedirect.setChecked(false)
                    startActivity(Intent(this, ActivityPurchase::class.java))
                    return@setOnCheckedChangeListener
                }
            } else {
                // Turning off keeps urlToRedirect, so a later turn-on reuses it without showing
                // the dialog.
                prefBlocker.edit().putBoolean("isSiteRedirectEnabled", false).apply()
                binding.switchSiteRedirect.setChecked(false)
                binding.layoutRedirectSettings.visibility = View.GONE
            }
        }
        // Opens the same dialog in update mode; the dismiss listener then turns redirect on if a
        // URL is stored.
        binding.btnUpdateRedirect.setOnClickListener {
            showRedirectDialog(1)
        }
        binding.btnUninstall.setOnClickListener { view: View? -> showUninstallDialog() }

        // Opens the verification screen for the first enabled method in the same order
        // refreshLockState uses: PIN, then pattern, then fingerprint. isLogin=false is passed to
        // each; with the lock off, or on with no method, the tap does nothing.
        binding.btnChangeLock.setOnClickListener { view: View? ->
            if (isPassEnabled) {
                if (isPinEnabled) {
                    startActivity(
                        Intent(this, ActivityPinVerification::class.java).putExtra(
                            "isLogin",
                            false
                        )
                    )
                } else if (isPatternEnabled) {
                    startActivity(
                        Intent(
                            this,
                            ActivityPatternVerification::class.java
                        ).putExtra("isLogin", false)
                    )
                } else if (isFingerPrintEnabled) {
                    startActivity(
                        Intent(
                            this,
                            ActivityFingerprintVerification::class.java
                        ).putExtra("isLogin", false)
                    )
                }
            }
        }

        // The order of this list must match the indexes in selectSavedLanguage and the names in
        // LanguageSelectedListener; for example "German" is index 6, which the "german" key maps
        // back to.
        val mArrayListLanguages = ArrayList<SpinnerItem>()

        //Language Spinner configuration
        mArrayListLanguages.add(SpinnerItem("English"))
        mArrayListLanguages.add(SpinnerItem("हिंदी"))
        mArrayListLanguages.add(SpinnerItem("اردو"))
        mArrayListLanguages.add(SpinnerItem("français"))
        mArrayListLanguages.add(SpinnerItem("português"))
        mArrayListLanguages.add(SpinnerItem("Español"))
        mArrayListLanguages.add(SpinnerItem("German"))
        mArrayListLanguages.add(SpinnerItem("Türk"))
        mArrayListLanguages.add(SpinnerItem("Indonesian"))
        mArrayListLanguages.add(SpinnerItem("عربي"))
        mArrayListLanguages.add(SpinnerItem("فارسی"))
        mArrayListLanguages.add(SpinnerItem("中国人"))
        mArrayListLanguages.add(SpinnerItem("日本人"))


        if (mArrayListLanguages.size > 0) {
            mSpinnerSettingsAdapter =
                SettingsSpinnerAdapter(
                    this,
                    R.layout.item_spinner,
                    mArrayListLanguages,
                    resources
                )
            binding.spinner.setAdapter(mSpinnerSettingsAdapter)
        }

        // The saved language is selected before the listener is attached, so this call does not
        // reach the listener directly.
        selectSavedLanguage()
        binding.spinner.setOnItemSelectedListener(
            LanguageSelectedListener(
                mArrayListLanguages,
                this
            )
        )

    }

    /**
     * Asks for confirmation before uninstalling. Yes removes the device admin first, because
     * Android blocks uninstalling a package while it is an active device administrator, then
     * starts ACTION_DELETE for "package:<packageName>"; No only closes the dialog.
     */
    private fun showUninstallDialog() {
        val listener = DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
            when (i) {
                DialogInterface.BUTTON_NEGATIVE -> dialogInterface.dismiss()
                DialogInterface.BUTTON_POSITIVE -> {
                    dialogInterface.dismiss()
                    disableDeviceAdmin()
                    try {
                        val packageUri = Uri.parse("package:$packageName")
                        val uninstallIntent = Intent(Intent.ACTION_DELETE, packageUri)
                        // If no activity handles the delete intent, the exception is printed and
                        // the screen stays as it was.
                        startActivity(uninstallIntent)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // This dialog is not kept in a field, so onDestroy does not dismiss it.
        val builder: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.txt_disable_uninstall_desc))
        builder.setTitle(getString(R.string.txt_disable_uninstall))
        builder.setIcon(R.drawable.ic_icon_warning)
            .setPositiveButton(getString(R.string.txt_yes), listener)
            .setNegativeButton(getString(R.string.txt_no), listener).show()
    }

    /**
     * Shows the redirect URL editor as a bottom sheet. A state of 0 labels the button "save" and
     * any other value labels it "update"; apart from that label both modes behave the same.
     */
    private fun showRedirectDialog(state: Int) {
        dialogRedirectUrl = Dialog(this)
        dialogRedirectUrl?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogRedirectUrl?.setContentView(R.layout.bottomsheetlayout_redirect_site)
        val urlToRedirect = dialogRedirectUrl?.findViewById<EditText>(R.id.editTextURL)
        val btnUpdate = dialogRedirectUrl?.findViewById<Button>(R.id.btnUpdate)
        val btnCancel = dialogRedirectUrl?.findViewById<Button>(R.id.btnCancel)

        if (state == 0){
            btnUpdate?.text = resources.getString(R.string.save)
        } else {
            btnUpdate?.text = resources.getString(R.string.update)
        }

        // Runs on every dismissal: save, cancel, back or a touch outside. With a stored URL it
        // shows the row, stores the flag on and checks the switch. With none it unchecks the
        // switch, which runs the switch listener's off branch. Example: the first turn-on, then
        // cancel with nothing saved, leaves redirect off.
        dialogRedirectUrl?.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            Log.d(
                "dismissListener",
                "dismiss"
            )
            val redirectUrl = prefBlocker.getString("urlToRedirect", "")
            if (redirectUrl!!.isNotEmpty()) {
                binding.layoutRedirectSettings.visibility = View.VISIBLE
                binding.txtRedirectSite.setText(
                    prefBlocker.getString(
                        "urlToRedirect",
                        ""
                    )
                )
                prefBlocker.edit().putBoolean("isSiteRedirectEnabled", true).apply()
                binding.switchSiteRedirect.setChecked(true)
            } else {
                binding.switchSiteRedirect.setChecked(false)
            }
        })

        // A URL that is empty or fails BlockerState.isValidUrl shows the invalid-URL toast and
        // keeps the dialog open. A valid URL closes the dialog and is stored. Dialog delivers its
        // dismiss listener through a posted message, so that listener runs after this handler
        // finishes and reads the new value.
        btnUpdate?.setOnClickListener {
            var msg: String? = null

            val url = urlToRedirect?.text.toString()
            if (url.isEmpty() || !BlockerState.isValidUrl(url)) {
                msg = getString(R.string.txt_invalidurl)
            } else {
                if (dialogRedirectUrl != null && dialogRedirectUrl!!.isShowing) dialogRedirectUrl?.dismiss()
                // Addresses without a scheme are stored with "https://" in front
                if (url.startsWith("https://") || url.startsWith("http://")) {
                    prefBlocker.edit()
                        .putString("urlToRedirect", urlToRedirect?.text?.toString()).apply()
                } else {
                    prefBlocker.edit().putString(
                        "urlToRedirect",
                        "https://$url"
                    ).apply()
                }
                // This success text is a literal string, so it is not translated with the selected
                // language.
                msg = "URL updated successfully"
            }

            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
        // Cancel only closes the dialog; the dismiss listener then restores the switch from the
        // saved URL.
        btnCancel?.setOnClickListener { v: View? ->
            if (dialogRedirectUrl != null && dialogRedirectUrl!!.isShowing) dialogRedirectUrl?.dismiss()
        }
        // The window settings come after show(): full width, height fitted to the content, pinned
        // to the bottom, with a transparent window background so only the layout's own background
        // is drawn, plus the dialogStyleAnimation style.
        dialogRedirectUrl?.show()
        dialogRedirectUrl?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialogRedirectUrl?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialogRedirectUrl?.window?.attributes?.windowAnimations =
            R.style.dialogStyleAnimation
        dialogRedirectUrl?.window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Stores "isEnabled" as false and deactivates DeviceAdmin_zed; called before the uninstall
     * intent is started.
     */
    private fun disableDeviceAdmin() {
        prefBlocker.edit().putBoolean("isEnabled", false).apply()
        val componentName = ComponentName(this@ActivitySettings_zed, DeviceAdmin_zed::class.java)
        dpm?.removeActiveAdmin(componentName)
    }

    /**
     * A local broadcast reaches only receivers in this process that are registered with
     * LocalBroadcastManager for "settingsEvents"; refreshLanguage=true is the only extra. It is
     * sent before this screen restarts in the new language.
     */
    fun sendSettingsBroadcast() {
        val intent =
            Intent("settingsEvents")
        intent.putExtra("refreshLanguage", true)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Back only finishes this screen, the same as the back arrow.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Showing dialogs are closed before the window goes away so they are not leaked with the
     * destroyed activity.
     */
    override fun onDestroy() {
        if (alertWarnings != null && alertWarnings!!.isShowing) alertWarnings!!.dismiss()
        if (alertHelp != null && alertHelp!!.isShowing) alertHelp!!.dismiss()
        if (alertConsent != null && alertConsent!!.isShowing) alertConsent?.dismiss()
        if (dialogRedirectUrl != null && dialogRedirectUrl!!.isShowing) dialogRedirectUrl?.dismiss()
        super.onDestroy()
    }

    /**
     * Reloads the switches when returning from lock setup, verification, purchase or the system
     * admin screen. A change in value here fires the listeners attached in onCreate; for example,
     * the lock switch going off runs the branch that writes passwordEnabled false, which matches
     * the stored value.
     */
    override fun onResume() {
        super.onResume()
        isPassEnabled = prefBlocker.getBoolean("passwordEnabled", false)
        binding.switchApplock.setChecked(isPassEnabled)
        binding.switchAdminApp.setChecked(prefBlocker.getBoolean("isAdminEnabled",false))
        refreshLockState()
    }

    /**
     * Status priority is PIN, then pattern, then fingerprint. Example: passwordEnabled true,
     * isPinEnabled false and isPatternEnabled true give "protected by pattern" with the lock
     * controls shown. passwordEnabled true with no method saved falls through to "unprotected" and
     * hides the controls. The early returns skip the final GONE.
     */
    private fun refreshLockState() {
        isPassEnabled = prefBlocker.getBoolean("passwordEnabled", false)
        isPinEnabled = prefBlocker.getBoolean("isPinEnabled", false)
        isPatternEnabled = prefBlocker.getBoolean("isPatternEnabled", false)
        isFingerPrintEnabled = prefBlocker.getBoolean("isFingerprintEnabled", false)


        Log.d("testingSettings", "isPassEnabled : " + isPassEnabled)
        if (isPassEnabled) {
            if (isPinEnabled) {
                binding.txtStatus.text =
                    getString(R.string.protectedbypin)
                binding.layoutPassSettings.visibility = View.VISIBLE
                // The question button is set visible only on these protected branches; the
                // fall-through hides only layoutPassSettings.
                binding.btnChangeQuestion.visibility = View.VISIBLE
                return
            } else if (isPatternEnabled) {
                binding.txtStatus.text =
                    getString(R.string.protectedbypattern)
                binding.layoutPassSettings.visibility = View.VISIBLE
                binding.btnChangeQuestion.visibility = View.VISIBLE
                return
            } else if (isFingerPrintEnabled) {
                binding.txtStatus.text =
                    getString(R.string.protectedbyfingerprint)
                binding.layoutPassSettings.visibility = View.VISIBLE
                binding.btnChangeQuestion.visibility = View.VISIBLE
                return
            } else {
                binding.txtStatus.text = getString(R.string.unprotected)
            }
        } else {
            binding.txtStatus.text = getString(R.string.unprotected)
        }

        binding.layoutPassSettings.visibility = View.GONE
    }

    /**
     * A nested class rather than an inner class, so it reaches the activity's prefBlocker,
     * isChanging and helper methods through the reference passed in.
     */
    class LanguageSelectedListener(
        private val arrayListLanguages: ArrayList<SpinnerItem>,
        private val mSettingsActivity: ActivitySettings_zed
    ) : OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position:Int,
            id:Long
        ) {
            // Guards against a negative position or an empty list; any other out-of-range index
            // throws and is caught below.
            if (position >= 0 && arrayListLanguages.size > 0) {
                try {
                    val itemSelected = arrayListLanguages[position].name.toString()
                    if (mSettingsActivity.isChanging) {
                        // Each display name maps to a lowercase key compared with "selectedLang",
                        // which defaults to "english". A matching key only shows the
                        // already-selected toast. A new key is stored, the local broadcast goes
                        // out, BlockerState.activityProcessOngoing is set, and the activity
                        // restarts so onCreate applies the new language.
                        when (itemSelected) {
                            "English" -> if ("english" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // apply() updates the in-memory preferences right away, so the
                                // restarted activity reads the new key even before the write
                                // reaches disk.
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "english").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                // A 0,0 transition hides the switch between the old and new
                                // instance, so the restart looks like an in-place refresh.
                                mSettingsActivity.overridePendingTransition(0, 0)
                                // Finishing the old instance keeps Back from returning to the
                                // screen in the previous language.
                                mSettingsActivity.finish()
                            }

                            "हिंदी" -> if ("hindi" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "hindi").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                mSettingsActivity.overridePendingTransition(0, 0)
                                mSettingsActivity.finish()
                            }

                            "اردو" -> if ("urdu" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "urdu").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                mSettingsActivity.overridePendingTransition(0, 0)
                                mSettingsActivity.finish()
                            }

                            "français" -> if ("french" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "french").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                mSettingsActivity.overridePendingTransition(0, 0)
                                mSettingsActivity.finish()
                            }

                            "português" -> if ("portuguese" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "portuguese").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                mSettingsActivity.overridePendingTransition(0, 0)
                                mSettingsActivity.finish()
                            }

                            "Español" -> if ("spanish" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "spanish").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                mSettingsActivity.overridePendingTransition(0, 0)
                                mSettingsActivity.finish()
                            }

                            "German" -> if ("german" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "german").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                mSettingsActivity.overridePendingTransition(0, 0)
                                mSettingsActivity.finish()
                            }

                            "Türk" -> if ("turkish" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "turkish").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                mSettingsActivity.overridePendingTransition(0, 0)
                                mSettingsActivity.finish()
                            }

                            "Indonesian" -> if ("indonesian" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "indonesian").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                mSettingsActivity.overridePendingTransition(0, 0)
                                mSettingsActivity.finish()
                            }

                            "عربي" -> if ("arabic" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "arabic").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                mSettingsActivity.overridePendingTransition(0, 0)
                                mSettingsActivity.finish()
                            }

                            "فارسی" -> if ("persian" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "persian").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                mSettingsActivity.overridePendingTransition(0, 0)
                                mSettingsActivity.finish()
                            }

                            "中国人" -> if ("chinese" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "chinese").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                mSettingsActivity.overridePendingTransition(0, 0)
                                mSettingsActivity.finish()
                            }

                            "日本人" -> if ("japanese" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "japanese").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                mSettingsActivity.overridePendingTransition(0, 0)
                                mSettingsActivity.finish()
                            }

                            else -> if ("english" == mSettingsActivity.prefBlocker
                                    .getString("selectedLang", "english")
                            ) {
                                // Reached for any name not matched above; it is treated as
                                // English, with the same toast-or-restart behaviour as the
                                // "English" case.
                                Toast.makeText(
                                    mSettingsActivity,
                                    mSettingsActivity.getString(R.string.txt_alreadyselected),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            } else {
                                mSettingsActivity.prefBlocker.edit()
                                    .putString("selectedLang", "english").apply()
                                mSettingsActivity.sendSettingsBroadcast()
                                BlockerState.activityProcessOngoing = true
                                mSettingsActivity.startActivity(
                                    Intent(
                                        mSettingsActivity,
                                        ActivitySettings_zed::class.java
                                    )
                                )
                                mSettingsActivity.overridePendingTransition(0, 0)
                                mSettingsActivity.finish()
                            }
                        }
                    // The first callback comes from the initial selection; only later ones change the language
                    } else mSettingsActivity.isChanging = true
                } catch (e: Exception) {
                    // Any exception during the lookup or restart is printed and the selection is
                    // otherwise ignored.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Maps the stored key back to its list index. Example: "turkish" gives 7, which is "Türk". An
     * unknown key returns early and leaves the spinner at its default position.
     */
    private fun selectSavedLanguage() {
        val selectionIndex: Int
        when (prefBlocker.getString("selectedLang", "english")) {
            "english" -> selectionIndex = 0
            "hindi" -> selectionIndex = 1
            "urdu" -> selectionIndex = 2
            "french" -> selectionIndex = 3
            "portuguese" -> selectionIndex = 4
            "spanish" -> selectionIndex = 5
            "german" -> selectionIndex = 6
            "turkish" -> selectionIndex = 7
            "indonesian" -> selectionIndex = 8
            "arabic" -> selectionIndex = 9
            "persian" -> selectionIndex = 10
            "chinese" -> selectionIndex = 11
            "japanese" -> selectionIndex = 12
            else -> return
        }

        binding.spinner.setSelection(selectionIndex)
    }

    /**
     * Shows a consent dialog before asking the system to make DeviceAdmin_zed an admin. The Enable
     * button's enabled state and background follow the checkbox. Enable opens the system add-admin
     * screen, while Exit and Not Now close the dialog and uncheck the switch.
     */
    private fun showAdminConsentDialog(ctx: Context) {
        val builder = AlertDialog.Builder(ctx)
        val inflater = LayoutInflater.from(ctx)
        val view = inflater.inflate(R.layout.dialog_admin_permission_consent, null)
        builder.setView(view)

        val cbAccept = view.findViewById<CheckBox>(R.id.cb_accept)
        val btnEnable = view.findViewById<TextView>(R.id.btnEnable)
        val btnNotNow = view.findViewById<TextView>(R.id.btnNotNow)
        val btnExit = view.findViewById<ImageView>(R.id.exit)
        // Checking the box swaps in the round background and makes Enable tappable; unchecking
        // swaps in the grey one and turns both flags off.
        cbAccept.setOnCheckedChangeListener(OnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            if (b) btnEnable.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.bg_btn_round)) else btnEnable.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.bg_btn_round_grey))
            btnEnable.isEnabled = b
            btnEnable.isClickable = b
        })
        // The transparent window background lets the inflated layout's own shape show; any
        // exception from creating the dialog is printed.
        try {
            alertConsent = builder.create()
            alertConsent?.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (alertConsent != null && alertConsent!!.isShowing) alertConsent?.dismiss()
        else alertConsent!!.show()
        btnEnable.setOnClickListener { v: View? ->
            if (alertConsent != null && alertConsent!!.isShowing) alertConsent?.dismiss()
            // The system screen gets the admin component and an explanation string, and is started
            // with request code 120. On return, onResume sets the switch from the stored
            // isAdminEnabled flag.
            val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent)
            intent.putExtra(
                DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(
                    R.string.unins_dialog_text
                )
            )
            startActivityForResult(intent, 120)
        }
        // Unchecking the switch runs its listener's off branch, which removes the admin only when
        // isAdminEnabled is stored as true.
        btnExit.setOnClickListener { v: View? ->
            if (alertConsent != null && alertConsent!!.isShowing) alertConsent?.dismiss()
            binding.switchAdminApp.setChecked(false)
        }
        // Same result as the exit icon: the dialog closes and the admin switch goes back to off.
        btnNotNow.setOnClickListener { v: View? ->
            if (alertConsent != null && alertConsent!!.isShowing) alertConsent?.dismiss()
            binding.switchAdminApp.setChecked(false)
        }
    }
}
