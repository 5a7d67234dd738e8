/*
 * Checks the forced update path for an EasyDens 2 that reports software revision 1.9.0 while a
 * release 2.0.0 is published. The release document and its file are written before Bluetooth and
 * the meter come up, so the forced screen can name that file's URL once the meter connects from
 * the manage-devices screen. Starting the update must then start DfuService for the connected
 * meter's address.
 */
package com.jalrezo.masterapp.settings.device_settings

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.services.DfuService
import com.jalrezo.masterapp.settings.device_settings.update.views.ForceEasyDeviceUpdateFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.settings.SettingsTabWalk
import instrumentstub.FakeEasyDens2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** A meter on old firmware, added from the settings tab, gets the forced update of the newer release, run by the DFU service. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ForcedFirmwareUpdateTest {
    @Test
    fun anOldMeterIsForcedOntoTheNewerReleaseWhichTheDfuServiceInstalls() {
        val url = "gs://firmware/easydens2-2.0.0.zip"
        FirebaseFirestore.getInstance().collection(BluetoothDeviceType.ED2.getFirmwarePath()).document("release-2-0")
            .set(mapOf("software_version" to "2.0.0", "software_file_url" to url,
                "min_android_versions" to hashMapOf("distillerymeister" to "1.0.0")))
        FirebaseStorage.getInstance().getReferenceFromUrl(url).putBytes(byteArrayOf(0x50, 0x4B, 0x05, 0x06))
        val app = Instruments.bluetoothOn()
        // The revision 1.9.0, below the release's 2.0.0, is what makes this connection lead to
        // ForceEasyDeviceUpdateFragment rather than the settings screen.
        FakeEasyDens2(softwareRevision = "1.9.0").advertise()
        val activity = SettingsTabWalk.launch()
        SettingsTabWalk.manageDevices(activity)
        SettingsTabWalk.connect(activity, DeviceGroup.easydens, 6_000)

        val update = activity.currentShownFragment as ForceEasyDeviceUpdateFragment
        // The forced screen must offer exactly the URL published for the release.
        assertEquals(url, update.fileUrl)
        update.binding.startUpdateButton.performClick()
        Instruments.run()

        // app is the application returned by Instruments.bluetoothOn, and its shadow records the
        // started service intents.
        val started = shadowOf(app).nextStartedService
        assertEquals(DfuService::class.java.name, started.component!!.className)
        assertEquals(activity.bluetoothDeviceManager!!.connectedDevices.single().bluetoothDevice.address,
            started.getStringExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS"))
    }
}
