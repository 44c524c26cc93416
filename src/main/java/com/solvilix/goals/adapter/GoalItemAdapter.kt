/*
 * Shows goals in a RecyclerView, with each row giving the day and month of the completion date,
 * the goal's name and its description. Tapping a row's date area flips that goal's selectStatus
 * and redraws the list, which shows or hides its Enter Result button. That button saves the goal
 * id and opens GoalTitleActivity with the goal's details. Three helpers parse the stored timestamp
 * and reformat it for display or hand-off.
 */
package com.solvilix.goals.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.databinding.ItemGoalBinding
import com.solvilix.goalTitle.view.GoalTitleActivity
import com.solvilix.goals.model.DataItem
import com.solvilix.utils.Constants
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * goalList is read and changed in place, and selection state lives on its items, so it survives
 * rebinding and scrolling as long as the same list is kept.
 */
class GoalItemAdapter(var context: Context, val goalList:  ArrayList<DataItem>) :
    RecyclerView.Adapter<GoalItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val binding : ItemGoalBinding =  DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_goal,
            parent,
            false)
        return ViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return goalList.size
    }
   /**
    * Holds only the row binding, and onBindViewHolder reaches every view through it.
    */
   class ViewHolder(var binding: ItemGoalBinding) :
        RecyclerView.ViewHolder(binding.root) {


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Both date helpers return null when parsing fails, which leaves these text views empty
        // instead of failing the bind.
        holder.binding.tvDay.text=DateDayFormat(goalList[position].goalCompletionDate.toString())
        holder.binding.tvMonth.text=DateMonthFormat(goalList[position].goalCompletionDate.toString())
        holder.binding.tvGoalName.text=goalList[position].goalName
        holder.binding.tvGoalDescription.text=goalList[position].goalDescription


        // INVISIBLE rather than GONE keeps the button's space, so a row does not change height
        // when its selection toggles.
        if (goalList[position].selectStatus) {
            holder.binding.btnEnterResult.visibility= View.VISIBLE

        } else {
            holder.binding.btnEnterResult.visibility= View.INVISIBLE

        }
        // Selection is per item and not exclusive, since other items keep their flags, so several
        // rows may show the button at once; notifyDataSetChanged rebinds every visible row so the
        // visibility check above runs again.
        holder.binding.dately.setOnClickListener {
            if (goalList[position].selectStatus) {
                goalList[position].selectStatus = false
            } else {
                goalList[position].selectStatus = true
            }
            notifyDataSetChanged()

        }

        holder.binding.btnEnterResult.setOnClickListener {
            // Besides the goal_id extra, the id is stored through CommonUtilities under
            // Constants.GoalId before launching.
            CommonUtilities.putString(context, Constants.GoalId,goalList[position].goalId)
          val intent = Intent(context, GoalTitleActivity::class.java)
            intent.putExtra("goal_name", goalList[position].goalName.toString());
            intent.putExtra("type", "");
            intent.putExtra("goal_description", goalList[position].goalDescription.toString());
            intent.putExtra("goal_id", goalList[position].goalId.toString());
            // goal_date is sent as dd/MM/yyyy, or as a null extra if the timestamp does not parse.
            intent.putExtra("goal_date", DateFormat(goalList[position].goalCompletionDate.toString()));
            Log.e("TAG","goalDate send"+DateFormat(goalList[position].goalCompletionDate.toString()))

            context.startActivity(intent)
        }
    }
    /**
     * Parses the full timestamp, then formats only the day of month as two digits. The Z is
     * matched as a literal character, so the time is read in the device's default time zone. Any
     * parse failure returns null.
     */
    fun DateDayFormat(date: String): String? {
        try {
            var outputStr: String? = null

            val inputStr = date
            val inputFmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") // change format if needed
            val date: Date = inputFmt.parse(inputStr)

            val outputFmt = SimpleDateFormat("dd") // change format if needed
            outputStr = outputFmt.format(date)

            Log.e("tag", " startDate 12--- : $outputStr")

           return  outputStr
        } catch (e: Exception) {
            // bad practice but just print the message.
            e.printStackTrace()
            Log.e("tag", " startTime 12--- : " + e.message)
            return null
        }
    }
    /**
     * Parses the same way as DateDayFormat but outputs the abbreviated month name in the device's
     * default locale.
     */
    fun DateMonthFormat(date: String): String? {
        try {
            var outputStr: String? = null

            val inputStr = date
            val inputFmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") // change format if needed
            val date: Date = inputFmt.parse(inputStr)

            val outputFmt = SimpleDateFormat("MMM")  // change format if needed
            outputStr = outputFmt.format(date)

            Log.e("tag", " startDate 12--- : $outputStr")

            return  outputStr
        } catch (e: Exception) {
            // bad practice but just print the message.
            e.printStackTrace()
            Log.e("tag", " startTime 12--- : " + e.message)
            return null
        }
    }
    /**
     * Parses the same way again and produces day/month/year separated by slashes for the next
     * screen.
     */
    fun DateFormat(date: String): String? {
        try {
            var outputStr: String? = null

            val inputStr = date
            val inputFmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") // change format if needed
            val date: Date = inputFmt.parse(inputStr)

            val outputFmt = SimpleDateFormat("dd/MM/yyyy")  // change format if needed
            outputStr = outputFmt.format(date)

            Log.e("tag", " startDate 12--- : $outputStr")

            return  outputStr
        } catch (e: Exception) {
            // bad practice but just print the message.
            e.printStackTrace()
            Log.e("tag", " startTime 12--- : " + e.message)
            return null
        }
    }
}
