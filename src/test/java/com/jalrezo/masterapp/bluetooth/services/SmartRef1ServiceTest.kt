/*
 * Drives SmartRef1Service against a FakeSmartRef connected before each test, with the main looper
 * paused and advanced by run, so the measuring and zero-adjustment steps unfold on the test's
 * clock. Instrument conditions are set on the refractometer first: the index, the temperature, or
 * an error to raise on measuring. Results come back through the measurement callback, or as codes
 * in zeroAdjustmentCodes for a zero adjustment.
 */
package com.jalrezo.masterapp.bluetooth.services

import instrumentstub.FakeSmartRef
import com.jalrezo.masterapp.bluetooth.Instruments
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MasterApp

import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.error_codes.ErrorCodeInterface
import com.jalrezo.masterapp.firebase.models.FirmwareVersion
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** The SmartRef protocol over a connected stand-in refractometer: measuring and zero adjustment. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SmartRef1ServiceTest {
    private val refractometer = FakeSmartRef()
    private lateinit var device: BLEDevice
    private val zeroAdjustmentCodes = mutableListOf<Int>()

    private val listener = Instruments.QuietListener()

    @Before
    fun connect() {
        refractometer.advertise()
        // The subscriptions and the serial numbers (the key) go through the command queue first
        device = Instruments.connect(Instruments.manager(listener), 10_000)
        device.addZeroAdjustmentCallbacks { code: ErrorCodeInterface -> zeroAdjustmentCodes.add(code.code) }
    }

    /**
     * Advances the paused main looper's clock by millis, running every task that falls due in that
     * span.
     */
    private fun run(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun aSingleMeasurementReportsTheIndexAndTheSettledTemperature() {
        refractometer.refractiveIndex = 1.34783f
        val readings = mutableListOf<Pair<Double?, Double?>>()
        // Each callback adds a pair of raw index and temperature; only the last pair is checked.
        device.addReceivedMeasurementValuesCallback { raw, temp -> readings.add(raw to temp) }

        device.startMeasurement()
        // 20 s of clock time is enough here for a settled result.
        run(20_000)

        val (raw, temp) = readings.last()
        assertEquals(1.34783, raw!!, 1e-6)
        assertEquals(20.0, temp!!, 1e-6)
        // A sucrose solution of this index holds 10 °Brix
        assertEquals(10.0, MeasureResults.refractiveIndexToBrix(raw, temp), 0.1)
    }

    @Test
    fun aZeroAdjustmentInWaterWritesTheOffsetToTheIdealIndex() {
        // The reading is 0.001 above the ideal index of water at 20 °C, so the offset written is
        // the ideal minus the reading, -0.001.
        refractometer.refractiveIndex = (CalculatorWrapper.refractiveIndexAtTemperature(20.0) + 0.001).toFloat()

        device.setZeroAdjustment()
        run(25_000)

        assertEquals(-0.001, refractometer.offset.toDouble(), 1e-5)
        assertEquals(1.0f, refractometer.gain)
        assertEquals(listOf(0), zeroAdjustmentCodes)
    }

    @Test
    fun aSecondZeroAdjustmentIsNotTimedOutByTheFirstOnesTimer() {
        refractometer.refractiveIndex = (CalculatorWrapper.refractiveIndexAtTemperature(20.0) + 0.001).toFloat()

        device.setZeroAdjustment()
        // At 29 s the first adjustment's 30 s timer fires 1 s into the second one's 25 s run.
        run(29_000)
        // The first adjustment's 30 s timer runs out while the second one measures
        device.setZeroAdjustment()
        run(25_000)

        // A stale timer would have ended the second adjustment with an error code in place of its
        // 0.
        assertEquals(listOf(0, 0), zeroAdjustmentCodes)
    }

    @Test
    fun aZeroAdjustmentAtAnInvalidTemperatureFailsWithCode91() {
        // 10 °C is outside what the zero adjustment accepts, so it ends with code 91.
        refractometer.temperature = 10.0f

        device.setZeroAdjustment()
        run(25_000)

        assertEquals(listOf(91), zeroAdjustmentCodes)
    }

    @Test
    fun aDeviceErrorDuringTheZeroAdjustmentEndsItWithCode93() {
        // The refractometer answers the measurement with this device error, which ends the
        // adjustment with 93.
        refractometer.errorOnMeasure = BluetoothConstants.SmartRef.Error.DEVICE_ERROR_LOW_SMPL

        device.setZeroAdjustment()
        run(25_000)

        assertEquals(listOf(93), zeroAdjustmentCodes)
    }
}
