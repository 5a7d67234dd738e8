/*
 * Lets the user rename the current Bluetooth device. setupUI seeds the view model's name from the
 * device, adds a save button to the activity's top bar, registers a menu provider, and wires a
 * clear control and a text watcher. setDeviceName keeps the name, the too-long flag and the button
 * state in step. Saving sends the name to the device unless it is too long, then goes back at
 * once.
 */
package com.jalrezo.masterapp.settings.device_settings.change_name.views

import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import androidx.lifecycle.Lifecycle
import changename.ChangeNameMenuProvider

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseBLEDeviceFragment
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManager
import com.jalrezo.masterapp.custom_views.text_views.TopNavigationButtonTextView
import com.jalrezo.masterapp.databinding.FragmentChangeNameBinding
import com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels.ChangeNameViewModel

class ChangeNameFragment :
    BaseBLEDeviceFragment<FragmentChangeNameBinding, ChangeNameViewModel>() {

    override val layoutId: Int = R.layout.fragment_change_name

    override fun setupUI(view: View) {
        setupCallbacks()
        // Runs before the text watcher is attached, so the watcher finds the save button already
        // set.
        addButtons()

        viewModel.bleDevice = bleDevice

        viewModel.deviceName.set(bleDevice?.deviceInformation?.name ?: "")

        // Because it is tied to the view's lifecycle, the provider is active only while the
        // fragment is resumed and is removed along with its view.
        requireActivity().addMenuProvider(ChangeNameMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)

        binding.fragmentChangeNameX.setOnClickListener { onDeleteClicked() }

        binding.customViewCustomFormElementButtonFirstTv.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only emptiness is checked here; the length limit is enforced by setDeviceName
                // and by the save click.
                if (s == null || s.isEmpty()) {
                    saveButton?.disable()
                } else {
                    saveButton?.enable()
                }
            }

        })
    }


    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.change_easydens_name_title))
    }


    /** The save menu, once the activity built it. */
    var menu: Menu? = null

    /** The device manager the screen's device belongs to. */
    fun deviceManager(): BluetoothDeviceManager = bleDevice?.manager ?: mainActivity()!!.bluetoothDeviceManager!!

    /** The screen's device: its address. */
    fun deviceId(): String = bleDevice?.bluetoothDevice?.address ?: ""

    /** Goes back once the device took its new name. */
    fun onDeviceRenamed(renamed: Boolean) {
        // A false result leaves the screen open.
        if (renamed) {
            mainActivity()?.navigateBack()
        }
    }

    // region View Creation
    var saveButton: TopNavigationButtonTextView? = null


    override fun onDestroyView() {
        // Clearing the reference drops the activity's button from this fragment once its view is
        // gone; later saveButton calls become no-ops.
        saveButton = null
        super.onDestroyView()
    }

    fun addButtons() {
        saveButton =
            mainActivity()?.addTopNavigationButton(getString(R.string.general_save))
        saveButton?.setOnClickListener {
            // A name over the limit is never sent, and the tap then does nothing.
            if (!viewModel.inputTooLong.get()) {
                bleDevice?.changeName(deviceName)
                mainActivity()?.navigateBack()
            }
        }
    }
    // endregion

    fun setDeviceName(text: String) {
        viewModel.deviceName.set(text)
        // An empty name disables saving and clears the too-long flag, so no stale error remains.
        if (text.isEmpty()) {
            saveButton?.disable()
            viewModel.inputTooLong.set(false)
        } else {
            saveButton?.enable()
            // For example, with a limit of 20, a 21-character name sets the flag and disables
            // saving, while exactly 20 characters keeps saving enabled.
            if(text.length > viewModel.maxNumOfChars){
                viewModel.inputTooLong.set(true)
                saveButton?.disable()
            } else {
                saveButton?.enable()
                viewModel.inputTooLong.set(false)
            }
        }
        viewModel.notifyChange()
    }

    /**
     * A null name in the view model reads as empty.
     */
    private val deviceName: String
        get() = viewModel.deviceName.get() ?: ""

    /**
     * Called when user wants to delete the entered name.
     */
    private fun onDeleteClicked() {
        // Going through setDeviceName also disables saving and clears the too-long flag.
        setDeviceName("")
    }
}
