/*
 * Shows the privacy policy: creating the view tints the status bar, inflates the data-binding
 * layout, binds a view model holding the host activity and binding, and loads a bundled HTML asset
 * into the layout's WebView with JavaScript turned on.
 */
package com.solvilix.privacy.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.databinding.FragmentPrivacyPolicyBinding
import com.solvilix.main.view.MainActivity
import com.solvilix.privacy.viewmodel.PrivacyPolicyFragVM
import com.solvilix.utils.BaseFragment

class PrivacyPolicyFrag : BaseFragment() {


        /**
         * Null until onCreateView assigns it.
         */
        var binding: FragmentPrivacyPolicyBinding? = null
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            CommonUtilities.changeStatusBarColor(activity!!, context!!.resources.getColor(R.color.Background) )
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_policy, container, false)
            // The cast requires MainActivity as the host; any other activity throws
            // ClassCastException here.
            binding!!.mview= PrivacyPolicyFragVM(activity as MainActivity, binding!!)

            binding!!.webView.getSettings().setJavaScriptEnabled(true);
            binding!!.webView.loadUrl("file:///android_asset/queendom.html");

            return binding!!.root
    }

}
