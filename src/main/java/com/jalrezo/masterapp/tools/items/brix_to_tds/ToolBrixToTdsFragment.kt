package com.jalrezo.masterapp.tools.items.brix_to_tds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.callbacks.LambdaDispatcher
import app.recording.RecordingValueStore
import app.theme.DefaultSpacing
import app.tools.brixtotds.ActivityStoreProvider
import app.tools.brixtotds.BrixToTdsCallback
import app.tools.brixtotds.BrixToTdsInputItemConverter
import app.ui.compose.SortDialogHost
import com.jalrezo.masterapp.projects.recordings.composables.ResetButton
import numberparse.NumberParser
import toolbuttons.Done

/**
 * The graph's `brixToTdsFragment` (written from its callers, the `app/tools/brixtotds` classes and `LambdaDispatcher` kind 16):
 * the Brix reading and the TDS factor typed into the view model's value cache; Done (LambdaDispatcher kind 16) computes
 * the TDS, saves it to the activity's result hand-over and opens the result screen.
 */
class ToolBrixToTdsFragment : SortDialogHost<BrixToTdsInputItemConverter>() {
    private val viewModelLazy: Lazy<BrixToTdsInputItemConverter> = viewModels()

    override val viewModel: BrixToTdsInputItemConverter get() = viewModelLazy.value

    /** The tools' view models come from the graph, as Hilt's generated fragment base hands them out. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /** Shared with the activity (its store, extras and factory by ActivityStoreProvider kinds 0–2). */
    val sharedViewModelDelegate: Lazy<RecordingValueStore> = ViewModelLazy(
        RecordingValueStore::class,
        { ActivityStoreProvider(this, 0).invoke() as ViewModelStore },
        { ActivityStoreProvider(this, 2).invoke() as ViewModelProvider.Factory },
        { ActivityStoreProvider(this, 1).invoke() as CreationExtras },
    )

    /** The input row last changed. */
    var changedInputItem: ToolBrixToTdsInputItem? = null

    fun onInputItemChanged(item: ToolBrixToTdsInputItem) {
        changedInputItem = item
    }

    @Composable
    override fun ComposeView() {
        val context = LocalContext.current
        val onChanged = BrixToTdsCallback(this, 1)
        Column(Modifier.padding(DefaultSpacing), verticalArrangement = Arrangement.spacedBy(DefaultSpacing)) {
            ToolBrixToTdsMethod.brixToTds.inputItems.forEach { item ->
                OutlinedTextField(
                    value = viewModel.valueCache[item].orEmpty(),
                    onValueChange = { viewModel.valueCache[item] = it; onChanged(item) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(item.titleResId)) },
                    singleLine = true,
                )
            }
            // Done needs the Brix reading; an empty factor counts as 0, as the Done lambda reads it.
            // LambdaDispatcher kind 16 computes the TDS, saves it to the result hand-over and opens the result.
            Done(enabled = NumberParser.isValidNumber(viewModel.valueCache[ToolBrixToTdsInputItem.brix])) {
                LambdaDispatcher(16, context, this@ToolBrixToTdsFragment).invoke(ToolBrixToTdsMethod.brixToTds)
            }
            ResetButton(onClick = { viewModel.valueCache.clear() })
        }
    }
}
