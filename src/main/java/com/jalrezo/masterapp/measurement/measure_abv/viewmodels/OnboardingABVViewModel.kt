package com.jalrezo.masterapp.measurement.measure_abv.viewmodels

import com.jalrezo.masterapp.base.viewmodels.BaseViewModel

/**
 * Declares no state of its own; everything comes from BaseViewModel.
 */
class OnboardingABVViewModel : BaseViewModel()
