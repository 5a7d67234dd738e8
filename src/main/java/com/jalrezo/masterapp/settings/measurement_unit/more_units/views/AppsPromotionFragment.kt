/*
 * Shows promotion cards for five apps, each opening its app when it is installed or its store page
 * otherwise. The host sets isOverlay before the view is built; setupUI copies it into the view
 * model and wires the continue button and cards. show() updates the action bar, the view model
 * and, for overlays, the status bar each time the screen appears. Continue simply navigates back.
 */
package com.jalrezo.masterapp.settings.measurement_unit.more_units.views

import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentAppsPromotionBinding
import com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.isPackageInstalled
import com.jalrezo.masterapp.extensions.setup
import com.jalrezo.masterapp.settings.measurement_unit.more_units.viewmodels.AppsPromotionViewModel

class AppsPromotionFragment :
    BaseFragment<FragmentAppsPromotionBinding, AppsPromotionViewModel>() {
    override val layoutId: Int = R.layout.fragment_apps_promotion

    /**
     * Read once in setupUI but on every show(), so changing it later only affects the status bar.
     */
    var isOverlay = false

    override fun setupUI(view: View) {
        viewModel.isOverlay().set(isOverlay)
        binding.currentApp = JalreZoApp.currentApp
        binding.continueButton.setOnClickListener { onContinueClicked() }
        // The cards get their apps in the binding's first pass; it runs now so setupCard lists each app's units.
        binding.executePendingBindings()

        setupCard(binding.wineMeister)
        setupCard(binding.proofMeister)
        setupCard(binding.brewMeister)
        setupCard(binding.labMeister)
        setupCard(binding.reefMeister)
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.more_units))
        viewModel.setup(requireContext())
        if (isOverlay) {
            mainActivity()?.setStatusBarColor(R.color.backgroundScreen)
        }
    }

    fun setupCard(binding: LayoutAppsPromotionItemBinding) {
        binding.setup(requireContext()) {
            // A card with no app bound falls back to the current app.
            val app = binding.jalreZoApp ?: JalreZoApp.currentApp
            onDownloadClicked(app)
        }
    }

    fun onDownloadClicked(app: JalreZoApp) {
        // The install check uses app.bundleId as the package name.
        if (requireContext().isPackageInstalled(app.bundleId)) {
            mainActivity()?.launchApp(app)
        } else {
            mainActivity()?.openAppInStore(app)
        }
    }

    private fun onContinueClicked() {
        mainActivity()?.navigateBack()
    }
}
