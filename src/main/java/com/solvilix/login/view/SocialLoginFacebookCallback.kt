/*
 * Handles the backend's reply to the Facebook login started by
 * LoginActivity.socialLoginFacebookApi. Both outcomes first dismiss the loading dialog. A
 * successful reply with a body has its token, theme and push-notification flag passed to
 * CommonUtilities under Constants keys, sets the social-login flag, and records whether the
 * account has categories; categories are appended to the activity's categoryList, which
 * goToNextScreen reads later. checkSubscription then starts the billing check that picks the next
 * screen, while other replies and network failures show an alert instead.
 */
package com.solvilix.login.view

import android.app.Dialog
import android.content.Context
import android.util.Log
import com.deliveryboy.uTilities.CommonUtilities
import com.google.gson.Gson
import com.solvilix.login.model.ResponseFacebook
import com.solvilix.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context passed in is the one socialLoginFacebookApi received, and every stored value and
 * alert uses it.
 */
class SocialLoginFacebookCallback(
    private val dialog: Dialog,
    private val loginActivity: LoginActivity,
    private val context: Context
) : Callback<ResponseFacebook> {

    override fun onResponse(
        call: Call<ResponseFacebook>,
        response: Response<ResponseFacebook>
    ) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }

        Log.e("tag", "gson facebookLogin" + response.code())

        // a reply without a body holds no session, so it counts as a failure
        if (response.isSuccessful && response.body() != null) {
            val category = response.body()?.category
            Log.d(loginActivity.TAG, "onResponse: $category")

            // a reply without the category field is an account with none
            if (category.isNullOrEmpty()) {
                CommonUtilities.putBoolean(
                    context,
                    Constants.CategoriesStatus,
                    false
                )

                CommonUtilities.putString(
                    context,
                    Constants.Token,
                    response.body()?.token
                )
                CommonUtilities.putBoolean(
                    context,
                    Constants.SocialLoginStatus,
                    true
                )

                CommonUtilities.putString(context,
                    Constants.Theme,
                    response.body()!!.theme
                )
                CommonUtilities.putBoolean(
                    context,
                    Constants.PushNotificationStatus,
                    response.body()!!.pushNotification
                )

                loginActivity.checkSubscription()

            } else {
                if (category.isNotEmpty()) {
                    val gson = Gson()
                    // addAll appends to whatever categoryList already holds and the whole list is
                    // serialized, so adding "a" and "b" to an empty list stores ["a","b"] under
                    // SELECTCATEGORY.
                    loginActivity.categoryList.addAll(response.body()!!.category)
                    val s = gson.toJson(loginActivity.categoryList)

                    CommonUtilities.putBoolean(
                        context,
                        Constants.CategoriesStatus,
                        true
                    )
                    CommonUtilities.putString(
                        context,
                        Constants.SELECTCATEGORY,
                        s
                    )
                    CommonUtilities.putString(
                        context,
                        Constants.Token,
                        response.body()?.token
                    )
                    CommonUtilities.putBoolean(
                        context,
                        Constants.SocialLoginStatus,
                        true
                    )

                    CommonUtilities.putString(context,
                        Constants.Theme,
                        response.body()!!.theme
                    )
                    CommonUtilities.putBoolean(
                        context,
                        Constants.PushNotificationStatus,
                        response.body()!!.pushNotification
                    )
                }

                // checkSubscription only starts an asynchronous billing query, so finish() below
                // is requested right away, before goToNextScreen runs and calls finish again.
                loginActivity.checkSubscription()

                loginActivity.finish()
            }
        } else {
            // Covers a non-2xx status or a reply with no body.
            CommonUtilities.showAlerterError(context, "Something went wrong")
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

    }

    /**
     * Reached on network errors or a reply that could not be read, where there is no response to
     * inspect.
     */
    override fun onFailure(call: Call<ResponseFacebook>, t: Throwable) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        CommonUtilities.showAlerterError(context, "Something went wrong")
        t.printStackTrace()
    }
}
