/*
 * Handles the backend's reply to the Google login started by LoginActivity.socialLoginGoogleApi,
 * in the same way as the Facebook callback, except that it writes through loginActivity.context
 * and reads the categories field. The loading dialog is dismissed first. A successful reply with a
 * body has its token, theme and push flag stored under Constants keys and sets the social-login
 * flag, and a non-empty categories list is appended to categoryList and saved as JSON. Both
 * success branches end in checkSubscription, while errors show an alert.
 */
package com.solvilix.login.view

import android.app.Dialog
import android.util.Log
import com.deliveryboy.uTilities.CommonUtilities
import com.google.gson.Gson
import com.solvilix.login.model.ResponseGoogle
import com.solvilix.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes no separate context; every write goes through loginActivity.context!!, so the activity's
 * onCreate must have run.
 */
class SocialLoginGoogleCallback(
    private val dialog: Dialog,
    private val loginActivity: LoginActivity
) : Callback<ResponseGoogle> {

    override fun onResponse(call: Call<ResponseGoogle>, response: Response<ResponseGoogle>) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }

        Log.e("tag", "gson googleLogin" + response.code())
        // a reply without a body holds no session, so it counts as a failure
        if (response.isSuccessful && response.body() != null) {
            // Null and empty lists both count as no categories, so CategoriesStatus is false and
            // categoryList is left unchanged.
            if (response.body()?.categories.isNullOrEmpty()) {
                CommonUtilities.putBoolean(
                    loginActivity.context!!,
                    Constants.CategoriesStatus,
                    false
                )

                CommonUtilities.putString(
                    loginActivity.context!!,
                    Constants.Token,
                    response.body()?.token
                )
                CommonUtilities.putBoolean(
                    loginActivity.context!!,
                    Constants.SocialLoginStatus,
                    true
                )

                CommonUtilities.putString(loginActivity.context!!,
                    Constants.Theme,
                    response.body()!!.theme
                )
                CommonUtilities.putBoolean(
                    loginActivity.context!!,
                    Constants.PushNotificationStatus,
                    response.body()!!.pushNotification
                )

                loginActivity.checkSubscription()

            } else {
                val gson = Gson()

                // Appends to the existing list, and the JSON stored under SELECTCATEGORY is the
                // full list, for example ["a","b"] after adding "a" and "b" to an empty one.
                loginActivity.categoryList.addAll(response.body()!!.categories)
                val s = gson.toJson(loginActivity.categoryList)

                CommonUtilities.putString(
                    loginActivity.context!!,
                    Constants.SELECTCATEGORY,
                    s
                )
                CommonUtilities.putBoolean(
                    loginActivity.context!!,
                    Constants.CategoriesStatus,
                    true
                )
                CommonUtilities.putString(
                    loginActivity.context!!,
                    Constants.Token,
                    response.body()?.token
                )
                CommonUtilities.putBoolean(
                    loginActivity.context!!,
                    Constants.SocialLoginStatus,
                    true
                )

                CommonUtilities.putString(loginActivity.context!!,
                    Constants.Theme,
                    response.body()!!.theme
                )
                CommonUtilities.putBoolean(
                    loginActivity.context!!,
                    Constants.PushNotificationStatus,
                    response.body()!!.pushNotification
                )

                // Unlike the Facebook callback there is no finish() here; the activity closes when
                // goToNextScreen runs after the billing query.
                loginActivity.checkSubscription()

            }

        } else {
            // Covers a non-2xx status or a reply with no body.
            CommonUtilities.showAlerterError(loginActivity.context, "Something went wrong")

            if (dialog.isShowing) {
                dialog.dismiss()
            }
            Log.e("deviceToken", CommonUtilities.getString(loginActivity.context!!, Constants.DeviceToken) + "")
        }
    }

    /**
     * Reached on network errors or a reply that could not be read, where there is no response to
     * inspect.
     */
    override fun onFailure(call: Call<ResponseGoogle>, t: Throwable) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        CommonUtilities.showAlerterError(loginActivity.context, "Something went wrong")
        t.printStackTrace()
    }
}
