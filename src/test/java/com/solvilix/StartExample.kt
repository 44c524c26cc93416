package com.solvilix

import android.app.Activity
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The start: launches the app as a device would and prints each screen it reaches with its visible
 * texts. Not part of the test run (see README).
 */
class StartExample : AppTest() {
    @Test
    fun start() {
        var activity: Activity = open(SplashActivity::class.java).get()
        while (true) {
            val intent = next(activity) ?: break
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
        }
        waitFor { true }
        println("SCREEN: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }
}
