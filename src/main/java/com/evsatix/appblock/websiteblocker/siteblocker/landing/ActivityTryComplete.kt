/*
 * Shows a completion screen whose only way out is its continue button, which passes false to
 * BlockerState.setServiceEnabled and then opens ActivityUserConsent_zed.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.landing

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.binding.TryCompleteBinding
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityUserConsent_zed
import app.billing.BlockerState

class ActivityTryComplete : AppCompatActivity() {
    lateinit var binding: TryCompleteBinding

    /**
     * Left empty so the back button does nothing and the user must press continue.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = TryCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnContinue.setOnClickListener {
            onContinueClick(it)
        }
    }

    fun onContinueClick(view: View?) {
        // Called before navigation, so the value is set before the consent screen starts.
        BlockerState.setServiceEnabled(false)
        startActivity(
            Intent(
                this@ActivityTryComplete,
                ActivityUserConsent_zed::class.java
            )
        )
        finish()
    }
}
