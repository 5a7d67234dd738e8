/*
 * Runs the ABV measurement screen, which combines a density meter (DeviceGroup.easydens) and a
 * refractometer (DeviceGroup.smartref) connected over Bluetooth LE into alcohol results. setupUI
 * registers the device-manager callbacks and the fling detector, and each show() refreshes
 * connection and readiness flags, rebuilds the bottom-sheet behavior and attaches per-device value
 * callbacks. The start button runs only when both devices are ready: onStartClicked starts the
 * devices and a timed line animation. When that animation ends, measurementLineCallback publishes
 * the first result, and updateMeasurementResultViews then recomputes it on each incoming reading.
 * State lives mostly in the view model's observable flags and stored raw values, plus the global
 * ABVBeerStyle.getCurrent() and the fragment's swipe and logging flags.
 */
package com.jalrezo.masterapp.measurement.measure_abv.views

import com.jalrezo.masterapp.utils.IntentUtil
import com.jalrezo.masterapp.enums.JalreZoApp
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.Resource
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManagerInterface
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.bluetooth.throwables.AlreadyScanning
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.custom_views.views.MeasurementLineViewInterface
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.databinding.FragmentMeasureAbvBinding
import com.jalrezo.masterapp.databinding.LayoutAbvBeerStylePickerBinding
import com.jalrezo.masterapp.enums.ABVBeerStyle
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.events.HapticEvent
import com.jalrezo.masterapp.extensions.animateTextSize
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.extensions.findDevice
import com.jalrezo.masterapp.extensions.startConnectionAnimation
import com.jalrezo.masterapp.extensions.stopConnectionAnimation
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.SharedOnboardingABVViewModel
import com.jalrezo.masterapp.measurement.models.Density
import com.jalrezo.masterapp.measurement.models.Plato
import com.jalrezo.masterapp.measurement.models.RefractiveIndex
import com.jalrezo.masterapp.measurement.models.SpecificGravityBeerCoefficient
import com.jalrezo.masterapp.measurement.viewmodels.PickProjectError
import com.jalrezo.masterapp.measurement.viewmodels.StartAnotherMeasurement
import com.jalrezo.masterapp.projects.choose_project.views.ChooseProjectFragment
import com.jalrezo.masterapp.projects.choose_project.views.ChooseProjectInterface
import com.jalrezo.masterapp.utils.Analytics
import com.jalrezo.masterapp.utils.Let
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.utils.TemperatureUnitUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs
import java.util.Locale

/**
 * Uses BaseFragment's binding, _binding, viewModel, mainActivity(), popups and runAfter. Callbacks
 * that can arrive asynchronously check _binding or context for null before they touch binding or
 * requireContext().
 */
class MeasureAbvFragment
    : BaseFragment<FragmentMeasureAbvBinding, MeasureAbvViewModel>() {

    override val layoutId: Int = R.layout.fragment_measure_abv
    // Exists only while the beer-style picker is open. setupBeerStylesPicker creates it and
    // hideBeerStylesPicker unbinds it and sets it back to null.
    private var beerPickerBinding: LayoutAbvBeerStylePickerBinding? = null
    // Scoped to the activity, so the onboarding fragments added as overlays can read the steps
    // prepared in onLearnMoreABVClicked.
    private val sharedOnboardingViewModel: SharedOnboardingABVViewModel by activityViewModels()

    // Assigned only in initiallySetupAbvBeerStylesPicker, and only when the activity's
    // bottom-sheet container is found. hasOpenBottomSheet, showBeerStylesPicker and
    // hideBeerStylesPicker read it, so calling them before the first show() throws
    // UninitializedPropertyAccessException.
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    // Replaced with a new adapter each time the picker is rebuilt.
    lateinit var beerStyleRecyclerViewAdapter: LayoutFormSelectionRecyclerViewAdapter<ABVBeerStyle>
    // Created in setupUI and fed every touch event on the root view.
    private var gestureDetector: GestureDetector? = null
    // True while the result panel sits in its raised position. The fling handler uses it so
    // swipeUp only runs from the lowered state and swipeDown only from the raised one.
    private var isSwipedUp = false
    // Set on each start and cleared the first time a savable result is rendered. This counts each
    // started measurement at most once in SharedPreferencesUtil.addAbvMeasurement.
    private var shouldLogMeasurement = false

    // Registered with the activity's device manager in setupUI. Most methods post their work to
    // the main thread because the manager may call them from elsewhere.
    private val bluetoothDeviceManagerInterface =
        object : BluetoothDeviceManagerInterface {
            override fun permissionDenied() {}

            override fun scanning() {
                activity?.runOnUiThread {
                    if (context == null) return@runOnUiThread
                    viewModel.scanning.set(true)
                }
            }

            // A newly connected device gets the value callback that matches its group, plus the
            // shared service listener. Devices of any other group get only the listener.
            override fun onConnected(bleDevice: BLEDevice) {
                super.onConnected(bleDevice)

                activity?.runOnUiThread {
                    if (context == null || _binding == null) return@runOnUiThread
                    checkConnections()

                    val callback = when (bleDevice.type.deviceGroup) {
                        DeviceGroup.easydens -> receivedMeasurementValuesEasyDensCallback
                        DeviceGroup.smartref -> receivedMeasurementValuesSmartRefCallback
                        else -> null
                    }
                    callback?.let {
                        bleDevice.addReceivedMeasurementValuesCallback(it)
                    }
                    bleDevice.addBluetoothServiceListener(bluetoothServiceListener)
                }
            }

            // Refreshes the connection flags, detaches the service listener and the density-meter
            // value callback, clears the ready flag for the device's measure type, and removes the
            // free-limit popup.
            override fun onDisconnected(bleDevice: BLEDevice) {
                super.onDisconnected(bleDevice)

                activity?.runOnUiThread {
                    if (context == null || _binding == null) return@runOnUiThread
                    checkConnections()
                    bleDevice.removeBluetoothServiceListener(bluetoothServiceListener)
                    bleDevice.removeReceivedMeasurementValuesCallback(receivedMeasurementValuesEasyDensCallback)
                    setDeviceReady(bleDevice, false)
                    hidePremiumInfo()
                }
            }

            // After a 250 ms delay, clears the scanning flag and stops both border animations. It
            // rechecks connections only if at least one device is still missing.
            override fun scanStopped() {
                super.scanStopped()

                Handler(Looper.getMainLooper()).postDelayed({
                    if (context == null || _binding == null) return@postDelayed
                    viewModel.scanning.set(false)
                    stopAnimatingConnectImage(DeviceGroup.easydens)
                    stopAnimatingConnectImage(DeviceGroup.smartref)

                    if (
                        !viewModel.easyDensConnected.get()|| !viewModel.smartRefConnected.get()
                    ) {
                        checkConnections()
                    }
                }, 250)
            }

            // Uses the same 250 ms delayed recheck as scanStopped. It does not touch the scanning
            // flag or the animations.
            override fun multiScanFinished(foundDevices: Boolean, wasExtendedScan: Boolean) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (_binding == null) return@postDelayed
                    if (context == null) return@postDelayed
                    if (
                        !viewModel.easyDensConnected.get()|| !viewModel.smartRefConnected.get()
                    ) {
                        checkConnections()
                    }
                }, 250)
            }

            // Unlike the other callbacks, this one is not posted to the UI thread. It only sets
            // the ready flag through setDeviceReady.
            override fun deviceReady(bleDevice: BLEDevice) {
                setDeviceReady(bleDevice, true)
            }
        }

    private val measurementLineCallback = object : MeasurementLineViewInterface {
        // Called by the measurement line when its ABV animation ends; this is where the first
        // result is published. The method marks the result available and renders it. It then keeps
        // animating in continuous mode or stops the devices, and sets finishedInitialCalculation
        // so the value callbacks start refreshing.
        override fun abvAnimationFinished() {
            super.abvAnimationFinished()
            if (_binding == null) return
            viewModel.measureResultAvailable.set(true)
            updateMeasurementResultViews(true)
            if (viewModel.currentlyMeasuringContinuous.get()) {
                binding.measurementLine.startAbvContinuousAnimation()
            } else {
                stopMeasurementOnDevices()
            }
            // Set only after the first render. Readings that arrive during the initial animation
            // are therefore not drawn, and later ones are.
            viewModel.finishedInitialCalculation.set(true)
            showPremiumInfoIfNeeded()
            // In continuous mode this call is skipped here; tracking happens instead when the stop
            // button is clicked.
            if (!SharedPreferencesUtil.getContinuousMeasurementEnabled()) {
                trackFinishedMeasurement()
            }
        }
    }

    // EasyDens
    private val receivedMeasurementValuesEasyDensCallback: (Double?, Double?) -> Unit = { raw, temperature ->
        Log.v(Constants.ClLog.BLUETOOTH_TAG, "EasyDens: Received raw: $raw, temp: $temperature")
        if (viewModel.finishedInitialCalculation.get()) {
            // The arguments are only logged. updateMeasurementResultViews reads the device's
            // resultsHandler itself and hops to the UI thread, so this callback may run on any
            // thread.
            updateMeasurementResultViews(true)
        }
    }

    // SmartRef
    private val receivedMeasurementValuesSmartRefCallback: (Double?, Double?) -> Unit = { raw, temperature ->
        Log.v(Constants.ClLog.BLUETOOTH_TAG, "SmartRef: Received raw: $raw, temp: $temperature")
        if (viewModel.finishedInitialCalculation.get()) {
            // Behaves like the density callback: only readings received after the first result
            // trigger a re-render.
            updateMeasurementResultViews(true)
        }
    }

    // Passed to ChooseProjectFragment when saving needs a project. A picked id greater than 0 is
    // saved through saveZenmeVan, and the outcome goes back through handleSaveReturn. Ids of 0 or
    // less, and cancel, do nothing.
    private val chooseProjectCallback = object : ChooseProjectInterface {
        override fun onCancel() {}
        override fun onChosen(projectId: Int) {
            if (projectId > 0) {
                // Observed with viewLifecycleOwner so the observer is dropped together with the
                // view.
                viewModel.saveZenmeVan(projectId).observe(viewLifecycleOwner) {
                    handleSaveReturn(it)
                }
            }
        }
    }

    // A single instance is added to every device. Reusing the same object lets
    // removeBluetoothServiceListener in onDisconnected and resetScreen match what was added.
    private val bluetoothServiceListener = MeasureAbvBluetoothServiceListener(this)

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Flings are ignored until a result is on screen.
            if (!viewModel.measureResultAvailable.get()) {
                return false
            }

            // A missing start or end event counts as coordinate 0. For example, if e1 is null and
            // e2.y is 300, diffY becomes 300 and the gesture reads as a downward fling.
            val x1 = e1?.x ?: 0f
            val y1 = e1?.y ?: 0f
            val x2 = e2?.x ?: 0f
            val y2 = e2?.y ?: 0f
            val diffX: Float = x2 - x1
            val diffY: Float = y2 - y1

            // Only vertical flings are handled
            if (abs(diffX) > abs(diffY)) {
                return false
            } else {
                // Both the distance and the speed must exceed 100. Screen y grows downward, so
                // diffY -150 at velocityY -800 while lowered calls swipeUp. The same fling while
                // already raised changes nothing, but the event still counts as consumed.
                if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0 && isSwipedUp) {
                        swipeDown()
                    } else if (diffY <= 0 && !isSwipedUp) {
                        swipeUp()
                    }
                }
            }
            return true
        }

        override fun onDown(e: MotionEvent?): Boolean {
            // Returning true for the down event keeps the rest of the touch stream coming through
            // the root's touch listener; otherwise onFling would never see the gesture.
            return true
        }
    }

    private val onBeerStyleItemClicked = object : BaseAdapter.ClickListener<ABVBeerStyle> {

        // The haptic fires before the context check. The picker is closed, and the style is stored
        // both on the view model and globally.
        override fun onItemClicked(item: ABVBeerStyle) {
            HapticEvent.post()
            if (context == null) return
            hideBeerStylesPicker()
            viewModel.currentBeerStyle.set(item)
            // The global current style is set as well, because result calculation and tracking
            // read ABVBeerStyle.getCurrent(), not the view model.
            ABVBeerStyle.setCurrent(item)

            if (viewModel.measureResultAvailable.get()) {
                // Re-renders so ABV, ABW and the derived extracts use the newly chosen style.
                updateMeasurementResultViews()
            }
        }
    }

    override fun setupUI(view: View) {
        // Registered here for the lifetime of the view. Device-level callbacks, by contrast, are
        // attached and detached in show() and hide().
        mainActivity()?.bluetoothDeviceManager?.addCallback(bluetoothDeviceManagerInterface)

        with(binding) {
            measurementLine.callback = measurementLineCallback
        }
        setupOnClickListeners()
        // requireContext() is valid here because setupUI runs with the view attached.
        gestureDetector = GestureDetector(requireContext(), gestureListener)

        with(binding) {
            // Every touch on the root goes to the fling detector. A null detector reports the
            // event as not handled.
            root.setOnTouchListener { _, motionEvent ->
                gestureDetector?.onTouchEvent(motionEvent) ?: false
            }
        }
    }

    // Runs each time the screen is shown. It refreshes flags from the devices currently connected,
    // rebuilds the bottom-sheet behavior and re-attaches the value callbacks that hide() removed.
    // Premium members lose any free-limit popup, and an existing result is redrawn.
    override fun show() {
        super.show()
        mainActivity()?.hideActionBar()
        mainActivity()?.setStatusBarColor(R.color.measureBackground)
        checkConnections()
        checkDeviceReady()
        initiallySetupAbvBeerStylesPicker()
        setupBLEDevicesListener()
        if (SharedPreferencesUtil.getIsPremiumMember()) {
            dismissPopup(getString(R.string.monthly_limit_of_free_measurements_reached))
        }

        if (viewModel.measureResultAvailable.get()) {
            updateMeasurementResultViews()
        }
    }

    // Detaches only the value callbacks, so a hidden screen stops re-rendering. Service listeners
    // stay attached until a device disconnects or resetScreen runs.
    override fun hide() {
        getDevice(DeviceGroup.easydens)?.removeReceivedMeasurementValuesCallback(
            receivedMeasurementValuesEasyDensCallback
        )
        getDevice(DeviceGroup.smartref)?.removeReceivedMeasurementValuesCallback(
            receivedMeasurementValuesSmartRefCallback
        )
        hidePremiumInfo()
        super.hide()
    }

    // True when the picker sheet is fully or half expanded; reads the lateinit behavior.
    override val hasOpenBottomSheet: Boolean
        get() = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED || bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED

    override fun closeBottomSheet() {
        hideBeerStylesPicker()
    }

    // Returns true when the back press only closed the picker. Otherwise the measurement state is
    // reset and false is returned, so default back handling continues.
    override fun onBackPressed(): Boolean {
        return if (hasOpenBottomSheet) {
            hideBeerStylesPicker()
            true
        } else {
            resetScreen()
            false
        }
    }

    // Covers only devices that are already connected when the screen is shown. Devices that
    // connect later are wired up in onConnected.
    private fun setupBLEDevicesListener() {
        val easyDens = getDevice(DeviceGroup.easydens)
        val smartRef = getDevice(DeviceGroup.smartref)

        easyDens?.addReceivedMeasurementValuesCallback(
            receivedMeasurementValuesEasyDensCallback
        )
        easyDens?.addBluetoothServiceListener(bluetoothServiceListener)
        smartRef?.addReceivedMeasurementValuesCallback(
            receivedMeasurementValuesSmartRefCallback
        )
        smartRef?.addBluetoothServiceListener(bluetoothServiceListener)
    }

    // The bottom sheet belongs to the activity and is reconfigured on each show(), always starting
    // hidden. Dragging it closed reaches STATE_HIDDEN and goes through hideBeerStylesPicker, which
    // releases the picker binding.
    private fun initiallySetupAbvBeerStylesPicker() {
        mainActivity()?.findViewById<LinearLayout>(R.id.activity_main_bottom_sheet_container)?.let {
            bottomSheetBehavior = BottomSheetBehavior.from<View>(it).apply {
                state = BottomSheetBehavior.STATE_HIDDEN
                addBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                hideBeerStylesPicker()
                            }
                        }
                    }
                )
            }
        }
    }

    private fun setupOnClickListeners() {
        with(binding) {
            // Tapping the connection area starts a scan and the connection animation; see
            // startAnimatingConnectImage.
            connectionView.root.setOnClickListener { startAnimatingConnectImage() }
            startView.root.setOnClickListener { checkForConditionsAndStart() }
            restartButton.setOnClickListener { onRestartClicked() }
            stopMeasurementButton.setOnClickListener {
                // The tracking event is sent after the devices are stopped, so it reports the
                // values stored at that moment.
                onStopMeasurementClicked()
                trackFinishedMeasurement()
            }
            navigateBackContainer.setOnClickListener { onBackClicked() }
            learnMoreABV.setOnClickListener { onLearnMoreABVClicked() }
            startScreenBeerStyleButton.setOnClickListener {
                // Both style buttons rebuild the picker before opening it, so the checked row
                // always matches the current style.
                setupBeerStylesPicker()
                showBeerStylesPicker()
            }
            measureResults.beerTypeButton.setOnClickListener {
                setupBeerStylesPicker()
                showBeerStylesPicker()
            }

            root.setOnClickListener {
                // A tap outside the sheet closes the picker.
                hideBeerStylesPicker()
            }
            saveButton.setOnClickListener { onSaveClicked() }
            startFreeTrialButton.setOnClickListener { startFreeTrialButtonClicked() }
        }
    }

    private fun startFreeTrialButtonClicked() {
        mainActivity()?.showPremiumFragment(true)
    }

    // The shared container in the activity is emptied and any previous picker binding is released
    // before a new layout is inflated into it. When no style has been chosen yet,
    // ABVBeerStyle.beer is shown as checked.
    private fun setupBeerStylesPicker() {
        activity?.let { activity ->
            context?.let { activityContext ->
                val container =
                    activity.findViewById<LinearLayout>(R.id.activity_main_bottom_sheet_container)

                container.removeAllViews()
                beerPickerBinding?.unbind()
                beerPickerBinding = null

                beerPickerBinding = LayoutAbvBeerStylePickerBinding.inflate(
                    LayoutInflater.from(activityContext),
                    container,
                    true
                ).apply {
                    beerStyleRecyclerViewAdapter =
                        LayoutFormSelectionRecyclerViewAdapter(requireContext(), onBeerStyleItemClicked)
                    formSelection.recyclerView.adapter = beerStyleRecyclerViewAdapter
                    val currentStyle = viewModel.currentBeerStyle.get() ?: ABVBeerStyle.beer
                    val items = getItems(currentStyle)
                    beerStyleRecyclerViewAdapter.submitList(items)
                    formSelection.recyclerView.applyCustomDivider()
                }
            }
        }
    }

    // Sets the selected flag on every enum constant, true only for the checked one, and returns
    // all values in declaration order. The flag is stored on the enum constants themselves, so it
    // stays set after the list is gone.
    private fun getItems(checked: ABVBeerStyle): List<ABVBeerStyle> {
        val all = ABVBeerStyle.values().toList()
        for (item in all) {
            item.selected = item == checked
        }
        return all
    }

    // Raises the line and the result block by the dimension value. The value container moves
    // further by the text-size difference, because its text shrinks from xlarge to large. For
    // example, a 120 px move with 64 px and 40 px text gives abwDelta 24, so the container goes to
    // -144 and the beer button to -132.
    private fun swipeUp() {
        with(binding) {
            val dimensionValue =
                resources.getDimension(R.dimen.measure_abv_result_value_translation_y_move_up_animation)
            val abwDelta = abs(
                resources.getDimension(R.dimen.text_size_measure_xlarge) -
                        resources.getDimension(R.dimen.text_size_measure_large)
            )
            val duration = 200L

            // The details container is made visible first so its fade to alpha 1 can be seen.
            measureResults.detailResultValuesContainer.visibility = View.VISIBLE

            measurementLine.animate()
                .translationY(0 - dimensionValue)
                .setDuration(duration)
            measureResults.measureValueContainer.animate()
                .translationY(0 - dimensionValue - abwDelta)
                .setDuration(duration)
            measureResults.beerTypeButton.animate()
                .translationY(0 - dimensionValue - (abwDelta / 2))
                .setDuration(duration)
            isSwipedUp = true

            measureResults.resultValue.animateTextSize(
                R.dimen.text_size_measure_xlarge,
                R.dimen.text_size_measure_large,
                duration
            )

            measureResults.detailResultValuesContainer.animate().alpha(1f)
                .setDuration(duration)
            // The swipe hint fades out in one tenth of the duration (20 ms), so it is gone before
            // the other views finish moving.
            measureResults.swipeUpContainer.animate().alpha(0f)
                .setDuration(duration / 10)
        }
    }

    // Reverses swipeUp. The value container and beer button return to their rest offsets from
    // dimension resources, not to 0, while the measurement line returns to 0.
    private fun swipeDown() {
        with(binding) {
            val duration = 200L
            measurementLine.animate().translationY(0f).setDuration(duration)
            measureResults.measureValueContainer.animate().translationY(
                resources.getDimension(R.dimen.measure_abv_result_value_translation_y)
            ).setDuration(duration)
            measureResults.beerTypeButton.animate().translationY(
                resources.getDimension(R.dimen.measure_abv_result_value_translation_beer_button_y)
            ).setDuration(duration)
            isSwipedUp = false

            measureResults.resultValue.animateTextSize(
                R.dimen.text_size_measure_large,
                R.dimen.text_size_measure_xlarge,
                duration
            )

            measureResults.detailResultValuesContainer.animate().alpha(0f)
                .setDuration(duration)
            // Restores the hint to its resting alpha of 0.6 instead of fully opaque.
            measureResults.swipeUpContainer.animate().alpha(swipeUpAlpha)
                .setDuration(duration)

            // Runs 240 ms after the 200 ms fade starts, so the details container is removed from
            // layout only once it is invisible.
            runAfter(duration + 40L) {
                measureResults.detailResultValuesContainer.visibility = View.GONE
            }
        }
    }

    // Stops continuous mode and the devices, wipes live and stored readings, removes every popup
    // and detaches the service listeners. Value callbacks stay attached until hide().
    private fun resetScreen() {
        onStopMeasurementClicked()
        clearDevicesResults()

        dismissAllPopups()
        getDevice(DeviceGroup.easydens)?.removeBluetoothServiceListener(
            bluetoothServiceListener
        )
        getDevice(DeviceGroup.smartref)?.removeBluetoothServiceListener(
            bluetoothServiceListener
        )
    }

    private fun onBackClicked() {
        resetScreen()
        mainActivity()?.navigateBack()
    }

    // The start block receives both devices as non-null values. It starts only when both report
    // deviceReady, and otherwise shows the waiting popup.
    private fun checkForConditionsAndStart() {
        Let.check (
            getDevice(DeviceGroup.easydens),
            getDevice(DeviceGroup.smartref)
        ) { easyDens, smartRef ->
            if (!easyDens.deviceReady || !smartRef.deviceReady) {
                addPopup(getString(R.string.waiting_for_devices_to_be_ready))
                return@check
            }
            onStartClicked()
        }
    }

    // In continuous mode with a result already shown, only the continuous animation restarts and
    // the current values are kept. Otherwise the result is cleared and the 5000 ms ABV animation
    // runs; its end calls abvAnimationFinished.
    private fun onStartClicked() {
        binding.progressLine.enlargeAsReferenceProgressBarLine()
        viewModel.startedCalculation.set(true)
        viewModel.currentlyMeasuringContinuous.set(
            SharedPreferencesUtil.getContinuousMeasurementEnabled()
        )
        if (viewModel.currentlyMeasuringContinuous.get() && viewModel.measureResultAvailable.get()) {
            binding.measurementLine.startAbvContinuousAnimation()
        } else {
            viewModel.measureResultAvailable.set(false)
            clearDevicesResults()
            binding.measurementLine.startAbvAnimation(MEASUREMENT_DURATION_MS)
            binding.progressLine.visibility = View.VISIBLE
        }
        // Arms the one-time measurement count that updateMeasurementResultViews consumes.
        shouldLogMeasurement = true
        hidePremiumInfo()
        // The devices start only after the results were cleared, so earlier readings cannot feed
        // the new result.
        startMeasurementOnDevices()
    }

    // With both devices connected, it lowers the raised panel (outside continuous mode) and tries
    // to start. Otherwise it starts a scan; the popup appears only when the scan starts
    // successfully, and failures are ignored.
    fun onRestartClicked() {
        if (viewModel.easyDensConnected.get() && viewModel.smartRefConnected.get()) {
            if (isSwipedUp) {
                if (!SharedPreferencesUtil.getContinuousMeasurementEnabled()) {
                    swipeDown()
                }
            }
            checkForConditionsAndStart()
            return
        }
        mainActivity()?.bluetoothDeviceManager?.multiScan(true)?.fold({
            addPopup(getString(R.string.connecting_dots))
        }, {})
    }

    private fun onSaveClicked() {
        // Errors such as PickProjectError or StartAnotherMeasurement are handled in
        // handleSaveReturn.
        viewModel.onSaveClicked().observe(viewLifecycleOwner) {
            handleSaveReturn(it)
        }
    }

    private fun onStopMeasurementClicked() {
        // Ends the continuous animation and clears its flag before stopping the devices.
        binding.measurementLine.stopContinuousModeAnimation()
        viewModel.currentlyMeasuringContinuous.set(false)
        stopMeasurementOnDevices()
    }

    private fun onLearnMoreABVClicked() {
        // A full measurement is possible when the connected devices' measure types include every
        // type in MeasureType.connectableMeasureTypes.
        val connectedDevices = mainActivity()?.bluetoothDeviceManager?.connectedDevices
        val connectedMeasureTypes = connectedDevices?.map { it.type.measureType } ?: emptyList()
        val fullMeasurementPossible =
            connectedMeasureTypes.containsAll(MeasureType.connectableMeasureTypes)

        // Steps are prepared in the shared view model before either overlay is added, because the
        // overlays read them from there.
        sharedOnboardingViewModel.prepareSteps(fullMeasurementPossible)
        if (fullMeasurementPossible) {
            // With all devices connected, the step onboarding opens directly at step 0; otherwise
            // the general ABV onboarding opens.
            val fragment = OnboardingABVStepFragment().apply {
                arguments = bundleOf(
                    "stepIndexKey" to 0
                )
            }
            mainActivity()?.addOverlayFragment(fragment)
        } else {
            mainActivity()?.addOverlayFragment(OnboardingABVFragment())
        }
    }

    // Does nothing if the view is gone or both devices are already connected. It records that the
    // user tried to connect, which makes checkConnections flag missing devices as not found.
    private fun startAnimatingConnectImage() {
        if (_binding == null) return
        val easyDens = getDevice(DeviceGroup.easydens)
        val smartRef = getDevice(DeviceGroup.smartref)
        if (easyDens != null && smartRef != null) {
            return
        }
        viewModel.userTriedToConnect.set(true)
        mainActivity()?.bluetoothDeviceManager?.multiScan(true)?.fold(
            onSuccess = {
                startDeviceAnimationDependingOnConnection()
            },
            onFailure = {
                if (it is AlreadyScanning) {
                    viewModel.scanning.set(true)
                    startDeviceAnimationDependingOnConnection()
                }
            }
        )
        // Cleared only after the synchronous fold has run, because startDeviceConnectionAnimation
        // returns early once this flag is false.
        viewModel.connectionActionRequired.set(false)
    }

    private fun startDeviceAnimationDependingOnConnection() {
        if (getDevice(DeviceGroup.easydens) == null) {
            startDeviceConnectionAnimation(DeviceGroup.easydens)
        }
        if (getDevice(DeviceGroup.smartref) == null) {
            startDeviceConnectionAnimation(DeviceGroup.smartref)
        }
    }

    // Animates only while a connection action is still required. The border scales from 0 up to
    // the ratio of view height to image size; for example, 96 and 48 give 2.
    private fun startDeviceConnectionAnimation(deviceGroup: DeviceGroup) {
        if (!viewModel.connectionActionRequired.get()) return
        val animationView = with(binding.connectionView) {
            when (deviceGroup) {
                DeviceGroup.easydens -> easyDens.animationBorder
                DeviceGroup.smartref -> smartRef.animationBorder
            }
        }
        animationView.startConnectionAnimation(
            0,
            resources.getDimension(R.dimen.measure_abv_connection_view_height) /
                    resources.getDimension(R.dimen.measure_abv_connect_device_image_size)
        )
    }

    private fun stopAnimatingConnectImage(deviceGroup: DeviceGroup) {
        if (_binding == null) return
        val animationView = with(binding.connectionView) {
            when (deviceGroup) {
                DeviceGroup.easydens -> easyDens.animationBorder
                DeviceGroup.smartref -> smartRef.animationBorder
            }
        }
        animationView.stopConnectionAnimation()
    }

    // Opens the sheet half expanded and scrolls it to the top, but only when it is not already
    // open.
    private fun showBeerStylesPicker() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED &&
            bottomSheetBehavior.state != BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            beerPickerBinding?.scrollContainer?.scrollTo(0, 0)
        }
    }

    // Always hides the sheet and releases the picker binding. It also runs from the sheet's own
    // STATE_HIDDEN callback.
    private fun hideBeerStylesPicker() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        beerPickerBinding?.unbind()
        beerPickerBinding = null
    }

    // Recomputes everything shown from the latest readings. Each raw value and temperature comes
    // from the device's last reading, or from the value stored on the view model when the device
    // or reading is missing. These values are written back, so the stored fields always equal what
    // was used here. Formatting is skipped for free users who are over the limit; otherwise ABV,
    // ABW, OG, real extract and final gravity are derived through the current beer style.
    private fun updateMeasurementResultViews(shouldTrack: Boolean = false) {
        activity?.runOnUiThread {
            if (viewModel.measureResultAvailable.get()) {
                showPremiumInfoIfNeeded()
            }
            val densityBLEDevice = getDevice(DeviceGroup.easydens)
            val refractometerBLEDevice = getDevice(DeviceGroup.smartref)

            // Falling back to the stored value keeps the last result visible after a device
            // disconnects. clearDevicesResults resets these stored values to NaN.
            val density =
                densityBLEDevice?.resultsHandler?.lastRawValue() ?: viewModel.densityToSave
            val densityTemperature = densityBLEDevice?.resultsHandler?.lasTemperatureValue()
                ?: viewModel.densityTemperatureToSave

            val refractiveIndex =
                refractometerBLEDevice?.resultsHandler?.lastRawValue()
                    ?: viewModel.refractiveIndexToSave
            val refractiveIndexTemperature =
                refractometerBLEDevice?.resultsHandler?.lasTemperatureValue()
                    ?: viewModel.refractiveIndexTemperatureToSave
            viewModel.densityToSave = density
            viewModel.densityTemperatureToSave = densityTemperature
            viewModel.refractiveIndexToSave = refractiveIndex
            viewModel.refractiveIndexTemperatureToSave = refractiveIndexTemperature
            val resultDensity = Density(
                density,
                densityTemperature,
                BluetoothDeviceType.ED2
            )

            val resultRefractiveIndex = RefractiveIndex(
                refractiveIndex,
                refractiveIndexTemperature,
                BluetoothDeviceType.SMARTREF1
            )

            // Whether a calculation is possible is decided by the density reading alone. The
            // refractive index only has to avoid the placeholder text below.
            val isCalculationPossible = resultDensity.isValidForABVCalculation()

            viewModel.resultDensityValue.set(
                resultDensity.getValueStringified(Locale.getDefault(), 0.0)
            )
            viewModel.resultDensityTemperature.set(
                viewModel.getTemperatureString(
                    requireContext(),
                    densityTemperature
                )
            )
            viewModel.resultRefractiveIndexValue.set(
                resultRefractiveIndex.getValueStringified(
                    Locale.getDefault(),
                    0.0
                )
            )
            viewModel.resultRefractiveIndexTemperature.set(
                viewModel.getTemperatureString(
                    requireContext(),
                    refractiveIndexTemperature
                )
            )

            // Users over the free limit see a space-padded placeholder; OG and real extract become
            // NaN. The method returns before any ABV math, and notifyChange refreshes the bound
            // views.
            if (!SharedPreferencesUtil.canSeeABVMeasurement()) {
                val valueToShow = " ${UnitEnum.NO_VALID_VALUE_PLACEHOLDER} "
                setMeasurementValuesToNonValid(
                    valueToShow
                )
                viewModel.canSeeMeasurement.set(SharedPreferencesUtil.canSeeABVMeasurement())
                viewModel.notifyChange()
                return@runOnUiThread
            }

            val beerStyle = ABVBeerStyle.getCurrent()

            // ABV is computed only when none of the four formatted readings is the placeholder and
            // the density is valid.
            val shouldDisplayValue = listOf(
                viewModel.resultDensityValue.get(),
                viewModel.resultDensityTemperature.get(),
                viewModel.resultRefractiveIndexValue.get(),
                viewModel.resultRefractiveIndexTemperature.get()
            ).none { it == UnitEnum.NO_VALID_VALUE_PLACEHOLDER } && isCalculationPossible

            if (shouldDisplayValue) {
                val abv = beerStyle.abv(
                    refractiveIndex,
                    refractiveIndexTemperature,
                    density,
                    densityTemperature
                )
                // A NaN result shows the placeholder; any other value is formatted with
                // stringify(1).
                viewModel.resultAbvToShow.set(
                    if (abv.isNaN()) {
                        UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                    } else {
                        abv.stringify(1)
                    }
                )

                val abw = beerStyle.abw(
                    refractiveIndex,
                    refractiveIndexTemperature,
                    density,
                    densityTemperature
                )
                viewModel.resultAbwToShow.set(
                    if (abw.isNaN()) {
                        UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                    } else {
                        abw.stringify(1)
                    }
                )

                // Saving is enabled only for a real ABV text.
                val canSaveMeasurement = viewModel.resultAbvToShow
                    .get() != UnitEnum.NO_VALID_VALUE_PLACEHOLDER

                viewModel.canSaveMeasurement.set(
                    canSaveMeasurement && SharedPreferencesUtil.canSeeABVMeasurement()
                )

                viewModel.apply {
                    resultOgPlato = beerStyle.og(
                        refractiveIndex,
                        refractiveIndexTemperature,
                        density,
                        densityTemperature
                    )
                    resultRealExtractPlato = beerStyle.realExtract(
                        refractiveIndex,
                        refractiveIndexTemperature,
                        density,
                        densityTemperature
                    )
                    // Final gravity is shown in Plato and as specific gravity, both derived from
                    // the density reading and its temperature.
                    resultFinalGravityPlatoString = Plato(
                        density,
                        densityTemperature,
                        BluetoothDeviceType.ED2
                    ).getValueStringified(Locale.getDefault(), null)
                    resultFinalGravitySGString = SpecificGravityBeerCoefficient(
                        density,
                        densityTemperature,
                        BluetoothDeviceType.ED2
                    ).getValueStringified(Locale.getDefault(), null)
                }

                // Counts against the free measurement quota once per start, and only for a savable
                // result.
                if (shouldLogMeasurement && canSaveMeasurement) {
                    shouldLogMeasurement = false
                    SharedPreferencesUtil.addAbvMeasurement()
                }
                // Whether the ABV is valid comes from viewModel.hasValidABV, not from the values
                // computed here.
                handleNoValidAbvBubble()
            } else {
                handleNoValidAbvBubble()
                setMeasurementValuesToNonValid()
            }
            // Refreshed after every calculated or invalid render so bindings follow the current
            // free-limit state.
            viewModel.canSeeMeasurement.set(SharedPreferencesUtil.canSeeABVMeasurement())
        }
    }

    // Removes the invalid-ABV popup when the view model reports a valid ABV, and shows it
    // otherwise.
    private fun handleNoValidAbvBubble() {
        if (viewModel.hasValidABV) {
            dismissPopup(getString(R.string.abv_value_not_valid))
        } else {
            showNoValidAbvBubble()
        }
    }

    private fun showNoValidAbvBubble() {
        // The popup's learn-more action opens a warning sheet, whose own action opens the external
        // learn-more link through LearnMoreWarningAction.
        addPopup(
            getString(R.string.abv_value_not_valid),
            true,
            getString(R.string.learn_more)
        ) {
            showWarningSheet(
                getString(R.string.value_not_valid),
                getString(R.string.abv_value_not_valid_warning_sheet),
                getString(R.string.learn_more),
                null,
                LearnMoreWarningAction(this)
            )
        }
    }

    // Resets only the ABV text and the OG and real-extract numbers. The ABW text and stored raw
    // values stay as they were.
    private fun setMeasurementValuesToNonValid(
        str: String = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    ) {
        viewModel.resultAbvToShow.set(str)
        viewModel.resultOgPlato = Double.NaN
        viewModel.resultRealExtractPlato = Double.NaN
    }

    private fun startMeasurementOnDevices() {
        // Only connected devices are started, and each with true; a missing device is skipped.
        getDevice(DeviceGroup.easydens)?.startMeasurement(true)
        getDevice(DeviceGroup.smartref)?.startMeasurement(true)
    }

    private fun stopMeasurementOnDevices() {
        getDevice(DeviceGroup.easydens)?.stopMeasurement()
        getDevice(DeviceGroup.smartref)?.stopMeasurement()
    }

    // Shows the free-limit popup when the user may not see ABV results. Its action closes the
    // popup, stops continuous measuring and opens the premium screen.
    private fun showPremiumInfoIfNeeded() {
        val context = context ?: return
        if (!SharedPreferencesUtil.canSeeABVMeasurement()) {
            addPopup(
                context.getString(R.string.monthly_limit_of_free_measurements_reached),
                true,
                context.getString(R.string.settings_screen_upgrade_app)
            ) {
                hidePremiumInfo()
                if (viewModel.currentlyMeasuringContinuous.get()) {
                    onStopMeasurementClicked()
                }
                mainActivity()?.showPremiumFragment()
            }
        }
    }

    private fun hidePremiumInfo() {
        context?.let {
            dismissPopup(it.getString(R.string.monthly_limit_of_free_measurements_reached))
        }
    }

    // Chooses the flag by measure type, not by device group. Other measure types leave both flags
    // unchanged.
    private fun setDeviceReady(bleDevice: BLEDevice, isReady: Boolean) {
        when (bleDevice.type.measureType) {
            MeasureType.densitymeter -> viewModel.easyDensReady.set(isReady)
            MeasureType.refractometer -> viewModel.smartRefReady.set(isReady)
            else -> {}
        }
    }

    // Returns null when there is no activity, no device manager, or no connected device in that
    // group.
    private fun getDevice(deviceGroup: DeviceGroup): BLEDevice? {
        val devices = mainActivity()?.bluetoothDeviceManager?.connectedDevices
        devices?.let {
            return it.findDevice(deviceGroup)
        }
        return null
    }

    // Copies each connected device's ready state into the view model. A missing device counts as
    // not ready.
    private fun checkDeviceReady() {
        getDevice(DeviceGroup.easydens)?.let {
            setDeviceReady(it, it.deviceReady)
        } ?: run {
            viewModel.easyDensReady.set(false)
        }

        getDevice(DeviceGroup.smartref)?.let {
            setDeviceReady(it, it.deviceReady)
        } ?: run {
            viewModel.smartRefReady.set(false)
        }
    }

    // For each device, a present one marks itself connected and found. A missing one clears its
    // connected flag, is marked not found only after the user tried to connect, and stops any
    // measurement. connectionActionRequired ends up true while either device is missing.
    private fun checkConnections() {
        getDevice(DeviceGroup.easydens)?.let {
            viewModel.easyDensConnected.set(true)
            viewModel.easyDensNotFound.set(false)
        } ?: run {
            viewModel.easyDensConnected.set(false)
            if (viewModel.userTriedToConnect.get()) {
                viewModel.easyDensNotFound.set(true)
            }
            if (viewModel.currentlyMeasuringContinuous.get()) {
                onStopMeasurementClicked()
            }
            onStopMeasurementClicked()
        }

        getDevice(DeviceGroup.smartref)?.let {
            viewModel.smartRefConnected.set(true)
            viewModel.smartRefNotFound.set(false)
        } ?: run {
            viewModel.smartRefConnected.set(false)
            if (viewModel.userTriedToConnect.get()) {
                viewModel.smartRefNotFound.set(true)
            }
            if (viewModel.currentlyMeasuringContinuous.get()) {
                onStopMeasurementClicked()
            }
            onStopMeasurementClicked()
        }

        viewModel.connectionActionRequired.set(
            !viewModel.easyDensConnected.get()|| !viewModel.smartRefConnected.get()
        )
    }

    private fun clearDevicesResults() {
        // Clears both the devices' live readings and the stored fallbacks, so the next render
        // cannot reuse old values.
        getDevice(DeviceGroup.easydens)?.resultsHandler?.clear()
        getDevice(DeviceGroup.smartref)?.resultsHandler?.clear()

        viewModel.apply {
            densityToSave = Double.NaN
            densityTemperatureToSave = Double.NaN
            refractiveIndexToSave = Double.NaN
            refractiveIndexTemperatureToSave = Double.NaN
        }
    }

    private fun handleSaveReturn(result: Resource<Project>) {
        // Built before the status check but used only when a project still has to be picked. The
        // chooser then reports back through chooseProjectCallback.
        val fragment = ChooseProjectFragment.newInstance(
            MeasureType.none,
            true,
            chooseProjectCallback
        )
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // A successful save names the project in a popup and posts a haptic. Statuses
                // other than success and error do nothing.
                addPopup(getString(R.string.saved_to, result.data?.name))
                HapticEvent.post()
            }
            Resource.Status.ERROR -> {
                when (result.throwable) {
                    is PickProjectError -> {
                        mainActivity()?.addOverlayFragment(fragment)
                    }
                    is StartAnotherMeasurement -> {
                        addPopup(getString(R.string.home_view_save_wrong_values))
                    }
                    else -> {}
                }
            }

            else -> {}
        }
    }

    // Sends an analytics event only when both devices are connected and a context exists. The
    // values come from the view-model fields written by the last render, so this should run after
    // updateMeasurementResultViews.
    private fun trackFinishedMeasurement(isDuringContinuous: Boolean = false) {
        val easyDens = getDevice(DeviceGroup.easydens) ?: return
        val smartRef = getDevice(DeviceGroup.smartref) ?: return
        val context = context ?: return
        val parameters = Constants.Firebase.Tracking.Parameters

        Log.v(Constants.ClLog.FIREBASE, "Track ABV Finished Measurement")
        Bundle().apply {
            putString(
                "densitymeter_serial",
                easyDens.deviceInformation.serialNumber ?: "N/A"
            )
            putString(
                "refractometer_serial",
                smartRef.deviceInformation.serialNumber ?: "N/A"
            )
            putString("densitymeter_type", easyDens.type.deviceName(context))
            putString("refractometer_type", smartRef.type.deviceName(context))
            putDouble("density", viewModel.densityToSave)
            putString(
                "densitymeter_unit",
                UnitEnum.getDefinedUnit(MeasureType.densitymeter).configName
            )

            putDouble("densitymeter_temperature", viewModel.densityTemperatureToSave)
            putDouble("refractive_index", viewModel.refractiveIndexToSave)
            putString(
                "refractometer_unit",
                UnitEnum.getDefinedUnit(MeasureType.refractometer).configName
            )

            putDouble("refractometer_temperature", viewModel.refractiveIndexTemperatureToSave)
            putString("temp_unit", TemperatureUnitUtil.getUnit(context))
            putString("abv", viewModel.resultAbvToShow.get())
            putString("abw", viewModel.resultAbwToShow.get())

            putString("original_gravity", viewModel.resultOgPlato.stringify(UnitEnum.plato))
            putString("real_extract", viewModel.resultRealExtractPlato.stringify(UnitEnum.plato))
            putString("beer_style", ABVBeerStyle.getCurrent().name)
            putBoolean("is_valid", viewModel.hasValidABV)

            // The continuous flag is added only when continuous measurement is enabled. Every call
            // here uses the default false.
            if (SharedPreferencesUtil.getContinuousMeasurementEnabled()) {
                putBoolean("is_during_continuous", isDuringContinuous)
            }
            Analytics.logEvent(context, "abv_finished_measurement", this)
        }
    }

    companion object {
        /**
         * Resting alpha of the swipe hint after swipeDown.
         */
        const val swipeUpAlpha = 0.6f

        /**
         * Length of the initial ABV animation; its end produces the first result.
         */
        private const val MEASUREMENT_DURATION_MS = 5000L
        /**
         * Minimum vertical distance, in pixels, for a fling to move the panel.
         */
        private const val SWIPE_THRESHOLD = 100
        /**
         * Minimum vertical speed, in pixels per second, for a fling to move the panel.
         */
        private const val SWIPE_VELOCITY_THRESHOLD = 100
        private const val ANIMATION_DURATION_MS = 200L

        @JvmStatic
        fun newInstance() = MeasureAbvFragment()
    }
}

/** Learn more of the invalid-ABV warning sheet (written from its caller): opens the app's page on invalid ABV readings. */
internal class LearnMoreWarningAction(private val fragment: MeasureAbvFragment) : () -> Unit {
    /**
     * Holds the fragment rather than its activity, so mainActivity() is looked up only when the
     * action runs.
     */
    override fun invoke() {
        IntentUtil.openLinkExternal(JalreZoApp.currentApp.invalidABVMeasurementLearnMoreLink, fragment.mainActivity())
    }
}
