/*
 * Checks a typed PIN against the one stored under "pinCode" in "prefBlocker" and, on a match,
 * takes one of the same four paths as the pattern screen, chosen by the launching Intent's extras
 * in the order login, manage space, accessibility, default. onCreate loads the stored PIN, sizes
 * the input to its length, reads the extras and wires the buttons, while the Continue handler does
 * the comparison. onResume reloads the stored PIN, so a tap uses whatever value is in preferences
 * when the user returns. In accessibility mode the outcome goes out as a "verificationEvents"
 * local broadcast with type 1.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.verification

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.billing.BlockerState
import app.binding.ActivityPinVerificationBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import helpers.BoolPrefs
import com.evsatix.appblock.websiteblocker.siteblocker.MainActivity
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.applock.ActivityAppLock_zed
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ActivityPinVerification : AppCompatActivity() {

    lateinit var binding: ActivityPinVerificationBinding
    var prefs: SharedPreferences? = null
    /**
     * Empty when nothing is stored; the four-character minimum in the Continue handler then
     * rejects every entry.
     */
    var savedPin: String? = null
    var isLogin = false
    var isManageSpace = false
    var isAccessibilityVerification = false
    var isFromSite = false
    var isLaunchingNext = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }catch (e:Exception) {
            e.printStackTrace()
        }
        BlockerState.applyAppLanguage(this)
        binding = ActivityPinVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = getSharedPreferences("prefBlocker", MODE_PRIVATE)
        savedPin = prefs?.getString("pinCode", "")
        binding.btnBack.setOnClickListener { onBackPressed() }

        if (savedPin != null) {
            // The input shows one box per stored character, for example six boxes for a six-digit
            // PIN.
            binding.pinView.setItemCount(savedPin!!.length)
        }

        isLogin = intent.getBooleanExtra("isLogin", false)
        isManageSpace = intent.getBooleanExtra("isManageSpace", false)
        isAccessibilityVerification =
            intent.getBooleanExtra("isAccessibilityVerification", false)
        isFromSite = intent.getBooleanExtra("isFromSite", false)

        binding.btnChangeQuestion.setOnClickListener {
            isLaunchingNext = true
            startActivity(Intent(this, ActivityQuestionVerification::class.java).putExtra("changeQuestion", false))
        }
        // The label depends only on login mode; every other mode shows the continue text.
        binding.btnContinue.text = if (isLogin) "L O G I N" else "C o n t i n u e"
        binding.btnContinue.setOnClickListener {
            val enteredPin = binding.pinView.getText().toString()
            // Both a length of at least four and equality are needed, so a stored PIN shorter than
            // four characters can never be matched.
            if (enteredPin.length >= 4 && enteredPin == savedPin) {
                binding.txtPinStatus.setText(getString(R.string.txt_pinmatched))
                if (isLogin) {
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                } else if (isManageSpace) {
                    BoolPrefs.putBoolean(prefs, "isVerifiedforClearing", true)
                } else if (isAccessibilityVerification) {
                    if (isFromSite) {
                        BoolPrefs.putBoolean(prefs, "isByPassEnabled", true)
                        // A site-originated check also stores a bypass flag and an HH:mm expiry
                        // five minutes ahead before broadcasting.
                        prefs!!.edit().putString("expireBypassTime", computeBypassExpiry()).apply()
                    }
                    val intent = Intent("verificationEvents").apply {
                        // Type 1 marks the PIN screen, versus 2 from the pattern screen on the
                        // same action.
                        putExtra("verificationType", 1)
                        putExtra("status", "verified")
                    }
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                } else {
                    isLaunchingNext = true
                    val intent = Intent(this, ActivityAppLock_zed::class.java)
                    startActivity(intent)
                }

                // Runs after every successful branch, including login, so this screen does not
                // stay under the next one.
                finish()
            } else {
                binding.txtPinStatus.setText(getString(R.string.txt_invalidpin))
                // A failed attempt empties the field so the next try starts blank; the stored PIN
                // is left as is.
                binding.pinView.getText()?.clear()
            }
        }

    }

    // Bypass expires five minutes from now, formatted as HH:mm
    private fun computeBypassExpiry(): String {
        val cal = Calendar.getInstance()
        cal.time = Date() // start time
        // Example: at 12:57 this yields 13:02, and at 23:58 it wraps to 00:03 since no date is
        // kept.
        cal.add(Calendar.MINUTE, 5)
        val expiryTime = cal.time
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val expiryStr = sdf.format(expiryTime)
        return expiryStr
    }


    override fun onBackPressed() {
        // Only accessibility mode reports a cancel so its listener is not left waiting; other
        // modes just close.
        if (isAccessibilityVerification) {
            val intent = Intent("verificationEvents").apply {
                putExtra("verificationType", 1)
                putExtra("status", "cancelled")
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
        finish()

    }

    override fun onResume() {
        super.onResume()
        isLaunchingNext = false
        if (prefs != null) {
            // Reloaded on each resume so a PIN written to preferences while this screen was paused
            // is the one compared on the next tap.
            savedPin = prefs?.getString("pinCode", "")
        }
    }
}
