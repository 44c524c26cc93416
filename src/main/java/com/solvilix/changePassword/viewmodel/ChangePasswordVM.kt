/*
 * Holds the change-password screen's state and logic. Three @Bindable password properties notify
 * data binding whenever they are set. onClick takes a code: 1 goes back, and 2 checks the fields
 * and, only if they pass, builds a JSON body with getJson and posts it through Retrofit along with
 * the stored token. A loading dialog is shown before the request and closed when the reply or a
 * failure arrives, and the result is reported as an alert or a toast. The activity and binding are
 * kept for alerts, shake animations and back navigation.
 */
package com.solvilix.changePassword.viewmodel

import android.util.Log
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.deliveryboy.uTilities.CommonUtilities
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.solvilix.BR
import com.solvilix.changePassword.view.ChangePasswordActivity
import com.solvilix.databinding.ActivityChangePasswordBinding
import com.solvilix.remote.RetroClass
import com.solvilix.signup.model.ResponseSignUp
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordVM(var context: ChangePasswordActivity, var binding: ActivityChangePasswordBinding): BaseObservable() {

    /**
     * Holds the body from the latest getJson call; each call replaces it with a new object.
     */
    var obj: JsonObject? = null

    /**
     * Every assignment fires notifyPropertyChanged, even if the value is unchanged, so bound views
     * refresh.
     */
    @Bindable
    var newPassword:String=""
        set(value) {
            field = value
            if(value.isEmpty()){
                field = ""
            }
            notifyPropertyChanged(BR.newPassword)
        }
    @Bindable
    var reEnterPassword = ""
        set(value) {
            field = value
            if (value.isEmpty()) {
                field = ""
            }
            notifyPropertyChanged(BR.reEnterPassword)
        }
    @Bindable
    var currentPassword:String=""
        set(value) {
            field = value
            if(value.isEmpty()){
                field = ""
            }
            notifyPropertyChanged(BR.currentPassword)
        }

    /**
     * Only codes 1 and 2 do anything; any other value is ignored.
     */
    fun onClick(i: Int) {
        when(i) {
            //BackIcon
            1 -> {
                context.onBackPressed()

            }
            // Validate the fields, then submit
            2 -> {
                // The checks run in order and only the first failure is reported. For example,
                // current "a", new "abc" and re-entered "abd" pass the empty checks, then hit the
                // mismatch branch, which shakes the re-enter field.
                if (currentPassword.isEmpty()){
                    CommonUtilities.showAlerterError(context, "Enter Current Password")
                    binding.etCurrentPassword.startAnimation(CommonUtilities.animShake(context));
                }else if (newPassword.isEmpty()){
                    CommonUtilities.showAlerterError(context, "Enter New Password")
                    binding.etNewPassword.startAnimation(CommonUtilities.animShake(context));
                }else if (reEnterPassword.isEmpty()){
                    CommonUtilities.showAlerterError(context, "Please Re Enter The Password")
                    binding.etReEnterPassword.startAnimation(CommonUtilities.animShake(context));
                }else if (newPassword!=reEnterPassword){
                    CommonUtilities.showAlerterError(context, "Password Mismatch")
                    binding.etReEnterPassword.startAnimation(CommonUtilities.animShake(context));
                }else{
                    callingChangePasswordApi( getJson())
                }

            }
        }
    }
    /**
     * The re-entered password is sent under the key confirmPassword, next to newPassword and
     * currentPassword.
     */
    fun getJson(): JsonObject {
        obj = JsonObject()
        obj!!.addProperty("newPassword", newPassword)
        obj!!.addProperty("confirmPassword", reEnterPassword)
        obj!!.addProperty("currentPassword", currentPassword)
        return obj!!
    }

    private fun callingChangePasswordApi(jsonData: JsonObject) {
        // With no connection, only an alert is shown: no dialog opens and no request is made.
        if (CommonUtilities.isConnectingToInternet(context)!!) {
            val dialog = Dialogs.getLoadingDialog(context)
            dialog.show()
            // The token is the value saved under Constants.Token; the !! throws if it is null.
            val call =RetroClass().getAPIService()?.changePassword("application/json",CommonUtilities.getString(context,Constants.Token)!!, jsonData)
            if (call!=null){
                // The reply is parsed as ResponseSignUp, so only its success and message fields
                // are read here.
                call.enqueue(object : Callback<ResponseSignUp> {
                    override fun onResponse(
                        call: Call<ResponseSignUp>,
                        response: Response<ResponseSignUp>
                    ) {
                        // The dialog closes first here, so the later isShowing checks in this
                        // method find it already closed.
                        if (dialog.isShowing) dialog.dismiss()
                        Log.e("tag", "gson changePassword" + GsonBuilder().setPrettyPrinting().create().toJson(response.body()))
                        // isSuccessful means an HTTP 2xx status. After that, the body's success
                        // flag picks between a success alert and an error alert, both showing the
                        // server's message.
                        if (response.isSuccessful) {
                            if (response.body()!!.success) {
                                if (dialog.isShowing) dialog.dismiss()
                                CommonUtilities.showAlerterSuccess(context,response.body()!!.message)
                            } else {
                                if (dialog.isShowing) dialog.dismiss()
                                CommonUtilities.showAlerterError(context,response.body()!!.message)
                            }
                        } else{
                            // A non-2xx status gets a generic toast instead of the server's
                            // message.
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                            if (dialog.isShowing) dialog.dismiss()

                        }
                    }
                    // Network or parsing failures close the dialog, tell the user and log the
                    // trace.
                    override fun onFailure(call: Call<ResponseSignUp>, t: Throwable) {
                        if (dialog.isShowing) dialog.dismiss()
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                        t.printStackTrace() }
                })
            }
        }else{
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }


}
