/*
 * On device boot, restores blocking by restarting the blocking service when needed and warning the
 * user about missing permissions. onReceive acts only on ACTION_BOOT_COMPLETED with a non-null
 * context. It first fills the preferences and block-data fields, which startBlockingWorker
 * requires, and then runs checkAccessibility. Any exception along the way is logged and swallowed,
 * so the receiver does not crash.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import app.billing.AppUtils
import app.billing.BlockerState
import app.blocklist.BlockDataManager
import com.evsatix.appblock.websiteblocker.siteblocker.service.MyAccessibilityService_zed
import com.evsatix.appblock.websiteblocker.siteblocker.service.WorkerServiceAppBlocking

class BootCompletedReceiver : BroadcastReceiver() {
    var preferences: SharedPreferences? = null
    var appCache: BlockDataManager? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        try {

            // Kotlin's nullable String equals returns false for a null intent or action, so such
            // broadcasts are ignored.
            if (intent?.action.equals(Intent.ACTION_BOOT_COMPLETED))
             if(context != null) {
                 this.preferences = context.getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
                 this.appCache = BlockDataManager(context)

                 startBlockingWorker(context)
                 checkAccessibility(context)
             }
        }catch (e: Exception) { Log.i("ex", "Exception:$e") }

    }

    fun startBlockingWorker(context: Context) {
        // Check if the service is already running
        val isRunning = BlockerState.isServiceRunning(WorkerServiceAppBlocking::class.java, context)

        // Avoid starting multiple instances of the service
        if (!isRunning) {
            // The !! operators assume onReceive already set both fields, so calling this method on
            // its own would throw. A missing key reads as false.
            val prefEnabled = this.preferences!!.getBoolean("isEnabled", false)
            if (!prefEnabled) { return }

            // The service starts only when there is at least one app block; a null or empty result
            // returns early.
            val blocksAppText = appCache!!.loadBlockList(context, "app", 1)
            if(blocksAppText.isNullOrEmpty()) return

            val intent = Intent(context, WorkerServiceAppBlocking::class.java)
            // On API 26 and above, a service started from the background must be launched with
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    fun checkAccessibility(context: Context) {
        val manufacturer = Build.MANUFACTURER

        // For Xiaomi and Poco, only the permission check applies
        if ("Xiaomi".equals(manufacturer, ignoreCase = true) ||
            "Poco".equals(manufacturer, ignoreCase = true)) {

            // On these two manufacturers, usage-stats permission alone is enough to skip the
            // notification.
            if(BlockerState.hasUsageStatsPermission(context)) return
        } else {
            // For other manufacturers, check accessibility service
            val isEnabled = AppUtils.getAccessibilityStatus(context, MyAccessibilityService_zed::class.java) == 0
            if (BlockerState.hasUsageStatsPermission(context) && isEnabled) return
        }

        // This is reached whenever the required permission check above fails.
        AppUtils.showBlockingNotification(context)
    }
}
