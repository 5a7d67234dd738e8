/*
 * Runs EasyDens2Service against a FakeEasyDens2 that is connected through Instruments before each
 * test, so commands pass through the whole queue and the meter's fields show what it received.
 * With the looper paused, nothing sent runs until idle or idleFor drains the main looper. idleFor
 * also moves the clock, which is how the zero adjustment's measuring time and its timers are
 * covered. Zero-adjustment results land as plain codes in zeroAdjustmentCodes through the callback
 * registered in connect.
 */
package com.jalrezo.masterapp.bluetooth.services

import instrumentstub.FakeEasyDens2
import com.jalrezo.masterapp.bluetooth.Instruments
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MasterApp

import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.models.DeviceInformation
import com.jalrezo.masterapp.error_codes.ErrorCodeInterface
import com.jalrezo.masterapp.firebase.models.FirmwareVersion
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** The EasyDens 2 protocol over a connected stand-in instrument: commands built, answers parsed. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EasyDens2ServiceTest {
    private val meter = FakeEasyDens2()
    private lateinit var device: BLEDevice
    private val zeroAdjustmentCodes = mutableListOf<Int>()

    private val listener = Instruments.QuietListener()

    @Before
    fun connect() {
        meter.advertise()
        device = Instruments.connect(Instruments.manager(listener))
        device.addZeroAdjustmentCallbacks { code: ErrorCodeInterface -> zeroAdjustmentCodes.add(code.code) }
    }

    /**
     * idle runs only the tasks already due; idleFor also advances the clock by millis and runs
     * whatever falls due in that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun theLedIntensitySentIsKeptToAtMost99() {
        device.setLedIntensity(150)
        idle()

        // The last command the meter got is the LED one: a command byte followed by 150 clamped to
        // 99.
        assertEquals(listOf<Byte>(0x05, 99), meter.commands.last().toList())
        assertEquals(99, meter.ledIntensity)
    }

    @Test
    fun theStandByTimeAnswerIsReadIntoTheDeviceInformation() {
        meter.standByTime = 600
        device.getStandByTime()
        idle()

        assertEquals(600, device.deviceInformation.standByTime)
    }

    @Test
    fun aStandByTimeOfNoWholeMinutesReadsInSeconds() {
        // 90 seconds is one and a half minutes, not a whole number of minutes, so the text stays
        // in seconds.
        val information = DeviceInformation().apply { standByTime = 90 }
        assertEquals("90 seconds", information.standByTimeString(MasterApp.context))
    }

    @Test
    fun aZeroAdjustmentInWaterWritesTheCorrectedOffset() {
        meter.offset = 0.001f
        // The meter reads 0.002 below water at 20 °C, so with the stored 0.001 the expected new
        // offset is 0.003.
        meter.density = (CalculatorWrapper.densityOfWater(20.0) - 0.002).toFloat()

        device.setZeroAdjustment()
        idle()
        // Advances the clock 8 s so the adjustment can run to its result within the test.
        idleFor(8_000)

        // The stored offset plus the difference to water's density
        assertEquals(0.003, meter.offset.toDouble(), 1e-5)
        assertEquals(1.0f, meter.gain)
        assertEquals(listOf(0), zeroAdjustmentCodes)
    }

    @Test
    fun aZeroAdjustmentFarFromWaterFailsWithCode99() {
        // A reading 0.01 below water is too far off for the adjustment, which fails with 99 and
        // writes nothing.
        meter.density = (CalculatorWrapper.densityOfWater(20.0) - 0.01).toFloat()

        device.setZeroAdjustment()
        idle()
        idleFor(8_000)

        assertEquals(listOf(99), zeroAdjustmentCodes)
        assertTrue(meter.commands.none { it[0] == 0x08.toByte() })
    }

    @Test
    fun aSecondZeroAdjustmentIsNotTimedOutByTheFirstOnesTimer() {
        meter.density = (CalculatorWrapper.densityOfWater(20.0) - 0.002).toFloat()

        device.setZeroAdjustment()
        idle()
        // At 55 s the first adjustment has long finished. Its 60 s timer fires during the second
        // one's 8 s run, since 55 + 8 = 63.
        idleFor(55_000)
        // The first adjustment's 60 s timer runs out while the second one measures
        device.setZeroAdjustment()
        idle()
        idleFor(8_000)

        // A stale timer would have put a 98 in this list in place of the second 0.
        assertEquals(listOf(0, 0), zeroAdjustmentCodes)
    }

    @Test
    fun aZeroAdjustmentTheInstrumentNeverAnswersTimesOutWithCode98() {
        // With silent set, only the timeout can end the adjustment: after 60 s, with code 98.
        meter.silent = true

        device.setZeroAdjustment()
        idleFor(60_000)

        assertEquals(listOf(98), zeroAdjustmentCodes)
    }
}
