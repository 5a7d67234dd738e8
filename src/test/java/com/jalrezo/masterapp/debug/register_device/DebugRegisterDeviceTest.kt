package com.jalrezo.masterapp.debug.register_device

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.SettingsTabWalk
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The debug register-device screen (the graph's `debugRegisterDeviceFragment`; the debug menu's row that opens it,
 * `DebugClickListener`, is still out, so the screen is opened by its destination): a check-in registers this device
 * with the cloud stand-in; after a new identity the account's limit of one device refuses the next.
 */
@RunWith(RobolectricTestRunner::class)
class DebugRegisterDeviceTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    private fun tap(activity: MainActivity, text: String) {
        SettingsTabWalk.nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        SettingsTabWalk.idle()
    }

    private fun answer(activity: MainActivity): String? = SettingsTabWalk.texts(activity).firstOrNull { it.startsWith("Timestamp:") }

    @Test
    fun aCheckInRegistersTheDeviceAndANewIdentityBeyondTheLimitIsRefused() {
        val activity = SettingsTabWalk.settingsTab().requireActivity() as MainActivity
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController
        nav.navigate(R.id.debugRegisterDeviceFragment)
        SettingsTabWalk.idle()
        SettingsTabWalk.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Bench phone"))
        SettingsTabWalk.idle()

        tap(activity, "Check in")
        SettingsTabWalk.runUntil { answer(activity) != null }
        assertTrue(answer(activity)!!.endsWith("| Checkin success."))

        tap(activity, "Reset")
        tap(activity, "Check in")
        SettingsTabWalk.runUntil { answer(activity)!!.endsWith("failed.") }
        assertTrue(answer(activity)!!.endsWith("| Checkin failed."))
    }
}
