/*
 * Shows the readings of one batch in Compose, under a back button and the instrument name.
 * onViewCreated first stores the `projectId` argument in uiState and then launches
 * LoadRecordingsContinuation with this fragment on the view's lifecycle scope. ComposeView reads
 * only viewModel.filteredRecordings, so the list redraws whenever that flow emits. The view model
 * is created lazily and scoped to this fragment's own store.
 */
package com.jalrezo.masterapp.devices

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.fragments.BackNavigationContent
import app.ui.fragments.HiltBaseFragment
import app.ui.fragments.LoadRecordingsContinuation
import app.ui.fragments.RecordingsUiState
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date
import java.util.UUID

/**
 * The graph's `instrumentMeasurementsFragment` (the instrument settings' action opens it), written from its callers
 * (`app/ui/fragments`: its Hilt base, back button and loader; ClickHandler kind 6, ViewModelFactoryLambda kind 27):
 * the readings of the batch passed as `projectId` from its instrument, through RecordingsViewModel2.
 */
class InstrumentMeasurementsFragment : HiltBaseFragment<RecordingsViewModel2>() {
    private val viewModelDelegate = run {
        // Deferring the cast leaves viewModelStore untouched until the view model is first read,
        // because a fragment that is not yet attached throws when asked for its store; NONE skips
        // locking, so reads belong on the main thread.
        val owner = lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }
        ViewModelLazy(
            RecordingsViewModel2::class,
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

    /**
     * ViewModelLazy caches the instance, so every read returns the same RecordingsViewModel2 while
     * this fragment's store lives.
     */
    override val viewModel: RecordingsViewModel2
        get() = viewModelDelegate.value

    /** The batch the arguments name (none when the instrument settings open it). */
    @JvmField
    val uiState = MutableStateFlow(RecordingsUiState(""))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives "" instead of a batch id; a value that is not a UUID makes the
        // cast throw ClassCastException.
        uiState.value = RecordingsUiState((requireArguments().getSerializable("projectId") as UUID?)?.toString() ?: "")
        // The load job is cancelled with the view, not with the fragment, so coming back from the
        // back stack runs onViewCreated again and starts a fresh load.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = LoadRecordingsContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    @Composable
    override fun ComposeView() {
        val recordings by viewModel.filteredRecordings.collectAsState()
        Column(Modifier.padding(16.dp)) {
            Row {
                (BackNavigationContent(this@InstrumentMeasurementsFragment) as @Composable () -> Unit)()
                Text(requireArguments().getString("instrumentName").orEmpty(), Modifier.padding(12.dp))
            }
            // The empty message sits above the LazyColumn, which then draws no rows.
            if (recordings.measurements.isEmpty()) {
                Text(stringResource(R.string.no_measurements))
            }
            LazyColumn {
                // measuredAt is read as epoch milliseconds and formatted in the default locale and
                // time zone; gravity and temperature are printed by the string template as they
                // are.
                items(recordings.measurements) { reading ->
                    Text("${DateFormat.getDateTimeInstance().format(Date(reading.measuredAt))}  " +
                        "${reading.specificGravity}  ${reading.temperatureCelsius} °C")
                }
            }
        }
    }
}
