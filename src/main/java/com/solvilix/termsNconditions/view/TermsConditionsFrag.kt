/*
 * Inflates the terms-and-conditions layout through data binding and tints the status bar. It then
 * attaches a TermsConditionsFragVM, which holds the host activity and the binding so the layout's
 * click handlers can reach the activity's drawer.
 */
package com.solvilix.termsNconditions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.databinding.FragmentTermsConditionsBinding
import com.solvilix.main.view.MainActivity
import com.solvilix.termsNconditions.viewmodel.TermsConditionsFragVM

class TermsConditionsFrag : Fragment() {

    var binding: FragmentTermsConditionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        CommonUtilities.changeStatusBarColor(
            requireActivity(), requireContext().resources.getColor(
                R.color.Background
            )
        )
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_terms_conditions, container, false)
        // The cast requires the fragment to be hosted by MainActivity; under any other host it
        // throws ClassCastException here.
        binding!!.mview = TermsConditionsFragVM(requireActivity() as MainActivity,binding!!)

        return binding!!.root
    }

}
