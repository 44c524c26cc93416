package com.solvilix

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.deliveryboy.uTilities.CommonUtilities
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.solvilix.remote.RetroClass
import com.solvilix.stubserver.StubServer
import com.solvilix.utils.Constants
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Shared base: the stand-in server in this JVM (RetroClass reads solvilix.baseUrl), the content
 * providers a device would start with the app, and a way to open a screen with a stored session.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        init {
            // On a device the VM is named Dalvik, and only there does Retrofit hand its answers to the
            // main thread; it decides once, when its Platform class loads.
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            Class.forName("retrofit2.Platform")
            System.setProperty("java.vm.name", vm)
        }

        val server: StubServer by lazy {
            StubServer.start(0).also { System.setProperty("solvilix.baseUrl", it.baseUrl()) }
        }
        private var counter = 0
    }

    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun hostStart() {
        server
        // a device has an ANDROID_ID; Robolectric's settings start empty
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.solvilix.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.solvilix.FacebookInitProvider")
    }

    /** Signs a new user up through the app's own RetroClass and stores the session as login does. */
    fun session(password: String = "secret1"): String {
        val email = "user${++counter}.${System.nanoTime()}@example.com"
        val body = RetroClass().apiService.signup(email, password, "Ann", "Lee", "", 1, "GMT", "device").execute().body()!!
        CommonUtilities.putString(app, Constants.Token, body.token)
        return email
    }

    /** Runs [block] with the app pointed at a server that answers every request with [code] and [body]. */
    fun answering(code: Int, body: String, block: () -> Unit) {
        val other = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        val bytes = body.toByteArray()
        other.createContext("/") { ex ->
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        other.start()
        System.setProperty("solvilix.baseUrl", "http://127.0.0.1:${other.address.port}/")
        try { block() } finally { System.setProperty("solvilix.baseUrl", server.baseUrl()); other.stop(0) }
    }

    /** Runs the main looper until the condition holds (Retrofit answers on its own threads). */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup()

    /** MainActivity's intent as the login code sends it. */
    fun mainIntent(): Intent = Intent(app, com.solvilix.main.view.MainActivity::class.java).putExtra("type", -1)
        .putExtra("goalId", "").putExtra("goalName", "").putExtra("goalDeadLine", "")

    fun find(root: View, test: (View) -> Boolean): View? =
        if (test(root)) root else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    /** Clicks the view showing or described by [text] as a person would: its nearest clickable view. */
    fun tap(root: View, text: String) {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        all(root).filter { it.isShown && ((it is TextView && it.text.toString() == text) || it.contentDescription == text) }
            .firstNotNullOfOrNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
            ?.performClick() ?: throw AssertionError("no '$text' in ${texts(root)}")
    }

    fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The texts a person would see in the view tree. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val text = if (view is TextView) view.text.ifBlank { view.hint ?: "" }.toString() else ""
        val own = if (text.isNotBlank()) listOf(text) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }
}
