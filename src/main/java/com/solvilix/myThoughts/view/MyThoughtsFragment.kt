/*
 * Shows feedback items fetched with the stored token as a paged, expandable list, with an
 * empty-state label when there are none. One list, quotesFeedbacks, is shared with
 * ThoughtsAdapter: the fragment fills it from the view model's responseThoughts and then notifies
 * the adapter. The adapter's callbacks expand or collapse rows, or open EditFeedbackFragment. Each
 * onResume replaces the list in one request that covers every page seen so far, and scrolling to
 * the end appends the next page. The isPaging flag tells the observer whether a response appends
 * or replaces, and which loading indicator to show.
 */
package com.solvilix.myThoughts.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.databinding.FragmentMyThoughtsBinding
import com.solvilix.editfeedback.view.EditFeedbackFragment
import com.solvilix.main.view.MainActivity
import com.solvilix.myThoughts.adapter.ThoughtsAdapter
import com.solvilix.myThoughts.models.Thoughts
import com.solvilix.myThoughts.viewModel.MyThoughtsViewModel
import com.solvilix.remote.Status
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs

class MyThoughtsFragment : Fragment() {

    private lateinit var thoughtsAdapter: ThoughtsAdapter
    private lateinit var binding: FragmentMyThoughtsBinding
    /**
     * The same instance is handed to ThoughtsAdapter, so every change made here must be followed
     * by an adapter notify call.
     */
    private val quotesFeedbacks: ArrayList<Thoughts.Data.DataItem> = arrayListOf()
    /**
     * Total item count from the last successful response; paging goes on only while fewer items
     * than this are loaded.
     */
    private var feedbackCount = 0
    /**
     * Highest page requested so far, starting at 1. It is not reset on resume, so a reload keeps
     * the depth already reached.
     */
    private var pageNo = 1L
    private val limit = 8
    private lateinit var vm:MyThoughtsViewModel
    /**
     * True while a next-page request is pending. It makes the next success append instead of
     * replace, and shows the inline loader instead of the dialog.
     */
    private var isPaging = false
    /**
     * Built on first use, which needs the fragment to be attached to a context.
     */
    private val dialog by lazy {
        Dialogs.getLoadingDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyThoughtsBinding.inflate(layoutInflater, container, false)
        // Scoped to this fragment, so the view model and its live data outlive a recreation of the
        // view.
        vm = ViewModelProvider(this)[MyThoughtsViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setonClickListeners()
        // initAdapter must run before setObservers, because an observed value may arrive at once
        // and the observer notifies thoughtsAdapter.
        initAdapter()
        setObservers()
    }

    override fun onResume() {
        // The adapter is told at once, and there is no count to page against until the reload
        // answers, so the rows stay in step when no reload follows or it fails.
        quotesFeedbacks.clear()
        feedbackCount = 0
        thoughtsAdapter.notifyDataSetChanged()
        super.onResume()
        // Reload every page fetched so far in a single request
        if (CommonUtilities.isConnectingToInternet(requireContext())!!)
            CommonUtilities.getString(requireActivity(), Constants.Token)?.let {
                // With pageNo 3 and limit 8, this asks for page 1 with 24 items, which restores
                // all rows loaded before.
                vm.getMyThoughts(it,
                1L,(limit*pageNo).toInt())
            }
    }

    private fun setObservers(){
        vm.responseThoughts.observe(viewLifecycleOwner, Observer {
            when (it?.status){
                Status.LOADING -> {
                    if (isPaging)
                        binding.progressLoader.visibility = View.VISIBLE
                    else
                        dialog.show()
                }
                Status.SUCCESS -> {
                    // A full reload replaces the rows, while a page response is added after them.
                    if (!isPaging) {
                        quotesFeedbacks.clear()
                    }
                    binding.progressLoader.visibility = View.GONE

                    quotesFeedbacks.addAll(it.data!!.data.allFeedbacks)
                    if (quotesFeedbacks.isEmpty()){
                        binding.rvThoughtsFeedbacks.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE

                    } else {
                        binding.rvThoughtsFeedbacks.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                    }
                    feedbackCount = it.data.data.count
                    isPaging = false
                    thoughtsAdapter.notifyDataSetChanged()
                    vm.resetPrevData()
                    // The dialog is hidden on success and error whether or not it was shown, since
                    // a paging request used the inline loader instead.
                    dialog.hide()
                }
                Status.ERROR -> {
                    dialog.hide()
                    // A failed page request rolls pageNo back, so the next scroll to the end asks
                    // for the same page again.
                    isPaging = if (isPaging){
                        pageNo--
                        false
                    }else {
                        false
                    }
                    binding.progressLoader.visibility = View.GONE
                    Toast.makeText(requireContext(),it.message,Toast.LENGTH_SHORT).show()

                }
                null -> {}
            }
        })
    }
    private fun setonClickListeners(){
        binding.apply {
            // Opens the host activity's navigation drawer from the start edge; the fragment's
            // context must be a MainActivity.
            drawer.setOnClickListener {
                (context as MainActivity).findViewById<DrawerLayout>(R.id.drawerlayout).openDrawer(Gravity.START)
            }
        }
    }
    private fun initAdapter(){

        val listeners = object : ThoughtsAdapter.OnClickListeners{
            override fun onExpendButtonClicked(position: Int) {
                // Expansion is stored on the item itself, so it survives rebinding, and only this
                // row is redrawn.
                quotesFeedbacks[position].isExpanded = !quotesFeedbacks[position].isExpanded
                thoughtsAdapter.notifyItemChanged(position)
            }

            override fun onEditButtonClicked(position: Int) {
                MainActivity.mInstance?.apply {
                    // Passes the quote text, the previous feedback text and the id as arguments.
                    // Nothing opens when no MainActivity instance is set.
                    loadFragment(EditFeedbackFragment().apply {
                        Bundle().apply {
                            putString("quote",quotesFeedbacks[position].quote!!.quote)
                            putString("prev",quotesFeedbacks[position].feedbackText)
                            putString("id",quotesFeedbacks[position].id)
                        }.also { arguments = it }
                    })
                }
            }
        }

        thoughtsAdapter = ThoughtsAdapter(requireContext(), quotesFeedbacks,listeners)
        binding.rvThoughtsFeedbacks.adapter = thoughtsAdapter
        binding.rvThoughtsFeedbacks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // With 8 rows loaded and a count of 20, fully showing position 7 requests page 2
                // of 8 items. Once 20 rows are loaded, size is no longer below count and scrolling
                // stops fetching.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val lastVisiblePosition = layoutManager!!.findLastCompletelyVisibleItemPosition()
                // Load the next page once the last loaded item is fully visible
                if (!isPaging) {
                    // Paging stops once every item counted by the server is loaded, and the next
                    // page is fetched only when the last loaded item is fully visible.
                    // Offline nothing is sent, so nothing is marked as loading.
                    if (quotesFeedbacks.size < feedbackCount
                            && lastVisiblePosition == quotesFeedbacks.size - 1
                            && CommonUtilities.isConnectingToInternet(requireContext())!!) {
                        isPaging = true
                        pageNo++
                        CommonUtilities.getString(requireActivity(),Constants.Token)?.let {
                            vm.getMyThoughts(it,
                               pageNo,limit)
                        }
                    }
                }
            }

        })
    }
}
