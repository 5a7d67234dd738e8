package com.jalrezo.masterapp.settings.measurement_mode.viewmodels

import app.viewmodel2.SortingViewModel

/**
 * View model of MeasurementModeFragment; the chosen mode is kept in the preferences, not here.
 */
class MeasurementModeViewModel : SortingViewModel()
