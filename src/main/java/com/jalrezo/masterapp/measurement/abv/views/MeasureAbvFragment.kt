/*
 * Drives an alcohol measurement screen that combines a density reading and a refractive-index
 * reading from two device groups. setupUI wires click and touch listeners, navigation-result
 * observers and device LiveData observers, each through small adapter objects that receive this
 * fragment and an index. updateAbv copies the first buffered value and temperature of each device
 * into the view model's four reading fields (startReading, endReading, thirdReading,
 * fourthReading), then derives ABV, ABW, original gravity, real extract and energy with the
 * ABVCalculationMethod chosen in settings. updateResultItems turns those fields into detail cards
 * in the activity-scoped list view model and submits them to the child card fragment. Popups for
 * the monthly limit and for invalid values are added and dismissed by their message text, so each
 * pair must use the same string resource.
 */
package com.jalrezo.masterapp.measurement.abv.views

import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.brewing.project.ZenmeVanEntity
import app.bluetooth.viewmodel.ConnectViewModel as ClickHandler
import app.format.UnitFormatter
import app.result.ResultState
import app.device.DeviceConnection
import app.devicestate.LambdaObserver
import com.jalrezo.masterapp.events.HapticEvent
import app.flow.AbvMeasurementViewModel
import app.measure.core.MeasureUnitFactory
import app.measure.core.validRange
import app.measure.units.RefractiveIndexUnit as RefractiveIndexMeasure13
import com.jalrezo.masterapp.measurement.viewmodels.StartAnotherMeasurement as InvalidValuesException
import com.jalrezo.masterapp.measurement.viewmodels.PickProjectError as LimitReachedException
import app.navigation.FragmentNavigator as WindowInstaller
import app.ble.coroutines.beerCoefficient
import app.ble.coroutines.canMeasure
import app.ble.coroutines.energyUnit
import app.ble.coroutines.isUnlimited
import app.ui.animation.ViewAnimationHelper
import app.ui.binding.MeasureAbvContentBinding
import app.ui.compose.InfoCardsViewModel as DetailViewModel
import app.ui.compose.StateProvider
import app.ui.compose.SwipeableInfoCardsFragment
import app.ui.measure.AbvAbwItem
import app.ui.measure.EnergyDisplayAltItem
import app.ui.measure.EnergyDisplayItem
import app.ui.measure.EnergyKcalItem
import app.ui.measure.EnergyKjItem
import app.ui.measure.OriginalGravityPercentItem
import app.ui.measure.OriginalGravitySgItem
import app.ui.measure.RealExtractPercentItem
import app.ui.measure.RealExtractSgItem
import app.ui.measure.RefractiveIndexItem
import app.ui.measure.TotalExtractItem
import app.ui.measure.WineMustWeightItem
import com.jalrezo.masterapp.ChooseProjectDialogAction
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.views.MeasurementLineView
import com.jalrezo.masterapp.custom_views.views.MeasurementLineViewInterface
import app.bridge.MultiCallbackAdapter
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.abv
import com.jalrezo.masterapp.enums.abw
import com.jalrezo.masterapp.enums.energyKcalString
import com.jalrezo.masterapp.enums.energyKjString
import com.jalrezo.masterapp.enums.getAll
import com.jalrezo.masterapp.enums.og
import com.jalrezo.masterapp.enums.realExtract
import com.jalrezo.masterapp.enums.wineTotalExtractGramsPerLiter
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.launch
import measurement.abv.callbacks.AbvBaseFragment
import measurement.abv.callbacks.AbvGestureListener
import measurement.abv.callbacks.MeasureAbvAction
import measurement.abv.callbacks.MeasureAbvCallback
import measurement.abv.callbacks.MeasureAbvClickListener
import measurement.abv.callbacks.MeasureAbvCoroutine
import measurement.abv.callbacks.MeasureAbvTouchListener
import units.sg.DensityMeasure
import units.sg.PlatoMeasure
import units.sg.SpecificGravityBeerCoefficientMeasure

class MeasureAbvFragment : AbvBaseFragment<MeasureAbvContentBinding, AbvMeasurementViewModel>(),
    StateProvider {

    /**
     * Hands out the fragment itself as the state object required by StateProvider.
     */
    override fun getState() = this

    override val layoutId: Int get() = R.layout.fragment_measure_abv_v2

    /**
     * Fragment-scoped view model holding the four raw readings, their formatted texts and the
     * observable flags bound to the layout.
     */
    override val viewModel: AbvMeasurementViewModel by viewModels()

    /**
     * Activity-scoped, so device connections and buffers are shared with other fragments of the
     * same activity rather than recreated with this screen.
     */
    val deviceViewModel by activityViewModels<ClickHandler>()
    /**
     * Also activity-scoped; its items list outlives this fragment's view and is what
     * showDetailResults checks before creating the card fragment.
     */
    val detailListViewModel by activityViewModels<DetailViewModel>()
    /**
     * Reset to false by restoreResultLayout together with the collapse animations.
     */
    var resultExpanded = false

    /**
     * Set by showDetailResults; updateResultItems submits new card lists to its adapter only while
     * this reference exists.
     */
    var detailResultFragment: SwipeableInfoCardsFragment? = null
    /**
     * When true, the next updateAbv that produces an ABV launches MeasureAbvCoroutine.run once and
     * clears the flag, so the animation does not repeat on later readings.
     */
    var pendingResultAnimation = false

    /**
     * Attached to mFirstLineView in setupUI and detached in onDestroyView before the view goes
     * away.
     */
    val lineViewCallback = MultiCallbackAdapter(this, 13)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Refreshes state each time the screen is shown; methodState is set before updateAbv because
     * updateResultItems picks the card set from methodState, not from settings directly.
     */
    override fun show() {
        super.show()
        updateDensitymeterState(getDevice(DeviceGroup.easydens))
        updateRefractometerState(getDevice(DeviceGroup.smartref))

        // With unlimited measurements the monthly-limit message is removed in case it was left
        // from an earlier state.
        if (viewModel.settings.isUnlimited.first()) {
            dismissPopup(getString(R.string.monthly_limit_of_free_measurements_reached))
        }
        viewModel.methodState.set(ABVCalculationMethod.fromSettings(viewModel.settings))

        // Results are recomputed only once a measurement has been marked valid; otherwise the
        // previous texts stay.
        if (viewModel.isValidMeasurement.value) {
            updateAbv()
        }

        // Units ready but no valid measurement yet: the line view plays its ABV animation for 5000
        // ms.
        if (viewModel.isUnitsReady.value && !viewModel.isValidMeasurement.value) {
            binding.mFirstLineView.startAbvAnimation(5000L)
        }
        // With the dialog open and a valid measurement, the continuous-mode animation runs with an
        // offset taken from the padding_large dimension.
        if (viewModel.isDialogOpen.value && viewModel.isValidMeasurement.value) {
            binding.mFirstLineView.startContinuousModeAnimation(
                binding.mFirstLineView.context.resources.getDimension(R.dimen.padding_large),
            )
        }
    }

    /**
     * Returns without action when the fragment is detached; otherwise adds the limit popup with a
     * sign-in action only when canMeasure is false.
     */
    fun showLimitReachedPopup() {
        val resContext = context ?: return
        if (!viewModel.settings.canMeasure.first()) {
            addPopup(
                message = resContext.getString(R.string.monthly_limit_of_free_measurements_reached),
                hasAction = true,
                actionText = resContext.getString(R.string.sign_in_button_title),
                action = MeasureAbvAction(this, 1),
            )
        }
    }

    /**
     * Removal matches on the same message text used by showLimitReachedPopup and show.
     */
    fun dismissLimitPopup() {
        val resContext = context ?: return
        dismissPopup(resContext.getString(R.string.monthly_limit_of_free_measurements_reached))
    }

    /**
     * The limit popup is removed before the base hide runs, so it does not stay on screen after
     * this fragment is hidden.
     */
    override fun hide() {
        dismissLimitPopup()
        super.hide()
    }

    /**
     * Null when the device view model has no connection for the group.
     */
    fun getDevice(group: DeviceGroup): DeviceConnection? = deviceViewModel.getDevice(group)

    /**
     * Plato is shown only for a connected densitymeter, while isFermenting becomes true for any
     * known densitymeter, connected or not; the alternate Plato appears only with no device while
     * saving.
     */
    fun updateDensitymeterState(device: DeviceConnection?) {
        viewModel.isPlatoVisible.set(device?.connected == true)
        viewModel.isFermenting.set(device != null)
        viewModel.isAltPlatoVisible.set(device == null && viewModel.isSaving.value)
        updateConnectionVisibility()
    }

    /**
     * Mirrors updateDensitymeterState for the refractometer: gravity needs a connected device, the
     * alternate gravity flag only needs a known one.
     */
    fun updateRefractometerState(device: DeviceConnection?) {
        viewModel.isGravityVisible.set(device?.connected == true)
        viewModel.isAltGravityVisible.set(device != null)
        viewModel.isAltEnergyVisible.set(device == null && viewModel.isSaving.value)
        updateConnectionVisibility()
    }

    /**
     * isConnected is false only when both devices are known (isAltGravityVisible and isFermenting
     * both true); with one or neither device known it is true. Both update methods call this after
     * setting their own flag so the result uses fresh values.
     */
    fun updateConnectionVisibility() {
        viewModel.isConnected.set(!viewModel.isAltGravityVisible.value || !viewModel.isFermenting.value)
    }

    /**
     * The line-view callback is attached first so the view has its callback before any observer
     * below can trigger updates.
     */
    override fun setupUI(view: View) {
        binding.mFirstLineView.callback = lineViewCallback

        // isFirstRun becomes true whenever more than one calculation method exists.
        viewModel.isFirstRun = ABVCalculationMethod.getAll().size > 1
        // Filling the card list here means showDetailResults at the end always finds items, since
        // every branch of updateResultItems yields at least two cards.
        updateResultItems()

        // Each clickable view gets the same listener class with a different index that selects its
        // action; the warning view uses index 0.
        binding.mDevicesConnectionBinding.root.setOnClickListener(MeasureAbvClickListener(this, 1))
        binding.mStartBinding.root.setOnClickListener(MeasureAbvClickListener(this, 2))
        binding.mSubtitleView.setOnClickListener(MeasureAbvClickListener(this, 3))
        binding.mTitleView.setOnClickListener(MeasureAbvClickListener(this, 4))
        binding.mContentLayout.setOnClickListener(MeasureAbvClickListener(this, 5))
        binding.mMessageView.setOnClickListener(MeasureAbvClickListener(this, 6))
        binding.mMeasureResultBinding.mBeerButton.setOnClickListener(MeasureAbvClickListener(this, 7))
        binding.mActionButton.setOnClickListener(MeasureAbvClickListener(this, 8))
        binding.mWarningView.setOnClickListener(MeasureAbvClickListener(this, 0))

        // Built here because GestureDetector needs a context, which the gestureListener field
        // initializer does not have; the root touch listener relies on it.
        gestureDetector = GestureDetector(requireContext(), gestureListener)
        binding.root.setOnTouchListener(MeasureAbvTouchListener(this, 0))

        // Results posted back to the measureABVFragment destination under "projectId" and
        // "updatedABVCalculationMethod" are handled by the callbacks with indices 0 and 9.
        WindowInstaller.observeResult<Any?>(
            this,
            R.id.measureABVFragment,
            "projectId",
            MeasureAbvCallback(this, 0),
        )
        WindowInstaller.observeResult<Any?>(
            this,
            R.id.measureABVFragment,
            "updatedABVCalculationMethod",
            MeasureAbvCallback(this, 9),
        )
        // Device observers are tied to viewLifecycleOwner, so they stop delivering when the view
        // is destroyed and are registered again on the next setupUI.
        deviceViewModel.densitymeterDevice.observe(
            viewLifecycleOwner,
            LambdaObserver(MeasureAbvCallback(this, 1), 4),
        )
        deviceViewModel.refractometerDevice.observe(
            viewLifecycleOwner,
            LambdaObserver(MeasureAbvCallback(this, 2), 4),
        )
        deviceViewModel.connectionState.observe(
            viewLifecycleOwner,
            LambdaObserver(MeasureAbvCallback(this, 3), 4),
        )
        deviceViewModel.densitymeter.observe(
            viewLifecycleOwner,
            LambdaObserver(MeasureAbvCallback(this, 4), 4),
        )
        deviceViewModel.refractometer.observe(
            viewLifecycleOwner,
            LambdaObserver(MeasureAbvCallback(this, 5), 4),
        )
        deviceViewModel.calculationLimitReached.observe(
            viewLifecycleOwner,
            LambdaObserver(MeasureAbvCallback(this, 6), 4),
        )
        deviceViewModel.saveResult.observe(
            viewLifecycleOwner,
            LambdaObserver(MeasureAbvCallback(this, 7), 4),
        )
        viewModel.settingsLiveData.observe(
            viewLifecycleOwner,
            LambdaObserver(MeasureAbvCallback(this, 8), 4),
        )
        showDetailResults()
    }

    /**
     * Both buffers are cleared as well as the readings; otherwise the next updateAbv would reload
     * the first buffered value. With empty buffers the NaN readings survive and the density check
     * in updateAbv fails.
     */
    fun clearMeasurements() {
        getDevice(DeviceGroup.easydens)?.let {
            deviceViewModel.buffer.getBuffer(it)?.clear()
        }
        getDevice(DeviceGroup.smartref)?.let {
            deviceViewModel.buffer.getBuffer(it)?.clear()
        }

        // NaN marks each reading as absent; updateAbv keeps these values whenever a buffer has
        // nothing to replace them with.
        viewModel.startReading = Double.NaN
        viewModel.endReading = Double.NaN
        viewModel.thirdReading = Double.NaN
        viewModel.fourthReading = Double.NaN
    }

    /**
     * Logs an analytics event only when both devices are known and the fragment is attached; any
     * missing piece returns silently.
     */
    fun trackMeasurementFinished() {
        val densitymeter = getDevice(DeviceGroup.easydens) ?: return
        val refractometer = getDevice(DeviceGroup.smartref) ?: return
        val resContext = context ?: return
        Log.v("LOGS_FIREBASE", "Track ABV Finished Measurement")
        val bundle = Bundle()
        // Devices without a serial number report "N/A".
        bundle.putString("densitymeter_serial", densitymeter.info.serialNumber ?: "N/A")
        bundle.putString("refractometer_serial", refractometer.info.serialNumber ?: "N/A")
        bundle.putString("densitymeter_type", densitymeter.type.deviceName(resContext))
        bundle.putString("refractometer_type", refractometer.type.deviceName(resContext))
        // The bundle keys show the reading mapping: startReading is density, endReading its
        // temperature, thirdReading the refractive index, fourthReading the refractometer
        // temperature.
        bundle.putDouble("density", viewModel.startReading)
        bundle.putString("densitymeter_unit", viewModel.settings.getUnitFor(MeasureType.densitymeter).name)
        bundle.putDouble("densitymeter_temperature", viewModel.endReading)
        bundle.putDouble("refractive_index", viewModel.thirdReading)
        bundle.putString("refractometer_unit", viewModel.settings.getUnitFor(MeasureType.refractometer).name)
        bundle.putDouble("refractometer_temperature", viewModel.fourthReading)
        bundle.putString("temp_unit", viewModel.settings.temperatureUnit.first().unit(resContext))
        // The "abv" and "abw" entries come from the text states written by updateAbv, so they
        // carry the placeholder when no value was computed.
        bundle.putString("abv", viewModel.sampleValueState.value as String?)
        bundle.putString("abw", viewModel.sampleNameState.value as String?)
        bundle.putString("original_gravity", UnitFormatter.format(viewModel.platoValue, UnitEnum.plato))
        bundle.putString("real_extract", UnitFormatter.format(viewModel.platoValueAlt, UnitEnum.plato))
        bundle.putString("beer_style", ABVCalculationMethod.fromSettings(viewModel.settings)?.name)
        bundle.putBoolean("is_valid", viewModel.hasValidAbv())
        if (viewModel.settings.measurementMode.first() == MeasurementMode.continuous) {
            bundle.putBoolean("is_during_continuous", false)
        }
        viewModel.analytics.logEvent(bundle, "abv_finished_measurement")
    }

    /**
     * Stops measuring on each device that is present; an absent group is skipped.
     */
    fun stopDevices() {
        viewModel.logRepository.log("Stop ABV Measurement", LogLevel.debug, logTag, null)
        deviceViewModel.getDevice(DeviceGroup.easydens)?.let(deviceViewModel.buffer::stopMeasuring)
        deviceViewModel.getDevice(DeviceGroup.smartref)?.let(deviceViewModel.buffer::stopMeasuring)
    }

    /**
     * SUCCESS shows a "saved to" popup with the entity name and posts a haptic event; ERROR is
     * handled only for the two aliased exception types, and every other status or throwable is
     * ignored.
     */
    fun onSaveResult(result: ResultState<*>) {
        when (result.status) {
            ResultState.Status.SUCCESS -> {
                val entity = result.data as ZenmeVanEntity?
                addPopup(getString(R.string.saved_to, entity?.name))
                HapticEvent.post()
            }

            ResultState.Status.ERROR -> {
                when (result.throwable) {
                    is LimitReachedException -> {
                        WindowInstaller.navigate(
                            this,
                            ChooseProjectDialogAction(MeasureType.none, false, null),
                            null,
                        )
                    }

                    is InvalidValuesException -> {
                        addPopup(getString(R.string.home_view_save_wrong_values))
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Re-enables the line-view animation, closes the result dialog state and stops both devices.
     */
    fun resetResultState() {
        binding.mFirstLineView.shouldStopAnimation = false
        viewModel.isDialogOpen.set(false)
        stopDevices()
    }

    /**
     * Moves the result views back to their collapsed positions over 200 ms: the line view to zero
     * offset, the value container and beer button to their dimension offsets.
     */
    fun restoreResultLayout() {
        binding.mFirstLineView.animate()
            .translationY(0f)
            .setDuration(200L)

        binding.mMeasureResultBinding.mResultValueContainer.animate()
            .translationY(resources.getDimension(R.dimen.measure_abv_result_value_translation_y))
            .setDuration(200L)

        binding.mMeasureResultBinding.mBeerButton.animate()
            .translationY(resources.getDimension(R.dimen.measure_abv_result_value_translation_beer_button_y))
            .setDuration(200L)

        resultExpanded = false

        // The result text goes back to the large-to-xlarge size range of the collapsed layout.
        ViewAnimationHelper.setTextSizeRange(
            binding.mMeasureResultBinding.resultValue,
            R.dimen.text_size_measure_large,
            R.dimen.text_size_measure_xlarge,
        )
        binding.mMeasureResultBinding.mResultLabel.animate().alpha(0.6f).setDuration(200L)

        // The detail cards fade out only if the card fragment has been created.
        detailResultFragment?.let { with(SwipeableInfoCardsFragment) { it.fadeOutThenHide() } }
    }

    /**
     * Returns hasValidAbv after refreshing every derived value; the two early returns give false
     * and skip updateResultItems and the log line.
     */
    fun updateAbv(): Boolean {
        if (viewModel.isValidMeasurement.value) showLimitReachedPopup()

        val densityMeter = getDevice(DeviceGroup.easydens)
        val refractoMeter = getDevice(DeviceGroup.smartref)

        // Each device contributes only the first entry of its buffer; a missing device or an empty
        // buffer gives null.
        val density =
            densityMeter
                ?.let {
                    deviceViewModel.buffer
                        .getRawValues(it)
                        .firstOrNull()
                }
        val densityTemperature =
            densityMeter?.let {
                deviceViewModel.buffer.getTemperatures(it).firstOrNull()
            }

        val refractiveIndex =
            refractoMeter
                ?.let {
                    deviceViewModel.buffer.getRawValues(it).firstOrNull()
                }
        val refractometerTemperature =
            refractoMeter?.let {
                deviceViewModel.buffer.getTemperatures(it).firstOrNull()
            }
        // Null readings fall back to the previous value, so a device that drops out keeps its last
        // reading. For example, with the refractometer gone, thirdReading keeps its old index, or
        // stays NaN after clearMeasurements.
        viewModel.startReading = density ?: viewModel.startReading
        viewModel.endReading = densityTemperature ?: viewModel.endReading
        viewModel.thirdReading = refractiveIndex ?: viewModel.thirdReading
        viewModel.fourthReading = refractometerTemperature ?: viewModel.fourthReading

        val densityMeasure = DensityMeasure(viewModel.startReading, viewModel.endReading, DeviceType.ED2)
        val refractiveIndexMeasure =
            RefractiveIndexMeasure13(
                viewModel.thirdReading,
                viewModel.fourthReading,
                DeviceType.SMARTREF1,
            )

        // Density is valid only when the raw value is non-null and not NaN, its temperature is not
        // NaN, and the raw value lies inside the unit's validRange with both ends included.
        val isDensityValid =
            densityMeasure.raw?.let {
                !it.isNaN() && !densityMeasure.temperature.isNaN() &&
                    densityMeasure.unit.validRange.start <= it && it <= densityMeasure.unit.validRange.endInclusive
            } ?: false
        val highPrecision = viewModel.settings.isHigherResolution.first()
        val abv =
            densityMeasure.getValueStringified(
                brixCorrectionFactor = 1.0,
                useHigherResolution = highPrecision,
            )

        // abvText and abwText end up holding the formatted density and density temperature, and
        // caloriesText and extractText the refractive index and its temperature; the AbvAbwItem
        // and RefractiveIndexItem cards show these four texts.
        viewModel.abvText = abv
        viewModel.abwText = viewModel.formatTemperature(requireContext(), viewModel.endReading)

        val calories =
            refractiveIndexMeasure.getValueStringified(
                brixCorrectionFactor = 1.0,
                useHigherResolution = highPrecision,
            )

        viewModel.caloriesText = calories
        viewModel.extractText = viewModel.formatTemperature(requireContext(), viewModel.fourthReading)

        // When canMeasure is false the result shows a space-padded placeholder, both Plato values
        // become NaN, measuring is disallowed and the method returns false before any calculation.
        val isMetric = viewModel.settings.canMeasure.first()
        if (!isMetric) {
            viewModel.sampleValueState.set(" ${UnitEnum.NO_VALID_VALUE_PLACEHOLDER} ")
            viewModel.updatePlato(Double.NaN)
            viewModel.updatePlatoAlt(Double.NaN)
            viewModel.isMeasurementAllowed.set(isMetric)
            viewModel.notifyChange()
            return false
        }

        // Without a calculation method in settings nothing further is computed or refreshed.
        val sampleMethodState =
            ABVCalculationMethod.fromSettings(viewModel.settings)
                ?: return false

        // Any of the four reading texts equal to the placeholder counts as empty.
        val isEmpty =
            listOf(viewModel.abvText, viewModel.abwText, viewModel.caloriesText, viewModel.extractText).any {
                it == UnitEnum.NO_VALID_VALUE_PLACEHOLDER
            }
        // With empty or invalid inputs, results are cleared and the invalid popup shown only for a
        // measurement already marked valid; otherwise the previous results stay untouched.
        if (isEmpty || !isDensityValid) {
            if (viewModel.isValidMeasurement.value) {
                showInvalidAbvPopup()
                viewModel.sampleValueState.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
                viewModel.updatePlato(Double.NaN)
                viewModel.updatePlatoAlt(Double.NaN)
            }
        } else {
            // Every method formula takes the readings in the same order: refractive index, its
            // temperature, density, density temperature.
            val value =
                sampleMethodState.abv(
                    viewModel.thirdReading,
                    viewModel.fourthReading,
                    viewModel.startReading,
                    viewModel.endReading,
                )
            // A NaN result is shown as the placeholder instead of a formatted number; ABW below
            // follows the same rule.
            val sampleValueText =
                if (value.isNaN()) {
                    UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                } else {
                    UnitFormatter.formatValue(value)
                }
            viewModel.sampleValueState.set(sampleValueText)

            val sampleNameValue =
                sampleMethodState.abw(
                    viewModel.thirdReading,
                    viewModel.fourthReading,
                    viewModel.startReading,
                    viewModel.endReading,
                )
            val sampleNameText =
                if (sampleNameValue.isNaN()) {
                    UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                } else {
                    UnitFormatter.formatValue(sampleNameValue)
                }
            viewModel.sampleNameState.set(sampleNameText)
            // hasAbvValue is derived from the displayed text, so a NaN ABV also clears it.
            val isAbvMissing = viewModel.sampleValueState.value == UnitEnum.NO_VALID_VALUE_PLACEHOLDER
            viewModel.hasAbvValue.set(!isAbvMissing)
            val energyUnit = viewModel.settings.energyUnit.first()

            val originalGravity = sampleMethodState.og(viewModel.thirdReading, viewModel.fourthReading, viewModel.startReading, viewModel.endReading)
            viewModel.updatePlato(originalGravity)
            val realExtractValue = sampleMethodState.realExtract(viewModel.thirdReading, viewModel.fourthReading, viewModel.startReading, viewModel.endReading)
            viewModel.updatePlatoAlt(realExtractValue)

            // Each energy and display field is followed by its own property-change notification so
            // the bound views pick up the new text.
            viewModel.energyText = sampleMethodState.energyKcalString(viewModel.thirdReading, viewModel.fourthReading, viewModel.startReading, viewModel.endReading, energyUnit)
            viewModel.notifyPropertyChanged(66)

            viewModel.energyTextAlt = sampleMethodState.energyKjString(viewModel.thirdReading, viewModel.fourthReading, viewModel.startReading, viewModel.endReading, energyUnit)
            viewModel.notifyPropertyChanged(67)

            val plato = PlatoMeasure(viewModel.startReading, viewModel.endReading, DeviceType.ED2)
            viewModel.energyDisplay =
                plato.getValueStringified(brixCorrectionFactor = 1.0, useHigherResolution = highPrecision)
            viewModel.notifyPropertyChanged(64)

            // The specific gravity display uses the beer coefficient from settings, converted to
            // Double.
            val specificGravity = SpecificGravityBeerCoefficientMeasure(viewModel.startReading, viewModel.endReading, DeviceType.ED2, viewModel.settings.beerCoefficient.first().toDouble())
            viewModel.energyDisplayAlt =
                specificGravity.getValueStringified(brixCorrectionFactor = 1.0, useHigherResolution = highPrecision)
            viewModel.notifyPropertyChanged(65)

            // Fires the pending result animation once, and only after an ABV was actually
            // produced.
            if (pendingResultAnimation && !isAbvMissing) {
                pendingResultAnimation = false
                lifecycleScope.launch { MeasureAbvCoroutine.run(this@MeasureAbvFragment) }
            }

            // Adds or removes the invalid popup depending on hasValidAbv after the new values are
            // set.
            showInvalidAbvPopup()
        }

        // Cards are rebuilt after all texts are updated so they show this run's values.
        updateResultItems()
        viewModel.logRepository.log("ABV: ${viewModel.sampleValueState.value}", LogLevel.debug, logTag, null)
        viewModel.isMeasurementAllowed.set(isMetric)
        return viewModel.hasValidAbv()
    }

    /**
     * Builds every possible card from the current text fields, then keeps only the subset for the
     * selected method.
     */
    fun updateResultItems() {
        val energyKcal = EnergyKcalItem(requireContext(), viewModel.energyText)
        val energyKj = EnergyKjItem(requireContext(), viewModel.energyTextAlt)
        val originalGravityPct = OriginalGravityPercentItem(requireContext(), viewModel.platoText)
        val originalGravitySg = OriginalGravitySgItem(requireContext(), viewModel.specificGravityText)
        val realExtractPct = RealExtractPercentItem(requireContext(), viewModel.platoTextAlt)
        val realExtractSg = RealExtractSgItem(requireContext(), viewModel.specificGravityTextAlt)
        val energyDisplay = EnergyDisplayItem(requireContext(), viewModel.energyDisplay)
        val energyDisplayAlt = EnergyDisplayAltItem(requireContext(), viewModel.energyDisplayAlt)
        val tempUnit = viewModel.settings.temperatureUnit.first()
        val abvAbw = AbvAbwItem(requireContext(), viewModel.abvText, viewModel.abwText, false, tempUnit)
        val refractive = RefractiveIndexItem(requireContext(), viewModel.caloriesText, viewModel.extractText, false, tempUnit)
        // The wine must card uses the densitymeter unit from settings, except density, which is
        // shown as brix; for example, density becomes brix while plato stays plato.
        val wineMustUnit =
            viewModel.settings
                .getUnitFor(
                    MeasureType.densitymeter,
                ).let {
                    when (it) {
                        UnitEnum.density -> UnitEnum.brix
                        else -> it
                    }
                }
        val mustMeasure =
            viewModel.measureUnitsFactory.createForDevice(
                viewModel.startReading,
                viewModel.endReading,
                DeviceType.ED2,
                wineMustUnit,
            )
        val wineMustWeight =
            WineMustWeightItem(
                requireContext(),
                mustMeasure.getValueStringified(
                    brixCorrectionFactor = 1.0,
                    useHigherResolution = viewModel.settings.isHigherResolution.first(),
                ),
                mustMeasure.readableUnit(requireContext()),
            )
        // Total extract is always computed with the wineMustWeight method, whichever method is
        // selected; it is only shown in the wineMustWeight branch.
        val extractGramsPerLiter =
            ABVCalculationMethod.wineMustWeight.wineTotalExtractGramsPerLiter(
                viewModel.thirdReading,
                viewModel.fourthReading,
                viewModel.startReading,
                viewModel.endReading,
            )
        val totalExtract =
            TotalExtractItem(
                requireContext(),
                UnitFormatter.format(extractGramsPerLiter, UnitEnum.dissolvedSugar),
            )

        // The detail cards depend on the selected calculation method
        detailListViewModel.items =
            when (viewModel.methodState.value) {
                // No method selected leaves just the two raw-reading cards; wineMustWeight gives
                // six cards and every other method ten.
                null -> listOf(abvAbw, refractive)
                ABVCalculationMethod.wineMustWeight -> listOf(
                    energyKcal, energyKj,
                    wineMustWeight, totalExtract,
                    abvAbw, refractive,
                )
                else -> listOf(
                    energyKcal, energyKj,
                    originalGravityPct, originalGravitySg,
                    realExtractPct, realExtractSg,
                    energyDisplay, energyDisplayAlt,
                    abvAbw, refractive,
                )
            }
        // The list is submitted only when the card fragment and its adapter exist.
        detailResultFragment?.adapter?.submitList(detailListViewModel.items)
    }

    /**
     * Scales a device image only while isConnected is true.
     */
    fun updateConnectionScale(group: DeviceGroup) {
        if (!viewModel.isConnected.value) return

        val container =
            when (group) {
                DeviceGroup.easydens -> binding.mDevicesConnectionBinding.mDensitymeterBinding.mDeviceImage
                DeviceGroup.smartref -> binding.mDevicesConnectionBinding.mRefractometerBinding.mDeviceImage
            }

        // The scale factor is container height divided by image size; for example, a 120 px
        // container with a 60 px image scales the image to 2.0.
        val baseContainerHeight = resources.getDimension(R.dimen.measure_abv_connection_view_height)
        val imageSize = resources.getDimension(R.dimen.measure_abv_connect_device_image_size)
        ViewAnimationHelper.scaleTo(container, 0, baseContainerHeight / imageSize)
    }

    /**
     * Returns when the view binding is gone, so a late device callback after onDestroyView touches
     * no views.
     */
    fun clearDeviceAnimation(group: DeviceGroup) {
        if (_binding == null) return
        val container = when (group) {
            DeviceGroup.easydens -> binding.mDevicesConnectionBinding.mDensitymeterBinding.mDeviceImage
            DeviceGroup.smartref -> binding.mDevicesConnectionBinding.mRefractometerBinding.mDeviceImage
        }
        // Both the view animation and any running property animation are stopped before scale and
        // alpha are reset to 1.
        container.clearAnimation()
        container.animate().cancel()
        container.scaleX = 1f
        container.scaleY = 1f
        container.alpha = 1f
    }

    /**
     * Adding and dismissing use the same message text, so a popup added on an invalid result is
     * removed once hasValidAbv becomes true.
     */
    fun showInvalidAbvPopup() {
        if (viewModel.hasValidAbv()) {
            dismissPopup(getString(R.string.abv_value_not_valid))
        } else {
            addPopup(
                getString(R.string.abv_value_not_valid),
                hasAction = true,
                getString(R.string.learn_more),
                MeasureAbvAction(this, 0),
            )
        }
    }

    /**
     * Created with the fragment and fed to the detector that setupUI builds; gestureDetector stays
     * null until then.
     */
    val gestureListener = AbvGestureListener(this, 0)
    var gestureDetector: GestureDetector? = null

    /**
     * Order matters: resetResultState stops the devices before clearMeasurements empties their
     * buffers and readings, then all popups are removed.
     */
    override fun onBackPressed(): Boolean {
        resetResultState()
        clearMeasurements()
        dismissAllPopups()
        return false
    }

    /**
     * The line-view callback is detached before the base class tears the view down.
     */
    override fun onDestroyView() {
        binding.mFirstLineView.callback = null
        super.onDestroyView()
    }

    /**
     * Does nothing while the card list is empty; otherwise a new card fragment replaces whatever
     * is in detailResultHolder, and its reference is kept for later list submissions.
     */
    fun showDetailResults() {
        if (detailListViewModel.items.isEmpty()) return

        val fragment = SwipeableInfoCardsFragment()
        detailResultFragment = fragment
        childFragmentManager.beginTransaction()
            .replace(R.id.detailResultHolder, fragment)
            .commit()
    }
}
