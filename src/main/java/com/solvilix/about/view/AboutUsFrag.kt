/*
 * Shows a static about page. It inflates the data-bound layout, sets the status bar colour, binds
 * an AboutUsFragVM as the layout's mview variable, and loads a bundled HTML asset into the WebView
 * with JavaScript enabled.
 */
package com.solvilix.about.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.about.viewmodel.AboutUsFragVM
import com.solvilix.databinding.FragmentAboutUsBinding
import com.solvilix.main.view.MainActivity
import com.solvilix.utils.BaseFragment

class AboutUsFrag : BaseFragment() {

    var binding: FragmentAboutUsBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, container, false)

        // activity!! and context!! throw if this runs while the fragment is detached.
        CommonUtilities.changeStatusBarColor(activity!!, context!!.resources.getColor(R.color.Background))

        binding!!.apply {
            // The cast requires the host to be MainActivity; any other host throws
            // ClassCastException.
            this.mview = AboutUsFragVM(activity as MainActivity, binding!!)
            webView.settings.javaScriptEnabled = true
            webView.loadUrl("file:///android_asset/about_us.html")
        }

        return binding!!.root
    }

}
