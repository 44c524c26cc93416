/*
 * Handles clicks from the privacy-policy layout: code 1 opens the host MainActivity's navigation
 * drawer from the start edge, and any other code does nothing.
 */
package com.solvilix.privacy.viewmodel

import android.view.Gravity

import androidx.databinding.BaseObservable
import androidx.fragment.app.FragmentActivity

import com.solvilix.databinding.FragmentPrivacyPolicyBinding
import com.solvilix.main.view.MainActivity

class PrivacyPolicyFragVM (
    var context: FragmentActivity,
    var binding: FragmentPrivacyPolicyBinding): BaseObservable() {

    fun onClick(num:Int){

        if(num==1){
            (context as MainActivity).drawerLayout!!.openDrawer(Gravity.START)

        }
    }
}
