package com.solvilix.pushNotifications.viewmodel

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.fragment.app.FragmentActivity

import com.solvilix.databinding.FragmentPushNotificationsBinding
import com.solvilix.pushNotifications.Adapter.PushNotificationAdapter

/**
 * Keeps the host activity and binding. The adapter field stays null until initNotificationRecycler
 * assigns it.
 */
class PushNotificationsFragVM(var context: FragmentActivity,
                              var binding: FragmentPushNotificationsBinding
): BaseObservable() {

    var pushNotificationAdapter: PushNotificationAdapter? = null

    private fun initNotificationRecycler() {
        pushNotificationAdapter = PushNotificationAdapter(context as Context)

    }

    fun onClick(num:Int){
        when(num){

        }
    }
}
