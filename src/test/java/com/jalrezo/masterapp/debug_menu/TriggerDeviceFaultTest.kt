/*
 * Checks the debug screens that raise device faults by posting EventBus events. The test instance
 * registers on the default bus before each test and unregisters after, and its two subscriber
 * methods record the posted error and warning ids in order. Each test inflates a layout into its
 * generated binding with no DataBindingComponent, attaches the view model, executes bindings, and
 * clicks child views picked by index. The warning trigger must be disabled with no bit set,
 * enabled while one is set, and disabled again once the last is cleared.
 */
package com.jalrezo.masterapp.debug_menu

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import com.jalrezo.masterapp.databinding.FragmentTriggerErrorBindingImpl
import com.jalrezo.masterapp.databinding.FragmentTriggerWarningBindingImpl
import com.jalrezo.masterapp.debug_menu.trigger_error.viewmodels.TriggerErrorViewModel
import com.jalrezo.masterapp.debug_menu.trigger_warning.viewmodels.TriggerWarningViewModel
import com.jalrezo.masterapp.events.TriggerErrorEvent
import com.jalrezo.masterapp.events.TriggerWarningEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TriggerDeviceFaultTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val errors = mutableListOf<Int>()
    private val warnings = mutableListOf<Int>()

    /**
     * EventBus's default thread mode delivers on the posting thread, so the id is in the list as
     * soon as a click returns.
     */
    @Subscribe
    fun onError(event: TriggerErrorEvent) { errors += event.errorId }

    @Subscribe
    fun onWarning(event: TriggerWarningEvent) { warnings += event.warningId }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    @Test
    fun eachErrorButtonPostsItsDeviceError() {
        val root = inflate(R.layout.fragment_trigger_error)
        val binding = FragmentTriggerErrorBindingImpl(null, root)
        binding.setViewModel(TriggerErrorViewModel())
        binding.executePendingBindings()
        (root as android.view.ViewGroup).getChildAt(2).performClick()
        root.getChildAt(9).performClick()
        assertEquals(listOf(BluetoothConstants.SmartRef.DCP.DEVICE_ERROR_FLASH_READ, BluetoothConstants.SmartRef.DCP.DEVICE_ERROR_INVALID_DATA), errors)
    }

    @Test
    fun warningTriggerIsEnabledOnlyWithASwitchOnAndPostsTheSetBits() {
        val root = inflate(R.layout.fragment_trigger_warning)
        val binding = FragmentTriggerWarningBindingImpl(null, root)
        val viewModel = TriggerWarningViewModel()
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        val trigger = (root as android.view.ViewGroup).getChildAt(5)
        assertFalse(trigger.isEnabled)

        // Setting two bits and clearing one leaves only the low-sample bit, so the click must post
        // that single warning id.
        viewModel.handleBits(true, BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_AMB_LIGHT_BIT)
        viewModel.handleBits(true, BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_LOW_SMPL_BIT)
        viewModel.handleBits(false, BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_AMB_LIGHT_BIT)
        binding.executePendingBindings()
        assertTrue(trigger.isEnabled)
        trigger.performClick()
        assertEquals(listOf(BluetoothConstants.SmartRef.DCP.DEVICE_WARNING_LOW_SMPL), warnings)

        // Clearing the last set bit must disable the trigger again.
        viewModel.handleBits(false, BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_LOW_SMPL_BIT)
        binding.executePendingBindings()
        assertFalse(trigger.isEnabled)
    }
}
