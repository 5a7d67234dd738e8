package com.jalrezo.masterapp.settings.device_settings

import com.jalrezo.masterapp.bluetooth.FakeEasyDens2
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.viewmodels.ChangeStandByTimeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Settings changed on a connected instrument's settings screens. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceSettingsTest {
    @Test
    fun theStandByTimeChosenReachesTheInstrument() {
        val meter = FakeEasyDens2()
        meter.advertise()
        val device = Instruments.connect(Instruments.manager())

        ChangeStandByTimeViewModel().apply { setup(device) }.setStandByTime(900)
        Instruments.run()

        assertEquals(900, meter.standByTime)
        assertEquals(900, device.deviceInformation.standByTime)
    }
}
