/*
 * Runs the measuring screen for one device group. It follows Bluetooth connection events, starts
 * and stops single or continuous measurements, turns the device's raw and temperature readings
 * into primary and secondary unit strings on the view model, and lets the user pick units from a
 * bottom sheet that belongs to the activity. The group is read from the arguments in onCreate, and
 * every connection callback filters on it, so each instance reacts only to devices of its own
 * group. Readings arrive through receivedMeasurementValuesCallback, the line view's animation
 * callback decides when results become visible, and receivedMeasurementValues renders them and
 * raises the out-of-range or incompatible-unit popups. setupUI must run before show, onBackPressed
 * or the unit picker, because it is where bottomSheetBehavior gets set.
 */
package com.jalrezo.masterapp.measurement.views

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.Resource
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManagerInterface
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.bluetooth.throwables.AlreadyScanning
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.custom_views.views.MeasurementLineViewInterface
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.databinding.FragmentMeasurementBinding
import com.jalrezo.masterapp.databinding.LayoutUnitPickerBinding
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.error_codes.ErrorCodeInterface
import com.jalrezo.masterapp.error_codes.GenericErrorCodes
import com.jalrezo.masterapp.events.HapticEvent
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.extensions.deviceAvailable
import com.jalrezo.masterapp.extensions.makeLinks
import com.jalrezo.masterapp.measurement.measure_abv.views.MeasureAbvFragment
import com.jalrezo.masterapp.measurement.models.BaseMeasureUnit
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel
import com.jalrezo.masterapp.measurement.viewmodels.PickProjectError
import com.jalrezo.masterapp.measurement.viewmodels.ShowRating
import com.jalrezo.masterapp.measurement.viewmodels.StartAnotherMeasurement
import com.jalrezo.masterapp.product_ads.views.Dma35AdFragment
import com.jalrezo.masterapp.projects.choose_project.views.ChooseProjectFragment
import com.jalrezo.masterapp.projects.choose_project.views.ChooseProjectInterface
import com.jalrezo.masterapp.settings.device_settings.update.views.UpdateDeviceFragment
import com.jalrezo.masterapp.settings.measurement_unit.more_units.views.AppsPromotionFragment
import com.jalrezo.masterapp.settings.views.ContactSupportFragment
import com.jalrezo.masterapp.utils.AlertUtil
import com.jalrezo.masterapp.utils.Analytics
import com.jalrezo.masterapp.utils.IntentUtil
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.utils.TemperatureUnitUtil
import com.jalrezo.masterapp.utils.VersionsUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Calendar
import java.util.Date

/**
 * Several methods here return early when _binding is null, because callbacks and delayed actions
 * can still arrive after the view's binding is gone.
 */
class MeasurementFragment : BaseFragment<FragmentMeasurementBinding, MeasurementViewModel>() {

    /**
     * Tag for the verbose logs written on connect, on scan stop and when a measurement starts.
     */
    val LOG_TAG = "MeasurementViewModelTag"

    override val layoutId: Int = R.layout.fragment_measurement

    /**
     * Id of the extra temperature entry in the secondary-unit picker. It is not a UnitEnum, so a
     * click on it falls into the branch that sets the secondary unit to none.
     */
    val secondaryUnitTemperature = "secondaryUnitTemperature"

    /**
     * Mode seen at the last show. If it was continuous and the global MeasurementMode.current has
     * since changed, show stops the running continuous measurement before storing the new mode.
     */
    private var measurementMode = MeasurementMode.current

    /**
     * Behavior of the activity's shared bottom sheet container, assigned in setupUI. It is
     * lateinit, so reading it before setupUI has found the container throws.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Binding of the picker layout inside the sheet container. setupUnitPicker unbinds and
     * replaces it on every rebuild.
     */
    private var unitPickerBinding: LayoutUnitPickerBinding? = null

    /**
     * Adapter for the current picker, created again on each setupUnitPicker with onItemClicked as
     * its click listener.
     */
    lateinit var unitPickerRecyclerViewAdapter: LayoutFormSelectionRecyclerViewAdapter<LayoutFormSelectionItem>

    /**
     * Falls back to easydens when the fragment has no arguments or no group key.
     */
    var deviceGroup: DeviceGroup = DeviceGroup.easydens

    /**
     * True while the unit picker sheet is open in either the expanded or the half-expanded state.
     * onBackPressed uses it to decide whether back is consumed.
     */
    override val hasOpenBottomSheet: Boolean
        get() = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED || bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED

    /**
     * Set to true by startMeasurement when it has to scan for the device or wait until it is
     * ready, instead of starting the measurement at once.
     */
    var shouldStartMeasuring = false

    /**
     * Set to false when the user confirms a zero adjustment and to true once a result reaches
     * zeroAdjustmentCallback. This lets the delayed timeout tell whether the adjustment is still
     * pending.
     */
    var adjustmentFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // DeviceGroup.valueOf throws IllegalArgumentException if the stored string is not an
            // enum name. A missing key falls back to easydens.
            deviceGroup = DeviceGroup.valueOf(it.getString(DEVICE_GROUP_KEY) ?: DeviceGroup.easydens.name)
        }
        // Appending the group name gives each group's instance its own viewName, for example the
        // class name followed by easydens.
        viewName = this::class.java.name + deviceGroup.name
    }

    override fun onPause() {
        super.onPause()
        val mainActivity = mainActivity()
        // Only the fragment the activity is currently showing is hidden here. onResume mirrors
        // this with show.
        if (mainActivity?.currentShownFragment == this) {
            hide()
        }
        // Resetting these view model flags here, and again in startMeasurement, leaves them false
        // whenever the screen returns or a new measurement begins.
        viewModel.showingValuesOutOfRange = false
        viewModel.showingTemperatureOutOfRange = false
    }

    override fun onResume() {
        super.onResume()
        val mainActivity = mainActivity()
        if (mainActivity?.currentShownFragment == this) {
            show()
        }
    }

    /**
     * Wires the shared bottom sheet, the home view links and texts, and every button of the screen
     * to its handler.
     */
    override fun setupUI(view: View) {
        mainActivity()?.let { activity ->
            activity.findViewById<LinearLayout>(R.id.activity_main_bottom_sheet_container)?.let {
                // The sheet starts hidden and only opens through showUnitPicker.
                bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Any path that hides the sheet, such as a swipe or a state set in code,
                        // ends in hideUnitPicker.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            hideUnitPicker()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        }
        viewModel.initialHomeViewImage.set(deviceGroup.image(requireContext()))
        // makeLinks turns the support-team phrase inside the help text into a link that opens the
        // contact support screen.
        binding.fragmentMeasurementInitialHomeView.homeNoConnectionHelpTextview.makeLinks(
            true,
            Pair(
                getString(R.string.home_no_connection_help_support_team),
                View.OnClickListener {
                    val contactSupportFragment = ContactSupportFragment()
                    mainActivity()?.addFragment(contactSupportFragment)
                }
            ),
        )

        // Registers the connection callback object, through which scanning, connect, disconnect
        // and ready events reach this fragment.
        mainActivity()?.bluetoothDeviceManager?.addCallback(this.bluetoothDeviceManagerInterface)

        binding.fragmentMeasurementInitialHomeView.homeNoConnectionDevicesLearnmore.text =
            
                if (UnitEnum.densityUnits.isEmpty() == UnitEnum.refractiveIndexUnits.isEmpty()) {
                    getString(
                        R.string.home_connect_learn_more_format_2_devices,
                        getString(R.string.device_type_easydens),
                        getString(R.string.device_type_smartref)
                    )
                } else if (!UnitEnum.densityUnits.isEmpty()) {
                    // only have density units
                    getString(
                        R.string.home_connect_learn_more_format_1_device,
                        getString(R.string.device_type_easydens)
                    )
                }  else if (!UnitEnum.refractiveIndexUnits.isEmpty()) {
                    // only have refractive index units
                    getString(
                        R.string.home_connect_learn_more_format_1_device,
                        getString(R.string.device_type_smartref)
                    )
                } else
                getString(
                    R.string.home_connect_learn_more_format_2_devices,
                    getString(R.string.device_type_easydens),
                    getString(R.string.device_type_smartref)
                )


        // Each device name in the learn-more text becomes a link to that device's website.
        binding.fragmentMeasurementInitialHomeView.homeNoConnectionDevicesLearnmore.makeLinks(
            false,
            Pair(
                getString(R.string.device_type_easydens),
                View.OnClickListener {
                    onEasyDensClicked()
                }
            ),
            Pair(
                getString(R.string.device_type_smartref),
                View.OnClickListener {
                    onSmartRefClicked()
                }
            )
        )
        binding.fragmentMeasurementInitialHomeView.connectButton.setOnClickListener {
            onConnectClicked()
        }
        binding.fragmentMeasurementDeviceInBlMode.updateButton.setOnClickListener {
            update()
        }
        binding.fragmentMeasurementResultView.primaryUnit.root.setOnClickListener {
            onTapToChangeClicked()
        }
        binding.fragmentMeasurementResultView.secondaryUnit.root.setOnClickListener {
            onSecondaryUnitClicked()
        }
        binding.saveButton.setOnClickListener {
            // Each click observes a new result of onSaveClicked. Success, a project-pick request,
            // wrong values or a rating request are all handled in handleSaveReturn.
            viewModel.onSaveClicked(deviceGroup).observe(viewLifecycleOwner) { handleSaveReturn(it) }
        }
        binding.restartButton.setOnClickListener {
            restartMeasurement()
        }
        // The start view and its text both start a measurement, so a tap anywhere on that area
        // works.
        binding.fragmentMeasurementStartView.view.setOnClickListener {
            startMeasurement()
        }
        binding.fragmentMeasurementStartView.textView.setOnClickListener {
            startMeasurement()
        }
        binding.fragmentMeasurementMoreButton.setOnClickListener {
            moreButtonClicked(it)
        }
        binding.resetButton.setOnClickListener {
            resetScreen()
        }
        binding.fragmentMeasurementStartView.measureAbvButton.setOnClickListener {
            onMeasureABVClicked()
        }
    }

    /**
     * Runs super.show first, then returns unless this is the activity's current fragment. It
     * refreshes the device, the home view, the mode, the status bar, the results and the zero
     * adjustment callback.
     */
    override fun show() {
        super.show()
        val mainActivity = mainActivity()
        if (mainActivity?.currentShownFragment != this) {
            return
        }
        mainActivity()?.hideActionBar()
        mainActivity()?.bluetoothDeviceManager?.let {
            // Takes the first connected device of this group only when none is stored yet, so an
            // existing device is kept.
            if (viewModel.bleDevice == null) {
                viewModel.bleDevice = it.connectedDevices.firstOrNull {
                    it.type.deviceGroup == deviceGroup
                }
            }
            updateUnitPicker()

            // The home view is shown only when the group was never connected, a connect attempt
            // was already made and nothing is connected. Once the group was ever connected it is
            // hidden; in all other cases it stays as it is.
            if (deviceGroup.userWasConnectedOnce.not()  && viewModel.alreadyTriedToConnectOnce &&  it.connectedDevices.isEmpty()) {
                viewModel.showInitialHomeScreenView.set(true)
            } else if (deviceGroup.userWasConnectedOnce) {
                viewModel.showInitialHomeScreenView.set(false)
            }
            if (measurementMode != MeasurementMode.current) {
                if (measurementMode == MeasurementMode.continuous) {
                    stopContinuousMeasurement()
                }
            }
            measurementMode = MeasurementMode.current

            // The home view uses the plain screen background, the measuring view uses the measure
            // background.
            val backgroundColor = if (viewModel.showInitialHomeScreenView.get()) {
                R.color.backgroundScreen
            } else {
                R.color.measureBackground
            }
            mainActivity()?.setStatusBarColor(backgroundColor)
            // Renders the stored results again, because units or preferences may have changed
            // while the screen was away.
            if (viewModel.measureResultsAvailable.get()) {
                receivedMeasurementValues()
            }

            // The restart button reads as stop only while a continuous measurement is running; in
            // every other case it reads restart.
            if (SharedPreferencesUtil.getContinuousMeasurementEnabled()) {
                if (viewModel.measuring.get()) {
                    viewModel.restartButtonText.set(getString(R.string.home_stop_measurement))
                } else {
                    viewModel.restartButtonText.set(getString(R.string.home_restart))
                }
            } else {
                viewModel.restartButtonText.set(getString(R.string.home_restart))
            }
            viewModel.notifyChange()

            // Registers the zero adjustment callback again with the current device, one second
            // from now.
            setupZeroAdjustment()
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only when the picker is open; it then closes the picker.
        if (hasOpenBottomSheet) {
            hideUnitPicker()
            return true
        }
        return false
    }

    override fun closeBottomSheet() {
        hideUnitPicker()
    }

    /**
     * Does nothing while moreButtonActive is false, which startMeasurement and startZeroAdjustment
     * set. Menu items are matched by their title text, so the titles must stay equal to the
     * strings added.
     */
    fun moreButtonClicked(view: View?) {
        if (viewModel.moreButtonActive.get().not()) {
            return
        }
        view?.let {
            val popupMenu = PopupMenu(requireContext(), view, 0, R.attr.actionOverflowMenuStyle, 0).apply {
                menu.add(getString(R.string.zero_adjustment))
                menu.add(getString(R.string.general_cancel))
                setOnMenuItemClickListener {
                    if (it.title.equals(getString(R.string.zero_adjustment))) {
                        startZeroAdjustment()
                    }
                    if (it.title.equals(getString(R.string.general_cancel))) {
                    }
                    true
                }
            }
            popupMenu.show()
        }
    }

    fun onMeasureABVClicked() {
        mainActivity()?.let {
            it.addFragment(MeasureAbvFragment.newInstance())
        }
    }

    /**
     * Sets the alpha of the reset and more buttons, and is a no-op once the binding is gone.
     */
    fun setTopButtonsVisibility(visibility: Float) {
        if (_binding == null) {
            return
        }
        binding.resetButton.alpha = visibility
        binding.fragmentMeasurementMoreButton.alpha = visibility
    }

    /**
     * Stops the device and the line view animation, clears the results handler's raw and
     * temperature values and all popups, then clears the flags that show results and the save
     * section.
     */
    fun resetScreen() {
        viewModel.bleDevice?.stopMeasurement()
        binding.fragmentMeasurementStartView.fragmentMeasurementLineView.stopContinuousModeAnimationAndReset()
        viewModel.bleDevice?.resultsHandler?.clearRawValues()
        viewModel.bleDevice?.resultsHandler?.clearTemperatureValues()
        dismissAllPopups()
        viewModel.measureResultsAvailable.set(false)
        viewModel.showSaveToBatchAndRestartSection.set(false)
        viewModel.measuring.set(false)
    }

    private fun onEasyDensClicked() {
        IntentUtil.openLinkExternal(Constants.URLs.EasyDens.MAIN_WEBSITE, mainActivity())
    }

    private fun onSmartRefClicked() {
        IntentUtil.openLinkExternal(Constants.URLs.SmartRef.MAIN_WEBSITE, mainActivity())
    }

    /**
     * Refused while measuring or when detached. Without a device nothing happens, and the more
     * button stays enabled.
     */
    private fun startZeroAdjustment() {
        if (viewModel.measuring.get()) {
            return
        }
        if (context == null) {
            return
        }

        viewModel.bleDevice?.let { ble ->
            viewModel.moreButtonActive.set(false)
            // Resetting this flag lets zeroAdjustmentCallback handle the next result exactly once.
            alreadyReceivedAdjustmentResult = false
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.adjustment_start_alert_title))
            builder.setMessage(ble.type.localizedStartAdjustmentMessage(requireContext()))
            builder.setPositiveButton(getString(R.string.adjustment_start_alert_btn)) { dialogInterface: DialogInterface, i: Int ->
                mainActivity()?.showOverlayLoadingView(getString(R.string.adjustment_locked_loading))
                ble.setZeroAdjustment()
                adjustmentFinished = false
                // If no adjustment result arrives within 180000 ms (3 minutes), ZeroAdjustmentTimeout
                // stops the device and tells the user. adjustmentFinished is set by
                // zeroAdjustmentCallback.
                runAfter(180000, ZeroAdjustmentTimeout(this, ble))
            }
            // Cancelling gives the more button back, since no result will come to re-enable it.
            builder.setNegativeButton(R.string.general_cancel, { dialogInterface: DialogInterface, i: Int -> viewModel.moreButtonActive.set(true) } )
            mainActivity()?.let {
                // The dialog is only shown while the activity is not finishing.
                if (it.isFinishing.not()) {
                    builder.show()
                }
            }
        }
    }

    private fun setupZeroAdjustment() {
        // Removing before adding keeps repeated calls, from show and from deviceReady, from
        // registering the same lambda twice, provided the device matches callbacks by identity.
        runAfter(1000) {
            viewModel.bleDevice?.let { bleDevice ->
                bleDevice.removeZeroAdjustmentCallback(zeroAdjustmentCallback)
                bleDevice.addZeroAdjustmentCallbacks(zeroAdjustmentCallback)
            }
        }
    }

    /**
     * Guards zeroAdjustmentCallback so that only the first result after each startZeroAdjustment
     * is handled and later deliveries are ignored.
     */
    private var alreadyReceivedAdjustmentResult = false

    /**
     * Runs on the UI thread. It re-enables the more button, removes the overlay, nulls the values
     * to save and shows placeholders, so no reading taken before the adjustment stays on screen.
     * It then reports success when the code equals GenericErrorCodes.success and failure with the
     * error message otherwise. The trailing Unit matches the callback's return type.
     */
    private var zeroAdjustmentCallback = { errorCode: ErrorCodeInterface ->
        activity?.runOnUiThread {
            if (alreadyReceivedAdjustmentResult.not()) {
                viewModel.moreButtonActive.set(true)
                alreadyReceivedAdjustmentResult = true
                adjustmentFinished = true
                mainActivity()?.hideOverlayLoadingView()
                viewModel.rawValueToSave = null
                viewModel.temperatureToSave = null
                viewModel.measurementResultTemperature.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
                viewModel.measurementResultTemperatureSupportsHigherResolution.set(false)
                viewModel.measurementResultValue.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
                viewModel.measurementSupportsHigherResolution.set(false)
                if (errorCode.code == GenericErrorCodes.success.code) {
                    showAdjustmentSuccessful()
                } else {
                    showAdjustmentFailed(errorCode.message)
                }
            }
        }
        Unit
    }

    /**
     * Shows a popup naming the device. It is skipped if the fragment lost its context before the
     * posted block ran.
     */
    private fun showAdjustmentSuccessful() {
        activity?.runOnUiThread {
            if (this.context == null) {
                return@runOnUiThread
            }
            addPopup(getString(R.string.adjustment_alert_successful_message, viewModel.bleDevice?.getDeviceName(requireContext())))
        }
    }

    /**
     * Offers retry, which goes through startZeroAdjustment again with all its guards. Cancel only
     * closes the dialog.
     */
    private fun showAdjustmentFailed(message: String) {
        activity?.runOnUiThread {
            if (this.context == null) {
                return@runOnUiThread
            }

            val dialog = AlertDialog.Builder(this@MeasurementFragment.requireContext())
            dialog.setTitle(getString(R.string.adjustment_alert_fail_title))
            dialog.setMessage(message)
            dialog.setPositiveButton(getString(R.string.retry)) { dialogInterface: DialogInterface, i: Int ->
                startZeroAdjustment()
            }
            dialog.setNegativeButton(R.string.general_cancel){ _: DialogInterface, i: Int ->
            }
            mainActivity()?.let {
                if (it.isFinishing.not()) {
                    dialog.show()
                }
            }
        }
    }

    fun onConnectClicked() {
        mainActivity()?.bluetoothDeviceManager?.let {
            // Scans for all device groups, unlike startMeasurement, which scans only for this
            // fragment's group.
            it.multiScan(true)
        }
    }

    /**
     * Its parity picks the grow step or the reset step of the pulse. stopAnimatingConnectImage
     * sets it back to 0, so the next start grows first.
     */
    private var connectImageAnimationCount = 0

    /**
     * Loops through withEndAction: a grow-and-fade step of 1200 ms without delay, then an instant
     * reset after a 1200 ms delay, giving one pulse every 2400 ms until it is cancelled.
     */
    private fun startAnimatingConnectImage() {
        if (_binding == null) {
            return
        }
        var startDelay = 1200L
        var duration = 0L
        var scale = 1f
        val alpha: Float
        // every second run grows and fades the border, the other one resets it
        if (connectImageAnimationCount++ % 2 == 0) {
            // The border grows to the container size; for example, a 100 dp container around an 80
            // dp image gives a scale of 1.25.
            scale = resources.getDimension(R.dimen.connect_image_container_size) / resources.getDimension(
                R.dimen.connect_image_size)
            alpha = 0f
            startDelay = 0L
            duration = 1200L
        } else {
            alpha = 1f
        }

        binding.fragmentMeasurementInitialHomeView.border.animate().scaleX(scale).scaleY(scale).alpha(alpha)
            .setInterpolator(DecelerateInterpolator()).setStartDelay(startDelay)
            .setDuration(duration).withEndAction {
                startAnimatingConnectImage()
            }
    }

    /**
     * Cancelling the animator also ends the loop, because withEndAction is not run for a cancelled
     * animation. The border is then reset to full size and opacity.
     */
    fun stopAnimatingConnectImage() {
        if (_binding == null) {
            return
        }
        binding.fragmentMeasurementInitialHomeView.border.clearAnimation()
        binding.fragmentMeasurementInitialHomeView.border.animate().cancel()
        binding.fragmentMeasurementInitialHomeView.border.scaleX = 1f
        binding.fragmentMeasurementInitialHomeView.border.scaleY = 1f
        binding.fragmentMeasurementInitialHomeView.border.alpha = 1f
        connectImageAnimationCount = 0
    }


    /**
     * Only available when the tap-to-change preference is on. It rebuilds the list for the primary
     * unit before opening the sheet.
     */
    fun onTapToChangeClicked() {
        if (SharedPreferencesUtil.tapToChangeActive.not()) {
            return
        }
        viewModel.isPickingSecondaryUnit.set(false)
        updateUnitPicker()
        showUnitPicker()
    }

    /**
     * Same as the primary case, but the rebuilt list marks the secondary unit and adds the
     * temperature entry.
     */
    private fun onSecondaryUnitClicked() {
        if (SharedPreferencesUtil.tapToChangeActive.not()) {
            return
        }

        viewModel.isPickingSecondaryUnit.set(true)
        updateUnitPicker()
        showUnitPicker()
    }

    fun measurementValuesOutOfRangeLearnMore() {
        // Uses the device type's page when a device with such a page exists, and the general
        // out-of-range page otherwise.
        val urlString = viewModel.bleDevice?.type?.valuesOutOfRangeUrlString ?:  Constants.URLs.General.OUT_OF_RANGE
        // BluetoothDeviceType.valueOf throws if the group's device type string is not an enum
        // name.
        showWarningSheet(getString(R.string.out_of_range) , getString(R.string.out_of_range_info_sheet_description), getString(
            R.string.learn_more), BluetoothDeviceType.valueOf(deviceGroup.deviceType.type),
            OutOfRangeLearnMoreAction(
                urlString, this
        ))
    }

    fun temperatureValuesOutOfRangeLearnMore() {
        val urlString = viewModel.bleDevice?.type?.valuesOutOfRangeUrlString ?:  Constants.URLs.General.OUT_OF_RANGE
        showWarningSheet(getString(R.string.temperature) , getString(R.string.temperature_of_range_info_sheet_description), getString(
            R.string.learn_more), BluetoothDeviceType.valueOf(deviceGroup.deviceType.type),
            TemperatureOutOfRangeLearnMoreAction(
                urlString, this
            )
        )
    }

    /**
     * Shows a popup whose learn-more button opens a sheet without a device type. That sheet's
     * button opens the page through IncompatibleUnitLearnMoreAction.
     */
    fun incompatibleUnitLearnMore() {
        val urlString = viewModel.bleDevice?.type?.valuesOutOfRangeUrlString ?:  Constants.URLs.General.OUT_OF_RANGE

        addPopup(
            getString(R.string.unit_incompatible),
            true,
            getString(R.string.learn_more)
        ) {
            showWarningSheet(
                getString(R.string.unit_incompatible),
                getString(R.string.unit_incompatible_description),
                getString(
                    R.string.learn_more
                ),
                null,
                IncompatibleUnitLearnMoreAction(
                    urlString,
                    this@MeasurementFragment
                )
            )
        }

    }


    /**
     * Reads the last raw and temperature values from the device's results handler, using NaN when
     * there is no device or no value. It builds the measure unit from them, fills the primary,
     * temperature and secondary rows, then raises either the incompatible-unit popup or the range
     * popups. It returns at once when detached.
     */
    fun receivedMeasurementValues(shouldTrack: Boolean = false) {
        if (this.context == null) {
            return
        }

        viewModel.apply {
            rawValueToSave = this.bleDevice?.resultsHandler?.lastRawValue() ?: Double.NaN
            temperatureToSave = this.bleDevice?.resultsHandler?.lasTemperatureValue() ?: Double.NaN
            // The unit is built as SMARTREF1 for the smartref group and as ED2 for every other
            // group.
            val measureUnit = MeasureUnitsFactory.getMeasurementUnit(
                rawValueToSave?.toDouble() ?: Double.NaN,
                temperatureToSave?.toDouble() ?: Double.NaN,
                if (deviceGroup == BluetoothDeviceType.SMARTREF1.deviceGroup) BluetoothDeviceType.SMARTREF1 else BluetoothDeviceType.ED2
            )
            // This is none when the user has not chosen a secondary unit. In that case the second
            // row shows the temperature; otherwise handleSecondaryUnit fills that row with the
            // translated value.
            val secondaryUnit = UnitEnum.secondaryUnit(deviceGroup.measureType)
            // primary unit
            handleUnitUI(measureUnit)

            // primary value
            viewModel.measurementResultValue.set(
                measureUnit.getValueStringified(
                    zalraNexFactor = SharedPreferencesUtil.zalraNexFactor
                )
            )
            viewModel.measurementSupportsHigherResolution.set(measureUnit.supportsHigherResolution)
            var temperatureOutOfRange = false


            // defined unit temperature
            if (secondaryUnit == UnitEnum.none) {
                // The temperature counts as out of range only when the handler holds a temperature
                // and the unit rejects it.
                temperatureToSave?.let { temperature ->
                    val isHigherRange = this.bleDevice?.resultsHandler?.lasTemperatureValue() != null && measureUnit.isValidTemperature(temperature.toDouble()).not()
                    temperatureOutOfRange = isHigherRange
                    viewModel.measurementResultTemperature.set(TemperatureUnitUtil.getTemperatureString(requireContext(), temperature))
                } ?: run {
                    viewModel.measurementResultTemperature.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
                }
                viewModel.measurementResultTemperatureSupportsHigherResolution.set(false)
                this.measurementResultTemperatureUnit.set(TemperatureUnitUtil.getUnit(requireContext()))
            }

            // secondary unit
            handleSecondaryUnit(measureUnit, secondaryUnit)


            // Out of range means a raw value exists but the primary or second row shows the
            // placeholder. For example, with a raw value present and the primary row at the
            // placeholder, this is true.
            val valuesOutOfRange =
                bleDevice?.resultsHandler?.lastRawValue() != null && ((viewModel.measurementResultValue.get() as String?).equals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER) || (viewModel.measurementResultTemperature.get() as String?).equals(
                    UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                ))

            // A unit of another measure type than the group's gets the incompatible-unit popup
            // instead of any range popup.
            if (measureUnit.measureType != deviceGroup.measureType) {
                incompatibleUnitLearnMore()
            } else {
                valuesErrorHandling(valuesOutOfRange, temperatureOutOfRange)
            }
        }
        
        viewModel.notifyChange()
    }

    
    
    /**
     * Uses two lines when the unit's readable pair has a second part, and one line with an empty
     * second line otherwise.
     */
    private fun handleUnitUI(primaryUnit: BaseMeasureUnit) {
        val readablePair = primaryUnit.readableForMeasurementView(requireContext())

        if (primaryUnit.readableForMeasurementView(requireContext()).second != null) {
            viewModel.isOneLineUnit.set(false)
            viewModel.measurementResultUnitFirstLine.set(readablePair.first)
            viewModel.measurementResultUnitSecondLine.set(readablePair.second)
        } else {
            viewModel.isOneLineUnit.set(true)
            viewModel.measurementResultUnitFirstLine.set(readablePair.first)
            viewModel.measurementResultUnitSecondLine.set("")
        }
        viewModel.notifyChange()
    }

    
    /**
     * Puts the translated secondary value and its unit into the temperature fields of the view
     * model. With no secondary unit it only clears the second unit line and leaves the temperature
     * set by the caller.
     */
    private fun handleSecondaryUnit(primaryUnit: BaseMeasureUnit, definedSecondaryUnit: UnitEnum) {
        if (definedSecondaryUnit != UnitEnum.none) {
            val secondaryUnit = MeasureUnitsFactory.translateMeasurementUnitTo(primaryUnit, definedSecondaryUnit)
            // secondary value
            viewModel.measurementResultTemperature.set(secondaryUnit.getValueStringified(zalraNexFactor = SharedPreferencesUtil.zalraNexFactor))
            viewModel.measurementResultTemperatureSupportsHigherResolution.set(secondaryUnit.supportsHigherResolution)

            val readablePair = secondaryUnit.readableForMeasurementView(requireContext())

            this.viewModel.measurementResultTemperatureUnit.set(readablePair.first)
            viewModel.measurementResultSecondaryUnitSecondLine.set(readablePair.second ?: "")
        } else {
            viewModel.measurementResultSecondaryUnitSecondLine.set("")
        }
    }

    /**
     * Receives the scan and connection events of the manager. Connect and disconnect events from
     * other device groups are ignored.
     */
    private var bluetoothDeviceManagerInterface =
        object : BluetoothDeviceManagerInterface {
            override fun scanning() {
                if (context == null) {
                    return
                }
                viewModel.apply {
                    // Marks the home view as scanning and starts the pulse around the connect
                    // image.
                    initialScanning.set(true)
                    notifyChange()
                }
                startAnimatingConnectImage()
            }

            override fun multiScanFinished(
                foundDevices: Boolean,
                wasExtendedScan: Boolean
            ) {
            }

            override fun onConnected(bleDevice: BLEDevice) {
                super.onConnected(bleDevice)
                if (context == null) {
                    return
                }

                // A device of another group is left to that group's screen.
                if (bleDevice.type.deviceGroup != deviceGroup) {
                    return
                }

                Log.v(LOG_TAG, "onConnected")
                viewModel.bleDevice = bleDevice
                // Registers the service listener and the values callback on the new device. The
                // callback is what delivers readings to this screen.
                viewModel.bleDevice?.addBluetoothServiceListener(this@MeasurementFragment.bluetoothServiceListener)
                viewModel.deviceIsInBlMode.set(bleDevice.isInBLMode)
                if (bleDevice.isInBLMode) {
                    mainActivity()?.setStatusBarColor(R.color.backgroundScreen)
                }
                bleDevice.addReceivedMeasurementValuesCallback(receivedMeasurementValuesCallback)
                // Cleared on connect, so the home view rule in show will not fire for this
                // connection.
                viewModel.alreadyTriedToConnectOnce = false

                // The rest of the connect handling runs 2500 ms later through ConnectedAction.
                runAfter(2500, ConnectedAction(this@MeasurementFragment, bleDevice))
            }

            override fun onDisconnected(bleDevice: BLEDevice) {
                super.onDisconnected(bleDevice)
                if (context == null) {
                    return
                }

                if (bleDevice.type.deviceGroup != deviceGroup) {
                    return
                }

                // The stored device is dropped only if it is the one that disconnected, and a
                // running continuous measurement is stopped with it.
                if (bleDevice == viewModel.bleDevice) {
                    viewModel.bleDevice = null
                    if (SharedPreferencesUtil.getContinuousMeasurementEnabled() && viewModel.measuring.get()) {
                        stopContinuousMeasurement()
                    }
                    viewModel.moreButtonActive.set(false)

                }

                // Rebuilds the picker on the UI thread, because this callback may arrive on
                // another thread.
                activity?.runOnUiThread {
                    updateUnitPicker()
                }
            }

            override fun scanStopped() {
                super.scanStopped()
                Log.v(LOG_TAG, "Scan Stopped")

                // The follow-up runs 1500 ms later through ScanStoppedAction.
                runAfter(1500, ScanStoppedAction(this@MeasurementFragment))
            }

            override fun deviceReady(bleDevice: BLEDevice) {
                // Unlike connect and disconnect, this handler does not filter on the device group.
                // The follow-up runs after 2500 ms, and the zero adjustment callback is registered
                // again.
                runAfter(2500, DeviceReadyAction(this@MeasurementFragment, bleDevice))

                setupZeroAdjustment()
            }

            override fun permissionDenied() {
                // Nothing to do
            }
        }

    /**
     * Called by the line view when its quick animation ends. This is where results first become
     * visible and the save section appears.
     */
    private val measurementLineViewCallback = object : MeasurementLineViewInterface {
        override fun quickAnimationFinished() {
            super.quickAnimationFinished()
            if (context == null) {
                return
            }
            viewModel.measureResultsAvailable.set(true)
            viewModel.showSaveToBatchAndRestartSection.set(true)
            receivedMeasurementValues(true)
            // In single mode the finished animation stops the measurement with haptic feedback. In
            // continuous mode it switches to the continuous animation and keeps measuring.
            if (SharedPreferencesUtil.getContinuousMeasurementEnabled().not()) {
                HapticEvent.post()
                onStopMeasurementClicked()
            } else {
                binding.fragmentMeasurementStartView.fragmentMeasurementLineView.startContinuousModeAnimation()
                viewModel.notifyChange()
            }
        }
    }

    /**
     * Takes one of three paths. If no device of the group is connected, it scans for the group. If
     * a device is connected but not ready, it waits with a connecting popup. Otherwise it starts
     * measuring on the device and starts the line view animation.
     */
    fun startMeasurement() {
        Log.v(LOG_TAG, "startMeasurement")

        baseActivity?.removeBanner()
        mainActivity()?.let {
            it.bluetoothDeviceManager?.let { bluetoothDeviceManager ->
                if (bluetoothDeviceManager.connectedDevices.deviceAvailable(deviceGroup).not()) {

                    val result = bluetoothDeviceManager.multiScan(
                        true,
                        deviceGroup
                    )

                    // The connecting popup is added when the scan started or when a scan was
                    // already running. Any other error from multiScan adds no popup.
                    result.exceptionOrNull()?.let { exception ->
                        if (exception is AlreadyScanning) {
                            addPopup(getString(R.string.connecting_dots), true)
                        }
                    } ?: run {
                        addPopup(getString(R.string.connecting_dots), true)
                    }

                    viewModel.userTriggeredScan = true
                    shouldStartMeasuring = true
                    // Removes a stale could-not-find popup before the new scan reports anything.
                    dismissGlobalPopup(getString(R.string.could_not_find_device))
                } else if (viewModel.deviceReady.get().not()) {
                    addPopup(getString(R.string.connecting_dots), true)
                    shouldStartMeasuring = true
                } else {
                    Log.v(Constants.ClLog.FIREBASE, "Track Start Measurement")
                    Analytics.logEvent(
                        context,
                        Constants.Firebase.Tracking.HOME_START_MEASUREMENT,
                        Bundle().apply {
                            putString(
                                "mode",
                                MeasurementMode.current.name
                            )
                           putString("unit", UnitEnum.getDefinedUnit(deviceGroup.measureType).configName)
                        }
                    )
                    HapticEvent.post()

                    // The callback is set before any animation starts, so the end of the quick
                    // animation reaches this fragment.
                    binding.fragmentMeasurementStartView.fragmentMeasurementLineView.callback =
                        measurementLineViewCallback
                    

                    viewModel.showingValuesOutOfRange = false

                    viewModel.showingTemperatureOutOfRange = false

                    viewModel.bleDevice?.startMeasurement(
                        SharedPreferencesUtil.getContinuousMeasurementEnabled()
                    )
                    viewModel.measuring.set(true)

                    viewModel.moreButtonActive.set(false)

                    if (SharedPreferencesUtil.getContinuousMeasurementEnabled()) {

                        viewModel.restartButtonText.set(getString(R.string.home_stop_measurement))
                        // In continuous mode the quick animation runs only until the first results
                        // exist; after that the continuous animation resumes. Single mode always
                        // hides the old results and runs the quick animation again.
                        if (!viewModel.measureResultsAvailable.get()) {
                            binding.fragmentMeasurementStartView.fragmentMeasurementLineView.startQuickAnimation()
                        } else {
                            binding.fragmentMeasurementStartView.fragmentMeasurementLineView.startContinuousModeAnimation()
                        }
                    } else {
                        viewModel.showSaveToBatchAndRestartSection.set(false)
                        viewModel.measureResultsAvailable.set(false)
                        binding.fragmentMeasurementStartView.fragmentMeasurementLineView.startQuickAnimation()
                    }

                    // Counts this start towards the ad shown after enough measurements.
                    addAndCheckForNumberOfMeasurements()

                    viewModel.notifyChange()
                }
            }
        }
    }

    /**
     * Skipped when there are no density units and the user is premium. Otherwise it stores the
     * current time, and once at least the configured number of timestamps exist, asks the check
     * below whether they fall within the configured days.
     */
    fun addAndCheckForNumberOfMeasurements() {
        if (UnitEnum.densityUnits.isEmpty() && SharedPreferencesUtil.getIsPremiumMember()) {
            return
        }
        SharedPreferencesUtil.addMeasurementTimestamp(Date().time)

        val timeStamps = SharedPreferencesUtil.getMeasurementTimestampsArray().orEmpty()
        val nrOfMeasurements = resources.getInteger(R.integer.dma35Ad_nrOfMeasurementsToShowAd)
        if (timeStamps.size < nrOfMeasurements) {
            return
        }
        val amountOfDays = resources.getInteger(R.integer.dma35Ad_amountOfDaysForValidMeasurements)
        val shouldShowDm35Ad = checkForNumberOfMeasurementsAndRearrange(nrOfMeasurements, amountOfDays)
        if (shouldShowDm35Ad) {
            mainActivity()?.addOverlayFragment(
                Dma35AdFragment()
            )
        }
    }

    /**
     * Keeps only the timestamps from the last targetDays days, and treats unparsable ones as 0, so
     * they are dropped. For example, with 10 measurements over 7 days and 12 stored stamps of
     * which 10 are recent, the list is cleared and true is returned; with 8 recent stamps, those 8
     * are stored back and false is returned.
     */
    private fun checkForNumberOfMeasurementsAndRearrange(nrOfMeasurements: Int, targetDays: Int): Boolean {

        if (UnitEnum.densityUnits.isEmpty() && SharedPreferencesUtil.getIsPremiumMember()) {
            return false
        }
        // Makes the offset negative whether targetDays comes in positive or negative, so the
        // window always reaches into the past.
        val days = if (targetDays > 0) targetDays * -1 else targetDays
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, days)
        SharedPreferencesUtil.getMeasurementTimestampsArray()?.let { list ->
            val filteredList = list.filter { timestampString ->
                (timestampString.toLongOrNull() ?: 0L) >= cal.time.time
            }
            return if (filteredList.size >= nrOfMeasurements) {
                // Clearing the list after the ad starts the count over from zero.
                SharedPreferencesUtil.setMeasurementTimestamps("")
                true
            } else {
                SharedPreferencesUtil.setMeasurementTimestamps(filteredList)
                false
            }
        }
        return false
    }

    fun restartMeasurement() {
        if (!viewModel.measuring.get()) {
            dismissPopup(null)
        }
        // In continuous mode the button toggles: it stops a running measurement or starts a new
        // one. In single mode it always starts a new one, and hides the save section first only
        // when a device is connected.
        if (SharedPreferencesUtil.getContinuousMeasurementEnabled()) {
            viewModel.showSaveToBatchAndRestartSection.set(true)
            if (viewModel.measuring.get()) {
                stopContinuousMeasurement()
            } else {
                startMeasurement()
            }
        } else {
            if (mainActivity()?.bluetoothDeviceManager?.connectedDevices.isNullOrEmpty().not()) {
                viewModel.showSaveToBatchAndRestartSection.set(false)
            }
            startMeasurement()
        }
        viewModel.notifyChange()
    }

    /**
     * Resets the button text to restart before stopping, so it no longer reads stop.
     */
    fun stopContinuousMeasurement() {
        viewModel.restartButtonText.set(getString(R.string.home_restart))
        onStopMeasurementClicked()
    }

    /**
     * Stops the device, the measuring flag and the continuous animation, re-enables the more
     * button, then logs the finished measurement with whatever values are on screen.
     */
    fun onStopMeasurementClicked() {
        HapticEvent.post()

        viewModel.bleDevice?.stopMeasurement()
        viewModel.measuring.set(false)
        viewModel.moreButtonActive.set(true)
        binding.fragmentMeasurementStartView.fragmentMeasurementLineView.stopContinuousModeAnimation()
        viewModel.notifyChange()
        trackMeasurement()
    }


    /**
     * A result counts as valid when the primary value is neither empty nor the placeholder.
     * Missing strings are logged as N/A and a missing raw value as -99.0. The continuous flag is
     * only added while continuous mode is enabled.
     */
    private fun trackMeasurement(isDuringContinuous: Boolean = false) {
        val isValid = (viewModel.measurementResultValue.get() as String?
            ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER).let {
            it.isNotEmpty() && it != UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        }

        Log.v(Constants.ClLog.FIREBASE, "Track Finished Measurement")
        Analytics.logEvent(
            context,
            Constants.Firebase.Tracking.HOME_FINISHED_MEASUREMENT,
            Bundle().apply {
                putString(
                    "serial",
                    viewModel.bleDevice?.deviceInformation?.serialNumber ?: "N/A"
                )
                putString(
                    "device_type",
                    viewModel.bleDevice?.type?.deviceName(requireContext()) ?: "N/A"
                )
                putDouble("raw_value", viewModel.rawValueToSave?.toDouble() ?: -99.0)
                putString("user_value", viewModel.measurementResultValue.get() as String? ?: "N/A")
                putString(
                    "user_unit",
                    UnitEnum.getDefinedUnit(deviceGroup.measureType).configName
                )
                putString(
                    "temperature",
                    viewModel.measurementResultTemperature.get() as String? ?: "N/A"
                )
                putString(
                    "temp_unit",
                    viewModel.measurementResultTemperatureUnit.get() as String? ?: "N/A"
                )
                putBoolean("is_valid", isValid)
                if (SharedPreferencesUtil.getContinuousMeasurementEnabled()) {
                    putBoolean("is_during_continuous", isDuringContinuous)
                }
            }
        )
    }

    fun update() {
        val updateDeviceFragment = UpdateDeviceFragment()
        // The update screen gets the stored device, which is null when none is connected.
        updateDeviceFragment.bleDevice = viewModel.bleDevice
        mainActivity()?.addFragment(updateDeviceFragment)
    }
    /**
     * Called when a save returns ShowRating. It draws from 0 to 10 inclusive and shows the prompt
     * for draws 0 to 6, a chance of 7 in 11, but not again for a version the actions below have
     * already stored.
     */
    private fun handleInAppRating() {
        val randomNumber = (0..10).random()
        val currentVersion = VersionsUtil.getVersionName()
        val lastShownForVersion = SharedPreferencesUtil.shownAppRatingForVersion

        if (randomNumber < 7 && lastShownForVersion != currentVersion) {
            AlertUtil.show(
                requireContext(),
                getString(R.string.app_rating_custom_alert_title),
                getString(R.string.app_rating_custom_alert_message),
                getString(R.string.app_rating_custom_alert_pos_btn),
                InAppRatingPositiveAction(currentVersion, this),
                getString(R.string.app_rating_custom_alert_neg_btn),
                InAppRatingNegativeAction(currentVersion, this)
            )
        }
    }

    /**
     * Offers a contact support screen on the positive button; the negative button has no action.
     */
    fun askForFeedbackAlert() {
        AlertUtil.show(
            requireContext(),
            getString(R.string.ask_for_feeback_alert_title),
            getString(R.string.ask_for_feeback_alert_text, JalreZoApp.currentApp.name(requireContext())),
            getString(R.string.ask_for_feeback_alert_pos_btn),
            {
                val contactSupportFragment = ContactSupportFragment()
                mainActivity()?.addFragment(contactSupportFragment)
            },
            getString(R.string.ask_for_feeback_alert_neg_btn),
            null
        )
    }

    /**
     * Tries the store app through a market URI first and falls back to the web listing when
     * starting that activity throws.
     */
    fun showAppRating() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.jalrezo.distillerymeister")
                )
            )
        } catch (anfe: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.jalrezo.distillerymeister")
                )
            )
        }
    }

    /**
     * Registered on each connected device in onConnected. With a missing raw or temperature value,
     * the quick animation is stopped only for devices that do not require immediate value
     * dispatch; with both values present it is always stopped. Values are rendered here only once
     * results are already visible, which is how continuous updates reach the screen.
     */
    var receivedMeasurementValuesCallback: (Double?, Double?) -> Unit = { receivedRaw: Double?, receivedTemperature: Double? ->

        Log.v(
            Constants.ClLog.BLUETOOTH_TAG,
            "Received raw: $receivedRaw, temp: $receivedTemperature"
        )

        if (receivedRaw == null || receivedTemperature == null) {
            viewModel.bleDevice?.let {
                if (it.requiresImmediateValueDispatch.not()) {
                    binding.fragmentMeasurementStartView.fragmentMeasurementLineView.stopQuickAnimation()
                }
            }
        } else {
            binding.fragmentMeasurementStartView.fragmentMeasurementLineView.stopQuickAnimation()
        }

        if (viewModel.measureResultsAvailable.get()) {
            receivedMeasurementValues(true)
        }

        Unit
    }

    /**
     * Registered on the device in onConnected.
     */
    private val bluetoothServiceListener = MeasurementBluetoothServiceListener(this)

    /**
     * The temperature popup takes priority, so at most one of the two popups is added per call.
     * Each popup whose condition is false is removed; for example, with only the value range
     * exceeded, the values popup is added and the temperature popup is dismissed.
     */
    private fun valuesErrorHandling(valuesOutOfRange: Boolean, temperatureOutOfRange: Boolean) {
        activity?.runOnUiThread {
            if (this.context == null) {
                return@runOnUiThread
            }
            if (temperatureOutOfRange) {
                addPopup(getString(R.string.home_temperature_out_of_range), true, getString(R.string.learn_more),
                    ValuesErrorHandlingTemperatureAction(this)
                )
            } else if (valuesOutOfRange) {
                addPopup(
                        getString(R.string.home_values_out_of_range),
                        true,
                        getString(R.string.learn_more),
                        ValuesErrorHandlingValuesAction(this)
                    )
            }
            if (valuesOutOfRange.not()) {
                dismissPopup(getString(R.string.home_values_out_of_range))
            }
            if (temperatureOutOfRange.not()) {
                dismissPopup(getString(R.string.home_temperature_out_of_range))
            }
        }
    }

    /**
     * Empties the shared sheet container and inflates a fresh picker bound to it, with a new
     * adapter. In secondary mode the list gets the temperature entry, which is marked when no
     * secondary unit is set; otherwise the defined secondary unit is marked. In primary mode the
     * defined unit is marked.
     */
    private fun setupUnitPicker(measurementUnit: MeasureType) {

        val activity = activity ?: return

        val context = context ?: return

        val bottomSheetContainer = activity.findViewById<LinearLayout>(R.id.activity_main_bottom_sheet_container)
        bottomSheetContainer.removeAllViews()
        unitPickerBinding?.unbind()
        unitPickerBinding = null
        unitPickerBinding = LayoutUnitPickerBinding.inflate(LayoutInflater.from(context), bottomSheetContainer, true)

        unitPickerBinding?.let {
            unitPickerRecyclerViewAdapter = LayoutFormSelectionRecyclerViewAdapter(
                requireContext(),
                onItemClicked,
                false
            )
            it.formSelection.recyclerView.adapter = unitPickerRecyclerViewAdapter
            unitPickerRecyclerViewAdapter.uncheckAll()
            // The measure type's units are copied into a mutable list so the temperature entry can
            // be appended.
            val list = UnitEnum.getUnits(measurementUnit).toMutableList<LayoutFormSelectionItem>()

            if (viewModel.isPickingSecondaryUnit.get()) {
                // temperature can be picked as secondary unit too
                val temperatureUnit = object : LayoutFormSelectionItem {
                    override val title: String get() = TemperatureUnitUtil.getTempeartureUnitForGraph(requireContext())

                    override val description: String = ""

                    override val id: String = secondaryUnitTemperature

                    override var selected: Boolean = false

                    override fun asNavigation(): Boolean = false

                }
                val secondaryUnit = UnitEnum.secondaryUnit(measurementUnit)
                when (secondaryUnit) {
                    UnitEnum.none -> {
                        temperatureUnit.selected = true
                        // uncheck other elements
                        list.forEach { it.selected = false }
                    }
                    else -> {
                        // check the defined secondary unit
                        list.forEach { it.selected = it == secondaryUnit }
                    }
                }
                list.add(temperatureUnit)
            } else {
                val definedUnit = UnitEnum.getDefinedUnit(measurementUnit)
                list.forEach { listItem ->
                    listItem.selected = (listItem == definedUnit)
                }
            }

            unitPickerRecyclerViewAdapter.submitList(list)

            it.formSelection.recyclerView.applyCustomDivider()

            it.moreUnits.setOnClickListener {
                onMoreUnitsClicked()
            }
        }

    }

    /**
     * Choosing a secondary unit needs premium; non-premium users get the premium screen instead. A
     * UnitEnum item becomes the secondary unit, and the temperature entry stores none for the
     * group's measure type. In primary mode the item becomes the defined unit. Every click then
     * closes the sheet and renders the values again.
     */
    private val onItemClicked = object : BaseAdapter.ClickListener<LayoutFormSelectionItem> {
        override fun onItemClicked(item: LayoutFormSelectionItem) {
            HapticEvent.post()
            if (context == null) {
                return
            }

            if (viewModel.isPickingSecondaryUnit.get() && SharedPreferencesUtil.getIsPremiumMember().not()) {
                mainActivity()?.showPremiumFragment()
            } else if (viewModel.isPickingSecondaryUnit.get()) {
                (item as? UnitEnum)?.let {
                    if (viewModel.isPickingSecondaryUnit.get()) {
                        UnitEnum.setSecondaryUnit(it.configName)
                    } else {
                        UnitEnum.setDefinedUnit(it.configName)
                    }
                } ?: run {
                    when (deviceGroup.measureType) {
                        MeasureType.densitymeter -> SharedPreferencesUtil.setSecondaryDensityUnit(
                            UnitEnum.none.configName
                        )

                        MeasureType.refractometer -> SharedPreferencesUtil.setSecondaryRefractiveIndexUnit(
                            UnitEnum.none.configName
                        )

                        else -> { }
                    }
                }
            } else {
                (item as? UnitEnum)?.let {
                    UnitEnum.setDefinedUnit(it.configName)
                }
            }
            hideUnitPicker()
            receivedMeasurementValues()

        }
    }

    /**
     * Rebuilds the picker for the group's measure type, and is skipped when detached.
     */
    fun updateUnitPicker() {
        if (context == null) {
            return
        }
        setupUnitPicker(deviceGroup.measureType)
    }

    /**
     * The picker is closed before the promotion screen opens over it.
     */
    private fun onMoreUnitsClicked() {
        hideUnitPicker()
        mainActivity()?.addFragment(AppsPromotionFragment())
    }

    /**
     * Does nothing if the sheet is already open. Otherwise it opens half-expanded with its list
     * scrolled to the top.
     */
    private fun showUnitPicker() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED || bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            return
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        unitPickerBinding?.let {
            it.scrollContainer?.scrollTo(0, 0)
        }
    }

    private fun hideUnitPicker() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private val chooseProjectCallback = object : ChooseProjectInterface {
        override fun onChosen(projectId: Int) {
            // Only ids above 0 are saved. The result goes back through handleSaveReturn, which can
            // open the project chooser again.
            if (projectId > 0) {
                viewModel.saveData(projectId, deviceGroup).observe(viewLifecycleOwner) { result ->
                    handleSaveReturn(result)
                }
            }
        }

        override fun onCancel() {
        }
    }

    /**
     * Success shows a saved-to popup with haptic feedback. A PickProjectError opens the project
     * chooser, whose choice comes back through chooseProjectCallback. StartAnotherMeasurement
     * shows a wrong-values popup, and ShowRating may open the rating prompt. Other statuses and
     * other errors are ignored.
     */
    fun handleSaveReturn(result: Resource<Project>) {

        // The chooser is built on every call but only added for PickProjectError.
        val chooseProjectFragment = ChooseProjectFragment.newInstance(deviceGroup.measureType, callback = chooseProjectCallback)

        when (result.status) {
            Resource.Status.SUCCESS -> {
                this.addPopup(getString(R.string.saved_to, result.data?.name))
                HapticEvent.post()
            }
            Resource.Status.ERROR -> {
                val throwable = result.throwable
                if (throwable is PickProjectError) {
                    mainActivity()?.addOverlayFragment(chooseProjectFragment)
                } else if (throwable is StartAnotherMeasurement) {
                    addPopup(getString(R.string.home_view_save_wrong_values))
                } else if (throwable is ShowRating) {
                    handleInAppRating()
                }
            }
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(deviceGroup: DeviceGroup) = MeasurementFragment().apply {
            arguments = Bundle().apply {
                putString(DEVICE_GROUP_KEY, deviceGroup.name)
            }
        }

        val DEVICE_GROUP_KEY = "deviceGroup"
    }
}

/** Learn more of the temperature-out-of-range popup: opens its info sheet. */
internal class ValuesErrorHandlingTemperatureAction(private val fragment: MeasurementFragment) : () -> Unit {
    override fun invoke() {
        // Opens a sheet rather than a link. That sheet's button then runs
        // TemperatureOutOfRangeLearnMoreAction.
        fragment.temperatureValuesOutOfRangeLearnMore()
    }
}

/** Learn more of the values-out-of-range popup: opens its info sheet. */
internal class ValuesErrorHandlingValuesAction(private val fragment: MeasurementFragment) : () -> Unit {
    override fun invoke() {
        // Opens a sheet rather than a link. That sheet's button then runs
        // OutOfRangeLearnMoreAction.
        fragment.measurementValuesOutOfRangeLearnMore()
    }
}

/** Opens the out-of-range page of the instrument outside the app. */
internal class OutOfRangeLearnMoreAction(private val url: String, private val fragment: MeasurementFragment) : () -> Unit {
    override fun invoke() {
        IntentUtil.openLinkExternal(url, fragment.mainActivity())
    }
}

/** Opens the out-of-range page of the instrument (temperature) outside the app. */
internal class TemperatureOutOfRangeLearnMoreAction(private val url: String, private val fragment: MeasurementFragment) : () -> Unit {
    override fun invoke() {
        IntentUtil.openLinkExternal(url, fragment.mainActivity())
    }
}

/** Opens the instrument's page on units it can't give outside the app. */
internal class IncompatibleUnitLearnMoreAction(private val url: String, private val fragment: MeasurementFragment) : () -> Unit {
    override fun invoke() {
        IntentUtil.openLinkExternal(url, fragment.mainActivity())
    }
}

/** The user likes the app: the prompt is not shown again for this version and the store page opens. */
internal class InAppRatingPositiveAction(private val version: String, private val fragment: MeasurementFragment) : () -> Unit {
    override fun invoke() {
        // Storing the current version name makes handleInAppRating skip the prompt until
        // VersionsUtil reports a different version.
        SharedPreferencesUtil.setShownAppRatingForVersion(version)
        fragment.showAppRating()
    }
}

/** The user doesn't like the app: the prompt is not shown again for this version and feedback is asked for. */
internal class InAppRatingNegativeAction(private val version: String, private val fragment: MeasurementFragment) : () -> Unit {
    override fun invoke() {
        // The version is stored on this path too, so declining also ends the prompts for this
        // version.
        SharedPreferencesUtil.setShownAppRatingForVersion(version)
        fragment.askForFeedbackAlert()
    }
}
