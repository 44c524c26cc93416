/*
 * Hosts the theme picker screen: it inflates the layout through data binding, attaches a
 * ChangeThemeVM as the layout's mview variable so the layout's handlers can reach it, and colors
 * the status bar.
 */
package com.solvilix.changeTheme.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.cannontruckline.utils.BaseActivity
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.changeTheme.viewmodel.ChangeThemeVM
import com.solvilix.databinding.ActivityChangeThemeBinding

class ChangeThemeActivity : BaseActivity() {
    var binding: ActivityChangeThemeBinding? = null
    var context: ChangeThemeActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_theme)
        // The view model is built after setContentView because its init block immediately uses
        // binding.rvTheme.
        binding!!.mview = ChangeThemeVM(context!!, binding!!)
        CommonUtilities.changeStatusBarColor(context!!, context!!.getColor(R.color.Background))

    }
}
