/*
 * Offers a one-time setup guide. Whichever way the user leaves, isSetupGuideShown is set to true
 * in the prefBlocker preferences and the screen finishes. Get started opens ActivityAdd_zed with
 * isSetup set to true, while skip and back return to ActivitySplash_zed.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.landing

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.binding.ActivitySetupPromptBinding
import com.evsatix.appblock.websiteblocker.siteblocker.ActivitySplash_zed
import com.evsatix.appblock.websiteblocker.siteblocker.siteblocker.ActivityAdd_zed

class ActivitySetupPrompt : AppCompatActivity() {
    lateinit var binding: ActivitySetupPromptBinding
     var prefs: SharedPreferences? = null


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivitySetupPromptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = getSharedPreferences("prefBlocker", MODE_PRIVATE)

        binding.imgBack.setOnClickListener {
            onSkipClick(it)
        }

        binding.btnSetup.setOnClickListener {
            onGetStartedClick(it)
        }
    }

    fun onSkipClick(view: View?) {
        // Skip reuses the back handler, so both paths set the flag and open the splash screen.
        onBackPressed()
    }

    fun onGetStartedClick(view: View?) {
        // apply writes in the background, so the flag is saved without blocking the start of the
        // next screen.
        prefs?.edit()?.putBoolean("isSetupGuideShown", true)?.apply()
        startActivity(
            Intent(
                this@ActivitySetupPrompt,
                ActivityAdd_zed::class.java
            ).putExtra("isSetup", true)
        )
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        prefs?.edit()?.putBoolean("isSetupGuideShown", true)?.apply()
        startActivity(
            Intent(
                this@ActivitySetupPrompt,
                ActivitySplash_zed::class.java
            )
        )
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
