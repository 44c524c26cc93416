/*
 * Drives the launch screen through Robolectric and checks where it routes. With no stored session
 * it must save a device id and hand off to the login screen, which shows its email and password
 * fields. After session() it must route to the subscription screen instead.
 */
package com.solvilix

import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.home.view.SubscriptionActivity
import com.solvilix.login.view.LoginActivity
import com.solvilix.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LaunchTest : AppTest() {
    @Test
    fun launchWithoutSessionShowsLogin() {
        val splash = open(SplashActivity::class.java).get()
        assertFalse(CommonUtilities.getString(app, Constants.DeviceId).isEmpty())
        val intent = next(splash)!!
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = open(LoginActivity::class.java, intent).get()
        val shown = texts(login.window.decorView)
        // The visible texts are the failure message, so a missing Login label shows what the
        // screen did display.
        assertTrue(shown.toString(), shown.any { it.contains("Login", ignoreCase = true) })
        assertTrue(login.findViewById<android.view.View>(R.id.et_email).isShown)
        assertTrue(login.findViewById<android.view.View>(R.id.et_password).isShown)
    }

    @Test
    fun launchWithSessionButNoSubscriptionShowsSubscription() {
        session()
        val splash = open(SplashActivity::class.java).get()
        assertEquals(SubscriptionActivity::class.java.name, next(splash)!!.component!!.className)
    }
}
