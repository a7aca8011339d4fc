/*
 * Lets the user wipe all of this app's user data, but only after verification when a password is
 * enabled. onCreate resets the "isVerifiedforClearing" flag to false every time the screen is
 * created, and onClearClicked reads it. If a password is enabled and the flag is still false,
 * control goes to startVerification, which opens one verification screen. Otherwise it goes to
 * clearAllUserData, which first drops the device-admin grant and then asks the system to clear the
 * data.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evsatix.appblock.websiteblocker.siteblocker.utils.DeviceAdmin_zed
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityFingerprintVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityPatternVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityPinVerification
import app.billing.BlockerState
import app.binding.ActivityManageSpaceZedBinding
import java.io.File
import helpers.BoolPrefs

class ActivityManageSpace_zed : AppCompatActivity() {

    lateinit var binding: ActivityManageSpaceZedBinding
    /**
     * Set in onCreate, then read with `!!` by the click handlers, startVerification and
     * removeDeviceAdmin, so those must only run after onCreate.
     */
    var prefs: SharedPreferences? = null
    var devicePolicyManager: DevicePolicyManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BlockerState.applyAppLanguage(this@ActivityManageSpace_zed)

        /**Lock the screen to portrait*/
        try {
            // A failing orientation request is only printed, so the screen is still built.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = ActivityManageSpaceZedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        devicePolicyManager =
            getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager
        prefs = getSharedPreferences("prefBlocker", MODE_PRIVATE)
        // Resets the flag on each creation, so a verification from an earlier visit does not let a
        // later visit clear data unchecked.
        BoolPrefs.putBoolean(prefs, "isVerifiedforClearing", false)
        binding.passwordNotice.visibility =
            if (prefs!!.getBoolean("passwordEnabled", false)) View.VISIBLE else View.GONE
        binding.btnClear.setOnClickListener { view ->
            onClearClicked(
                view
            )
        }
        binding.btnCancel.setOnClickListener { view ->
            onCancelClicked(
                view
            )
        }
    }

    fun onClearClicked(view: View?) {
        Log.d("testingClearing", "test : " + prefs!!.getBoolean("isVerifiedforClearing", false))
        // A set password has to be verified before the data may be cleared
        if (prefs!!.getBoolean("passwordEnabled", false) && !prefs!!.getBoolean(
                "isVerifiedforClearing",
                false
            )
        ) {
            // Nothing is cleared on this path; only a verification screen is launched.
            startVerification()
        } else {
            clearAllUserData()
        }
    }

    fun onCancelClicked(view: View?) {
        finish()
    }

    /**
     * Runs the shell command "pm clear" on this app's own package through Runtime.exec; any
     * exception is printed and otherwise ignored.
     */
    fun clearPackageData() {
        try {
            Runtime.getRuntime()
                .exec("pm clear " + applicationContext.packageName)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun deleteAppFiles() {
        // The parent of cacheDir is the app's private data root, the directory that holds cache,
        // files, shared_prefs and the like.
        val path = cacheDir.parent!!
        val privateRootDir = File(path)
        if (privateRootDir.exists()) {
            // `list()!!` throws if the directory cannot be listed; every entry except "lib" is
            // removed.
            for (s in privateRootDir.list()!!) {
                if (s != "lib") {
                    deleteRecursively(File(privateRootDir, s))
                    Log.d(
                        "testingClearing",
                        "**************** File /data/data/mypackage/$s DELETED *******************"
                    )
                }
            }
        }
    }

    fun clearAllUserData() {
        // Runs before the wipe because it reads "isAdminEnabled" from prefs, which
        // clearApplicationUserData erases.
        removeDeviceAdmin()
        val am =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        am.clearApplicationUserData()
    }

    /**
     * Deletes depth-first, children before their parent, because File.delete fails on a non-empty
     * directory. It returns false at the first child that cannot be removed and leaves the
     * remaining siblings in place. For example, with dir/a.txt, a.txt is deleted first and then
     * dir. A null argument throws at the final `!!`.
     */
    fun deleteRecursively(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) for (child in fileOrDirectory.list()!!) if (!deleteRecursively(
                File(
                    fileOrDirectory,
                    child
                )
            )
        ) return false

        return fileOrDirectory!!.delete()
    }

    /**
     * Picks one verifier in fixed priority: PIN, then pattern, then fingerprint. The extras tell
     * the verifier it was opened for clearing (isManageSpace true) and not for login. If
     * "passwordEnabled" is false the method does nothing.
     */
    fun startVerification() {
        val intent: Intent
        if (prefs!!.getBoolean("passwordEnabled", false)) {
            intent = if (prefs!!.getBoolean("isPinEnabled", false))
                Intent(
                    this@ActivityManageSpace_zed,
                    ActivityPinVerification::class.java
                )
            else if (prefs!!.getBoolean("isPatternEnabled", false))
                Intent(
                    this@ActivityManageSpace_zed,
                    ActivityPatternVerification::class.java
                )
            else if (prefs!!.getBoolean("isFingerprintEnabled", false))
                Intent(
                    this@ActivityManageSpace_zed,
                    ActivityFingerprintVerification::class.java
                )
            else {
                // A password is enabled but no method flag is set, so the data is cleared without
                // any verification.
                clearAllUserData()
                return
            }
            startActivity(
                intent
                    .putExtra("isLogin", false)
                    .putExtra("isManageSpace", true)
            )
        }
    }

    fun removeDeviceAdmin() {
        // The admin is removed only when prefs record it as enabled; the safe call skips removal
        // if the manager is null.
        if (prefs!!.getBoolean("isAdminEnabled", false)) {
            val compName = ComponentName(this@ActivityManageSpace_zed, DeviceAdmin_zed::class.java)
            devicePolicyManager?.removeActiveAdmin(compName)
        }
    }


}
