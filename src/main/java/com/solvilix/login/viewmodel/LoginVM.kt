/*
 * Runs the login screen: it checks the email and password held in data binding, sends them with
 * the stored device token and device id to the login endpoint, and saves the categories, push
 * setting, theme and token that come back. After a successful login it asks Play Billing for
 * subscription purchases and picks the next screen from the answer. The path is onClick(1), then
 * callingLoginApi, then checkSubscription, then verifySubPurchase for each matching purchase, then
 * goToNextScreen. The login response fills categoryList, and goToNextScreen reads it.
 * checkSubscription sets billingClient, and verifySubPurchase needs it, so verifySubPurchase must
 * run only after checkSubscription.
 */
package com.solvilix.login.viewmodel

import android.content.Intent
import android.util.Log
import android.util.Patterns
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.deliveryboy.uTilities.CommonUtilities
import com.facebook.login.LoginManager
import com.google.gson.Gson
import com.solvilix.BR
import com.solvilix.bottomsheet.BottomSheetForgotPass
import com.solvilix.categories.view.CategoriesActivity
import com.solvilix.databinding.ActivityLoginBinding
import com.solvilix.home.view.SubscriptionActivity
import com.solvilix.login.model.ResponseLogin
import com.solvilix.login.view.LoginActivity
import com.solvilix.main.view.MainActivity
import com.solvilix.remote.APIService
import com.solvilix.remote.RetroClass
import com.solvilix.signup.view.SignUpActivity
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the activity both as Context and as the screen to finish, so every navigation branch
 * closes the login screen.
 */
class LoginVM(var context : LoginActivity,var binding : ActivityLoginBinding) : BaseObservable() {
    /**
     * The sheet is fetched once for this view model and built and shown again on each
     * forgot-password tap.
     */
    private val mBottomSheet: BottomSheetForgotPass = BottomSheetForgotPass.getSheet()
    var billingClient: BillingClient? = null

    /**
     * Compared only with the first SKU of each subscription purchase. A purchase whose product
     * sits in a later SKU slot does not count.
     */
    private var Product_Key = "yearly_product001"
    private val TAG = "MyApp"


    /**
     * Only successful login responses fill this list. goToNextScreen reads just its size to choose
     * between the main screen and category selection.
     */
    var categoryList: ArrayList<String> = ArrayList()


    @Bindable
    var email: String = ""
        set(value) {
            // Stores the typed value and notifies binding under BR.email, so the two-way bound
            // field and any dependent views refresh.
            field = value
            if (value.isEmpty())
                field = ""

            notifyPropertyChanged(BR.email)
        }

    @Bindable
    var password: String = ""
        set(value) {
            // Stores the value and notifies binding under BR.password, the same way as the email
            // setter.
            field = value
            if (value.isEmpty())
                field = ""

            notifyPropertyChanged(BR.password)
        }


    /**
     * Action codes: 1 validates and logs in, 2 opens the forgot-password sheet, 3 goes to sign-up,
     * 4 starts Facebook login with email and public_profile read permissions, 5 starts Google
     * sign-in. Any other value does nothing.
     */
    fun onClick(action : Int){
        if(action ==1){
            // Checks run in order: empty email, email format, empty password. The first failure
            // shows an alert, shakes that field and returns before any network call. For example,
            // "user@example" fails the format check because the pattern needs a dotted domain.
            if(email.isEmpty())
            {
                CommonUtilities.showAlerterError(context,"Please Enter Email")
                binding.etEmail.startAnimation(CommonUtilities.animShake(context))
                return
            }
            if(!Patterns.EMAIL_ADDRESS.matcher(email).matches())
            {
                CommonUtilities.showAlerterError(context,"Invalid Email Address")
                binding.etEmail.startAnimation(CommonUtilities.animShake(context))
                return
            }
            if(password.isEmpty())
            {
                CommonUtilities.showAlerterError(context,"Please Enter Password")
                binding.etPassword.startAnimation(CommonUtilities.animShake(context))
                return
            }
            callingLoginApi()
        }else if(action ==2){
            initBottomSheet()
        }else if(action ==3){
            val intent = Intent(context, SignUpActivity::class.java)
            context.startActivity(intent)
            // Finishing here takes the login screen off the back stack, so Back from sign-up does
            // not return to it.
            context.finish()
        }else if(action==4){
            LoginManager.getInstance()
                .logInWithReadPermissions(context, listOf("email", "public_profile"))
        }else if(action ==5){
            // Clicks the bound Google button first, then asks the activity to start its own
            // sign-in flow.
            binding.btnGoogle.performClick()
            context.signIn()
        }
    }


    private fun initBottomSheet() {
        mBottomSheet.buildBottomUpSheet(context)
        mBottomSheet.show()
    }


    private fun callingLoginApi() {
        // The !! throws if the connectivity helper returns null, instead of treating null as
        // offline.
        val isOnline = CommonUtilities.isConnectingToInternet(context)!!
        if (isOnline) {
            // The dialog is shown before the request, and each callback branch below dismisses it.
            val loadingDialog = Dialogs.getLoadingDialog(context)
            loadingDialog.show()
            val apiService: APIService? = RetroClass().getAPIService()
            if (apiService != null) {
                // Arguments are the email, the password, the stored device token (it may be null),
                // the literal 1 and the stored device id, which must not be null because of the
                // !!.
                val call = apiService.login(
                    email,
                    password,
                    CommonUtilities.getString(context, Constants.DeviceToken),
                    1,
                    CommonUtilities.getString(context, Constants.DeviceId)!!
                )
                if (call != null) {
                    call.enqueue(object : Callback<ResponseLogin>{
                        override fun onResponse(
                            call: Call<ResponseLogin>,
                            response: Response<ResponseLogin>
                        ) {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }

                            // isSuccessful covers only HTTP 2xx. Inside it, the body's success
                            // flag separates accepted credentials from rejected ones.
                            if(response.isSuccessful){
                                if(response.body()!!.success){
                                    // Categories are saved only when the list is not empty, as a
                                    // Gson JSON array string with CategoriesStatus set to true.
                                    // For example, ["Health","Work"] is saved as the text
                                    // ["Health","Work"].
                                    if(response.body()?.data?.categories!!.isNotEmpty()){
                                        val gson = Gson()
                                        categoryList.addAll(response.body()!!.data.categories)
                                        val json = gson.toJson(categoryList)
                                        CommonUtilities.putString(context,Constants.SELECTCATEGORY,json)
                                        CommonUtilities.putBoolean(context,Constants.CategoriesStatus,true)
                                    }
                                    CommonUtilities.putBoolean(context,Constants.PushNotificationStatus,response.body()!!.data.pushNotification)
                                    CommonUtilities.putString(context,Constants.Theme,response.body()!!.data.theme)
                                    Log.e("tag","PushNotificationStatus response:" + CommonUtilities.getBoolean(context,Constants.PushNotificationStatus))
                                    // The token is saved before checkSubscription, because that
                                    // method's callbacks go on to leave this screen.
                                    CommonUtilities.putString(context,Constants.Token,response.body()?.token)
                                    checkSubscription()
                                }else{

                                    // Shows the server's message when there is one, and falls back
                                    // to a fixed text when it is null or empty.
                                    if(!response.body()!!.messages.isNullOrEmpty())
                                    {
                                        CommonUtilities.showToast(context, response.body()!!.messages)
                                    }else
                                    {
                                        CommonUtilities.showToast(context, "Invalid Credentials")
                                    }
                                    Log.e(TAG, "onResponse: "+response.body()!!.success )
                                    if(loadingDialog.isShowing)
                                        loadingDialog.dismiss()
                                }
                            }else{
                                // Every non-2xx status is shown to the user as invalid
                                // credentials.
                                CommonUtilities.showAlerterError(context,"Invalid Credentials")
                                if(loadingDialog.isShowing)
                                    loadingDialog.dismiss()
                            }
                        }

                        // Called for transport failures such as no response or a parse error. The
                        // user sees a generic alert.
                        override fun onFailure(call: Call<ResponseLogin>, t: Throwable) {
                            if(loadingDialog.isShowing)
                                loadingDialog.dismiss()
                            CommonUtilities.showAlerterError(context,"Something went wrong")
                            t.printStackTrace()
                        }
                    })
                }
            }
        }

         else{
            CommonUtilities.showAlerterError(context,"Internet error!!")
        }
    }

    /**
     * Routes after login. Premium with saved categories goes to MainActivity with type -1 and
     * empty goal extras. Premium without categories goes to CategoriesActivity. Not premium goes
     * to SubscriptionActivity. Each branch finishes the login activity.
     */
    private fun goToNextScreen(isPremium : Boolean){
        if(isPremium){
            if(categoryList.size > 0){
                var intent = Intent(context,MainActivity::class.java)
                intent.putExtra("type",-1)
                intent.putExtra("goalId","")
                intent.putExtra("goalName","")
                intent.putExtra("goalDeadLine","")
                context.startActivity(intent)



                context.finish()
            }else{
                var intent = Intent(context,CategoriesActivity::class.java);
                context.startActivity(intent);
                context.finish();
            }
        }else{
            var intent = Intent(context,SubscriptionActivity::class.java);
            context.startActivity(intent);
            context.finish();

        }
    }
    /**
     * Builds a new client on every call and stores it for verifySubPurchase. The purchase-update
     * listener does nothing, so only the query below decides where to go.
     */
    fun checkSubscription(){
        val finalBillingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener { billingResult: BillingResult, list: List<Purchase?>? -> }
            .build()
        this.billingClient = finalBillingClient
        finalBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // A disconnect only clears the billing flag. It does not navigate.
                CommonUtilities.putBoolean(context,Constants.IS_BILLING_ACTIVE,false)

            }
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    // Lists the account's subscription purchases once the connection reports OK.
                    finalBillingClient.queryPurchasesAsync(
                        BillingClient.SkuType.SUBS
                    ){ result, list ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null)
                        {
                            Log.d(TAG, "onBillingSetupFinished: $list")
                            var isActive =false
                            // Each purchase whose first SKU equals Product_Key is handed to
                            // verifySubPurchase, and its callback does the navigating. Example: a
                            // single purchase with SKU "yearly_product001" leads to an OK
                            // acknowledgment, then IS_BILLING_ACTIVE true, then
                            // goToNextScreen(true). If several purchases match, each
                            // acknowledgment navigates.
                            for (purchase: Purchase in list)
                            {
                                if(purchase.skus[0] == Product_Key)
                                {
                                    verifySubPurchase(purchase)
                                    isActive =true
                                }

                            }
                            // If nothing matched, the flag is cleared and the user goes to the
                            // subscription screen.
                            if(!isActive)
                            {
                                CommonUtilities.putBoolean(context,Constants.IS_BILLING_ACTIVE,false)
                                goToNextScreen(false)
                            }
                        } else{

                            // A failed query or a null list is treated as no subscription.
                            CommonUtilities.putBoolean(context,Constants.IS_BILLING_ACTIVE,false)
                            goToNextScreen(false)

                        }
                    }
                }
                else{

                    // A failed connection setup also counts as not subscribed.
                    CommonUtilities.putBoolean(context,Constants.IS_BILLING_ACTIVE,false)
                    goToNextScreen(false)

                }
            }

        })
    }
    /**
     * The acknowledgment result alone decides premium: OK sets IS_BILLING_ACTIVE to true and
     * routes as premium, and any other code routes to subscription. The !! throws if billingClient
     * was never set by checkSubscription.
     */
    fun verifySubPurchase(purchases: Purchase) {

        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchases.purchaseToken).build();
        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams)
        { result ->
            if (result.responseCode== BillingClient.BillingResponseCode.OK) {

                CommonUtilities.putBoolean(context,Constants.IS_BILLING_ACTIVE,true)

                goToNextScreen(true)

            }else{

                CommonUtilities.putBoolean(context,Constants.IS_BILLING_ACTIVE,false)

                goToNextScreen(false)

            }

            // These logs run after navigation has been started, and they write the purchase token,
            // time and order id to Logcat.
            Log.d(TAG, "Purchase Token: " + purchases.getPurchaseToken());
            Log.d(TAG, "Purchase Time: " + purchases.getPurchaseTime());
            Log.d(TAG, "Purchase OrderID: " + purchases.getOrderId());
        }


    }
}
