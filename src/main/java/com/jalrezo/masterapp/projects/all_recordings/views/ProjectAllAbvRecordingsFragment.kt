/*
 * Shows all ABV recordings of one project in a divided vertical list; tapping a row opens the
 * detail screen for that recording. The project id travels from newInstance through the arguments
 * bundle and is read in onCreate. setupUI then builds the adapter, attaches the view model
 * observer and posts the id to the view model. The observer passes every emitted list to the
 * adapter's submitList.
 */
package com.jalrezo.masterapp.projects.all_recordings.views

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.database.models.ZenmeVan
import com.jalrezo.masterapp.databinding.FragmentProjectAllAbvRecordingsBinding
import com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllAbvRecordingsViewModel
import com.jalrezo.masterapp.projects.project_detail.views.ZenmeVanFragment
import com.jalrezo.masterapp.projects.project_detail.views.ABVRecordingsAdapter
import com.jalrezo.masterapp.base.views.BaseFragment
import kotlin.jvm.JvmStatic

/**
 * Lists every ABV recording of one project. Tapping a row opens ZenmeVanFragment for that
 * recording's id.
 */
class ProjectAllAbvRecordingsFragment :
    BaseFragment<FragmentProjectAllAbvRecordingsBinding, ProjectAllAbvRecordingsViewModel>() {

    override val layoutId: Int = R.layout.fragment_project_all_abv_recordings
    var projectId: Int? = null

    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var abvRecordingsAdapter: ABVRecordingsAdapter

    companion object {
        /**
         * Shared by newInstance and onCreate, so the writer and reader of the project id always
         * agree on the key.
         */
        const val PROJECT_ID_KEY = "PROJECT_ID"

        @JvmStatic
        fun newInstance(projectId: Int) =
            ProjectAllAbvRecordingsFragment().apply {
                arguments = Bundle().apply {
                    putInt(PROJECT_ID_KEY, projectId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, projectId stays null and null is later posted to the view model.
        arguments?.let {
            projectId = it.getInt(PROJECT_ID_KEY)
        }
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.abv_recordings))
    }

    override fun setupUI(view: View) {
        // Must run before setupObservers, because the observer callback uses the lateinit
        // abvRecordingsAdapter.
        setupAdapters()

        setupObservers()

        val itemDecoration = DividerItemDecoration(
            binding.abvRecordings.context,
            DividerItemDecoration.VERTICAL
        )
        binding.abvRecordings.addItemDecoration(itemDecoration)
    }

    fun setupAdapters() {
        val context = requireContext()
        val recordingsClickListener = object : BaseAdapter.ClickListener<ZenmeVan> {
            override fun onItemClicked(item: ZenmeVan) {
                // The recording's id goes under the literal key "zenmeVanIdKey", which
                // ZenmeVanFragment receives as its argument.
                mainActivity()?.addFragment(
                    ZenmeVanFragment().apply {
                        arguments = bundleOf(
                            "zenmeVanIdKey" to item.id,
                        )
                    }
                )
            }
        }
        abvRecordingsAdapter = ABVRecordingsAdapter(context, recordingsClickListener)
        binding.abvRecordings.adapter = abvRecordingsAdapter
    }

    fun setupObservers() {
        viewModel.abvRecordings.observe(viewLifecycleOwner) { recordings ->
            abvRecordingsAdapter.submitList(recordings)
        }

        // Posted after the observer is attached; postValue sets the value asynchronously on the
        // main thread rather than immediately.
        viewModel.currentProjectId.postValue(projectId)
    }
}
