/*
 * Hosts the category picker screen. It inflates activity_categories through data binding, sets the
 * status bar colour, and hands itself and the binding to a CategoriesVM, which the layout reads as
 * its mview variable. That view model does all the loading and click handling.
 */
package com.solvilix.categories.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.cannontruckline.utils.BaseActivity
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.categories.viewmodel.CategoriesVM
import com.solvilix.databinding.ActivityCategoriesBinding

class CategoriesActivity : BaseActivity() {
    var binding: ActivityCategoriesBinding? = null
    var context: CategoriesActivity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context=this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_categories)
        CommonUtilities.changeStatusBarColor(context!!,context!!.resources.getColor(R.color.Background))

        binding!!.mview= CategoriesVM(context!!,binding!!)
    }
}
