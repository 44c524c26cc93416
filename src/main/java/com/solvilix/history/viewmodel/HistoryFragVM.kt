/*
 * Loads the user's history from the server and shows it in a RecyclerView. Construction wires the
 * recycler to historyList, sends the first request and sets swipe-to-refresh to repeat it. Each
 * request runs only when online, sends the stored token and shows a loading dialog. A successful
 * body refills historyList in place and notifies the adapter built around it.
 */
package com.solvilix.history.viewmodel

import android.app.Dialog
import android.graphics.Color
import android.util.Log
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.databinding.BaseObservable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.deliveryboy.uTilities.CommonUtilities
import com.google.gson.GsonBuilder
import com.solvilix.databinding.FragmentHistoryBinding
import com.solvilix.history.adapter.HistoryItemAdapter
import com.solvilix.history.model.DataItem
import com.solvilix.history.model.ResponseHistoryList
import com.solvilix.main.view.MainActivity
import com.solvilix.remote.RetroClass
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryFragVM(
    var context: FragmentActivity,
    var binding: FragmentHistoryBinding
) : BaseObservable() {
    var historyItemAdapter: HistoryItemAdapter? = null
    /**
     * Handed to the adapter at setup and later refilled in place rather than reassigned.
     */
    var historyList: ArrayList<DataItem> = ArrayList()


    /**
     * Code 1 opens MainActivity's drawer from the start edge, and any other value is ignored. It
     * throws if drawerLayout is null.
     */
    fun onClick(item: Int) {
        when (item) {
            1 -> (context as MainActivity).drawerLayout!!.openDrawer(GravityCompat.START)
        }
    }


    /**
     * The adapter is built before the request because the response callback dereferences
     * historyItemAdapter with !!.
     */
    init {
        initHistoryRecycler()
        callingGetHistoryApi()
        refreshData()
    }

    private fun refreshData() {

        // Each pull sends a fresh request through callingGetHistoryApi.
        binding.swipeToRefresh.setOnRefreshListener {

            callingGetHistoryApi()
            binding.swipeToRefresh.setColorSchemeColors(Color.parseColor("#844C01"))

            // The spinner is hidden at once, before the request finishes, so the loading dialog is
            // what shows progress.
            binding.swipeToRefresh.isRefreshing = false
        }

    }


    private fun initHistoryRecycler() {
        historyItemAdapter = HistoryItemAdapter(context, historyList)
        binding.rvHistory.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvHistory.adapter = historyItemAdapter
    }

    /**
     * Checks connectivity first. When offline, only an alert is shown and the list keeps its rows.
     */
    private fun callingGetHistoryApi() {
        val net = CommonUtilities.isConnectingToInternet(context)
        if (net!!) {

            val loadingDialog: Dialog = Dialogs.getLoadingDialog(context)
            loadingDialog.show()
            val apiServices = RetroClass().apiService
            val call = apiServices?.historylisting(
                CommonUtilities.getString(
                    context, Constants.Token
                )
            )
            call?.enqueue(object : Callback<ResponseHistoryList> {
                override fun onResponse(
                    call: Call<ResponseHistoryList>,
                    response: Response<ResponseHistoryList>
                ) {
                    if (loadingDialog.isShowing)
                        loadingDialog.dismiss()


                    // The body is turned back into pretty JSON only for the log line, so a null
                    // body logs "null".
                    val gson = GsonBuilder().setPrettyPrinting().create()
                    val json = gson.toJson(response.body())

                    Log.e("tag", "gson goalList" + json)

                    // A 2xx reply whose success flag is false leaves the list unchanged and shows
                    // no message, and body()!! throws if a 2xx reply has no body.
                    if (response.isSuccessful) {
                        if (response.body()!!.success) {
                            if (loadingDialog.isShowing)
                                loadingDialog.dismiss()
                            // Clear then addAll replaces the rows. For example, 5 old items and 3
                            // returned leave exactly 3, and notifyDataSetChanged redraws them all.
                            historyList.clear()
                            historyList.addAll(response.body()!!.data)
                            historyItemAdapter!!.notifyDataSetChanged()
                        }
                    } else {

                        // A non-2xx reply only shows a toast, and the list keeps its earlier rows.
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                        if (loadingDialog.isShowing)
                            loadingDialog.dismiss()
                    }


                }

                // On a network failure, the dialog is dismissed, a message shown and the list
                // keeps its previous contents.
                override fun onFailure(call: Call<ResponseHistoryList>, t: Throwable) {
                    if (loadingDialog.isShowing)
                        loadingDialog.dismiss()
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                    t.printStackTrace()
                }
            })
        } else {

            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }
}
