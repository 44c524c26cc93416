/*
 * Handles Firebase Cloud Messaging events. A new token is saved to preferences. A data message
 * whose type contains "Regular" or "Goal" becomes a tap intent into MainActivity or
 * GoalTitleActivity. Before anything is shown, checkSubscription connects a Play Billing client
 * and searches the user's subscriptions for the product key, then verifySubPurchase acknowledges
 * each match. Only an OK acknowledgement stores the billing flag as true and calls
 * showNotification; every failed or missing step stores it as false. Message text and intent
 * travel down as arguments, while billingClient is a shared field that checkSubscription sets and
 * verifySubPurchase reads.
 */
package com.solvilix.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.text.Spanned
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.deliveryboy.uTilities.CommonUtilities
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solvilix.R
import com.solvilix.goalTitle.view.GoalTitleActivity
import com.solvilix.main.view.MainActivity
import com.solvilix.utils.Constants
import java.text.SimpleDateFormat
import kotlin.random.Random

class FirebaseIDService : FirebaseMessagingService() {

    /**
     * Each message overwrites these fields. A missing data key is stored as the text "null",
     * because toString is called on the nullable map lookup.
     */
    var type : String = ""
    var goalId : String = ""
    var goalName : String = ""
    var goalDeadLine : String = ""

    lateinit var pendingIntent : PendingIntent

    var isPremium = false

    /**
     * The subscription product id that checkSubscription looks for in each purchase's skus list.
     */
    private var Product_Key = "yearly_product001"
    /**
     * Replaced by a new client on every message that reaches checkSubscription, and read back with
     * !! in verifySubPurchase.
     */
    var billingClient: BillingClient? = null

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Log.e("tag", "OnNewToken:- $s")
        // The newest token overwrites any earlier one saved under Constants.DeviceToken.
        CommonUtilities.putString(applicationContext, Constants.DeviceToken, s)
    }



    private val TAG = "MyApp"
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)


        val notificationData: Map<String, String> = remoteMessage.data
        Log.d("remoteMes", "remoteMes  : $remoteMessage")

        // With no type key this becomes "null", which matches neither branch, so the message is
        // only logged.
        type = notificationData["type"].toString()

        Log.d("TypeNotification", "TypeNotification  : $type")

        // Matching uses contains and checks Regular first, so a type holding both words is handled
        // as Regular.
        if (type.contains("Regular")){

            Log.e(TAG, "onMessageReceived: Regular")
            val notifIntent = Intent(this, MainActivity::class.java)
            notifIntent.putExtra("type", type)
            // The placeholders give this path the same extra keys as the Goal path. Every Regular
            // message shares request code 0, and its extras are the same each time.
            notifIntent.putExtra("needExtension", -1)
            notifIntent.putExtra("goalId", "")
            notifIntent.putExtra("goalName", "")
            notifIntent.putExtra("goalDeadLine","")
            notifIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // pendingIntent is set in both branches and handed to checkSubscription with
                // this message, so a later message can't change the notification it opens.
                pendingIntent = PendingIntent.getActivity(
                    this@FirebaseIDService,
                    0, notifIntent,
                    PendingIntent.FLAG_MUTABLE
                )
            }else{
                pendingIntent = PendingIntent.getActivity(
                    this@FirebaseIDService,
                    0, notifIntent,
                    PendingIntent.FLAG_ONE_SHOT
                )
            }


            // Title and body must both be present; if either is missing, no billing check runs and
            // nothing is shown.
            if (remoteMessage.data["title"] != null && remoteMessage.data["body"] != null) {
                val title = remoteMessage.data["title"]
                val message = remoteMessage.data["body"]

                checkSubscription(title!!, message!!, pendingIntent)
            }

        }
        else if (type.contains("Goal")){

            Log.e(TAG, "onMessageReceived: Goal")

            goalName = notificationData["goalName"].toString()
            goalId = notificationData["goalId"].toString()
            // The raw goalCompletionDate is logged, and only the copy put into the intent is
            // reformatted.
            goalDeadLine = notificationData["goalCompletionDate"].toString()

            val notifIntent = Intent(this, GoalTitleActivity::class.java)
            notifIntent.putExtra("type", type)
            notifIntent.putExtra("goal_id", goalId)
            notifIntent.putExtra("needExtension", -1)
            notifIntent.putExtra("goalName",goalName)
            // DateFormatNew returns null when parsing fails, and the extra then holds null.
            notifIntent.putExtra("goalDeadLine",DateFormatNew(goalDeadLine))
            Log.e("TAG", "goalDeadLine: $goalDeadLine")
            notifIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                // One request code per goal, so each goal's notification keeps its own extras; a
                // newer message for the same goal updates them.
                pendingIntent = PendingIntent.getActivity(
                    this@FirebaseIDService,
                    goalId.hashCode(),
                    notifIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                pendingIntent = PendingIntent.getActivity(
                    this@FirebaseIDService,
                    goalId.hashCode(),
                    notifIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }


            if (remoteMessage.data["title"] != null && remoteMessage.data["body"] != null) {
                val title = remoteMessage.data["title"]
                val message = remoteMessage.data["body"]
                checkSubscription(title!!, message!!, pendingIntent)
            }
        }

        Log.e("tag", "New Message:- $remoteMessage")

    }

    private fun pendingIntentFlag(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_IMMUTABLE
        }
    }

    fun checkSubscription(title: String, message: String, pendingIntent: PendingIntent) {

        // A new client is built for every message. The purchase listener is empty because this
        // service only reads existing subscriptions.
        val finalBillingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { _, _ ->
            }
            .build()
        billingClient = finalBillingClient
        finalBillingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    // The callback runs asynchronously once setup succeeds and receives the user's
                    // current subscription purchases.
                    finalBillingClient.queryPurchasesAsync(
                        BillingClient.SkuType.SUBS
                    ) { billingResult, purchases ->

                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                            Log.d(TAG, "onBillingSetupFinished: $purchases")
                            var hasSub = false
                            // Each purchase listing Product_Key is acknowledged on its own, so two
                            // matching purchases can each lead to a notification.
                            for (purchase in purchases) {
                                if (purchase.skus.contains(Product_Key)) {
                                    verifySubPurchase(purchase, title, message, pendingIntent)
                                    hasSub = true
                                }
                            }
                            // With no matching purchase, or any non-OK result in the branches
                            // below, the flag becomes false and no notification is shown.
                            if (!hasSub) {
                                CommonUtilities.putBoolean(
                                    this@FirebaseIDService,
                                    Constants.IS_BILLING_ACTIVE,
                                    false
                                )
                            }
                        } else {

                            CommonUtilities.putBoolean(
                                this@FirebaseIDService,
                                Constants.IS_BILLING_ACTIVE,
                                false
                            )

                        }
                    }
                } else {
                    CommonUtilities.putBoolean(
                        this@FirebaseIDService, Constants.IS_BILLING_ACTIVE, false
                    )
                }

            }

            // Only the flag and a toast are set here; the pending message is dropped and no
            // reconnect is tried.
            override fun onBillingServiceDisconnected() {
                CommonUtilities.putBoolean(this@FirebaseIDService, Constants.IS_BILLING_ACTIVE, false)
                Toast.makeText(
                    applicationContext,
                    "Service Disconnected ",
                    Toast.LENGTH_SHORT
                ).show()
            }

        })
    }

    fun verifySubPurchase(purchases: Purchase, title: String, message: String, pendingIntent: PendingIntent) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
            .build()

        // Runs after the billing setup callback has returned. Title, message and intent come from
        // the parameters, so later messages cannot change what this purchase shows.
        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            val billingResponseCode = billingResult.responseCode
            if (billingResponseCode == BillingClient.BillingResponseCode.OK) {

                CommonUtilities.putBoolean(
                    this@FirebaseIDService, Constants.IS_BILLING_ACTIVE, true
                )

                showNotification(title, message, pendingIntent)
            } else {
                CommonUtilities.putBoolean(
                    this@FirebaseIDService, Constants.IS_BILLING_ACTIVE, false
                )
            }
            Log.d(TAG, "Purchase Token: ${purchases.purchaseToken}")
            Log.d(TAG, "Purchase Time: ${purchases.purchaseTime}")
            Log.d(TAG, "Purchase OrderID: ${purchases.orderId}")
        }

    }




    private fun showNotification(title: String, message: String, pendingIntent: PendingIntent) {

        var htmlTitle: Spanned
        var htmlMessage: Spanned
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlTitle = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
            htmlMessage = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            htmlTitle = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
            htmlMessage = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        val alarmSound =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val NOTIFICATION_CHANNEL_ID = "notification_channel"

        // The collapsed view gets the raw title and message strings. Only the expanded
        // BigTextStyle below gets the HTML-rendered text.
        var bulder = NotificationCompat.Builder(
                applicationContext,
                NOTIFICATION_CHANNEL_ID
            ).setAutoCancel(true)
            .setVibrate(longArrayOf(500,500,500,500,500))
            .setLights(Color.BLUE, 1, 1)
            .setOnlyAlertOnce(true)
            .setContentTitle(title)
            .setContentText(message)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.app_logo_two
                )
            )

        bulder = bulder.setSmallIcon(R.mipmap.app_logo_two)
            .setStyle(NotificationCompat.BigTextStyle().bigText(htmlMessage).setBigContentTitle(htmlTitle))

        bulder.setContentIntent(pendingIntent)
        // nextInt(8999) gives 0 to 8998, so ids range from 1000 to 9998. Notifications usually
        // stack, and two that draw the same id replace each other.
        val notificationId = 1000 + Random.nextInt(8999)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists leaves it as it is, so doing this on every
        // notification is allowed. The name and IMPORTANCE_HIGH take effect only on first
        // creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "web_app",
                    NotificationManager.IMPORTANCE_HIGH
                )
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notification = bulder.build()
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Parses the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' pattern and formats it as dd/MM/yyyy. The Z is
     * matched as a literal, so the time is read in the device's default time zone. Any parse
     * failure is logged and returns null.
     */
    fun DateFormatNew(date: String): String? {

        var formattedDate: String? = null

        try {
            var spf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val newDate = spf.parse(date)
            spf = SimpleDateFormat("dd/MM/yyyy")
            formattedDate = spf.format(newDate)

            Log.e("tag", " startDate 12--- : $formattedDate")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("tag", " startTime 12--- : ${e.message}")
        }


        return formattedDate
    }

}
