/*
 * Backs the change-category screen: it shows categories in a row-wrapping Flexbox grid, preselects
 * the ones saved after the last accepted selection, and sends the current selection to the server
 * on Save. On construction it reuses CategoriesVM.categoryList when that shared list is non-empty;
 * otherwise it fetches page 1 into its own categoryList and refreshes the adapter when the reply
 * arrives. Selection state lives in the shared CategoriesAdapter.selectedList. The fetch rebuilds
 * that list from the ids stored under Constants.SELECTCATEGORY, and the save call writes it back
 * there as a JSON array once the server reports success. Both network calls show a loading dialog
 * and dismiss it in each callback.
 */
package com.solvilix.changeCategory.viewmodel

import android.util.Log
import android.widget.Toast
import androidx.databinding.BaseObservable
import com.deliveryboy.uTilities.CommonUtilities
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solvilix.categories.adapter.CategoriesAdapter
import com.solvilix.categories.viewmodel.CategoriesVM
import com.solvilix.changeCategory.Adapter.ChangeCategoryAdapter
import com.solvilix.changeCategory.model.DataItem
import com.solvilix.changeCategory.model.ResponseCategoriesList
import com.solvilix.changeCategory.model.ResponseSelectCategories
import com.solvilix.changeCategory.view.ChangeCategoryActivity
import com.solvilix.databinding.ActivityChangeCategoryBinding
import com.solvilix.remote.RetroClass
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity passed as context is used for going back, dialogs, toasts, alerts and the stored
 * token and selection.
 */
class ChangeCategoryVM(
    var context: ChangeCategoryActivity,
    var binding: ActivityChangeCategoryBinding
) : BaseObservable() {
    /**
     * Null until init assigns it; the fetch callback dereferences it with !!, so it must be set
     * before any reply is handled.
     */
    var changeCategoryAdapter: ChangeCategoryAdapter? = null
    /**
     * Backs the adapter only when the shared CategoriesVM list was empty. The fetch clears and
     * refills this same instance, so the adapter sees the new rows without being replaced.
     */
    var categoryList = ArrayList<DataItem>()

    /**
     * Runs on construction, so the grid is wired, and a fetch possibly started, as soon as the
     * view model exists.
     */
    init {
        intiCategoryRecycler()
    }

    /**
     * A num of 1 leaves the screen and 2 saves the selection; any other value does nothing.
     */
    fun onClick(num: Int) {
        when (num) {
            1 -> {
                context.onBackPressed()
            }

            2 -> {
                // The selection is stored locally once the server accepts it, and it becomes the
                // preselection on the next fetch.
                if (CategoriesAdapter.selectedList.size > 0) {
                    // Passes the shared list itself, so the save callback serializes what the list
                    // holds when the reply arrives.
                    callingSelectCategoriesApi(CategoriesAdapter.selectedList)
                } else {
                    CommonUtilities.showAlerterError(context, "Please select Category")
                }
            }
        }
    }


    private fun intiCategoryRecycler() {
        // When the shared list is already loaded, no request is made and selectedList is left as
        // it is, since only the fetch rebuilds it.
        if (CategoriesVM.categoryList.size > 0) {
            changeCategoryAdapter = ChangeCategoryAdapter(context, CategoriesVM.categoryList)
            val layoutManager1 = FlexboxLayoutManager(context)
            layoutManager1.flexDirection = FlexDirection.ROW

            binding.rvCategory.layoutManager = layoutManager1
            binding.rvCategory.adapter = changeCategoryAdapter
            changeCategoryAdapter!!.notifyDataSetChanged()
        } else {
            // Enqueueing returns at once; the adapter assigned just below is the one the reply
            // callback notifies.
            callingGetCategoriesApi("1")
            changeCategoryAdapter = ChangeCategoryAdapter(context, categoryList)
            val layoutManager1 = FlexboxLayoutManager(context)
            layoutManager1.flexDirection = FlexDirection.ROW

            binding.rvCategory.layoutManager = layoutManager1
            binding.rvCategory.adapter = changeCategoryAdapter
            changeCategoryAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Loads one page of categories for the token stored under Constants.Token, replaces
     * categoryList with it and restores the saved selection. A reply whose success flag is not
     * true changes nothing. An HTTP error shows a toast, and a transport failure only logs the
     * stack trace. Without connectivity it shows an alert and sends nothing.
     */
    private fun callingGetCategoriesApi(page: String) {
        if (CommonUtilities.isConnectingToInternet(context)!!) {
            val loadingDialog = Dialogs.getLoadingDialog(context)
            loadingDialog.show()
            val apiService = RetroClass().apiService

            val call = apiService?.categorieslisting(
                CommonUtilities.getString(
                    context,
                    Constants.Token
                ), page
            )

            call?.enqueue(object : Callback<ResponseCategoriesList> {
                override fun onResponse(
                    call: Call<ResponseCategoriesList>,
                    response: Response<ResponseCategoriesList>
                ) {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    val gson = GsonBuilder().setPrettyPrinting().create()

                    Log.e("tag", "gson categoriesList" + gson.toJson(response.body()))

                    if (response.isSuccessful) {
                        if (response.body()!!.success == true) {

                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }

                            // Clearing first keeps a repeated fetch from duplicating rows.
                            categoryList.clear()
                            categoryList.addAll(response.body()!!.data)

                            val gson = Gson()
                            val defaultCategory = CommonUtilities.getString(context, Constants.SELECTCATEGORY)


                            // Reads the JSON string array saved once a selection was accepted. It
                            // holds the ids selected last time; none is saved before the first.
                            var savedCategoryIds = gson.fromJson(defaultCategory, Array<String>::class.java) ?: arrayOf()
                            Log.e("TAG", "formateJson" + defaultCategory)

                            // mark the categories that were saved as selected; they alone make
                            // up the selection, as the rows are fresh
                            CategoriesAdapter.selectedList.clear()
                            // For rows with ids "1", "2" and "3" and saved ids ["2", "5"], only
                            // row "2" is flagged and selectedList becomes ["2"]. "5" has no row,
                            // so it drops out of the next save.
                            for (i in 0 until categoryList.size) {

                                // Marks a category when its id equals any saved id, and stops at
                                // the first match. Flags are only set to true here, never cleared;
                                // a marked id joins the selection Save sends.
                                for (j in savedCategoryIds.indices) {
                                    if (categoryList[i].id.equals(savedCategoryIds[j])) {
                                        categoryList[i].categoriesStatus = true
                                        if (!CategoriesAdapter.selectedList.contains(categoryList[i].id))
                                            CategoriesAdapter.selectedList.add(categoryList[i].id)
                                        break
                                    }
                                }
                            }

                            // Redraws the grid so the refilled rows and their flags appear.
                            changeCategoryAdapter!!.notifyDataSetChanged()

                        }
                    } else {
                        // Reached for non-2xx replies; the body is not read on this path.
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG)
                            .show()
                        if (loadingDialog != null && loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                }

                // On a transport failure the user sees no message; only the dialog closes.
                override fun onFailure(call: Call<ResponseCategoriesList>, t: Throwable) {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    t.printStackTrace()
                }

            })
        } else {
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }

    }

    /**
     * Sends the given ids with the user token and an empty third argument. On a reply whose
     * success flag is true, it stores the ids under Constants.SELECTCATEGORY and shows the
     * server's message. A rejected or failed save leaves the stored value untouched, so the
     * previous selection is the one restored on the next fetch.
     */
    private fun callingSelectCategoriesApi(categoryList: ArrayList<String>) {

        if (CommonUtilities.isConnectingToInternet(context)!!) {
            val loadingDialog = Dialogs.getLoadingDialog(context)
            loadingDialog.show()
            val apiService = RetroClass().apiService

            val call = apiService?.selectCategories(
                CommonUtilities.getString(
                    context,
                    Constants.Token
                ), categoryList, ""
            )

            call?.enqueue(object : Callback<ResponseSelectCategories> {
                override fun onResponse(
                    call: Call<ResponseSelectCategories>,
                    response: Response<ResponseSelectCategories>
                ) {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    val gson = GsonBuilder().setPrettyPrinting().create()

                    Log.e("tag", "gson selectedcategoriesList" + gson.toJson(response.body()))

                    if (response.isSuccessful) {
                        if (response.body()!!.success == true) {

                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            val gson = Gson()
                            // For ids "2" and "7" this stores the text ["2","7"], the same form
                            // the fetch parses back as Array<String>.
                            val formateJson = gson.toJson(categoryList)
                            CommonUtilities.putString(context, Constants.SELECTCATEGORY, formateJson)

                            CommonUtilities.showAlerterSuccess(
                                context,
                                "" + response.body()!!.message
                            )
                        }
                    } else {
                        // Non-2xx replies show a toast, and nothing is stored.
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG)
                            .show()
                        if (loadingDialog != null && loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                }

                // Only the dialog closes; the selection stays unsaved and no message is shown.
                override fun onFailure(call: Call<ResponseSelectCategories>, t: Throwable) {
                    if (loadingDialog.isShowing) {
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
