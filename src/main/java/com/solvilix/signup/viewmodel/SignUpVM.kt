/*
 * Drives a sign-up screen through data binding: the layout reads and writes the private form
 * strings through the @Bindable getters and setters, and onClick dispatches the numbered button
 * codes. A valid form goes to callingSignUpApi, which posts the fields with the stored device
 * token, the device id and the device's time zone label. On success it saves the push flag and
 * token, then checkSubscription opens a billing connection and looks for the yearly subscription.
 * A matching purchase is acknowledged in verifySubPurchase. The billing steps store
 * IS_BILLING_ACTIVE and, except on a service disconnect, end in goToNextScreen.
 */
package com.solvilix.signup.viewmodel

import android.app.DatePickerDialog
import android.content.Intent
import android.util.Log
import android.util.Patterns
import android.widget.DatePicker
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.deliveryboy.uTilities.CommonUtilities
import com.facebook.login.LoginManager
import com.google.gson.GsonBuilder
import com.solvilix.BR
import com.solvilix.R
import com.solvilix.categories.view.CategoriesActivity
import com.solvilix.databinding.ActivitySignUpBinding
import com.solvilix.home.view.SubscriptionActivity
import com.solvilix.login.view.LoginActivity
import com.solvilix.remote.RetroClass
import com.solvilix.signup.model.ResponseSignUp
import com.solvilix.signup.view.SignUpActivity
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity serves as the Context for dialogs, preferences and intents, and is finished on
 * navigation; binding gives direct access to fields for shake animations and to the Google button.
 */
class SignUpVM(
    var context: SignUpActivity,
    var binding: ActivitySignUpBinding
) : BaseObservable(),
    DatePickerDialog.OnDateSetListener {

    /**
     * Assigned in checkSubscription and dereferenced with !! in verifySubPurchase, so
     * verifySubPurchase works only after checkSubscription has run on this instance.
     */
    var billingClient: BillingClient? = null
    /**
     * Built once in init; onClick(3) relies on it being non-null.
     */
    private var datePickerDialog: DatePickerDialog? = null

    private var firstName: String = ""

    private var lastName: String = ""

    private var email: String = ""

    private var password: String = ""

    private var confirmPassword: String = ""
    /**
     * Holds the picker's starting date and its maximum date, and receives the date chosen in
     * onDateSet.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Compared with the first SKU of each owned subscription to decide whether the user is
     * subscribed.
     */
    private var Product_Key: String = "yearly_product001"
    private val TAG = "MyApp"

    /**
     * These four values are computed once at construction. Because the SimpleDateFormat uses the
     * default zone, the "z" pattern yields the short name of the device's zone rather than of
     * cal's GMT zone; that label is sent with the sign-up request.
     */
    val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
    val currentLocalTime: Date = cal.time
    val timeZoneFormat: DateFormat = SimpleDateFormat("z", Locale.getDefault())
    val localTime: String = timeZoneFormat.format(currentLocalTime)

    /**
     * Runs after the property initializers above, so calendar and localTime are already set;
     * moving this block above them would read uninitialized fields.
     */
    init {
        datePickerDialogShow()
        Log.e("TimeZone",""+localTime)
    }

    /**
     * Codes: 1 submits the form, 2 opens login, 3 shows the date picker, 4 starts Facebook login,
     * 5 starts Google sign-in; any other value does nothing.
     */
    fun onClick(num: Int) {
        // Checks run in order and stop at the first failure, which shows an alert and shakes that
        // field; the API is called only when every field is filled, the email matches the platform
        // pattern and both passwords are equal.
        if (num == 1) {
            if (firstName.isEmpty()) {
                CommonUtilities.showAlerterError(context, "Please Enter First Name")
                binding.etFirstName.startAnimation(CommonUtilities.animShake(context))
                return
            } else if (lastName.isEmpty()) {
                CommonUtilities.showAlerterError(context, "Please Enter Last Name")
                binding.etLastName.startAnimation(CommonUtilities.animShake(context))
                return
            } else if (email.isEmpty()) {
                CommonUtilities.showAlerterError(context, "Please Enter Email")
                binding.etEmail.startAnimation(CommonUtilities.animShake(context))
                return
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                CommonUtilities.showAlerterError(context, "Enter valid Email")
                binding.etEmail.startAnimation(CommonUtilities.animShake(context))
                return
            } else if (password.isEmpty()) {
                CommonUtilities.showAlerterError(context, "Please Enter Password")
                binding.etPassword.startAnimation(CommonUtilities.animShake(context))
                return
            } else if (confirmPassword.isEmpty()) {
                CommonUtilities.showAlerterError(context, "Please Enter Confirm Password")
                binding.etConfirmPassword.startAnimation(CommonUtilities.animShake(context))
                return
            } else if (password == confirmPassword) {

                callingSignUpApi()
            } else {
                CommonUtilities.showAlerterError(context, "Password Mismatch")
                binding.etConfirmPassword.startAnimation(CommonUtilities.animShake(context))
                return
            }
        } else if (num == 2) {
            // Finishing the activity keeps Back from returning to this screen after switching to
            // login.
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
            context.finish()
        } else if (num == 3) {
            datePickerDialog!!.show()
        } else if (num == 4) {
            LoginManager.getInstance()
                .logInWithReadPermissions(context, listOf("email", "public_profile"))
        } else if (num == 5) {
            // Clicks the bound Google button first and then asks the activity to start its sign-in
            // flow.
            binding.btnGoogle.performClick()
            context.signIn()
        }

    }

    @Bindable
    fun getFirstName(): String {
        return firstName
    }

    /**
     * Each setter stores the value as given and notifies its BR id so that bound views and
     * observers refresh.
     */
    @Bindable
    fun setFirstName(firstName: String) {
        this.firstName = firstName
        if (this.firstName.isEmpty()) {
            this.firstName = ""
        }
        notifyPropertyChanged(BR.firstName)
    }

    @Bindable
    fun getLastName(): String {
        return lastName
    }

    @Bindable
    fun setLastName(lastName: String) {
        this.lastName = lastName
        if (this.lastName.isEmpty()) {
            this.lastName = ""
        }
        notifyPropertyChanged(BR.lastName)
    }


    @Bindable
    fun getEmail(): String {
        return email
    }

    @Bindable
    fun setEmail(email: String) {
        this.email = email
        if (this.email.isEmpty()) {
            this.email = ""
        }
        notifyPropertyChanged(BR.email)
    }

    @Bindable
    fun getPassword(): String {
        return password
    }

    @Bindable
    fun setPassword(password: String) {
        this.password = password
        if (this.password.isEmpty()) {
            this.password = ""
        }
        notifyPropertyChanged(BR.password)
    }

    @Bindable
    fun getConfirmPassword(): String {
        return confirmPassword
    }

    @Bindable
    fun setConfirmPassword(confirmPassword: String) {
        this.confirmPassword = confirmPassword
        if (this.confirmPassword.isEmpty()) {
            this.confirmPassword = ""
        }
        notifyPropertyChanged(BR.confirmPassword)
    }

    /**
     * The month arrives zero-based from the picker, so choosing 5 March 2001 stores YEAR 2001,
     * MONTH 2, DAY_OF_MONTH 5.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    }

    /**
     * The dialog opens on calendar's date, which is the construction time, and maxDate is that
     * same instant, so no later day can be picked.
     */
    fun datePickerDialogShow() {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        datePickerDialog = DatePickerDialog(context, R.style.datepicker, this, year, month, day)
        datePickerDialog!!.datePicker.maxDate = calendar.timeInMillis
    }


    /**
     * Converts "dd/MM/yyyy" to "yyyy-MM-dd", for example "05/03/2001" becomes "2001-03-05". A
     * parse error is logged and null is returned. Parsing is lenient, so "31/02/2001" rolls over
     * to "2001-03-03".
     */
    fun DateFormat(date: String): String? {
        var inputFormat: SimpleDateFormat? = null
        var formattedDate: String? = null
        try {
            inputFormat = SimpleDateFormat("dd/MM/yyyy")
            val d = inputFormat.parse(date)
            val outputFormat = SimpleDateFormat("yyyy-MM-dd")
            formattedDate = outputFormat.format(d)
            Log.e("tag", " startDate 12--- : " + formattedDate!!)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("tag", " startTime 12--- : " + e.message)
        }
        return formattedDate
    }


    private fun callingSignUpApi() {
        // The loading dialog is shown only after the connectivity check passes; otherwise only the
        // "Internet error!!" alert appears.
        val isInternet = CommonUtilities.isConnectingToInternet(context)
        if (isInternet!!) {
            val loadingDialog = Dialogs.getLoadingDialog(context)
            loadingDialog.show()
            val apiInterface = RetroClass().apiService
            if (apiInterface != null) {
                // Arguments go in the order email, password, first name, last name, device token,
                // the constant 1, time zone label and device id. The !! throws if no device id is
                // stored.
                val call = apiInterface.signup(
                    getEmail(),
                    getPassword(),
                    getFirstName(),
                    getLastName(),
                    CommonUtilities.getString(
                        context,
                        Constants.DeviceToken
                    ),
                    1,
                    localTime,
                        CommonUtilities.getString(context,Constants.DeviceId)!!
                )
                if (call != null) {
                    call.enqueue(object : Callback<ResponseSignUp>{
                        override fun onResponse(
                            call: Call<ResponseSignUp>,
                            response: Response<ResponseSignUp>
                        ) {
                            // The dialog is dismissed before the body is inspected, so each branch
                            // below finds it already closed.
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            Log.e("tag", "gson signUp" + GsonBuilder().setPrettyPrinting().create().toJson(response.body()))
                            Log.e("Tag","responseCode" + response.code())
                            if (response.isSuccessful) {
                                // An HTTP 2xx can still carry success = false, which is shown as
                                // the server's message; body() is asserted non-null here.
                                if (response.body()!!.success) {
                                    Log.e("Tag", "responseCode" + response.body()!!.data)
                                    CommonUtilities.putBoolean(
                                        context,
                                        Constants.PushNotificationStatus,
                                        response.body()!!.data.pushNotification
                                    )
                                    CommonUtilities.putString(
                                        context,
                                        Constants.Token,
                                        response.body()?.token
                                    )
                                    // Navigation is left to the billing check, which finishes this
                                    // activity once it decides on the next screen.
                                    checkSubscription()
                                    if (loadingDialog.isShowing) {
                                        loadingDialog.dismiss()
                                    }

                                } else {
                                    Log.e("Tag", "responseCode2" + response.code())
                                    CommonUtilities.showAlerterError(
                                        context,
                                        "" + response.body()!!.message
                                    )
                                    if (loadingDialog.isShowing) {
                                        loadingDialog.dismiss()
                                    }

                                }
                            } else {
                                CommonUtilities.showAlerterError(
                                    context,
                                    "Something went Wrong"
                                )
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                            }
                        }

                        // Network or conversion failures also leave the user on the form with a
                        // generic alert.
                        override fun onFailure(call: Call<ResponseSignUp>, t: Throwable) {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            CommonUtilities.showAlerterError(context, "Something went Wrong")
                            t.printStackTrace()
                        }
                    })
                }

            }
        } else {
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }

    /**
     * A subscribed user goes to the categories screen and any other user goes to the subscription
     * screen; both paths finish this activity.
     */
    private fun goToNextScreen(subscribed: Boolean) {
        if (subscribed) {
            val intent = Intent(context, CategoriesActivity::class.java)
            context.startActivity(intent)
            Log.d("Gotoscreen", "1")
            context.finish()
        } else {
            val intent = Intent(context, SubscriptionActivity::class.java)
            context.startActivity(intent)
            Log.d("Gotoscreen", "2")
            context.finish()
        }
    }

    /**
     * Builds a new client on each call and stores it in billingClient for verifySubPurchase. The
     * purchase-update listener is empty because only existing purchases are queried here.
     */
    fun checkSubscription() {
        val finalBillingClient =
            BillingClient.newBuilder(context).enablePendingPurchases().setListener { _, _ ->

            }
                .build()
        billingClient = finalBillingClient
        finalBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // A disconnect records billing as inactive but does not navigate, so the user
                // stays on this screen.
                CommonUtilities.putBoolean(context, Constants.IS_BILLING_ACTIVE, false)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only subscription purchases are queried; the callback result decides the
                    // next screen.
                    finalBillingClient.queryPurchasesAsync(
                        BillingClient.SkuType.SUBS
                    ) { respo, purchases ->
                        if (respo.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                            Log.d(TAG, "onBillingSetupFinished: ${purchases}")
                            var isActive = false
                            // When a purchase matches the product key, navigation is deferred to
                            // the acknowledgement callback in verifySubPurchase. Each matching
                            // purchase triggers its own acknowledgement.
                            for (purc in purchases) {
                                if (purc.skus[0] == Product_Key) {
                                    isActive = true
                                    verifySubPurchase(purc)
                                }
                            }
                            // No owned subscription matched, so billing is stored as inactive and
                            // the subscription screen opens.
                            if (!isActive) {
                                CommonUtilities.putBoolean(
                                    context,
                                    Constants.IS_BILLING_ACTIVE,
                                    false
                                )
                                goToNextScreen(false)
                            }
                        } else {
                            // A failed query or a null list is treated the same as having no
                            // subscription.
                            CommonUtilities.putBoolean(context, Constants.IS_BILLING_ACTIVE, false)
                            goToNextScreen(false)
                        }
                    }
                } else {
                    CommonUtilities.putBoolean(context, Constants.IS_BILLING_ACTIVE, false)
                    goToNextScreen(false)
                }
            }

        })
    }

    /**
     * Acknowledges the purchase by its token. An OK result marks billing active and opens
     * categories; any other code marks it inactive and opens the subscription screen.
     */
    fun verifySubPurchase(purchases: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
            .build()
        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            val billingResponseCode = billingResult.responseCode
            if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
                CommonUtilities.putBoolean(context, Constants.IS_BILLING_ACTIVE, true)
                goToNextScreen(true)
            } else {
                CommonUtilities.putBoolean(context, Constants.IS_BILLING_ACTIVE, false)
                goToNextScreen(false)
            }
            // These logs run after navigation has been started, inside the same callback.
            Log.d(TAG, "Purchase Time: " + purchases.purchaseTime)
            Log.d(TAG, "Purchase OrderID: " + purchases.orderId)
        }
    }
}
