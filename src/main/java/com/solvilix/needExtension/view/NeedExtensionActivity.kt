/*
 * Hosts the need-extension screen. It inflates the data-bound layout and hands the binding to a
 * NeedExtensionVM, which holds all the form logic, then tints the status bar.
 */
package com.solvilix.needExtension.view

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.cannontruckline.utils.BaseActivity
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.databinding.ActivityNeedExtensionBinding
import com.solvilix.main.view.MainActivity
import com.solvilix.needExtension.viewmodel.NeedExtensionVM

class NeedExtensionActivity : BaseActivity() {
    var binding : ActivityNeedExtensionBinding?=null
    var context : NeedExtensionActivity?=null
    var mainActivity : MainActivity = MainActivity()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context=this
        binding=DataBindingUtil.setContentView(this, R.layout.activity_need_extension)
        // The model is created only after setContentView, because its init reads this Activity's
        // intent and its handlers use the binding.
        binding?.mview= NeedExtensionVM(this,binding!!)
        context?.let { CommonUtilities.changeStatusBarColor(it, it.getColor(R.color.Background)) }
    }

}
