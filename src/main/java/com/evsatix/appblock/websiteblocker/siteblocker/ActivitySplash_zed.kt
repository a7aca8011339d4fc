package com.evsatix.appblock.websiteblocker.siteblocker

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.billing.PurchasePrefs
import app.binding.SplashScreenBinding
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivityGuide_zed
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityFingerprintVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityPatternVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityPinVerification

/**
 * The launcher. Next sends a new user (guide not yet shown) to the guide; a returning user who has
 * not bought goes to the paywall with fromSplash, whose Back leads on to the lock or home screen;
 * a buyer goes to the lock screen when a lock is set, else to the home screen.
 */
class ActivitySplash_zed : AppCompatActivity() {
    lateinit var binding: SplashScreenBinding
    lateinit var prefBlocker: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefBlocker = getSharedPreferences("prefBlocker", MODE_PRIVATE)
        binding.btnNext.setOnClickListener { openNextScreen() }
    }

    fun openNextScreen() {
        val purchases = PurchasePrefs(this)
        val intent = when {
            !prefBlocker.getBoolean("isBlockingFeaturesShown", false) ->
                Intent(this, ActivityGuide_zed::class.java)

            purchases.premiumPurchase != 1 && purchases.lifeTimePurchase != 1 ->
                Intent(this, ActivityPurchase::class.java).putExtra("fromSplash", true)

            else -> lockOrHome(this, prefBlocker)
        }
        startActivity(intent)
        finish()
    }

    companion object {
        /** A returning user's screen (also after Agree on the consent screen): the lock screen, else home. */
        fun lockOrHome(context: Context, prefBlocker: SharedPreferences): Intent = when {
            !prefBlocker.getBoolean("passwordEnabled", false) -> Intent(context, MainActivity::class.java)

            prefBlocker.getBoolean("isPinEnabled", false) ->
                Intent(context, ActivityPinVerification::class.java).putExtra("isLogin", true)

            prefBlocker.getBoolean("isPatternEnabled", false) ->
                Intent(context, ActivityPatternVerification::class.java).putExtra("isLogin", true)

            prefBlocker.getBoolean("isFingerprintEnabled", false) ->
                Intent(context, ActivityFingerprintVerification::class.java).putExtra("isLogin", true)

            else -> Intent(context, MainActivity::class.java)
        }
    }
}
