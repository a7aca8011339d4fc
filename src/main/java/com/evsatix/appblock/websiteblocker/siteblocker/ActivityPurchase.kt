/*
 * Runs a premium purchase screen with Google Play Billing. onCreate builds the main billing client
 * and connects it. Once setup succeeds, the one in-app product's details are fetched and its price
 * is shown; the unlock button starts a purchase flow with those details. Results of that flow come
 * back to the client's listener, which passes them to acknowledgePurchase; that method writes a
 * flag to purchaseStore, shows a toast and closes the screen. Restore builds separate clients
 * whose listener classes query existing purchases and set or clear the flags, and back navigation
 * depends on the extras the screen was started with.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.bumptech.glide.Glide
import com.google.common.collect.ImmutableList
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityFingerprintVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityPatternVerification
import com.evsatix.appblock.websiteblocker.siteblocker.verification.ActivityPinVerification
import app.binding.LandingPurchaseBinding
import app.billing.PurchasePrefs
import helpers.ErrorLogger
import ads.FocusSessionRepository

class ActivityPurchase : AppCompatActivity() {
    lateinit var binding: LandingPurchaseBinding
    /**
     * Main client; its listener in onCreate receives every purchase-flow result. onResume
     * dereferences it with !!, so it has to be built in onCreate before the first resume.
     */
    var billingClient: BillingClient? = null
    /**
     * Replaced by each restore check, so after a restore click it holds the client built last. Its
     * purchase listener discards updates, because it is only used for queries.
     */
    var secondaryBillingClient: BillingClient? = null
    var purchaseStore: PurchasePrefs? = null
    /**
     * Stays null until the details query returns the matching product; the unlock click checks it
     * before starting a flow.
     */
    var productDetails: ProductDetails? = null
    /**
     * Set to 1 just before a billing flow is launched; nothing else in this class assigns or reads
     * it.
     */
    var purchaseFlowState = 0

    private lateinit var prefBlocker: SharedPreferences
    /**
     * Read from the "fromSplash" extra; it decides in onBackPressed whether back goes through
     * routeAfterBack or the "flag" switch.
     */
    var fromSplash = false

    val logTag = "inAppPurchaseTest"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.parseColor("#ffffff")
        }
        // A failure to lock portrait is printed and the screen continues to load.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = LandingPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created before any billing callback can arrive, because acknowledgePurchase and the
        // restore checkers write their flags through it.
        purchaseStore = PurchasePrefs(this)
        prefBlocker = getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        fromSplash = intent.getBooleanExtra("fromSplash", false)

        Glide.with(this).load(R.drawable.img_landing_purchase).into(binding.img)

        // Back Click
        binding.btnBack.setOnClickListener { onBackPressed() }

        // Create Billing Client
        billingClient = BillingClient.newBuilder(this)
            .setListener { billingResult: BillingResult, purchases: List<Purchase>? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    // Only an OK result with a non-null list is handled. Cancelled or failed flows
                    // are dropped without a message, and acknowledgePurchase filters each purchase
                    // by its own state.
                    for (purchase in purchases) {
                        acknowledgePurchase(purchase)
                    }
                }
            }.enablePendingPurchases().build()
        // Connect Billing Client
        connectBillingClient()

        // Set Premium clicks
        binding.btnUnlock.setOnClickListener {
            // The Elvis toast fires only when productDetails is null, i.e. the details query has
            // not returned or found the product. let returns Unit from launchBillingFlow, so a
            // started flow never triggers it.
            try {
                productDetails?.let {
                    launchBillingFlow(it)
                } ?: Toast.makeText(this, "Error Occurred ! Try again later", Toast.LENGTH_SHORT)
                    .show()
            } catch (e: Exception) {
                Toast.makeText(this, "Error Occurred ! Try again later", Toast.LENGTH_SHORT).show()
            }
        }

        // Restore purchase click
        binding.btnRestorePurchase.setOnClickListener {
            // Each check builds its own client and starts its own connection, so the two queries
            // run independently. Their results arrive asynchronously and only update stored flags,
            // with no message on this screen.
            checkInAppPurchases()
            checkSubscriptions()
        }
    }

    /**
     * On OK setup, the product query starts. On disconnect, the method calls itself right away to
     * reconnect, with no delay between attempts.
     */
    fun connectBillingClient() {
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails()
                    Log.d(logTag, "onBillingSetupFinished")
                }
            }

            override fun onBillingServiceDisconnected() {
                connectBillingClient()
                Log.d(logTag, "onBillingServiceDisconnected")
            }
        })
    }

    /**
     * Queries the single in-app product. The callback may run off the main thread, so the price
     * update is posted with runOnUiThread.
     */
    fun queryProductDetails() {
        try {
            // [Set Product List]
            val productList: ImmutableList<QueryProductDetailsParams.Product> = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("appblock_premium_purchase_id")
                    .setProductType(BillingClient.ProductType.INAPP).build()
            )

            // Build Query
            val queryProductDetailsParams: QueryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(productList).build()

            // Fetch Query
            billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, prodDetailsList ->
                Log.d(
                    logTag,
                    "prodDetailsList Size : " + prodDetailsList?.size
                )
                // A null or empty list leaves productDetails null, and the unlock button then only
                // shows the error toast.
                if (prodDetailsList != null && !prodDetailsList.isEmpty()) {
                    for (productDetails1 in prodDetailsList) {
                        // Only the expected product id is stored and other ids are skipped; if the
                        // id appeared twice, the last entry would win.
                        when (productDetails1?.productId) {
                            "appblock_premium_purchase_id" -> {
                                this.productDetails = productDetails1
                                try {
                                    runOnUiThread { showProductPrice() }
                                } catch (e: Exception) {
                                    ErrorLogger.log(e, StringBuilder("Error : "), "skuTest")
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e, StringBuilder("Exception : "), logTag)
        }
    }

    /**
     * Acts only on purchases that are PURCHASED and not yet acknowledged. Pending purchases, and
     * ones already acknowledged, set no flag here. On an OK acknowledgement, the first product id
     * picks the branch. For example, ["appblock_subs_monthly"] gives setPremiumPurchase(1), a
     * toast and finish().
     */
    fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            // Build Item
            val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    .build()

            // Pass Item To Billing Client And Add Callback
            billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult1: BillingResult ->
                if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only the first product id is looked at, so any further ids in a
                    // multi-product purchase are ignored.
                    if (purchase.products[0] != null) {
                        Log.d(logTag, "SKU : " + purchase.products[0])

                        when (purchase.products[0]) {
                            "appblock_premium_purchase_id" -> {
                                // The lifetime flag is kept apart from the premium flag that both
                                // subscription branches share.
                                purchaseStore?.setLifeTimePurchase(1)
                                try {
                                    runOnUiThread { showPremiumUnlocked() }
                                    // runOnUiThread only posts the toast, so this refresh runs at
                                    // once on the callback thread, possibly before the screen
                                    // closes.
                                    FocusSessionRepository.getInstance().refresh()
                                } catch (e: Exception) {
                                    ErrorLogger.log(e, StringBuilder("Error : "), "skuTest")
                                }
                            }

                            "appblock_subs_monthly" -> {
                                purchaseStore?.setPremiumPurchase(1)
                                try {
                                    runOnUiThread { showMonthlySubscribed() }
                                    FocusSessionRepository.getInstance().refresh()
                                } catch (e: Exception) {
                                    ErrorLogger.log(e, StringBuilder("Error : "), "skuTest")
                                }
                            }

                            "appblock_subs_yearly" -> {
                                purchaseStore?.setPremiumPurchase(1)
                                try {
                                    runOnUiThread { showYearlySubscribed() }
                                    FocusSessionRepository.getInstance().refresh()
                                } catch (e: Exception) {
                                    ErrorLogger.log(e, StringBuilder("Error : "), "skuTest")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showProductPrice() {
        // formattedPrice exists only for one-time offers. If the details or the offer are null,
        // toString() on null puts the text "null" into the view.
        binding.txtAmount.text = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice.toString()
    }

    /**
     * Wraps one ProductDetails with no offer token, as for a one-time product. The outcome is not
     * returned here; it arrives at the purchase listener set in onCreate. Launch exceptions are
     * only printed.
     */
    fun launchBillingFlow(productDetails: ProductDetails) {
        try {
            // [Set Product List] - [Pass Product Fetched From Query]
            val productList: ImmutableList<BillingFlowParams.ProductDetailsParams> = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )

            // Build Purchase Flow
            val billingFlowParams: BillingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build()

            // Set before the launch call, so it is already 1 even if launching throws.
            this.purchaseFlowState = 1
            billingClient!!.launchBillingFlow(this, billingFlowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called on the UI thread after a lifetime acknowledgement; finish() closes the purchase
     * screen once the toast is queued.
     */
    private fun showPremiumUnlocked() {
        Toast.makeText(this, "Premium Unlocked, Enjoy!", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * The monthly and yearly handlers show the same message and both close the screen.
     */
    private fun showMonthlySubscribed() {
        Toast.makeText(this, "Subscription Activated, Enjoy!", Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun showYearlySubscribed() {
        Toast.makeText(this, "Subscription Activated, Enjoy!", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * The back button in the layout also comes here. Outside the splash path, the "flag" extra
     * picks the action: 0 or missing finishes, 1 broadcasts and closes the task's activities, 2
     * opens the home screen. Any other value does nothing, so the screen stays open.
     */
    override fun onBackPressed() {
        if (fromSplash) {
            routeAfterBack()
        } else {
            when (intent.getIntExtra("flag", 0)) {
                0 -> {
                    finish()
                }

                1 -> {
                    // Sent through LocalBroadcastManager, so only receivers in this process
                    // registered for "refreshEvents" get it. The extra chosen tells them whether
                    // site redirect is enabled.
                    val intent1 = Intent("refreshEvents")
                    if (prefBlocker.getBoolean("isSiteRedirectEnabled", false)) {
                        intent1.putExtra("backPressedRedirect", true)
                    } else {
                        intent1.putExtra("backPressed", true)
                    }
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent1)
                    finishAffinity()
                }

                2 -> {
                    val intent1 = Intent(Intent.ACTION_MAIN)
                    intent1.addCategory(Intent.CATEGORY_HOME)
                    startActivity(intent1)
                    finish()
                }
            }
        }
    }

    /**
     * With passwordEnabled set, PIN, pattern and fingerprint are checked in that order and the
     * first enabled one wins. For example, PIN and fingerprint both true opens the PIN screen. If
     * passwordEnabled is set but none of the three is, or it is off, MainActivity opens. The
     * screen finishes in every case.
     */
    fun routeAfterBack() {
        val intent: Intent = if (prefBlocker.getBoolean("passwordEnabled", false)) {
            when {
                prefBlocker.getBoolean("isPinEnabled", false) -> {
                    Intent(this, ActivityPinVerification::class.java).putExtra("isLogin", true)
                }

                prefBlocker.getBoolean("isPatternEnabled", false) -> {
                    Intent(this, ActivityPatternVerification::class.java).putExtra("isLogin", true)
                }

                prefBlocker.getBoolean("isFingerprintEnabled", false) -> {
                    Intent(
                        this,
                        ActivityFingerprintVerification::class.java
                    ).putExtra("isLogin", true)
                }

                else -> {
                    Intent(this, MainActivity::class.java)
                }
            }
        } else {
            Intent(this, MainActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Each client's connection is ended only if it reports ready; a client that is not ready keeps
     * its field unchanged.
     */
    override fun onDestroy() {
        if (billingClient != null) {
            if (billingClient!!.isReady) {
                billingClient!!.endConnection()
                billingClient = null
            }
        }
        if (secondaryBillingClient != null) {
            if (secondaryBillingClient!!.isReady) {
                secondaryBillingClient!!.endConnection()
                secondaryBillingClient = null
            }
        }
        super.onDestroy()
    }

    /**
     * Runs on every resume, including the first one right after onCreate. Subscription purchases
     * found PURCHASED and unacknowledged go to acknowledgePurchase, which checks the same
     * condition again before acting.
     */
    override fun onResume() {
        super.onResume()
        // [Check Subscription Purchases] - [acknowledge purchased ones not yet acknowledged]
        billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult: BillingResult, purchaseList: List<Purchase> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchaseList) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        acknowledgePurchase(purchase)
                    }
                }
            }
        }
    }

    //***************************************************** Restore Purchase **********************************************************//
    private class InAppPurchaseChecker(
        private val billingClient: BillingClient,
        private val purchase: ActivityPurchase
    ) : BillingClientStateListener {
        /**
         * On an OK result, the lifetime flag becomes 1 if any purchase is PURCHASED and 0
         * otherwise. An empty list, or one holding only a PENDING purchase, gives 0. A non-OK
         * result leaves the flag untouched.
         */
        private fun handleInAppQueryResult(
            activity: ActivityPurchase,
            billingResult: BillingResult,
            purchaseList: List<Purchase?>
        ) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d("splashTest", "InApp : " + purchaseList.size + " size")
                if (purchaseList.any { it?.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                    activity.purchaseStore?.setLifeTimePurchase(1)
                } else {
                    activity.purchaseStore?.setLifeTimePurchase(0)
                }
            }
        }

        /**
         * The query runs only after an OK setup; any other setup result writes no flag.
         */
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // [Get Purchase List]
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                        .build()
                ) { billingResult: BillingResult, purchaseList: List<Purchase?> ->
                    this.handleInAppQueryResult(
                        purchase, billingResult,
                        purchaseList
                    )
                }
            }
        }

        /**
         * A disconnect is not retried, so a connection lost before the query ends this check
         * silently.
         */
        override fun onBillingServiceDisconnected() {
        }
    }

    /**
     * Mirrors InAppPurchaseChecker for subscriptions, writing the premium flag instead of the
     * lifetime flag.
     */
    private class SubsPurchaseChecker(
        private val billingClient: BillingClient,
        private val purchase: ActivityPurchase
    ) : BillingClientStateListener {
        /**
         * On an OK result, the premium flag becomes 1 if any subscription purchase is PURCHASED,
         * else 0. Unlike the in-app version, it dereferences purchaseStore with !!, which onCreate
         * has already set.
         */
        private fun handleSubsQueryResult(
            activity: ActivityPurchase,
            billingResult: BillingResult,
            purchaseList: List<Purchase?>
        ) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d("splashTest", "Subs : " + purchaseList.size + " size")
                if (purchaseList.any { it?.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                    Log.d("splashTest", "check")
                    activity.purchaseStore!!.setPremiumPurchase(1)
                } else {
                    Log.d("splashTest", "check else")
                    activity.purchaseStore!!.setPremiumPurchase(0)
                }
            }
        }

        /**
         * Queries subscription purchases only once the connection is set up with OK.
         */
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // [Get Purchase List]
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                        .build()
                ) { billingResult: BillingResult, purchaseList: List<Purchase?> ->
                    this.handleSubsQueryResult(
                        purchase, billingResult,
                        purchaseList
                    )
                }
            }
        }

        /**
         * No reconnect here either; this check simply ends if the service drops.
         */
        override fun onBillingServiceDisconnected() {
        }
    }

    /**
     * Builds a fresh client on every call, whose purchase listener ignores updates. The checker
     * receives that same client because the query must go through the connection it is listening
     * on.
     */
    fun checkInAppPurchases() {
        secondaryBillingClient = BillingClient.newBuilder(this)
            .setListener { billingResult: BillingResult, purchaseList: List<Purchase>? ->
                this.ignorePurchasesResult(
                    billingResult,
                    purchaseList
                )
            }
            .enablePendingPurchases().build()

        // startConnection returns at once; the query and the flag write happen later in
        // InAppPurchaseChecker.onBillingSetupFinished.
        secondaryBillingClient!!.startConnection(InAppPurchaseChecker(secondaryBillingClient!!, this))
    }

    /**
     * Same steps as checkInAppPurchases, but with the subscription checker; building it replaces
     * the client stored by the in-app check.
     */
    fun checkSubscriptions() {
        secondaryBillingClient = BillingClient.newBuilder(this)
            .setListener { billingResult: BillingResult, purchaseList: List<Purchase>? ->
                this.ignorePurchasesResult(
                    billingResult,
                    purchaseList
                )
            }
            .enablePendingPurchases().build()

        // The flag update happens later, in SubsPurchaseChecker's setup callback.
        secondaryBillingClient!!.startConnection(SubsPurchaseChecker(secondaryBillingClient!!, this))
    }

    /**
     * Empty body: purchase updates arriving on the restore clients are not processed.
     */
    private fun ignorePurchasesResult(billingResult: BillingResult, purchaseList: List<Purchase>?) {
    }
}
