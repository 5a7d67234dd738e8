/*
 * Holds the standard and precise sample values as observable strings for the layout to bind, both
 * starting empty.
 */
package com.jalrezo.masterapp.onboarding.viewmodels

import androidx.databinding.ObservableField
import app.viewmodel2.SortingViewModel

class NewFeatureHigherResolutionViewModel : SortingViewModel() {
	var standardValue : ObservableField<String> = ObservableField("")
	var preciseValue : ObservableField<String> = ObservableField("")
}
