package com.evsatix.appblock.websiteblocker.siteblocker

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.billing.BlockerState
import app.binding.PermissionsBinding
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivitySetupPrompt

/**
 * The accessibility-service set-up: Continue (enabled by the consent checkbox) opens the
 * accessibility settings; once the service is on, or on Not now, the onboarding goes on.
 */
class ActivityPermissions_zed : AppCompatActivity() {
    lateinit var binding: PermissionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnContinue.isEnabled = binding.cbAccept.isChecked
        binding.cbAccept.setOnCheckedChangeListener { _, isChecked -> binding.btnContinue.isEnabled = isChecked }
        binding.btnContinue.setOnClickListener {
            try {
                startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.btnNotNow.setOnClickListener { openNextScreen() }
    }

    override fun onResume() {
        super.onResume()
        if (BlockerState.isServiceSetupDone(this)) {
            // The blocker goes on as the home screen sets it on its return from the accessibility settings
            getSharedPreferences("prefBlocker", MODE_PRIVATE).edit().putBoolean("isFirstTimeAccessibilityPermitted", true)
                .putBoolean("isEnabled", true).apply()
            openNextScreen()
        }
    }

    private fun openNextScreen() {
        val intent = if (!getSharedPreferences("prefBlocker", MODE_PRIVATE).getBoolean("isSetupGuideShown", false)) {
            Intent(this, ActivitySetupPrompt::class.java)
        } else {
            Intent(this, ActivitySplash_zed::class.java)
        }
        startActivity(intent)
        finish()
    }
}
