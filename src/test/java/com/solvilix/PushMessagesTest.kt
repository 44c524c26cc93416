/*
 * Exercises the Firebase messaging service: a new token is stored, and each incoming data message
 * either posts a notification whose tap opens the home screen or a given goal, or posts nothing.
 * ShadowBillingBuilder makes every built BillingClient a StoreClient holding the companion's
 * purchases. Each test therefore sets purchases before a message arrives, and that decides whether
 * billing finds a subscription. receive delivers messages, while posted and tap read back the
 * shadow NotificationManager and each notification's content intent.
 */
package com.solvilix

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.deliveryboy.uTilities.CommonUtilities
import com.google.firebase.messaging.RemoteMessage
import com.solvilix.firebase.FirebaseIDService
import com.solvilix.goalTitle.view.GoalTitleActivity
import com.solvilix.home.view.HomeFrag
import com.solvilix.main.view.MainActivity
import com.solvilix.remote.RetroClass
import com.solvilix.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The test's billing seam: BillingClient.newBuilder(...).build() hands out a client holding [purchases]. */
@Implements(value = BillingClient.Builder::class, isInAndroidSdk = false)
class ShadowBillingBuilder {
    /**
     * Robolectric runs this in place of Builder.build. The list is read at build time, so
     * reassigning purchases afterwards does not change a client already built.
     */
    @Implementation
    fun build(): BillingClient = StoreClient(PushMessagesTest.purchases)
}

/** Play's side: connected, owns the given purchases, acknowledges them. */
class StoreClient(private val owned: List<Purchase>) : BillingClient() {
    /**
     * This one OK result answers every handled call, and each listener is called before its method
     * returns.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
    override fun startConnection(l: BillingClientStateListener) = l.onBillingSetupFinished(ok)
    override fun queryPurchasesAsync(type: String, l: PurchasesResponseListener) = l.onQueryPurchasesResponse(ok, owned)
    override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = l.onAcknowledgePurchaseResponse(ok)
    override fun isReady() = true
    override fun getConnectionState() = ConnectionState.CONNECTED
    override fun endConnection() {}
    override fun isFeatureSupported(f: String) = TODO()
    override fun launchBillingFlow(a: android.app.Activity, p: com.android.billingclient.api.BillingFlowParams) = TODO()
    override fun queryPurchases(t: String) = TODO()
    override fun consumeAsync(p: com.android.billingclient.api.ConsumeParams, l: com.android.billingclient.api.ConsumeResponseListener) = TODO()
    override fun launchPriceChangeConfirmationFlow(a: android.app.Activity, p: com.android.billingclient.api.PriceChangeFlowParams,
        l: com.android.billingclient.api.PriceChangeConfirmationListener) = TODO()
    override fun queryPurchaseHistoryAsync(t: String, l: com.android.billingclient.api.PurchaseHistoryResponseListener) = TODO()
    override fun querySkuDetailsAsync(p: com.android.billingclient.api.SkuDetailsParams, l: com.android.billingclient.api.SkuDetailsResponseListener) = TODO()
}

/** FCM token and push messages, with Play's part played by [StoreClient]. */
@Config(shadows = [ShadowBillingBuilder::class])
class PushMessagesTest : AppTest() {
    companion object {
        /**
         * A companion var, so the shadow, which has no test instance, can read it.
         */
        var purchases: List<Purchase> = emptyList()
        /**
         * A purchase of the yearly product parsed from JSON; putting it in purchases makes billing
         * report it as owned.
         */
        val yearly = Purchase("""{"productId":"yearly_product001","purchaseToken":"pt-1","purchaseState":1}""", "sig")
    }

    /**
     * Builds a new service for each message and copies the pairs into the Bundle whose strings
     * become the RemoteMessage data.
     */
    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(FirebaseIDService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
    }

    private fun posted(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * The Intent held by the notification's content PendingIntent, which a tap would start.
     */
    private fun tap(n: Notification) = shadowOf(n.contentIntent).savedIntent

    @Test
    fun pushMessages() {
        // The token must be stored under DeviceToken even before any session exists.
        Robolectric.buildService(FirebaseIDService::class.java).create().get().onNewToken("fcm-token-2")
        assertEquals("fcm-token-2", CommonUtilities.getString(app, Constants.DeviceToken))

        session()
        purchases = listOf(yearly)
        receive("type" to "Regular quote", "title" to "<b>Today</b>", "body" to "A new quote")
        val n = posted().single()
        assertEquals("<b>Today</b>", n.extras.getCharSequence(Notification.EXTRA_TITLE)!!.toString())
        // A regular quote also queries billing, and with yearly owned, IS_BILLING_ACTIVE ends up
        // true.
        assertTrue(CommonUtilities.getBoolean(app, Constants.IS_BILLING_ACTIVE))
        val intent = tap(n)
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = open(MainActivity::class.java, intent).get()
        // The home fragment is checked through waitFor rather than straight after the activity is
        // created.
        waitFor("home") { main.supportFragmentManager.findFragmentById(R.id.frag_container) is HomeFrag }
    }

    @Test
    fun goalMessageOpensThatGoal() {
        session()
        val token = CommonUtilities.getString(app, Constants.Token)
        // Two goals with different due dates, so the date sort below puts Swim first and
        // goals.first() is Swim.
        RetroClass().apiService.addgoal(token, "Swim", "Twice", "2030-04-01").execute()
        RetroClass().apiService.addgoal(token, "Run 5k", "Every week", "2030-05-01").execute()
        purchases = listOf(yearly)
        val goals = RetroClass().apiService.goallisting(token, "1").execute().body()!!.data.sortedBy { it.goalCompletionDate }
        for (goal in goals)
            receive("type" to "Goal reminder", "title" to "Goal due", "body" to "${goal.goalName} is due", "goalName" to goal.goalName,
                "goalId" to goal.goalId, "goalCompletionDate" to goal.goalCompletionDate)
        // a newer message for the same goal, its date moved: its tap opens the new date
        val swim = goals.first()
        // The moved date comes from replacing text in the server's date string, so it changes only
        // if that string contains 2030-04-01 verbatim.
        receive("type" to "Goal reminder", "title" to "Goal moved", "body" to "Swim moved", "goalName" to "Swim",
            "goalId" to swim.goalId, "goalCompletionDate" to swim.goalCompletionDate.replace("2030-04-01", "2030-04-20"))
        // Keyed by body text, which is unique per message here, so each tap intent can be looked
        // up by it.
        val taps = posted().associate { it.extras.getCharSequence(Notification.EXTRA_TEXT)!!.toString() to tap(it) }
        // The newer message's tap carries the moved date in day/month/year form under
        // goalDeadLine.
        assertEquals("20/04/2030", taps.getValue("Swim moved").getStringExtra("goalDeadLine"))
        // The first Swim reminder still has its own notification, so the newer one was posted
        // beside it rather than over it.
        assertEquals(setOf("Swim is due" to "Swim", "Run 5k is due" to "Run 5k"), (taps - "Swim moved").mapValues { it.value.getStringExtra("goalName") }.toList().toSet())
        val intent = taps.getValue("Run 5k is due")
        assertEquals(GoalTitleActivity::class.java.name, intent.component!!.className)
        val screen = open(GoalTitleActivity::class.java, intent).get()
        assertEquals("Run 5k", screen.binding!!.tvGoalTitle.text.toString())
        assertEquals("May 1, 2030", screen.binding!!.tvDate.text.toString())
        // Achieving the goal must finish the screen and remove the goal on the server, leaving
        // only Swim listed.
        screen.binding!!.lyAchieve.performClick()
        waitFor("goal updated") { screen.isFinishing }
        assertEquals(listOf("Swim"), RetroClass().apiService.goallisting(token, "1").execute().body()!!.data.map { it.goalName })
    }

    @Test
    fun noNotificationWithoutTextOrSubscription() {
        session()
        purchases = listOf(yearly)
        CommonUtilities.putBoolean(app, Constants.IS_BILLING_ACTIVE, true)
        // A regular quote without a body and a message of an unknown type both post nothing and
        // leave the billing flag as it was set.
        receive("type" to "Regular quote", "title" to "No body")
        receive("type" to "Other", "title" to "t", "body" to "b")
        assertTrue(posted().isEmpty())
        assertTrue("billing not asked", CommonUtilities.getBoolean(app, Constants.IS_BILLING_ACTIVE))

        // With nothing owned, a goal reminder posts nothing and IS_BILLING_ACTIVE turns false.
        purchases = emptyList()
        receive("type" to "Goal reminder", "title" to "Goal due", "body" to "b", "goalId" to "g1")
        assertTrue(posted().isEmpty())
        assertFalse(CommonUtilities.getBoolean(app, Constants.IS_BILLING_ACTIVE))
    }
}
