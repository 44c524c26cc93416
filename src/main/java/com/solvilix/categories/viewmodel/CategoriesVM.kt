/*
 * Drives the category picker: it fetches categories from the server, shows them through
 * CategoriesAdapter, and posts the picked ids back. Construction builds the recycler and then
 * requests page "1"; a successful reply refills the shared categoryList in place, so the adapter
 * already bound to it only needs a notify. onClick(1) copies the adapter's shared selectedList
 * into selectList and sends the ids with selectCategories. On a success reply it stores selectList
 * as JSON with a CategoriesStatus flag, opens ThemeActivity and finishes the screen. Both requests
 * check connectivity first and show a loading dialog while they run.
 */
package com.solvilix.categories.viewmodel

import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.LinearLayoutManager
import com.deliveryboy.uTilities.CommonUtilities
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solvilix.categories.adapter.CategoriesAdapter
import com.solvilix.categories.view.CategoriesActivity
import com.solvilix.changeCategory.model.DataItem
import com.solvilix.changeCategory.model.ResponseCategoriesList
import com.solvilix.changeCategory.model.ResponseSelectCategories
import com.solvilix.databinding.ActivityCategoriesBinding
import com.solvilix.remote.RetroClass
import com.solvilix.theme.view.ThemeActivity
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoriesVM (var context: CategoriesActivity,var binding: ActivityCategoriesBinding) : BaseObservable() {
    var categoriesAdapter: CategoriesAdapter? = null
    /**
     * Holds the ids picked at the moment of confirming, and this is what is written to preferences
     * after the server accepts. The adapter's own list keeps changing with later taps.
     */
    var selectList:ArrayList<String>?= ArrayList()
    companion object {
        // The same list object is handed to each adapter and outlives any one CategoriesVM. The
        // fetch clears and refills it rather than replacing it, so the adapter's reference stays
        // valid.
        var categoryList : ArrayList<DataItem> = ArrayList()
    }
    /**
     * The recycler must be built first, because the fetch callback calls categoriesAdapter!!.
     */
    init {
        intiCategoryRecycler()
        callingGetCategoriesApi("1")
    }
    fun onClick(num:Int){
        // Any other value of num is ignored.
        if (num==1){
            if( CategoriesAdapter.selectedList.size>0){
                // Refilled on each call, so tapping twice still stores each picked id once.
                selectList?.clear()
                for (i in 0 until CategoriesAdapter.selectedList.size){
                    selectList?.add(CategoriesAdapter.selectedList[i])
                }
                // The JSON and CategoriesStatus are saved only once the server accepts the picks.
                callingSelectCategoriesApi(CategoriesAdapter.selectedList)
            }else{
                CommonUtilities.showAlerterError(context,"Please select Category")
            }
        }
    }
    private fun intiCategoryRecycler() {
        // The adapter keeps categoryList itself, so the later clear and addAll in the fetch
        // callback appear after notifyDataSetChanged without a new adapter being built.
        categoriesAdapter = CategoriesAdapter(context, categoryList)
        binding.rvCategory.layoutManager=LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        binding.rvCategory.adapter=categoriesAdapter
        categoriesAdapter!!.notifyDataSetChanged()
    }
    private fun callingGetCategoriesApi(pageNo:String) {
        var connectingToInternet = CommonUtilities.isConnectingToInternet(context)
        // With no connection, no request is made and only an alert is shown.
        if (connectingToInternet!!) {
            var loadingDialog=Dialogs.getLoadingDialog(context)
            loadingDialog.show()
            var mApiService =RetroClass().apiService
            // The stored Token preference goes with the request. pageNo is passed through as
            // given, and only "1" is requested here, so only that page is loaded.
            var call=mApiService?.categorieslisting(CommonUtilities.getString(context,Constants.Token),pageNo)
            call?.enqueue(object :Callback<ResponseCategoriesList>{
                override fun onResponse(call: Call<ResponseCategoriesList>, response: Response<ResponseCategoriesList>) {
                    if(loadingDialog.isShowing)loadingDialog.dismiss()
                    Log.e("tag", "gson categoriesList"+GsonBuilder().setPrettyPrinting().create().toJson(response.body()))

                    if(response.isSuccessful){
                        // A successful HTTP reply whose success flag is false leaves the list
                        // unchanged and shows no message.
                        if(response.body()!!.success){
                            if(loadingDialog.isShowing)loadingDialog.dismiss()
                            categoryList.clear()
                            categoryList.addAll(response.body()!!.data)
                            categoriesAdapter!!.notifyDataSetChanged()
                        }
                    }else{
                        Toast.makeText(context,"Something went wrong",Toast.LENGTH_LONG).show()
                        if(loadingDialog.isShowing) loadingDialog.dismiss()
                    }
                }
                override fun onFailure(call: Call<ResponseCategoriesList>, t: Throwable) {
                    // On a network failure the dialog is closed and the list stays as it was, with
                    // no message to the user.
                    if(loadingDialog.isShowing) loadingDialog.dismiss()
                    t.printStackTrace()
                }
            })
        } else {
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }
    private fun callingSelectCategoriesApi(categories: ArrayList<String>) {
        var connectingToInternet = CommonUtilities.isConnectingToInternet(context)
        if (connectingToInternet!!) {
            var loadingDialog=Dialogs.getLoadingDialog(context)
            loadingDialog.show()
            var mApiService =RetroClass().apiService
            // categories is the adapter's live selectedList, holding the same ids that were just
            // copied into selectList.
            var call=mApiService?.selectCategories(CommonUtilities.getString(context,Constants.Token),categories,"")
            call?.enqueue(object :Callback<ResponseSelectCategories>{
                override fun onResponse(call: Call<ResponseSelectCategories>, response: Response<ResponseSelectCategories>) {
                    if(loadingDialog.isShowing)loadingDialog.dismiss()
                    Log.e("tag", "gson selectedcategoriesList"+GsonBuilder().setPrettyPrinting().create().toJson(response.body()))

                    if(response.isSuccessful){
                        if(response.body()!!.success){
                            if(loadingDialog.isShowing)loadingDialog.dismiss()
                            var gson = Gson()
                            // Gson writes the ids as a JSON array of strings; for example, picks
                            // with ids 3 and 7 give ["3","7"].
                            var json = gson.toJson(selectList)
                            CommonUtilities.putString(context, Constants.SELECTCATEGORY, json)
                            CommonUtilities.putBoolean(context, Constants.CategoriesStatus, true)
                            // ThemeActivity is started and this activity finished, so going back
                            // does not return to the picker.
                            context.startActivityForResult(Intent(context,ThemeActivity::class.java),0)
                            context.finish()

                        }
                    }else{
                        Toast.makeText(context,"Something went wrong",Toast.LENGTH_LONG).show()
                        if(loadingDialog.isShowing) loadingDialog.dismiss()
                    }
                }
                override fun onFailure(call: Call<ResponseSelectCategories>, t: Throwable) {
                    if(loadingDialog.isShowing) loadingDialog.dismiss()
                    // Unlike the fetch, a failed submit shows a toast. Tapping confirm again
                    // refills selectList and resends the request.
                    Toast.makeText(context,"Something went wrong",Toast.LENGTH_LONG).show()
                    t.printStackTrace()
                }
            })
        } else {
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }
}
