/*
 * Runs a foreground focus timer that alternates focus and break phases and, while monitoring,
 * checks every 800 ms which app is in front and opens a block screen over apps in the focus list.
 * onStartCommand takes "start", "pause", "resume" and "stop" commands from the "events" extra. A
 * CountDownTimer ticks each second, refreshes the ongoing notification and broadcasts the time
 * left, and its onFinish flips the phase flag kept in BlockerState and starts the other phase. The
 * monitor runnable lives on a main-looper Handler that scheduleMonitor creates and stopMonitor
 * discards. remainingTime is shared by the ticks, the pause path that saves it and the resume path
 * that reads it back.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.focusmode.service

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
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.blocklist.BlockDataManager
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.blockedscreens.ActivityBlockedScreenApp
import com.evsatix.appblock.websiteblocker.siteblocker.focusmode.ActivityFocusMode
import com.evsatix.appblock.websiteblocker.siteblocker.receiver.ScreenStateReceiver
import model.FocusEntry
import java.util.TreeMap

class FocusModeService : Service() {

    // Notification
    var notificationManager: NotificationManager? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    var notification: Notification? = null
    private var collapsedViews: RemoteViews? = null
    private var expandedViews: RemoteViews? = null

    /**
     * Each startCountDown cancels the old timer before making a new one, so one countdown ticks at
     * a time; onDestroy cancels it and clears the field.
     */
    private var countDownTimer: CountDownTimer? = null
    var prefs: SharedPreferences? = null
    var appListLoader: BlockDataManager? = null
    var settings: PurchasePrefs? = null
    var handler: Handler? = null
    var usageStatsManager: UsageStatsManager? = null
    private var screenReceiver: BroadcastReceiver? = null
    private val tag = "BoundService"
    /**
     * Milliseconds. The one-minute start value is replaced by startFocusTimer or startBreakTimer,
     * then by every tick.
     */
    private var remainingTime: Long = 1 * 60000
    /**
     * The block screen opens only when the foreground package changes. For polls returning A, A,
     * B, only the first A and then B are checked against the list, so staying in a listed app does
     * not relaunch the screen every 800 ms.
     */
    var lastPackage: String = ""

    /**
     * Replaced as a whole by loadFocusApps. Each entry's data is compared with package names, and
     * a null or empty list makes the poll skip the usage query.
     */
    var focusApps: MutableList<FocusEntry?>? = ArrayList<FocusEntry?>()

    // Polls the foreground app and shows the block screen when it is in the focus list
    private val monitorTask = object : Runnable {
        override fun run() {
            // With no focus apps the usage query is skipped, but the task still reposts below, so
            // a later list reload takes effect on the next poll.
            if (!focusApps.isNullOrEmpty()) {
                val packageName = queryForegroundPackage()
                Log.d("pkgTest", "packageName Focus : $packageName")
                // This change check ignores case, while the list match below compares exactly.
                if (packageName.equals(lastPackage, ignoreCase = true).not()) {
                    lastPackage = packageName
                    if (focusApps?.firstOrNull { it?.data == lastPackage } != null) {
                        showBlockedScreen(lastPackage)
                    }
                }
            }

            // After stopMonitor the handler is null, so this repost does nothing and the polling
            // chain ends.
            handler?.postDelayed(this, 800)
        }
    }

    /**
     * Listens for "receiverEvents". Each flag is checked on its own, in order, so one intent can
     * do several things; with both start and stop set, the task is posted and then removed,
     * leaving monitoring stopped.
     */
    private val monitorReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.extras != null) {
                if (intent.getBooleanExtra("startMonitoring", false)) {
                    scheduleMonitor()
                }
                if (intent.getBooleanExtra("stopMonitoring", false)) {
                    stopMonitor()
                }
                if (intent.getBooleanExtra("refreshListFocusApps", false)) {
                    loadFocusApps()
                }
            }
        }
    }

    /**
     * Listens for "refreshFocusEvents" and reloads only when the flag is set; any other extras are
     * just logged.
     */
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.extras != null) {
                if (intent.getBooleanExtra("refreshListFocusApps", false)) {
                    loadFocusApps()
                } else {
                    Log.d("broadTest", "broadStop")
                }
            }
        }
    }

    /**
     * The service is used as a started service, so binding gets no binder.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // The foreground notification is built first; it also creates notificationBuilder and
        // notificationManager, which updateNotification later asserts are non-null.
        startForegroundNotification()
        // Initialize data
        appListLoader = BlockDataManager(this)
        settings = PurchasePrefs(this)
        prefs = getSharedPreferences("prefBlocker", MODE_PRIVATE)
        usageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        appListLoader = BlockDataManager(this)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(refreshReceiver, IntentFilter("refreshFocusEvents"))
        // loadFocusApps asserts appListLoader is non-null and reads settings, so both must be
        // assigned above. A null settings object takes the 0 branch.
        loadFocusApps()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(monitorReceiver, IntentFilter("receiverEvents"))
        // Monitoring starts when the service is created, before any "start" command arrives.
        scheduleMonitor()
        registerScreenReceiver()
        val refreshIntent = Intent("refreshEvents")
        refreshIntent.putExtra("refreshListFocusKeyword", true)
        LocalBroadcastManager.getInstance(this).sendBroadcast(refreshIntent)
        // The accessibility service handles one flag per broadcast, so the focus websites get
        // their own reload.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("refreshEvents").putExtra("refreshListFocusURL", true))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(monitorReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        // 121 is the id used by startForeground and updateNotification, so this removes that same
        // notification.
        notificationManager?.cancel(121)
        try {
            // This throws if registerScreenReceiver failed. The exception is caught, and the two
            // ScreenStateReceiver flags are then left unchanged.
            unregisterReceiver(screenReceiver)
            ScreenStateReceiver.isReceiverUnregistered = true
            ScreenStateReceiver.isScreenStateStopped = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        countDownTimer?.cancel()
        countDownTimer = null
        // Removes the pending poll so the runnable does not keep running after the service is
        // gone.
        stopMonitor()
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return true
    }

    // Most recently used package within the last 10 seconds
    private fun queryForegroundPackage(): String {
        val ts = System.currentTimeMillis()
        var packageName = ""
        try {
            // A null manager returns the empty string without querying.
            val statsList = usageStatsManager?.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                ts - 10000,
                ts
            ) ?: return packageName
            // Keying by lastTimeUsed makes lastKey the most recently used app. With A at 1000 and
            // B at 1500, B is returned. Entries with equal times overwrite, so the later one in
            // the list wins.
            val statsMap = TreeMap<Long, UsageStats>()
            for (statsItem in statsList) {
                statsMap[statsItem.lastTimeUsed] = statsItem
            }
            // No usage in the window gives an empty string, which the poll then counts as a
            // package change.
            if (statsMap.isEmpty()) {
                return packageName
            }
            val statsLastKey = statsMap.lastKey()
            packageName = statsMap[statsLastKey]!!.packageName
        } catch (ex: Exception) {
            ex.printStackTrace()
            return packageName
        }
        try {
            Log.d("topActivity: ", packageName)
            return packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageName
    }

    private fun showBlockedScreen(packageName: String) {
        try {
            Log.d("serviceTest", "4")
            val intent = Intent(this, ActivityBlockedScreenApp::class.java)
            intent.putExtra("dataBlocked", packageName)
            // A service context has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK. The blocked package travels in "dataBlocked", and launch
            // errors are swallowed.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    private fun startForegroundNotification() {
        notificationBuilder = NotificationCompat.Builder(applicationContext, "FocusModeChannel")
        notificationManager =
            applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Layout
        collapsedViews = RemoteViews(packageName, R.layout.layout_focus_timer)
        expandedViews = RemoteViews(packageName, R.layout.layout_focus_timer_large)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Its own id: WorkerServiceAppBlocking's channel has a lower importance, which would
            // hide this notification if the two shared an id.
            val channel = NotificationChannel(
                "FocusModeChannel",
                "Notification",
                NotificationManager.IMPORTANCE_HIGH
            )
            // The channel id must match the "FocusModeChannel" id given to the builder above.
            notificationManager!!.createNotificationChannel(channel)
        }
        notificationBuilder!!.setOngoing(true)
        notificationBuilder!!.setPriority(NotificationCompat.PRIORITY_LOW)
        notificationBuilder!!.setSmallIcon(R.drawable.app_icon_small)
        notificationBuilder!!.setAutoCancel(false)
        // Tapping the notification opens ActivityFocusMode. CLEAR_TOP reuses an existing instance
        // in the task rather than stacking a new one.
        notificationBuilder!!.setContentIntent(
            PendingIntent.getActivity(
                this,
                0,
                Intent(this, ActivityFocusMode::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
                PendingIntent.FLAG_IMMUTABLE,
            ),
        )
        notificationBuilder!!.setOnlyAlertOnce(true)
        notificationBuilder!!.setCustomContentView(collapsedViews)
        notificationBuilder!!.setCustomBigContentView(expandedViews)
        notificationBuilder!!.build()

        notification = notificationBuilder!!.build()
        // Every path uses id 121, so later notify calls replace this notification instead of
        // adding new ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Android 14 and above require a foreground service type when calling
                // startForeground.
                startForeground(121, notification!!, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                startForeground(121, notification!!)
            }
        } else {
            notificationManager!!.notify(121, notification)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, such as a sticky restart, or an unknown command does nothing here.
        // onCreate has already started monitoring in that case.
        when (intent?.getStringExtra("events")) {
            "start" -> {
                // This BlockerState flag is read as "focus phase" by onFinish and
                // updateNotification, so setting it true makes the first countdown a focus phase.
                BlockerState.setNotificationsEnabled(true)
                startFocusTimer()
            }

            "pause" -> {
                // Pause sets this pair of BlockerState flags one way, resume reverses them and
                // stop clears both.
                BlockerState.setBiometricEnabled(false)
                BlockerState.setAdBlockEnabled(true)

                // Saved before cancelling so resume can continue from the last tick. Pausing at
                // 754000 ms left makes resume count down from 754000.
                prefs?.edit()?.putLong("remainingTime", remainingTime)?.apply()
                pauseTimer()
            }

            "resume" -> {
                BlockerState.setBiometricEnabled(true)
                BlockerState.setAdBlockEnabled(false)

                resumeTimer()
            }

            "stop" -> {
                BlockerState.setBiometricEnabled(false)
                BlockerState.setAdBlockEnabled(false)

                shutdownService()
            }
        }
        return START_STICKY
    }

    private fun resumeTimer() {
        // 1 min = 60000mil sec
        // Retrieve the remaining time from SharedPreferences
        remainingTime = prefs?.getLong("remainingTime", 0L)!!
        // Resume the minute timer with the remaining time
        startCountDown()
        scheduleMonitor()
    }

    private fun startFocusTimer() {
        // Minutes, default 25. The UI gets the maximum in seconds (25 × 60 = 1500), and the
        // countdown gets milliseconds (1,500,000).
        val prefFocusTime = prefs?.getInt("focusTime", 25)
        prefFocusTime?.let {
            val progressIntent = Intent("updateFocusTimerDuration")
            progressIntent.putExtra("updateProgressMax", it * 60)
            progressIntent.putExtra("isFocusTimer", true)
            LocalBroadcastManager.getInstance(this).sendBroadcast(progressIntent)
            remainingTime = (it * 60000).toLong()
        }
        startCountDown()
        // Focus phases monitor apps, while startBreakTimer stops monitoring.
        scheduleMonitor()
    }

    private fun startBreakTimer() {
        // Break length in minutes, default 5, giving a 300 s maximum and 300000 ms.
        val prefBreakTime = prefs?.getInt("breakTime", 5)
        prefBreakTime?.let {
            val progressIntent = Intent("updateFocusTimerDuration")
            progressIntent.putExtra("updateProgressMax", it * 60)
            progressIntent.putExtra("isFocusTimer", false)
            LocalBroadcastManager.getInstance(this).sendBroadcast(progressIntent)
            remainingTime = (it * 60000).toLong()
        }
        startCountDown()
        stopMonitor()
    }

    private fun startCountDown() {
        countDownTimer?.cancel()
        // One-second ticks. Each tick stores millisUntilFinished, so a pause captures the time
        // left at the last tick.
        countDownTimer = object : CountDownTimer(remainingTime.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
                broadcastTimeLeft(remainingTime)
            }

            // Flips the phase flag and starts the other phase, so focus and break alternate until
            // a pause or stop cancels the timer.
            override fun onFinish() {
                val isFocusTimer = BlockerState.isNotificationsEnabled()
                if (isFocusTimer) {
                    BlockerState.setNotificationsEnabled(false)
                    startBreakTimer()
                } else {
                    BlockerState.setNotificationsEnabled(true)
                    startFocusTimer()
                }
            }
        }
        countDownTimer?.start()
    }

    private fun pauseTimer() {
        // Cancelling keeps remainingTime at its last tick value; the "pause" command has already
        // saved it to prefs.
        countDownTimer?.cancel()
        stopMonitor()
    }

    /**
     * The same formatted text feeds the notification and the broadcast; the raw milliseconds and
     * BlockerState's duration level go along for listeners.
     */
    private fun broadcastTimeLeft(timeLeft: Long) {
        val dateFormat = BlockerState
        updateNotification(dateFormat.formatDuration(timeLeft))
        val intent = Intent("updateFocusTimerDuration")
        intent.putExtra("value", dateFormat.formatDuration(timeLeft))
        intent.putExtra("type", dateFormat.getDurationLevel(timeLeft))
        intent.putExtra("timeLeft", timeLeft)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun updateNotification(minutes: String) {
        try {
            // New RemoteViews are made each tick, since a RemoteViews records every setter call
            // and reusing one would grow its action list every second.
            collapsedViews = RemoteViews(packageName, R.layout.layout_focus_timer)
            expandedViews = RemoteViews(packageName, R.layout.layout_focus_timer_large)

            Log.d("notiTest", "isFocusTimer : ${BlockerState.isNotificationsEnabled()}")
            if (BlockerState.isNotificationsEnabled()) {
                // Stay Focus!
                collapsedViews?.setTextViewText(
                    R.id.txtTitle,
                    getString(R.string.focus_time_is_running_stay_focused)
                )
                expandedViews?.setTextViewText(
                    R.id.txtTitle,
                    getString(R.string.focus_time_is_running_stay_focused)
                )

            } else {
                // On Break
                collapsedViews?.setTextViewText(R.id.txtTitle, getString(R.string.break_time_service))
                expandedViews?.setTextViewText(R.id.txtTitle, getString(R.string.break_time_service))

            }
            collapsedViews?.setTextViewText(R.id.txtCurrentDuration, minutes)
            expandedViews?.setTextViewText(R.id.txtCurrentDuration, minutes)

            notificationBuilder!!.setCustomContentView(collapsedViews)
            notificationBuilder!!.setCustomBigContentView(expandedViews)

            // Any failure, including a null builder or manager, is caught and only logged, so the
            // timer keeps running.
            notificationManager!!.notify(121, notificationBuilder!!.build())
        } catch (e: Exception) {
            Log.d("updateTest", "Error : ${e.message}")
        }
    }

    private fun shutdownService() {
        // stopSelf leads to onDestroy, which also cancels notification 121 and unregisters the
        // receivers. stopForeground then removes the foreground notification.
        stopSelf()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
    }

    private fun registerScreenReceiver() {
        try {
            screenReceiver = ScreenStateReceiver()
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_USER_PRESENT)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction(Intent.ACTION_SCREEN_ON)
            // From Android 13 the overload with an export flag is used; older versions take the
            // two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(screenReceiver, filter, RECEIVER_EXPORTED)
            } else {
                registerReceiver(screenReceiver, filter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The handler is created lazily on the main looper, and post runs the first poll right away
     * rather than after 800 ms.
     */
    private fun scheduleMonitor() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        handler?.post(monitorTask)
    }

    private fun stopMonitor() {
        if (handler != null) {
            Log.d("hitTest", "2")
            // Clearing the handler also makes the runnable's repost a no-op, in case a poll is
            // running on the same looper.
            handler!!.removeCallbacks(monitorTask)
            handler = null
        }
    }

    private fun loadFocusApps() {
        // The third argument is 1 only when premiumPurchase or lifeTimePurchase equals 1. Anything
        // else, including a null settings object, passes 0.
        focusApps = if (settings?.premiumPurchase == 1 || settings?.lifeTimePurchase == 1) {
            // A null result leaves focusApps null, which the poll treats like an empty list.
            appListLoader!!.loadFocusedBlockList(this, "app", 1)?.toMutableList()
        } else {
            appListLoader!!.loadFocusedBlockList(this, "app", 0)?.toMutableList()
        }
    }
}
