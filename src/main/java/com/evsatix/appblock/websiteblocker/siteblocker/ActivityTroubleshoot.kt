/*
 * Each button builds a settings intent and hands it to openSettings, which catches the failure
 * when a device has no matching page, so the tap then does nothing visible.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.billing.BlockerState
import app.binding.TroubleshootBinding

/**
 * Troubleshoot screen: each button opens the system settings page it names (accessibility,
 * battery optimisation, this app's details), where the blocker's permissions can be repaired.
 */
class ActivityTroubleshoot : AppCompatActivity() {
    lateinit var binding: TroubleshootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BlockerState.applyAppLanguage(this)
        binding = TroubleshootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener { finish() }
        binding.button2.setOnClickListener { openSettings(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)) }
        binding.button3.setOnClickListener { openSettings(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)) }
        binding.button4.setOnClickListener {
            // The package URI opens the details page for this app instead of a general list.
            openSettings(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
        }
    }

    /**
     * startActivity throws when no activity matches the intent; the catch prints the error and
     * keeps this screen open.
     */
    private fun openSettings(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
