package app.setup

import androidx.lifecycle.ViewModel

/**
 * The cloud instrument settings' view model (missing, written from InstrumentSettingsListContent, which hands it to
 * its units and actions rows). No line of the tree reads a member of it but ActionInvoker case 20 (out, on the
 * InstrumentsSettingsFragment that exists nowhere), so it holds none yet.
 */
class InstrumentSettingsViewModel : ViewModel()
