package com.jalrezo.masterapp.onboarding.viewmodels

import androidx.databinding.ObservableField
import com.jalrezo.masterapp.base.viewmodels.BaseViewModel

class NewFeatureHigherResolutionViewModel : BaseViewModel() {
	/**
	 * Both values stay empty until the fragment fills them in setupUI.
	 */
	var standardValue : ObservableField<String> = ObservableField("")
	var preciseValue : ObservableField<String> = ObservableField("")
}
