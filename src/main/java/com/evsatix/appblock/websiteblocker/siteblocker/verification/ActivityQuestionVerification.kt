/*
 * Recovery-question screen. onCreate shows the question stored under recoveryQuestion in the
 * prefBlocker preferences. On Verify, it compares the typed text with recoveryAnswer. A match
 * starts the screen chosen by the changeQuestion extra and closes this one, while a mismatch only
 * shows a toast so the user can try again.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.verification

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.billing.BlockerState
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.applock.ActivityAppLock_zed

/**
 * Asks the stored recovery question. The right answer opens ActivityChangeQuestion when
 * changeQuestion is true, otherwise (forgotten lock) ActivityAppLock_zed to set a new lock.
 */
class ActivityQuestionVerification : AppCompatActivity() {

    var prefs: SharedPreferences? = null
    var changeQuestion = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // If setting the orientation fails, the error is logged and the screen carries on in
            // its current orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        BlockerState.applyAppLanguage(this)
        setContentView(R.layout.activity_question_verification)
        prefs = getSharedPreferences("prefBlocker", MODE_PRIVATE)
        changeQuestion = intent.getBooleanExtra("changeQuestion", false)

        findViewById<TextView>(R.id.txtQuestion).text = prefs?.getString("recoveryQuestion", "")
        findViewById<android.view.View>(R.id.imgBack).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.btnVerify).setOnClickListener {
            val answer = findViewById<EditText>(R.id.etAnswer).text.toString()
            // The comparison is exact and case-sensitive, and the isNotEmpty check means an empty
            // answer never passes, even when no answer is stored.
            if (answer.isNotEmpty() && answer == prefs?.getString("recoveryAnswer", "")) {
                val next = if (changeQuestion) ActivityChangeQuestion::class.java else ActivityAppLock_zed::class.java
                startActivity(Intent(this, next))
                finish()
            } else {
                Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
