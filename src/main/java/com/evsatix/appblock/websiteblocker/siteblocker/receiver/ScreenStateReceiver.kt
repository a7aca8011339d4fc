package com.evsatix.appblock.websiteblocker.siteblocker.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Registered at run time by WorkerServiceAppBlocking and FocusModeService for SCREEN_ON, SCREEN_OFF
 * and USER_PRESENT. Screen off stops the app-blocking worker's polling, screen on or unlock starts
 * it again.
 */
class ScreenStateReceiver : BroadcastReceiver() {

    companion object {
        /** Set by a service once it has unregistered its receiver. */
        var isReceiverUnregistered = false

        /** Polling is stopped: from a screen off until the next screen on or unlock, and after a service unregisters. */
        var isScreenStateStopped = false
    }

    init {
        // created by a service that has just started polling
        isReceiverUnregistered = false
        isScreenStateStopped = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        val stop = intent.action == Intent.ACTION_SCREEN_OFF
        // SCREEN_ON and USER_PRESENT both arrive on unlock: only the first one restarts polling.
        if (stop == isScreenStateStopped) return
        isScreenStateStopped = stop
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("refreshEvents").putExtra(if (stop) "stopMonitoring" else "startMonitoring", true))
    }
}
