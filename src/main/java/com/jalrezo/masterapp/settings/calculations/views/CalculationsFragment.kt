/*
 * Runs the calculations settings screen and keeps its view model in step with stored preferences,
 * the selected device type and the current fermentation methods. Each show() refreshes the view
 * model fields and registers the top navigation callback, and hide() removes that callback, so the
 * two calls come in pairs. Button clicks open a sub-screen through the main activity, navigate by
 * the graph, open an external page or clear the SmartRef confirmation badge. While registered, the
 * callback toggles the EasyDens section as the selected measure type changes.
 */
package com.jalrezo.masterapp.settings.calculations.views

import android.view.View
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.TopNavigationDeviceSelectorInterface
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.databinding.FragmentCalculationsBinding
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.masterapp.fermentation.factory.FermentationMethodsFactory
import com.jalrezo.masterapp.settings.alcohol_calculation.views.AlcoholCalculationFragment
import com.jalrezo.masterapp.settings.calculations.smartref.views.AlcoholCalculationSmartRefFragment
import com.jalrezo.masterapp.settings.calculations.smartref.views.ZalraNexFragment
import com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel
import com.jalrezo.masterapp.utils.Config
import com.jalrezo.masterapp.utils.IntentUtil
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class CalculationsFragment : BaseFragment<FragmentCalculationsBinding, CalculationsViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_calculations

    /**
     * Only wires the listeners here; the view model's values are set in show(), so they are
     * refreshed on every return to the screen.
     */
    override fun setupUI(view: View) {
        setupClickListeners()
    }

    override fun show() {
        super.show()

        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.calculations))

        // The refractometer correction formula array decides whether the top device selector
        // appears; an empty array hides it and also forces the EasyDens section to show.
        val topNavigationEntries = resources.getStringArray(R.array.refractometerCorrectionFormula).asList()
        if (topNavigationEntries.isEmpty()) mainActivity()?.hideTopNavigationDeviceSelector()
        else mainActivity()?.showTopNavigationDeviceSelector()

        mainActivity()?.registerTopNavigationDeviceSelectorCallback(topNavigationSelectorCallback)
        // With a device connected, the first one's measure type preselects the selector before
        // showEasyDens reads it back below; with no connection the earlier selection stays.
        mainActivity()?.bluetoothDeviceManager?.connectedDevices?.firstOrNull()?.measureType?.let { measureType ->
            mainActivity()?.setSelectedTopNavigationDeviceSelector(measureType)
        }

        // Example: with a non-empty array and a non-densitymeter type selected, EasyDens is
        // hidden; with an empty array it shows whatever the selection.
        viewModel.showEasyDens.set(
            mainActivity()?.getSelectedTopNavigationDeviceSelector() == MeasureType.densitymeter || topNavigationEntries.isEmpty()
        )

        val mustIncludeAlcoholCalculation = Config.bool(R.bool.includesAlcoholCalculation, requireContext())
        viewModel.showAlcoholCalculation.set(mustIncludeAlcoholCalculation)
        // The hint appears only when there is no device selector and the resource flag includes
        // alcohol calculation.
        viewModel.showAlcoholCalculationHint.set(
            (topNavigationEntries.isEmpty() && mustIncludeAlcoholCalculation)
        )
        viewModel.zalraNexFactor.set(SharedPreferencesUtil.zalraNexFactor.toString())
        viewModel.currentTemperatureCoefficient.set(SharedPreferencesUtil.getAlphaCoefficient().stringify(6))
        viewModel.temperatureCoefficient.set(SharedPreferencesUtil.getAlphaCoefficient().stringify(6))

        // ED2 supplies the EasyDens method text and SMARTREF1 the refractometer text; each is
        // written only when it differs from the held value.
        val currentAlcoholCalculationText =
            FermentationMethodsFactory.getCurrentMethod(BluetoothDeviceType.ED2).alcoholCalulationText
        if (currentAlcoholCalculationText != viewModel.chosenAlcoholCalculationText.get()) {
            viewModel.chosenAlcoholCalculationText.set(currentAlcoholCalculationText)
        }

        val currentRefractorMeterCorrectionFermentationText =
            FermentationMethodsFactory.getCurrentMethod(BluetoothDeviceType.SMARTREF1).alcoholCalulationText
        if (currentRefractorMeterCorrectionFermentationText != viewModel.chosenRefractorMeterCorrectionFermentationText.get()) {
            viewModel.chosenRefractorMeterCorrectionFermentationText.set(
                currentRefractorMeterCorrectionFermentationText
            )
        }

        // Badge information follows the stored flag, which onConfirmSmartRefSettingsDoneClicked
        // clears.
        viewModel.showBadgeInformation.set(SharedPreferencesUtil.getShowConfirmSmartRefSettings())
    }

    override fun hide() {
        super.hide()
        // Pairs with the registration in show(), so selector changes made while the screen is
        // hidden no longer reach this view model.
        mainActivity()?.unregisterTopNavigationDeviceSelectorCallback()
    }

    /**
     * Setup the click listeners for all relevant views.
     */
    fun setupClickListeners() {
        binding.fragmentCalculationsEasydens.alcoholCalulationButton.setOnClickListener { onEasyDensAlcoholCalculationClicked() }
        binding.fragmentCalculationsEasydens.temperatureCoefficientButton.setOnClickListener { onTemperatureCoefficientClicked() }
        // These two SmartRef buttons are included layouts, so their listeners attach to the root
        // views.
        binding.fragmentCalculationsSmartref.alcoholCalulationButton.root.setOnClickListener { onSmartRefAlcoholCalculationClicked() }
        binding.fragmentCalculationsSmartref.zalraNexButton.root.setOnClickListener { onSmartRefZalraNexCalculationClicked() }
        binding.fragmentCalculationsSmartref.confirmSmartRefSettingsButton.setOnClickListener { onConfirmSmartRefSettingsDoneClicked() }
        // Both learn more buttons, with and without the badge, share one handler.
        binding.fragmentCalculationsSmartref.learnMoreButtonWithoutBadge.setOnClickListener { onLearnMoreSmartRefClicked() }
        binding.fragmentCalculationsSmartref.learnMoreButton.setOnClickListener { onLearnMoreSmartRefClicked() }
    }

    fun onEasyDensAlcoholCalculationClicked() {
        mainActivity()?.addFragment(AlcoholCalculationFragment())
    }

    val topNavigationSelectorCallback = object : TopNavigationDeviceSelectorInterface {

        // Writes showEasyDens only when it would change: densitymeter shows the section, any other
        // type hides it.
        override fun changedTo(value: MeasureType) {
            if (value == MeasureType.densitymeter) {
                if (!viewModel.showEasyDens.get()) viewModel.showEasyDens.set(true)
            } else {
                if (viewModel.showEasyDens.get()) viewModel.showEasyDens.set(false)
            }
        }
    }

    fun onTemperatureCoefficientClicked() {
        // TemperatureCoefficientFragment listens for the paywall's result on its own graph entry, so it opens by the graph.
        app.navigation.FragmentNavigator.navigate(this, androidx.navigation.ActionOnlyNavDirections(R.id.temperatureCoefficientFragment))
    }

    fun onSmartRefAlcoholCalculationClicked() {
        mainActivity()?.addFragment(AlcoholCalculationSmartRefFragment())
    }

    fun onSmartRefZalraNexCalculationClicked() {
        mainActivity()?.addFragment(ZalraNexFragment())
    }

    /**
     * Clears the stored flag, the bottom navigation badge and the on-screen information together,
     * so the badge stays hidden on the next show().
     */
    fun onConfirmSmartRefSettingsDoneClicked() {
        SharedPreferencesUtil.setShowConfirmSmartRefSettings(false)
        mainActivity()?.setBottomNavigationSettingsBadge(false)
        viewModel.showBadgeInformation.set(false)
    }

    fun onLearnMoreSmartRefClicked() {
        IntentUtil.openLinkExternal("https://support.example/hc/en-us/articles/5952046924444", activity)
    }
}
