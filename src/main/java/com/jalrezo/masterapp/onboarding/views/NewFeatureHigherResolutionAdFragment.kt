/*
 * Shows an overlay advertising higher-resolution values, comparing a standard sample number with a
 * more precise one. setupUI copies the stored premium flag into the activity-scoped shared view
 * model, binds it with the current app, and formats both numbers into this fragment's view model.
 * The main button sends non-premium users to the premium screen and otherwise closes the overlay.
 * Every path logs its own analytics event.
 */
package com.jalrezo.masterapp.onboarding.views

import android.view.View
import androidx.fragment.app.activityViewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.databinding.FragmentNewFeatureHigherResolutionAdBinding
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.float
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel
import com.jalrezo.masterapp.onboarding.viewmodels.NewFeatureHigherResolutionViewModel
import com.jalrezo.masterapp.utils.Analytics
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class NewFeatureHigherResolutionAdFragment :
	BaseFragment<FragmentNewFeatureHigherResolutionAdBinding, NewFeatureHigherResolutionViewModel>() {
	override val layoutId = R.layout.fragment_new_feature_higher_resolution_ad
	private val sharedViewModel : SharedPremiumViewModel by activityViewModels()

	override fun setupUI(view: View) {
		// postValue applies the flag on a later main-thread pass, not at once.
		sharedViewModel.isPremium.postValue(SharedPreferencesUtil.getIsPremiumMember())
		binding.sharedViewModel = sharedViewModel
		binding.currentApp = JalreZoApp.currentApp
		binding.button.setOnClickListener { onUpgradeClicked() }
		binding.closeButton.setOnClickListener {
			Analytics.logEvent(context, Constants.Firebase.Tracking.FEATURE_AD_HIGHER_RES_ON_CLOSE)
			mainActivity()?.removeOverlayFragment()
		}
		// The precise value shows one decimal place more than the standard value
		val numberOfDecimalPlacesPlus = if(JalreZoApp.isReefMeister) 4 else 2
		viewModel.standardValue.set(resources.float(R.integer.featureAdsStandardValue)?.stringify(numberOfDecimalPlacesPlus - 1))
		viewModel.preciseValue.set(resources.float(R.integer.featureAdsHighResValue)?.stringify(numberOfDecimalPlacesPlus))
	}

	override fun show() {
		super.show()
		mainActivity()?.setStatusBarColor(R.color.backgroundScreen)
		Analytics.logEvent(context, Constants.Firebase.Tracking.FEATURE_AD_HIGHER_RES_ON_APPEAR)
	}

	private fun onUpgradeClicked() {
		// Only an explicit false leads to the upgrade path, while a null value takes the else
		// branch and closes the overlay.
		if(sharedViewModel.isPremium.value == false) {
			Analytics.logEvent(context, Constants.Firebase.Tracking.FEATURE_AD_HIGHER_RES_ON_UPGRADE)
			mainActivity()?.showPremiumFragment()
		} else {
			Analytics.logEvent(context, Constants.Firebase.Tracking.FEATURE_AD_HIGHER_RES_ON_CONTINUE)
			mainActivity()?.removeOverlayFragment()
		}
	}
}
