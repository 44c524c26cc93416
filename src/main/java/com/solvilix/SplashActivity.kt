package com.solvilix

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import com.cannontruckline.utils.BaseActivity
import com.deliveryboy.uTilities.CommonUtilities
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.solvilix.categories.view.CategoriesActivity
import com.solvilix.home.view.SubscriptionActivity
import com.solvilix.login.view.LoginActivity
import com.solvilix.main.view.MainActivity
import com.solvilix.utils.Constants

/**
 * Launcher. Stores the device id and FCM token (both are wiped at logout), then opens the first
 * screen: Login without a session, Subscription unless a purchase was verified, then Main or
 * Categories depending on whether categories were chosen.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtilities.putString(
            this, Constants.DeviceId,
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        )
        getFbToken()
        goToNextScreen()
    }

    private fun getFbToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e("TAG", "getInstanceId failed", task.exception)
                return@OnCompleteListener
            }
            val deviceToken: String = task.result!!
            if (deviceToken.isNotEmpty()) {
                CommonUtilities.putString(this@SplashActivity, Constants.DeviceToken, deviceToken)
            }
        })
    }

    private fun goToNextScreen() {
        val intent = when {
            CommonUtilities.getString(this, Constants.Token).isEmpty() ->
                Intent(this, LoginActivity::class.java)
            // Set true only after Play Billing verified the subscription (LoginVM.checkSubscription).
            !CommonUtilities.getBoolean(this, Constants.IS_BILLING_ACTIVE) ->
                Intent(this, SubscriptionActivity::class.java)
            CommonUtilities.getBoolean(this, Constants.CategoriesStatus) ->
                Intent(this, MainActivity::class.java).apply {
                    putExtra("type", -1)
                    putExtra("goalId", "")
                    putExtra("goalName", "")
                    putExtra("goalDeadLine", "")
                }
            else -> Intent(this, CategoriesActivity::class.java)
        }
        startActivity(intent)
        finish()
    }
}
