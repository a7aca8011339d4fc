/*
 * Keeps process-wide blocker state in companion-object fields and offers helpers that the rest of
 * the app calls for category block lists, duration formatting, locale switching, permission and
 * service checks, alarms and dialogs. The flag fields live only in memory, start at their declared
 * defaults in each new process, and change only through their setters, while methods such as
 * hasAllPermissions or isAccessibilityServiceEnabled query the system afresh on every call. One
 * Dialog slot is shared by the four Activity-based show…Dialog methods and hideDialog, so showing
 * one of those dialogs first dismisses whichever was in the slot. The language flow reads the
 * stored choice from the prefBlocker preferences, maps it to a language code and passes it to
 * setLocale, and scheduleAlarm and cancelAlarm build matching PendingIntents so the second can
 * find the alarm the first registered.
 */
package app.billing

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.Dialog
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.fingerprint.FingerprintManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.receiver.Scheduler

import androidx.core.content.ContextCompat

import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Has no instance state; every member sits in the companion, so callers reach it as
 * BlockerState.member or BlockerHelper.member without creating an instance.
 */
class BlockerState {

    /**
     * Its fields are shared by every caller in the process and return to their initial values when
     * the process is recreated.
     */
    companion object BlockerHelper {

        /**
         * Returned by isServiceEnabled and changed only by setServiceEnabled; nothing in this
         * class reads the system to set it.
         */
        private var serviceEnabled = false
        /**
         * Set only through setUsageAccessGranted; hasUsageStatsPermission asks AppOpsManager
         * directly and does not write this field.
         */
        private var usageAccessGranted = false
        /**
         * Set only through setOverlayEnabled; hasAllPermissions checks Settings.canDrawOverlays
         * live and leaves this field untouched.
         */
        private var overlayEnabled = false
        /**
         * Ordered Sunday first, the same order as Calendar's DAY_OF_WEEK constants (SUNDAY = 1 to
         * SATURDAY = 7), so DAY_OF_WEEK - 1 is the index of that day's name. getWeekdays returns
         * this list itself, so a caller's edits stay visible to everyone after it.
         */
        private val weekdays = mutableListOf(
            "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY",
            "THURSDAY", "FRIDAY", "SATURDAY"
        )
        /**
         * Single slot used by showRecoveryDialog, showRestoreProgressDialog, showAdDialog,
         * showProgressDialog and hideDialog; showPermissionDialog does not use it.
         */
        private var dialog: Dialog? = null
        /**
         * Starts false and is read and written only through isRestoreInProgress and
         * setRestoreInProgress.
         */
        private var restoreInProgress = false
        /**
         * Stays empty until setLanguageCode runs; applyAppLanguage and setLocale neither read nor
         * write it.
         */
        private var languageCode = ""
        private var adBlockEnabled = false
        /**
         * Either handed in through setPrefs or opened lazily by applyAppLanguage as prefBlocker in
         * private mode; getPrefs returns null until one of those has run.
         */
        private var prefs: SharedPreferences? = null
        private var biometricEnabled = false
        /**
         * Notifications and the enabled flag default to on and biometrics to off, holding until
         * the matching setter runs in this process.
         */
        private var notificationsEnabled = true
        private var enabled = true

        /**
         * Set after a new language is stored: MainActivity relaunches itself on its next resume
         * and clears the flag.
         */
        var activityProcessOngoing = false

        /**
         * Builds a new list on every call, so a caller can add or remove entries without changing
         * what the next caller gets. Entries are full https URLs ending in a path.
         */
        fun getSocialUrls(): MutableList<String> {
            val urlList = mutableListOf<String>()
            urlList.add("https://m.facebook.com/")
            urlList.add("https://www.instagram.com/")
            urlList.add("https://accounts.snapchat.com/")
            urlList.add("https://www.snapchat.com/")
            urlList.add("https://www.whatsapp.com/")
            urlList.add("https://web.whatsapp.com/")
            urlList.add("https://web.whatsapp.com/")
            urlList.add("https://www.twitter.com/")
            urlList.add("https://help.twitter.com/")
            urlList.add("https://about.twitter.com/")
            return urlList
        }

        /**
         * Each keyword carries a leading and trailing slash, the form shared by every keyword list
         * here; a new list is built per call.
         */
        fun getAdultKeywords(): MutableList<String> {
            val adultList = mutableListOf<String>()
            adultList.add("/xnxx/")
            adultList.add("/xhamster/")
            adultList.add("/anal/")
            adultList.add("/tits/")
            adultList.add("/defloration/")
            adultList.add("/xxx/")
            adultList.add("/xvideos/")
            adultList.add("/pornhub/")
            adultList.add("/fuck/")
            adultList.add("/fucked/")
            adultList.add("/teen18/")
            adultList.add("/porn/")
            adultList.add("/masturbation/")
            adultList.add("/threesome/")
            adultList.add("/fucking/")

            return adultList
        }

        /**
         * Slash-wrapped like the other keyword lists; several entries are the host names of sites
         * in getSportsUrls without their domain suffix.
         */
        fun getSportsKeywords(): MutableList<String> {
            val sportsKeywordList = mutableListOf<String>()
            sportsKeywordList.add("/kookaburrasport/")
            sportsKeywordList.add("/gray-nicolls/")
            sportsKeywordList.add("/adidas/")
            sportsKeywordList.add("/reebok/")
            sportsKeywordList.add("/nike/")
            sportsKeywordList.add("/espn/")
            sportsKeywordList.add("/espncricinfo/")
            sportsKeywordList.add("/cricket/")
            sportsKeywordList.add("/fifa/")
            sportsKeywordList.add("/football/")
            sportsKeywordList.add("/rugby/")
            sportsKeywordList.add("/badminton/")
            sportsKeywordList.add("/wwe/")
            sportsKeywordList.add("/smackdown/")
            sportsKeywordList.add("/wrestling/")
            sportsKeywordList.add("/tennis/")
            sportsKeywordList.add("/archery/")
            sportsKeywordList.add("/golf/")
            sportsKeywordList.add("/bowling/")
            sportsKeywordList.add("/basketball/")
            return sportsKeywordList
        }

        /**
         * Mixes bare-host URLs with ones that carry a country or language path segment; a fresh
         * list is returned each call.
         */
        fun getSportsUrls(): MutableList<String> {
            val sportsUrlList = mutableListOf<String>()
            sportsUrlList.add("https://www.kookaburrasport.com.au/")
            sportsUrlList.add("https://www.kookaburrasport.co.uk/")
            sportsUrlList.add("https://www.gray-nicolls.co.uk/")
            sportsUrlList.add("https://www.gray-nicolls.com.au/")
            sportsUrlList.add("https://www.adidas.com/us")
            sportsUrlList.add("https://www.reebok.com/us")
            sportsUrlList.add("https://www.nike.com/")
            sportsUrlList.add("https://us.puma.com/us/en")
            sportsUrlList.add("https://eu.puma.com/")
            sportsUrlList.add("https://in.puma.com/")
            sportsUrlList.add("https://uk.puma.com/uk/en")
            sportsUrlList.add("https://www.underarmour.com/en-us/")
            sportsUrlList.add("https://www.underarmour.co.uk/en-gb/")
            sportsUrlList.add("https://www.underarmour.com.au/en-au/")
            sportsUrlList.add("https://www.espn.com/")
            sportsUrlList.add("https://www.espncricinfo.com/")
            sportsUrlList.add("https://espnpressroom.com/us/")
            sportsUrlList.add("https://www.espnplayer.com/")
            sportsUrlList.add("https://www.espnwwos.com/")
            sportsUrlList.add("https://www.gatorade.com/")
            sportsUrlList.add("https://www.ea.com/sports")
            sportsUrlList.add("https://www.newbalance.com/")
            return sportsUrlList
        }

        /**
         * Full https URLs, some with a path segment after the host; a new list per call, so
         * callers may mutate it freely.
         */
        fun getGamblingUrls(): MutableList<String> {
            val gamblingUrlList = mutableListOf<String>()
            gamblingUrlList.add("https://www.gambling.com/")
            gamblingUrlList.add("https://www.casino.org/gambling/")
            gamblingUrlList.add("https://www.bet365.com/")
            gamblingUrlList.add("https://betway.com/")
            gamblingUrlList.add("https://www.betonline.ag/")
            gamblingUrlList.add("https://www.32red.com/")
            gamblingUrlList.add("https://www.unibet.com/")
            gamblingUrlList.add("https://www.leovegas.com/en-row/")
            gamblingUrlList.add("https://www.casumo.com/en/")
            gamblingUrlList.add("https://www.888casino.com/")
            gamblingUrlList.add("https://www.genesiscasino.com/")
            gamblingUrlList.add("https://casino.partycasino.com/")
            gamblingUrlList.add("https://vegas.williamhill.com/")
            return gamblingUrlList
        }

        /**
         * Slash-wrapped shopping terms that mostly match host names in getShoppingUrls; built anew
         * on each call.
         */
        fun getShoppingKeywords(): MutableList<String> {
            val shoppingKeywordList = mutableListOf<String>()
            shoppingKeywordList.add("/amazon/")
            shoppingKeywordList.add("/ebay/")
            shoppingKeywordList.add("/alibaba/")
            shoppingKeywordList.add("/aliexpress/")
            shoppingKeywordList.add("/shopify/")
            shoppingKeywordList.add("/walmart/")
            shoppingKeywordList.add("/daraz/")
            shoppingKeywordList.add("/shopee/")
            shoppingKeywordList.add("/flipkart/")
            shoppingKeywordList.add("/olx/")
            shoppingKeywordList.add("/shopee/")
            shoppingKeywordList.add("/etsy/")
            return shoppingKeywordList
        }

        /**
         * Android package names, not URLs, in the form Intent.setPackage expects, as openInBrowser
         * uses its browser argument; a fresh list is built per call.
         */
        fun getBrowserPackages(): MutableList<String> {
            val browserPackageNameList= mutableListOf<String>()
            browserPackageNameList.add("com.android.chrome")
            browserPackageNameList.add("org.mozilla.firefox")
            browserPackageNameList.add("com.opera.browser")
            browserPackageNameList.add("com.sec.android.app.sbrowser")
            browserPackageNameList.add("com.sec.android.app-sbrowser.beta")
            browserPackageNameList.add("com.sec.android-app.sbrowser.lite")
            browserPackageNameList.add("com.talpa.hibrowser")
            browserPackageNameList.add("com.hsv.freeadblockerbrowser")
            browserPackageNameList.add("com.brave.browser")
            browserPackageNameList.add("org.torproject.torbrowser")
            browserPackageNameList.add("com.opera.gx")
            browserPackageNameList.add("com.UCMobile.intl")
            browserPackageNameList.add("com.duckduckgo.mobile.android")
            browserPackageNameList.add("org.adblockplus.browser")
            return browserPackageNameList
        }

        /**
         * Slash-wrapped terms; besides site names the list holds the general word news. A new list
         * is returned each call.
         */
        fun getNewsKeywords(): MutableList<String> {
            val newsKeywordList = mutableListOf<String>()
            newsKeywordList.add("/bbc/")
            newsKeywordList.add("/cnn/")
            newsKeywordList.add("/foxnews/")
            newsKeywordList.add("/abplive/")
            newsKeywordList.add("/zeenews/")
            newsKeywordList.add("/indiatvnews/")
            newsKeywordList.add("/abbtakk/")
            newsKeywordList.add("/geonews/")
            newsKeywordList.add("/arynews/")
            newsKeywordList.add("/bolnews/")
            newsKeywordList.add("/samaa/")
            newsKeywordList.add("/dunyanews/")
            newsKeywordList.add("/news/")
            newsKeywordList.add("/ndtv/")
            return newsKeywordList
        }

        /**
         * Full https URLs, several on subdomains of the same site; built anew on every call.
         */
        fun getNewsUrls(): MutableList<String> {
            val newsUrlList = mutableListOf<String>()
            newsUrlList.add("https://www.bbc.com/")
            newsUrlList.add("https://www.abplive.com/")
            newsUrlList.add("https://news.abplive.com/")
            newsUrlList.add("https://zeenews.india.com/")
            newsUrlList.add("https://zeenews.india.com/")
            newsUrlList.add("https://www.indiatvnews.com/")
            newsUrlList.add("https://www.indiatvnews.com/")
            newsUrlList.add("https://www.abbtakk.tv/")
            newsUrlList.add("https://www.geonews.com/")
            newsUrlList.add("https://arynews.tv/")
            newsUrlList.add("https://www.bolnews.com/")
            newsUrlList.add("https://www.samaa.tv/")

            newsUrlList.add("https://www.dunyanews.tv/")
            newsUrlList.add("https://edition.cnn.com/")
            newsUrlList.add("https://us.cnn.com/")
            newsUrlList.add("https://www.foxnews.com/")
            return newsUrlList
        }

        /**
         * Entries are host plus optional path with no scheme, unlike the other URL lists, and only
         * some end with a slash.
         */
        fun getAdultUrls(): MutableList<String> {
            val adultUrlsList = mutableListOf<String>()
            adultUrlsList.add("www.xnxx.com/")
            adultUrlsList.add("www.tubesalon.com/")
            adultUrlsList.add("www.pornhub.com/")
            adultUrlsList.add("www.porn.com/")
            adultUrlsList.add("www.sexloving.net/")
            adultUrlsList.add("www.xhamster.com")
            adultUrlsList.add("www.xvideos.com")
            adultUrlsList.add("www.xvideo.com")
            adultUrlsList.add("www.vixen.com/videos")
            adultUrlsList.add("www.porndoe.com/")
            adultUrlsList.add("www.naughtyamerica.com/")
            return adultUrlsList
        }

        /**
         * Slash-wrapped messaging and social terms; a new list per call.
         */
        fun getSocialKeywords(): MutableList<String> {
            val socialKeywordList = mutableListOf<String>()
            socialKeywordList.add("/facebook/")
            socialKeywordList.add("/twitter/")
            socialKeywordList.add("/whatsapp/")
            socialKeywordList.add("/viber/")
            socialKeywordList.add("/instagram/")
            socialKeywordList.add("/telegram/")
            socialKeywordList.add("/onesignal/")
            socialKeywordList.add("/snapchat/")
            return socialKeywordList
        }

        /**
         * Slash-wrapped terms mixing site names and general words; comparison case depends on the
         * caller, and one entry starts with a capital letter.
         */
        fun getGamblingKeywords(): MutableList<String> {
            val gamblingKeywordList = mutableListOf<String>()
            gamblingKeywordList.add("/gambling/")
            gamblingKeywordList.add("/casino/")
            gamblingKeywordList.add("/bet365/")
            gamblingKeywordList.add("/betway/")
            gamblingKeywordList.add("/betonline/")
            gamblingKeywordList.add("/32red/")
            gamblingKeywordList.add("/unibet/")
            gamblingKeywordList.add("/leovegas/")
            gamblingKeywordList.add("/888casino/")
            gamblingKeywordList.add("/genesiscasino/")
            gamblingKeywordList.add("/partycasino/")
            gamblingKeywordList.add("/williamhill/")
            gamblingKeywordList.add("/poker/")
            gamblingKeywordList.add("/ladbrokes/")
            gamblingKeywordList.add("/bet/")
            gamblingKeywordList.add("/jackpot/")
            gamblingKeywordList.add("/Bankroll/")
            return gamblingKeywordList
        }

        /**
         * Full https URLs covering several country domains of some stores; a fresh list each call.
         */
        fun getShoppingUrls(): MutableList<String> {
            val shoppingUrlsList = mutableListOf<String>()
            shoppingUrlsList.add("https://www.amazon.in/")
            shoppingUrlsList.add("https://www.amazon.com/")
            shoppingUrlsList.add("https://www.amazon.co.uk/")
            shoppingUrlsList.add("https://www.amazon.com.au/")
            shoppingUrlsList.add("https://www.amazon.ae/")
            shoppingUrlsList.add("https://www.ebay.com/")
            shoppingUrlsList.add("https://www.alibaba.com/")
            shoppingUrlsList.add("https://www.aliexpress.com/")
            shoppingUrlsList.add("https://www.wish.com/")
            shoppingUrlsList.add("https://www.walmart.com/")
            shoppingUrlsList.add("https://www.shopify.com/")
            shoppingUrlsList.add("https://www.flipkart.com/")
            shoppingUrlsList.add("https://www.etsy.com/")
            shoppingUrlsList.add("https://www.olx.com")
            shoppingUrlsList.add("https://shopee.com/")
            shoppingUrlsList.add("https://daraz.com/")
            return shoppingUrlsList
        }



        /**
         * Slash-wrapped drink names; a new list is built per call.
         */
        fun getAlcoholKeywords(): MutableList<String> {
            val alcoholKeywordList = mutableListOf<String>()
            alcoholKeywordList.add("/wine/")
            alcoholKeywordList.add("/beer/")
            alcoholKeywordList.add("/vodka/")
            alcoholKeywordList.add("/champagne/")
            alcoholKeywordList.add("/rum/")
            alcoholKeywordList.add("/tequila/")
            alcoholKeywordList.add("/gin/")
            alcoholKeywordList.add("/raki/")
            alcoholKeywordList.add("/liqueur/")
            alcoholKeywordList.add("/prosecco/")
            return alcoholKeywordList
        }

        /**
         * Slash-wrapped terms; two entries contain a space between words, so they only match text
         * that keeps that space.
         */
        fun getWeaponKeywords(): MutableList<String> {
            val weaponKeywordList = mutableListOf<String>()
            weaponKeywordList.add("/weapons/")
            weaponKeywordList.add("/weapon/")
            weaponKeywordList.add("/tactical arms/")
            weaponKeywordList.add("/armoury/")
            weaponKeywordList.add("/rifle/")
            weaponKeywordList.add("/assault rifle/")
            weaponKeywordList.add("/explosives/")
            weaponKeywordList.add("/grenade/")
            weaponKeywordList.add("/grenades/")
            weaponKeywordList.add("/firearms/")
            weaponKeywordList.add("/munitions/")
            weaponKeywordList.add("/artillery/")
            weaponKeywordList.add("/guns/")
            weaponKeywordList.add("/ordnance/")
            weaponKeywordList.add("/cannon/")
            weaponKeywordList.add("/bazooka/")
            weaponKeywordList.add("/weaponry/")
            weaponKeywordList.add("/warfare/")
            weaponKeywordList.add("/missiles/")
            weaponKeywordList.add("/explosives/")
            weaponKeywordList.add("/bullets/")
            weaponKeywordList.add("/bombs/")
            return weaponKeywordList
        }

        /**
         * Picks the largest non-zero unit of a duration for the caller: 1 for hours, 2 for
         * minutes, 3 for seconds.
         */
        fun getDurationLevel(durationMillis: Long): Int {
            // Integer division drops the remainder: 5,400,000 ms gives 1 hour.
            val hours = durationMillis / 3600000
            // Counts only minutes within the current hour: 5,400,000 % 3,600,000 = 1,800,000, then
            // / 60,000 = 30.
            val minutes = (durationMillis % 3600000) / 60000
            // Worked cases: 5,400,000 ms gives 1; 90,000 ms has 0 hours and 1 minute, giving 2;
            // 45,000 ms gives 3. Zero or negative input also gives 3, because neither count is
            // positive.
            return when {
                hours > 0 -> 1 // Hours
                minutes > 0 -> 2 // Minutes
                else -> 3 // Seconds
            }
        }

        fun getPoliticsKeywords(): MutableList<String> {
            val politicsKeywordList = mutableListOf<String>()
            politicsKeywordList.add("/politics/")
            politicsKeywordList.add("/politician/")
            politicsKeywordList.add("/political/")
            politicsKeywordList.add("/democracy/")
            politicsKeywordList.add("/democratic/")
            return politicsKeywordList
        }

        /**
         * Dismisses the shared dialog only when it exists and is showing; the field keeps the
         * dismissed instance, so getDialog still returns it until a show…Dialog method replaces
         * it.
         */
        fun hideDialog() {
            println("Hide")
            // The field is checked before getDialog()!! so the non-null assertion sees the value
            // that was just tested on this thread.
            if (dialog != null && getDialog()!!.isShowing)
                dialog?.dismiss()

        }

        /**
         * Formats milliseconds as HH:MM:SS, MM:SS or SS depending on the largest non-zero unit.
         * Examples: 3,723,000 ms gives 01:02:03, 83,000 ms gives 01:23, 5,000 ms gives 05, and
         * anything under one second gives 00.
         */
        fun formatDuration(durationMillis: Long): String {
            val hours = durationMillis / 3600000
            val minutes = (durationMillis % 3600000) / 60000
            // Seconds are the remainder within the current minute: 83,000 % 60,000 = 23,000, then
            // / 1000 = 23.
            val seconds = (durationMillis % 60000) / 1000
            return when {
                // %02d pads to two digits but never caps, so hours are not wrapped at 24:
                // 90,000,000 ms prints 25:00:00 and 360,000,000 ms prints 100:00:00.
                hours > 0 -> String.format("%02d:%02d:%02d", hours, minutes, seconds)
                minutes > 0 -> String.format("%02d:%02d", minutes, seconds)
                else -> String.format("%02d", seconds)
            }
        }

        /**
         * Asks PackageManager for activities that accept the intent with the DEFAULT category and
         * returns true when at least one matches.
         */
        fun canResolveIntent(context: Context, intent: Intent?): Boolean {
            // The intent must not be null: the !! throws NullPointerException before any query is
            // made.
            val resolveInfoList = context.packageManager.queryIntentActivities(intent!!, PackageManager.MATCH_DEFAULT_ONLY)
            return resolveInfoList.size > 0
        }

        /**
         * Opens the URL in one named browser package rather than letting the system choose an app.
         */
        fun openInBrowser(context: Context, browser: String, url: String) {
            // Uses the literal action string for ACTION_VIEW, with the URL parsed as the data Uri.
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            // Restricts resolution to this package, so an uninstalled browser fails instead of
            // falling back to another app.
            intent.setPackage(browser)
            // NEW_TASK lets this start from a non-Activity context such as a service or receiver.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Passes the browser's own package as the application-id extra, which browsers that
            // honour it use to reuse one tab or window per id.
            intent.putExtra("com.android.browser.application_id", browser)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.d("redirectTest", "Exception = $e")
            }
        }

        /**
         * Reads the saved language name and applies the matching locale code to the given
         * context's resources through setLocale.
         */
        fun applyAppLanguage(context: Context){
            if(prefs==null){
                // Opens the preferences lazily only when setPrefs has not supplied a handle; later
                // calls reuse the same one.
                prefs = context.getSharedPreferences("prefBlocker",Context.MODE_PRIVATE)
            }
            // With nothing stored the default english applies, which maps to en below.
            val selectedLang =prefs?.getString("selectedLang", "english")
            Log.d("languageTesting","lang : $selectedLang")
            // Names are compared case-insensitively, so URDU and urdu both map to ur. A null value
            // matches none of the names and falls through to en.
            if(selectedLang.equals("english",true))
                BlockerHelper.setLocale(context,"en")
            else if(selectedLang.equals("urdu",true))
                BlockerHelper.setLocale(context,"ur")
            else if(selectedLang.equals("hindi",true))
                BlockerHelper.setLocale(context,"hi")
            else if(selectedLang.equals("turkish",true))
                BlockerHelper.setLocale(context,"tr")
            else if(selectedLang.equals("spanish",true))
                BlockerHelper.setLocale(context,"es")
            else if(selectedLang.equals("german",true))
                BlockerHelper.setLocale(context,"de")
            else if(selectedLang.equals("arabic",true))
                BlockerHelper.setLocale(context,"ar")
            else if(selectedLang.equals("french",true))
                BlockerHelper.setLocale(context,"fr")
            else if(selectedLang.equals("portuguese",true))
                BlockerHelper.setLocale(context,"pt")
            else if(selectedLang.equals("chinese",true))
                BlockerHelper.setLocale(context,"zh")
            else if(selectedLang.equals("japanese",true))
                BlockerHelper.setLocale(context,"ja")
            else if(selectedLang.equals("persian",true))
                BlockerHelper.setLocale(context,"fa")
            else if(selectedLang.equals("indonesian",true))
                // in is the older ISO code for Indonesian that Java's Locale uses and that Android
                // resource folders accept.
                BlockerHelper.setLocale(context,"in")
            else
                BlockerHelper.setLocale(context,"en")
        }

        /**
         * Returns true only when currentDate is strictly later than savedDate; equal times give
         * false. Both strings must use the pattern and default locale of getCurrentDateTime, so
         * that method's output can be saved and passed back in.
         */
        fun isDateAfter(savedDate: String, currentDate: String): Boolean {
            val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault())
            var startedD = Date()
            var endD = Date()

            // If either string fails to parse, the stack trace is printed and the method falls
            // through to return false.
            try {
                startedD = sdf.parse(savedDate)
                endD = sdf.parse(currentDate)
                return endD.after(startedD)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * Replaces whatever is in the shared dialog slot with a new, non-cancelable dialog showing
         * the recovery layout; the other three Activity-based show…Dialog methods follow the same
         * steps with their own layouts.
         */
        fun showRecoveryDialog(activity: Activity) {
            // Dismissing and clearing first keeps only one shared-slot dialog on screen and drops
            // the reference to the earlier activity's dialog.
            if (getDialog() != null) {
                getDialog()?.dismiss()
                setDialog(null)
            }

            // The dialog is tied to this activity's window, so it belongs to that activity's
            // lifetime.
            setDialog(Dialog(activity))
            val customView = LayoutInflater.from(activity)
                .inflate(R.layout.recovery_dialog, null)
            // Back presses and outside taps do not close it; it goes away only through hideDialog,
            // a later show…Dialog call, or a caller dismissing getDialog().
            getDialog()?.setCancelable(false)
            getDialog()?.setContentView(customView)

            // Skips show() while the activity is finishing, so no window is attached to an
            // activity that is going away; the dialog still stays in the slot.
            if (getDialog()?.isShowing == false && !activity.isFinishing)
                getDialog()?.show()
        }


        /**
         * Replaces the shared handle; passing null makes the next applyAppLanguage open
         * prefBlocker again.
         */
        fun setPrefs(prefs: SharedPreferences?) {
            this.prefs = prefs
        }

        fun isEnabled(): Boolean {
            return enabled
        }

        /**
         * Returns the current time in the same pattern and default locale that isDateAfter parses,
         * so its output can be stored and later compared.
         */
        fun getCurrentDateTime(): String {
            val time = Calendar.getInstance().time

            val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault())
            Log.d("dateCheck", "current date :" + sdf.format(time))
            return sdf.format(time)
        }

        fun isNotificationsEnabled(): Boolean {
            return notificationsEnabled
        }

        fun setNotificationsEnabled(notificationsEnabled: Boolean) {
            BlockerState.notificationsEnabled = notificationsEnabled
        }

        fun isBiometricEnabled(): Boolean {
            return biometricEnabled
        }

        fun setBiometricEnabled(biometricEnabled: Boolean) {
            BlockerState.biometricEnabled = biometricEnabled
        }

        fun getPrefs(): SharedPreferences? {
            return prefs
        }

        /**
         * Same replace-then-show steps as showRecoveryDialog, but with the restore progress
         * layout; it is also non-cancelable.
         */
        fun showRestoreProgressDialog(activity: Activity) {
            if (getDialog() != null) {
                getDialog()?.dismiss()
                setDialog(null)
            }

            setDialog(Dialog(activity))
            val customView = LayoutInflater.from(activity)
                .inflate(R.layout.restore_progress_dialog, null)
            getDialog()?.setCancelable(false)
            getDialog()?.setContentView(customView)

            if (getDialog()?.isShowing == false && !activity.isFinishing)
                getDialog()?.show()
        }

        /**
         * Accepts input that matches Android's WEB_URL pattern or, failing that, an http or https
         * string that java.net.URL can build.
         */
        fun isValidUrl(input: CharSequence): Boolean {
            // Empty input is rejected before any pattern work.
            if (TextUtils.isEmpty(input)) {
                return false
            }
            // WEB_URL also accepts forms without a scheme, such as a bare host with a domain
            // suffix.
            var isValid = Patterns.WEB_URL.matcher(input).matches()
            if (!isValid) {
                val urlString = "$input"
                if (URLUtil.isNetworkUrl(urlString)) {
                    try {
                        URL(urlString)
                        isValid = true
                    } catch (ignored: Exception) {
                    }
                }
            }
            return isValid
        }

        fun isRestoreInProgress(): Boolean {
            return restoreInProgress
        }

        /**
         * Same replace-then-show steps as showRecoveryDialog, with the ad layout; it is
         * non-cancelable, so it needs hideDialog or a replacement to close.
         */
        fun showAdDialog(activity: Activity) {
            if (getDialog() != null) {
                getDialog()?.dismiss()
                setDialog(null)
            }

            setDialog(Dialog(activity))
            val customView = LayoutInflater.from(activity)
                .inflate(R.layout.ad_dialog, null)
            getDialog()?.setCancelable(false)
            getDialog()?.setContentView(customView)

            if (getDialog()?.isShowing == false && !activity.isFinishing)
                getDialog()?.show()
        }

        /**
         * Same replace-then-show steps as showRecoveryDialog, with the general progress layout.
         */
        fun showProgressDialog(activity: Activity) {
            if (getDialog() != null) {
                getDialog()?.dismiss()
                setDialog(null)
            }

            setDialog(Dialog(activity))
            val customView = LayoutInflater.from(activity)
                .inflate(R.layout.progress_dialog, null)
            getDialog()?.setCancelable(false)
            getDialog()?.setContentView(customView)

            if (getDialog()?.isShowing == false && !activity.isFinishing)
                getDialog()?.show()
        }

        fun getWeekdays(): MutableList<String> {
            return weekdays
        }

        fun getDialog(): Dialog? {
            return dialog
        }

        /**
         * Only stores the reference and never dismisses the old dialog, which is why the
         * show…Dialog methods dismiss before calling it.
         */
        fun setDialog(dialog: Dialog?) {
            BlockerState.dialog = dialog
        }

        /**
         * Returns a message for the first failing check, in order: a secure lock screen, the
         * USE_BIOMETRIC permission, then BiometricManager's result code. Most messages come from
         * string resources; two branches return fixed English text.
         */
        fun getBiometricStatus(context: Context): String {
            var txtBiometricStatus = "Error occured please try again later."

            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

            // Without a secure keyguard the other checks are skipped.
            if (!keyguardManager.isKeyguardSecure) {
                // Show a message that the user hasn't set up a fingerprint or lock screen.
                txtBiometricStatus = context.getString(R.string.txt_securitynotenabled)
            } else {
                // A missing USE_BIOMETRIC permission yields the same message as an insecure lock
                // screen, so callers cannot tell the two cases apart from the string.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.USE_BIOMETRIC
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    txtBiometricStatus = context.getString(R.string.txt_securitynotenabled)
                } else {
                    val biometricManager = BiometricManager.from(context)
                    // The result code alone picks the message below.
                    val canAuthenticate = biometricManager.canAuthenticate()

                    when (canAuthenticate) {
                        BiometricManager.BIOMETRIC_SUCCESS -> {
                            txtBiometricStatus = context.getString(R.string.txt_verified)
                        }
                        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                            txtBiometricStatus = context.getString(R.string.txt_sensornofound)
                        }
                        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                            // Hardware that exists but is busy or unavailable gets the generic
                            // English error text rather than a resource string.
                            txtBiometricStatus = "Error occured please try again later."
                        }
                        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                            txtBiometricStatus = context.getString(R.string.txt_registerfingerprint)
                        }
                        else -> {
                            // Any result code not listed above, including codes added in later
                            // library versions, lands here and yields the literal text Verified.
                            txtBiometricStatus = "Verified"
                        }
                    }
                }
            }


            return txtBiometricStatus
        }

        /**
         * Checks fingerprint readiness through the framework FingerprintManager and returns a
         * fixed English message for the first failing step.
         */
        fun getFingerprintStatus(context: Context): String {
            return try {
                val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                // On devices without the fingerprint service this lookup can return null, and the
                // cast then throws; the catch below turns that into the unsupported-device
                // message.
                val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
                // Checks run in order: hardware, USE_FINGERPRINT permission, enrolled
                // fingerprints, then lock screen, and the first failure wins. For example, a
                // device with a sensor and the permission but nothing enrolled gets the Register
                // message even if its lock screen is also insecure.
                if (!fingerprintManager.isHardwareDetected) {
                    "Unable to detect fingerprint in your device .Try Again later !"
                } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                    "Fingerprint authentication permission not enabled."
                } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                    // This happens when no fingerprints are registered.
                    "Register at least one fingerprint in Settings."
                } else if (!keyguardManager.isKeyguardSecure) {
                    // Show a message that the user hasn't set up a fingerprint or lock screen.
                    "Lock screen security not enabled in Settings."
                } else {
                    "Verified"
                }
            } catch (e: Exception) {
                "Your Device does not support Fingerprint."
            }
        }

        /**
         * Only stores the code for getLanguageCode; it does not change the locale, which takes
         * setLocale.
         */
        fun setLanguageCode(languageCode: String) {
            BlockerState.languageCode = languageCode
        }

        fun isAdBlockEnabled(): Boolean {
            return adBlockEnabled
        }

        fun setAdBlockEnabled(adBlockEnabled: Boolean) {
            BlockerState.adBlockEnabled = adBlockEnabled
        }

        /**
         * Switches the given context's resources to a language-only locale, with no country or
         * region.
         */
        fun setLocale(context: Context?, languageCode: String?) {
            // Both arguments must be non-null; either !! throws NullPointerException.
            val res = context!!.resources
            // Change locale settings in the app.
            val dm = res.displayMetrics
            val conf = res.configuration
            // Lowercasing with Locale.ROOT avoids locale-specific case rules, so EN becomes en on
            // any device.
            conf.setLocale(Locale(languageCode!!.lowercase(Locale.ROOT)))
            // Affects resources read from this context afterwards; views that already hold text
            // keep it until they reload their strings.
            res.updateConfiguration(conf, dm)
        }

        fun getLanguageCode(): String {
            return languageCode
        }

        fun setRestoreInProgress(restoreInProgress: Boolean) {
            BlockerState.restoreInProgress = restoreInProgress
        }

        /**
         * Uses the active default network; activeNetworkInfo is null when there is none, which
         * gives false.
         */
        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val networkInfo = connectivityManager.activeNetworkInfo

            return networkInfo != null && networkInfo.isConnected
        }

        /**
         * Walks the running-service list and matches the fully qualified class name against each
         * entry; true on the first match.
         */
        fun isServiceRunning(serviceClass: Class<*>, mContext: Context): Boolean {
            try {
                val manager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Int.MAX_VALUE asks for the whole list with no cap. On newer Android versions
                // this call returns only the caller's own services.
                for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                    if (serviceClass.name ==
                        service.service.className
                    ) {
                        return true
                    }
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
            return false
        }

        fun isUsageAccessGranted(): Boolean {
            return usageAccessGranted
        }


        /**
         * True only when accessibility is switched on globally and the enabled-services setting
         * contains this app's own accessibility service component.
         */
        fun isAccessibilityServiceEnabled(context: Context): Boolean {
            // Stays 0 when the setting is missing, which is treated the same as disabled.
            var accessibilityEnabled = 0
            try {
                accessibilityEnabled = Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.ACCESSIBILITY_ENABLED)
                Log.i("imain", "ACCESSIBILITY: $accessibilityEnabled")
            } catch (e: Settings.SettingNotFoundException) {
                Log.i("imain", "Error finding setting, default accessibility to not found: "
                        + e.message)
            }
            // The enabled services are stored in one colon-separated string of package/class
            // component names.
            val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
            // Only the value 1 counts as on; any other value skips the lookup and returns false.
            if (accessibilityEnabled == 1) {
                Log.i("imain", "***ACCESSIBILIY IS ENABLED***: ")
                // Enabled services are stored as one colon-separated string.
                val settingValue = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                Log.i("imain", "sink_Setting: $settingValue")
                // The setting is null when no services are enabled, which falls through to false.
                if (settingValue != null) {
                    mStringColonSplitter.setString(settingValue)
                    while (mStringColonSplitter.hasNext()) {
                        val accessibilityService = mStringColonSplitter.next()
                        Log.i("imain", "sink_Setting: $accessibilityService")
                        // Exact, case-sensitive comparison against one component string; other
                        // enabled services are skipped and the loop continues.
                        if (accessibilityService == "com.evsatix.appblock.websiteblocker.siteblocker/com.evsatix.appblock.websiteblocker.siteblocker.service.MyAccessibilityService_zed") {
                            Log.i(
                                "imain",
                                "We've found the correct setting - accessibility is switched on!"
                            )
                            return true
                        }
                    }
                }
                Log.i("imain", "***END***")
            } else {
                Log.i("imain", "***ACCESSIBILIY IS DISABLED***")
            }
            return false
        }




        /** The accessibility service is set up (the guide's check before sending the user on). */
        fun isServiceSetupDone(context: Context): Boolean {
            // Delegates entirely, so any change to the accessibility check changes this result
            // too.
            return isAccessibilityServiceEnabled(context)
        }

        /** Overlay and, from API 33, notification permission: what ActivityOverlayPermission asks for. */
        fun hasAllPermissions(context: Context): Boolean {
            // Below API 33 notifications need no runtime grant, so the short-circuit leaves
            // overlay access as the only requirement; from API 33 both grants must hold.
            return Settings.canDrawOverlays(context) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
        }

        fun isOverlayEnabled(): Boolean {
            return overlayEnabled
        }

        /**
         * FLAG_IMMUTABLE was added in API 23, hence the requirement.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        fun scheduleAlarm(context: Context) {
            var scheduler: Intent? = null
            // An explicit intent for the Scheduler receiver, so the broadcast reaches only that
            // class.
            scheduler = Intent(context, Scheduler::class.java)

            // Request code 121 and this component identify the PendingIntent; cancelAlarm must
            // build one with the same values to match it, and extras do not affect matching.
            // FLAG_UPDATE_CURRENT reuses an existing PendingIntent instead of creating a second
            // one.
            val pintent = PendingIntent.getBroadcast(
                context,
                121,
                scheduler,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val manager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Registering again with an equal PendingIntent replaces the earlier alarm rather than
            // adding one. The first run is due now, then about every 43,200,000 ms (12 hours); the
            // system may shift inexact alarms, and RTC_WAKEUP wakes the device when they fire.
            manager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(),
                (12 * 60 * 60 * 1000).toLong(),
                pintent
            )
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        fun cancelAlarm(context: Context) {
            // Must rebuild the same request code 121 and Scheduler component used by
            // scheduleAlarm, or the AlarmManager will not find the alarm to cancel.
            val pintent = PendingIntent.getBroadcast(
                context,
                121,
                Intent(context, Scheduler::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val manager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancelling when no alarm is registered has no effect.
            manager.cancel(pintent)
        }

        /**
         * Tells in-process listeners which list to reload through a refreshEvents broadcast
         * carrying one boolean extra.
         */
        fun sendRefreshBroadcast(context: Context, type: String) {
            val intent = Intent("refreshEvents")
            // keyword, app, url and category each set their own extra to true; any other type
            // sends the broadcast with no extras at all.
            when (type) {
                "keyword" -> intent.putExtra("refreshListKeyword", true)
                "app" -> intent.putExtra("refreshListApp", true)
                "url" -> intent.putExtra("refreshListURL", true)
                "category" -> intent.putExtra("refreshListCategory", true)
            }
            // LocalBroadcastManager delivers only within this process, to receivers registered
            // with it for refreshEvents.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        fun isServiceEnabled(): Boolean {
            return serviceEnabled
        }

        fun setEnabled(enabled: Boolean) {
            BlockerState.enabled = enabled
        }

        fun setServiceEnabled(serviceEnabled: Boolean) {
            BlockerState.serviceEnabled = serviceEnabled
        }

        fun setUsageAccessGranted(usageAccessGranted: Boolean) {
            BlockerState.usageAccessGranted = usageAccessGranted
        }

        fun setOverlayEnabled(overlayEnabled: Boolean) {
            BlockerState.overlayEnabled = overlayEnabled
        }

        /**
         * Reads the usage-stats app-op mode for this app's uid and package; true only for
         * MODE_ALLOWED.
         */
        fun hasUsageStatsPermission(context: Context): Boolean {
            return try {
                // Looking up the app's own package; a NameNotFoundException is caught below and
                // gives false.
                val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
                val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // The string is AppOpsManager's op name for usage-stats access; checkOpNoThrow
                // returns a mode instead of throwing on failure.
                val mode = appOpsManager.checkOpNoThrow(
                    "android:get_usage_stats",
                    applicationInfo.uid,
                    applicationInfo.packageName
                )
                // MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give false here.
                mode == AppOpsManager.MODE_ALLOWED
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Opens a manufacturer's battery screen, trying simpler settings screens as fallbacks; on
         * devices from any other manufacturer it does nothing. No NEW_TASK flag is added, so it
         * expects an Activity context.
         */
        fun openBatterySettings(context: Context) {
            // The manufacturer string is compared exactly and case-sensitively.
            if (Build.MANUFACTURER == "samsung") {
                val intent = Intent()
                //this will open setting -> battery usage screen
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    intent.component = ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")
                } else {
                    intent.component = ComponentName("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity")
                }
                try {
                    // An explicit component that is not installed throws
                    // ActivityNotFoundException, which starts the fallback chain.
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    try {
                        // First fallback: the system battery saver settings screen.
                        context.startActivity(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Last fallback is the main settings screen; it runs outside any try, so a
                        // failure here reaches the caller.
                        context.startActivity(Intent(Settings.ACTION_SETTINGS))
                    }
                }
            }
        }

        /**
         * Builds, but does not show, a non-cancelable permission prompt with a transparent window;
         * the caller must call show() on the result. Returns null when the layout cannot be
         * inflated.
         */
        fun showPermissionDialog(context: Context, type: String): AlertDialog? {
            var permissionDialog: AlertDialog? = null

            try {
                // Obtains the inflater through the system service, so any Context works here, not
                // only an Activity.
                val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout: View = inflater.inflate(R.layout.layout_permission_settings, null)
                val builder = AlertDialog.Builder(context)
                builder.setCancelable(false)
                if (layout != null) {
                    try {
                        builder.setView(layout)
                        permissionDialog = builder.create()
                        // A transparent window background lets the layout's own shape and corners
                        // show instead of the default dialog frame.
                        permissionDialog?.getWindow()
                            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val txtContent = layout.findViewById<TextView>(R.id.txtContent)
                        val img_close = layout.findViewById<ImageView>(R.id.noThanks)
                        val btn_open = layout.findViewById<Button>(R.id.btnOpen)
                        // The message is fixed English with the type spliced in: type Overlay
                        // gives You need to enable Overlay permission from settings for this app
                        // to work properly.
                        val txt = "You need to enable " + type + " permission from settings for this app to work properly."
                        txtContent.setText(txt)
                        // Opens this app's details page in system settings, then dismisses the
                        // dialog whether or not the screen could be started.
                        btn_open.setOnClickListener(View.OnClickListener { v ->
                            try {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The package-scheme Uri with this app's package name selects
                                // which app's details page opens.
                                val uri = Uri.fromParts("package", context.packageName, null)
                                intent.data = uri
                                context.startActivity(intent)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            permissionDialog?.dismiss()
                        })
                        // The close image only dismisses the dialog; nothing else happens.
                        img_close.setOnClickListener(View.OnClickListener { v -> permissionDialog?.dismiss() })
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: java.lang.Exception) {
                // An exception thrown after create() still returns the dialog built so far,
                // possibly with no listeners attached.
                e.printStackTrace()
            }
            return permissionDialog
        }


    }

}
