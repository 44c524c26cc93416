/*
 * Backs the goal title screen: when built, it reads goal details from the launching intent, using
 * the notification keys when the "type" extra contains "Goal", then fills the title and deadline
 * views. Clicks arrive through onClick by numeric id and either open the extension screen with the
 * same details, go back, or send a status update for goalId. The update goes out through Retrofit
 * with the saved token, and a successful reply closes the screen.
 */
package com.solvilix.goalTitle.viewmodel

import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.databinding.BaseObservable
import com.deliveryboy.uTilities.CommonUtilities
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.solvilix.databinding.ActivityGoalTitleBinding
import com.solvilix.goalTitle.model.ResponseUpdateGoal
import com.solvilix.goalTitle.view.GoalTitleActivity
import com.solvilix.needExtension.view.NeedExtensionActivity
import com.solvilix.remote.RetroClass
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import java.text.SimpleDateFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoalTitleVM(var context: GoalTitleActivity, var binding: ActivityGoalTitleBinding) :
    BaseObservable() {

    var goalName = ""
    var goalDescription = ""
    var goalDate = ""
    var type = ""
    var goalId = ""
    var obj: JsonObject? = null

    init {
        if (context.intent.getStringExtra("type") != null) {
            type = context.intent.getStringExtra("type")!!
        }
        if (type.contains("Goal"))
            getIntentDataNotification()
        else if (type.contains(""))
            getIntentData()


        // This runs for every type, so any goal_name, goal_date or goal_id extras replace values
        // read from the notification keys.
        getIntentData()
        // This must follow the reads above, since it renders goalName and goalDate as they stand
        // at that point.
        setTitle()


    }

    /**
     * Any id other than 1 to 4 does nothing; 1 forwards the current name, description and date to
     * NeedExtensionActivity, 3 marks the goal achieved and 4 marks it quit.
     */
    fun onClick(id:Int){
        when(id){
            1 -> {
                val intent = Intent(context, NeedExtensionActivity::class.java)
                intent.putExtra("goal_name",goalName)
                intent.putExtra("goal_description",goalDescription)
                intent.putExtra("goal_date",goalDate)
                context.startActivity(intent)
            }
            2 -> {
                context.onBackPressed()
            }
            3 -> {
                callingUpdateGoalApi(getAchievedJson())
            }
            4 -> {
                callingUpdateGoalApi(getQuitJson())
            }

        }

    }

    /**
     * DateFormat returns null for text not in dd/MM/yyyy form, and tvDate then shows no text.
     */
    fun setTitle() {
        binding.tvGoalTitle.text = goalName
        binding.tvDate.text = DateFormat(goalDate)
        Log.e("TAG", "goalDate received set"+ DateFormat(goalDate) )


    }

    /**
     * Each field keeps its previous value when its extra is absent, and this is the only place
     * goalId is set.
     */
    fun getIntentData() {
        if (context.intent != null) {
            if (context.intent.getStringExtra("goal_name") != null) {
                goalName = context.intent.getStringExtra("goal_name")!!
            }
            if (context.intent.getStringExtra("goal_description") != null) {
                goalDescription = context.intent.getStringExtra("goal_description")!!
            }
            if (context.intent.getStringExtra("goal_date") != null) {
                goalDate = context.intent.getStringExtra("goal_date")!!
                Log.e("TAG", "goalDate received" + goalDate)

            }
            if (context.intent.getStringExtra("goal_id") != null) {
                goalId = context.intent.getStringExtra("goal_id")!!
                Log.e("TAG", "goalId received  " + goalId)


            }
        }
    }

    /**
     * Notification launches supply only goalName and goalDeadLine here, so the description and
     * goalId come only from getIntentData.
     */
    fun getIntentDataNotification() {
        if (context.intent != null) {
            if (context.intent.getStringExtra("goalName") != null) {
                goalName = context.intent.getStringExtra("goalName")!!
            }

            if (context.intent.getStringExtra("goalDeadLine") != null) {
                goalDate = context.intent.getStringExtra("goalDeadLine")!!
                Log.e("TAG", "goalDate received" + goalDate)

            }
        }
    }

    /**
     * This builds a fresh body with status 1 and keeps it in obj; getQuitJson does the same with
     * status 2.
     */
    fun getAchievedJson(): JsonObject {
        obj = JsonObject()
        obj!!.addProperty("status", 1)
        return obj!!
    }

    fun getQuitJson(): JsonObject {
        obj = JsonObject()
        obj!!.addProperty("status", 2)
        return obj!!
    }

    /**
     * With no connection it shows an alert and sends nothing; otherwise it shows a loading dialog
     * and sends json_data for goalId with the stored token.
     */
    fun callingUpdateGoalApi(json_data: JsonObject) {
        if (CommonUtilities.isConnectingToInternet(context)!!) {
            val dialog = Dialogs.getLoadingDialog(context)
            dialog.show()

            val callModel = RetroClass().getAPIService()
            val call: Call<ResponseUpdateGoal>? =
                callModel?.updateGoal(
                    goalId,
                    CommonUtilities.getString(context, Constants.Token),
                    json_data
                )

            call?.enqueue(object : Callback<ResponseUpdateGoal> {
                override fun onResponse(
                    call: Call<ResponseUpdateGoal>,
                    response: Response<ResponseUpdateGoal>
                ) {
                    if (dialog.isShowing) dialog.dismiss()
                    val gson = GsonBuilder().setPrettyPrinting().create()
                    val json = gson.toJson(response.body())
                    Log.e("tag", "gson updategoal" + json)
                    // A 2xx reply whose body has success true closes the screen; success false
                    // leaves the user here with no message.
                    if (response.isSuccessful) {
                        val body = response.body();
                        if (body!!.success) {
                            if (dialog.isShowing) dialog.dismiss()
                            context.onBackPressed()
                        }
                    } else {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                        if (dialog.isShowing) dialog.dismiss()
                    }
                }

                // Network or conversion failures are logged and shown as a generic message.
                override fun onFailure(call: Call<ResponseUpdateGoal>, t: Throwable) {
                    if (dialog.isShowing) dialog.dismiss()
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                    t.printStackTrace()
                }
            })

        } else
            CommonUtilities.showAlerterError(context, "Internet error!!")
    }

    /**
     * Converts dd/MM/yyyy text to the full month name, the unpadded day and the year in the
     * default locale, so day 05 of month 03 becomes the third month's name, then 5, a comma and
     * the year. Parsing is lenient, so an out-of-range day rolls into the next month, and text
     * that cannot be parsed returns null.
     */
    fun DateFormat(date: String): String? {
        try {

            var sdf = SimpleDateFormat("dd/MM/yyyy")
            var date = sdf.parse(date)
            val sdf2 = SimpleDateFormat("MMMM d, yyyy")
            val formattedTime: String = sdf2.format(date)
            Log.e("tag", " startDate 12--- : $formattedTime")

            return formattedTime
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("tag", " startTime 12--- : " + e.message);

            return null
        }
    }
}
