/*
 * Screen for writing new feedback on a quote or editing existing feedback. onCreateView creates
 * the binding and the view model, and onViewCreated then reads the arguments, renders the quote
 * HTML and wires the listeners and observers, so that order is required. Submit builds a JSON body
 * and sends a create or an update through AddFeedbackVM with the saved token. Each of the two
 * result streams drives the same loading dialog and returns to the previous screen on success.
 */
package com.solvilix.addFeedback.view

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.deliveryboy.uTilities.CommonUtilities
import com.google.gson.JsonObject
import com.solvilix.R
import com.solvilix.addFeedback.viewModel.AddFeedbackVM
import com.solvilix.databinding.FragmentAddFeedbackBinding
import com.solvilix.main.view.MainActivity
import com.solvilix.remote.Status
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs

class AddFeedbackFragment : Fragment() {
    /**
     * Lazy, so the dialog is built on the first LOADING event, once a context exists;
     * requireContext throws if the fragment is detached.
     */
    private val dialog by lazy { Dialogs.getLoadingDialog(requireContext()) }
    /**
     * Both are assigned in onCreateView; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAddFeedbackBinding
    private lateinit var vm: AddFeedbackVM
    /**
     * Filled from the arguments in onViewCreated; isNewFeedback picks create or update on submit.
     */
    private var quote: String? = null
    private var feedbackText: String? = null
    private var quoteId: String? = null
    private var feedbackId: String? = null
    private var isNewFeedback: Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddFeedbackBinding.inflate(layoutInflater, container, false)
        // Scoped to this fragment's ViewModelStore, so the same instance survives configuration
        // changes.
        vm = ViewModelProvider(this).get(AddFeedbackVM::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtilities.changeStatusBarColor(
            activity!!,
            context!!.resources.getColor(R.color.colorPink)
        )
        // arguments!! throws when no bundle was passed; a missing boolean key reads as false, so
        // the screen falls back to edit mode.
        isNewFeedback = arguments!!.getBoolean("isNewFeedback")
        quoteId = arguments!!.getString("id")
        quote = arguments!!.getString("quote")
        feedbackText = arguments!!.getString("feedbackText")
        feedbackId = arguments!!.getString("feedbackId")
        Log.d("abcd", "onViewCreated: " + arguments)
        // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.tvQuote.text =
                Html.fromHtml(quote, Html.FROM_HTML_MODE_COMPACT)
        else {
            binding.tvQuote.text = Html.fromHtml(quote)
        }
        binding.layoutFeedback.etFeedback.setText(feedbackText)
        setOnClickListeners()
        setObservers()
    }

    private fun setObservers() {
        // Add and edit share one loading dialog; both success and error dismiss it, and only
        // success navigates back.
        vm.responseAddFeedback.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> dialog.show()
                Status.SUCCESS -> {
                    dialog.dismiss()
                    Toast.makeText(requireContext(), "Successfully Added", Toast.LENGTH_SHORT)
                        .show()
                    // mInstance is a nullable static; when it is null, no navigation happens and
                    // the screen stays open.
                    MainActivity.mInstance?.onBackPressed()
                }
                Status.ERROR -> {
                    dialog.dismiss()
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        vm.responseEditFeedback.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> dialog.show()
                Status.SUCCESS -> {
                    dialog.dismiss()
                    Toast.makeText(requireContext(), "Successfully updated", Toast.LENGTH_SHORT)
                        .show()
                    MainActivity.mInstance?.onBackPressed()
                }
                Status.ERROR -> {
                    dialog.dismiss()
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setOnClickListeners() {
        binding.layoutFeedback.btnSubmit.setOnClickListener {
            // Trimmed before the check, so "   " becomes "" and shows the empty-feedback toast
            // instead of sending a request.
            val feedback = binding.layoutFeedback.etFeedback.text.trim().toString()
            if (feedback.isNotEmpty()) {
                // A create links the text to the quote through quoteId, while an update names the
                // existing record through "id".
                if (isNewFeedback) {
                    val obj = JsonObject()
                    obj.addProperty("feedbackText", feedback)
                    obj.addProperty("quoteId", quoteId)
                    // token!! throws if no token has been saved under Constants.Token.
                    val token = CommonUtilities.getString(requireActivity(), Constants.Token)
                    vm.createFeedback(token!!, obj)
                } else {
                    val obj = JsonObject()
                    obj.addProperty("feedbackText", feedback)
                    obj.addProperty("id", feedbackId)
                    val token = CommonUtilities.getString(requireActivity(), Constants.Token)
                    vm.updateFeedback(token!!, obj)
                }
            } else {
                Toast.makeText(requireContext(), "Feedback can't be empty!!", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // Cancel and the drawer control both just go back; typed text is discarded.
        binding.layoutFeedback.btnCancel.setOnClickListener {
            MainActivity.mInstance?.onBackPressed()
        }
        binding.llDrawer.setOnClickListener {
            MainActivity.mInstance?.onBackPressed()

        }

    }
}
