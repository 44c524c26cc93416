/*
 * Runs the sign-up screen's social sign-in, where Google sign-in and Facebook login each lead to a
 * call to the app's server whose answer is saved to preferences. A Play Billing subscription check
 * then picks the next screen. Google results come back through onActivityResult under
 * RC_SIGN_IN_GOOGLE_SIGNIN and reach handleSignInResult, which starts a Firebase sign-in and
 * socialLoginGoogleApi side by side. Facebook results arrive through the FacebookCallback methods,
 * where onSuccess fetches the profile and calls socialLoginFacebookApi, asking for an email by
 * dialog when none came back. Both server calls end in checkSubscription, which stores
 * IS_BILLING_ACTIVE and, directly or through verifySubPurchase, calls goToNextScreen; initialize
 * must run first, since it builds the clients and the localTime value the server calls send.
 */
package com.solvilix.signup.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.cannontruckline.utils.BaseActivity
import com.deliveryboy.uTilities.CommonUtilities
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import com.solvilix.R
import com.solvilix.categories.view.CategoriesActivity
import com.solvilix.databinding.ActivitySignUpBinding
import com.solvilix.databinding.DialogForEmailBinding
import com.solvilix.home.view.SubscriptionActivity
import com.solvilix.login.model.ResponseFacebook
import com.solvilix.login.model.ResponseGoogle
import com.solvilix.remote.RetroClass
import com.solvilix.signup.viewmodel.SignUpVM
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own Facebook login callback, registered with LoginManager in initialize. Most fields
 * hold state shared between the asynchronous sign-in, server and billing callbacks.
 */
class SignUpActivity : BaseActivity(), FacebookCallback<LoginResult> {
    var binding: ActivitySignUpBinding? = null
    var context: SignUpActivity? = null
    /**
     * Created in initialize and read in onActivityResult, so initialize has to run before any
     * activity result arrives or the lateinit access throws.
     */
    lateinit var callbackManager: CallbackManager
    /**
     * Kept as a field so firebaseAuthWithGoogle can build a client with the same options when it
     * signs out.
     */
    var gso: GoogleSignInOptions? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var firebaseAuth: FirebaseAuth? = null
    /**
     * Request code for the Google sign-in intent; onActivityResult only hands results with this
     * code to handleSignInResult.
     */
    var RC_SIGN_IN_GOOGLE_SIGNIN = 200
    var name: String? = null
    /**
     * firstName and lastName are filled by onSuccess from the Graph response and start empty; each
     * is only overwritten when the response carries that field.
     */
    private var firstName = ""
    private var lastName = ""
    private var email = ""
    private var fullName = ""
    /**
     * Set once in initialize and sent unchanged by both socialLoginFacebookApi and
     * socialLoginGoogleApi.
     */
    var localTime = ""
    /**
     * Set from the Firebase result in firebaseAuthWithGoogle once a Google credential signs in.
     */
    var isNewUser = false
    /**
     * Server category names are appended here and then serialized as a whole. The list is never
     * cleared, so a second successful login in the same activity would add to the earlier names.
     */
    var categoryList: ArrayList<String> = arrayListOf()
    /**
     * Subscription product id that checkSubscription looks for in each purchase's skus.
     */
    private var Product_Key = "yearly_product001"
    /**
     * Assigned by checkSubscription and read with !! by verifySubPurchase, so verifySubPurchase
     * must only run after checkSubscription has built the client.
     */
    var billingClient: BillingClient? = null

    private val TAG = "MyApp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // The binding is created first because both it and this activity are handed to SignUpVM.
        binding = DataBindingUtil.setContentView(context!!, R.layout.activity_sign_up)
        binding!!.mview = SignUpVM(context!!, binding!!)
        CommonUtilities.changeStatusBarColor(context!!, context!!.getColor(R.color.Background))
        // Runs after the layout is set, so the Facebook and Google clients exist before any
        // sign-in can start.
        initialize()
    }


    fun initialize() {
        firebaseAuth = FirebaseAuth.getInstance()
        FirebaseApp.initializeApp(context!!)
        callbackManager = CallbackManager.Factory.create()
        // Facebook login results reach onSuccess, onCancel and onError only because
        // onActivityResult forwards every result to this callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, this)
        // requestIdToken supplies the ID token that handleSignInResult turns into a Firebase
        // credential and also sends to the server. requestEmail supplies account.email, which
        // handleSignInResult asserts non-null.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso!!)
        // The calendar's GMT zone does not change the output, because SimpleDateFormat formats the
        // instant in its own zone, the device default. The result is a short zone name such as
        // "PST", or an offset form such as "GMT+05:30" where no abbreviation exists.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())

        val currentLocalTime = calendar.time
        // Time zone abbreviation sent to the server as the local time
        val timeZoneFormat = SimpleDateFormat("z", Locale.getDefault())
        localTime = timeZoneFormat.format(currentLocalTime)
    }

    /**
     * Opens Google's account screen; the outcome comes back through onActivityResult under
     * RC_SIGN_IN_GOOGLE_SIGNIN.
     */
    fun signIn() {
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN_GOOGLE_SIGNIN)
    }


    /**
     * On success, starts the Firebase sign-in and the server login together, without either
     * waiting for the other. The server's id parameter receives the Google ID token, and a missing
     * display name is sent as "". A failed result shows a toast, logs the status, and leaves the
     * user on this screen.
     */
    fun handleSignInResult(result: GoogleSignInResult) {

        if (result.isSuccess) {
            var account = result.signInAccount
            var idToken = account!!.idToken
            var displayName = account.displayName
            var accountEmail = account.email
            // Firebase authentication of Google
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            firebaseAuthWithGoogle(credential)
            // Only the server call is gated on connectivity; the Firebase sign-in above has
            // already been started either way.
            val isInternetConnect = CommonUtilities.isConnectingToInternet(context!!)
            if (isInternetConnect) {
                socialLoginGoogleApi(displayName ?: "", idToken!!, accountEmail!!)
            } else {
                CommonUtilities.showAlerterError(context, "No Internet")
            }
        } else {
            Toast.makeText(context, "Login Unsuccessful", Toast.LENGTH_LONG).show()
            Log.e("myTag", "Unsuccessful message ${result}")
            Log.e("myTag", "Unsuccessful message ${result.status}")
            Log.e("myTag", "Unsuccessful message ${result.signInAccount}")
        }
    }

    /**
     * The listener is tied to this activity. A successful sign-in records isNewUser and signs the
     * Google client out, so the next signIn shows the account chooser instead of reusing the
     * cached account. Failure only logs and shows a toast; navigation never depends on this
     * result.
     */
    private fun firebaseAuthWithGoogle(credential: AuthCredential) {
        firebaseAuth!!.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                Log.d("FragmentActivity.TAG", "signInWithCredential:onComplete:" + task.isSuccessful)
                if (task.isSuccessful) {
                    val authResult = task.result!!

                    // additionalUserInfo is asserted non-null after a successful credential
                    // sign-in.
                    isNewUser = authResult.additionalUserInfo!!.isNewUser
                    // the next screen follows the billing check run once /auth/google has answered

                    GoogleSignIn.getClient(this, gso!!).signOut()
                } else {
                    Log.w(
                        "FragmentActivity.TAG",
                        "signInWithCredential" + task.exception!!.message)
                    task.exception!!.printStackTrace()
                    Toast.makeText(this, "Authentication failed.", Toast.LENGTH_SHORT).show() }
            }
    }

    /**
     * Exchanges a Facebook access token for a Firebase credential and signs in with it. Success is
     * only logged, and failure shows a toast.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d(TAG, "handleFacebookAccessToken:" + token)
        var credential = FacebookAuthProvider.getCredential(token.token)
        firebaseAuth?.signInWithCredential(credential)
            ?.addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "signInWithCredential:success")
                    firebaseAuth?.currentUser
                } else {
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    Toast.makeText(baseContext, "Authentication failed.",
                        Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Builds the server login from a Firebase user: the display name becomes fullName and the uid
     * becomes the id. The email falls back to the phone number's text when the user has no email.
     * The Facebook access token is passed through unchanged.
     */
    private fun updateUI(user: FirebaseUser?, accessTokens: AccessToken) {

        if (user != null) {
            fullName = user.displayName.toString()
        }
        email = if (user!!.email != null) {
            user.email.toString()
        } else {
            user.phoneNumber.toString()
        }
        var uid = user.uid
        Log.e(TAG, "phoneNumber: ${user.phoneNumber}")
        Log.e(TAG, "fullName: ${fullName}")
        Log.e(TAG, "email: ${email}")
        val isInternetConnect = CommonUtilities.isConnectingToInternet(context!!)
        if (isInternetConnect) {
            socialLoginFacebookApi(
                context!!, fullName, uid, email,
                CommonUtilities.getString(context!!, Constants.DeviceToken)!!, accessTokens.token
            )
        } else {
            CommonUtilities.showAlerterError(context, "No Internet")
        }

    }


    /**
     * Asks the Graph API for the logged-in user's profile and handles the reply asynchronously. A
     * reply without an "id" throws JSONException, which is caught and logged, and no login
     * follows. A null jsonObject is ignored silently.
     */
    override fun onSuccess(loginResult: LoginResult?) {
        Log.e(TAG, "onSuccess")

        val request =
            GraphRequest.newMeRequest(loginResult!!.accessToken) { jsonObject, response ->
                if (jsonObject != null) {
                    try {
                        Log.e(TAG, "onSuccess: object "+jsonObject )
                        val fb_id = jsonObject.getString("id")
                        // isNull is true both for a missing key and for a JSON null, so an absent
                        // name leaves the field's earlier value in place.
                        if (!jsonObject.isNull("first_name")) {
                            firstName = jsonObject.getString("first_name")
                        }
                        if (!jsonObject.isNull("last_name")) {
                            lastName = jsonObject.getString("last_name")
                        }
                        // Unlike the names, email is reset to "" when missing, so the empty check
                        // below reliably sends the user to the email dialog.
                        email = if (!jsonObject.isNull("email")) {
                            jsonObject.getString("email")
                        } else {
                            ""
                        }

                        // A profile with first name "Sam" and no last name gives fullName "Sam "
                        // (with a trailing space), because lastName stays "".
                        fullName = "$firstName $lastName"
                        Log.e(TAG, "onSuccess: email $email")
                        Log.e(TAG, "onSuccess:firstName $firstName")
                        Log.e(TAG, "onSuccess:lastName $lastName")
                        // Facebook gave no email, so ask the user for one
                        if (email.isEmpty()) {
                            // Passes the Facebook user id and access token along, so the login can
                            // finish once the user has typed an email.
                            dialogForEmail(fullName, fb_id, loginResult.accessToken.token)
                        } else {
                            val isInternetConnect =
                                CommonUtilities.isConnectingToInternet(context!!)
                            if (isInternetConnect) {
                                socialLoginFacebookApi(
                                    context!!, fullName, fb_id, email,
                                    CommonUtilities.getString(context!!, Constants.DeviceToken)!!,
                                    loginResult.accessToken.token
                                )
                            } else {
                                CommonUtilities.showAlerterError(context, "No Internet")
                            }
                        }

                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                        Log.i(TAG, "onCompleted: JSON exception" + ex.message)
                    }
                }
            }
        val bundle = Bundle()
        // Limits the Graph reply to these four fields, which are exactly the keys read in the
        // callback above.
        bundle.putString("fields", "id, first_name, last_name, email")
        request.parameters = bundle
        request.executeAsync()
    }
    /**
     * The dialog cannot be cancelled, so it stays until a valid email is submitted while online.
     * When offline, it stays open for another try. An invalid email shows a toast and shakes the
     * field.
     */
    private fun dialogForEmail(fullName: String, fId: String,  token: String) {
        val dialog = Dialog(context!!, R.style.MaterialDialogBox)
        val dialoguiBinding: DialogForEmailBinding = DataBindingUtil.inflate(
            dialog.layoutInflater,
            R.layout.dialog_for_email, null, false
        )
        dialoguiBinding.btnLogin.setOnClickListener {
            if (Patterns.EMAIL_ADDRESS.matcher(dialoguiBinding.etEmail.text.toString()).matches()) {
                val isInternetConnect = CommonUtilities.isConnectingToInternet(context!!)
                if (isInternetConnect) {
                    val email = dialoguiBinding.etEmail.text.toString()
                    socialLoginFacebookApi(
                        context!!, fullName, fId, email,
                        CommonUtilities.getString(context!!, Constants.DeviceToken)!!, token
                    )
                    // Dismissed as soon as the call is queued; the server's reply is handled by
                    // socialLoginFacebookApi alone.
                    dialog.dismiss()
                } else {
                    CommonUtilities.showAlerterError(context, "No Internet")
                }
            } else {
                CommonUtilities.showToast(context, "Enter valid Email")
                dialoguiBinding.etEmail.startAnimation(CommonUtilities.animShake(context))
            }
        }
        dialog.setContentView(dialoguiBinding.root)
        dialog.setCancelable(false)
        // The transparent window background plus a full-width, content-height layout centred on
        // screen lets the dialog layout draw its own card.
        dialog.window!!.setBackgroundDrawableResource(R.drawable.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.show()
    }


    /**
     * Cancelling Facebook login only logs; the user stays on this screen.
     */
    override fun onCancel() {

        Log.e(TAG, "onCancel")
    }

    override fun onError(error: FacebookException?) {

        // The error is asserted non-null, and its message is shown to the user as a toast.
        Toast.makeText(context, error!!.message, Toast.LENGTH_LONG).show()
        Log.e(TAG, "Error message${error.message}")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Every result goes to the Facebook callbackManager first, so Facebook login outcomes
        // reach this activity's callback methods. Google results are picked out afterwards by
        // request code.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN_GOOGLE_SIGNIN) {
            var result =
                if (data != null) Auth.GoogleSignInApi.getSignInResultFromIntent(
                    data
                )
                else null
            // no result when the user backed out of Google's screen
            result?.let { handleSignInResult(it) }
        }


    }

    /**
     * Sends a Facebook-based login to the server with the name, id, email, device token, the value
     * 1, the access token, localTime and the stored DeviceId (asserted non-null). A loading dialog
     * shows until the reply arrives. On success, both branches store the token, push-notification
     * flag, social-login flag and theme, then call checkSubscription. The branches differ only in
     * whether categories came back.
     */
    private fun socialLoginFacebookApi(
        context: Context,
        name: String,
        id: String,
        email: String,
        deviceToken: String,
        accessToken: String
    ) {
        // Connectivity is checked again here even though callers have checked it, so a direct call
        // while offline shows an alert instead of sending.
        val isInternetConnect = CommonUtilities.isConnectingToInternet(context)
        if (isInternetConnect) {
            val loadingProgress = Dialogs.getLoadingDialog(context)
            loadingProgress.show()
            val apiInterface = RetroClass().apiService
            apiInterface?.facebooklogin(
                name, id,
                email,
                deviceToken,
                1,
                accessToken,
                localTime,
                CommonUtilities.getString(context, Constants.DeviceId)!!
            )
                ?.enqueue(object : Callback<ResponseFacebook> {
                    override fun onResponse(
                        call: Call<ResponseFacebook>, response: Response<ResponseFacebook>,
                    ) {
                        if (loadingProgress.isShowing) {
                            loadingProgress.dismiss()
                        }
                        Log.e(
                            "tag",
                            "gson facebookLogin" + response.code()
                        )
                        // a reply without a body holds no session, so it counts as a failure
                        if (response.isSuccessful && response.body() != null) {
                            val data = response.body()

                            // A null or empty category list means no saved categories, so
                            // CategoriesStatus is stored as false and SELECTCATEGORY is left
                            // untouched.
                            if (data?.category.isNullOrEmpty()) {
                                CommonUtilities.putString(context, Constants.Token, data?.token)
                                CommonUtilities.putBoolean(context, Constants.CategoriesStatus, false)
                                CommonUtilities.putBoolean(
                                    context,
                                    Constants.PushNotificationStatus,
                                    response.body()!!.pushNotification
                                )
                                CommonUtilities.putBoolean(
                                    context,
                                    Constants.SocialLoginStatus,
                                    true
                                )
                                CommonUtilities.putString(
                                    context,
                                    Constants.Theme,
                                    response.body()!!.theme
                                )
                                // checkSubscription decides the next screen; this activity stays
                                // open until goToNextScreen finishes it.
                                checkSubscription()
                            } else {
                                val gson = Gson()
                                // With an empty categoryList and a reply category of
                                // ["News","Sports"], SELECTCATEGORY is stored as the JSON array
                                // ["News","Sports"].
                                categoryList.addAll(response.body()!!.category)

                                val json = gson.toJson(categoryList)
                                CommonUtilities.putString(context, Constants.SELECTCATEGORY, json)
                                CommonUtilities.putBoolean(
                                    context,
                                    Constants.PushNotificationStatus,
                                    response.body()!!.pushNotification
                                )
                                CommonUtilities.putBoolean(context, Constants.CategoriesStatus, true)
                                CommonUtilities.putString(context, Constants.Token, data?.token)
                                CommonUtilities.putBoolean(
                                    context,
                                    Constants.SocialLoginStatus,
                                    true
                                )
                                CommonUtilities.putString(
                                    context,
                                    Constants.Theme,
                                    response.body()!!.theme
                                )
                                checkSubscription()
                            }
                        } else {
                            // Reached for a non-2xx code or a 2xx reply with no body; the user
                            // stays here and can try again.
                            CommonUtilities.showAlerterError(context, "Something went wrong")
                            if (loadingProgress.isShowing) {
                                loadingProgress.dismiss()
                            }
                        }
                    }

                    // Retrofit calls this when no usable response arrived, for example on a
                    // network error, so only the alert and stack trace follow.
                    override fun onFailure(call: Call<ResponseFacebook>, t: Throwable) {
                        if (loadingProgress.isShowing) {
                            loadingProgress.dismiss()
                        }
                        CommonUtilities.showAlerterError(context, "Something went wrong")
                        t.printStackTrace()

                    }
                })

        } else {
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }

    /**
     * Sends a Google-based login to the server, where id is the Google ID token. The stored
     * DeviceToken is passed without a non-null assertion, unlike the Facebook call, so a missing
     * token is sent as null. The reply handling mirrors socialLoginFacebookApi, except that the
     * list is read from categories.
     */
    private fun socialLoginGoogleApi(name: String, id: String, email: String) {
        val isInternetConnect = CommonUtilities.isConnectingToInternet(context!!)
        if (isInternetConnect) {
            val loadingProgress = Dialogs.getLoadingDialog(context!!)
            loadingProgress.show()
            val apiInterface = RetroClass().apiService
            apiInterface?.googlelogin(
                name, id, email, CommonUtilities.getString(context!!, Constants.DeviceToken),
                1, localTime,
                CommonUtilities.getString(context!!, Constants.DeviceId)!!
            )
                ?.enqueue(object : Callback<ResponseGoogle> {
                    override fun onResponse(
                        call: Call<ResponseGoogle>,
                        response: Response<ResponseGoogle>,
                    ) {
                        if (loadingProgress.isShowing) {
                            loadingProgress.dismiss()
                        }
                        Log.e("tag", "gson googleLogin" + response.code())
                        // a reply without a body holds no session, so it counts as a failure
                        if (response.isSuccessful && response.body() != null) {
                            val data = response.body()

                            // With no categories, CategoriesStatus is false and SELECTCATEGORY is
                            // not written; otherwise the list is appended and saved as JSON below.
                            if (data?.categories.isNullOrEmpty()) {
                                CommonUtilities.putBoolean(context!!, Constants.CategoriesStatus, false)
                                CommonUtilities.putString(context!!, Constants.Token, data?.token)
                                CommonUtilities.putBoolean(
                                    context!!,
                                    Constants.SocialLoginStatus,
                                    true
                                )
                                CommonUtilities.putString(
                                    context!!,
                                    Constants.Theme,
                                    response.body()!!.theme
                                )
                                CommonUtilities.putBoolean(
                                    context!!,
                                    Constants.PushNotificationStatus,
                                    response.body()!!.pushNotification
                                )
                                //checkBilling
                                checkSubscription()
                            } else {
                                val gson = Gson()
                                categoryList.addAll(response.body()!!.categories)

                                val json = gson.toJson(categoryList)
                                CommonUtilities.putBoolean(context!!, Constants.CategoriesStatus, true)
                                CommonUtilities.putString(context!!, Constants.SELECTCATEGORY, json)
                                CommonUtilities.putString(context!!, Constants.Token, data?.token)
                                CommonUtilities.putBoolean(
                                    context!!,
                                    Constants.SocialLoginStatus,
                                    true
                                )
                                CommonUtilities.putString(
                                    context!!,
                                    Constants.Theme,
                                    response.body()!!.theme
                                )
                                CommonUtilities.putBoolean(
                                    context!!,
                                    Constants.PushNotificationStatus,
                                    response.body()!!.pushNotification
                                )

                                //checkBilling
                                checkSubscription()

                            }
                        } else {
                            // Covers non-2xx codes and bodiless replies alike with the same
                            // generic alert.
                            CommonUtilities.showAlerterError(
                                context,
                                "Something went wrong"
                            )
                            if (loadingProgress.isShowing) {
                                loadingProgress.dismiss()
                            }
                        }
                    }

                    // A transport failure only dismisses the loader and alerts; nothing is written
                    // to preferences.
                    override fun onFailure(call: Call<ResponseGoogle>, t: Throwable) {
                        if (loadingProgress.isShowing) {
                            loadingProgress.dismiss()
                        }
                        CommonUtilities.showAlerterError(context, "Something went wrong")
                        t.printStackTrace()

                    }

                })

        } else {
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }


    }

    override fun onDestroy() {
        // Dismisses the dialog that Dialogs.getLoadingDialog returns for this activity before the
        // base teardown runs.
        Dialogs.getLoadingDialog(context!!).dismiss()
        super.onDestroy()
    }

    //subscription Apis
    fun checkSubscription() {

        // Builds a fresh BillingClient on each call and connects it asynchronously. It then
        // queries the user's subscription purchases. Every outcome except a disconnect ends in
        // goToNextScreen, either here or after verifySubPurchase's acknowledgement reply.
        val billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { p0, p1 ->   }
            .build()

        // Stored on the activity so verifySubPurchase acknowledges through this same connected
        // client.
        this.billingClient = billingClient

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(p0: BillingResult) {
                if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Getting the user's purchases
                        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, list ->
                            if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                                Log.d(
                                    TAG,
                                    "onBillingSetupFinished: "+list
                                )
                                var activeSubs =false;
                                // For a list holding one purchase with skus ["yearly_product001"],
                                // activeSubs becomes true and verifySubPurchase runs. For an empty
                                // list, activeSubs stays false and the user goes to
                                // SubscriptionActivity.
                                for (purchase in list) {
                                    if (purchase.skus.contains(Product_Key)) {
                                        activeSubs = true
                                        verifySubPurchase(purchase)
                                    }

                                }
                                // Navigation happens here only when nothing matched. With a match,
                                // the screen is chosen later by the acknowledgement result.
                                if(!activeSubs){
                                    CommonUtilities.putBoolean(this@SignUpActivity, Constants.IS_BILLING_ACTIVE, false)
                                    goToNextScreen(false)
                                }
                            } else {
                                // A failed query or a null list is treated the same as having no
                                // subscription.
                                CommonUtilities.putBoolean(this@SignUpActivity, Constants.IS_BILLING_ACTIVE, false)
                                goToNextScreen(false)
                            }
                        }

                } else {
                    // A failed billing setup also sends the user to the subscription screen, with
                    // the flag stored as false.
                    CommonUtilities.putBoolean(this@SignUpActivity, Constants.IS_BILLING_ACTIVE, false)
                    goToNextScreen(false)

                }
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect only stores false and does not navigate, so the user stays on this
                // screen.
                CommonUtilities.putBoolean(this@SignUpActivity, Constants.IS_BILLING_ACTIVE, false)
            }

        })
    }

    /**
     * Acknowledges the purchase by its token on the client set in checkSubscription. An OK result
     * stores IS_BILLING_ACTIVE true and opens CategoriesActivity; any other result stores false
     * and opens SubscriptionActivity. The purchase time and order id are logged afterwards.
     */
    fun verifySubPurchase( purchases: Purchase) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchases.purchaseToken)
                .build()

        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                CommonUtilities.putBoolean(this, Constants.IS_BILLING_ACTIVE, true)
                goToNextScreen(true)
            } else {
                CommonUtilities.putBoolean(this, Constants.IS_BILLING_ACTIVE, false)
                goToNextScreen(false)
            }
            Log.d(TAG, "Purchase Time: " + purchases.purchaseTime)
            Log.d(TAG, "Purchase OrderID: " + purchases.orderId)
        }
    }

    /**
     * true leads to CategoriesActivity and false to SubscriptionActivity. Both paths call finish,
     * so Back from the next screen does not return to sign-up.
     */
    private fun goToNextScreen(userStatus: Boolean) {

        if (userStatus) {
            startActivity(Intent(context, CategoriesActivity::class.java))
            finish()

        } else {
            startActivity(Intent(context, SubscriptionActivity::class.java))
            finish()
        }
    }
}
