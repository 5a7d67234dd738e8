/*
 * Shows a selectable list of LED intensity levels for the current Bluetooth device, marks the
 * level that matches its stored intensity, and applies the level the user taps. setupUI builds the
 * list once. A tap sends the level to the device and copies it into the device's cached
 * information, so the next visit preselects it. The screen goes back only once show() has set the
 * navigation flag.
 */
package com.jalrezo.masterapp.settings.device_settings.change_led.views

import android.view.View

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.views.BaseBLEDeviceFragment
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.databinding.FragmentChangeLedBinding
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.events.HapticEvent
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.settings.device_settings.change_led.viewmodels.ChangeLedViewModel

class ChangeLedFragment : BaseBLEDeviceFragment<FragmentChangeLedBinding, ChangeLedViewModel>() {

    override val layoutId: Int = R.layout.fragment_change_led

    lateinit var ledsRecyclerViewAdapter: LayoutFormSelectionRecyclerViewAdapter<LedIntensityEnum>
    /**
     * Set to true by show() and never reset here; until then a tap changes the intensity without
     * leaving the screen.
     */
    private var navigatBack = false

    override fun setupUI(view: View) {

        setupCallbacks()
        // A missing device or missing device information falls back to 0.
        val currentLedIntensity = bleDevice?.deviceInformation?.ledIntensity ?: 0

        setupRecyclerView(currentLedIntensity)

    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.change_led_title))
        navigatBack = true
    }

    // region View Creation
    /**
     * Click listener for each item in the recycler view. Can change LED intensity
     * with it.
     */
    private val onItemClicked: BaseAdapter.ClickListener<LedIntensityEnum> =
        object : BaseAdapter.ClickListener<LedIntensityEnum> {
            override fun onItemClicked(item: LedIntensityEnum) {
                HapticEvent.post()

                // The numeric intensity depends on the device type, and NONE is used when no
                // device is attached.
                val intensity = item.intensity(bleDevice?.type ?: BluetoothDeviceType.NONE)

                bleDevice?.setLedIntensity(intensity)
                // setupUI reads this cached value to pick the preselected row, so it is kept in
                // step with what was sent.
                bleDevice?.deviceInformation?.ledIntensity = intensity

                if (navigatBack) {
                    mainActivity()?.navigateBack()
                }
            }
        }

    fun setupRecyclerView(currentLedIntensity: Int) {
        ledsRecyclerViewAdapter =
            LayoutFormSelectionRecyclerViewAdapter(requireContext(), onItemClicked)

        binding.formSelection.recyclerView.adapter = ledsRecyclerViewAdapter


        val list = LedIntensityEnum.Companion.validIntensities

        // With no device, the stored value is matched as an ED2 intensity.
        val type = bleDevice?.type ?: BluetoothDeviceType.ED2
        val ledIntensity =
            LedIntensityEnum.getByValue(currentLedIntensity, type)
        // Every entry is reassigned, so only the match stays selected; if none equals it, no row
        // is selected.
        for (e: LedIntensityEnum in list) {
            e.selected = (ledIntensity == e)

        }




        ledsRecyclerViewAdapter.submitList(list)
        binding.formSelection.recyclerView.applyCustomDivider()
    }
    // endregion


}
