/*
 * Handles clicks from the terms-and-conditions layout: code 1 opens the host's navigation drawer
 * from the start edge, and any other code does nothing.
 */
package com.solvilix.termsNconditions.viewmodel

import androidx.core.view.GravityCompat
import androidx.databinding.BaseObservable
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.solvilix.databinding.FragmentTermsConditionsBinding
import com.solvilix.main.view.MainActivity

class TermsConditionsFragVM(var context: FragmentActivity, var binding: FragmentTermsConditionsBinding) : BaseObservable() {
    fun onClick(num: Int){
        when (num) {
            1 -> {
                // The cast assumes the FragmentActivity given at construction is MainActivity.
                val drawerLayout: DrawerLayout? = (context as MainActivity).drawerLayout
                drawerLayout!!.openDrawer(GravityCompat.START)
            }
        }
    }
}
