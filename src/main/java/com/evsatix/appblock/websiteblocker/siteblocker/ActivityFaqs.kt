/*
 * An FAQ screen made of collapsible question sections, most of which reveal a button that opens a
 * web help page, an email draft or a vendor's autostart settings screen. onCreate inflates the
 * view binding, loads preferences, the device policy service and the purchase state, and then
 * wires every click listener, so the handlers can rely on those fields being set. Each toggle
 * method flips its own expanded flag and swaps the short and full answer views. The uninstall path
 * runs through a confirmation dialog. On confirmation it clears a stored admin flag, drops device
 * admin rights and opens the system uninstall screen.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.billing.PurchasePrefs
import app.billing.isOnline
import app.binding.FaqsBinding
import com.evsatix.appblock.websiteblocker.siteblocker.utils.DeviceAdmin_zed
import helpers.ErrorLogger
import highlight.HighlightHelper

class ActivityFaqs : AppCompatActivity() {

    private lateinit var binding: FaqsBinding
    var question3Expanded = false
    /**
     * Each expanded flag records whether its section is currently open. Its toggle method reads it
     * to choose between expanding and collapsing, so the flag and the visible views change
     * together.
     */
    var permissionsExpanded = false
    var autoStartExpanded = false
    var dontKillExpanded = false
    var question5Expanded = false
    var question6Expanded = false
    var batteryExpanded = false
    /**
     * Set in onCreate and read only in onUninstallConfirm, which checks it for null before
     * removing admin rights.
     */
    var devicePolicyManager: DevicePolicyManager? = null
    /**
     * Built in onCreate. A premiumPurchase value of 1 hides the bottom layout.
     */
    var adminHelper: PurchasePrefs? = null
    /**
     * Opened in onCreate from the private "prefBlocker" file. The uninstall confirmation writes
     * isAdminEnabled=false to it.
     */
    lateinit var prefBlocker : SharedPreferences
    var alertDialog: AlertDialog? = null


    fun onCloseClick(v: View) {
        finish()
    }

    /**
     * One listener serves both buttons. onUninstallConfirm tells them apart by the button id it
     * receives.
     */
    private fun showUninstallDialog() {
        val onClickListener = DialogInterface.OnClickListener { dialog, which -> onUninstallConfirm(dialog, which) }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.txt_disable_uninstall_desc))
        builder.setTitle(getString(R.string.txt_disable_uninstall))
        builder.setIcon(R.drawable.ic_icon_warning)
        builder.setPositiveButton(getString(R.string.txt_yes), onClickListener).setNegativeButton(getString(R.string.txt_no), onClickListener).show()
    }

    /**
     * Maps Build.MANUFACTURER, ignoring case, to one vendor settings activity. Two vendors share
     * the same component, and two others share a package but use different activities. Any
     * failure, such as a missing activity on that firmware, is caught and logged rather than
     * crashing the screen.
     */
    private fun openAutoStartSettings() {
        try {
            val intent = Intent()
            val manufacturer = Build.MANUFACTURER
            var componentName: ComponentName? = null
            if (manufacturer.equals("xiaomi", ignoreCase = true)) {
                componentName = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
            } else if (manufacturer.equals("poco", ignoreCase = true)) {
                componentName = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
            } else if (manufacturer.equals("oppo", ignoreCase = true)) {
                componentName = ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                )
            } else if (manufacturer.equals("vivo", ignoreCase = true)) {
                componentName = ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                )
            } else if (manufacturer.equals("letv", ignoreCase = true)) {
                componentName = ComponentName(
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"
                )
            } else if (manufacturer.equals("honor", ignoreCase = true)) {
                componentName = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
            } else if (manufacturer.equals("asus", ignoreCase = true)) {
                componentName = ComponentName(
                    "com.asus.mobilemanager",
                    "com.asus.mobilemanager.powersaver.PowerSaverSettings"
                )
            } else if (manufacturer.equals("nokia", ignoreCase = true)) {
                componentName = ComponentName(
                    "com.evenwell.powersaving.g3",
                    "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"
                )
            } else if (manufacturer.equals("huawei", ignoreCase = true)) {
                componentName = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                )
            }
            // When no vendor matched, the intent has neither a component nor an action.
            if (componentName != null) {
                intent.setComponent(componentName)
            }
            // An unknown vendor still starts the bare intent; the failure is logged below
            startActivity(intent)
        } catch (e: Exception) {
            // The log call receives a message prefix and a tag for this feature.
            ErrorLogger.log(e, StringBuilder("AutoStart Error : "), "autoStart")
        }
    }


    /**
     * The binding must be inflated before setContentView and before any binding field is touched.
     * The preferences, policy manager and purchase state are loaded before the listeners are
     * attached, so no click can reach an unset field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FaqsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefBlocker = getSharedPreferences("prefBlocker", MODE_PRIVATE)
        devicePolicyManager = getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager
        adminHelper = PurchasePrefs(this)
        val sessionManager = adminHelper

        // The bottom layout shows only when the device is online and the user is not premium. For
        // example, online with premiumPurchase 0 runs HighlightHelper, while offline or
        // premiumPurchase 1 sets the layout to GONE.
        if (!isOnline(this) || (sessionManager != null && sessionManager.premiumPurchase == 1)) {
            binding.layoutBottom.visibility = View.GONE
        } else {
            HighlightHelper(this).show(binding.layoutBottom, true)
        }



        binding.imgBack.setOnClickListener { view -> onCloseClick(view) }
        binding.btnUninstall.setOnClickListener { view -> onUninstallClick(view) }
        binding.question1.setOnClickListener { view -> togglePermissionsSection(view) }
        binding.btnSendEmail.setOnClickListener { view -> sendPremiumEmail(view) }
        // Read once here. The autostart button's lambda captures this value, so later clicks reuse
        // it.
        val manufacturer = Build.MANUFACTURER

        // This vendor list matches the branches in openAutoStartSettings. Question 2 therefore
        // appears only where a vendor screen is mapped, and both lists need to change together.
        if (manufacturer.equals("xiaomi", ignoreCase = true) || manufacturer.equals(
                "poco",
                ignoreCase = true
            ) || manufacturer.equals("oppo", ignoreCase = true) || manufacturer.equals(
                "vivo",
                ignoreCase = true
            ) || manufacturer.equals("letv", ignoreCase = true) || manufacturer.equals(
                "honor",
                ignoreCase = true
            ) || manufacturer.equals("asus", ignoreCase = true) || manufacturer.equals(
                "nokia",
                ignoreCase = true
            ) || manufacturer.equals("huawei", ignoreCase = true)
        ) {
            binding.layoutQuestion2.visibility = View.VISIBLE
        } else {
            binding.layoutQuestion2.visibility = View.GONE
        }

        // These two vendors get the "disable autostart" wording. Every other vendor gets the
        // "enable" wording.
        if (manufacturer.equals("huawei", ignoreCase = true) || manufacturer.equals(
                "honor",
                ignoreCase = true
            )
        ) {
            binding.answer2Complete.text = resources.getString(R.string.app_might_be_killed_due_to_custom_os_while_clearing_from_recent_you_need_to_disable_autostart_from_here)
        } else {
            binding.answer2Complete.text = resources.getString(R.string.app_might_be_killed_due_to_custom_os_while_clearing_from_recent_you_need_to_enable_autostart_from_here)
        }

        binding.question2.setOnClickListener { view -> toggleAutoStartSection(view) }
        binding.question4.setOnClickListener { view -> toggleDontKillSection(view) }
        binding.question7.setOnClickListener { view -> toggleBatterySection(view) }

        binding.btnDontKill.setOnClickListener { view -> openAppNotWorkingPage(view) }
        binding.btnOpenGuide.setOnClickListener { view -> openDontKillMyAppPage(view) }

        binding.btnAutoStart.setOnClickListener { view -> openVendorAutoStart(manufacturer, view) }
    }

    /**
     * Two vendors go to dedicated methods that try several activities in turn. Every other vendor
     * goes through the single lookup in openAutoStartSettings.
     */
    private fun openVendorAutoStart(manufacturer: String, view: View) {
        if (manufacturer.equals("oppo", ignoreCase = true)) {
            openOppoAutoStart()
        } else if (manufacturer.equals("vivo", ignoreCase = true)) {
            openVivoAutoStart(this)
        } else {
            openAutoStartSettings()
        }
    }

    private fun onUninstallClick(view: View) {
        showUninstallDialog()
    }

    /**
     * Expanding sets the end-side arrow to up, hides the short answer, and shows the full answer
     * plus the email button. The early return skips the collapse branch, which restores all four
     * views. In setCompoundDrawablesWithIntrinsicBounds, 0 means no drawable in that slot.
     */
    fun togglePermissionsSection(view: View) {
        if (!permissionsExpanded) {
            permissionsExpanded = true
            binding.question1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
            binding.answer1Short.visibility = View.GONE
            binding.answer1Complete.visibility = View.VISIBLE
            binding.btnSendEmail.visibility = View.VISIBLE
            return
        }
        permissionsExpanded = false
        binding.question1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0)
        binding.answer1Short.visibility = View.VISIBLE
        binding.answer1Complete.visibility = View.GONE
        binding.btnSendEmail.visibility = View.GONE
    }

    /**
     * Builds a mailto URI with the subject and body passed through Uri.encode, so spaces and
     * punctuation survive as query values. ACTION_SENDTO with a mailto URI is answered by email
     * apps. If none is installed, the exception is printed and nothing happens.
     */
    fun sendPremiumEmail(view: View) {
        try {
            val body = "Enter your query here..."
            val uri = ("mailto:" + "support@mail.example"
                    + "?&subject=" + Uri.encode("Issue Regarding AppBlock Premium Purchase")
                    + "&body=" + Uri.encode(body))
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(uri))
            startActivity(emailIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same expand and collapse pattern as the permissions section. This section reveals the
     * autostart button, whose target depends on the manufacturer.
     */
    fun toggleAutoStartSection(view: View) {
        if (!autoStartExpanded) {
            autoStartExpanded = true
            binding.question2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
            binding.answer2Short.visibility = View.GONE
            binding.answer2Complete.visibility = View.VISIBLE
            binding.btnAutoStart.visibility = View.VISIBLE
            return
        }
        autoStartExpanded = false
        binding.question2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0)
        binding.answer2Short.visibility = View.VISIBLE
        binding.answer2Complete.visibility = View.GONE
        binding.btnAutoStart.visibility = View.GONE
    }

    /**
     * Expanding reveals btnOpenGuide, which opens the external guide page.
     */
    private fun toggleDontKillSection(view: View) {
        if (!dontKillExpanded) {
            dontKillExpanded = true
            binding.question4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
            binding.answer4Short.visibility = View.GONE
            binding.answer4Complete.visibility = View.VISIBLE
            binding.btnOpenGuide.visibility = View.VISIBLE
            return
        }
        dontKillExpanded = false
        binding.question4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0)
        binding.answer4Short.visibility = View.VISIBLE
        binding.answer4Complete.visibility = View.GONE
        binding.btnOpenGuide.visibility = View.GONE
    }

    /**
     * Expanding reveals btnDontKill, which opens the app-not-working help page.
     */
    private fun toggleBatterySection(view: View) {
        if (!batteryExpanded) {
            batteryExpanded = true
            binding.question7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
            binding.answer7Short.visibility = View.GONE
            binding.answer7Complete.visibility = View.VISIBLE
            binding.btnDontKill.visibility = View.VISIBLE
            return
        }
        batteryExpanded = false
        binding.question7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0)
        binding.answer7Short.visibility = View.VISIBLE
        binding.answer7Complete.visibility = View.GONE
        binding.btnDontKill.visibility = View.GONE
    }

    /**
     * Checks connectivity before opening the help page in a viewer. When offline, it shows a short
     * toast instead.
     */
    fun openAppNotWorkingPage(view: View) {
        if (isNetworkConnected) {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse("http://help.example/app_not_working.html")
            startActivity(intent)
            return
        }
        Toast.makeText(getApplicationContext(), "No Internet Available !", Toast.LENGTH_SHORT).show()
    }

    /**
     * Same connectivity gate as openAppNotWorkingPage, but with a different page.
     */
    fun openDontKillMyAppPage(view: View) {
        if (isNetworkConnected) {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse("https://dontkillmyapp.com/")
            startActivity(intent)
            return
        }
        Toast.makeText(getApplicationContext(), "No Internet Available !", Toast.LENGTH_SHORT).show()
    }

    /**
     * The value -2 is DialogInterface.BUTTON_NEGATIVE and only dismisses the dialog. The value -1
     * is BUTTON_POSITIVE and starts the uninstall path. Any other value does nothing.
     */
    private fun onUninstallConfirm(dialog: DialogInterface, which: Int) {
        if (which != -2) {
            if (which == -1) {
                dialog.dismiss()
                // apply() writes asynchronously, so the flag is queued before the activity leaves
                // for the uninstall screen.
                prefBlocker.edit().putBoolean("isAdminEnabled", false).apply()
                // Device admin rights are removed before the uninstall request, because Android
                // does not let an active device admin app be uninstalled.
                val componentName = ComponentName(this, DeviceAdmin_zed::class.java)
                if (devicePolicyManager != null) {
                    devicePolicyManager!!.removeActiveAdmin(componentName)
                }
                try {
                    // A "package:" URI naming this app, paired with ACTION_DELETE, asks the system
                    // to show its uninstall prompt. Failures are printed and ignored.
                    val packageUri = Uri.parse("package:" + packageName)
                    startActivity(Intent("android.intent.action.DELETE", packageUri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else dialog.dismiss()
    }

    /**
     * Finishes the activity directly rather than using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }


    /**
     * Returns at once unless the manufacturer matches, which openVendorAutoStart has already
     * checked. Each nested try starts the next known activity only when the previous start threw.
     * If all three fail, the error is swallowed silently.
     */
    private fun openOppoAutoStart() {
        if (!Build.MANUFACTURER.equals("oppo", ignoreCase = true)) return
        try {
            val intent = Intent()
            intent.setClassName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity"
            )
            startActivity(intent)
        } catch (e1: Exception) {
            try {
                val intent = Intent()
                intent.setClassName(
                    "com.oppo.safe",
                    "com.oppo.safe.permission.startup.StartupAppListActivity"
                )
                startActivity(intent)
            } catch (e2: Exception) {
                try {
                    val intent = Intent()
                    intent.setClassName(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.startupapp.StartupAppListActivity"
                    )
                    startActivity(intent)
                } catch (e3: Exception) {
                }
            }
        }
    }

    /**
     * Tries three known activities in order: two set as a component, and the third by class name.
     * Each attempt runs only if the one before it threw. On the final failure, the second
     * attempt's exception is the one printed.
     */
    private fun openVivoAutoStart(context: Context) {
        try {
            val intent = Intent()
            intent.component = ComponentName(
                "com.iqoo.secure",
                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
            )
            context.startActivity(intent)
        } catch (e1: Exception) {
            try {
                val intent = Intent()
                intent.component = ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                )
                context.startActivity(intent)
            } catch (e2: Exception) {
                try {
                    val intent = Intent()
                    intent.setClassName(
                        "com.iqoo.secure",
                        "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"
                    )
                    context.startActivity(intent)
                } catch (e3: Exception) {
                    e2.printStackTrace()
                }
            }
        }
    }

    /**
     * Recomputed on every read. It returns false when there is no active network, or when the
     * active network reports that it is not connected.
     */
    private val isNetworkConnected: Boolean
        get() {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val ni = cm.activeNetworkInfo
            return ni != null && ni.isConnected
        }
}
