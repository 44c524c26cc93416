/*
 * Signs a user in with Google or Facebook, registers that sign-in with the backend, then checks
 * the Play subscription and picks the next screen. For Google, signIn() launches the picker and
 * onActivityResult hands the result to handleSignInResult, which turns the ID token into a
 * Firebase credential in firebaseAuthWithGoogle before calling socialLoginGoogleApi. For Facebook,
 * LoginManager reports to onSuccess, which fetches profile fields from the Graph API, asks for an
 * email in a dialog if none came back, and calls socialLoginFacebookApi. The backend replies go to
 * the callback classes, which fill categoryList and call checkSubscription; that ends in
 * goToNextScreen.
 */
package com.solvilix.login.view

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
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.solvilix.R
import com.solvilix.categories.view.CategoriesActivity
import com.solvilix.databinding.ActivityLoginBinding
import com.solvilix.databinding.DialogForEmailBinding
import com.solvilix.home.view.SubscriptionActivity
import com.solvilix.login.model.ResponseFacebook
import com.solvilix.login.model.ResponseGoogle
import com.solvilix.login.viewmodel.LoginVM
import com.solvilix.main.view.MainActivity
import com.solvilix.remote.APIService
import com.solvilix.remote.RetroClass
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import retrofit2.Call


/**
 * Also acts as the FacebookCallback registered with LoginManager in initialize, so onSuccess,
 * onCancel and onError receive the outcome of a Facebook login.
 */
class LoginActivity : BaseActivity(), FacebookCallback<LoginResult> {
    var gso: GoogleSignInOptions? = null
    private var firstName: String = ""
    private var lastName: String = ""
    private var email: String = ""
    var name: String? = null
    var isNewuser: Boolean = false
    private var fullName: String = ""
    /**
     * These three are set together in handleSignInResult just before firebaseAuthWithGoogle reads
     * them; reading any of them before a successful Google result throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var idToken_google: String
    private lateinit var name_google: String
    private lateinit var email_google: String
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Set to this in onCreate; every context!! here and in SocialLoginGoogleCallback relies on
     * onCreate having run first.
     */
    var context: LoginActivity? = null
    /**
     * Request code for the Google sign-in intent; onActivityResult compares against it to pick out
     * Google results, while Facebook results go through callbackManager.
     */
    var RC_SIGN_IN_GOOGLE_SIGNIN = 200
    private var firebaseAuth: FirebaseAuth? = null
    var binding: ActivityLoginBinding? = null
    var callbackManager: CallbackManager? = null
    /**
     * Time zone label sent with both backend logins; initialize fills it, so it is empty until
     * onCreate runs.
     */
    var localTime: String = ""
    /**
     * Category names from the backend login reply, appended by the callback classes;
     * goToNextScreen checks its size to choose between MainActivity and CategoriesActivity.
     */
    var categoryList: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding!!.mview = LoginVM(context!!, binding!!)
        CommonUtilities.changeStatusBarColor(context!!, context!!.getColor(R.color.Background))
        CommonUtilities.printHashKey(context!!)
        // Must run before any sign-in, since it creates the Firebase, Facebook and Google clients
        // that later steps unwrap with !!.
        initialize()
        // Fetches the messaging token in the background; the login calls read it back under
        // Constants.DeviceToken, and the Facebook paths unwrap that read with !!, so it has to
        // have arrived first.
        getFbToken()
    }

    val TAG = "MyApp"

    private fun initialize() {
        firebaseAuth = FirebaseAuth.getInstance()
        FirebaseApp.initializeApp(context!!)
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager!!, this)
        // Requesting the ID token with the web client id is what gives handleSignInResult an
        // idToken to build a Firebase credential from; requestEmail and requestProfile supply
        // email_google and name_google.
        gso =
            GoogleSignInOptions.Builder().requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail().requestProfile().build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso!!)

        // SimpleDateFormat formats with the device's default time zone rather than the calendar's
        // GMT zone, so localTime ends up as the device zone's short name, for example PST.
        val calendar: Calendar =
            Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        val date: Date = calendar.time
        localTime = SimpleDateFormat("z", Locale.getDefault()).format(date)
    }

    private fun getFbToken() {
        // The token arrives asynchronously; a failed task stores nothing, and an empty token is
        // skipped too, so the stored value is only ever written with a non-empty token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e("TAG", "getInstanceId failed", task.exception)
                return@OnCompleteListener
            }
            val deviceToken: String = task.result!!

            if (deviceToken.isNotEmpty()) {
                CommonUtilities.putString(
                    this@LoginActivity, Constants.DeviceToken, deviceToken
                )
                Log.e("tag", "firetoken not null $deviceToken")
            }
        })
    }

    /**
     * Entry point for Google sign-in; the picker's result comes back to onActivityResult under
     * RC_SIGN_IN_GOOGLE_SIGNIN.
     */
    fun signIn() {
        val signInIntent: Intent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN_GOOGLE_SIGNIN)
    }

    /**
     * On success it copies the token, name and email into fields and exchanges the token for a
     * Firebase credential. A missing display name becomes an empty string, while a missing ID
     * token or email throws on the !! reads.
     */
    private fun handleSignInResult(result: GoogleSignInResult) {
        Log.d(
            TAG,
            "handleSignInResult: " + result.isSuccess + " " + result.status.statusCode + " " + result.status.statusMessage
        )

        if (result.isSuccess) {
            val account = result.signInAccount!!
            idToken_google = account.idToken!!
            name_google = account.displayName ?: ""
            email_google = account.email!!
            CommonUtilities.getString(context!!, Constants.DeviceToken)
            Log.e("TAG", "name$name_google")
            Log.e("TAG", "email_google$email_google")
            val credential = GoogleAuthProvider.getCredential(idToken_google, null)
            firebaseAuthWithGoogle(credential)
        } else {
            // If login fails
            Toast.makeText(
                context, "Login Unsuccessful", Toast.LENGTH_LONG
            ).show()
            Log.e("TAG", "Unsuccessful message $result")
        }

    }


    /**
     * The backend is only called after Firebase accepts the credential, and it receives the Google
     * ID token as its id argument; with no connection an alert is shown and the backend call is
     * skipped.
     */
    private fun firebaseAuthWithGoogle(credential: AuthCredential) {
        firebaseAuth!!.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                Log.d("FragmentActivity.TAG", "signInWithCredential:onComplete:" + task.isSuccessful)

                if (task.isSuccessful) {
                    if (CommonUtilities.isConnectingToInternet(context!!)!!) {
                        socialLoginGoogleApi(name_google, idToken_google, email_google)
                    } else {
                        CommonUtilities.showAlerterError(context, "No Internet")
                    }
                    // Signs the Google client out after every successful Firebase sign-in, so the
                    // next signIn() does not reuse the cached account.
                    GoogleSignIn.getClient(this, gso!!).signOut()
                } else {
                    // If sign in fails, display a message to the user.
                    task.exception!!.printStackTrace()
                    Toast.makeText(this, "Authentication failed.", Toast.LENGTH_SHORT).show()
                }

            }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded first and for every request code, so LoginManager receives Facebook results
        // and calls onSuccess, onCancel or onError.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN_GOOGLE_SIGNIN) {

            val result = if (data != null) {
                Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            } else {
                null
            }

            // no result when the user backed out of Google's screen
            result?.let { handleSignInResult(it) }
        }


    }


    /**
     * Turns a Facebook access token into a Firebase credential and signs in with it; both outcomes
     * are passed to updateUI, which returns at once when there is no user.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d(TAG, "handleFacebookAccessToken:$token")
        val credential = FacebookAuthProvider.getCredential(token.token)
        firebaseAuth?.signInWithCredential(credential)?.addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                // Sign in success, update UI with the signed-in user's information
                Log.d(TAG, "signInWithCredential:success")
                val user = firebaseAuth?.currentUser
                updateUI(user, token)
            } else {
                // If sign in fails, display a message to the user.
                Log.w(TAG, "signInWithCredential:failure", task.exception)
                Toast.makeText(baseContext, "Authentication failed.", Toast.LENGTH_SHORT).show()
                updateUI(null, token)
            }
        }
    }


    private fun updateUI(user: FirebaseUser?, token: AccessToken) {
        // a failed sign-in has no user; its failure is already shown
        if (user == null) return

        user?.let {
            fullName = it.displayName.toString()
        }

        // Falls back to the phone number when there is no email; if both are null, Kotlin's
        // null.toString() gives the text "null", and that text is what gets sent.
        email = if (user!!.email != null) user.email.toString() else user.phoneNumber.toString()
        // Here the backend's id argument is the Firebase user id, whereas onSuccess passes the
        // Graph API id.
        val fid = user.uid

        if (CommonUtilities.isConnectingToInternet(context!!)!!) {
            socialLoginFacebookApi(
                context!!,
                fullName,
                fid,
                email,
                CommonUtilities.getString(context!!, Constants.DeviceToken)!!,
                token.token
            )
        } else {
            CommonUtilities.showAlerterError(context, "No Internet")
        }


    }

    /**
     * Asks for an email when Facebook returned none, then sends the typed address to
     * socialLoginFacebookApi in place of the missing one. setCancelable(false) means back presses
     * and outside taps do not close the dialog.
     */
    private fun dialogForEmail(fullName: String, fid: String, tokek: String) {
        val dialog = Dialog(context!!, R.style.MaterialDialogBox)
        val binding =
            DataBindingUtil.inflate<DialogForEmailBinding>(
                dialog.layoutInflater,
                R.layout.dialog_for_email,
                null,
                false
            )
        binding.btnLogin.setOnClickListener {
            if (!(Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString())
                    .matches())
            ) {
                CommonUtilities.showToast(context, "Enter valid Email")
                binding.etEmail.startAnimation(CommonUtilities.animShake(context))
            } else {
                if (CommonUtilities.isConnectingToInternet(context!!)!!) {
                    socialLoginFacebookApi(
                        context!!, fullName, fid,
                        binding.etEmail.text.toString(),
                        CommonUtilities.getString(context!!, Constants.DeviceToken)!!,
                        tokek
                    )
                } else {
                    CommonUtilities.showAlerterError(context, "No Internet")
                }
            }
        }


        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        // The transparent window background lets the layout's own shape show, and MATCH_PARENT by
        // WRAP_CONTENT makes the dialog as wide as the screen and as tall as its content.
        dialog.window!!.setBackgroundDrawableResource(R.drawable.transparent)

        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.show()

    }


    /**
     * The login result carries only a token, so a Graph "me" request fetches id, names and email;
     * everything after that happens in the request's callback once executeAsync gets a reply.
     */
    override fun onSuccess(loginResult: LoginResult?) {
        Log.e(TAG, "onSuccess")
        val request = GraphRequest.newMeRequest(
                loginResult!!.accessToken
            ) { jsonObject, response ->
                if (jsonObject != null) {
                    try {
                        Log.e(TAG, "onSuccess: object $jsonObject")
                        // getString throws JSONException if id is absent; the catch below logs it,
                        // and the flow stops there.
                        val id = jsonObject.getString("id")
                        // A missing name leaves the field's current value, which is empty on first
                        // use; fullName then joins the two with one space, so "Ann" with no last
                        // name gives "Ann ".
                        if (!jsonObject.isNull("first_name")) {
                            jsonObject.getString("first_name").also { firstName = it }
                        }
                        if (!jsonObject.isNull("last_name")) {
                            jsonObject.getString("last_name").also { lastName = it }
                        }
                        // An absent email is forced to empty so the check below routes to
                        // dialogForEmail rather than the backend.
                        if (jsonObject.isNull("email")) {
                            email = ""
                        } else {
                            jsonObject.getString("email").also { email = it }
                        }
                        fullName = "$firstName $lastName"
                        Log.e(TAG, "onSuccess: email $email")
                        Log.e(TAG, "onSuccess:firstName $firstName")
                        Log.e(TAG, "onSuccess:lastName $lastName")
                        if (email.isEmpty()) {
                            dialogForEmail(fullName, id, loginResult.accessToken.token)
                        } else {
                            if (CommonUtilities.isConnectingToInternet(context!!)!!) {
                                socialLoginFacebookApi(
                                    context!!,
                                    fullName,
                                    id,
                                    email,
                                    CommonUtilities.getString(context!!, Constants.DeviceToken)!!,
                                    loginResult.accessToken.token
                                )
                            } else {
                                CommonUtilities.showAlerterError(context, "No Internet")
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Log.i(TAG, "onCompleted: JSON exception" + e.message)
                    }

                }
            }

        // The Graph API returns only the fields listed, so email has to be named here for the
        // check above to ever see it.
        val parameters = Bundle()
        parameters.putString("fields", "id, first_name, last_name, email")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun onCancel() {
        Log.e(TAG, "onCancel")
    }

    override fun onError(error: FacebookException?) {
        Toast.makeText(
            context, error!!.message, Toast.LENGTH_LONG
        ).show()
        Log.e("TAG", "Error message" + error.message)
    }


    /**
     * Shows a loading dialog and enqueues the backend Facebook login, passing the dialog to
     * SocialLoginFacebookCallback, which dismisses it on both success and failure. The stored
     * Constants.DeviceId is unwrapped with !!, so it must be saved before this runs.
     */
    private fun

            socialLoginFacebookApi(
        context: Context,
        name: String,
        id: String,
        email: String,
        device_token: String,
        access_token: String
    ) {
        if (CommonUtilities.isConnectingToInternet(context)!!) {
            val dialog = Dialogs.getLoadingDialog(context)
            dialog.show()
            val service: APIService? = RetroClass().apiService
            Log.e(
                "TAG",
                "socialLoginFacebookApi: " + CommonUtilities.getString(context, Constants.DeviceId)
            )
            if (service != null) {

                val call: Call<ResponseFacebook>? = service.facebooklogin(
                    name,
                    id,
                    email,
                    device_token,
                    1,
                    access_token,
                    localTime,
                    CommonUtilities.getString(context, Constants.DeviceId)!!
                )
                // Retrofit runs the request off the main thread and delivers the reply to the
                // callback, which continues into checkSubscription.
                call?.enqueue(
                    SocialLoginFacebookCallback(
                        dialog,
                        this,
                        context
                    )
                )
            }
        } else {
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }

    /**
     * Google counterpart of socialLoginFacebookApi. The device token is passed as read, even if
     * null, while the device id is unwrapped with !!; the reply goes to SocialLoginGoogleCallback.
     */
    private fun socialLoginGoogleApi(name: String, id: String, email: String) {
        if (CommonUtilities.isConnectingToInternet(context!!)!!) {
            val dialog = Dialogs.getLoadingDialog(context!!)
            dialog.show()

            val service: APIService? = RetroClass().apiService

            if (service != null) {
                val call: Call<ResponseGoogle>? = service.googlelogin(
                    name,
                    id,
                    email,
                    CommonUtilities.getString(context!!, Constants.DeviceToken),
                    1, localTime, CommonUtilities.getString(context!!, Constants.DeviceId)!!
                )
                call?.enqueue(
                    SocialLoginGoogleCallback(
                        dialog, this
                    )
                )
            }
        } else {
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val dialog = Dialogs.getLoadingDialog(context!!)
        dialog.dismiss()
    }

    /**
     * Assigned in checkSubscription before the connection starts; verifySubPurchase reads it with
     * !!, so it is only valid after checkSubscription has run.
     */
    var billingClient: BillingClient? = null
    /**
     * A purchase counts as the subscription only if its skus list contains this exact string.
     */
    private val Product_Key: String = "yearly_product001"
    /**
     * Runs after a backend login reply. Any path that cannot confirm the subscription stores false
     * under IS_BILLING_ACTIVE and calls goToNextScreen(false), while a matching purchase goes to
     * verifySubPurchase to decide. A disconnect only stores false and does not navigate.
     */
    fun checkSubscription() {
        val finalBillingClient = BillingClient.newBuilder(this)
            .setListener { billingResult: BillingResult, list: List<Purchase?>? -> }
            .enablePendingPurchases()
            .build()
        billingClient = finalBillingClient

        finalBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    finalBillingClient.queryPurchasesAsync(
                        BillingClient.SkuType.SUBS
                    ) { result, list ->
                        if (result.responseCode ==  BillingClient.BillingResponseCode.OK && list != null) {
                            Log.d(TAG, "onBillingSetupFinished: $list")


                            // Tracks whether any purchase held Product_Key; if the list holds
                            // none, for example only other products or nothing at all, the user is
                            // routed as not subscribed.
                            var status = false
                            for (purchase in list) {
                                if (purchase.skus.contains(Product_Key)) {
                                    verifySubPurchase(purchase)
                                    status = true
                                }

                            }
                            if (!status) {
                                CommonUtilities.putBoolean(this@LoginActivity,Constants.IS_BILLING_ACTIVE, false)

                                goToNextScreen(false)
                            }
                        } else {
                            CommonUtilities.putBoolean(this@LoginActivity,Constants.IS_BILLING_ACTIVE, false)
                            goToNextScreen(false)
                        }
                    }
                } else {
                    CommonUtilities.putBoolean(this@LoginActivity,Constants.IS_BILLING_ACTIVE, false)
                    goToNextScreen(false)
                }
            }

            override fun onBillingServiceDisconnected() {
                CommonUtilities.putBoolean(this@LoginActivity,Constants.IS_BILLING_ACTIVE, false)
            }
        })
    }

    /**
     * Acknowledges the purchase, and only an OK response code marks the subscription active and
     * takes the premium route; any other code stores false and goes to the subscription screen.
     */
    fun verifySubPurchase(purchases: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
            .build()

        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode== BillingClient.BillingResponseCode.OK)
            {
                CommonUtilities.putBoolean(this,Constants.IS_BILLING_ACTIVE, true)
                goToNextScreen(true)
            }
            else{
                CommonUtilities.putBoolean(this@LoginActivity,Constants.IS_BILLING_ACTIVE, false)
                goToNextScreen(false)
            }
            Log.d(TAG, "Purchase Token: " + purchases.purchaseToken)
            Log.d(TAG, "Purchase Time: " + purchases.purchaseTime)
            Log.d(TAG, "Purchase OrderID: " + purchases.orderId)
        }
    }

    /**
     * A subscriber with categories goes to MainActivity with type -1 and empty goal extras, a
     * subscriber without them goes to CategoriesActivity, and anyone else goes to
     * SubscriptionActivity. Each branch finishes this activity, so back does not return to login.
     */
    private fun goToNextScreen(isPremium: Boolean) {
        if (isPremium) {
            if (categoryList.size > 0) {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", -1)
                intent.putExtra("goalId", "")
                intent.putExtra("goalName", "")
                intent.putExtra("goalDeadLine", "")
                context!!.startActivity(intent)
                context!!.finish()
            } else {
                val intent = Intent(context, CategoriesActivity::class.java)
                context!!.startActivity(intent)
                context!!.finish()
            }
        } else {
            val intent = Intent(context, SubscriptionActivity::class.java)
            context!!.startActivity(intent)
            context!!.finish()
        }
    }

}
