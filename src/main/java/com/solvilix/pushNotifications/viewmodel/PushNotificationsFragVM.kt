/*
 * Backs the push-notification layout by creating the list adapter and setting it on the bound
 * RecyclerView during construction.
 */
package com.solvilix.pushNotifications.viewmodel

import androidx.databinding.BaseObservable
import androidx.fragment.app.FragmentActivity

import com.solvilix.databinding.FragmentPushNotificationsBinding
import com.solvilix.pushNotifications.Adapter.PushNotificationAdapter

/**
 * Keeps the host activity and binding; init attaches the adapter to the notification list.
 */
class PushNotificationsFragVM(var context: FragmentActivity,
                              var binding: FragmentPushNotificationsBinding
): BaseObservable() {

    /**
     * Must stay declared above the init block: property initializers and init blocks run in source
     * order, so placed below it this line would reset the adapter to null after init set it.
     */
    var pushNotificationAdapter: PushNotificationAdapter? = null

    init {
        initNotificationRecycler()
    }

    private fun initNotificationRecycler() {
        pushNotificationAdapter = PushNotificationAdapter(context)
        binding.rvNotifications.adapter = pushNotificationAdapter

    }

    fun onClick(num:Int){
        when(num){

        }
    }
}
