package com.evsatix.appblock.websiteblocker.siteblocker.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.blocklist.BlockDataManager

/**
 * Target of the 12-hour alarm of BlockerState.scheduleAlarm: repeats the checks made after a
 * reboot (restart the app-blocking worker if it should run, remind about missing permissions).
 */
class Scheduler : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val checks = BootCompletedReceiver()
        checks.preferences = context.getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        checks.appCache = BlockDataManager(context)
        checks.startBlockingWorker(context)
        checks.checkAccessibility(context)
    }
}
