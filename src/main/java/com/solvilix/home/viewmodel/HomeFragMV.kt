/*
 * Drives the home screen. Building the view model starts the home request at once; a successful
 * reply that carries quote data writes the quote into tvQuote and fills quoteId and quoteFeedback.
 * onClick then reads that shared state to open AddFeedbackFragment, so the feedback click does
 * nothing until a reply has arrived. setTheme is separate from the request: it picks the root
 * background from stored preferences, and its callers decide when it runs.
 */
package com.solvilix.home.viewmodel

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity

import androidx.databinding.BaseObservable
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.addFeedback.view.AddFeedbackFragment
import com.solvilix.databinding.FragmentHomeBinding
import com.solvilix.home.model.ResponseHomeV1
import com.solvilix.home.view.HomeFrag
import com.solvilix.main.view.MainActivity
import com.solvilix.remote.RetroClass
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs

import android.os.Build
import android.text.Html
import android.widget.Toast

import com.google.gson.GsonBuilder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragMV(
    var context: FragmentActivity,
    var binding: FragmentHomeBinding,
    var fragment: HomeFrag
) : BaseObservable() {
    /**
     * Feedback the user already left on the current quote, taken from the same reply as quoteId;
     * null means the feedback screen opens in new-feedback mode.
     */
    var quoteFeedback: ResponseHomeV1.Data.FeedbackData? = null
    /**
     * Set only after a successful response that has quote data; until then click id 3 does
     * nothing, as there is no quote to write on.
     */
    lateinit var quoteId : String

    init {
        // The loading dialog appears as soon as the view model is constructed, because the request
        // starts here.
        callingGetHomeApi(context)
    }

    fun onClick(viewId: Int) {
        when (viewId) {
            1 -> {
                // The drawer is looked up in the host activity, not through binding, and is opened
                // from the start edge.
                context.findViewById<DrawerLayout>(R.id.drawerlayout).openDrawer(
                    Gravity.START
                )
            }
            3 -> {

                // If no MainActivity instance is held, or no quote has arrived, the click does nothing.
                val activity = MainActivity.mInstance
                if (activity != null && this::quoteId.isInitialized) {
                    val addFeedbackFragment: AddFeedbackFragment = AddFeedbackFragment()
                    var bundle = Bundle()
                    // For example, with no stored feedback, isNewFeedback is true and feedbackText
                    // and feedbackId are left out of the bundle.
                    bundle.putBoolean("isNewFeedback", quoteFeedback == null)
                    if (quoteFeedback != null) {
                        bundle.putString("feedbackText", quoteFeedback!!.feedbackText)
                        bundle.putString("feedbackId", quoteFeedback!!.id)
                    }
                    // The text comes from the view as shown, so any HTML markup from the API has
                    // already been turned into plain text.
                    bundle.putString("quote", binding.tvQuote.text.toString())
                    bundle.putString("id",quoteId)
                    addFeedbackFragment.arguments = bundle
                    activity.loadFragment(addFeedbackFragment)
                }
            }
            else -> {

            }
        }
    }

    //set Theme
    fun setTheme(){
        Log.e("jsonArray", ""+CommonUtilities.getString(context, Constants.CATEGORYDATA))
        val themeType = CommonUtilities.getString(context, Constants.Theme)
        Log.e("TAG", "setthemeType: $themeType")

        // An empty stored theme falls back to the saved item position: 0, 1 and 2 map to
        // theme_new_one, theme_new_two and theme_new_four, and any other position leaves the
        // background unchanged.
        if (themeType!!.isEmpty()){
            when (CommonUtilities.getInt(context, Constants.ItemPosition)) {
                0 -> {
                    binding.mainly.setBackgroundResource(R.drawable.theme_new_one)
                }
                1 -> {
                    binding.mainly.setBackgroundResource(R.drawable.theme_new_two)
                }
                2 -> {
                    binding.mainly.setBackgroundResource(R.drawable.theme_new_four)
                }
            }
        }
        else
        {
            // Otherwise the stored name is matched by substring in this order, so a value
            // containing several names takes the first match, and no match leaves the background
            // as it was.
            if (themeType.contains("theme_new_one")) {
                binding.mainly.setBackgroundResource(R.drawable.theme_new_one)
            } else
                if (themeType.contains("theme_new_two")) {
                    binding.mainly.setBackgroundResource(R.drawable.theme_new_two)
                } else
                   if (themeType.contains("theme_new_four")) {
                    binding.mainly.setBackgroundResource(R.drawable.theme_new_four)
                }
        }

    }
    //call home page api
    private fun callingGetHomeApi(context: Context) {
        // With no connection, no request is made and an alert is shown instead.
        if (CommonUtilities.isConnectingToInternet(context)!!) {
            val dialog = Dialogs.getLoadingDialog(context)
            dialog.show()

            val apiInterface = RetroClass().getAPIService()
            // The token saved in preferences is sent with the request, which is only enqueued when
            // a call object comes back.
            val call = apiInterface?.homePage(CommonUtilities.getString(context, Constants.Token))
            if (call != null) {
                call.enqueue(object : Callback<ResponseHomeV1?> {
                    override fun onResponse(call: Call<ResponseHomeV1?>, response: Response<ResponseHomeV1?>) {

                        // dismiss loading dialog
                        if (dialog.isShowing)
                            dialog.dismiss()

                        Log.e("tag", "gson homeData" + GsonBuilder().setPrettyPrinting().create().toJson(response.body()))
                        // Only a 2xx reply whose body has success set and carries quote data
                        // updates the screen; otherwise the quote text, quoteId and quoteFeedback
                        // keep their earlier values.
                        if (response.isSuccessful) {
                            if (response.body()!!.success) {
                                Log.d("abcd", "onResponse: ${response.body()?.data}")
                                if (response.body()?.data!!.quoteData != null) {
                                    val quotes = response.body()?.data!!.quoteData!!.quote
                                    // FROM_HTML_MODE_COMPACT needs API level N or higher; older
                                    // devices use the one-argument form.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        binding.tvQuote.text = Html.fromHtml(quotes, Html.FROM_HTML_MODE_COMPACT)
                                    } else {
                                        binding.tvQuote.text = Html.fromHtml(quotes)

                                    }
                                    // Setting quoteId here is what lets click id 3 open the
                                    // feedback screen.
                                    quoteId= response.body()!!.data.quoteData!!.id
                                    quoteFeedback = response.body()!!.data.feedbackData
                                }
                            }

                        } else
                        {
                            // A non-2xx reply shows a toast; the dialog was already closed above,
                            // so this check normally finds it shut.
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                            if (dialog.isShowing)
                                dialog.dismiss()
                        }
                    }

                    // Network or parsing failures only close the dialog and print the stack trace,
                    // and nothing is shown to the user.
                    override fun onFailure(call: Call<ResponseHomeV1?>, t: Throwable) {
                        // dismiss loading dialog
                        if (dialog.isShowing)
                            dialog.dismiss()
                        t.printStackTrace()
                    }
                })
            }

        } else {
            CommonUtilities.showAlerterError(context, "Internet error!!")

        }
    }
}
