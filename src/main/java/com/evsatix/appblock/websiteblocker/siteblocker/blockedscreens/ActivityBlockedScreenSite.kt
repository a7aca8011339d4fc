/*
 * Shows the full-screen page that covers a blocked website, in one of three variants chosen from
 * the "prefBlocker" preferences: a bundled image, a Lottie animation, or an image file the user
 * picked. onCreate binds the views, shows the text passed in the "dataBlocked" extra and clears
 * any expired trial pick. It then starts a short countdown and two Play Billing queries. The
 * countdown reveals the leave buttons, and both those buttons and the back key leave through
 * closeWithRedirect, which posts a BlockScreenEvent and finishes. The billing callbacks rewrite
 * the stored purchase flags, and when neither a subscription nor a lifetime purchase is found,
 * resetExpiredSelection moves the stored choice back to a free item.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.blockedscreens

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.bumptech.glide.Glide
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityPurchase
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityFingerprintVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityPatternVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityPinVerification

import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import helpers.BoolPrefs
import helpers.ErrorLogger

import org.greenrobot.eventbus.EventBus

import model.BlockScreenEvent

import helpers.IntPrefsWriter

import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.billing.ScreenPrefs
import app.billing.TrialPrefs

/**
 * One layout holds all three variants. The text, timer and button views without a suffix belong to
 * the image variant, suffix 1 to the animation variant and suffix 2 to the custom image variant,
 * and onCreate makes only one of the three containers visible.
 */
class ActivityBlockedScreenSite : AppCompatActivity() {


    /**
     * Set in onCreate. Most methods here read it with !!, so none of them may run before onCreate
     * has assigned it.
     */
    var prefs: SharedPreferences? = null

    /**
     * Used only to reset the per-item trial values when a trial pick expires.
     */
    var trialStore: TrialPrefs? = null
    /**
     * Holds the subscription flag (premiumPurchase) and the lifetime flag (lifeTimePurchase),
     * where 1 means owned. The billing callbacks write both flags, and onCreate and
     * resetExpiredSelection read them.
     */
    var premiumPurchase: PurchasePrefs? = null

    var topMenuLayout: LinearLayout? = null
    var topMenuIcon: ImageView? = null
    var topMenuLayout2: LinearLayout? = null

    var upgradeCard1: CardView? = null
    var upgradeCard2: CardView? = null
    var upgradeCard3: CardView? = null

    var blockedItemText: TextView? = null
    var blockedItemText1: TextView? = null
    var blockedItemText2: TextView? = null

    var imageLayout: RelativeLayout? = null
    var animLayout: RelativeLayout? = null
    var customImageLayout: RelativeLayout? = null

    var setupPasswordText: TextView? = null
    var setupPasswordText1: TextView? = null
    var setupPasswordText2: TextView? = null

    var siteImage: ImageView? = null
    var siteAnimation: LottieAnimationView? = null
    var customSiteImage: ImageView? = null
    var imageButtonsLayout: LinearLayout? = null
    var imageTimerText: TextView? = null
    var animButtonsLayout: LinearLayout? = null
    var animTimerText: TextView? = null
    var customButtonsLayout: LinearLayout? = null
    var customTimerText: TextView? = null

    var backButton: Button? = null
    var backButton1: Button? = null
    var backButton2: Button? = null

    /**
     * Its imagePath is an empty string when no custom image was chosen. The custom branch of
     * onCreate and resetExpiredSelection both test for that value.
     */
    private lateinit var prefCustomScreen: ScreenPrefs

    /**
     * Both query methods assign this field. Because queryInAppPurchases runs last, after onCreate
     * it refers to the in-app client, and the subscription client is reachable only through its
     * SubsCheck.
     */
    var billingClient: BillingClient? = null
    /**
     * Guards the three open*Verification methods. A set flag makes the next call clear it instead
     * of starting another screen, and onDestroy resets it.
     */
    var isVerificationOpened: Boolean = false

    override fun onDestroy() {
        isVerificationOpened = false
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A failure to lock the orientation is only printed, so the rest of setup still runs.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }

        BlockerState.applyAppLanguage(this)

        // Hides the navigation bar, and the sticky immersive flag lets a swipe show it only
        // briefly. The countdown's onFinish later replaces this whole value.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // Must come before bindUpgradeButtons and every findViewById below, because those lookups
        // search this layout.
        setContentView(R.layout.activity_blocked_screen_site)

        prefs = getSharedPreferences("prefBlocker", MODE_PRIVATE)
        prefCustomScreen = ScreenPrefs(this)
        trialStore = TrialPrefs(this)
        premiumPurchase = PurchasePrefs(this)
        bindUpgradeButtons()

        topMenuLayout = findViewById(R.id.iconTopMenu)
        topMenuIcon = findViewById(R.id.iconTopMenu1)
        topMenuLayout2 = findViewById(R.id.iconTopMenu2)

        upgradeCard1 = findViewById(R.id.layoutUpgrade)
        upgradeCard2 = findViewById(R.id.layoutUpgrade1)
        upgradeCard3 = findViewById(R.id.layoutUpgrade2)

        blockedItemText = findViewById(R.id.txtBlockedItem)
        blockedItemText1 = findViewById(R.id.txtBlockedItem1)
        blockedItemText2 = findViewById(R.id.txtBlockedItem2)

        // Is null when the caller sends no extra. The chosen text view then shows no text.
        val dataBlocked = intent.getStringExtra("dataBlocked")


        // Each top menu view toggles its own upgrade card: the first layout toggles card 1, the
        // icon toggles card 2 and the second layout toggles card 3.
        topMenuLayout?.setOnClickListener {
            toggleUpgradeCard1(this, it)
        }

        topMenuIcon?.setOnClickListener {
            toggleUpgradeCard2(this, it)
        }

        topMenuLayout2?.setOnClickListener {
            toggleUpgradeCard3(this, it)
        }

        Log.d("prefTest", "premiumPurchase : ${premiumPurchase?.premiumPurchase}")

        // Reads the flags stored by earlier billing results. The queries started at the end of
        // onCreate do not run this check again, so a change in ownership shows only the next time
        // the screen opens.
        if (premiumPurchase?.premiumPurchase == 1 || premiumPurchase?.lifeTimePurchase == 1) {
            topMenuLayout?.visibility = View.GONE
            topMenuIcon?.visibility = View.GONE
            topMenuLayout2?.visibility = View.GONE
        }

        imageLayout = findViewById(R.id.layoutImage)
        animLayout = findViewById(R.id.layoutAnim)
        customImageLayout = findViewById(R.id.layoutCustomImage)

        setupPasswordText = findViewById(R.id.txtSetupPasswordSite)
        setupPasswordText1 = findViewById(R.id.txtSetupPasswordSite1)
        setupPasswordText2 = findViewById(R.id.txtSetupPasswordSite2)

        siteImage = findViewById(R.id.img_site_block)
        siteAnimation = findViewById(R.id.animSite)
        customSiteImage = findViewById(R.id.customImg_site_block)

        imageButtonsLayout = findViewById(R.id.layoutButtons)
        imageTimerText = findViewById(R.id.txtTimer)
        animButtonsLayout = findViewById(R.id.layoutButtons1)
        animTimerText = findViewById(R.id.txtTimer1)
        customButtonsLayout = findViewById(R.id.layoutButtons2)
        customTimerText = findViewById(R.id.txtTimer2)

        backButton = findViewById(R.id.btnBack)
        backButton1 = findViewById(R.id.btnBack1)
        backButton2 = findViewById(R.id.btnBack2)

        backButton?.setOnClickListener {
            onAnimationButton1Click(this, it)
        }

        backButton1?.setOnClickListener {
            onAnimationButton2Click(this, it)
        }

        backButton2?.setOnClickListener {
            onAnimationButton3Click(this, it)
        }

        // An exception anywhere in this block leaves the screen partly set up. The countdown and
        // billing queries after the catch still start.
        try {

            Log.d(
                "verTest",
                "isByPassEnabled : ${
                    prefs!!.getBoolean(
                        "isByPassEnabled",
                        false
                    )
                }"
            )

            setupPasswordText?.visibility = View.GONE
            setupPasswordText1?.visibility = View.GONE
            setupPasswordText2?.visibility = View.GONE

            // The first true flag wins, so image is checked before animation. When neither flag is
            // set, the custom branch runs even if "isCustomImageSiteSelected" is false, and the
            // countdown uses the same fallback.
            when {
                prefs!!.getBoolean("isImageSiteSelected", false) -> {

                    imageLayout?.visibility = View.VISIBLE
                    animLayout?.visibility = View.GONE
                    customImageLayout?.visibility = View.GONE

                    blockedItemText?.text = dataBlocked

                    if (prefs!!.getBoolean("isImageSiteTrial", false)) {
                        // The default of "" makes the !! hold when the key is missing.
                        val expireDate = prefs!!.getString("expireImageSiteTrial", "")!!
                        // If the trial has expired by BlockerState.isDateAfter, the trial
                        // item is cleared first. applyImageSiteSelection must read
                        // "imageSiteSelected" before it is reset to 0 on the following lines.
                        // After the reset the image lookup below falls back to index 0.
                        val currentDateTime = BlockerState.getCurrentDateTime()
                        if (BlockerState.isDateAfter(expireDate, currentDateTime)) {
                            Log.d("trialVal", "inside")
                            applyImageSiteSelection(prefs!!.getInt("imageSiteSelected", 0))
                            prefs!!.edit().putBoolean("isImageSiteTrial", false).apply()
                            prefs!!.edit().putInt("imageSiteSelected", 0).apply()
                            prefs!!.edit().putString("expireImageSiteTrial", "").apply()
                        }
                    }
                    Log.d("trialVal", "current date : " + BlockerState.getCurrentDateTime())
                    Log.d(
                        "trialVal",
                        "expire date img site: " + prefs!!.getString("expireImageSiteTrial", "")
                    )
                    Log.d(
                        "trialVal",
                        "expire date anim site: " + prefs!!.getString("expireAnimSiteTrial", "")
                    )

                    // Stored indices 0 to 9 map to image1 to image10, so a stored 4 loads image5.
                    // Any other value, such as -1 or 10, falls back to image1.
                    val imageResId = when (prefs!!.getInt("imageSiteSelected", 0)) {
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

                    // A missing view makes the !! throw, and the catch around this block handles
                    // it.
                    Glide.with(this)
                        .load(imageResId).into(siteImage!!)


                }

                prefs!!.getBoolean("isAnimSiteSelected", false) -> {

                    imageLayout?.visibility = View.GONE
                    animLayout?.visibility = View.VISIBLE
                    customImageLayout?.visibility = View.GONE

                    blockedItemText1?.text = dataBlocked

                    // Applies the same trial expiry as the image branch, but with the animation
                    // keys. applyAnimSiteSelection reads the index before the index is reset to 0.
                    if (prefs!!.getBoolean("isAnimSiteTrial", false)) {
                        val expireDate = prefs!!.getString("expireAnimSiteTrial", "")!!
                        val currentDateTime = BlockerState.getCurrentDateTime()
                        if (BlockerState.isDateAfter(expireDate, currentDateTime)) {
                            applyAnimSiteSelection(prefs!!.getInt("animSiteSelected", 0))
                            prefs!!.edit().putBoolean("isAnimSiteTrial", false).apply()
                            prefs!!.edit().putInt("animSiteSelected", 0).apply()
                            prefs!!.edit().putString("expireAnimSiteTrial", "").apply()
                        }
                    }

                    Log.d("trialVal", "current date : " + BlockerState.getCurrentDateTime())
                    Log.d(
                        "trialVal",
                        "expire date img site: " + prefs!!.getString("expireImageSiteTrial", "")
                    )
                    Log.d(
                        "trialVal",
                        "expire date anim site: " + prefs!!.getString("expireAnimSiteTrial", "")
                    )

                    // The mapping is offset by one, unlike the image table: indices 1 to 11 play
                    // anim2 to anim12, and 0 or any unknown value plays anim1. For example, a
                    // stored 3 plays anim4.
                    val animResId = when (prefs!!.getInt("animSiteSelected", 0)) {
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
                    siteAnimation?.setAnimation(animResId)
                    siteAnimation?.playAnimation()

                }

                else -> {

                    imageLayout?.visibility = View.GONE
                    animLayout?.visibility = View.GONE
                    customImageLayout?.visibility = View.VISIBLE

                    blockedItemText2?.text = dataBlocked
                    // An empty path means no custom image was chosen, so only the placeholder view
                    // is shown. Otherwise Glide loads the stored file path into the custom view.
                    if (prefCustomScreen.imagePath == "") {
                        findViewById<ImageView>(R.id.imageNotFound).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.imageNotFound).visibility = View.GONE
                        Glide.with(this)
                            .load(File(prefCustomScreen.imagePath))
                            .into(customSiteImage!!)
                    }


                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Starts after the variant is chosen. Each tick reads the same preference flags again to
        // pick the timer view to update.
        startCountdownTimer()



        // Two separate clients connect in parallel, so their results can arrive in either order.
        // Either callback may call resetExpiredSelection, and it acts only once both stored flags
        // read 0.
        querySubscriptionPurchases()


        queryInAppPurchases()


    }

    /**
     * Wires all twelve upgrade buttons. Each one goes through its companion handler to
     * openPurchaseScreen.
     */
    fun bindUpgradeButtons() {
        findViewById<Button>(R.id.btnUpgrade1).setOnClickListener { onUpgradeButton1Click(this, it) }
        findViewById<Button>(R.id.btnUpgrade2).setOnClickListener { onUpgradeButton2Click(this, it) }
        findViewById<Button>(R.id.btnUpgrade3).setOnClickListener { onUpgradeButton3Click(this, it) }
        findViewById<Button>(R.id.btnUpgrade4).setOnClickListener { onUpgradeButton4Click(this, it) }
        findViewById<Button>(R.id.btnUpgrade11).setOnClickListener { onUpgradeButton5Click(this, it) }
        findViewById<Button>(R.id.btnUpgrade22).setOnClickListener { onUpgradeButton6Click(this, it) }
        findViewById<Button>(R.id.btnUpgrade33).setOnClickListener { onUpgradeButton7Click(this, it) }
        findViewById<Button>(R.id.btnUpgrade44).setOnClickListener { onUpgradeButton8Click(this, it) }
        findViewById<Button>(R.id.btnUpgrade00).setOnClickListener { onUpgradeButton9Click(this, it) }
        findViewById<Button>(R.id.btnUpgrade111).setOnClickListener { onUpgradeButton10Click(this, it) }
        findViewById<Button>(R.id.btnUpgrade222).setOnClickListener { onUpgradeButton11Click(this, it) }
        findViewById<Button>(R.id.btnUpgrade333).setOnClickListener { onUpgradeButton12Click(this, it) }
    }

    /**
     * Counts down four seconds with a tick about every second. The shown number is
     * millisUntilFinished truncated to whole seconds, so 2600 ms left shows "2".
     */
    fun startCountdownTimer() {
        object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                when {
                    prefs!!.getBoolean("isImageSiteSelected", false) -> {
                        imageTimerText?.text =
                            "" + millisUntilFinished / 1000
                    }

                    prefs!!.getBoolean("isAnimSiteSelected", false) -> {
                        animTimerText?.text =
                            "" + millisUntilFinished / 1000
                    }

                    prefs!!.getBoolean("isCustomImageSiteSelected", false) -> {
                        customTimerText?.text =
                            "" + millisUntilFinished / 1000
                    }

                    else -> {
                        customTimerText?.text =
                            "" + millisUntilFinished / 1000
                    }
                }
            }

            /**
             * Reveals the leave buttons of the shown variant and hides its timer. onBackPressed
             * closes the screen only once these buttons are visible.
             */
            override fun onFinish() {

                // LIGHT_NAVIGATION_BAR exists from API 26 (O) on. Assigning it replaces the
                // immersive flags set in onCreate instead of adding to them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }

                when {
                    prefs!!.getBoolean("isImageSiteSelected", false) -> {
                        imageButtonsLayout?.visibility = View.VISIBLE
                        imageTimerText?.visibility = View.GONE
                    }

                    prefs!!.getBoolean("isAnimSiteSelected", false) -> {
                        animButtonsLayout?.visibility = View.VISIBLE
                        animTimerText?.visibility = View.GONE
                    }

                    prefs!!.getBoolean("isCustomImageSiteSelected", false) -> {
                        customButtonsLayout?.visibility = View.VISIBLE
                        customTimerText?.visibility = View.GONE
                    }

                    else -> {
                        customButtonsLayout?.visibility = View.VISIBLE
                        customTimerText?.visibility = View.GONE
                    }
                }
            }
        }.start()
    }

    /**
     * Connection listener for the one-time (INAPP) product check. When setup returns OK, it
     * queries the purchases the user holds and passes them to handleInAppResult. Any other setup
     * code does nothing.
     */
    class InAppCheck(
        private val billingClient: BillingClient,
        private val site: ActivityBlockedScreenSite
    ) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()

                billingClient.queryPurchasesAsync(queryPurchasesParams) { result, purchases ->
                    handleInAppResult(site,result, purchases)
                }

            }
        }

        /**
         * Nothing happens on a dropped connection. The stored flags keep their earlier values, and
         * this class makes no new connection attempt.
         */
        override fun onBillingServiceDisconnected() {

        }

        companion object {
            /**
             * Only an OK result changes state. A non-empty list sets lifeTimePurchase to 1. An
             * empty list sets it to 0 and calls resetExpiredSelection, which acts only if the
             * subscription flag is also 0.
             */
            private fun handleInAppResult(
                site: ActivityBlockedScreenSite,
                result: BillingResult,
                purchases: List<Purchase>
            ) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("splashTest", "InApp : ${purchases.size} size")
                    if (purchases.isNotEmpty()) {
                        site.premiumPurchase?.lifeTimePurchase = 1
                    } else {
                        site.premiumPurchase?.lifeTimePurchase = 0
                        site.resetExpiredSelection()
                    }
                }
            }
        }
    }

    /**
     * The purchase-update listener is empty because this screen only reads purchases it already
     * holds. The client is stored in billingClient and connected with InAppCheck.
     */
    fun queryInAppPurchases() {
        val purchaseUpdateListener = BillingClient.newBuilder(this).enablePendingPurchases().setListener { _, _ ->
            // no-op
        }.build()

        billingClient = purchaseUpdateListener

        billingClient!!.startConnection(InAppCheck(purchaseUpdateListener, this))
    }


    /**
     * Mirrors InAppCheck, but for SUBS products and the premiumPurchase flag.
     */
    class SubsCheck(
        private val billingClient: BillingClient,
        private val site: ActivityBlockedScreenSite
    ) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()

                billingClient.queryPurchasesAsync(queryPurchasesParams) { result, purchases ->
                    handleSubsResult(site, result, purchases)
                }
            }
        }

        override fun onBillingServiceDisconnected() {

        }

        companion object {
            /**
             * For example, if the subscription query returns an empty list while lifeTimePurchase
             * is still stored as 1, premiumPurchase becomes 0 and the reset is skipped. If the
             * in-app query later also returns empty, its handler sets lifeTimePurchase to 0 and
             * the reset runs then.
             */
            private fun handleSubsResult(
                site: ActivityBlockedScreenSite,
                result: BillingResult,
                purchases: List<Purchase>
            ) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("splashTest", "Subs : ${purchases.size} size")
                    if (purchases.isNotEmpty()) {
                        Log.d("splashTest", "check")
                        site.premiumPurchase?.premiumPurchase = 1
                    } else {
                        site.premiumPurchase?.premiumPurchase = 0
                        site.resetExpiredSelection()
                    }
                }
            }
        }
    }

    /**
     * Runs before queryInAppPurchases, so the billingClient it sets is replaced moments later.
     */
    fun querySubscriptionPurchases() {
        val purchaseUpdateListener = BillingClient.newBuilder(this).enablePendingPurchases().setListener { _, _ ->
            // no-op
        }.build()

        billingClient = purchaseUpdateListener
        billingClient!!.startConnection(SubsCheck(purchaseUpdateListener, this))
    }


    // Clears the stored trial state of the given animation item
    fun applyAnimSiteSelection(type: Int) {
        // Index n resets setAnimTrail(n+1) for n from 2 to 11, so index 5 resets setAnimTrail6.
        // This matches the animation table, where index n plays anim(n+1). Indices 0, 1 and any
        // other value change nothing.
        when (type) {
            2 -> {
                trialStore?.setAnimTrail3(0)
            }
            3 -> {
                trialStore?.setAnimTrail4(0)
            }
            4 -> {
                trialStore?.setAnimTrail5(0)
            }
            5 -> {
                trialStore?.setAnimTrail6(0)
            }
            6 -> {
                trialStore?.setAnimTrail7(0)
            }
            7 -> {
                trialStore?.setAnimTrail8(0)
            }
            8 -> {
                trialStore?.setAnimTrail9(0)
            }
            9 -> {
                trialStore?.setAnimTrail10(0)
            }
            10 -> {
                trialStore?.setAnimTrail11(0)
            }
            11 -> {
                trialStore?.setAnimTrail12(0)
            }
        }
    }

    // Clears the stored trial state of the given image item
    fun applyImageSiteSelection(type: Int) {
        // Index n resets setWallpaperTrail(n+1) for n from 2 to 9, so index 3 resets
        // setWallpaperTrail4, matching image4 in the image table. Indices 0, 1 and any other value
        // change nothing.
        when (type) {
            2 -> {
                trialStore?.setWallpaperTrail3(0)
            }
            3 -> {
                trialStore?.setWallpaperTrail4(0)
            }
            4 -> {
                trialStore?.setWallpaperTrail5(0)
            }
            5 -> {
                trialStore?.setWallpaperTrail6(0)
            }
            6 -> {
                trialStore?.setWallpaperTrail7(0)
            }
            7 -> {
                trialStore?.setWallpaperTrail8(0)
            }
            8 -> {
                trialStore?.setWallpaperTrail9(0)
            }
            9 -> {
                trialStore?.setWallpaperTrail10(0)
            }
        }
    }

    // Falls back to a free screen when no purchase is active
    fun resetExpiredSelection() {
        // Acts only when both purchase flags equal 0. If premiumPurchase is null, both comparisons
        // are false and nothing happens. The changes here affect only the next display, because
        // the current screen is already drawn.
        if (premiumPurchase?.premiumPurchase == 0 && premiumPurchase?.lifeTimePurchase == 0) {
            if (prefs!!.getBoolean("isImageSiteSelected", false)) {
                // Image indices 0 and 1 are kept, and 2 to 9 go back to 0. For example, a stored 6
                // becomes 0, which shows image1 next time.
                when (prefs!!.getInt("imageSiteSelected", 0)) {
                    2, 3, 4, 5, 6, 7, 8, 9 -> {
                        prefs!!.edit().putInt("imageSiteSelected", 0).apply()
                    }
                }
            } else if (prefs!!.getBoolean("isAnimSiteSelected", false)) {
                // Animation indices 0 and 1 are kept, and 2 to 11 go back to 0, which plays anim1.
                when (prefs!!.getInt("animSiteSelected", 0)) {
                    2, 3, 4, 5, 6, 7, 8, 9, 10, 11 -> {
                        prefs!!.edit().putInt("animSiteSelected", 0).apply()
                    }
                }
            } else {
                // When neither bundled variant is selected (the custom case), the screen switches
                // to image index 0, both indices are zeroed and the custom image path is cleared.
                BoolPrefs.putBoolean(prefs, "isImageSiteSelected", true)
                BoolPrefs.putBoolean(prefs, "isAnimSiteSelected", false)
                BoolPrefs.putBoolean(prefs, "isCustomImageSiteSelected", false)
                IntPrefsWriter.putInt(prefs, "imageSiteSelected", 0)
                IntPrefsWriter.putInt(prefs, "animSiteSelected", 0)

                if (prefCustomScreen.imagePath != "") {
                    prefCustomScreen.imagePath = ""
                }
            }
        }
    }

    /**
     * The first call sets the flag and starts the fingerprint screen in a new task, with both
     * extras set to true. A call made while the flag is set starts nothing and only clears the
     * flag, so the call after that opens the screen again.
     */
    fun openFingerprintVerification() {
        if (!isVerificationOpened) {
            try {
                isVerificationOpened = true
                val intent = Intent(this, ActivityFingerprintVerification::class.java)
                intent.putExtra("isAccessibilityVerification", true)
                intent.putExtra("isFromSite", true)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (e: Exception) {
                ErrorLogger.log(e, StringBuilder("Error : "), "verTest")
            }
        } else {
            isVerificationOpened = false
        }

    }

    /**
     * Uses the same toggle as the fingerprint method. addFlags keeps both NEW_TASK and CLEAR_TOP,
     * while the other two methods assign NEW_TASK alone.
     */
    fun openPatternVerification() {
        Log.d("verTest","isVerificationOpened : " + isVerificationOpened)
        if (!isVerificationOpened) {
            try {
                isVerificationOpened = true
                val intent = Intent(this, ActivityPatternVerification::class.java)
                intent.putExtra("isAccessibilityVerification", true)
                intent.putExtra("isFromSite", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } catch (e: Exception) {
                ErrorLogger.log(e, StringBuilder("Error : "), "verTest")
            }

        } else {
            isVerificationOpened = false
        }
    }

    /**
     * Uses the same toggle and extras as the fingerprint method, but starts the PIN screen.
     */
    fun openPinVerification() {
        if (!isVerificationOpened) {
            try {
                isVerificationOpened = true
                val intent = Intent(this, ActivityPinVerification::class.java)
                intent.putExtra("isAccessibilityVerification", true)
                intent.putExtra("isFromSite", true)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (e: Exception) {
                ErrorLogger.log(e, StringBuilder("Error : "), "verTest")
            }
        } else {
            isVerificationOpened = false
        }

    }

    fun isTimeBetween(time: String, endtime: String): Boolean {
        val dateFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return try {
            val date = dateFormat.parse(time)
            val timeValid = dateFormat.parse(endtime)
            date.before(timeValid)
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Static click handlers. Each one receives the activity and forwards to one of its instance
     * methods.
     */
    companion object {
        @JvmStatic
        fun onUpgradeButton1Click(site: ActivityBlockedScreenSite, v: View) { site.openPurchaseScreen() }
        @JvmStatic
        fun onUpgradeButton2Click(site: ActivityBlockedScreenSite, v: View) {
            site.openPurchaseScreen()
        }
        @JvmStatic
        fun toggleUpgradeCard1(site: ActivityBlockedScreenSite, v: View) {
            // isShown is true only when the card and all its ancestors are visible. A card inside
            // a hidden parent therefore reads as hidden and gets set to VISIBLE. onBackPressed
            // checks visibility instead.
            val isUpgradeLayout: Boolean = site.upgradeCard1!!.isShown
            site.upgradeCard1?.visibility = if (isUpgradeLayout) View.GONE else View.VISIBLE
        }
        @JvmStatic
        fun toggleUpgradeCard2(site: ActivityBlockedScreenSite, v: View) {
            val isUpgradeLayout: Boolean = site.upgradeCard2!!.isShown
            site.upgradeCard2?.visibility = if (isUpgradeLayout) View.GONE else View.VISIBLE
        }
        @JvmStatic
        fun toggleUpgradeCard3(site: ActivityBlockedScreenSite, v: View) {
            val isUpgradeLayout: Boolean = site.upgradeCard3!!.isShown

            site.upgradeCard3?.visibility = if (isUpgradeLayout) View.GONE else View.VISIBLE
        }
        @JvmStatic
        fun onAnimationButton1Click(site: ActivityBlockedScreenSite, v: View) {
            // The three leave buttons, one per variant, share this body: they stop the Lottie view
            // if it is playing, then call closeWithRedirect.
            if (site.siteAnimation!!.isAnimating) {
                site.siteAnimation?.clearAnimation()
            }
            site.closeWithRedirect()
        }
        @JvmStatic
        fun onAnimationButton2Click(site: ActivityBlockedScreenSite, v: View) {
            if (site.siteAnimation!!.isAnimating) {
                site.siteAnimation?.clearAnimation()
            }
            site.closeWithRedirect()
        }
        @JvmStatic
        fun onAnimationButton3Click(site: ActivityBlockedScreenSite, v: View) {
            if (site.siteAnimation!!.isAnimating) {
                site.siteAnimation?.clearAnimation()
            }
            site.closeWithRedirect()
        }
        @JvmStatic
        fun onUpgradeButton3Click(site: ActivityBlockedScreenSite, v: View) {
            site.openPurchaseScreen()
        }
        @JvmStatic
        fun onUpgradeButton4Click(site: ActivityBlockedScreenSite, v: View) {
            site.openPurchaseScreen()
        }

        @JvmStatic
        fun onUpgradeButton5Click(site: ActivityBlockedScreenSite, v: View) {
            site.openPurchaseScreen()
        }

        @JvmStatic
        fun onUpgradeButton6Click(site: ActivityBlockedScreenSite, v: View) {
            site.openPurchaseScreen()
        }

        @JvmStatic
        fun onUpgradeButton7Click(site: ActivityBlockedScreenSite, v: View) {
            site.openPurchaseScreen()
        }

        @JvmStatic
        fun onUpgradeButton8Click(site: ActivityBlockedScreenSite, v: View) {
            site.openPurchaseScreen()
        }

        @JvmStatic
        fun onUpgradeButton9Click(site: ActivityBlockedScreenSite, v: View) {
            site.openPurchaseScreen()
        }

        @JvmStatic
        fun onUpgradeButton10Click(site: ActivityBlockedScreenSite, v: View) {
            site.openPurchaseScreen()
        }

        @JvmStatic
        fun onUpgradeButton11Click(site: ActivityBlockedScreenSite, v: View) {
            site.openPurchaseScreen()
        }

        @JvmStatic
        fun onUpgradeButton12Click(site: ActivityBlockedScreenSite, v: View) {
            site.openPurchaseScreen()
        }
    }

    /**
     * Opens the purchase screen in a new task. A failure to start it is only logged, and the block
     * screen stays open.
     */
    fun openPurchaseScreen() {
        Log.d("btnUpgradeTEST", "clicked")
        try {
            val intentPremium = Intent(this, ActivityPurchase::class.java)
            intentPremium.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intentPremium)
        } catch (e: Exception) {
            Log.d("btnUpgradeTEST", "error : ${e.message}", e)
        }
    }

    /**
     * The super method is never called, so the back key alone never closes this screen. An open
     * upgrade card is hidden first, one card per press. After that, a press closes the screen only
     * once the countdown has shown the leave buttons. For example, a press at two seconds left
     * does nothing.
     */
    override fun onBackPressed() {
        Log.d("pressTest", "layoutUpgrade1 : ${upgradeCard2?.visibility}")
        Log.d("pressTest", "layout buttons 1 : ${animButtonsLayout?.visibility}")

        if (upgradeCard1 != null && upgradeCard1!!.visibility == View.VISIBLE) {
            upgradeCard1?.visibility = View.GONE
        } else if (upgradeCard2 != null && upgradeCard2!!.visibility == View.VISIBLE) {
            upgradeCard2?.visibility = View.GONE
        } else if (upgradeCard3 != null && upgradeCard3!!.visibility == View.VISIBLE) {
            upgradeCard3?.visibility = View.GONE
        } else if (prefs!!.getBoolean("isImageSiteSelected", false)) {
            if (imageButtonsLayout?.visibility == View.VISIBLE) {
                closeWithRedirect()
            }
        } else if (prefs!!.getBoolean("isAnimSiteSelected", false)) {
            if (animButtonsLayout?.visibility == View.VISIBLE) {
                Log.d("pressTest", "finish check")
                closeWithRedirect()
            }
        } else {
            if (customButtonsLayout?.visibility == View.VISIBLE) {
                closeWithRedirect()
            }
        }
    }

    /**
     * Posts the event on the default EventBus before finishing, with true and
     * "backPressedRedirect" when "isSiteRedirectEnabled" is set, otherwise "backPressed". Both
     * leave buttons and the back key end here.
     */
    fun closeWithRedirect() {
        if (prefs!!.getBoolean("isSiteRedirectEnabled", false)) {
            EventBus.getDefault().post(BlockScreenEvent(true, "backPressedRedirect"))
        } else {
            EventBus.getDefault().post(BlockScreenEvent(true, "backPressed"))
        }
        finish()
    }

    /**
     * Formats the current time in 24-hour "HH:mm" form, for example 14:05.
     */
    fun getCurrentTime(): String {
        val calendar = Calendar.getInstance()
        val dateTime = Date()
        calendar.time = dateTime
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(calendar.time)
    }
}
