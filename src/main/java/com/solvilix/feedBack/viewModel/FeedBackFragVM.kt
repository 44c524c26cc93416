/*
 * Backs the feedback screen. onClick maps button codes from the bound layout to three actions:
 * sending the typed feedback, opening the navigation drawer, or focusing the field with the
 * keyboard. Sending checks connectivity, shows a loading dialog and posts through the Retrofit
 * service. Its callbacks close the dialog and report the result with an alert or a toast.
 */
package com.solvilix.feedBack.viewModel

import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.databinding.BaseObservable
import androidx.fragment.app.FragmentActivity
import com.deliveryboy.uTilities.CommonUtilities
import com.google.gson.GsonBuilder
import com.solvilix.databinding.FragmentFeedBackBinding
import com.solvilix.feedBack.model.ResponseFeedback
import com.solvilix.main.view.MainActivity
import com.solvilix.remote.RetroClass
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedBackFragVM(
    var context: FragmentActivity,
    var binding: FragmentFeedBackBinding
) : BaseObservable() {


    /**
     * Codes 1, 2 and 3 send, open the drawer and show the keyboard; any other number does nothing.
     */
    fun onClick(num: Int){
        when (num) {

            1 -> {
                // Only an empty field is rejected, so text made only of spaces still counts as not
                // empty and is sent.
                if (binding.etFeedback.text.toString().isNotEmpty()) {
                    callingFeedbackApi(binding.etFeedback.text.toString())
                } else {
                    Toast.makeText(context, "Please Write Something", Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                // The cast needs the hosting activity to be MainActivity with drawerLayout set;
                // otherwise this throws.
                val drawerLayout = (context as MainActivity).drawerLayout
                drawerLayout!!.openDrawer(GravityCompat.START)
            }

            3 -> {
                showKeyboard()
            }
        }
    }



    private fun callingFeedbackApi(feedBack: String) {
        if (CommonUtilities.isConnectingToInternet(context)!!) {
            val customDialog = Dialogs.getLoadingDialog(context)
            customDialog.show()
            // Each send builds a new RetroClass, and the request carries the token saved under
            // Constants.Token along with the raw text.
            val apiService = RetroClass().apiService
            apiService?.feedback(
                CommonUtilities.getString(
                    context,
                    Constants.Token
                ),
                feedBack
            )
                ?.enqueue(object : Callback<ResponseFeedback> {
                    override fun onResponse(
                        call: Call<ResponseFeedback>,
                        response: Response<ResponseFeedback>
                    ) {
                        // Closed first so the dialog goes away whatever status or body follows;
                        // the later isShowing checks then find it already closed.
                        if (customDialog.isShowing) {
                            customDialog.dismiss()
                        }
                        Log.e(
                            "tag",
                            "gson AddFeedback" + GsonBuilder().setPrettyPrinting().create()
                                .toJson(response.body())
                        )
                        if (response.isSuccessful) {
                            // If the server replies with success false or no body, the dialog just
                            // closes and no message is shown.
                            if (response.body()?.success == true) {
                                if (customDialog.isShowing) {
                                    customDialog.dismiss()
                                }
                                CommonUtilities.showAlerterSuccess(
                                    context,
                                    response.body()!!.message
                                )
                                // The text is cleared only after a confirmed success, so after any
                                // error it stays in the field for another try.
                                binding.etFeedback.text.clear()
                            }
                        } else {
                            // Covers replies with a non-2xx status; connection errors and bodies
                            // Gson cannot convert go to onFailure instead.
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG)
                                .show()
                            if (customDialog.isShowing) {
                                customDialog.dismiss()
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseFeedback>, t: Throwable) {
                        if (customDialog.isShowing) {
                            customDialog.dismiss()
                        }
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG)
                            .show()
                        t.printStackTrace()
                    }
                })
        } else {
            // No dialog is shown and no request is made when there is no connection.
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }


    private fun showKeyboard() {
        binding.etFeedback.requestFocus()
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With SHOW_FORCED the keyboard stays up until it is hidden explicitly; because this
        // toggles, a tap while the keyboard is showing hides it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }



}
