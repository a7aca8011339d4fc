/*
 * A foreground service finds the most recently used app every 800 ms and, when that app is on the
 * loaded block list, checks the saved weekdays and HH:mm window in the "prefBlocker" preferences
 * before opening the blocked-app screen. onCreate sets up the notification, loads the list, and
 * registers a local "refreshEvents" receiver that can reload the list or start and stop polling.
 * It then starts polling and registers a screen-state receiver; onDestroy undoes both. The polling
 * loop shares appList, currentPackage and handler with that receiver, and both run on the main
 * looper.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat

import com.evsatix.appblock.websiteblocker.siteblocker.ActivityUserConsent_zed
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.blockedscreens.ActivityBlockedScreenApp

import androidx.core.content.ContextCompat

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.TreeMap

import helpers.ErrorLogger

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import model.BlocklistModel

import com.evsatix.appblock.websiteblocker.siteblocker.receiver.ScreenStateReceiver

import app.billing.AppUtils
import app.billing.BlockerState

import app.blocklist.BlockDataManager

class WorkerServiceAppBlocking : Service() {
     var notificationManager: NotificationManager? = null
     var notificationBuilder: NotificationCompat.Builder? = null
     var notification: Notification? = null
     var handler: Handler? = null
     var usageStatsManager: UsageStatsManager? = null
     private var screenReceiver: BroadcastReceiver? = null
     var appStore: BlockDataManager? = null
     var prefs: SharedPreferences? = null

     /**
      * Starts empty, so each polling tick skips the query until loadAppList fills it; entries may
      * be null and are matched on their data field.
      */
     var appList: List<BlocklistModel?>? = ArrayList()
     /**
      * Last foreground package seen; a package is checked against the list only when it differs
      * from this value, ignoring case, so staying in one app leads to at most one check.
      */
     var currentPackage = ""

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // SDK_INT > 25 is API 26 and up, matching the O check inside startForegroundNotification;
        // older versions only post a notification and do not call startForeground.
        if (SDK_INT > 25) {
            startForegroundNotification()
        } else {
            buildLegacyNotification()
        }
        usageStatsManager = getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager
        appStore = BlockDataManager(this)
        prefs = getSharedPreferences("prefBlocker", MODE_PRIVATE)
        // The list is loaded before polling starts, so the first tick already sees it.
        loadAppList()
        LocalBroadcastManager.getInstance(this).registerReceiver(commandReceiver, IntentFilter("refreshEvents"))
        startMonitoring()
        registerScreenReceiver()
    }

    override fun onDestroy() {
        // The command receiver is removed before stopMonitoring, so a late "startMonitoring"
        // broadcast cannot restart polling on a dying service.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(commandReceiver)
        // unregisterReceiver throws if the screen receiver was never registered; the catch lets
        // stopMonitoring still run, and the two static flags are set only when unregistering
        // succeeds.
        try {
            unregisterReceiver(screenReceiver)
            ScreenStateReceiver.isReceiverUnregistered = true
            ScreenStateReceiver.isScreenStateStopped = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        stopMonitoring()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY lets the system recreate the service with a null intent, hence the null
        // check; only a "stop" extra of true ends it.
        if (intent != null) {
            if (intent.getBooleanExtra("stop", false)) {
                stopForeground(true)
                stopSelf()
            }
        }
        return START_STICKY
    }

    private fun startForegroundNotification() {
        try {
            if (SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id here must equal the one given to the NotificationChannel below,
                // or on O and later the notification has no channel to post to.
                notificationBuilder = NotificationCompat.Builder(applicationContext, "CHANNEL_ID_APP_BLOCKING")
                notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                var intent: Intent?
                intent = Intent(this, ActivityUserConsent_zed::class.java)
                // FLAG_IMMUTABLE states the mutability that Android 12 and later require for every
                // PendingIntent.
                val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                val pendingIntent = PendingIntent.getActivity(this, 0, intent, flags)
                val notificationChannel = NotificationChannel(
                    "CHANNEL_ID_APP_BLOCKING", "Notification",
                    NotificationManager.IMPORTANCE_NONE
                )
                notificationChannel.setShowBadge(false)
                notificationManager!!.createNotificationChannel(notificationChannel)
                notificationBuilder!!.setOngoing(false)
                notificationBuilder?.setSmallIcon(R.drawable.ic_noti_icon)
                notificationBuilder!!.setColor(ContextCompat.getColor(this, R.color.primaryColor))
                notificationBuilder!!.setContentTitle("Block Websites is active")

                notificationBuilder!!.setAutoCancel(true)
                notificationBuilder!!.setContentIntent(pendingIntent)
                notificationBuilder!!.setOnlyAlertOnce(true)

                notificationBuilder!!.setSound(null)
                notificationBuilder!!.build()
                notification = notificationBuilder!!.build()
                // Id 129 is also used by the legacy path's notify, so both paths show a single
                // notification slot.
                startForeground(129, notification!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildLegacyNotification() {
        try {
            // The channel-less Builder suits pre-O devices, where channels do not exist.
            notificationBuilder = NotificationCompat.Builder(applicationContext)
            notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val intent = Intent(this, ActivityUserConsent_zed::class.java)
            val pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )
            notificationBuilder!!.setOngoing(false)
            notificationBuilder!!.setSmallIcon(R.drawable.app_icon_small)
            notificationBuilder!!.setContentTitle("Block websites app is active")
            notificationBuilder!!.setAutoCancel(true)
            notificationBuilder!!.setContentIntent(pendingIntent)
            notificationBuilder!!.setOnlyAlertOnce(true)
            notificationBuilder!!.setSound(null)
            notificationBuilder!!.build()
            notification = notificationBuilder!!.build()
            notificationManager!!.notify(129, notificationBuilder!!.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val commandReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each flag is read on its own, so one broadcast can do several actions; stop is
            // checked last, so start and stop together leave polling stopped.
            if (intent.extras != null) {
                if (intent.getBooleanExtra("refreshListApp", false)) {
                    loadAppList()
                }
                if (intent.getBooleanExtra("startMonitoring", false)) {
                    startMonitoring()
                }
                if (intent.getBooleanExtra("stopMonitoring", false)) {
                    stopMonitoring()
                }
            }
        }
    }

    private fun loadAppList() {
        // Replaces the list reference; checkRunnable reads appList on every tick, so the next tick
        // uses the new list.
        appList = appStore!!.loadBlockList(this, "app", 1)
    }

    private fun getCurrentTime(): String {
        // 24-hour pattern gives strings such as "21:05", the same shape as the stored start and
        // stop times.
        val df: DateFormat = java.text.SimpleDateFormat(
            "HH:mm",
            Locale.getDefault()
        )
        return df.format(Calendar.getInstance().time)
    }

    private fun startMonitoring() {
        // An existing handler is reused; stopMonitoring sets it to null, so this creates a fresh
        // one after a stop.
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        handler?.post(checkRunnable)
    }

    // Polls the foreground app and checks it against the block list whenever it changes.
    private val checkRunnable: Runnable = object : Runnable {
        override fun run() {
            // With an empty or null list, no usage query runs, but the tick still reschedules
            // itself below.
            if (appList != null && !appList!!.isEmpty()) {
                val packageName = queryTopPackage()
                Log.d("pkgTest", "packageName : $packageName")
                if (packageName.isNotEmpty()) {
                    if (!currentPackage.equals(packageName, ignoreCase = true)) {
                        currentPackage = packageName
                        var found = false
                        for (v in appList!!) {
                            if (v?.data == currentPackage) {
                                found = true
                                break
                            }
                        }
                        if (found) {
                            Log.d("currentPackage", "1")
                            blockPackage(currentPackage)
                        }
                    }
                }
            }
            // Goes through the handler field, so once stopMonitoring has nulled it a tick that is
            // already running does not post again.
            handler?.postDelayed(this, 800L)
        }
    }

    private fun stopMonitoring() {
        if (handler != null) {
            Log.d("hitTest", "2")
            handler!!.removeCallbacks(checkRunnable)
            handler = null
        }
    }

    // Returns the most recently used package within the last 10 seconds, or "" if none.
    private fun queryTopPackage(): String {
        val ts = System.currentTimeMillis()
        // Milliseconds, so only apps used in the last ten seconds are considered.
        val querySampleTime = 10000
        var packageName = ""
        try {
            val stats = usageStatsManager?.queryUsageStats(
                UsageStatsManager.INTERVAL_BEST,
                ts - querySampleTime, ts
            )
                ?: return packageName
            val statSorted = TreeMap<Long, UsageStats>()
            for (usageStats in stats) {
                // Keyed by lastTimeUsed; stats with equal times overwrite one another, and lastKey
                // then yields the greatest time, the most recent app.
                statSorted[usageStats.lastTimeUsed] = usageStats
            }
            if (statSorted.isEmpty()) {
                return packageName
            }
            val toptime = statSorted[statSorted.lastKey()]
            packageName = toptime!!.packageName
            Log.d("topActivity: ", packageName)
            return packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageName
    }

    private fun blockPackage(pkg: String) {
        if (isBlockedDay) {
            Log.d("currentPackage", "2")
            // The defaults of 00:00 and 23:59 apply when nothing is saved; for example, at a
            // current time of 12:30, 00:00 is before it and 23:59 after it, so the app is blocked.
            val sTime = prefs!!.getString("startBlockTime", "00:00")
            val eTime = prefs!!.getString("stopBlockTime", "23:59")
            val cTime = getCurrentTime()
            checkTimeWindow(sTime!!, eTime!!, cTime, pkg)
        }
    }

    // Shows the block screen when the current time lies strictly between start and end.
    private fun checkTimeWindow(
        startTime: String,
        endTime: String,
        currentTime: String,
        pkg: String
    ) {
        try {
            val sdf = java.text.SimpleDateFormat(
                "HH:mm",
                Locale.getDefault()
            )
            // Parsing only HH:mm puts all three times on the same epoch day, so only time of day
            // is compared; a bad string throws and is logged by the catch.
            val sTime = sdf.parse(startTime)!!
            val cTime = sdf.parse(currentTime)!!
            val eTime = sdf.parse(endTime)!!
            // A start after the end spans midnight.
            val inWindow = if (eTime.before(sTime)) sTime.before(cTime) || eTime.after(cTime)
                else sTime.before(cTime) && eTime.after(cTime)
            // Example spanning midnight: start 22:00 and end 06:00 give eTime before sTime; at
            // 23:15 sTime is before cTime, so it blocks, while at 12:00 neither side holds and
            // nothing is shown.
            if (inWindow) {
                Log.d("currentPackage", "3")
                showBlockedScreen(pkg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(e, StringBuilder("****   CRASH  8  ****"), "accessibilityTest")
        }
    }

    private fun showBlockedScreen(pkg: String) {
        val intent = Intent(this, ActivityBlockedScreenApp::class.java)
        intent.putExtra("dataBlocked", pkg)
        // A Service has no activity task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private val isBlockedDay: Boolean
        get() {
            var isBlocked = false
            // "days" holds comma-separated names compared with DayOfWeek.name, which is upper-case
            // English; for example, "MONDAY, FRIDAY" is split and trimmed and matches on a Friday.
            // An empty string returns false.
            var strDay = prefs?.getString("days", AppUtils.joinNames(BlockerState.getWeekdays()))
            if (strDay!!.isNotEmpty()) {
                strDay = prefs?.getString(
                    "days",
                    AppUtils.joinNames(BlockerState.getWeekdays())
                )
                // Trimming removes spaces after the commas so that the contains check matches
                // exactly.
                val strArray: List<String?> =
                    strDay!!.split(",").map { item -> item.trim() }
                if (strArray.contains(LocalDate.now().dayOfWeek.name)) {
                    isBlocked = true
                }
            }
            return isBlocked
        }

    private fun registerScreenReceiver() {
        try {
            screenReceiver = ScreenStateReceiver()
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_USER_PRESENT)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction(Intent.ACTION_SCREEN_ON)

            // From Android 13 the three-argument overload is used, stating the receiver's export
            // flag explicitly; earlier versions use the two-argument call.
            if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(screenReceiver, filter, RECEIVER_EXPORTED)
            } else {
                registerReceiver(screenReceiver, filter)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
