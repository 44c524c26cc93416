/*
 * Shows the push-notification list: onCreateView sets a white status bar, inflates the
 * data-binding layout and hands the binding and host activity to a view model, which attaches the
 * list adapter while it is being built.
 */
package com.solvilix.pushNotifications.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.databinding.FragmentPushNotificationsBinding
import com.solvilix.main.view.MainActivity
import com.solvilix.pushNotifications.viewmodel.PushNotificationsFragVM
import com.solvilix.utils.BaseFragment

class PushNotificationsFrag: BaseFragment() {
    var binding: FragmentPushNotificationsBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        CommonUtilities.changeStatusBarColor(
            activity!!,
            context!!.resources.getColor(R.color.colorWhite)
        )
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_push_notifications, container, false)
        // Must run after the inflate above, since the view model's constructor sets the
        // RecyclerView adapter through this binding; the cast also requires MainActivity as the
        // host.
        binding!!.mview = PushNotificationsFragVM(
            activity as MainActivity,
            binding!!
        )

        return binding!!.root
    }

}
