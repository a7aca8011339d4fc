/*
 * Checks a drawn lock pattern against the one stored under "patternCode" in the "prefBlocker"
 * preferences and, on a match, acts according to boolean extras on the launching Intent. onCreate
 * reads the stored pattern and the extras, then attaches patternListener, whose onComplete does
 * the comparison each time a drawing is finished. The extras are tested in a fixed order (login,
 * manage space, accessibility, then a default app-lock screen), so only the first true one takes
 * effect. In accessibility mode the result goes out as a local "verificationEvents" broadcast:
 * "verified" on success, or "cancelled" from onBackPressed.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.verification

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.billing.BlockerState
import app.binding.PatternVerificationBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import helpers.BoolPrefs
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.patternlockview.utils.PatternLockUtils
import com.evsatix.appblock.websiteblocker.siteblocker.MainActivity
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.applock.ActivityAppLock_zed
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ActivityPatternVerification : AppCompatActivity() {

    lateinit var binding: PatternVerificationBinding

    var prefs: SharedPreferences? = null
    /**
     * Read once in onCreate and defaults to the empty string when nothing is stored, which the
     * three-dot minimum in onComplete never accepts.
     */
    var savedPattern: String? = null
    var enteredPattern: String? = null
    /**
     * Mode flags copied from the launching Intent in onCreate; each is false when its extra is
     * absent.
     */
    var isLogin: Boolean = false
    var isManageSpace = false
    var isAccessibilityVerification = false
    /**
     * Only consulted inside the accessibility branch, so on its own it changes nothing.
     */
    var isFromSite = false
    var isLaunchingNext = false

    private val patternListener = object : PatternLockViewListener {
        override fun onComplete(pattern: List<PatternLockView.Dot>) {
            // Converts the dots into the library's string form so they can be compared directly
            // with the stored string.
            enteredPattern = PatternLockUtils.patternToString(binding.patternLockView, pattern)
            // Both equality and a length of at least three are required; for example, a two-dot
            // drawing equal to the stored one falls to the else branch and shows the invalid
            // message.
            if (enteredPattern == savedPattern && enteredPattern!!.length >= 3) {
                if (isLogin) {
                    val intent = Intent(this@ActivityPatternVerification, MainActivity::class.java)
                    startActivity(intent)
                } else if (isManageSpace) {
                    BoolPrefs.putBoolean(prefs, "isVerifiedforClearing", true)
                } else if (isAccessibilityVerification){
                    if (isFromSite) {
                        // On top of the broadcast, a site-originated check also stores a bypass
                        // flag and an expiry time five minutes ahead.
                        BoolPrefs.putBoolean(prefs, "isByPassEnabled", true)
                        prefs!!.edit().putString("expireBypassTime", computeBypassExpiry()).apply()
                    }
                    val intent = Intent("verificationEvents").apply {
                        // Type 2 identifies this pattern screen; the PIN screen sends 1 on the
                        // same action, so a receiver can tell them apart.
                        putExtra("verificationType", 2)
                        putExtra("status", "verified")

                    }
                    LocalBroadcastManager.getInstance(this@ActivityPatternVerification).sendBroadcast(
                        intent
                    )
                } else {
                    isLaunchingNext = true
                    val intent =
                        Intent(this@ActivityPatternVerification, ActivityAppLock_zed::class.java)
                    startActivity(intent)
                }
                // Every successful branch closes this screen, and the return skips clearPattern
                // below because the view is going away.
                finish()
                return
            } else {
                // A pattern that matches but is shorter than three dots is rejected as invalid
                if (enteredPattern == savedPattern) {
                    binding.txtPatternTitle.setText(getString(R.string.txt_invalidpattern))

                } else {
                    binding.txtPatternTitle.setText(getString(R.string.txt_incorrectpattern))

                }

            }
            // Reached only after a failed attempt, so the user can draw again at once.
            binding.patternLockView.clearPattern()
        }

        override fun onCleared() {
            Log.d("patternTesting", "Pattern has been cleared")
        }

        override fun onStarted() {
            Log.d("patternTesting", "Pattern drawing started")
        }

        override fun onProgress(progressPattern: List<PatternLockView.Dot>) {
            Log.d(
                "patternTesting",
                "Pattern progress: " + progressPattern.size + " dots"
            )

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
           requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }catch (e:Exception) {
            e.printStackTrace()
        }
        BlockerState.applyAppLanguage(this)
        binding = PatternVerificationBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        prefs = getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        savedPattern = prefs?.getString("patternCode", "")

        binding.imgBack.setOnClickListener { onBackPressed() }
        isLogin = getIntent().getBooleanExtra("isLogin", false)
        isManageSpace = getIntent().getBooleanExtra("isManageSpace", false)
        isAccessibilityVerification =
            getIntent().getBooleanExtra("isAccessibilityVerification", false)
        isFromSite = getIntent().getBooleanExtra("isFromSite", false)



        binding.txtForgotPassword.setOnClickListener {
            isLaunchingNext = true
            startActivity(Intent(this, ActivityQuestionVerification::class.java).putExtra("changeQuestion", false))
        }
        // Registered last, after the stored pattern and mode flags are loaded, so they are in
        // place before any drawing can complete.
        binding.patternLockView.addPatternLockListener(patternListener)

    }

    // Bypass expires five minutes from now, formatted as HH:mm
    private fun computeBypassExpiry(): String {
        val cal = Calendar.getInstance()
        cal.time = Date() // start time
        // Example: at 23:58 this yields 00:03; the HH:mm string keeps no date, so the value wraps
        // past midnight.
        cal.add(Calendar.MINUTE, 5)
        val expiryTime = cal.time
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val expiryStr = sdf.format(expiryTime)
        return expiryStr
    }

    override fun onBackPressed() {
        // Only accessibility mode reports a cancel; every other mode simply closes.
        if (isAccessibilityVerification) {
            val intent = Intent("verificationEvents").apply {
                putExtra("verificationType", 2)
                putExtra("status", "cancelled")
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        isLaunchingNext = false
    }
}
