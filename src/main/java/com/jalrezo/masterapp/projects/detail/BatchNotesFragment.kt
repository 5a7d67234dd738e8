/*
 * Shows a bottom sheet for editing a batch's notes, with close and save toolbar actions and a card
 * holding a NotesScreen bound to the view model's nameState. onPrepare posts the project id from
 * the navigation arguments into uuidLiveData and passes each projectLiveData emission to
 * NotesObserver kind 0. onSaveClicked runs saveName on the io context and passes each result to
 * NotesObserver kind 1.
 */
package com.jalrezo.masterapp.projects.detail

import app.ui.binding.ComposeBindingBase as ComposeBottomSheetBinding
import androidx.navigation.NavArgsLazy
import app.batch.detail.BatchNotesFragmentArgs
import app.batch.detail.HiltBatchNotesFragment
import app.batch.detail.NameEditViewModel
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.jalrezo.masterapp.R
import androidx.lifecycle.ViewModelLazy as LazyViewModel
import androidx.lifecycle.liveData
import app.batch.detail.NotesObserver
import app.batch.detail.saveName
import app.ui2.CustomCard
import app.ui2.NotesScreen

class BatchNotesFragment : HiltBatchNotesFragment<NameEditViewModel>() {
    // View model scoped to this fragment's own store
    private val viewModelDelegate = run {
        // This uses the same fragment-scoped lazy setup as the store-owned view model, created on
        // the first read of viewModel.
        val ownerProducer: () -> ViewModelStoreOwner = { this@BatchNotesFragment }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        LazyViewModel(
            NameEditViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    override val viewModel: NameEditViewModel
        get() = viewModelDelegate.value

    /**
     * Reads BatchNotesFragmentArgs lazily from the arguments bundle. requireArguments throws if
     * the fragment has no arguments.
     */
    private val activityViewModelDelegate =
        NavArgsLazy(BatchNotesFragmentArgs::class) { requireArguments() }

    override fun onPrepare() {
        (binding!! as ComposeBottomSheetBinding).appBar.toolbar.run {
            title = getString(R.string.notes)
            setNavigationIcon(R.drawable.ic_baseline_close)
            setNavigationOnClickListener { dismiss() }
            inflateMenu(R.menu.save)
            // Every menu item routes to onSaveClicked.
            setOnMenuItemClickListener { onSaveClicked() }
        }

        // The observer is tied to the view lifecycle, so it is removed when the sheet's view is
        // destroyed.
        viewModel.projectLiveData.observe(viewLifecycleOwner) { project ->
            NotesObserver(this, 0).invoke(project)
        }

        viewModel.uuidLiveData.postValue(activityViewModelDelegate.value.projectId)
    }

    @Composable
    override fun ComposeView() {
        CustomCard(
            modifier = Modifier
                .heightIn(min = 100.dp)
                .padding(16.dp),
        ) {
            NotesScreen(state = viewModel.nameState)
        }
    }

    /** The save menu item's action (written from that caller): stores the notes, then closes the sheet (NotesObserver 1). */
    fun onSaveClicked(): Boolean {
        // Each tap starts another saveName liveData. Every emission it produces, whatever its
        // status, goes to NotesObserver kind 1.
        liveData(viewModel.io, block = saveName(viewModel)).observe(viewLifecycleOwner) { NotesObserver(this, 1).invoke(it) }
        // Returning true marks the menu click as consumed.
        return true
    }
}
