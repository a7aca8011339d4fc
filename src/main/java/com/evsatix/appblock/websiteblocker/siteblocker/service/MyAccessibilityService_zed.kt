/*
 * Watches accessibility events from other apps, reads URL-like text from EditText and TextView
 * nodes, and goes back and shows a block screen when that text matches a block list.
 * onAccessibilityEvent picks one of two paths. The focus path (processFocusedNode,
 * checkFocusBlock, KeywordFocusCheckTask) runs when focus mode is running with focus entries
 * loaded. Otherwise the scheduled path (processIfScheduled, checkUrl and the four matchers) runs,
 * gated by the saved day and time settings. Both paths end in openScreen, which reads the
 * currentPackage and useHttps values written earlier in the same event. The lists are loaded in
 * onCreate and replaced by the receiver that onServiceConnected registers.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.service

import android.accessibilityservice.AccessibilityService
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.util.Log
import android.util.Patterns
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evsatix.appblock.websiteblocker.siteblocker.focusmode.service.FocusModeService
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivityTryComplete
import app.blocklist.BlockDataManager
import app.billing.PurchasePrefs
import app.billing.AppUtils
import app.billing.BlockScreenOverlay
import app.billing.BlockerState
import model.FocusEntry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import helpers.ErrorLogger
import model.BlockScreenEvent
import model.BlockedHistoryModel
import model.BlocklistModel
import model.BlocklistSystemModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * Accessibility service that blocks web pages: the block lists it holds are only as fresh as the
 * last load in onCreate or the last refresh broadcast.
 */
class MyAccessibilityService_zed : AccessibilityService() {


    companion object {
        /**
         * Process-wide flag, set true in onServiceConnected and false in onUnbind, so other
         * components can ask whether the service is bound without holding an instance.
         */
        private var isActive = false

        fun isActiveNow(): Boolean {
            return isActive
        }

        @Suppress("UNUSED")
        fun isActiveFlag(): Boolean = isActive

        @Suppress("UNUSED")
        fun setActiveFlag(value: Boolean) {
            isActive = value
        }
    }

    /**
     * Created in onCreate; the receiver and saveHistory dereference it with !!, so they must not
     * run before onCreate.
     */
    private var databaseHelper: BlockDataManager? = null
    /**
     * The "prefBlocker" preferences, which hold the schedule ("isEnabled", "days",
     * "startBlockTime", "stopBlockTime") and "urlToRedirect".
     */
    private var prefs: SharedPreferences? = null
    private var appSettings: PurchasePrefs? = null
    /**
     * Package of the last event that passed the systemui filter; saveHistory records it and the
     * redirect handler uses it as the target browser.
     */
    private var currentPackage = ""

    /**
     * Lists are nullable because the loaders may return null; every matcher treats a null or empty
     * list as no match.
     */
    var keywordList: MutableList<BlocklistModel>? = ArrayList()
    var keywordCategories: MutableList<BlocklistSystemModel>? = ArrayList()
    var urlList: MutableList<BlocklistModel>? = ArrayList()
    var urlCategories: MutableList<BlocklistSystemModel>? = ArrayList()
    /**
     * onCreate does not load the two focus lists, so they stay empty, and the focus path stays
     * off, until a "refreshListFocusKeyword" or "refreshListFocusURL" broadcast arrives.
     */
    var focusKeywordList: MutableList<FocusEntry>? = ArrayList()
    var focusUrlList: MutableList<FocusEntry>? = ArrayList()

    /**
     * Set by processNodeText from the scheme seen in the last address-bar text (left unchanged
     * when there is none) and read by formatUrl.
     */
    var useHttps: Boolean = true
    var blockedUrl: String = ""


    /**
     * Handles "refreshEvents" broadcasts and EventBus block-screen events. Only the first true
     * flag in the chain below is acted on, and an intent with no extras is ignored.
     */
    val eventReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            if (bundle != null) {
                if (intent.getBooleanExtra("refreshListKeyword", false)) {
                    val settings = PurchasePrefs(context)
                    // A buyer (PremiumPurchase or LifeTimePurchase 1) loads the full list, anyone
                    // else the limited (LIMIT 5) list. Categories below always use 1.
                    keywordList = if (settings.premiumPurchase == 1 || settings.lifeTimePurchase == 1) {
                        databaseHelper!!.loadBlockList(context, "keyword", 1)?.filterNotNull()?.toMutableList()
                    } else {
                        databaseHelper!!.loadBlockList(context, "keyword", 0)?.filterNotNull()?.toMutableList()
                    }
                }else if (intent.getBooleanExtra("refreshListFocusKeyword", false)) {
                val settings = PurchasePrefs(context)
                focusKeywordList = if (settings.premiumPurchase == 1 || settings.lifeTimePurchase == 1) {
                    databaseHelper!!.loadFocusedBlockList(context, "keyword", 1)?.filterNotNull()?.toMutableList()
                } else {
                    databaseHelper!!.loadFocusedBlockList(context, "keyword", 0)?.filterNotNull()?.toMutableList()
                }
            } else if (intent.getBooleanExtra("refreshListURL", false)) {
                    val settings = PurchasePrefs(context)
                    urlList = if (settings.premiumPurchase == 1 || settings.lifeTimePurchase == 1) {
                        databaseHelper!!.loadBlockList(context, "url", 1)?.filterNotNull()?.toMutableList()
                    } else {
                        databaseHelper!!.loadBlockList(context, "url", 0)?.filterNotNull()?.toMutableList()
                    }
                }else if (intent.getBooleanExtra("refreshListFocusURL", false)) {
                    val settings = PurchasePrefs(context)
                    focusUrlList = if (settings.premiumPurchase == 1 || settings.lifeTimePurchase == 1) {
                        databaseHelper!!.loadFocusedBlockList(context, "url", 1)?.filterNotNull()?.toMutableList()
                    } else {
                        databaseHelper!!.loadFocusedBlockList(context, "url", 0)?.filterNotNull()?.toMutableList()
                    }
                } else if (intent.getBooleanExtra("refreshListCategory", false)) {
                    // Category lists ignore the purchase state and always load with 1.
                    keywordCategories = databaseHelper!!.loadSystemDataList(context, "keyword", 1)?.filterNotNull()?.toMutableList()
                    urlCategories = databaseHelper!!.loadSystemDataList(context, "url", 1)?.filterNotNull()?.toMutableList()
                } else if (intent.getBooleanExtra("backPressed", false)) {
                    Log.d("verTest", "back btn pressed")
                    // runBlocking runs its body first, so the first back action fires at once; it
                    // then waits for the launched child, which sleeps 200 ms and sends a second
                    // back. The calling thread is blocked for those 200 ms.
                    runBlocking {
                        launch {
                            delay(200)
                            Log.d("delayTest", "2nd")
                            performGlobalAction(GLOBAL_ACTION_BACK)
                        }
                        Log.d("delayTest", "1st")
                        performGlobalAction(GLOBAL_ACTION_BACK)
                    }
                } else if (intent.getBooleanExtra("backPressedRedirect", false)) {
                    Log.d("redirectTest", "pkg : $currentPackage")
                    val redirectUrl = prefs?.getString("urlToRedirect", "https://www.google.com")
                    redirectUrl?.let {
                        BlockerState.openInBrowser(context, currentPackage, it)
                    }



                } else {
                    Log.d("broadTest", "broadStop")
                }
            }
        }
    }


    fun openScreen(url: String?, rootNode: AccessibilityNodeInfo?) {
        try {
            Log.d("verTest", "Site Screen Opened : " + Build.MANUFACTURER)

            blockedUrl = formatUrl(url)
            Log.d("urlTest", "blocked : $blockedUrl")

            // When this state is on, the delayed child also opens ActivityTryComplete.
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context, and
            // CLEAR_TASK drops any older copy of that task.
            if (BlockerState.isServiceEnabled()) {
                runBlocking {
                    launch {
                        delay(200)
                        Log.d("delayTest", "2nd")
                        performGlobalAction(GLOBAL_ACTION_BACK)
                        val i = Intent(
                            this@MyAccessibilityService_zed,
                            ActivityTryComplete::class.java
                        )
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(i)
                    }
                    Log.d("delayTest", "1st")
                    performGlobalAction(GLOBAL_ACTION_BACK)
                }
            } else {
                runBlocking {
                    launch {
                        delay(200)
                        Log.d("delayTest", "2nd")
                        performGlobalAction(GLOBAL_ACTION_BACK)
                    }
                    Log.d("delayTest", "1st")
                    performGlobalAction(GLOBAL_ACTION_BACK)
                }
            }

            // The overlay reads prefs with !!, so this needs onCreate to have run; any exception
            // here skips saveHistory and is only logged.
            val overlay = BlockScreenOverlay()
            overlay.show(this, url, prefs!!)
            saveHistory(url, currentPackage)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("viewTest", "crash : " + e.message)
            ErrorLogger.log(e, StringBuilder("****   CRASH  6 ****"), "accessibilityTest")
        }
    }

    /**
     * Focus-mode check. A focus keyword match, or a host exactly equal to a focus URL entry, opens
     * the block screen. Anything else falls back to the scheduled check, so normal block lists
     * still apply during focus mode.
     */
    fun checkFocusBlock(url: String?, rootNode: AccessibilityNodeInfo?) {
        if (url != null) {
            try {
                // execute().get() waits on this thread for the AsyncTask result, so the match runs
                // off-thread but the call still blocks until it finishes.
                if (KeywordFocusCheckTask(WeakReference(url), WeakReference(focusKeywordList)).execute().get()) {
                    rootNode?.recycle()
                } else {
                    val urlStartingWith =
                        focusUrlList!!.any { it?.data == url.substringBefore("/") }

                    if (!urlStartingWith) {
                        // Passing rootNode with !! here would throw if it were null; the catch
                        // below logs that instead of crashing the service.
                        processIfScheduled(rootNode!!)
                        return
                    }
                    rootNode?.recycle()
                }
                openScreen(url, rootNode)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ErrorLogger.log(e, StringBuilder("****   CRASH  3 ****"), "accessibilityTest")
            }
        }
    }


    @SuppressLint("SwitchIntDef")
    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        // Only clicks and content changes are inspected; address bars update through these, and
        // other event types are ignored.
        when (event.eventType) {
            AccessibilityEvent.TYPE_VIEW_CLICKED, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED -> {
                val source = event.source
                if (source != null) {
                    try {
                        // System UI events are skipped so that currentPackage keeps pointing at
                        // the app the user is browsing in.
                        if (event.packageName != null && event.packageName.toString() != "com.android.systemui") {
                            currentPackage = event.packageName.toString()
                            // Both branches call processFocusedNode; they differ only in which
                            // focus list is non-empty. Focus mode needs the FocusModeService
                            // running, notifications enabled and ad block off, and otherwise the
                            // scheduled path runs.
                            if (BlockerState.isServiceRunning(
                                    FocusModeService::class.java,
                                    this
                                ) && BlockerState.isNotificationsEnabled() && !BlockerState.isAdBlockEnabled() && !focusKeywordList.isNullOrEmpty()
                            ) {

                                processFocusedNode(source)

                            } else if (BlockerState.isServiceRunning(
                                    FocusModeService::class.java,
                                    this
                                ) && BlockerState.isNotificationsEnabled() && !BlockerState.isAdBlockEnabled() && !focusUrlList.isNullOrEmpty()
                            ) {

                                processFocusedNode(source)

                            } else {
                                processIfScheduled(source)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ErrorLogger.log(e, StringBuilder("****   CRASH   ****"), "filterURLTest")
                    }
                }
            }
        }
    }

    /**
     * Scheduled-path check: the four matchers are tried in order and || stops at the first hit, so
     * only one openScreen call happens per URL.
     */
    fun checkUrl(url: String?, rootNode: AccessibilityNodeInfo?) {
        url?.let { currentUrl ->
            try {
                Log.d("valTest", "url: $currentUrl")
                val shouldOpenScreen =
                    matchesBlockList(currentUrl) ||
                            matchesKeywordCategories(currentUrl) ||
                            matchesUrlList(currentUrl) ||
                            matchesUrlCategories(currentUrl)

                if (shouldOpenScreen) {
                    openScreen(currentUrl, rootNode)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same rule as matchesBlockList, applied to the category keywords. A plain entry "news"
     * matches "news.example.org/a" because the host part "news.example.org" contains it, but it
     * never matches text that appears only in the path.
     */
    fun matchesKeywordCategories(url: String?): Boolean {
        if (url != null && keywordCategories != null && keywordCategories!!.isNotEmpty()) {
            for (i in 0 until keywordCategories!!.size) {
                // An entry written as /.../ is matched, without its slashes, against the whole URL
                val regex = Regex("^/.+/$")
                if (regex.matches(keywordCategories!![i].data.lowercase(Locale.ROOT))) {
                    if (url.lowercase(Locale.ROOT).contains(AppUtils.trimSlashes(keywordCategories!![i].data.lowercase(Locale.ROOT)))) {
                        return true
                    }
                } else {
                    if (url.substringBefore("/").lowercase(Locale.ROOT).contains(keywordCategories!![i].data.lowercase(Locale.ROOT))) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Current local time as "HH:mm", e.g. "09:05". It is parsed with the same pattern in
     * isWithinTime, so all three compared times fall on the same base day.
     */
    fun currentTime(): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(Calendar.getInstance().time)
    }

    /**
     * Both ends are exclusive: with 22:00 to 06:00, a current time of 23:30 passes (22:00 is
     * before it), 07:00 fails, and 22:00 itself fails because before() is strict. A parse failure,
     * or a null from parse, returns false and logs.
     */
    fun isWithinTime(startTime: String, endTime: String, currentTime: String): Boolean {
        try {
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val sTime = sdf.parse(startTime)!!
            val cTime = sdf.parse(currentTime)!!

            val eTime = sdf.parse(endTime)!!
            // A start after the end spans midnight.
            val inWindow = if (sTime.after(eTime)) sTime.before(cTime) || eTime.after(cTime)
                else sTime.before(cTime) && eTime.after(cTime)
            if (inWindow) {
                Log.d("scheduleTesting", "yes time found")
                return true
            }
            Log.d("scheduleTesting", "nope")
            return false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ErrorLogger.log(e, StringBuilder("****   CRASH  8  ****"), "formatterTest")
            return false
        }
    }

    /**
     * Reads the comma list "days", trims each name and compares it with the case-sensitive
     * DayOfWeek name, so stored entries must look like "MONDAY". The default comes from
     * BlockerState.getWeekdays, and an empty saved string means no day blocks.
     */
    fun isBlockDay(): Boolean {
        val d = prefs?.getString("days", AppUtils.joinNames(BlockerState.getWeekdays()))?.length
        if (d!!>0) {
            val days =
                prefs?.getString("days", AppUtils.joinNames(BlockerState.getWeekdays()))?.split(",")?.toMutableList()!!

            for (i in 0 until days.size) {
                days[i] = days[i].trim()
            }

            val date = LocalDate.now()

            if (days.contains(date.getDayOfWeek().name)) {
                return true
            }
        }
        return false
    }


    fun formatUrl(data: String?): String {
        var url = data!!.substringBefore("/")

        if (!data.contains("www.")) {
            url = "www.$url"
        }

        if (useHttps) {
            if (!url.contains("https://")) {
                url = StringBuilder()
                    .append("https://")
                    .append(url)
                    .toString()
            }
        } else if (!url.contains("http://")) {
            url = StringBuilder()
                .append("http://")
                .append(url)
                .toString()
        }

        return url
    }

    fun processNodeText(nodeInfo: AccessibilityNodeInfo?, isFocusProcess : Boolean) {
        try {
            if (nodeInfo != null &&  nodeInfo.text != null && nodeInfo.text.length > 0) {
                Log.d("searchDataTest", "className : " + nodeInfo.className)
                if (nodeInfo.className == "android.widget.EditText" || nodeInfo.className == "android.widget.TextView") {
                    Log.d("searchDataTest", "url : " + nodeInfo.text.toString().trim { it <= ' ' })

                    var str: String
                    if (nodeInfo.text.toString().contains("https://")) {

                        str = nodeInfo.text.toString().trim { it <= ' ' }.substringAfter("https://")
                        useHttps = true
                    } else if (nodeInfo.text.toString().contains("http://")) {

                        str = nodeInfo.text.toString().trim { it <= ' ' }.substringAfter("http://")
                        useHttps = false
                    } else {
                        str = nodeInfo.text.toString().trim { it <= ' ' }
                    }

                    if (Patterns.WEB_URL.matcher(str).matches()) {
                        if (isFocusProcess){
                            checkFocusBlock(str, nodeInfo)
                        } else {
                            nodeInfo.recycle()
                            checkUrl(str, nodeInfo)
                        }
                    } else {
                        Log.d("urlTest", "not matched")
                    }
                } else {
                    nodeInfo.recycle()
                }
            } else {
                nodeInfo?.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(e, StringBuilder("error : "), "searchDataTest")
        }
    }


    /**
     * Entries that match ^/.+/$ are path-wide patterns checked against the whole URL in lowercase.
     * Any other entry is searched only in the host part before the first "/". Both comparisons use
     * Locale.ROOT so that case folding does not depend on the device language.
     */
    fun matchesBlockList(url: String?): Boolean {
        if (url != null && keywordList != null && keywordList!!.isNotEmpty()) {
            for (i in 0 until keywordList!!.size) {
                // An entry written as /.../ is matched, without its slashes, against the whole URL
                val regex = Regex("^/.+/$")
                if (regex.matches(keywordList!![i].data.lowercase(Locale.ROOT))) {
                    Log.d("listTest", "1")
                    Log.d("listTest", "url : " + url.lowercase(Locale.ROOT))
                    val slashedRemoved = AppUtils.trimSlashes(keywordList!![i].data.lowercase(Locale.ROOT))
                    Log.d("listTest", "slashedRemoved : $slashedRemoved")
                    if (url.lowercase(Locale.ROOT).contains(slashedRemoved)) {
                        Log.d("listTest", "2")
                        return true
                    }
                } else {
                    if (url.substringBefore("/").lowercase(Locale.ROOT).contains(keywordList!![i].data.lowercase(Locale.ROOT))) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun matchesUrlList(url: String?): Boolean {
        val urlBeforeSlash = url?.substringBefore("/")
        if (url != null && urlList != null && urlList!!.isNotEmpty()) {
            Log.d("valTest", "listURL size : ${urlList?.size}")
            for (i in 0 until urlList!!.size) {
                Log.d("valTest", "startingURL: $urlBeforeSlash")
                Log.d("valTest", "data: ${urlList!![i].data}")
                if (urlBeforeSlash!!.lowercase(Locale.ROOT).contains(urlList!![i].data.lowercase(Locale.ROOT))) {
                    return true
                }
            }
            return false
        }
        return false
    }

    private fun matchesUrlCategories(url: String?): Boolean {
        val urlBeforeSlash = url?.substringBefore("/")
        return if (url != null && urlCategories != null && urlCategories!!.isNotEmpty()) {
            for (i in urlCategories!!.indices) {
                // Entries keep their scheme and path ("https://www.casumo.com/en/"): compare the entry's host
                if (urlBeforeSlash!!.lowercase(Locale.ROOT).contains(urlCategories!![i].data.lowercase(Locale.ROOT).substringAfter("://").substringBefore("/"))) {
                    return true
                }
            }
            false
        } else false
    }

    /**
     * Loads the lists once when the service starts. Buyers get the full keyword and URL lists
     * (argument 1) and others the limited ones (0); the focus lists are left empty here.
     */
    override fun onCreate() {
        super.onCreate()
        Log.d("accessTest", "on create")
        databaseHelper = BlockDataManager(this)
        appSettings = PurchasePrefs(this)
        prefs = getSharedPreferences("prefBlocker", MODE_PRIVATE)

        keywordList = if (appSettings != null && (appSettings?.premiumPurchase == 1 || appSettings?.lifeTimePurchase == 1)) {
            databaseHelper!!.loadBlockList(this, "keyword", 1)?.filterNotNull()?.toMutableList()
        } else {
            databaseHelper!!.loadBlockList(this, "keyword", 0)?.filterNotNull()?.toMutableList()
        }

        keywordCategories = databaseHelper!!.loadSystemDataList(this, "keyword", 1)?.filterNotNull()?.toMutableList()

        urlList = if (appSettings != null && (appSettings?.premiumPurchase == 1 || appSettings?.lifeTimePurchase == 1)) {
            databaseHelper!!.loadBlockList(this, "url", 1)?.filterNotNull()?.toMutableList()
        } else {
            databaseHelper!!.loadBlockList(this, "url", 0)?.filterNotNull()?.toMutableList()
        }

        urlCategories = databaseHelper!!.loadSystemDataList(this, "url", 1)?.filterNotNull()?.toMutableList()
    }

    override fun onDestroy() {
        Log.d("accessTest", "on destroy")
        super.onDestroy()
    }

    override fun onInterrupt() {
    }

    override fun onServiceConnected() {
        Log.d("accessTest", "on connected")
        super.onServiceConnected()
        // Set before the receivers are registered, and cleared in onUnbind together with both
        // unregistrations.
        isActive = true
        // Refresh requests come in by local broadcast on "refreshEvents". The receiver is
        // unregistered in onUnbind and onTaskRemoved.
        LocalBroadcastManager.getInstance(this).registerReceiver(eventReceiver, IntentFilter("refreshEvents"))
        // EventBus delivers BlockScreenEvent to onBlockScreenEvent; unregistered in onUnbind only,
        // while onTaskRemoved drops just the broadcast receiver.
        EventBus.getDefault().register(this)
    }

    /** Back on ActivityBlockedScreenSite posts "backPressed"/"backPressedRedirect": handled like the local broadcast. */
    @Subscribe
    fun onBlockScreenEvent(event: BlockScreenEvent) {
        // Rebuilds an intent whose extra is named by event.type with value isBackPressed, so the
        // extras are non-null and the matching branch of the receiver runs.
        eventReceiver.onReceive(this, Intent("refreshEvents").putExtra(event.type, event.isBackPressed))
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        Log.d("accessTest", "on taskremoved")
        // Only the broadcast receiver is removed here; the EventBus registration and isActive stay
        // until onUnbind.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver)
        super.onTaskRemoved(rootIntent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        isActive = false
        LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver)
        EventBus.getDefault().unregister(this)
        Log.d("accessTest", "on unbind")
        return super.onUnbind(intent)
    }

    /**
     * Writes one history row with a random id, the host part and the full text, and the current
     * time in epoch milliseconds as a string. When called from openScreen, pkgName equals
     * currentPackage, so both package fields hold the same value. A failure is only printed, and
     * the "history saved" log line runs either way.
     */
    private fun saveHistory(data: String?, pkgName: String) {

        try {
            val historyModel = BlockedHistoryModel(
                UUID.randomUUID().toString(),
                currentPackage,
                pkgName,
                data!!.substringBefore("/"),
                data,
                System.currentTimeMillis().toString(),
                false,
                false
            )

            databaseHelper!!.insertHistory(this, historyModel)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.d("historyDataTesting", "history saved")
    }

    /**
     * Keeps letters, digits and the characters . / - _ =, dropping everything else: "a b?c=1"
     * becomes "abc=1". Null or empty input gives "".
     */
    private fun sanitizeName(name: String?): String {
        if (name != null && name.isNotEmpty()) {
            val clean = StringBuilder()

            for (element in name) {
                if (Character.isLetterOrDigit(element) || element == '.' || element == '/' || element == '-' || element == '_' || element == '=') {
                    clean.append(element)
                }
            }

            return clean.toString()
        }

        return ""
    }

    fun processFocusedNode(rootNode: AccessibilityNodeInfo?) {
        processNodeText(rootNode, true)
    }
    /**
     * Scheduled gate: blocking needs "isEnabled", a listed weekday and the current time inside the
     * window, which defaults to 00:00 to 23:59. With those defaults, 00:00 and 23:59 themselves
     * fall outside because both ends are exclusive.
     */
    fun processIfScheduled(rootNode: AccessibilityNodeInfo?) {
        if (prefs!!.getBoolean("isEnabled", false)){
            if (isBlockDay()){
                val startBlockTime =  prefs!!.getString("startBlockTime", "00:00")
                val stopBlockTime =  prefs!!.getString("stopBlockTime", "23:59")
                if (isWithinTime(startBlockTime!!, stopBlockTime!!, currentTime())){
                    processNodeText(rootNode, false)
                }
            }
        }
    }


    /**
     * Runs the focus keyword match on an AsyncTask thread. The weak references give the task no
     * ownership of the URL or the list, and a cleared reference reads as no match.
     */
    class KeywordFocusCheckTask(
        private val urlRef: WeakReference<String?>,
        private val keywordsRef: WeakReference<MutableList<FocusEntry>?>
    ) : AsyncTask<Void?, Void?, Boolean>() {
        override fun doInBackground(vararg params: Void?): Boolean {
            val keywordList = keywordsRef.get()
            val url = urlRef.get()

            // Same rule as matchesBlockList: an entry of the form /.../ is searched in the whole
            // URL, and any other entry only in the host before the first "/".
            if (url != null && keywordList != null && keywordList.isNotEmpty()) {
                for (i in keywordList.indices) {
                    val regex = Regex("^/.+/$")
                    val keyword = keywordList[i].data.lowercase(Locale.ROOT)

                    if (regex.matches(keyword)) {
                        Log.d("listTest", "1")
                        Log.d("listTest", "url : ${url.lowercase(Locale.ROOT)}")
                        val slashedRemoved = AppUtils.trimSlashes(keywordList[i].data.lowercase(Locale.ROOT))
                        Log.d("listTest", "slashedRemoved : $slashedRemoved")

                        if (url.lowercase(Locale.ROOT).contains(slashedRemoved)) {
                            Log.d("listTest", "2")
                            return true
                        }
                    } else {
                        if (url.substringBefore("/").lowercase(Locale.ROOT)
                                .contains(keywordList[i].data.lowercase(Locale.ROOT))
                        ) {
                            return true
                        }
                    }
                }
                return false
            }
            return false
        }
    }
}
