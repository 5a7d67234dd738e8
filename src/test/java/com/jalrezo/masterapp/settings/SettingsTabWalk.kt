package com.jalrezo.masterapp.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupMenu
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The user's way from the launcher intent into the settings tab (and the app's options menu), and the reading of
 * the Compose screens the graph shows there.
 */
object SettingsTabWalk {
    /** Launches the app as the launcher starts it. */
    fun launch(): MainActivity {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Launches the app and opens the settings tab; its first screen. */
    fun settingsTab(activity: MainActivity = launch()): SettingsFragment {
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        idle()
        return activity.currentShownFragment as SettingsFragment
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and the io work it waits on) for [millis]. */
    fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Runs the main looper until [done] holds, for at most [millis]. */
    fun runUntil(millis: Long = 5_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }

    /** The graph's current destination. */
    fun destination(activity: MainActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController.currentDestination?.id

    /** Taps the item [itemId] of the options menu as the activity builds it. */
    fun tapOptionsItem(activity: MainActivity, itemId: Int) {
        val menu = PopupMenu(activity, activity.window.decorView).menu
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(itemId))
    }

    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The semantics nodes of the Compose screen the graph shows (its sheet, while one is open over it). */
    fun nodes(activity: MainActivity): List<SemanticsNode> =
        composeRoot(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView())!!
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /** The texts that screen shows, in order. */
    fun texts(activity: MainActivity): List<String> =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the shown Compose screen's node that reads [text] (the last of them when [last]). */
    fun tap(activity: MainActivity, text: String, last: Boolean = false) =
        nodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            n.config.getOrNull(SemanticsActions.OnClick) != null }.let { if (last) it.last() else it.first() }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /** The settings tab's manage-devices row: the graph's Compose manage screen. */
    fun manageDevices(activity: MainActivity): ManageDevicesComposeFragment {
        settingsTab(activity).binding.regionField.root.performClick()
        idle()
        return activity.currentShownFragment as ManageDevicesComposeFragment
    }

    /** On the manage screen: [group]'s header opens its section, whose connect button connects the instrument in range. */
    fun connect(activity: MainActivity, group: DeviceGroup, settle: Long) {
        tap(activity, activity.getString(group.nameStringId))
        idle()
        tap(activity, activity.getString(R.string.settings_connect))
        Instruments.run(settle)
    }
}
