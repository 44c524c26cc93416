/*
 * Runs a two-step password reset inside a bottom sheet. buildBottomUpSheet inflates the layout and
 * checks each step's fields before any network call. The send button goes to
 * callingForgotPasswordApi, whose success swaps the email panel for the reset panel; the reset
 * button goes to callingResetPasswordApi, whose success dismisses the sheet. show must follow
 * buildBottomUpSheet, because it does nothing while sheet is null. Both API helpers check
 * connectivity, show a loading dialog, enqueue a Retrofit call and report the server's message as
 * a toast.
 */
package com.solvilix.bottomsheet

import android.app.Activity
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.deliveryboy.uTilities.CommonUtilities
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.solvilix.R
import com.solvilix.bottomsheet.model.ResponseForgotPassword
import com.solvilix.bottomsheet.model.ResponseResetPassword
import com.solvilix.remote.RetroClass
import com.solvilix.utils.Dialogs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Forgot-password sheet: step 1 mails an OTP to the entered address, step 2 sets a new password
 * with that OTP. buildBottomUpSheet makes a fresh sheet each time, starting at step 1.
 */
class BottomSheetForgotPass {

    /**
     * Null until buildBottomUpSheet runs; each build replaces it with a new dialog.
     */
    private var sheet: BottomSheetDialog? = null

    companion object {
        /**
         * Returns a new instance on every call, so no sheet is shared between callers.
         */
        fun getSheet(): BottomSheetForgotPass {
            return BottomSheetForgotPass()
        }
    }

    fun buildBottomUpSheet(context: Activity) {
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(R.layout.bottom_sheet_forgot_pass)
        // Keeps the buttons above the keyboard
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The !! makes a layout missing any of these ids fail at build time rather than on a later
        // click.
        val lyEmail = dialog.findViewById<LinearLayout>(R.id.ly_email)!!
        val lyReset = dialog.findViewById<LinearLayout>(R.id.ly_reset)!!
        val etEmail = dialog.findViewById<EditText>(R.id.et_forgot_email)!!
        val etOtp = dialog.findViewById<EditText>(R.id.et_otp)!!
        val etNewPassword = dialog.findViewById<EditText>(R.id.et_reset_new_password)!!
        val etConfirmPassword = dialog.findViewById<EditText>(R.id.et_reset_confirm_password)!!

        dialog.findViewById<Button>(R.id.btn_send)!!.setOnClickListener {
            // Trimming keeps stray spaces from failing the pattern or reaching the server.
            val email = etEmail.text.toString().trim()
            if (email.isEmpty()) {
                CommonUtilities.showAlerterError(context, "Please Enter Email")
                etEmail.startAnimation(CommonUtilities.animShake(context))
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                CommonUtilities.showAlerterError(context, "Invalid Email Address")
                etEmail.startAnimation(CommonUtilities.animShake(context))
            } else {
                // The panels swap only after a server success, so a failed send leaves the user on
                // the email step.
                callingForgotPasswordApi(context, email) {
                    lyEmail.visibility = View.GONE
                    lyReset.visibility = View.VISIBLE
                }
            }
        }

        dialog.findViewById<Button>(R.id.btn_reset)!!.setOnClickListener {
            val otp = etOtp.text.toString().trim()
            // The OTP is trimmed but the passwords are not, so spaces in a password are kept as
            // typed.
            val newPassword = etNewPassword.text.toString()
            val confirmPassword = etConfirmPassword.text.toString()
            if (otp.isEmpty()) {
                CommonUtilities.showAlerterError(context, "Please Enter OTP")
                etOtp.startAnimation(CommonUtilities.animShake(context))
            } else if (otp.toIntOrNull() == null) {
                CommonUtilities.showAlerterError(context, "Invalid OTP")
                etOtp.startAnimation(CommonUtilities.animShake(context))
            } else if (newPassword.isEmpty()) {
                CommonUtilities.showAlerterError(context, "Enter New Password")
                etNewPassword.startAnimation(CommonUtilities.animShake(context))
            } else if (newPassword != confirmPassword) {
                CommonUtilities.showAlerterError(context, "Password Mismatch")
                etConfirmPassword.startAnimation(CommonUtilities.animShake(context))
            } else {
                // otp.toInt() cannot throw here because toIntOrNull already succeeded on the same
                // string.
                callingResetPasswordApi(context, otp.toInt(), newPassword, confirmPassword) {
                    dialog.dismiss()
                }
            }
        }

        // Assigned last, so a show call made before this point finds null and does nothing.
        sheet = dialog
    }

    fun show() {
        sheet?.show()
    }

    // Sends {"email": ...}; onSent runs only when the server reports success.
    private fun callingForgotPasswordApi(context: Activity, email: String, onSent: () -> Unit) {
        if (CommonUtilities.isConnectingToInternet(context)) {
            val loadingDialog = Dialogs.getLoadingDialog(context)
            // Each request gets its own loading dialog; the isShowing checks in the callbacks
            // avoid dismissing one that is already gone.
            loadingDialog.show()
            val json = JsonObject()
            json.addProperty("email", email)
            RetroClass().getAPIService().forgot_password(json)
                .enqueue(object : Callback<ResponseForgotPassword> {
                    override fun onResponse(
                        call: Call<ResponseForgotPassword>,
                        response: Response<ResponseForgotPassword>
                    ) {
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                        val body = response.body()
                        // Success needs an HTTP 2xx, a parsed body and body.success true; a 2xx
                        // with success false shows the server's message as an error.
                        if (response.isSuccessful && body != null && body.success) {
                            CommonUtilities.showAlerterSuccess(context, body.message)
                            onSent()
                        } else if (body != null) {
                            CommonUtilities.showAlerterError(context, body.message)
                        } else {
                            // Retrofit leaves body() null for non-2xx responses, so HTTP errors
                            // land here with a generic message.
                            CommonUtilities.showAlerterError(context, "Something went wrong")
                        }
                    }

                    override fun onFailure(call: Call<ResponseForgotPassword>, t: Throwable) {
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                        // A network failure shows the user nothing; only the stack trace is
                        // printed.
                        t.printStackTrace()
                    }
                })
        } else {
            // The offline check runs before the loading dialog, so there is nothing to dismiss on
            // this path.
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }

    // onReset (closing the sheet) runs only when the server accepts the new password.
    private fun callingResetPasswordApi(
        context: Activity,
        otp: Int,
        newPassword: String,
        verifyPassword: String,
        onReset: () -> Unit
    ) {
        if (CommonUtilities.isConnectingToInternet(context)) {
            val loadingDialog = Dialogs.getLoadingDialog(context)
            loadingDialog.show()
            // The OTP goes as an Int and both passwords as separate arguments, unlike the JSON
            // body of the email step.
            RetroClass().getAPIService().resetPassword(otp, newPassword, verifyPassword)
                .enqueue(object : Callback<ResponseResetPassword> {
                    override fun onResponse(
                        call: Call<ResponseResetPassword>,
                        response: Response<ResponseResetPassword>
                    ) {
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                        val body = response.body()
                        if (response.isSuccessful && body != null && body.success) {
                            CommonUtilities.showAlerterSuccess(context, body.message)
                            // The sheet stays open on any failure, so the user can correct the OTP
                            // or passwords and try again.
                            onReset()
                        } else if (body != null) {
                            CommonUtilities.showAlerterError(context, body.message)
                        } else {
                            CommonUtilities.showAlerterError(context, "Something went wrong")
                        }
                    }

                    override fun onFailure(call: Call<ResponseResetPassword>, t: Throwable) {
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                        // As with the email step, a network failure only prints the stack trace
                        // and leaves the sheet open.
                        t.printStackTrace()
                    }
                })
        } else {
            // No loading dialog was shown, so this path only reports the missing connection.
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }
}
