/*
 * Robolectric tests that drive the login, sign-up, forgot and reset password, Google and Facebook
 * flows through the real activities. Each test checks its result through the screens the activity
 * starts, the toasts it shows and the values it writes to shared preferences. Google and Facebook
 * results are fed back with receiveResult on the activity that started the sign-in screen.
 * ShadowGraphMe takes the place of GraphRequest.executeAsync, so the Graph "me" request answers
 * with whatever JSON the test last put into ShadowGraphMe.me. uid() makes the ids and e-mails
 * fresh for each call, so accounts made by one test do not clash with those of another.
 */
package com.solvilix

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.deliveryboy.uTilities.CommonUtilities
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphResponse
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.solvilix.categories.view.CategoriesActivity
import com.solvilix.home.view.SubscriptionActivity
import com.solvilix.login.view.LoginActivity
import com.solvilix.main.view.MainActivity
import com.solvilix.remote.RetroClass
import com.solvilix.signup.view.SignUpActivity
import com.solvilix.utils.Constants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Facebook's side of the Graph "me" request: answers with [me] instead of graph.facebook.com. */
@Implements(GraphRequest::class)
class ShadowGraphMe {
    /**
     * Robolectric fills this with the intercepted GraphRequest, so the shadow can reach the
     * callback that the login code set on it.
     */
    @RealObject
    lateinit var real: GraphRequest

    @Implementation
    fun executeAsync(): GraphRequestAsyncTask? {
        val json = me
        // The callback is posted to the main looper instead of being called here, so it runs after
        // executeAsync has returned. The response carries the same JSON both as raw text and as a
        // parsed object.
        Handler(Looper.getMainLooper()).post { real.callback!!.onCompleted(GraphResponse(real, null, json.toString(), json)) }
        return null
    }

    companion object {
        /**
         * This is a shared static value; facebook() sets it before each tap, because the shadow
         * reads it only when the request runs.
         */
        @JvmStatic
        var me = JSONObject()
    }
}

/** Launch, e-mail login, forgot/reset password, sign-up, Google and Facebook sign-in. */
@Config(shadows = [ShadowGraphMe::class])
class AccountJobsTest : AppTest() {
    private val subscription = SubscriptionActivity::class.java.name

    /**
     * The current nanoTime as text, so two calls in one run give different ids and e-mail
     * addresses.
     */
    private fun uid() = System.nanoTime().toString()
    private fun pref(key: String) = CommonUtilities.getString(app, key)
    private fun flag(key: String) = CommonUtilities.getBoolean(app, key)

    /**
     * This finds the view to tap by its visible text, searching from the window's decor view.
     */
    private fun Activity.click(text: String) = tap(window.decorView, text)

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /** Waits for the screen the activity starts, checks that it starts only that one, returns its class. */
    private fun startedOnce(activity: Activity): String {
        // The first started screen is awaited. Then ten rounds of idling, each followed by a 30 ms
        // sleep, give at least 300 ms in which a second start could appear before the check that
        // none did.
        var intent: Intent? = null
        waitFor("a started screen") { intent = next(activity); intent != null }
        repeat(10) { waitFor { true }; Thread.sleep(30) }
        assertNull("a second screen was started", next(activity))
        return intent!!.component!!.className
    }

    private fun assertStays(activity: Activity) {
        // This uses the same ten-round, 30 ms wait as startedOnce, then requires that no screen
        // was started at all.
        repeat(10) { waitFor { true }; Thread.sleep(30) }
        assertNull(next(activity))
    }

    private fun loginAs(email: String, password: String) = open(LoginActivity::class.java).get().apply {
        type(R.id.et_email, email)
        type(R.id.et_password, password)
        click("Login")
    }

    private fun signUpForm(vararg fields: String) = open(SignUpActivity::class.java).get().apply {
        // zip stops at the shorter list, so signUpForm("Ann") fills only the first name and leaves
        // the other four fields empty.
        listOf(R.id.et_first_name, R.id.et_last_name, R.id.et_email, R.id.et_password, R.id.et_confirm_password)
            .zip(fields).forEach { (id, text) -> type(id, text) }
    }

    /** Taps the Google icon and answers Google's sign-in screen with [data]. */
    private fun google(activity: Activity, icon: String, resultCode: Int, data: Intent?) {
        activity.click(icon)
        // The sign-in screen's start is taken from the for-result queue. next(activity) then takes
        // the same start off the queue that startedOnce and assertStays read, so those checks do
        // not count it.
        val request = shadowOf(activity).nextStartedActivityForResult
        next(activity)
        shadowOf(activity).receiveResult(request.intent, resultCode, data)
    }

    private fun googleAccount(email: String, name: String? = "Gina Ray"): Intent {
        // The token's middle segment holds these claims, encoded as URL-safe Base64 without
        // padding or wrapping. Its sub claim is fresh on each call.
        val claims = """{"sub":"g${uid()}","email":"$email","name":"Gina Ray"}"""
        val jwt = "eyJhbGciOiJub25lIn0." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".sig"
        val account = GoogleSignInAccount.zaa("g1", jwt, email, name, "Gina", "Ray", null, 9_999_999_999L, "g1", emptySet())
        // The account goes back as the result data under the extra googleSignInAccount.
        return Intent().putExtra("googleSignInAccount", account)
    }

    /** Taps the Facebook icon; Facebook's login screen answers with a token, Graph "me" with [me]. */
    private fun facebook(activity: Activity, icon: String, me: JSONObject) {
        ShadowGraphMe.me = me
        activity.click(icon)
        val started = shadowOf(activity).nextStartedActivityForResult
        next(activity)
        // The login request is taken from the started intent so that the token result built below
        // belongs to that same request.
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        // The token uses the app's own Facebook app id and the user id from [me], so it matches
        // the Graph answer.
        val token = AccessToken("fb${uid()}", app.getString(R.string.facebook_app_id), me.getString("id"), listOf("email"), null, null, null, null, null, null)
        // LoginClient.Result.createTokenResult is reached through reflection, with setAccessible,
        // and invoked statically with the request and the token.
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
    }

    /**
     * When email is null the key is left out, which is the case that makes the app ask for an
     * e-mail.
     */
    private fun fbMe(email: String?) = JSONObject().put("id", "f${uid()}").put("first_name", "Finn").put("last_name", "Moe")
        .apply { if (email != null) put("email", email) }

    /**
     * The stored token is used to call the API directly, and the test asserts that the reply body
     * reports success.
     */
    private fun pickCategories(vararg ids: String) =
        assertTrue(RetroClass().apiService.selectCategories(pref(Constants.Token), arrayListOf(*ids), "").execute().body()!!.success)

    /** Opens the forgot-password sheet and sends the e-mail; returns the sheet and the mailed OTP (if any). */
    private fun forgot(email: String): Pair<android.app.Dialog, String?> {
        val login = open(LoginActivity::class.java).get()
        login.click("Forgot password?")
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.et_forgot_email).setText(email)
        // System.out is redirected into a buffer so that the printed one-time code can be read
        // back. The finally block puts the old stream back even when the wait fails.
        val out = System.out
        val mail = ByteArrayOutputStream()
        System.setOut(PrintStream(mail, true))
        try {
            // The toast shadow is cleared first, so the wait below sees only a toast from this
            // send.
            ShadowToast.reset()
            sheet.findViewById<View>(R.id.btn_send).performClick()
            waitFor("the server's answer") { toast() != null }
        } finally {
            System.setOut(out)
        }
        // The first run of digits after "one-time code is" is returned. It is null when nothing
        // like that was printed.
        return sheet to Regex("one-time code is (\\d+)").find(mail.toString())?.groupValues?.get(1)
    }

    private fun android.app.Dialog.reset(otp: String, password: String, confirm: String) {
        findViewById<EditText>(R.id.et_otp).setText(otp)
        findViewById<EditText>(R.id.et_reset_new_password).setText(password)
        findViewById<EditText>(R.id.et_reset_confirm_password).setText(confirm)
        findViewById<View>(R.id.btn_reset).performClick()
    }

    // ---- one test per flow (the launch without a session and unpaid with one: LaunchTest)

    @Test
    fun emailLogin() {
        val email = session()
        pickCategories("cat-motivation", "cat-success")
        val oldToken = pref(Constants.Token)
        assertEquals(subscription, startedOnce(loginAs(email, "secret1")))
        assertNotEquals(oldToken, pref(Constants.Token))
        // The categories are stored as a JSON array string in the order they were picked.
        assertEquals("[\"cat-motivation\",\"cat-success\"]", pref(Constants.SELECTCATEGORY))
        assertTrue(flag(Constants.CategoriesStatus) && flag(Constants.PushNotificationStatus))
    }

    @Test
    fun forgotAndResetPassword() {
        val email = session()
        val (sheet, otp) = forgot(email)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.ly_reset).visibility)
        // otp!! fails the test right here if no code was printed.
        sheet.reset(otp!!, "newpass9", "newpass9")
        waitFor("sheet closed") { !sheet.isShowing }
        assertEquals(subscription, startedOnce(loginAs(email, "newpass9")))
    }

    @Test
    fun signUp() {
        val login = open(LoginActivity::class.java).get()
        login.click("No account? Sign up")
        assertEquals(SignUpActivity::class.java.name, next(login)!!.component!!.className)
        val signUp = signUpForm("Sam", "Poe", "sam${uid()}@example.com", "pass12", "pass12")
        signUp.click("Sign Up")
        assertEquals(subscription, startedOnce(signUp))
        assertTrue(pref(Constants.Token).isNotEmpty())
    }

    @Test
    fun googleSignIn() {
        val login = open(LoginActivity::class.java).get()
        google(login, "Sign in with Google", Activity.RESULT_OK, googleAccount("gina${uid()}@example.com"))
        assertEquals(subscription, startedOnce(login))
        assertTrue(pref(Constants.Token).isNotEmpty() && flag(Constants.SocialLoginStatus))
    }

    @Test
    fun facebookSignIn() {
        val login = open(LoginActivity::class.java).get()
        facebook(login, "Sign in with Facebook", fbMe("finn${uid()}@example.com"))
        assertEquals(subscription, startedOnce(login))
        assertTrue(pref(Constants.Token).isNotEmpty() && flag(Constants.SocialLoginStatus))
    }

    // ---- rules, branches and error paths

    @Test
    fun launchWithVerifiedSubscriptionFollowsStoredCategories() {
        session()
        CommonUtilities.putBoolean(app, Constants.IS_BILLING_ACTIVE, true)
        // With billing active but CategoriesStatus not set, the splash screen starts
        // CategoriesActivity. Once the flag is set, it starts MainActivity with the extra type set
        // to -1.
        assertEquals(CategoriesActivity::class.java.name, next(open(SplashActivity::class.java).get())!!.component!!.className)
        CommonUtilities.putBoolean(app, Constants.CategoriesStatus, true)
        val main = next(open(SplashActivity::class.java).get())!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(-1, main.getIntExtra("type", 0))
    }

    @Test
    fun loginFormChecks() {
        val email = session()
        for ((mail, password, message) in listOf(
            Triple("", "x", "Please Enter Email"),
            Triple("not-an-email", "x", "Invalid Email Address"),
            Triple(email, "", "Please Enter Password"))) {
            val login = loginAs(mail, password)
            assertEquals(message, toast())
            assertStays(login)
        }
    }

    @Test
    fun loginRefusalShowsServerMessage() {
        val email = session()
        // The token is cleared first, so the final check shows that a refused login stores
        // nothing.
        CommonUtilities.putString(app, Constants.Token, null)
        val login = loginAs(email, "wrong1")
        waitFor("refusal") { toast() == "Invalid e-mail or password" }
        assertStays(login)
        assertEquals("", pref(Constants.Token))
    }

    @Test
    fun forgotPasswordEmailChecks() {
        for ((email, message) in listOf("" to "Please Enter Email", "not-an-email" to "Invalid Email Address")) {
            open(LoginActivity::class.java).get().click("Forgot password?")
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<EditText>(R.id.et_forgot_email).setText(email)
            sheet.findViewById<View>(R.id.btn_send).performClick()
            assertEquals(message, toast())
        }
        val (sheet, otp) = forgot("nobody${uid()}@example.com")
        assertEquals("No account is registered with this e-mail", toast())
        assertNull(otp)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.ly_reset).visibility)
    }

    @Test
    fun resetPasswordChecks() {
        val email = session()
        val (sheet, otp) = forgot(email)
        sheet.reset("", "newpass9", "newpass9")
        assertEquals("Please Enter OTP", toast())
        sheet.reset(otp!!, "", "")
        assertEquals("Enter New Password", toast())
        sheet.reset(otp, "newpass9", "other9")
        assertEquals("Password Mismatch", toast())
        // The code sent is always different from the real one: when the OTP is 100000 it sends
        // 100001, otherwise it sends 100000.
        sheet.reset(if (otp == "100000") "100001" else "100000", "newpass9", "newpass9")
        waitFor("refusal") { toast() == "Invalid or expired OTP" }
        assertTrue(sheet.isShowing)
        // After the refused reset, the old password must still log in.
        assertEquals(subscription, startedOnce(loginAs(email, "secret1")))
    }

    @Test
    fun signUpFormChecks() {
        val mail = "ann${uid()}@example.com"
        // Each row fills one more field than the row before, so each message is the first check
        // that the row fails.
        for ((fields, message) in listOf(
            listOf<String>() to "Please Enter First Name",
            listOf("Ann") to "Please Enter Last Name",
            listOf("Ann", "Lee") to "Please Enter Email",
            listOf("Ann", "Lee", "ann@") to "Enter valid Email",
            listOf("Ann", "Lee", mail) to "Please Enter Password",
            listOf("Ann", "Lee", mail, "pass12") to "Please Enter Confirm Password",
            listOf("Ann", "Lee", mail, "pass12", "pass13") to "Password Mismatch")) {
            val signUp = signUpForm(*fields.toTypedArray())
            signUp.click("Sign Up")
            assertEquals(message, toast())
            assertStays(signUp)
        }
    }

    @Test
    fun signUpWithTakenEmailShowsServerMessage() {
        val signUp = signUpForm("Ann", "Lee", session(), "pass12", "pass12")
        signUp.click("Sign Up")
        waitFor("refusal") { toast() == "An account with this e-mail already exists" }
        assertStays(signUp)
    }

    @Test
    fun googleSignInCancelledShowsMessage() {
        val login = open(LoginActivity::class.java).get()
        google(login, "Sign in with Google", Activity.RESULT_CANCELED, Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        assertEquals("Login Unsuccessful", toast())
        assertStays(login)
        // A null result intent stands for backing out of the sign-in screen; it must show nothing
        // and start nothing.
        google(login, "Sign in with Google", Activity.RESULT_CANCELED, null)          // backed out: no intent
        assertStays(login)
        val signUp = signUpForm()
        google(signUp, "Sign up with Google", Activity.RESULT_CANCELED, null)
        assertStays(signUp)
    }

    @Test
    fun facebookWithoutEmailAsksForIt() {
        val login = open(LoginActivity::class.java).get()
        facebook(login, "Sign in with Facebook", fbMe(null))
        waitFor("e-mail dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_login) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_email).setText("finn@")
        dialog.findViewById<View>(R.id.btn_login).performClick()
        assertEquals("Enter valid Email", toast())
        assertStays(login)
        dialog.findViewById<EditText>(R.id.et_email).setText("finn${uid()}@example.com")
        dialog.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(subscription, startedOnce(login))
        assertTrue(pref(Constants.Token).isNotEmpty())
    }

    @Test
    fun facebookReplyWithoutBodyFailsAndWithoutCategoriesSignsIn() {
        val login = open(LoginActivity::class.java).get()
        // The first attempt gets an empty reply with status 204 and must fail. The second gets a
        // reply with no categories, which still signs in but leaves CategoriesStatus unset.
        answering(204, "") {
            facebook(login, "Sign in with Facebook", fbMe("finn${uid()}@example.com"))
            waitFor("failure shown") { toast() == "Something went wrong" }
            assertStays(login)
        }
        val again = open(LoginActivity::class.java).get()
        answering(200, """{"success":true,"token":"t${uid()}","theme":"","pushNotification":true}""") {
            facebook(again, "Sign in with Facebook", fbMe("finn${uid()}@example.com"))
            assertEquals(subscription, startedOnce(again))
        }
        assertTrue(pref(Constants.Token).isNotEmpty() && !flag(Constants.CategoriesStatus))
    }

    @Test
    fun socialSignInStoresTheAccountsCategories() {
        val email = session()
        pickCategories("cat-success")
        for (signIn in listOf<(Activity) -> Unit>(
            { google(it, "Sign in with Google", Activity.RESULT_OK, googleAccount(email)) },
            { facebook(it, "Sign in with Facebook", fbMe(email)) })) {
            // The preferences are cleared before each sign-in, so the categories found afterwards
            // must have been stored by that sign-in.
            CommonUtilities.clearPrefrences(app)
            val login = open(LoginActivity::class.java).get()
            signIn(login)
            assertEquals(subscription, startedOnce(login))
            assertEquals("[\"cat-success\"]", pref(Constants.SELECTCATEGORY))
            assertTrue(flag(Constants.CategoriesStatus))
        }
    }

    @Test
    fun signUpScreenSocialSignInOpensOneScreen() {
        val google = signUpForm()
        // The account has no display name, which checks that sign-up still goes through.
        google(google, "Sign up with Google", Activity.RESULT_OK, googleAccount("gil${uid()}@example.com", name = null))
        assertEquals(subscription, startedOnce(google))
        val fb = signUpForm()
        facebook(fb, "Sign up with Facebook", fbMe(null))
        waitFor("e-mail dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_login) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_email).setText("fay${uid()}@example.com")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_login).performClick()
        assertEquals(subscription, startedOnce(fb))
        assertTrue(flag(Constants.SocialLoginStatus))
    }
}
