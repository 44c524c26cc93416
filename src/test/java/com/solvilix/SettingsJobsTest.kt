/*
 * Walks the settings drawer and its screens. Each test starts a session, opens MainActivity with
 * mainIntent, clicks drawer rows, and checks either the fragment in frag_container or the next
 * started intent. Effects on the server are checked by calling the API through RetroClass
 * directly, such as logging in with the old and new passwords or listing goals with a stale token.
 * tap idles the main looper so queued fragment transactions run before the next check.
 */
package com.solvilix

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.changeCategory.view.ChangeCategoryActivity
import com.solvilix.changePassword.view.ChangePasswordActivity
import com.solvilix.changeTheme.view.ChangeThemeActivity
import com.solvilix.login.view.LoginActivity
import com.solvilix.main.view.MainActivity
import com.solvilix.privacy.view.PrivacyPolicyFrag
import com.solvilix.pushNotifications.view.PushNotificationsFrag
import com.solvilix.remote.RetroClass
import com.solvilix.selectFont.view.SelectFontActivity
import com.solvilix.settings.view.SettingsFrag
import com.solvilix.termsNconditions.view.TermsConditionsFrag
import com.solvilix.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Settings, change password, push switch, info screens, logout. */
class SettingsJobsTest : AppTest() {

    /**
     * Idling the looper lets MainActivity's pending fragment transactions commit before the test
     * reads the container.
     */
    private fun openMain(): MainActivity = open(MainActivity::class.java,
        mainIntent()).get().also { ShadowLooper.idleMainLooper() }

    /** Taps a drawer row (or any view) and lets the fragment transaction run. */
    private fun tap(v: View) { assertTrue(v.performClick()); ShadowLooper.idleMainLooper() }

    /**
     * Throws if the container holds no fragment, so a screen that failed to load fails here rather
     * than in a later cast.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.frag_container)!!

    /** The clickable row holding the label a person would tap. */
    private fun row(root: View, label: String): View {
        // Searches depth-first with children in order, so the first TextView whose text equals the
        // label exactly, in layout order, wins.
        fun find(v: View): TextView? = when {
            v is TextView && v.text.toString() == label -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // A missing label fails with every visible text in the message.
        var v: View = find(root) ?: throw AssertionError("no \"$label\" in ${texts(root)}")
        // If the matching TextView is not clickable itself, the search climbs to the nearest
        // clickable ancestor, which is the view that receives the tap.
        while (!v.isClickable) v = v.parent as View
        return v
    }

    /**
     * Logs in straight through the API; tests read success and data.pushNotification from the
     * body.
     */
    private fun loginOk(email: String, password: String) =
        RetroClass().apiService.login(email, password, "", 1, "dev").execute().body()!!

    /**
     * Opens a fresh change-password screen on each call, fills current, new and repeated password
     * in that order, then presses Submit.
     */
    private fun changePassword(current: String, new: String, again: String): ChangePasswordActivity {
        val a = open(ChangePasswordActivity::class.java).get()
        a.binding!!.etCurrentPassword.setText(current)
        a.binding!!.etNewPassword.setText(new)
        a.binding!!.etReEnterPassword.setText(again)
        row(a.window.decorView, "Submit").performClick()
        return a
    }

    @Test
    fun settings() {
        session()
        val main = openMain()
        tap(main.binding!!.setting)
        assertEquals(app.getColor(R.color.ButtonGrey), main.binding!!.drawerSettingtv.currentTextColor)   // row highlighted
        val root = (shown(main) as SettingsFrag).requireView()
        assertTrue(root.findViewById<View>(R.id.change_password_ly)!!.isShown)
        // Each settings row must start its own activity; the label is the assertion message, so a
        // failure names the row.
        for ((label, screen) in listOf("Change password" to ChangePasswordActivity::class.java,
                "Change theme" to ChangeThemeActivity::class.java, "Change categories" to ChangeCategoryActivity::class.java,
                "Select font" to SelectFontActivity::class.java)) {
            row(root, label).performClick()
            assertEquals(label, screen.name, next(main)!!.component!!.className)
        }
    }

    @Test
    fun settingsHidesChangePasswordAfterSocialLogin() {
        session()
        // A social-login flag set before MainActivity opens hides the change-password row
        // entirely, with GONE rather than just invisible.
        CommonUtilities.putBoolean(app, Constants.SocialLoginStatus, true)
        val main = openMain()
        tap(main.binding!!.setting)
        assertEquals(View.GONE, shown(main).requireView().findViewById<View>(R.id.change_password_ly)!!.visibility)
    }

    @Test
    fun changePassword() {
        // session takes the password to register with and returns the email that loginOk uses
        // later.
        val email = session("oldpass1")
        changePassword("oldpass1", "newpass2", "newpass2")
        waitFor("server answer") { toast() == "Password changed successfully" }
        // Checked on the server: the old password must now fail and the new one must succeed.
        assertFalse(loginOk(email, "oldpass1").success)
        assertTrue(loginOk(email, "newpass2").success)
    }

    @Test
    fun changePasswordChecksEachFieldBeforeSending() {
        session("oldpass1")
        // Each case fills the fields before the broken one, so the toast names the first check
        // that fails: current, new, repeat, then mismatch.
        for ((fields, message) in listOf(listOf("", "a", "a") to "Enter Current Password",
                listOf("oldpass1", "", "a") to "Enter New Password", listOf("oldpass1", "a", "") to "Please Re Enter The Password",
                listOf("oldpass1", "a", "b") to "Password Mismatch")) {
            changePassword(fields[0], fields[1], fields[2])
            assertEquals(message, toast())
            // No dialog at all shows that validation stopped before any request was made.
            assertNull("no request for: $message", ShadowDialog.getLatestDialog())
        }
    }

    @Test
    fun changePasswordWrongCurrentShowsServerMessage() {
        val email = session("oldpass1")
        changePassword("wrongpass", "newpass2", "newpass2")
        waitFor("server answer") { toast() == "Current password is incorrect" }
        // The server's message becomes the toast, and the old password still works.
        assertTrue(loginOk(email, "oldpass1").success)
    }

    @Test
    fun pushSwitch() {
        val email = session()
        // The switch takes its initial state from this flag when MainActivity opens.
        CommonUtilities.putBoolean(app, Constants.PushNotificationStatus, true)   // as login stores it
        val main = openMain()
        val switch = main.binding!!.drawerPushNotificationstv
        assertTrue(switch.isChecked)
        tap(switch)
        assertFalse(switch.isChecked)
        // The request's dialog closing marks the server answer; a success shows no toast.
        waitFor("server answer") { !ShadowDialog.getLatestDialog().isShowing }
        assertNull(toast())
        assertFalse(CommonUtilities.getBoolean(app, Constants.PushNotificationStatus))
        // The server-side flag is read back through a fresh login.
        assertFalse(loginOk(email, "secret1").data.pushNotification)
        tap(switch)
        waitFor("server answer") { !ShadowDialog.getLatestDialog().isShowing }
        assertTrue(CommonUtilities.getBoolean(app, Constants.PushNotificationStatus))
        assertTrue(loginOk(email, "secret1").data.pushNotification)
    }

    @Test
    fun infoScreens() {
        session()
        val main = openMain()
        // About us and privacy policy load bundled asset pages into the same web_view id, and the
        // second pass leaves PrivacyPolicyFrag shown.
        for ((rowView, page) in listOf(main.binding!!.aboutUs to "about_us.html", main.binding!!.privacyPolicy to "queendom.html")) {
            tap(rowView)
            val web = shown(main).requireView().findViewById<WebView>(R.id.web_view)
            assertEquals("file:///android_asset/$page", shadowOf(web).lastLoadedUrl)
            // Opening the asset proves it ships with the app; the check for a tag only asks that
            // it looks like HTML.
            assertTrue(page, app.assets.open(page).readBytes().decodeToString().contains("<"))
        }
        assertTrue(shown(main) is PrivacyPolicyFrag)
        tap(main.binding!!.termsConditions)
        assertTrue(shown(main) is TermsConditionsFrag)
        assertTrue(texts(shown(main).requireView()).any { it.startsWith("By using this app you agree") })

        // Loaded directly, not from a drawer row.
        main.loadFragment(PushNotificationsFrag())
        ShadowLooper.idleMainLooper()
        val list = shown(main).requireView().findViewById<RecyclerView>(R.id.rv_notifications)!!
        // The list is measured and laid out by hand at 1080 by 10000 pixels so the RecyclerView
        // binds rows, with enough height for all eight to appear as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 10000)
        assertEquals(8, list.childCount)
        assertEquals(List(8) { "Notification" }, texts(list))
    }

    @Test
    fun logout() {
        session()
        val token = CommonUtilities.getString(app, Constants.Token)
        val main = openMain()
        tap(main.binding!!.logoutIcon)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Logout must end at the splash screen, clear the stored token, and make the server reject
        // the old token with 401. A new splash then routes to login.
        waitFor("splash") { next(main)?.component?.className == SplashActivity::class.java.name }
        assertEquals("", CommonUtilities.getString(app, Constants.Token))
        assertEquals(401, RetroClass().apiService.goallisting(token, "1").execute().code())
        val splash = open(SplashActivity::class.java).get()
        assertEquals(LoginActivity::class.java.name, next(splash)!!.component!!.className)
    }

    @Test
    fun logoutCancelledOrRefusedKeepsSession() {
        session()
        val token = CommonUtilities.getString(app, Constants.Token)
        val main = openMain()
        tap(main.binding!!.logoutIcon)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(next(main))
        assertEquals(200, RetroClass().apiService.goallisting(token, "1").execute().code())

        // Because the session has ended on the server, the confirmed logout fails: a generic error
        // toast, no navigation, and the stored token kept.
        RetroClass().apiService.logout(token, "", 2).execute()          // the session ended elsewhere
        tap(main.binding!!.logoutIcon)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("server refusal") { toast() == "Something went wrong" }
        assertNull(next(main))
        assertEquals(token, CommonUtilities.getString(app, Constants.Token))
    }
}
