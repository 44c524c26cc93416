/*
 * Builds the theme grid and its touch listener during construction, and keeps the last tapped
 * index in mPosition, which is the only selection state onClick reads. On confirm, the index is
 * persisted and the stored billing flag picks the next screen. callingSelectThemeApi is a separate
 * path: it posts categories and a theme string with the saved token and opens MainActivity when
 * the reply reports success.
 */
package com.solvilix.theme.viewmodel

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.changeCategory.model.ResponseSelectCategories
import com.solvilix.changeTheme.Adapter.ChangeThemeAdapter
import com.solvilix.databinding.ActivityThemeBinding
import com.solvilix.home.view.SubscriptionActivity
import com.solvilix.main.view.MainActivity
import com.solvilix.remote.APIService
import com.solvilix.remote.RetroClass
import com.solvilix.theme.model.ImageModel
import com.solvilix.theme.view.ThemeActivity
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import com.solvilix.utils.RecyclerItemClickListener
import android.widget.Toast
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Theme picker. Three images sit in a horizontal grid, and a tap records the position. onClick(2)
 * saves that position and leaves the screen.
 */
class ThemeVM(var context: ThemeActivity, var binding: ActivityThemeBinding) : BaseObservable() {
    var themeAdapter: ChangeThemeAdapter? = null
    /**
     * Filled once by setImages and handed to the adapter.
     */
    var imageList: ArrayList<ImageModel> = ArrayList()
    var dummyList: ArrayList<String> = ArrayList()
    /**
     * -1 marks that no tap has happened since this view model was built; onClick(2) treats any
     * larger value as a choice.
     */
    var mPosition: Int = -1

    /**
     * Runs inside the activity's onCreate, so the binding must already be inflated; the grid and
     * listener are ready before the screen is first drawn.
     */
    init {
        setImages()
        setRecyclerPosition(context)
    }

    /**
     * Codes come from the layout: 1 goes back, 2 confirms the tapped theme, and other values do
     * nothing.
     */
    fun onClick(num: Int) {
        when (num) {
            1 -> context.onBackPressed()

            2 -> {

                Log.e("newPosition", "" + mPosition)

                if(mPosition > -1){
                    // Stored only once a theme is tapped, so a saved position stays otherwise.
                    CommonUtilities.putInt(context, Constants.ItemPosition, mPosition)
                    Log.e("mPosition", "" + CommonUtilities.getInt(context, Constants.ItemPosition))
                    // True goes to MainActivity, otherwise to SubscriptionActivity; both paths
                    // finish this activity, so back does not return to the picker.
                    if(CommonUtilities.getBoolean(context, Constants.IS_BILLING_ACTIVE)){
                        val intent = Intent(context, MainActivity::class.java)
                        context.startActivity(intent)
                        context.finish()
                    }else{
                        val intent = Intent(context, SubscriptionActivity::class.java)
                        intent.putExtra("type", -1)
                        intent.putExtra("goalId", "")
                        intent.putExtra("goalName", "")
                        intent.putExtra("goalDeadLine", "")
                        context.startActivity(intent)
                        context.finish()
                    }
                }else{
                    // Reached while mPosition is still -1, meaning nothing in the grid was tapped.
                    CommonUtilities.showAlerterError(context,"Please select at least one Theme")
                }

            }

        }
    }

    private fun setImages() {
        imageList.add(ImageModel(R.drawable.theme_new_one))
        imageList.add(ImageModel(R.drawable.theme_new_two))
        imageList.add(ImageModel(R.drawable.theme_new_four))
        initThemeRecycler(imageList)
        // initThemeRecycler has just assigned themeAdapter, so it is non-null here.
        themeAdapter?.notifyDataSetChanged()
    }

    private fun initThemeRecycler(images: ArrayList<ImageModel>) {
        themeAdapter = ChangeThemeAdapter(context, images)
        // For a horizontal grid the span count is the number of rows, so the three images form two
        // rows, filled column by column.
        val gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        binding.rvTheme.layoutManager = gridLayoutManager
        binding.rvTheme.adapter = themeAdapter
    }

    /**
     * The parameter shadows the context property. Each tap overwrites mPosition, and nothing else
     * in the class changes it, so the latest tap wins.
     */
    private fun setRecyclerPosition(context: Context) {
        binding.rvTheme.addOnItemTouchListener(
            RecyclerItemClickListener(
                context,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        mPosition = position
                        Log.e("position", "" + mPosition)

                    }
                })
        )
    }

    private fun callingSelectThemeApi(categories: ArrayList<String>, theme:String) {
        // The !! requires the check to return a value; with no connection, only an alert is shown
        // and no request is made.
        val connectingToInternet: Boolean = CommonUtilities.isConnectingToInternet(context)!!
        if (connectingToInternet) {
            val loadingDialog = Dialogs.getLoadingDialog(context)
            loadingDialog.show()
            val apiService: APIService? = RetroClass().getAPIService()

            apiService?.selectCategories(CommonUtilities.getString(context, Constants.Token), categories, theme)
                ?.enqueue(object : Callback<ResponseSelectCategories> {
                    override fun onFailure(call: Call<ResponseSelectCategories>, t: Throwable) {
                        // Each callback dismisses the dialog only if it is still showing, so it is
                        // never dismissed twice.
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                        t.printStackTrace()
                    }

                    override fun onResponse(
                        call: Call<ResponseSelectCategories>,
                        response: Response<ResponseSelectCategories>
                    ) {
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                        // The body is serialised only for logging; a null body becomes the JSON
                        // text null.
                        val bodyJson =
                            GsonBuilder().setPrettyPrinting().create().toJson(response.body())
                        Log.e("tag", "gson selectedThemeList$bodyJson")
                        // isSuccessful covers HTTP 200–299 and other codes show a toast; a 2xx
                        // reply with success false does nothing further, leaving the user on this
                        // screen.
                        if (response.isSuccessful) {
                            val responseSelectCategories = response.body()
                            if (responseSelectCategories!!.success) {
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                                val intent = Intent(context, MainActivity::class.java)
                                intent.putExtra("type", -1)
                                intent.putExtra("goalId", "")
                                intent.putExtra("goalName", "")
                                intent.putExtra("goalDeadLine", "")
                                // Request code 0 is passed, but finish() follows at once, so this
                                // activity does not stay to receive a result.
                                context.startActivityForResult(intent, 0)
                                context.finish()
                            }
                        } else {
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                        }
                    }
                })
        } else {
            // Shown in place of any request when the connectivity check fails.
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }
}
