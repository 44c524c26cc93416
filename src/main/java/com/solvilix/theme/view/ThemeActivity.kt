/*
 * Hosts the theme picker. onCreate sets the data-bound layout and hands it, with this activity, to
 * a ThemeVM, which builds the grid and its tap handling while it is constructed; after that, the
 * status bar is tinted.
 */
package com.solvilix.theme.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.cannontruckline.utils.BaseActivity
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.databinding.ActivityThemeBinding
import com.solvilix.theme.viewmodel.ThemeVM

class ThemeActivity : BaseActivity() {

    var binding: ActivityThemeBinding? = null
    var context: ThemeActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme)
        binding!!.mview = ThemeVM(context!!, binding!!)
        CommonUtilities.changeStatusBarColor(context!!, context!!.getColor(R.color.Background))
    }
}
