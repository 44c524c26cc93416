/*
 * Drives the theme picker. It builds a fixed list of three theme drawables, restores the saved
 * selection from stored preferences and attaches the list to the RecyclerView. A touch listener
 * records the tapped index in mPosition. onClick(2) saves that index, stores the matching theme
 * name and sends it to the server together with dummyList, which is left empty here. The init
 * order matters, because setImages creates and attaches the adapter before setRecyclerPosition
 * adds the touch listener.
 */
package com.solvilix.changeTheme.viewmodel

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.GridLayoutManager
import com.deliveryboy.uTilities.CommonUtilities
import com.google.gson.GsonBuilder
import com.solvilix.R
import com.solvilix.changeCategory.model.ResponseSelectCategories
import com.solvilix.changeTheme.Adapter.ChangeThemeAdapter
import com.solvilix.changeTheme.view.ChangeThemeActivity
import com.solvilix.databinding.ActivityChangeThemeBinding
import com.solvilix.remote.RetroClass
import com.solvilix.theme.model.ImageModel
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import com.solvilix.utils.RecyclerItemClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeThemeVM(var context: ChangeThemeActivity, var binding: ActivityChangeThemeBinding) :
    BaseObservable() {
    /**
     * Stays null until initThemeRecycler runs during setImages.
     */
    var themeAdapter: ChangeThemeAdapter? = null
    /**
     * The same list object is handed to the adapter, so selection flags set by either side are
     * seen by both.
     */
    var imageList: ArrayList<ImageModel> = ArrayList()
    var dummyList: ArrayList<String> = ArrayList()
    /**
     * A value of -1 means no item has been tapped since the screen opened; only the touch listener
     * changes it.
     */
    var mPosition: Int = -1


    init {
        setImages()
        setRecyclerPosition(context)
    }

    /**
     * The id comes from the layout's bindings: 1 goes back and 2 saves, while any other value does
     * nothing.
     */
    fun onClick(id: Int) {
        when (id) {
            1 -> {
                context.onBackPressed()
            }
            2 -> {
                Log.e("newPosition", "" + mPosition)
                if (mPosition > -1) {
                    // Written only after a tap, so saving without one keeps the stored position.
                    CommonUtilities.putInt(context, Constants.ItemPosition, mPosition)
                    Log.e(
                        "mPosition",
                        "" + CommonUtilities.getInt(context, Constants.ItemPosition)
                    )
                    // These indexes must follow the order of the drawables in setImages: 0 is
                    // theme_new_one, 1 is theme_new_two and 2 is theme_new_four.
                    when (mPosition) {
                        0 -> {
                            callingSelectThemeApi(dummyList, "theme_new_one")
                            // The theme name is stored locally as soon as the request is queued,
                            // without waiting for the server's reply.
                            CommonUtilities.putString(context, Constants.Theme, "theme_new_one")
                        }
                        1 -> {
                            callingSelectThemeApi(dummyList, "theme_new_two")
                            CommonUtilities.putString(context, Constants.Theme, "theme_new_two")
                        }
                        2 -> {
                            callingSelectThemeApi(dummyList, "theme_new_four")
                            CommonUtilities.putString(context, Constants.Theme, "theme_new_four")

                        }
                    }
                } else {
                    // This is reached whenever there was no tap in this session, even if a
                    // position was saved earlier.
                    CommonUtilities.showAlerterError(context, "Please select the Theme")

                }

            }
        }
    }

    private fun setImages() {
        imageList.add(ImageModel(R.drawable.theme_new_one))
        imageList.add(ImageModel(R.drawable.theme_new_two))
        imageList.add(ImageModel(R.drawable.theme_new_four))
        initThemeRecycler(imageList)
        // The saved index picks the checked item; for example, a stored value of 2 checks only
        // theme_new_four.
        val newPosition = CommonUtilities.getInt(context, Constants.ItemPosition)
        for (i in imageList.indices) {
            if (i == newPosition) {
                imageList.get(i).isSelected = true
            } else {
                imageList.get(i).isSelected = false
            }
        }
        // This is needed because the flags were changed after the adapter had already been
        // attached.
        themeAdapter?.notifyDataSetChanged()
    }

    private fun initThemeRecycler(images: ArrayList<ImageModel>) {
        themeAdapter = ChangeThemeAdapter(context, images)
        val gridLayoutManager =
            GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        binding.rvTheme.layoutManager = gridLayoutManager
        binding.rvTheme.adapter = themeAdapter
    }

    private fun setRecyclerPosition(context: Context) {
        binding.rvTheme.addOnItemTouchListener(
            RecyclerItemClickListener(context, object :
                RecyclerItemClickListener.OnItemClickListener {
                // Only the index is recorded here; the check mark itself is drawn by the adapter's
                // own click handler.
                override fun onItemClick(view: View, position: Int) {
                    mPosition = position
                    Log.e("position", "" + mPosition)

                    Log.e("TAG", "ThemeRecycler: " + binding.rvTheme.measuredHeight)

                }
            })
        )

    }

    private fun callingSelectThemeApi(
        categories: ArrayList<String>,
        themeName: String
    ) {
        // When offline, an error is shown and no request is sent.
        if (CommonUtilities.isConnectingToInternet(context)!!) {
            val loadingDialog = Dialogs.getLoadingDialog(context)
            loadingDialog.show()
            val Api = RetroClass().getAPIService()
            val call: Call<ResponseSelectCategories>? =
                Api?.selectCategories(
                    CommonUtilities.getString(
                        context,
                        Constants.Token
                    ),
                    categories,
                    themeName
                )
            call?.enqueue(object : Callback<ResponseSelectCategories?> {
                override fun onResponse(
                    call: Call<ResponseSelectCategories?>,
                    response: Response<ResponseSelectCategories?>
                ) {
                    // The dialog is closed before the body is checked, so every response closes
                    // it.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss()
                    }
                    Log.e(
                        "tag",
                        "gson selectedThemeList" + GsonBuilder().setPrettyPrinting().create()
                            .toJson(response.body())
                    )
                    if (response.isSuccessful()) {
                        // A successful HTTP reply whose success flag is false shows no message at
                        // all.
                        val selectCategoryResponse = response.body()!!
                        if (selectCategoryResponse.success) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss()
                            }
                            CommonUtilities.showAlerterSuccess(context, "Saved Successfully")

                        }
                    } else {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss()
                        }
                    }
                }

                // A network failure only closes the dialog and prints the stack trace; the user
                // sees no message.
                override fun onFailure(call: Call<ResponseSelectCategories?>, t: Throwable) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss()
                    }
                    t.printStackTrace()
                }
            })
        } else {
            CommonUtilities.showAlerterError(context, "Internet error!!")

        }
    }
}
