/*
 * Hosts the goal title screen by binding its layout, attaching a GoalTitleVM to it and setting the
 * status bar to the Background colour.
 */
package com.solvilix.goalTitle.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.cannontruckline.utils.BaseActivity
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.databinding.ActivityGoalTitleBinding
import com.solvilix.goalTitle.viewmodel.GoalTitleVM

class GoalTitleActivity: BaseActivity(){

    var binding: ActivityGoalTitleBinding? = null
    var context: GoalTitleActivity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = DataBindingUtil.setContentView(this,R.layout.activity_goal_title)
        // The view model reads the intent and writes to the views in its constructor, so the
        // binding must exist first.
        binding!!.mview = GoalTitleVM(context!!,binding!!)
        CommonUtilities.changeStatusBarColor(context!!, context!!.getColor(R.color.Background));

    }
}
