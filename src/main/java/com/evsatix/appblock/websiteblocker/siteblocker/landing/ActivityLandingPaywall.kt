/*
 * Sells one one-time premium unlock through Google Play Billing. onCreate builds the main client
 * and connects to it. Once setup succeeds, the premium product's details are queried, cached in
 * premiumProduct and its price shown. Tapping unlock launches the billing flow, and the result
 * comes back to the builder's listener. Each purchased, unacknowledged purchase is then
 * acknowledged, and a successful acknowledgement stores the premium flag, refreshes
 * FocusSessionRepository and opens ActivityUserConsent_zed. Restore uses a second client whose
 * RestoreListener sets the flag from owned in-app purchases, and onResume acknowledges any
 * subscription purchases still left unacknowledged.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.landing

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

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
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityUserConsent_zed
import com.evsatix.appblock.websiteblocker.siteblocker.R

import app.binding.LandingPurchaseBinding
import helpers.ErrorLogger
import ads.FocusSessionRepository
import app.billing.PurchasePrefs

class ActivityLandingPaywall : AppCompatActivity() {
    lateinit var binding: LandingPurchaseBinding
    /**
     * Main client, built in onCreate and used with !! by every query, acknowledgement and billing
     * flow; onDestroy nulls it only if it was ready.
     */
    var billingClient: BillingClient? = null
    /**
     * Separate client created anew on each restore tap; its own purchase listener does nothing,
     * because restore reads owned purchases through RestoreListener's query instead.
     */
    var restoreClient: BillingClient? = null
    var accessStore: PurchasePrefs? = null
    /**
     * Null until the product details query returns the premium id; onPurchaseClick shows an error
     * toast while it is still null.
     */
    var premiumProduct: ProductDetails? = null
    /**
     * Starts at 0 and is set to 1 when a billing flow is launched.
     */
    var purchaseFlowState: Int = 0
    var prefs: SharedPreferences? = null
    val logTag = "inAppPurchaseTest"

    /**
     * Order matters here: the binding must exist before setContentView, accessStore before any
     * billing callback can set the flag, and billingClient must be built before
     * startBillingConnection dereferences it.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.binding = LandingPurchaseBinding.inflate(
            this.layoutInflater
        )
        this.setContentView(this.binding.root)
        this.accessStore = PurchasePrefs(this)

        Glide.with(this)
            .load(R.drawable.img_landing_purchase)
            .into(this.binding.img)

        this.prefs = this.getSharedPreferences("prefBlocker", MODE_PRIVATE)

        // Results of launchBillingFlow arrive in this listener; pending purchases are accepted but
        // carry a state other than purchased, so acknowledgePurchase passes over them.
        val builder = BillingClient.newBuilder(this).enablePendingPurchases()
        builder.setListener { billingResult, list ->
            processPurchases(
                billingResult,
                list
            )
        }
        this.billingClient = builder.build()

        this.startBillingConnection()

        binding.btnUnlock.setOnClickListener {
            onPurchaseClick(it)
        }

        binding.btnBack.setOnClickListener {
            onSkipClick(it)
        }

        binding.btnContinue.setOnClickListener {
            onCloseClick(it)
        }

        binding.btnRestorePurchase.setOnClickListener {
            onRestoreClick(it)
        }
    }

    /**
     * Stores the new client in restoreClient so onDestroy can end it; the restore work itself runs
     * in RestoreListener once this connection is set up.
     */
    private fun restorePurchases() {
        val builder = BillingClient.newBuilder(this).enablePendingPurchases()
        builder.setListener { billingResult, list ->
            ignorePurchasesResult(
                billingResult,
                list
            )
        }
        val client = builder.build()
        this.restoreClient = client
        client.startConnection(RestoreListener(client, this))
    }

    /**
     * Ignores the response code and relies on the list alone: a null or empty list leaves
     * premiumProduct unchanged, and only the entry whose id is appblock_premium_purchase_id is
     * kept.
     */
    private fun onProductDetailsResponse(billingResult: BillingResult, list: List<ProductDetails>?) {
        Log.d(this.logTag, "prodDetailsList Size : ${list?.size}")
        if (!list.isNullOrEmpty()) {
            for (product in list) {
                when (product?.productId) {
                    "appblock_premium_purchase_id" -> {
                        this.premiumProduct = product

                        Log.d(this.logTag, "product 3 : ${this.premiumProduct?.productId}")
                        Log.d(
                            this.logTag,
                            "product price : ${this.premiumProduct?.oneTimePurchaseOfferDetails?.formattedPrice}"
                        )
                        try {
                            // The price label is updated through runOnUiThread so the view is
                            // touched on the main thread, whichever thread delivers this callback.
                            this@ActivityLandingPaywall.runOnUiThread {
                                updatePriceText()
                            }
                        } catch (e: Exception) {
                            ErrorLogger.log(
                                e, StringBuilder("Error : "), "skuTest"
                            )
                        }
                    }
                }
            }
        }
    }

    private fun ignoreDetailsResult(billingResult: BillingResult, list: List<ProductDetails>?) {
    }

    /**
     * If the product or its one-time offer is missing, the label shows the text null, because
     * toString on a null String? returns "null".
     */
    private fun updatePriceText() {
        binding.txtAmount.text = premiumProduct?.oneTimePurchaseOfferDetails?.formattedPrice.toString()
    }

    /**
     * Response code 0 is BillingResponseCode.OK; only then, and only when the first product id is
     * the premium id, is the flag stored as 1 and the screen closed.
     */
    private fun onPurchaseAcknowledged(purchase: Purchase, billingResult: BillingResult) {
        if (billingResult.responseCode == 0 && purchase.products.get(0) != null) {
            Log.d(
                this.logTag, "SKU : ${purchase.products.get(0)}"
            )

            when (purchase.products[0]) {
                "appblock_premium_purchase_id" -> {
                    this.accessStore?.setPremiumPurchase(1)
                    try {
                        this@ActivityLandingPaywall.runOnUiThread {
                            onPremiumUnlocked()
                        }
                        // A failure in the refresh is caught and logged after the flag has already
                        // been written.
                        FocusSessionRepository.getInstance().refresh()
                    } catch (e: Exception) {
                        ErrorLogger.log(
                            e, StringBuilder("Error : "), "skuTest"
                        )
                    }
                }
            }
        }
    }

    /**
     * Asks for one in-app product and sends the reply to onProductDetailsResponse; any exception
     * thrown while building or sending the query is logged instead of propagating.
     */
    private fun queryProductDetails() {
        try {
            val productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("appblock_premium_purchase_id")
                    .setProductType("inapp")
                    .build()
            )

            this.billingClient!!.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            ) { billingResult, list ->
                onProductDetailsResponse(
                    billingResult,
                    list
                )
            }
        } catch (e: Exception) {
            ErrorLogger.log(
                e, StringBuilder("Exception : "), this.logTag
            )
        }
    }

    private fun ignorePurchasesResult(billingResult: BillingResult, purchases: List<Purchase>?) {
    }

    /**
     * State 1 is PurchaseState.PURCHASED. Already acknowledged purchases get no call, so
     * onPurchaseAcknowledged, and with it the premium grant in the main flow, runs only on a first
     * acknowledgement.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == 1) {
            if (!purchase.isAcknowledged) {
                val builder = AcknowledgePurchaseParams.newBuilder()
                builder.setPurchaseToken(purchase.purchaseToken)

                this.billingClient!!.acknowledgePurchase(
                    builder.build()
                ) { billingResult ->
                    this.onPurchaseAcknowledged(
                        purchase,
                        billingResult
                    )
                }
            }
        }
    }

    private fun launchPurchaseFlow(product: ProductDetails) {
        try {
            val productList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build()
            // The outcome of this flow is not returned here; it reaches processPurchases through
            // the listener set in onCreate.
            this.purchaseFlowState = 1
            this.billingClient!!.launchBillingFlow(this, billingFlowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finishes this activity after starting the consent screen, so it is not left on the back
     * stack.
     */
    private fun openUserConsent() {
        startActivity(
            Intent(
                this@ActivityLandingPaywall,
                ActivityUserConsent_zed::class.java
            )
        )
        finish()
    }

    /**
     * Back leads on to the consent screen rather than returning to the previous activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        this.openUserConsent()
    }

    /**
     * Each client is ended and cleared only if it reports ready; a client that is not ready stays
     * referenced.
     */
    override fun onDestroy() {
        billingClient?.let {
            if (it.isReady) {
                it.endConnection()
                billingClient = null
            }
        }
        restoreClient?.let {
            if (it.isReady) {
                it.endConnection()
                restoreClient = null
            }
        }
        super.onDestroy()
    }

    /**
     * Runs on every resume, including the first one after onCreate; the query covers subs, and its
     * results go to processSubscriptionPurchases.
     */
    override fun onResume() {
        super.onResume()
        this.billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build()
        ) { billingResult, list ->
            processSubscriptionPurchases(
                billingResult,
                list
            )
        }
    }

    private fun startBillingConnection() {
        this.billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On a successful setup the product details are fetched; a non-zero code only
                // skips the query, with no retry.
                if (billingResult.responseCode == 0) {
                    this@ActivityLandingPaywall.queryProductDetails()
                    Log.d(
                        this@ActivityLandingPaywall.logTag, "onBillingSetupFinished"
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                // A dropped connection is restarted by calling this method again, which registers
                // a new listener object each time.
                this@ActivityLandingPaywall.startBillingConnection()
                Log.d(
                    this@ActivityLandingPaywall.logTag, "onBillingServiceDisconnected"
                )
            }
        })
    }

    private fun onPremiumUnlocked() {
        Toast.makeText(
            this@ActivityLandingPaywall,
            "Premium Unlocked, Enjoy!",
            Toast.LENGTH_SHORT
        ).show()
        this.openUserConsent()
    }

    /**
     * Holds the restore client and the paywall so query callbacks can write the flag through
     * paywall.accessStore and show toasts on its UI thread.
     */
    class RestoreListener(
        private val client: BillingClient,
        private val paywall: ActivityLandingPaywall
    ) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == 0) {
                // Queries owned in-app purchases only after a response code of 0; other codes and
                // disconnects end the restore with no message.
                this.client.queryPurchasesAsync("inapp") { result, list ->
                    onRestoreQueryResult(
                        result,
                        list
                    )
                }
            }
        }

        override fun onBillingServiceDisconnected() {
        }

        private fun onRestoreQueryResult(
            billingResult: BillingResult,
            purchases: List<Purchase>
        ) {
            // An empty list resets the stored flag to 0 and reports that no purchase was found.
            if (purchases.isEmpty()) {
                Log.d("TestRed", "No product")
                paywall.accessStore?.setPremiumPurchase(0)
                paywall.runOnUiThread {
                    showNoPurchaseToast()
                }
                return
            }

            // A non-empty list with no purchased premium entry changes nothing and shows no
            // message. Each matching purchase sets the flag, refreshes and schedules the restored
            // toast and navigation, so two matches would do this twice.
            val iterator = purchases.iterator()
            while (iterator.hasNext()) {
                val purchase = iterator.next()
                val sku = purchase.products[0]
                if (purchase.purchaseState == 1 && sku == "appblock_premium_purchase_id") {
                    paywall.accessStore?.setPremiumPurchase(1)
                    FocusSessionRepository.getInstance()
                        .refresh()
                    paywall.runOnUiThread {
                        showRestoredToast()
                    }
                }
            }
        }

        private fun showNoPurchaseToast() {
            Toast.makeText(
                paywall,
                "No Purchase Found",
                Toast.LENGTH_SHORT
            ).show()
        }

        /**
         * Besides the toast, this leaves the paywall for the consent screen and finishes it, the
         * same exit as openUserConsent.
         */
        private fun showRestoredToast() {
            Toast.makeText(
                paywall,
                "Purchase Restored Successfully",
                Toast.LENGTH_SHORT
            ).show()
            paywall.startActivity(
                Intent(
                    paywall,
                    ActivityUserConsent_zed::class.java
                )
            )
            paywall.finish()
        }
    }

    /**
     * Non-OK results, including a user cancel, are dropped; each returned purchase goes to
     * acknowledgePurchase, which filters by state itself.
     */
    private fun processPurchases(billingResult: BillingResult, list: List<Purchase>?) {
        if (billingResult.responseCode == 0) {
            list?.forEach { purchase ->
                acknowledgePurchase(purchase)
            }
        }
    }

    /**
     * The same filter that acknowledgePurchase applies is checked here as well, so only purchased,
     * unacknowledged items pass; the list is taken as non-null.
     */
    private fun processSubscriptionPurchases(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        if (billingResult.responseCode == 0) {
            for (purchase in purchases) {
                if (purchase.purchaseState == 1) {
                    if (!purchase.isAcknowledged) {
                        acknowledgePurchase(purchase)
                    }
                }
            }
        }
    }

    /**
     * premiumProduct is null until the details load, so an early tap or a failed details query
     * gives the error toast; the same toast covers exceptions thrown while launching.
     */
    fun onPurchaseClick(view: View?) {
        try {
            if (this.premiumProduct != null)
                this.launchPurchaseFlow(this.premiumProduct!!)
            else
                Toast.makeText(
                    this, "Error Occurred ! Try again later",
                    Toast.LENGTH_SHORT
                ).show()
        } catch (exception: Exception) {
            Toast.makeText(
                this, "Error Occurred ! Try again later",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Skip, close and back all lead to the same consent screen.
     */
    fun onSkipClick(view: View?) {
        this.openUserConsent()
    }

    fun onCloseClick(view: View?) {
        this.openUserConsent()
    }

    fun onRestoreClick(view: View?) {
        this.restorePurchases()
    }
}
