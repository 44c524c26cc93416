/*
 * Sets up the add-goal screen. It inflates the layout through data binding, tints the status bar,
 * and binds an AddNewGoalVM built from this activity and the binding, which then handles all input
 * and submission.
 */
package com.solvilix.addnewgoal.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.cannontruckline.utils.BaseActivity
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.addnewgoal.viewmodel.AddNewGoalVM
import com.solvilix.databinding.ActivityAddNewGoalBinding

class AddNewGoalActivity : BaseActivity() {

    lateinit var binding : ActivityAddNewGoalBinding
    lateinit var context : AddNewGoalActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = DataBindingUtil.setContentView(context, R.layout.activity_add_new_goal)
        CommonUtilities.changeStatusBarColor(context, context.getColor(R.color.Background))
        binding.mview = AddNewGoalVM(context, binding)

    }

}
