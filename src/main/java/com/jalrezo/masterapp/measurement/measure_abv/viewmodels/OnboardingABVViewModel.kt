/*
 * Declares an empty view model that only inherits SortingViewModel's behaviour.
 */
package com.jalrezo.masterapp.measurement.measure_abv.viewmodels

import app.viewmodel2.SortingViewModel

class OnboardingABVViewModel : SortingViewModel()
