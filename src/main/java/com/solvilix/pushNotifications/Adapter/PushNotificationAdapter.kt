/*
 * Feeds a RecyclerView with rows inflated from the notification item layout through data binding;
 * each ViewHolder keeps its row's binding, so the row's views can be reached without lookups.
 */
package com.solvilix.pushNotifications.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.solvilix.R
import com.solvilix.databinding.ItemNotificationBinding

class PushNotificationAdapter(var context: Context):
    RecyclerView.Adapter<PushNotificationAdapter.ViewHolder>(){

    class ViewHolder(var binding: ItemNotificationBinding) :RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding:ItemNotificationBinding= DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_notification,parent,
            false)
        return ViewHolder(binding)
    }

    /**
     * A fixed count, so the list always shows eight rows; the adapter holds no data list.
     */
    override fun getItemCount(): Int = 8

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }
}
