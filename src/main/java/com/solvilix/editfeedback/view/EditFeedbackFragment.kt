/*
 * Lets the user edit one feedback entry on a quote. onViewCreated reads the id, the quote HTML and
 * the previous text from the arguments and shows them, then sets up the buttons and the observer.
 * Submit sends the trimmed text, the id and the stored token through
 * EditFeedbackVM.updateFeedback. The observed responseEditFeedback then shows the loading dialog
 * and toasts, and on success goes back through MainActivity.mInstance.
 */
package com.solvilix.editfeedback.view

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.deliveryboy.uTilities.CommonUtilities
import com.google.gson.JsonObject
import com.solvilix.R
import com.solvilix.databinding.FragmentEditFeedbackBinding
import com.solvilix.editfeedback.viewModel.EditFeedbackVM
import com.solvilix.main.view.MainActivity
import com.solvilix.remote.Status
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs

class EditFeedbackFragment : Fragment() {
    private lateinit var vm: EditFeedbackVM
    private lateinit var binding: FragmentEditFeedbackBinding
    private var quote: String? = null
    private var id: String? = null
    private var feedbackText: String? = null

    /**
     * Built on first use, so requireContext() only runs once the fragment is attached. LOADING
     * shows this one instance and the later states dismiss it.
     */
    private val dialog: Dialog by lazy {
        Dialogs.getLoadingDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditFeedbackBinding.inflate(layoutInflater, container, false)
        vm = ViewModelProvider(this).get(EditFeedbackVM::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtilities.changeStatusBarColor(activity!!,context!!.resources.getColor(R.color.colorPink))
        // A missing arguments bundle throws here. A missing key only leaves the field null.
        id= arguments!!.getString("id")
        quote= arguments!!.getString("quote")
        feedbackText= arguments!!.getString("prev")

        // FROM_HTML_MODE_COMPACT needs API 24 (N). Older devices use the one-argument overload.
        binding.tvQuote.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(quote,Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(quote)
        }

        binding.layoutFeedback.etFeedback.setText(feedbackText)

        setOnClickListeners()
        setObservers()
    }

    private fun setObservers() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is not doubled when it is recreated.
        vm.responseEditFeedback.observe(viewLifecycleOwner,{
            when(it.status){
                Status.LOADING -> dialog.show()
                Status.SUCCESS -> {
                    // dismiss() detaches its window; the lazily created dialog shows again on the
                    // next request.
                    dialog.dismiss()
                    Toast.makeText(requireContext(), "Successfully updated", Toast.LENGTH_SHORT).show()

                    // The screen closes only after success. ERROR keeps the user here with their
                    // text so they can retry.
                    MainActivity.mInstance?.onBackPressed()
                }
                Status.ERROR -> {
                    dialog.dismiss()
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }

            }
        })
    }

    private fun setOnClickListeners() {
        binding.layoutFeedback.btnSubmit.setOnClickListener {
            // Trimming first makes blank input count as empty. For example, "  ok " is sent as
            // "ok".
            val feed = binding.layoutFeedback.etFeedback.text.trim().toString()
            if(feed.length>0) {
                var jsonObject = JsonObject()

                jsonObject.addProperty("feedbackText",feed)
                jsonObject.addProperty("id",id)

                // The !! throws if no token is stored.
                val token = CommonUtilities.getString(requireActivity(), Constants.Token)
                vm.updateFeedback(token!!, jsonObject)
            }
            else{
                Toast.makeText(requireContext(), "Feedback can't be empty!!", Toast.LENGTH_SHORT).show()

            }

        }

        // Cancel and the drawer area both go back without sending anything.
        binding.layoutFeedback.btnCancel.setOnClickListener {
            MainActivity.mInstance?.onBackPressed()
        }

        binding.llDrawer.setOnClickListener {
            MainActivity.mInstance?.onBackPressed()
        }
    }


}
