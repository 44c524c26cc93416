/*
 * Inflates the settings layout through data binding after tinting the status bar with the
 * Background color, then attaches a SettingsFragVM built from the host activity and this binding.
 */
package com.solvilix.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.databinding.FragmentSettingsBinding
import com.solvilix.main.view.MainActivity
import com.solvilix.settings.viewmodel.SettingsFragVM

class SettingsFrag : Fragment() {

    var binding: FragmentSettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        CommonUtilities.changeStatusBarColor(activity!!, context!!.resources.getColor(R.color.Background))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_settings,
            container,
            false
        )

        // The cast means the fragment must be hosted by MainActivity, and any other host throws a
        // ClassCastException here.
        binding!!.mview = SettingsFragVM(activity as MainActivity, binding!!)

        return (binding!!.root)
    }

}
