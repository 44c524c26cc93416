/*
 * Drives the goal list screen bound to FragmentGoalBinding. Construction wires the RecyclerView to
 * goalList through GoalItemAdapter and registers the swipe-to-refresh listener. callingGetGoalApi
 * then fetches one page of goals with Retrofit and refills that same list. The adapter and the
 * network callback share goalList, so each change to it is followed by notifyDataSetChanged. The
 * response also decides whether the list or the empty-state view is shown.
 */
package com.solvilix.goals.viewmodel

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.databinding.BaseObservable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.deliveryboy.uTilities.CommonUtilities
import com.google.gson.GsonBuilder
import com.solvilix.addnewgoal.view.AddNewGoalActivity
import com.solvilix.databinding.FragmentGoalBinding
import com.solvilix.goals.adapter.GoalItemAdapter
import com.solvilix.goals.model.DataItem
import com.solvilix.goals.model.ResponseGoalList
import com.solvilix.main.view.MainActivity
import com.solvilix.remote.RetroClass
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoalFragVM(var context: FragmentActivity, var binding: FragmentGoalBinding) : BaseObservable(){

    /**
     * Created in initGoalItemRecycler during init, so it is non-null once construction finishes.
     */
    var goalItemAdapter: GoalItemAdapter?=null
    /**
     * Passed to the adapter and mutated in place by the API callback; it is never reassigned.
     */
    var goalList = ArrayList<DataItem>()
    init {

        initGoalItemRecycler()
    }
    /**
     * Click codes come from the layout: 1 opens the add-goal screen and 2 opens the drawer; any
     * other value does nothing.
     */
    fun onClick(click:Int){
        when(click){
            1->{
                // Request code 0; the result is delivered to the hosting activity's
                // onActivityResult.
                context.startActivityForResult(Intent(context,AddNewGoalActivity::class.java),0)
            }
            // Casts to MainActivity and dereferences drawerLayout with !!, so it throws if either
            // fails.
            2->{
                (context as MainActivity).drawerLayout!!.openDrawer(GravityCompat.START)
            }
        }
    }
    private fun refreshData() {
        // A pull reloads page "1", the same page that onResume requests.
        binding.swipeToRefresh.setOnRefreshListener {
            callingGetGoalApi("1")
            binding.swipeToRefresh.setColorSchemeColors(Color.parseColor("#844C01"));
            binding.swipeToRefresh.setRefreshing(false);
        }
    }
    private fun initGoalItemRecycler(){
        goalItemAdapter = GoalItemAdapter(context,goalList)
        binding.rvGoals.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        binding.rvGoals.adapter = goalItemAdapter
        // The list is still empty here, so the adapter reports zero rows until the first response
        // arrives.
        goalItemAdapter!!.notifyDataSetChanged()

        refreshData()
    }
    fun callingGetGoalApi(pageNo:String){
        // The !! throws if the connectivity check returns null; with no connection no request is
        // made and only an error alert appears.
        if(CommonUtilities.isConnectingToInternet(context)!!){
            val dialog=Dialogs.getLoadingDialog(context)
            dialog.show()
            val api=RetroClass().apiService
            // Sends the stored token string along with the page number; if apiService is null,
            // call is null and the enqueue below is skipped.
            val call = api?.goallisting(CommonUtilities.getString(context,Constants.Token),pageNo)
            // On Android, Retrofit runs enqueue callbacks on the main thread, so views and the
            // adapter are updated directly.
            call?.enqueue(object :
                Callback<ResponseGoalList> {
                override fun onFailure(call: Call<ResponseGoalList>, t: Throwable) {
                    // A network failure leaves goalList and the rows unchanged.
                    if(dialog.isShowing){dialog.dismiss()}
                    Toast.makeText(context,"Something went wrong",Toast.LENGTH_LONG).show()
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<ResponseGoalList>,
                    response: Response<ResponseGoalList>
                ) {
                    if(dialog.isShowing){dialog.dismiss()}
                    Log.e("tag", "gson goalList" + GsonBuilder().setPrettyPrinting().create().toJson(response.body()))
                    // Cleared on every response, so the list only ever holds the latest page
                    // rather than appending pages; the rows follow at once.
                    goalList.clear()
                    goalItemAdapter?.notifyDataSetChanged()
                    // A non-2xx status only shows a toast, and the rows stay empty because the
                    // list was cleared above.
                    if(response.isSuccessful){
                        // The body is assumed non-null on a 2xx status; if success is false, the
                        // cleared list and the current visibility stay as they are.
                        if(response.body()!!.success){
                            if(dialog.isShowing){dialog.dismiss()}
                            if(!response.body()!!.data.isEmpty()){
                                goalList.addAll(response.body()!!.data)
                                goalItemAdapter?.notifyDataSetChanged()
                            }
                            // Example: a page with three goals shows the RecyclerView, while an
                            // empty data array shows linDefaulttView instead.
                            if(goalList.size!=0){
                                binding.rvGoals.visibility=View.VISIBLE
                                binding.linDefaulttView.visibility=View.GONE
                            }else{
                                binding.rvGoals.visibility=View.GONE
                                binding.linDefaulttView.visibility=View.VISIBLE
                            }
                        }
                    }else{
                        Toast.makeText(context,"Something went wrong",Toast.LENGTH_LONG).show()
                        if(dialog.isShowing){dialog.dismiss()}
                    }
                }

            })
        }else CommonUtilities.showAlerterError(context,"Internet error!!")
    }
}
