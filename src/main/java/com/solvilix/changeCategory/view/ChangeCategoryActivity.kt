/*
 * Opens the category change screen: inflates its data-bound layout, gives the binding a
 * ChangeCategoryVM built from this activity and the same binding, and then sets the status bar
 * color.
 */
package com.solvilix.changeCategory.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.cannontruckline.utils.BaseActivity
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.changeCategory.viewmodel.ChangeCategoryVM
import com.solvilix.databinding.ActivityChangeCategoryBinding

class ChangeCategoryActivity : BaseActivity() {
    var binding: ActivityChangeCategoryBinding? = null
    var context: ChangeCategoryActivity? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
       // The binding must exist before the view model is built, since the view model receives it.
       binding = DataBindingUtil.setContentView<ActivityChangeCategoryBinding>(this, R.layout.activity_change_category)
        binding!!.mview = ChangeCategoryVM(context!!, binding!!)
        CommonUtilities.changeStatusBarColor(context!!, context!!.getColor(R.color.Background))

    }
}
