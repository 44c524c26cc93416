/*
 * Click handler bound to the about layout: code 1 opens the host MainActivity's drawer from the
 * start edge, and any other code does nothing.
 */
package com.solvilix.about.viewmodel

import android.view.Gravity
import androidx.databinding.BaseObservable
import androidx.fragment.app.FragmentActivity
import com.solvilix.databinding.FragmentAboutUsBinding
import com.solvilix.main.view.MainActivity

class AboutUsFragVM(var context: FragmentActivity, var binding: FragmentAboutUsBinding) : BaseObservable() {

    fun onClick(num: Int) {
        when (num) {
            1 -> {
                (context as MainActivity).drawerLayout!!.openDrawer(Gravity.START)

            }

        }
    }


}
