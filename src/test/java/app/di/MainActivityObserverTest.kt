/*
 * Launches the real MainActivity under Robolectric, posts a firmware update into the Bluetooth
 * view model's repository, and checks where the navigation controller ends up. The main looper is
 * idled after the launch and after each change, so observers and navigation run before the
 * assertions read the current destination. The same update is posted twice. The first time, the
 * graph stays on its starting destination. The second time comes after the bottom navigation
 * switches to the tools tab, and the forced-update dialog opens with the file URL and device
 * address as arguments.
 */
package app.di

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import firmware.FirmwareVersion
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.jalrezo.masterapp.firebase.models.FirmwareVersion as FirmwareVersionData

/** MainActivityObserver: the newer Bluetooth stack's state raises the graph's global actions from the started app. */
@RunWith(RobolectricTestRunner::class)
class MainActivityObserverTest {
   /**
    * Starts the activity from the package's own launch intent, as a launcher would, but does not
    * idle the looper, so each test decides when queued work runs.
    */
   private fun launch(): MainActivity {
      val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
      return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
   }

   private fun idle() = shadowOf(Looper.getMainLooper()).idle()

   @Test
   fun anAnnouncedFirmwareUpdateOpensTheForcedUpdateExceptOnTheConnectScreen() {
      val activity = launch()
      idle()
      val repository = activity.bluetoothViewModel.repository
      val update = FirmwareVersion("AA:BB:CC:DD:EE:FF", FirmwareVersionData().apply { software_file_url = "https://cloud.test/fw.zip" })

      // The measure graph's first screen is the connect screen, which handles the update itself.
      repository.firmwareUpdateData.value = update
      idle()
      assertEquals(R.id.connectFragment, activity.navController.currentDestination!!.id)

      // Selecting the tools tab leaves the connect screen, so the second post of the same update
      // value is seen from a destination that does not handle it itself.
      activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.tools
      idle()
      repository.firmwareUpdateData.value = update
      idle()
      assertEquals(R.id.forceUpdateDialog, activity.navController.currentDestination!!.id)
      val arguments = activity.navController.currentBackStackEntry!!.arguments!!
      assertEquals("https://cloud.test/fw.zip", arguments.getString("fileUrl"))
      assertEquals("AA:BB:CC:DD:EE:FF", arguments.getString("deviceAddress"))
      // No minimum app version stored: the highest one stands.
      assertEquals("999.999.999", arguments.getString("minAppVersion"))
   }
}
