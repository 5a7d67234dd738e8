/*
 * Checks the navigation pieces for device settings. The direction from the device list carries its
 * action id and a bundle that the settings arguments class reads back. The arguments class rejects
 * a bundle whose address is missing or null.
 */
package app.callbacks

import android.os.Bundle
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceSettingsNavigationTest {

    @Test
    fun openingDeviceSettingsCarriesTheDeviceAddressToTheSettingsScreen() {
        val direction = ManageDevicesToEasyDens2Action("C4:64:E3:10:20:30")

        val args = EasyDens2SettingsArgs.fromBundle(direction.arguments)

        assertEquals(R.id.action_manageDevicesFragment_to_easydens2SettingsFragment, direction.actionId)
        assertEquals("C4:64:E3:10:20:30", args.deviceAddress)
    }

    @Test
    fun settingsScreenRefusesArgumentsWithoutADeviceAddress() {
        // fromBundle rejects both a missing key and a key set to null with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { EasyDens1SettingsArgs.fromBundle(Bundle()) }
        val nullAddress = Bundle().apply { putString("deviceAddress", null) }
        assertThrows(IllegalArgumentException::class.java) { EasyDens1SettingsArgs.fromBundle(nullAddress) }
    }
}
