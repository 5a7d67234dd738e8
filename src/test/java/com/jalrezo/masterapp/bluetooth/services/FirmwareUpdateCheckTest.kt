/*
 * Publishes two ED2 releases, 2.0.0 and 2.1.0, to the Firestore collection at the ED2 firmware
 * path before each test. Each test then connects a FakeEasyDens2 that reports a given software
 * revision and records every version passed to showForceDeviceUpdate. The two cases show two
 * things: an older instrument is offered the lowest release above its own rather than the newest,
 * and one already on the newest release is offered none.
 */
package com.jalrezo.masterapp.bluetooth.services

import instrumentstub.FakeEasyDens2
import com.google.firebase.firestore.FirebaseFirestore

import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.firebase.models.FirmwareVersion
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** On connecting, an instrument's firmware is checked against the releases published for its type. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FirmwareUpdateCheckTest {
    private val offered = mutableListOf<String?>()
    /**
     * Only the forced-update callback is overridden; every offered version is collected in call
     * order.
     */
    private val listener = object : Instruments.QuietListener() {
        override fun showForceDeviceUpdate(bleDevice: BLEDevice, firmwareVersion: FirmwareVersion) {
            offered.add(firmwareVersion.software_version)
        }
    }

    @Before
    fun publishReleases() {
        val releases = FirebaseFirestore.getInstance().collection(BluetoothDeviceType.ED2.getFirmwarePath())
        releases.document("release-2-1").set(mapOf("software_version" to "2.1.0", "software_file_url" to "gs://firmware/easydens2-2.1.0.zip"))
        releases.document("release-2-0").set(mapOf("software_version" to "2.0.0", "software_file_url" to "gs://firmware/easydens2-2.0.0.zip"))
    }

    @Test
    fun anOlderInstrumentIsOfferedTheNextReleaseUp() {
        FakeEasyDens2(softwareRevision = "1.9.0").advertise()

        Instruments.connect(Instruments.manager(listener))

        // 1.9.0 is offered 2.0.0, not 2.1.0.
        assertEquals(listOf("2.0.0"), offered)
    }

    @Test
    fun anInstrumentOnTheNewestReleaseIsOfferedNothing() {
        FakeEasyDens2(softwareRevision = "2.1.0").advertise()

        Instruments.connect(Instruments.manager(listener))

        assertEquals(emptyList<String?>(), offered)
    }
}
