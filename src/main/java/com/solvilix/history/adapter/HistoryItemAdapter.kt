/*
 * Binds history DataItem records into item_history rows of a RecyclerView, reading from
 * historyList without changing it. Each bind splits the deadline timestamp into a day of month and
 * a short month name. Two helpers do this: both parse the same pattern and return null when
 * parsing fails.
 */
package com.solvilix.history.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvilix.R
import com.solvilix.databinding.ItemHistoryBinding
import com.solvilix.history.model.DataItem
import java.text.SimpleDateFormat

class HistoryItemAdapter(
    var context: Context,
    val historyList: ArrayList<DataItem>
) : RecyclerView.Adapter<HistoryItemAdapter.ViewHolder>(){
    /**
     * Holds the row binding so onBindViewHolder can set its text views directly.
     */
    class ViewHolder(var binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryItemAdapter.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding =
            DataBindingUtil.inflate<ItemHistoryBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_history,
                parent,
                false
            )
        return  HistoryItemAdapter.ViewHolder(binding)
    }

    override fun getItemCount(): Int = historyList.size


    override fun onBindViewHolder(holder: HistoryItemAdapter.ViewHolder, position: Int) {
        // The deadline string is parsed twice, once per helper; a null result from either leaves
        // that text view empty.
        holder.binding.tvDay.text=DateDayFormat(historyList[position].deadline)
        holder.binding.tvMonth.text=DateMonthFormat(historyList[position].deadline)
        holder.binding.tvGoalName.text=historyList[position].goalName
        holder.binding.tvGoalDescription.text=historyList[position].goalDescription
        holder.binding.tvStatus.text=historyList[position].status
        Log.e("TAG", "onBindViewHolder: "+historyList[position].status )
    }

    /**
     * Because 'Z' is matched as a literal, the timestamp is read in the device's default time
     * zone, and it is formatted back in that same zone, so the two-digit day matches the digits in
     * the string.
     */
    fun DateDayFormat(date: String): String? {
        var dateStr: String? = null
        try {
            @SuppressLint("SimpleDateFormat") val sdf =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // A string that does not match the pattern makes parse throw ParseException, which is
            // caught below, so the method returns null.
            val convertedDate = sdf.parse(date)

            @SuppressLint("SimpleDateFormat") val sdfDate: SimpleDateFormat =
                SimpleDateFormat("dd")
            dateStr = sdfDate.format(convertedDate!!)
            Log.e("tag", " startDate 12--- : $dateStr")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("tag", " startTime 12--- : " + e.message)
        }
        return dateStr
    }
    /**
     * Parses exactly as DateDayFormat does but formats the month as a short name in the default
     * locale, such as Mar for the third month in an English locale.
     */
    fun DateMonthFormat(date: String): String? {
        var dateStr: String? = null
        try {
            @SuppressLint("SimpleDateFormat") val sdf =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val convertedDate = sdf.parse(date)

            @SuppressLint("SimpleDateFormat") val sdfDate: SimpleDateFormat =
                SimpleDateFormat("MMM")
            dateStr = sdfDate.format(convertedDate!!)
            Log.e("tag", " startDate 12--- : $dateStr")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("tag", " startTime 12--- : " + e.message)
        }
        return dateStr
    }
}
