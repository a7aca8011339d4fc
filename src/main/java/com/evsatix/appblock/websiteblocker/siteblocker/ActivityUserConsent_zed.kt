package com.evsatix.appblock.websiteblocker.siteblocker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.UserConsentBinding

/**
 * The end of the onboarding, also opened by the worker's notification: the privacy policy and terms,
 * and Agree, which opens the lock screen when a lock is set, else the home screen.
 */
class ActivityUserConsent_zed : AppCompatActivity() {
    lateinit var binding: UserConsentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.txtPrivacy.setOnClickListener { openPolicy() }
        binding.txtTermCondition.setOnClickListener { openPolicy() }
        binding.btnAgree.setOnClickListener {
            startActivity(ActivitySplash_zed.lockOrHome(this, getSharedPreferences("prefBlocker", MODE_PRIVATE)))
            finish()
        }
    }

    private fun openPolicy() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/privacy-policy.html")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
