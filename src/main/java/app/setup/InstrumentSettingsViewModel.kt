package app.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.model.remote.Instrument
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The cloud instrument settings' view model (missing, written from InstrumentSettingsListContent, which hands it to
 * its units and actions rows, and ActionInvoker case 20, which opens the shown instrument's readings).
 */
class InstrumentSettingsViewModel : ViewModel() {
    /** The shown instrument: null until [load] has read it. */
    val uiState = MutableStateFlow(InstrumentSettingsUiState())

    fun load(dao: InstrumentDaoImpl, instrumentId: String) {
        viewModelScope.launch { uiState.value = InstrumentSettingsUiState(dao.getById(instrumentId)) }
    }
}

data class InstrumentSettingsUiState(val instrument: Instrument? = null)
