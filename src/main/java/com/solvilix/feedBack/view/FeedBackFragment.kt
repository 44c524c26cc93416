/*
 * Shows the feedback screen. onCreateView inflates the data-bound layout, tints the status bar
 * pink and gives FeedBackFragVM the host activity and binding; the layout reaches that view model
 * as mview.
 */
package com.solvilix.feedBack.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.databinding.FragmentFeedBackBinding
import com.solvilix.feedBack.viewModel.FeedBackFragVM
import com.solvilix.main.view.MainActivity

/**
 class FeedBackFragment: this is feedBack fragment which is used to send feedback
 */
class FeedBackFragment:Fragment() {

    var binding:FragmentFeedBackBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_feed_back,container,false)
        // The !! calls need an attached activity and context, or they throw.
        CommonUtilities.changeStatusBarColor(activity!!,context!!.resources.getColor(R.color.colorPink))
        // The cast needs MainActivity as the host; any other activity throws ClassCastException.
        binding!!.mview= FeedBackFragVM(activity as MainActivity,binding!!)
        return binding!!.root
    }
}
