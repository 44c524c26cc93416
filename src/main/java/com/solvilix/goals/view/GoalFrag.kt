/*
 * Hosts the goal list screen: onCreateView inflates the data-bound layout, recolors the status bar
 * and attaches a GoalFragVM, and onResume asks that view model to load page "1", so the list is
 * fetched again each time the fragment returns to the foreground.
 */
package com.solvilix.goals.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.databinding.FragmentGoalBinding
import com.solvilix.goals.viewmodel.GoalFragVM
import com.solvilix.main.view.MainActivity
import com.solvilix.utils.BaseFragment

class GoalFrag : BaseFragment() {
    var binding:FragmentGoalBinding?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_goal,container,false)
        CommonUtilities.changeStatusBarColor(activity!!,context!!.resources.getColor(R.color.Background))
        // The cast throws ClassCastException if the fragment sits in any activity other than
        // MainActivity.
        binding!!.mview = GoalFragVM(activity as MainActivity,binding!!)
        return binding!!.root;
    }

    override fun onResume() {
        super.onResume()
        // The ?. chain skips the reload if binding or its view model has not been set.
        binding?.mview?.callingGetGoalApi("1")
    }
}
