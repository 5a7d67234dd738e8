/*
 * Shows a card for one JalreZoApp, rebuilt in onCreate from the bundleId that newInstance stores
 * in the arguments. Tapping the card launches the app if its package is installed and otherwise
 * opens its store page. The continue button closes the overlay.
 */
package com.jalrezo.masterapp.onboarding.views

import android.os.Bundle
import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentOnboardingAppCardBinding
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.isPackageInstalled
import com.jalrezo.masterapp.extensions.setup
import com.jalrezo.masterapp.onboarding.viewmodels.OnboardingAppCardViewModel

class OnboardingAppCardFragment : BaseFragment<FragmentOnboardingAppCardBinding, OnboardingAppCardViewModel>() {
	override val layoutId: Int = R.layout.fragment_onboarding_app_card
	/**
	 * Create the fragment through newInstance so that onCreate sets this before setupUI reads it.
	 */
	lateinit var app: JalreZoApp
	override fun setupUI(view: View) {
		binding.jalreZoApp = app
		binding.appCard.setup(requireContext()) {
			if(requireContext().isPackageInstalled(app.bundleId)) {
				mainActivity()?.launchApp(app)
			} else {
				mainActivity()?.openAppInStore(app)
			}
		}
		if(app.bundleId == JalreZoApp.labMeister.bundleId) {
			// INVISIBLE rather than GONE, so the hidden button still keeps its layout space.
			binding.appCard.downloadButton.visibility = View.INVISIBLE
		}
		binding.continueButton.setOnClickListener { mainActivity()?.removeOverlayFragment() }
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		this.arguments?.let {
			val app = it.getString(BUNDLE_KEY) ?: ""
			this.app = JalreZoApp.createByBundleId(app)
		}
	}

	companion object {
		val BUNDLE_KEY = "jalreZoApp"

		fun newInstance(app: JalreZoApp) =
			OnboardingAppCardFragment().apply {
				arguments = Bundle().apply {
					putString(BUNDLE_KEY, app.bundleId)
				}
			}
	}
}
