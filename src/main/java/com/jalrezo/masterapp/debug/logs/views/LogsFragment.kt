/*
 * Lists stored log entries. setupUI registers a menu provider that is active while resumed and
 * creates the adapter. It then submits each emission of the view model's logs LiveData as summary
 * rows. The binding gets a separate view model mapped from the same LiveData.
 */
package com.jalrezo.masterapp.debug.logs.views

import android.view.Menu
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.map
import com.jalrezo.masterapp.databinding.FragmentLogsBinding
import com.jalrezo.masterapp.R
import fragments.BaseFragment
import fragments.LogMenuProvider
import app.listing.ItemBindingAdapter
import app.listing.ItemDiffCallback
import app.logs.LogViewModel
import app.brewing.project.SummaryData
import com.jalrezo.masterapp.database.models.Log
import com.jalrezo.masterapp.debug_menu.logs.viewmodels.LogsViewModel

class LogsFragment : BaseFragment<FragmentLogsBinding, LogViewModel>() {

    private val layoutId = R.layout.fragment_logs
    private lateinit var recyclerViewAdapter: ItemBindingAdapter
    private var menu: Menu? = null
    @get:JvmName("getLogViewModel") private val viewModel by viewModels<LogViewModel>()
    private val menuProvider = LogMenuProvider(this)

    override fun getLayoutId(): Int = layoutId

    override fun getViewModel(): LogViewModel = viewModel

    override fun setupUI(view: View) {
        // Passing viewLifecycleOwner removes the provider when the view is destroyed, so
        // recreating the view does not stack menu entries.
        activity?.addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
        recyclerViewAdapter = ItemBindingAdapter(requireContext(), ItemDiffCallback(0), null, 0)
        binding.fragmentLogsRecyclerView.adapter = recyclerViewAdapter

        // Observing with viewLifecycleOwner stops updates after onDestroyView. Each emission
        // replaces the whole list, and the adapter's diff callback works out what changed.
        viewModel.logs.observe(
            viewLifecycleOwner,
        ) { logs -> recyclerViewAdapter.submitList(logs.map { SummaryData(it.id, it.message, it.logTime) }) }
        // The binding shows the list, or "No logs" while none are stored, by these logs' count.
        binding.viewModel = LogsViewModel(viewModel.logs.map { logs -> logs.map { Log(it.message, it.logTime) } })
    }

    override fun onDestroyView() {
        menu = null
        super.onDestroyView()
    }
}
