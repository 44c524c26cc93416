/*
 * Sells one yearly subscription through Play Billing and records whether it is active. onCreate
 * builds the UI, wires the purchase button, then builds the billing client and connects it. A
 * successful connection queries the subscription details into mSkuDetailsMap, which startPurchase
 * needs before it can launch the purchase flow, so taps before the query finishes do nothing. The
 * client's purchase listener acknowledges each completed purchase, stores the active flag both in
 * preferences and in Constants, and opens CategoriesActivity. Failed purchase results and dropped
 * connections clear the stored flag.
 */
package com.solvilix.home.view

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.deliveryboy.uTilities.CommonUtilities
import com.google.firebase.auth.FirebaseAuth
import com.solvilix.R
import com.solvilix.categories.view.CategoriesActivity
import com.solvilix.databinding.SubscribeDataBinding
import com.solvilix.home.viewmodel.SubscriptionViewModel
import com.solvilix.utils.Constants

import java.util.ArrayList
import java.util.HashMap

class SubscriptionActivity : AppCompatActivity() {
    /**
     * Set first in onCreate; the billing callbacks use it to write preferences.
     */
    private lateinit var context: SubscriptionActivity

    private lateinit var binding: SubscribeDataBinding

    private var firebaseAuth : FirebaseAuth? = null

    private lateinit var billingClient: BillingClient
        /**
         * The only product id queried, looked up and purchased.
         */
        private var Product_Key = "yearly_product001"
        private val TAG = "SubscriptionActivity"

        /**
         * Filled asynchronously by querySkuDetails, keyed by sku, and read by startPurchase.
         */
        private val mSkuDetailsMap: MutableMap<String, SkuDetails> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this

        binding = SubscribeDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.mview = SubscriptionViewModel(context, binding)

        firebaseAuth = FirebaseAuth.getInstance()

        CommonUtilities.changeStatusBarColor(context, context.getColor(R.color.Background))

        binding.btnNext.setOnClickListener {
            Log.d(TAG, "onCreate: purchase button clicked")
            startPurchase()
        }

        //initialize billing client
        setupBillingClient()
    }

    //# setup billing client
    private fun setupBillingClient() {
        // This listener receives results from flows started by launchBillingFlow.
        billingClient = BillingClient.newBuilder(this).setListener { billingResult, list ->
            Log.d("mytag  response code", "" + billingResult.responseCode)

            //if response is success
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // A null list becomes empty; only PURCHASED entries count, so pending ones set
                    // no flag. E.g. one PENDING and one PURCHASED entry acknowledge only the
                    // second.
                    val purchased = list.orEmpty()
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

                    if (purchased.isNotEmpty()) {
                        purchased.forEach { acknowledgePurchase(it) }

                        //subscription is valid
                        CommonUtilities.putBoolean(context, Constants.IS_BILLING_ACTIVE, true)
                        // The in-memory copy of the flag, beside the stored one.
                        Constants.IS_BILLING_ACTIVATED = true

                        startActivity(Intent(applicationContext, CategoriesActivity::class.java))
                    }
                }
                else -> {
                    // Any non-OK code, including user cancel, clears the stored flag.
                    CommonUtilities.putBoolean(context, Constants.IS_BILLING_ACTIVE, false)
                }
            }

        }.enablePendingPurchases().build()

        // Must follow build(), since it uses the lateinit billingClient.
        startPurchaseProcess()

    }

    private fun acknowledgePurchase(purchase: Purchase) {
        // Already acknowledged purchases are skipped; Play Billing expects new purchases to be
        // acknowledged.
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // The result is only logged; nothing retries.
            billingClient.acknowledgePurchase(params) { result ->
                Log.d(TAG, "acknowledgePurchase: " + result.responseCode)
            }
        }
    }

    //#  Query Subscription Details
    private fun querySkuDetails() {

        val skuDetailsParamsBuilder = SkuDetailsParams.newBuilder()
        val subList: MutableList<String> = ArrayList()
        subList.add(Product_Key)
        // Queried as a subscription type, matching a subscription product.
        skuDetailsParamsBuilder.setSkusList(subList).setType(BillingClient.SkuType.SUBS)

        billingClient.querySkuDetailsAsync(
            skuDetailsParamsBuilder.build()
        ) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only OK responses fill the map; otherwise it stays empty and startPurchase does
                // nothing.
                for (skuDetails in skuDetailsList!!) {
                    val sku = skuDetails.sku
                    mSkuDetailsMap[sku] = skuDetails
                }
            }
        }

    }

    private fun startPurchaseProcess() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Codes not listed here fall through with no action.
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        querySkuDetails()
                    }
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        Log.e("TAG", "1")
                        // Of these codes, only USER_CANCELED clears the stored flag.
                        CommonUtilities.putBoolean(context, Constants.IS_BILLING_ACTIVE, false)
                    }
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                        Log.e("TAG", "4")
                    }
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                        Log.e("TAG", "5")
                    }
                }
            }

            // No reconnection is attempted here, so details are not queried again on this screen.
            override fun onBillingServiceDisconnected() {
                //billing not activated
                CommonUtilities.putBoolean(context, Constants.IS_BILLING_ACTIVE, false)
            }
        })

    }


    // start purchase process
    private fun startPurchase() {
        // Guards against taps before the details query has filled the map.
        if (mSkuDetailsMap.isNotEmpty()) {
            val skuDetails: SkuDetails? = mSkuDetailsMap[Product_Key]
            val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(
                skuDetails!!
            ).build()
            billingClient.launchBillingFlow(this, billingFlowParams)
        }
    }
}
