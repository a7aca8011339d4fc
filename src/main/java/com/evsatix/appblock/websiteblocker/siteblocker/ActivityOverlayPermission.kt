/*
 * Shows one section per missing permission and refreshes them in onResume, which runs on return
 * from the system overlay settings and, through onRequestPermissionsResult, after the notification
 * dialog. Continue checks BlockerState.hasAllPermissions, and openNextScreen then routes by what
 * is still pending.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.billing.BlockerState
import app.binding.OverlayPermissionBinding
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivitySetupPrompt

/**
 * Asks for the overlay permission and, from Android 13, the notification permission; each section
 * hides once granted. Continue goes on when BlockerState.hasAllPermissions holds.
 */
class ActivityOverlayPermission : AppCompatActivity() {
    lateinit var binding: OverlayPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OverlayPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnTurnOnOverlay.setOnClickListener {
            try {
                // Opens the overlay settings page for this package; if no activity handles the
                // intent, the exception is printed and the screen stays as it is.
                startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.btnNotificationPermission.setOnClickListener {
            // Below Android 13 the button does nothing, and onResume already hides that section
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Request code 101 is not checked; onRequestPermissionsResult refreshes the
                // sections for any result.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
            }
        }
        binding.btnContinue.setOnClickListener {
            if (BlockerState.hasAllPermissions(this)) {
                openNextScreen()
            } else {
                Toast.makeText(this, "Please allow the permissions to continue", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so a grant made in Settings hides its section when the user
        // comes back.
        binding.layoutOverlay.visibility = if (Settings.canDrawOverlays(this)) View.GONE else View.VISIBLE
        binding.layoutNotificationPermission.visibility =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) View.GONE else View.VISIBLE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Calling onResume directly reruns the visibility checks; the dialog's result needs no
        // other handling here.
        onResume()
    }

    private fun openNextScreen() {
        val intent = when {
            // The order sets priority: accessibility set-up first, then the setup guide if it has
            // not been shown, otherwise the splash screen; finish() drops this screen from the
            // back stack.
            !BlockerState.isServiceSetupDone(this) -> Intent(this, ActivityPermissions_zed::class.java)
            !getSharedPreferences("prefBlocker", MODE_PRIVATE).getBoolean("isSetupGuideShown", false) ->
                Intent(this, ActivitySetupPrompt::class.java)
            else -> Intent(this, ActivitySplash_zed::class.java)
        }
        startActivity(intent)
        finish()
    }
}
