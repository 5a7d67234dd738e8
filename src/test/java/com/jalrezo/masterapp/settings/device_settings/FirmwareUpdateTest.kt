/*
 * Drives the optional firmware update of an EasyDens 2 meter end to end under Robolectric with a
 * paused main looper. Each test first publishes one or more releases with release, writing the
 * documents to Firestore and the files to Storage. It then calls updateScreen, which walks from
 * launch to the meter's UpdateDeviceFragment. Next, install confirms the install alert and returns
 * the service intent that was started. fileOf reads the file that intent points at, so the
 * assertions compare the installed bytes with the arrays that were uploaded; releases are always
 * published before updateScreen, so they exist when the screen shows.
 */
package com.jalrezo.masterapp.settings.device_settings

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import cloudstub.CloudStubRule
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.services.DfuService
import com.jalrezo.masterapp.settings.device_settings.update.views.UpdateDeviceFragment
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.settings.SettingsTabWalk
import instrumentstub.FakeEasyDens2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The optional firmware update, from the settings tab: the meter's settings open its update screen, which offers the
 * newest release of the firmware documents and installs it through the DFU library's service.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FirmwareUpdateTest {
    /**
     * JUnit needs a class rule to be a public static field, which the companion object with
     * JvmField supplies; one CloudStubRule then serves every test in the class.
     */
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /**
     * The two payloads differ only in their last byte, so comparing a fetched file with either
     * array tells whether the software file or the bootloader file reached the DFU service.
     */
    private val software = byteArrayOf(0x50, 0x4B, 0x05, 0x06, 1)
    private val bootloader = byteArrayOf(0x50, 0x4B, 0x05, 0x06, 2)

    /** Publishes a release of the meter's firmware, its files in the storage stand-in. */
    private fun release(id: String, document: Map<String, Any>) {
        FirebaseFirestore.getInstance().collection(BluetoothDeviceType.ED2.getFirmwarePath()).document(id).set(document)
        // Only a URL present in the document gets a file, and the software URL always receives the
        // software bytes and the bootloader URL the bootloader bytes, whatever versions the
        // document names.
        document["software_file_url"]?.let { FirebaseStorage.getInstance().getReferenceFromUrl(it as String).putBytes(software) }
        document["bootloader_file_url"]?.let { FirebaseStorage.getInstance().getReferenceFromUrl(it as String).putBytes(bootloader) }
    }

    /** From the launcher: settings, manage devices, the EasyDens section connects the meter in range, its row (settings), Update. */
    private fun updateScreen(): Pair<MainActivity, UpdateDeviceFragment> {
        // Bluetooth is switched on and the meter starts advertising before launch, so the connect
        // step below has a meter in range to find.
        Instruments.bluetoothOn()
        // It reports no firmware version, so nothing forces an update when it connects.
        FakeEasyDens2().advertise()
        val activity = SettingsTabWalk.launch()
        SettingsTabWalk.manageDevices(activity)
        SettingsTabWalk.connect(activity, DeviceGroup.easydens, 6_000)
        // The section header and the meter's row both read EasyDens; last = true picks the later
        // match, which is the row below the header.
        SettingsTabWalk.tap(activity, "EasyDens", last = true)
        Instruments.run()
        (activity.currentShownFragment as EasyDens2SettingsFragment).binding.updateButton.root.performClick()
        Instruments.run()
        return activity to activity.currentShownFragment as UpdateDeviceFragment
    }

    /** Confirms the install alert and lets the download finish; the DFU service the update started. */
    private fun install(screen: UpdateDeviceFragment) = run {
        // The install button only opens a confirmation alert; clicking the positive button of the
        // latest dialog is what starts the download.
        screen.binding.installButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Instruments.run()
        // nextStartedService takes the oldest started-service intent not yet read from the
        // application's shadow, so each call consumes one start; the bootloader test relies on
        // this to see a second start.
        shadowOf(MasterApp.context as MasterApp).nextStartedService
    }

    private fun fileOf(started: android.content.Intent) =
        File(started.getParcelableExtra<Uri>("no.nordicsemi.android.dfu.extra.EXTRA_FILE_URI")!!.path!!).readBytes()

    @Test
    fun theMetersUpdateScreenOffersTheNewestReleaseAndTheDfuServiceInstallsIt() {
        // Both releases allow app version 1.0.0, so both qualify, and the screen must pick the
        // higher one, 3.0.0; the installed file must then be that release's software file.
        release("release-2-0", mapOf("software_version" to "2.0.0", "software_file_url" to "gs://firmware/easydens2-2.0.0.zip",
            "min_android_versions" to hashMapOf("distillerymeister" to "1.0.0")))
        release("release-3-0", mapOf("software_version" to "3.0.0", "software_file_url" to "gs://firmware/easydens2-3.0.0.zip",
            "min_android_versions" to hashMapOf("distillerymeister" to "1.0.0")))
        val (activity, screen) = updateScreen()

        assertTrue(screen.viewModel.newFirmwareAvailable.get())
        assertEquals("Software 3.0.0", screen.viewModel.softwareText.get())
        assertEquals(View.VISIBLE, screen.binding.installButton.visibility)
        val started = install(screen)

        // The started intent must target the app's DfuService and name the connected meter's
        // address as the device to update.
        assertEquals(DfuService::class.java.name, started.component!!.className)
        assertEquals(activity.bluetoothDeviceManager!!.connectedDevices.single().bluetoothDevice.address,
            started.getStringExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS"))
        assertArrayEquals(software, fileOf(started))
    }

    @Test
    fun aNewerBootloaderGoesFirstAndTheSoftwareFollowsWhenTheDfuAsksForIt() {
        // One release carries a bootloader 2.0.0 beside software 3.0.0; the screen announces it as
        // "Firmware 2.0.0" and installs the bootloader bytes first.
        release("release-3-0", mapOf("software_version" to "3.0.0", "software_file_url" to "gs://firmware/easydens2-3.0.0.zip",
            "bootloader_version" to "2.0.0", "bootloader_file_url" to "gs://firmware/easydens2-bl-2.0.0.zip",
            "min_android_versions" to hashMapOf("distillerymeister" to "1.0.0")))
        val (activity, screen) = updateScreen()

        assertEquals("Firmware 2.0.0", screen.viewModel.softwareText.get())
        assertArrayEquals(bootloader, fileOf(install(screen)))

        // The DFU's answer that the instrument now wants the application: the software file is fetched and installed.
        val address = activity.bluetoothDeviceManager!!.connectedDevices.single().bluetoothDevice.address
        // The listener is called directly with the meter's address and these codes; the test then
        // expects a second service start, this time carrying the software file.
        screen.mDfuProgressListener.onError(address, 1029, 3, null)
        Instruments.run()
        assertArrayEquals(software, fileOf(shadowOf(MasterApp.context as MasterApp).nextStartedService))
    }

    @Test
    fun aReleaseThatNeedsANewerAppAsksForTheAppUpdateInstead() {
        // The release asks for app version 99.0.0, which the running app does not reach, so the
        // screen flags an app update and offers no firmware.
        release("release-3-0", mapOf("software_version" to "3.0.0", "software_file_url" to "gs://firmware/easydens2-3.0.0.zip",
            "min_android_versions" to hashMapOf("distillerymeister" to "99.0.0")))
        val (_, screen) = updateScreen()

        assertTrue(screen.viewModel.needToUpdateApp.get())
        assertFalse(screen.viewModel.newFirmwareAvailable.get())
    }
}
