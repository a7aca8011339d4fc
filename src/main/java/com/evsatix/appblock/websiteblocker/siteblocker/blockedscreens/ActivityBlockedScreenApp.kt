/*
 * Shows the full-screen block screen for an app whose package name arrives in the "dataBlocked"
 * extra. It draws one of three layouts (a preset image, a Lottie animation or a user-chosen image
 * file), picked by flags in the "prefBlocker" preferences. onCreate binds the views, loads a
 * native ad unless the device is offline or a purchase is recorded, resolves the app label and
 * expires finished trials. It renders only when BlockerState's overlay flag was off, then starts a
 * four-second countdown and two Play Billing connections. The countdown reveals the back buttons,
 * and leaving goes through launchNextScreen to the home screen, the paywall or
 * ActivityTryComplete, while billing query results rewrite the purchase flags and trim
 * premium-only choices when nothing is owned.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.blockedscreens

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.billing.ScreenPrefs
import app.billing.TrialPrefs
import app.billing.isOnline
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityPurchase
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivityTryComplete
import java.io.File
import helpers.BoolPrefs
import helpers.ErrorLogger
import ads.NativeAdLoader
import helpers.IntPrefsWriter

/**
 * Views are looked up once in onCreate. The unsuffixed blockedItemText, buttonsLayout and
 * timerText belong to the image layout, the 2 fields to the animation layout and the 3 fields to
 * the custom-image layout, matching the text each branch of onCreate fills.
 */
class ActivityBlockedScreenApp : AppCompatActivity() {
    var animView: LottieAnimationView? = null
    var backButton: Button? = null
    var backButton2: Button? = null
    var backButton3: Button? = null
    var appPackageManager: PackageManager? = null
    /**
     * Opened in onCreate as "prefBlocker" and read with !! throughout, so every method that
     * touches it must run after onCreate has assigned it.
     */
    var prefs: SharedPreferences? = null
    /**
     * Holds whichever client was built last; onCreate builds the subscription client and then the
     * in-app one, so the field ends as the in-app client, while each query listener keeps its own
     * reference.
     */
    var billingClient: BillingClient? = null
    var purchaseStore: PurchasePrefs? = null
    /**
     * Receives the trial resets from applyImageSelection and applyAnimSelection; when it is null
     * both methods do nothing.
     */
    var screenSelector: TrialPrefs? = null

    /**
     * Assigned in onCreate before the render block and before the billing connections start,
     * because both the custom branch and resetUnpurchasedSelections read it.
     */
    lateinit var prefCustomScreen: ScreenPrefs
    var blockedItemText: TextView? = null
    var blockedItemText2: TextView? = null
    var blockedItemText3: TextView? = null

    var blockImageView: ImageView? = null
    var customImageView: ImageView? = null

    var upgradeCard: CardView? = null
    var upgradeCard2: CardView? = null
    var upgradeCard3: CardView? = null
    var imageAppLayout: RelativeLayout? = null
    var animAppLayout: RelativeLayout? = null

    var customImageLayout: RelativeLayout? = null
    var buttonsLayout: LinearLayout? = null
    var buttonsLayout2: LinearLayout? = null
    var buttonsLayout3: LinearLayout? = null
    var timerText: TextView? = null
    var timerText2: TextView? = null
    var timerText3: TextView? = null

    var topMenuLayout: LinearLayout? = null
    var topMenuIcon: ImageView? = null
    var topMenuLayout2: LinearLayout? = null


    /**
     * Destroyed in onDestroy; adContainer and shimmerContainer are hidden together whenever no ad
     * is requested.
     */
    var nativeAdLoader: NativeAdLoader? = null
    var adContainer: FrameLayout? = null
    var shimmerContainer: ShimmerFrameLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A failure to lock portrait is only printed, so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        BlockerState.applyAppLanguage(this)
        // Immersive sticky mode with hidden navigation during the countdown; onFinish replaces
        // these flags on API 26 and above.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        setContentView(R.layout.activity_blocked_screen_app)

        prefs = getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        appPackageManager = packageManager
        purchaseStore = PurchasePrefs(this)
        screenSelector = TrialPrefs(this)
        nativeAdLoader = NativeAdLoader()
        adContainer = findViewById(R.id.frameLayout)
        shimmerContainer = findViewById(R.id.shimmer_layout)

        // Ads are skipped when offline or when either purchase flag equals 1; otherwise the loader
        // is handed both the ad container and the shimmer container.
        if (isOnline(this) == false || purchaseStore?.getPremiumPurchase() == 1 || purchaseStore?.getLifeTimePurchase() == 1) {
            shimmerContainer?.visibility = View.GONE
            adContainer?.visibility = View.GONE


        } else {
            nativeAdLoader?.load(this, adContainer, shimmerContainer, false)

        }


        val topMenu = findViewById<LinearLayout?>(R.id.iconTopMenu)
        topMenuLayout = topMenu
        val topMenuIcn = findViewById<ImageView?>(R.id.iconTopMenu1) as? ImageView
        topMenuIcon = topMenuIcn
        val topMenu2 = findViewById<LinearLayout?>(R.id.iconTopMenu2)
        topMenuLayout2 = topMenu2

        val layoutUpgrade1 = findViewById<CardView?>(R.id.layoutUpgrade) as? CardView
        upgradeCard = layoutUpgrade1
        val layoutUpgrade2 = findViewById<CardView?>(R.id.layoutUpgrade1) as? CardView
        upgradeCard2 = layoutUpgrade2
        val layoutUpgrade3 = findViewById<CardView?>(R.id.layoutUpgrade2) as? CardView
        upgradeCard3 = layoutUpgrade3

        val lblBlockedItemApp = findViewById<TextView?>(R.id.txtBlockedItem) as? TextView
        blockedItemText = lblBlockedItemApp
        val lblBlockedItemApp2 = findViewById<TextView?>(R.id.txtBlockedItem1) as? TextView
        blockedItemText2 = lblBlockedItemApp2
        val lblBlockedItemApp3 = findViewById<TextView?>(R.id.txtBlockedItem2) as? TextView
        blockedItemText3 = lblBlockedItemApp3




        // A missing extra makes dataBlocked!! throw, and a package that is not installed makes
        // getApplicationInfo throw; both end in the catch, so the label falls back to "App".
        val dataBlocked = intent.getStringExtra("dataBlocked")
        var applicationInfo: ApplicationInfo? = null
        try {
            applicationInfo = appPackageManager?.getApplicationInfo(dataBlocked!!, 0)
        } catch (e: Exception) {
            ErrorLogger.log(e, StringBuilder("Error : "), "pkgError")
            applicationInfo = null
        }
        val applicationName: CharSequence? =
            if (applicationInfo != null) appPackageManager?.getApplicationLabel(applicationInfo) else "App"

        // Each menu control toggles its own upgrade card; onBackPressed closes any open card
        // before doing anything else.
        topMenuLayout?.setOnClickListener { toggleUpgradeCard(this@ActivityBlockedScreenApp, it) }
        topMenuIcon?.setOnClickListener { toggleUpgradeCard2(this@ActivityBlockedScreenApp, it) }
        topMenuLayout2?.setOnClickListener { toggleUpgradeCard3(this@ActivityBlockedScreenApp, it) }



        // Purchasers get no upgrade controls; the listeners stay attached, but GONE views cannot
        // be clicked.
        if (purchaseStore?.getPremiumPurchase() == 1 || purchaseStore?.getLifeTimePurchase() == 1) {
            topMenuLayout?.visibility = View.GONE
            topMenuIcon?.visibility = View.GONE
            topMenuLayout2?.visibility = View.GONE

        }

        prefCustomScreen = ScreenPrefs(this)
        // Each upgrade button id is looked up and used directly, so a missing id in the layout
        // throws here.
        bindUpgradeButtons()



        val layoutImageApp = findViewById<RelativeLayout?>(R.id.layoutImageApp) as? RelativeLayout
        imageAppLayout = layoutImageApp
        val layoutAnimApp = findViewById<RelativeLayout?>(R.id.layoutAnimApp) as? RelativeLayout
        animAppLayout = layoutAnimApp

        val layoutCustomImageApp = findViewById<RelativeLayout?>(R.id.layoutCustomImage) as? RelativeLayout
        customImageLayout = layoutCustomImageApp

        blockImageView = findViewById<ImageView?>(R.id.img_app_block) as? ImageView
        animView = findViewById<LottieAnimationView?>(R.id.animApp) as? LottieAnimationView
        customImageView = findViewById<ImageView?>(R.id.customImg_site_block) as? ImageView

        // BACK BUTTONS
        backButton = findViewById<Button?>(R.id.btnBackApp) as? Button
        backButton2 = findViewById<Button?>(R.id.btnBackApp1) as? Button
        backButton3 = findViewById<Button?>(R.id.btnBackApp2) as? Button

        // Layout & Timer - imageAppLayout
        buttonsLayout = findViewById<LinearLayout?>(R.id.layoutButtons) as? LinearLayout
        timerText = findViewById<TextView?>(R.id.txtTimer) as? TextView

        // Layout & Timer - animAppLayout
        buttonsLayout2 = findViewById<LinearLayout?>(R.id.layoutButtons1) as? LinearLayout
        timerText2 = findViewById<TextView?>(R.id.txtTimer1) as? TextView


        // Layout & Timer - customImageLayout
        buttonsLayout3 = findViewById<LinearLayout?>(R.id.layoutButtons2) as? LinearLayout
        timerText3 = findViewById<TextView?>(R.id.txtTimer2) as? TextView





        // All three back buttons do the same thing: they leave through launchNextScreen.
        backButton2?.setOnClickListener { onBackButton2Click(this@ActivityBlockedScreenApp,  it) }
        backButton?.setOnClickListener { onBackButtonClick(this@ActivityBlockedScreenApp,  it) }

        backButton3?.setOnClickListener {
            onBackButton3Click(this@ActivityBlockedScreenApp,  it)

        }




        // The overlay flag alternates. When it is off, this launch turns it on and renders the
        // chosen layout; when it is already on, the launch only turns it off and leaves every
        // layout at its XML visibility. onDestroy also turns it off.
        try {
            val helper = BlockerState
            // Set true here and back to false in onPause, in onStop and when the render block
            // throws.
            BlockerState.setUsageAccessGranted(true)
            Log.d("verTestApp", "isAppBlockVerificationOpened : " + BlockerState.isOverlayEnabled())

            if (!BlockerState.isOverlayEnabled()) {
                BlockerState.setOverlayEnabled(true)
                // Layout precedence is the image flag, then the animation flag, then the custom
                // image for everything else, including when no flag is set at all.
                if (prefs!!.getBoolean("isImageAppSelected", false)) {
                    imageAppLayout?.visibility = View.VISIBLE
                    animAppLayout?.visibility = View.GONE
                    customImageLayout?.visibility = View.GONE
                    blockedItemText?.text = applicationName

                    // An expired trial drops the trial screen and falls back to the default one
                    if (prefs!!.getBoolean("isImageAppTrial", false)) {
                        val expireImageTrial = prefs!!.getString("expireImageAppTrial", "")
                        // isDateAfter is given the stored expiry string and the current time; a
                        // true result is what ends the trial below.
                        val isDateExpiredImg = helper.isDateAfter(expireImageTrial!!, helper.getCurrentDateTime())
                        if (isDateExpiredImg) {
                            // The stored index is read, and its trial cleared in TrialPrefs,
                            // before the edits below overwrite it with 0, so this order must stay.
                            applyImageSelection(prefs!!.getInt("imageAppSelected", 0))

                            // Three separate apply() calls; the read just below already sees the
                            // new values because apply() updates the in-memory preferences at
                            // once.
                            prefs!!.edit().putBoolean("isImageAppTrial", false).apply()
                            prefs!!.edit().putInt("imageAppSelected", 0).apply()
                            prefs!!.edit().putString("expireImageAppTrial", "").apply()
                        }
                    }

                    // Example: index 4 shows image5. After an expired trial the index was just
                    // reset to 0, so image1 shows, and any value outside 0..9 also falls back to
                    // image1.
                    val selectedValue = prefs!!.getInt("imageAppSelected", 0)

                    val imageResId = when (selectedValue) {
                        0 -> R.drawable.image1
                        1 -> R.drawable.image2
                        2 -> R.drawable.image3
                        3 -> R.drawable.image4
                        4 -> R.drawable.image5
                        5 -> R.drawable.image6
                        6 -> R.drawable.image7
                        7 -> R.drawable.image8
                        8 -> R.drawable.image9
                        9 -> R.drawable.image10
                        else -> R.drawable.image1
                    }
                    // blockImageView!! throws if img_app_block is absent; the catch below then
                    // clears the usage-access flag.
                    Glide.with(this)
                        .load(imageResId)
                        .into(blockImageView!!)

                } else if (prefs!!.getBoolean("isAnimAppSelected", false)) {
                    imageAppLayout?.visibility = View.GONE
                    animAppLayout?.visibility = View.VISIBLE
                    customImageLayout?.visibility = View.GONE
                    blockedItemText2?.text = applicationName

                    if (prefs!!.getBoolean("isAnimAppTrial", false)) {
                        val expireAnimTrial = prefs!!.getString("expireAnimAppTrial", "")
                        val isDateExpiredAnim = helper.isDateAfter(expireAnimTrial!!, helper.getCurrentDateTime())
                        if (isDateExpiredAnim) {
                            // Same order as the image branch: the trial for the stored index is
                            // cleared before the index is reset.
                            applyAnimSelection(prefs!!.getInt("animAppSelected", 0))

                            prefs!!.edit().putBoolean("isAnimAppTrial", false).apply()
                            prefs!!.edit().putInt("animAppSelected", 0).apply()
                            prefs!!.edit().putString("expireAnimAppTrial", "").apply()
                        }
                    }

                    // Indexes 0..11 map to anim1..anim12, for example 11 gives anim12; anything
                    // else plays anim1.
                    val selectedValue = prefs!!.getInt("animAppSelected", 0)

                    val animRes = when (selectedValue) {
                        0 -> R.raw.anim1
                        1 -> R.raw.anim2
                        2 -> R.raw.anim3
                        3 -> R.raw.anim4
                        4 -> R.raw.anim5
                        5 -> R.raw.anim6
                        6 -> R.raw.anim7
                        7 -> R.raw.anim8
                        8 -> R.raw.anim9
                        9 -> R.raw.anim10
                        10 -> R.raw.anim11
                        11 -> R.raw.anim12
                        else -> R.raw.anim1
                    }
                    animView?.setAnimation(animRes)
                    animView?.playAnimation()


                } else {
                    imageAppLayout?.visibility = View.GONE
                    animAppLayout?.visibility = View.GONE
                    customImageLayout?.visibility = View.VISIBLE
                    blockedItemText3?.text = applicationName


                    val imagePath = prefCustomScreen.getImagePath()

                    // An empty stored path shows the imageNotFound placeholder and loads nothing;
                    // otherwise the path is read again and loaded as a File.
                    if (imagePath == "") {
                        findViewById<ImageView>(R.id.imageNotFound).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.imageNotFound).visibility = View.GONE
                        val file = File(prefCustomScreen.getImagePath())
                        Glide.with(this)
                            .load(file)
                            .into(customImageView!!)
                    }
                }


            } else {
                // On a launch while the flag is on, nothing is rendered, but the countdown and
                // billing below still start.
                BlockerState.setOverlayEnabled(false)
            }

        } catch (e: Exception) {
            // Any failure in the block above, including a null view under !!, is logged and clears
            // the usage-access flag; the countdown and billing still start afterwards.
            e.printStackTrace()
            ErrorLogger.log(e, StringBuilder("Error : "), "verTestApp")
            BlockerState.setUsageAccessGranted(false)
        }


        // The timer reads the same flags that chose the layout; billing callbacks may later
        // rewrite those flags through resetUnpurchasedSelections, so its branch can then differ
        // from the rendered one.
        startAutoHideTimer()
        connectSubsBilling()

        connectInAppBilling()
    }


    /**
     * After the in-app connection is set up, queries owned one-time products and hands the result
     * to handleInAppQueryResult on the client it was built with.
     */
    class InAppQueryListener(
        private val billingClient: BillingClient,
        private val activity: ActivityBlockedScreenApp
    ) : BillingClientStateListener {

        companion object {
            /**
             * Only an OK response changes anything. Any owned in-app purchase sets the lifetime
             * flag to 1, while none sets it to 0 and trims premium-only choices; other response
             * codes leave the stored flag as it was.
             */
            fun handleInAppQueryResult(
                activity: ActivityBlockedScreenApp,
                billingResult: BillingResult,
                queryPurchases: MutableList<*>
            ) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("splashTest", "InApp : " + queryPurchases.size + " size")

                    if (queryPurchases.isNotEmpty()) {
                        activity.purchaseStore?.setLifeTimePurchase(1)
                    } else {
                        activity.purchaseStore?.setLifeTimePurchase(0)
                        // resetUnpurchasedSelections returns early unless both flags read 0, so
                        // this only takes effect once the premium flag is also 0.
                        activity.resetUnpurchasedSelections()

                    }
                }
            }
        }

        /**
         * A failed setup does nothing, and the empty disconnect handler tries no reconnect, so the
         * stored flags keep their previous values.
         */
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val queryPurchaseRequest = QueryPurchasesParams.newBuilder()
                    .setProductType("inapp")
                    .build()
                billingClient.queryPurchasesAsync(queryPurchaseRequest) { billingResult, queryPurchases ->
                    handleInAppQueryResult(activity, billingResult, queryPurchases)
                }
            }
        }

        override fun onBillingServiceDisconnected() {}
    }

    class SubsQueryListener(
        private val billingClient: BillingClient,
        private val activity: ActivityBlockedScreenApp
    ) : BillingClientStateListener {


        companion object {
            /**
             * Works like the in-app handler, but for subscriptions. OK with any purchase sets the
             * premium flag to 1; OK with none sets it to 0 and calls the reset.
             */
            fun handleSubsQueryResult(
                activity: ActivityBlockedScreenApp,
                billingResult: BillingResult,
                queryPurchases: MutableList<*>
            ) {

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("splashTest", "Subs : " + queryPurchases.size + " size")

                    if (queryPurchases.isNotEmpty()) {
                        Log.d("splashTest", "check")
                        activity.purchaseStore?.setPremiumPurchase(1)
                    } else {
                        activity.purchaseStore?.setPremiumPurchase(0)
                        activity.resetUnpurchasedSelections()

                    }
                }
            }
        }
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val queryPurchaseRequest = QueryPurchasesParams.newBuilder()
                    .setProductType("subs")
                    .build()
                billingClient.queryPurchasesAsync(queryPurchaseRequest) { billingResult, queryPurchases ->
                    handleSubsQueryResult(activity, billingResult, queryPurchases)
                }
            }
        }

        override fun onBillingServiceDisconnected(): Unit {

        }
    }

    /**
     * Builds a client whose purchase-update listener does nothing, stores it in billingClient and
     * connects. InAppQueryListener gets the same instance, so its query runs on this client even
     * if the field is replaced.
     */
    fun connectInAppBilling() {

        val builder = BillingClient.newBuilder(this).enablePendingPurchases()
        builder.setListener { billingResult: BillingResult, list: MutableList<Purchase>? -> onInAppPurchasesUpdated(billingResult, list) }
        billingClient = builder.build()

        billingClient!!.startConnection(InAppQueryListener(billingClient!!, this))
    }

    /**
     * Builds and connects the subscription client the same way. connectInAppBilling later
     * overwrites billingClient, which is why SubsQueryListener carries its own reference.
     */
    fun connectSubsBilling() {


        val builder = BillingClient.newBuilder(this).enablePendingPurchases()
        builder.setListener { billingResult: BillingResult, list: MutableList<Purchase>? ->
            onSubsPurchasesUpdated(billingResult, list)
        }
        billingClient = builder.build()

        billingClient!!.startConnection(SubsQueryListener(billingClient!!, this))
    }

    override fun onDestroy() {
        nativeAdLoader?.destroy()
        // Clearing the overlay flag lets the next launch render again.
        BlockerState.setOverlayEnabled(false)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Log.d("activityTest", "on pause")
        // Leaving the foreground clears the usage flag that onCreate set.
        BlockerState.setUsageAccessGranted(false)
    }

    override fun onStop() {
        super.onStop()
        Log.d("activityTest", "on stop")
        BlockerState.setUsageAccessGranted(false)
    }

    /**
     * Chooses where to go when leaving. It opens ActivityTryComplete as a fresh task when
     * BlockerState reports the service enabled, and otherwise the home screen, except that users
     * without the premium flag see ActivityPurchase with flag 2 on every twelfth exit. The block
     * screen finishes in every case.
     */
    fun launchNextScreen() {
        // animView!! throws if the Lottie view is missing from the layout.
        if (animView!!.isAnimating) {
            animView?.clearAnimation()
        }

        val intent: Intent

        if (!BlockerState.isServiceEnabled()) {
            if (purchaseStore?.getPremiumPurchase() != 1) {
                // Example: a stored count of 11 becomes 12, and 12 % 12 == 0 opens the paywall; a
                // stored 12 becomes 13 and goes home. The count persists across launches and is
                // never reset here.
                var count: Int? = prefs?.getInt("prefPaywallCounter", 0)
                count = count?.plus(1)
                prefs?.edit()?.putInt("prefPaywallCounter", count!!)?.apply()
                val newCount: Int? = prefs?.getInt("prefPaywallCounter", 0)
                // Every 12th exit from the block screen shows the paywall
                if (newCount!! % 12 == 0) {
                    intent = Intent(this, ActivityPurchase::class.java)
                    intent.putExtra("flag", 2)
                    // CLEAR_TASK with NEW_TASK removes this task's activities before the paywall
                    // starts.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                } else {
                    intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                }
            } else {
                intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
            }
        } else {
            intent = Intent(this, ActivityTryComplete::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        }

        startActivity(intent)
        finish()
    }


    /**
     * Clears the trial setting for an image index in TrialPrefs. Index 2 calls setWallpaperTrail3
     * and so on up to index 9 with setWallpaperTrail10, so the setter number is the index plus
     * one; indexes 0, 1 and any other value change nothing.
     */
    fun applyImageSelection(imageAppSel: Int) {
        screenSelector?.let { screens ->
            when (imageAppSel) {
                2 -> screens.setWallpaperTrail3(0)
                3 -> screens.setWallpaperTrail4(0)
                4 -> screens.setWallpaperTrail5(0)
                5 -> screens.setWallpaperTrail6(0)
                6 -> screens.setWallpaperTrail7(0)
                7 -> screens.setWallpaperTrail8(0)
                8 -> screens.setWallpaperTrail9(0)
                9 -> screens.setWallpaperTrail10(0)
            }
        }
    }

    /**
     * Uses the same mapping for animations over indexes 2..11, for example 5 calls setAnimTrail6;
     * 0, 1 and other values change nothing.
     */
    fun applyAnimSelection(animAppSel: Int) {
        screenSelector?.let { screens ->
            when (animAppSel) {
                2 -> screens.setAnimTrail3(0)
                3 -> screens.setAnimTrail4(0)
                4 -> screens.setAnimTrail5(0)
                5 -> screens.setAnimTrail6(0)
                6 -> screens.setAnimTrail7(0)
                7 -> screens.setAnimTrail8(0)
                8 -> screens.setAnimTrail9(0)
                9 -> screens.setAnimTrail10(0)
                10 -> screens.setAnimTrail11(0)
                11 -> screens.setAnimTrail12(0)
            }
        }
    }

    /**
     * Counts four seconds in one-second ticks on the timer text of the active layout. It then
     * hides that text and shows the matching button row, which is what lets onBackPressed leave.
     */
    fun startAutoHideTimer() {
        object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {


                // The flags choose the same layout here as in onCreate: the custom flag, or no flag
                // at all, drives the third timer.
                if (prefs!!.getBoolean("isImageAppSelected", false)) {
                    // Integer division truncates, so 2999 ms left shows 2.
                    timerText?.text = "" + (millisUntilFinished / 1000)

                } else if (prefs!!.getBoolean("isAnimAppSelected", false)) {
                    timerText2?.text = "" + (millisUntilFinished / 1000)
                } else if (prefs!!.getBoolean("isCustomImageAppSelected", false)) {
                    timerText3?.text = "" + (millisUntilFinished / 1000)
                } else {
                    timerText3?.text = "" + (millisUntilFinished / 1000)
                }

            }

            override fun onFinish() {
                // On API 26 and above the whole flag set is replaced by the light navigation bar
                // flag, which ends immersive mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }

                // The custom flag and the no-flag case both reveal the third row, matching the
                // custom layout that onCreate shows when neither image nor animation is chosen.
                if (prefs!!.getBoolean("isImageAppSelected", false)) {
                    buttonsLayout?.visibility = View.VISIBLE
                    timerText?.visibility = View.GONE
                } else if (prefs!!.getBoolean("isAnimAppSelected", false)) {
                    buttonsLayout2?.visibility = View.VISIBLE
                    timerText2?.visibility = View.GONE
                } else if (prefs!!.getBoolean("isCustomImageAppSelected", false)) {
                    buttonsLayout3?.visibility = View.VISIBLE
                    timerText3?.visibility = View.GONE
                } else {
                    buttonsLayout3?.visibility = View.VISIBLE
                    timerText3?.visibility = View.GONE
                }


            }
        }.start()
    }

    override fun onBackPressed() {
        Log.d("pressTest", "layoutUpgrade1 : " + upgradeCard2?.visibility)
        Log.d("pressTest", "layout buttons 1 : " + buttonsLayout2?.visibility)

        // Back first closes an open upgrade card; the screen is left only once the countdown has shown the buttons
        if (upgradeCard?.visibility == View.VISIBLE) {
            upgradeCard?.visibility = View.GONE
        } else if (upgradeCard2?.visibility == View.VISIBLE) {
            upgradeCard2?.visibility = View.GONE
        } else if (upgradeCard3?.visibility == View.VISIBLE) {
            upgradeCard3?.visibility = View.GONE
        } else {
            if (prefs!!.getBoolean("isImageAppSelected", false)) {
                // If onCreate rendered nothing because the overlay flag was already on, the timer
                // still reveals a row, so back works after four seconds.
                if (buttonsLayout?.visibility != View.VISIBLE) return
            } else if (prefs!!.getBoolean("isAnimAppSelected", false)) {
                if (buttonsLayout2?.visibility != View.VISIBLE) return
                Log.d("pressTest", "finish check")
            } else {
                if (buttonsLayout3?.visibility != View.VISIBLE) return
            }
            launchNextScreen()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Starts ActivityPurchase in a new task without finishing this screen; a failed start is only
     * logged.
     */
    fun openPurchaseScreen() {
        Log.d("btnUpgradeTEST", "clicked")

        try {
            val intent = Intent(this@ActivityBlockedScreenApp, ActivityPurchase::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            Log.d("btnUpgradeTEST", "error : " + e.message, e)
        }
    }

    /**
     * All twelve upgrade buttons open the purchase screen through openPurchaseScreen.
     */
    fun bindUpgradeButtons() {
        val app = this
        findViewById<Button>(R.id.btnUpgrade1).setOnClickListener { onUpgrade1Click(app, it) }
        findViewById<Button>(R.id.btnUpgrade2).setOnClickListener { onUpgrade2Click(app, it) }
        findViewById<Button>(R.id.btnUpgrade3).setOnClickListener { onUpgrade3Click(app, it) }
        findViewById<Button>(R.id.btnUpgrade4).setOnClickListener { onUpgrade4Click(app, it) }

        findViewById<Button>(R.id.btnUpgrade11).setOnClickListener { onUpgrade11Click(app, it) }
        findViewById<Button>(R.id.btnUpgrade22).setOnClickListener { onUpgrade22Click(app, it) }
        findViewById<Button>(R.id.btnUpgrade33).setOnClickListener { onUpgrade33Click(app, it) }
        findViewById<Button>(R.id.btnUpgrade44).setOnClickListener { onUpgrade44Click(app, it) }

        findViewById<Button>(R.id.btnUpgrade00).setOnClickListener { onUpgrade00Click(app, it) }
        findViewById<Button>(R.id.btnUpgrade111).setOnClickListener { onUpgrade111Click(app, it) }
        findViewById<Button>(R.id.btnUpgrade222).setOnClickListener { onUpgrade222Click(app, it) }
        findViewById<Button>(R.id.btnUpgrade333).setOnClickListener { onUpgrade333Click(app, it) }
    }

    /**
     * Handlers take the activity as a parameter instead of capturing it, so the companion holds no
     * state of its own.
     */
    companion object {
        /**
         * isShown is true only when the card and all its ancestors are visible and attached, so a
         * visible card inside a hidden parent reads as hidden and is set VISIBLE again.
         */
        fun toggleUpgradeCard(activity: ActivityBlockedScreenApp, v: View?) {
            val isCardVisible = activity.upgradeCard!!.isShown
            val card = activity.upgradeCard ?: return
            card.visibility = if (isCardVisible) View.GONE else View.VISIBLE
        }

        fun toggleUpgradeCard2(activity: ActivityBlockedScreenApp, v: View?) {
            val isCardVisible = activity.upgradeCard2!!.isShown
            val card = activity.upgradeCard2 ?: return
            card.visibility = if (isCardVisible) View.GONE else View.VISIBLE
        }

        fun toggleUpgradeCard3(activity: ActivityBlockedScreenApp, v: View?) {
            val isCardVisible = activity.upgradeCard3!!.isShown
            val card = activity.upgradeCard3 ?: return
            card.visibility = if (isCardVisible) View.GONE else View.VISIBLE
        }


        /**
         * Thin wrapper over resetUnpurchasedSelections for callers that hold only the activity.
         */
        fun resetSelections(activity: ActivityBlockedScreenApp) {
            activity.resetUnpurchasedSelections()
        }

        // --- BillingClient callbacks ---
        fun onSubsPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        }

        fun onPurchasesUpdatedIgnored(billingResult: BillingResult, list: MutableList<Purchase>?) { }
        fun onPurchasesUpdatedNoop(billingResult: BillingResult, list: MutableList<Purchase>?) {
        }

        /**
         * Purchase-update listener for the in-app client. It ignores results, so a purchase made
         * while this screen is open changes the flags only on the next connection query.
         */
        fun onInAppPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {}


        // --- BACK buttons ---
        fun onBackButtonClick(activity: ActivityBlockedScreenApp, v: View) = activity.launchNextScreen()
        /**
         * Back handlers all go through launchNextScreen, so every press that reaches them advances
         * the paywall counter unless the premium flag is 1.
         */
        fun onBackButton2Click(activity: ActivityBlockedScreenApp, v: View) = activity.launchNextScreen()
        fun onBackButton3Click(activity: ActivityBlockedScreenApp, v: View) = activity.launchNextScreen()

        // --- UPGRADE buttons, each opens the purchase screen ---
        fun onUpgrade1Click(activity: ActivityBlockedScreenApp, v: View) {
            activity.openPurchaseScreen()
        }
        fun onUpgrade2Click(activity: ActivityBlockedScreenApp, v: View) = activity.openPurchaseScreen()
        fun onUpgrade3Click(activity: ActivityBlockedScreenApp, v: View) {
            activity.openPurchaseScreen()
        }
        fun onUpgrade4Click(activity: ActivityBlockedScreenApp, v: View) = activity.openPurchaseScreen()

        fun onUpgrade11Click(activity: ActivityBlockedScreenApp, v: View) {
            activity.openPurchaseScreen()
        }

        fun onUpgrade22Click(activity: ActivityBlockedScreenApp, v: View) = activity.openPurchaseScreen()

        fun onUpgrade33Click(activity: ActivityBlockedScreenApp, v: View) {
            activity.openPurchaseScreen()
        }

        fun onUpgrade44Click(activity: ActivityBlockedScreenApp, v: View) = activity.openPurchaseScreen()

        fun onUpgrade00Click(activity: ActivityBlockedScreenApp, v: View) {
            activity.openPurchaseScreen()
        }

        fun onUpgrade111Click(activity: ActivityBlockedScreenApp, v: View) = activity.openPurchaseScreen()

        fun onUpgrade222Click(activity: ActivityBlockedScreenApp, v: View) {
            activity.openPurchaseScreen()
        }

        fun onUpgrade333Click(activity: ActivityBlockedScreenApp, v: View) = activity.openPurchaseScreen()
    }

    /**
     * Runs only when both purchase flags read exactly 0; a null purchaseStore or a flag of 1
     * returns at one of the two checks.
     */
    fun resetUnpurchasedSelections() {
        // If no Premium or Lifetime, reset any premium selections
        if (purchaseStore?.getPremiumPurchase() != 0) return
        if (purchaseStore?.getLifeTimePurchase() != 0) return

        if (prefs!!.getBoolean("isImageAppSelected", false)) {
            // Example: image index 5 becomes 0, while 0 and 1 are kept; the animation branch
            // resets 2..11 the same way.
            val s = prefs!!.getInt("imageAppSelected", 0)
            when (s) {
                in 2..9 -> prefs!!.edit().putInt("imageAppSelected", 0).apply() // image1
            }
        } else if (prefs!!.getBoolean("isAnimAppSelected", false)) {
            val s = prefs!!.getInt("animAppSelected", 0)
            when (s) {
                in 2..11 -> prefs!!.edit().putInt("animAppSelected", 0).apply() // anim1
            }
        } else {
            // defaults
            BoolPrefs.putBoolean(prefs,"isImageAppSelected", true)
            // Reached when neither the image nor the animation flag is set, which is the custom
            // layout; it switches to the image layout with index 0 and turns the other flags off.
            BoolPrefs.putBoolean(prefs,"isAnimAppSelected", false)
            BoolPrefs.putBoolean(prefs,"isCustomImageAppSelected", false)
            IntPrefsWriter.putInt(prefs,"imageAppSelected", 0)
            IntPrefsWriter.putInt(prefs,"animAppSelected", 0)
            // Emptying the path makes the custom layout show its imageNotFound placeholder the
            // next time it renders.
            val p = prefCustomScreen.getImagePath()
            if (p != "") {
                prefCustomScreen.setImagePath("")
            }
        }
    }

}
