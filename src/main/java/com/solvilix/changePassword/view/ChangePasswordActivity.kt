/*
 * Sets up the change-password screen through data binding. The binding and the activity are handed
 * to ChangePasswordVM as the layout's mview variable, and then the status bar is recolored.
 */
package com.solvilix.changePassword.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.cannontruckline.utils.BaseActivity
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.changePassword.viewmodel.ChangePasswordVM
import com.solvilix.databinding.ActivityChangePasswordBinding

class ChangePasswordActivity : BaseActivity() {

    var binding: ActivityChangePasswordBinding? = null
    var context: ChangePasswordActivity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        // The view model has to be built after setContentView, because it keeps this binding to
        // shake the input fields.
        binding!!.mview = ChangePasswordVM(context!!,binding!!)
        CommonUtilities.changeStatusBarColor(context!!, context!!.getColor(R.color.Background))

    }

}
