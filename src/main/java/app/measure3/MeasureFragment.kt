/*
 * Runs a measurement screen for one device group. It finds or connects a device through the
 * activity-scoped view model, starts and stops single or continuous measurements, and turns the
 * repository's latest raw and temperature readings into display strings on the fragment's view
 * model. setupUI wires button listeners and LiveData observers to the view lifecycle. onResume
 * reconciles state after the screen returns, restarting, resuming or offering a zero adjustment
 * depending on the stored mode. Readings flow from getAveragedMeasurement into showMeasurement,
 * while public flags record a pending connection, zero adjustment progress and the last seen
 * measurement mode for the helper callbacks built with this fragment.
 */
package app.measure3

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.switchMap
import androidx.navigation.ActionOnlyNavDirections
import androidx.lifecycle.lifecycleScope
import app.bluetooth.viewmodel.ConnectViewModel as ClickHandler
import app.ble.DeviceGroupSwitchMap
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.brewing.project.ZenmeVanEntity as Project
import app.callbacks.ClickDispatch
import app.callbacks.DialogCancelListener
import app.result.ResultState
import app.constants.MeasurementLimitEvent
import app.devicestate.AveragedMeasurement
import app.device.DeviceConnection
import app.feedback.UiFeedback
import app.lines.MeasurementLineCallback
import app.measure2.MeasureMissingDataException
import app.measure2.MeasureNoDataException
import app.measure2.MeasureWrongValuesException
import app.measure2.MeasurementViewModel
import app.navigation.FragmentNavigator
import app.deviceupdate.ObserverFunctionAdapter as ObserverAdapter
import app.repository.LogBuffer
import app.scan.ScanFailedException
import app.settings.UnitParser
import app.compose.SubscriptionViewModel
import app.ui.binding.MeasureScaffoldBinding as ScaffoldBinding
import compat.DeviceChecks
import com.jalrezo.masterapp.ChooseProjectDialogAction
import com.jalrezo.masterapp.MainNavigationDirections
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.iap.PaywallReason
import java.util.Calendar
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MeasureFragment : BaseBindingFragment<ScaffoldBinding, MeasurementViewModel>() {

    override val layoutId: Int = R.layout.fragment_measure

    /**
     * Fragment-scoped, so its display state lasts only as long as this screen does; the shared
     * connection state lives in sensorViewModel instead.
     */
    override val viewModel: MeasurementViewModel by viewModels()

    /**
     * Activity-scoped, so every fragment of the activity sees the same connections; currentDevice
     * looks up this fragment's deviceGroup in it.
     */
    val sensorViewModel: ClickHandler by activityViewModels()

    private val subscriptionViewModel: SubscriptionViewModel by activityViewModels()

    /**
     * Attached to the measurement line in setupUI and detached again in onDestroyView, before the
     * base class releases the binding.
     */
    private val measurementCallback = MeasurementLineCallback(this, 28)

    /**
     * Registered in setupUI against the view lifecycle, so its menu is active only while the view
     * is at least RESUMED.
     */
    private val menuProvider = MeasureMenuCallbacks(this)

    /**
     * performZeroAdjustment sets isAdjustmentRunning to true and isAdjustmentComplete to false,
     * and requestZeroAdjustment clears isAdjustmentRequested before it adjusts or asks.
     */
    var isAdjustmentRequested = false
    var isAdjustmentComplete = false
    var isAdjustmentRunning = false
    /**
     * Set by startMeasurement each time it has to wait for a scan or a connection instead of
     * measuring.
     */
    var isDeviceConnectionPending = false
    /**
     * Holds the mode seen at the last onResume, so onResume reacts only to a change into
     * continuous mode; isAveragingContinuous also reads it, and it stays null until the first
     * resume.
     */
    var lastMeasurementMode: MeasurementMode? = null
    /**
     * Incremented once for each startMeasurement call that has to start a scan because no device
     * is known for this group.
     */
    var connectAttempts = 0
    var isWaitingForDevice = false
    /**
     * Main-looper handler that holds the zero adjustment timeout posted in performZeroAdjustment.
     */
    var adjustmentTimeoutHandler: Handler? = null
    /**
     * Null before the menu exists and after onDestroyView, so every use goes through ?. or a null
     * check.
     */
    var optionsMenu: Menu? = null

    /**
     * Uses the connected device's type first, then the override that showMeasurement stores, and
     * NONE only when both are missing.
     */
    val deviceType: DeviceType
        get() = currentDevice?.deviceType ?: viewModel.deviceTypeOverride ?: DeviceType.NONE

    /**
     * Looked up again on each access, so two reads can differ if the connection changes in
     * between; this is why several methods copy it into a local first.
     */
    val currentDevice: DeviceConnection?
        get() = sensorViewModel.getConnection(deviceGroup)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the device group name to the class name, so each group's instance of this screen
        // reports its own view name.
        setViewName(
            "${MeasureFragment::class.java.name}${deviceGroup.name}"
        )
    }

    override fun onDestroyView() {
        // Records whether a measurement was running, so onResume can pick it up again once the
        // view is rebuilt.
        viewModel.wasMeasuringOnPause = viewModel.isLoading.value
        optionsMenu = null
        binding.appBar.measurementLine.setCallback(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        hide()
    }

    override fun onResume() {
        super.onResume()
        // The stored mode is read synchronously here with first().
        val measurementMode = viewModel.dataStoreRepository.measurementMode.first()
        // Example: last mode single and stored mode now continuous leads to restartMeasurement,
        // which sets the restart text and finishes the running measurement; continuous to
        // continuous, or any change into single, does not restart.
        if (lastMeasurementMode != measurementMode && measurementMode == MeasurementMode.continuous) {
            restartMeasurement()
        }
        lastMeasurementMode = measurementMode
        // While a result is held and a device is known, the latest repository values are shown
        // again.
        if (viewModel.isSaving.value && currentDevice != null) {
            showMeasurement(getAveragedMeasurement())
        }
        // isLoading is cleared first because startMeasurement and requestZeroAdjustment both
        // return at once while it is true.
        if (viewModel.wasMeasuringOnPause && viewModel.isLoading.value) {
            viewModel.wasMeasuringOnPause = false
            viewModel.isLoading.value = false
            if (
                viewModel.dataStoreRepository.measurementMode.first() == MeasurementMode.continuous &&
                viewModel.isSaving.value
            ) {
                // A held continuous result restarts after 250 ms; any other case offers a zero
                // adjustment after 100 ms, and that path shows the confirmation dialog because
                // skipConfirmation is false.
                runAfter(250L) { startMeasurement() }
            } else {
                runAfter(100L) { requestZeroAdjustment(false) }
            }
        }
        // The stop text appears only while a continuous measurement is running; every other case
        // shows the restart text.
        if (measurementMode == MeasurementMode.continuous) {
            if (viewModel.isLoading.value) {
                viewModel.buttonText.value = getString(R.string.home_stop_measurement)
            } else {
                viewModel.buttonText.value = getString(R.string.home_restart)
            }
        } else {
            viewModel.buttonText.value = getString(R.string.home_restart)
        }
        viewModel.notifyChange()
        // Reset is shown only while a result is held and upgrade only when none is held, and
        // setUpgradeMenuVisible also hides upgrade for premium users.
        setResetMenuVisible(viewModel.isSaving.value)
        setUpgradeMenuVisible(!viewModel.isSaving.value)
        val menuItem = optionsMenu
            ?.findItem(R.id.zeroAdjustment)
        // Zero adjustment is enabled only with a connected device and no running measurement,
        // which matches part of the guard in requestZeroAdjustment.
        if (menuItem != null) {
            menuItem.setEnabled(
                currentDevice != null && currentDevice!!.connected && !viewModel.isLoading.value
            )
        }
        updateFeedMenuVisibility()
    }

    /**
     * Hides the feed item while a result is held or a measurement runs; onResume and
     * startMeasurement call it after they change either flag.
     */
    fun updateFeedMenuVisibility() {
        val menuItem = optionsMenu?.findItem(R.id.feed)
        if (menuItem != null) {
            menuItem.isVisible = !viewModel.isSaving.value && !viewModel.isLoading.value
        }
    }

    /**
     * Handles the outcome of a save. SUCCESS casts the data to Project?, so null data gives a null
     * project name in the message, ERROR branches on the exception type, and every other status is
     * ignored.
     */
    fun onSaveResult(state: ResultState<*>) {
        when (state.status) {
            ResultState.Status.SUCCESS -> {
                val message = getString(R.string.saved_to, (state.data as Project?)?.name)
                addPopup(message)
                UiFeedback.play()
            }
            ResultState.Status.ERROR -> {
                when (state.throwable) {
                    is MeasureMissingDataException -> {
                        // Missing data opens the project chooser for this group's measure type.
                        FragmentNavigator.navigate(
                            this,
                            ChooseProjectDialogAction(deviceGroup.measureType, false, null),
                            null
                        )
                    }
                    is MeasureWrongValuesException -> {
                        val msg = getString(R.string.home_view_save_wrong_values)
                        addPopup(msg)
                    }
                    is MeasureNoDataException -> {
                        // Returns without any dialog once the fragment is detached.
                        val context = context ?: return
                        // (0..10) holds 11 values and 0 through 6 pass the check below, so the
                        // rating dialog appears for 7 of 11 draws, about 64%, except when the
                        // stored app version equals the one excluded here.
                        val randomInt = (0..10).random()
                        val version = viewModel.dataStoreRepository.appVersion.first()
                        if (randomInt < 7 && version != "5.7.1") {
                            val builder = AlertDialogBuilder(context)
                            builder.setTitle(R.string.app_rating_custom_alert_title)
                            builder.setMessage(R.string.app_rating_custom_alert_message)
                            builder.setPositiveButton(R.string.app_rating_custom_alert_pos_btn, MeasureDialogClickListener(this, 3))
                            builder.setNegativeButton(R.string.app_rating_custom_alert_neg_btn, MeasureDialogClickListener(this, 4))
                            builder.show()
                            // Blocks the calling thread until TimestampSyncCoroutine finishes; the
                            // dialog is already queued by then.
                            runBlocking(block = TimestampSyncCoroutine(this))
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Stops the device, clears the loading state, enables zero adjustment again and stops the
     * measurement line, then logs an analytics event with the final values.
     */
    fun finishMeasurement() {
        UiFeedback.play()
        val device = currentDevice
        if (device != null) {
            sensorViewModel.stopMeasuring(device)
        }
        viewModel.isLoading.value = false
        optionsMenu?.findItem(R.id.zeroAdjustment)?.setEnabled(true)
        binding.appBar.measurementLine.isRunning = false
        viewModel.notifyChange()
        // Example: a null user value becomes the placeholder and an empty string fails the length
        // test, so both give is_valid false, while a value such as "12.3" gives true.
        val finalValue = viewModel.userValue.value ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        val isValid = finalValue.length > 0 && finalValue != UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        Log.v("LOGS_FIREBASE", "Track Finished Measurement")
        val bundle = Bundle()
        // Each field reads currentDevice again and falls back to "N/A", and the raw value falls
        // back to -99.0.
        bundle.putString("serial", currentDevice?.info?.serialNumber ?: "N/A")
        bundle.putString("device_type", currentDevice?.deviceType?.deviceName(requireContext()) ?: "N/A")
        bundle.putDouble("raw_value", viewModel.rawValue ?: -99.0)
        bundle.putString("user_value", viewModel.userValue.value ?: "N/A")
        bundle.putString("user_unit", viewModel.dataStoreRepository.getUnitFor(deviceGroup.measureType).name)
        bundle.putString("temperature", viewModel.displayTemperature.value?.toString() ?: "N/A")
        bundle.putString("temp_unit", viewModel.temperatureUnit.value?.toString() ?: "N/A")
        bundle.putBoolean("is_valid", isValid)
        if (viewModel.dataStoreRepository.measurementMode.first() == MeasurementMode.continuous) {
            bundle.putBoolean("is_during_continuous", false)
        }
        viewModel.analytics.logEvent(bundle, "home_finished_measurement")
    }

    fun showMeasurement(averagedMeasurement: AveragedMeasurement?) {
        Log.d("MeasureAverage", "receivedMeasurementValues")
        // Does nothing when the fragment is detached or its view is not active, so the view model
        // is left unchanged.
        if (context == null || !isViewActive()) return

        // Storing the raw values lets refreshMeasurement rebuild the display later without a
        // device.
        viewModel.rawValue = averagedMeasurement?.value
        viewModel.tempValue = averagedMeasurement?.temperature

        // Missing values become NaN before they reach the factory.
        val rawValue = viewModel.rawValue ?: Double.NaN
        val tempValue = viewModel.tempValue ?: Double.NaN

        // Only two types come out: SMARTREF1 when this group is that type's group, and ED2
        // otherwise. Storing the choice as the override gives deviceType a value while
        // disconnected.
        val type = if (deviceGroup == DeviceType.SMARTREF1.deviceGroup) DeviceType.SMARTREF1 else DeviceType.ED2
        viewModel.deviceTypeOverride = type

        val measurement = viewModel.measureUnitsFactory.createForDevice(rawValue, tempValue, type)
        val displayUnit = viewModel.dataStoreRepository.getUnit(deviceGroup.measureType)
        val isHigherRes = viewModel.dataStoreRepository.isHigherResolution.first()
        val showSymbol = viewModel.dataStoreRepository.showTemperatureSymbol.first()
        val tempUnit = viewModel.dataStoreRepository.temperatureUnit.first()

        val headerReading = measurement.readableForMeasurementView(requireContext())
        val measurementReading = measurement.readableForMeasurementView(requireContext())

        // Temperature is outside the valid range of the measured value
        var showValidAlert = false
        // A value is shown as placeholder although the device delivered readings
        var hasPlaceholderValue = false

        // With a second part present, isEnabled is false and the temperature display shows that
        // part; otherwise isEnabled is true and the temperature display is empty.
        if (measurementReading.second != null) {
            viewModel.isEnabled.value = false
            viewModel.rawDisplay.value = headerReading.first
            viewModel.tempDisplay.value = headerReading.second
        } else {
            viewModel.isEnabled.value = true
            viewModel.rawDisplay.value = headerReading.first
            viewModel.tempDisplay.value = ""
        }

        viewModel.notifyChange()
        // The stored valueScale is passed as the correction factor, and the higher-resolution
        // setting selects the format.
        viewModel.userValue.value = measurement.getValueStringified(
            brixCorrectionFactor = viewModel.dataStoreRepository.valueScale.first().toDouble(),
            useHigherResolution = isHigherRes
        )
        viewModel.displayHumidity.value = measurement.supportsHigherResolution

        // With no display unit chosen, the temperature itself is shown. The out-of-range alert
        // needs at least one stored temperature that is not NaN and a temperature the measurement
        // rejects. Example: stored temperatures [NaN, NaN] never raise the alert.
        if (displayUnit == UnitEnum.none) {
            val temp = viewModel.tempValue
            if (temp != null) {
                val tempVal: Double = temp
                val dev = currentDevice
                if (dev != null) {
                    val tempValues = sensorViewModel.repository.getTempValues(dev)
                    val hasReading = tempValues.any { !it.isNaN() }
                    val isOutOfRange = !measurement.isValidTemperature(tempVal)
                    showValidAlert = hasReading && isOutOfRange
                }
                viewModel.displayTemperature.value = tempUnit.temperatureStringified(tempVal, showSymbol, tempUnit)
            } else {
                // Without a temperature the placeholder is shown and no alert is raised.
                viewModel.displayTemperature.value = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                showValidAlert = false
            }
            viewModel.displayPressure.value = false
            viewModel.temperatureUnit.value = tempUnit.unit(requireContext())
        }

        // Reads the same isHigherResolution setting as isHigherRes above.
        val pressureFlag = viewModel.dataStoreRepository.isHigherResolution.first()
        // In this branch displayTemperature holds the converted value string, temperatureUnit its
        // unit label and displayAbv the label's second part, or an empty string.
        if (displayUnit != UnitEnum.none) {
            val converted = viewModel.measureUnitsFactory.convert(measurement, displayUnit)
            viewModel.displayTemperature.value = converted.getValueStringified(
                brixCorrectionFactor = viewModel.dataStoreRepository.valueScale.first().toDouble(),
                useHigherResolution = pressureFlag
            )
            viewModel.displayPressure.value = converted.supportsHigherResolution
            val unitReading = converted.readableForMeasurementView(requireContext())
            viewModel.temperatureUnit.value = unitReading.first
            viewModel.displayAbv.value = unitReading.second ?: ""
        } else {
            viewModel.displayAbv.value = ""
        }

        // Valid only when neither field equals the placeholder exactly; the containment check
        // below is separate.
        viewModel.isValueValid.value =
            viewModel.userValue.value != UnitEnum.NO_VALID_VALUE_PLACEHOLDER &&
            viewModel.displayTemperature.value != UnitEnum.NO_VALID_VALUE_PLACEHOLDER

        // The placeholder check runs only if the repository holds at least one raw value that is
        // not NaN. It uses contains, so a placeholder inside a longer string also counts.
        val rawDev = currentDevice
        if (rawDev != null) {
            val rawValues = sensorViewModel.repository.getRawValues(rawDev)
            if (rawValues.any { !it.isNaN() }) {
                val userValue = viewModel.userValue.value
                val rawContainsPlaceholder = userValue != null &&
                    userValue.contains(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
                val tempContainsPlaceholder = viewModel.displayTemperature.value?.toString()?.contains(
                    UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                ) == true
                hasPlaceholderValue = rawContainsPlaceholder || tempContainsPlaceholder
            }
        }

        val actualMeasureType = measurement.measureType
        val expectedMeasureType = deviceGroup.measureType
        // A measure type that differs from this group's shows the incompatible-unit popup, with a
        // learn-more action that gets the device's address or a fixed fallback. Otherwise the
        // out-of-range popup runs on the UI thread with both flags.
        if (actualMeasureType != expectedMeasureType) {
            val url = currentDevice?.deviceType?.valuesOutOfRangeUrlString
                ?: "https://help.example/hc/en-us/articles/5702161621404"
            val afterMessage = getString(R.string.unit_incompatible)
            val actionLabel = getString(R.string.learn_more)
            addPopup(afterMessage, true, actionLabel, ClickDispatch(8, this, url))
        } else {
            val activity = activity
            activity?.runOnUiThread(OutOfRangePopupRunnable(this, showValidAlert, hasPlaceholderValue))
        }

        viewModel.notifyChange()
        // The debug log records the value, unit and temperature exactly as they are now shown.
        val message = "Shown Measurement Value: ${viewModel.userValue.value}, unit: ${measurement.readableUnit(DeviceChecks.deviceInfo())}, temperature: ${viewModel.displayTemperature.value}"
        (viewModel.logRepository as LogBuffer).log(message, LogLevel.debug, logTag, currentDevice?.deviceType)
    }

    override fun setupUI(view: View) {
        // The menu provider is tied to the view lifecycle and the RESUMED state, so it is removed
        // when the view is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        val measurementLine = binding.appBar.measurementLine
        measurementLine.setCallback(measurementCallback)
        // Each of the seven views gets a MeasureClickListener with its own index, 0 through 6.
        binding.contentLayout.measurementButton.root.setOnClickListener(
            MeasureClickListener(this, 0)
        )
        binding.contentLayout.resetButton.root.setOnClickListener(
            MeasureClickListener(this, 1)
        )
        binding.titleView.setOnClickListener(
            MeasureClickListener(this, 2)
        )
        binding.subtitleView.setOnClickListener(
            MeasureClickListener(this, 3)
        )
        binding.appBar.backButton.setOnClickListener(
            MeasureClickListener(this, 4)
        )
        binding.appBar.infoButton.setOnClickListener(
            MeasureClickListener(this, 5)
        )
        binding.appBar.settingsButton.setOnClickListener(
            MeasureClickListener(this, 6)
        )
        // Every observer here uses viewLifecycleOwner, so it stops when the view is destroyed.
        // Each adapter gets 7 and a MeasureCallbackHandler index: 9 for premium, and 0 through 6
        // for the device streams below.
        subscriptionViewModel.isPremium.observe(
            viewLifecycleOwner,
            ObserverAdapter(MeasureCallbackHandler(this, 9), 7)
        )
        // The found and connected device lists each go through switchMap with a
        // DeviceGroupSwitchMap built for this group, using index 0 and 1.
        val switchMap = sensorViewModel.repository.foundDevicesView.switchMap(
            DeviceGroupSwitchMap(0, deviceGroup)
        )
        switchMap.observe(viewLifecycleOwner, ObserverAdapter(MeasureCallbackHandler(this, 0), 7))
        val switchMap1 = sensorViewModel.repository.connectedDevicesView.switchMap(
            DeviceGroupSwitchMap(1, deviceGroup)
        )
        switchMap1.observe(viewLifecycleOwner, ObserverAdapter(MeasureCallbackHandler(this, 1), 7))
        sensorViewModel.connectEvents.observe(viewLifecycleOwner, ObserverAdapter(MeasureCallbackHandler(this, 2), 7))
        sensorViewModel.disconnectEvents.observe(viewLifecycleOwner, ObserverAdapter(MeasureCallbackHandler(this, 3), 7))
        sensorViewModel.scanStarted.observe(viewLifecycleOwner, ObserverAdapter(MeasureCallbackHandler(this, 4), 7))
        sensorViewModel.scanState.observe(viewLifecycleOwner, ObserverAdapter(MeasureCallbackHandler(this, 5), 7))
        sensorViewModel.firmwareStatus.observe(viewLifecycleOwner, ObserverAdapter(MeasureCallbackHandler(this, 6), 7))
    }

    /**
     * True only when all three hold: the last seen mode is continuous, the unit for this measure
     * type averages in continuous high-resolution mode, and high resolution is enabled. Before the
     * first onResume, lastMeasurementMode is null, so the result is false.
     */
    fun isAveragingContinuous(): Boolean {
        return lastMeasurementMode == MeasurementMode.continuous &&
            viewModel.measureUnitsFactory.createForMeasureType(
                deviceGroup.measureType
            ).averageMeasurementsInContinuousHighResMode &&
            viewModel.dataStoreRepository.isHigherResolution.first()
    }

    fun startMeasurement() {
        // Returns while a measurement runs, so a second tap does not start it twice.
        if (viewModel.isLoading.value) return
        Log.v(logTag, "startMeasurement")

        // With no device, starts a scan for the group. The connecting popup appears when the scan
        // raised no error or a ScanFailedException; any other error shows none. The not-found
        // popup is then dismissed and the call returns without measuring.
        if (currentDevice == null) {
            val group = deviceGroup
            val repo = sensorViewModel.repository
            val scanResult = repo.startScan(true, group)
            val scanError = scanResult.exceptionOrNull()
            if (scanError == null || scanError is ScanFailedException) {
                val message = getString(R.string.connecting_dots)
                addPopup(message, true)
            }
            connectAttempts++
            isDeviceConnectionPending = true
            val notFoundMessage = getString(R.string.could_not_find_device)
            dismissGlobalPopup(notFoundMessage)
            return
        }

        // A known but disconnected device only shows the connecting popup and marks the connection
        // as pending.
        if (currentDevice != null && !currentDevice!!.connected) {
            val message = getString(R.string.connecting_dots)
            addPopup(message, true)
            isDeviceConnectionPending = true
            return
        }

        Log.v("LOGS_FIREBASE", "Track Start Measurement")
        val mode = viewModel.dataStoreRepository.measurementMode.first()
        val device = currentDevice
        // The event name joins the device type name, "_start_" and the unit name, with the mode
        // sent as a parameter.
        if (device != null && device.deviceType != null) {
            val trackingId = device.deviceType!!.name
            if (trackingId != null) {
                val eventName =
                    "${trackingId}_start_${viewModel.dataStoreRepository.getUnitFor(deviceGroup.measureType).name}"
                viewModel.analytics.logEvent(
                    bundleOf("mode" to mode.name),
                    eventName
                )
            }
        }

        UiFeedback.play()

        // Continuous mode is passed as a flag, so the same call starts either kind of measurement.
        if (currentDevice != null) {
            sensorViewModel.startMeasuring(
                currentDevice!!, mode == MeasurementMode.continuous
            )
        }

        viewModel.isLoading.value = true
        optionsMenu?.findItem(R.id.zeroAdjustment)?.setEnabled(false)

        // In continuous mode the button becomes stop, and the line gets the device type, or a
        // range of 10 while a result is held. In single mode isConnected and isSaving are cleared
        // instead.
        if (mode == MeasurementMode.continuous) {
            viewModel.buttonText.value = getString(R.string.home_stop_measurement)
            if (!viewModel.isSaving.value) {
                binding.appBar.measurementLine.setType(deviceType)
            } else {
                binding.appBar.measurementLine.setRange(10.0f)
            }
        } else {
            viewModel.isConnected.value = false
            viewModel.isSaving.value = false
            binding.appBar.measurementLine.setType(deviceType)
        }

        updateFeedMenuVisibility()

        // The recording limit applies when UnitParser has entries or the user is not premium, and
        // ClearMeasurementsAction runs to completion first.
        if (!UnitParser.getEntries().isEmpty() || !viewModel.dataStoreRepository.isPremium.first()) {
            runBlocking(block = ClearMeasurementsAction(this))
            // Only at 50 or more stored timestamps are they filtered to the last 30 days.
            if (viewModel.dataStoreRepository.savedRecordingTimestamps.first().size >= 50 &&
                (UnitParser.getEntries().isNotEmpty() || !viewModel.dataStoreRepository.isPremium.first())
            ) {
                // Count only the recordings of the last 30 days
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_YEAR, -30)
                val timestamps = viewModel.dataStoreRepository.savedRecordingTimestamps.first()
                val newTimestamps = ArrayList<String>()
                for (ts in timestamps) {
                    // Timestamps are compared as epoch milliseconds; one that will not parse
                    // becomes 0 and is dropped. Example: 60 stored with 45 recent gives 45, under
                    // 50, so SaveMeasurementsAction receives those 45; with 52 recent, the device
                    // state is reset and the global dialog action opens.
                    if ((ts.toLongOrNull() ?: 0L) >= calendar.time.time) {
                        newTimestamps.add(ts)
                    }
                }
                if (newTimestamps.size >= 50) {
                    lifecycleScope.launch(block = ResetDeviceStateAction(this))
                    FragmentNavigator.navigate(
                        this,
                        ActionOnlyNavDirections(R.id.action_global_dma35AdDialog),
                        null
                    )
                } else {
                    lifecycleScope.launch(block = SaveMeasurementsAction(this, newTimestamps))
                }
            }
        }
        viewModel.notifyChange()
    }

    fun requestZeroAdjustment(skipConfirmation: Boolean) {
        // Returns when a measurement runs, the fragment is detached or no device is known;
        // otherwise the menu item is disabled before any dialog appears.
        if (viewModel.isLoading.value || context == null || currentDevice == null) return
        optionsMenu?.findItem(R.id.zeroAdjustment)?.setEnabled(false)
        isAdjustmentRequested = false
        if (skipConfirmation) {
            performZeroAdjustment()
        } else {
            val builder = AlertDialogBuilder(requireContext())
            val startTitle = getString(R.string.adjustment_start_alert_title)
            builder.setTitle(startTitle)
            // Maps the connection's type name onto BluetoothDeviceType with valueOf, which throws
            // IllegalArgumentException if no constant has that name.
            val message = BluetoothDeviceType.valueOf(currentDevice!!.deviceType.name).localizedStartAdjustmentMessage(requireContext())
            builder.setMessage(message)
            val startBtn = getString(R.string.adjustment_start_alert_btn)
            builder.setPositiveButton(startBtn, MeasureDialogClickListener(this, 0))
            builder.setNegativeButton(R.string.general_cancel, DialogCancelListener(4))
            val activity = mainActivity()
            // The dialog is not shown when the main activity is missing or finishing.
            if (activity == null || activity.isFinishing) return
            builder.show()
        }
    }

    fun restartMeasurement() {
        // finishMeasurement leaves buttonText alone, so the restart text is set here first.
        viewModel.buttonText.value = getString(R.string.home_restart)
        finishMeasurement()
    }

    /**
     * Logs the start, shows a locked loading overlay, asks the shared view model to adjust the
     * device, sets the adjustment flags and arms a timeout of 180,000 ms, which is 3 minutes, for
     * this device.
     */
    fun performZeroAdjustment() {
        val device = currentDevice ?: return
        val vm = viewModel
        (vm.logRepository as LogBuffer).log(
            "Start Zero Adjustment from Measure",
            LogLevel.debug,
            logTag,
            device.deviceType
        )
        val adjustingText = getString(R.string.adjustment_locked_loading)
        mainActivity()?.showOverlayLoadingView(adjustingText)
        sensorViewModel.adjust(device)
        isAdjustmentComplete = false
        isAdjustmentRunning = true
        // Each call creates a new handler and replaces the field's reference to the old one.
        adjustmentTimeoutHandler = Handler(Looper.getMainLooper())
        adjustmentTimeoutHandler!!.postDelayed(AdjustmentTimeout(this, device), 180_000L)
    }

    fun setResetMenuVisible(visible: Boolean) {
        if (isViewActive()) {
            optionsMenu?.findItem(R.id.reset)?.setVisible(visible)
        }
    }

    fun setUpgradeMenuVisible(visible: Boolean) {
        if (isViewActive()) {
            val menuItem = optionsMenu?.findItem(R.id.upgrade)
            // Visible only when the user is not premium and the caller asks for it; the check runs
            // only while the view is active.
            menuItem?.setVisible(!viewModel.dataStoreRepository.isPremium.first() && visible)
        }
    }

    /**
     * Without a device, rebuilds from the stored raw and temperature values with a null device;
     * the result is shown only while one is held.
     */
    fun refreshMeasurement() {
        val averaged = if (currentDevice != null) {
            getAveragedMeasurement()
        } else {
            AveragedMeasurement(viewModel.rawValue, viewModel.tempValue, null)
        }
        if (viewModel.isSaving.value) {
            showMeasurement(averaged)
        }
    }

    fun getAveragedMeasurement(): AveragedMeasurement? {
        // In averaging mode each reading is the mean of the first four stored values. Example: raw
        // [1.0, 2.0, 3.0, 4.0, 9.0] gives 2.5, and an empty list averages to NaN rather than null.
        if (isAveragingContinuous()) {
            val device = currentDevice
            if (device != null) {
                val repository = sensorViewModel.repository
                val rawAvg = repository.getRawValues(device).take(4).average()
                val tempAvg = repository.getTempValues(device).take(4).average()
                return AveragedMeasurement(rawAvg, tempAvg, device)
            }
            return null
        }
        // Otherwise the first stored raw and temperature values are used, and null is returned if
        // either list is empty or no device is known.
        val device = currentDevice
        if (device != null) {
            val repository = sensorViewModel.repository
            val rawValue = repository.getRawValues(device).firstOrNull()
            val tempValue = repository.getTempValues(device).firstOrNull()
            if (rawValue != null && tempValue != null) {
                return AveragedMeasurement(rawValue, tempValue, device)
            }
            return null
        }
        return null
    }

    fun showPaywallIfNeeded(): Boolean {
        // Returns false with no device, for premium users, or once the counter passes 10. Example:
        // at 9 the retry callback runs and false is returned, at 10 the callback runs, the limit
        // event is logged and the paywall opens with true, and at 11 it returns false at once.
        val counter = viewModel.dataStoreRepository.measurementsCounter.first().toInt()
        if (currentDevice == null) return false
        if (viewModel.dataStoreRepository.isPremium.first()) return false
        if (counter > 10) return false

        // Blocks the calling thread until ActionRetryCallback finishes with the current counter.
        runBlocking(block = ActionRetryCallback(this, counter))

        if (counter == 10) {
            viewModel.analytics.logEventWithoutBundle(MeasurementLimitEvent.value)
            FragmentNavigator.navigate(
                this,
                MainNavigationDirections.openPaywall(
                    PaywallReason.none,
                ),
                null
            )
            return true
        }
        return false
    }
}
