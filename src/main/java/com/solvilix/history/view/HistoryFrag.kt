/*
 * Hosts the history screen. It tints the status bar, inflates the data-bound layout and hands the
 * binding to a HistoryFragVM, which loads and shows the list.
 */
package com.solvilix.history.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.databinding.FragmentHistoryBinding
import com.solvilix.history.viewmodel.HistoryFragVM
import com.solvilix.main.view.MainActivity
import com.solvilix.utils.BaseFragment

class HistoryFrag : BaseFragment() {
    var binding: FragmentHistoryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        CommonUtilities.changeStatusBarColor(
            activity!!,
            context!!.resources.getColor(R.color.Background)
        )

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false)
        // The view model starts its request in its constructor, so loading begins here, once per
        // onCreateView. The cast throws unless the host activity is a MainActivity.
        binding!!.mview = HistoryFragVM(activity as MainActivity, binding!!)
        return binding!!.root
    }
}
