/*
 * Signs up a fresh account with FirebaseAuth and seeds one instrument document into
 * CloudStubRule's server. It then walks the running app with SettingsTabWalk from the
 * manage-devices list to that instrument's settings and on to its readings. Each step waits with
 * runUntil on the navigation destination or on the shown texts, because loads from the server
 * finish on later looper passes.
 */
package com.jalrezo.masterapp.devices.ui.settings

import cloudstub.CloudStubRule
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment
import com.jalrezo.masterapp.settings.SettingsTabWalk
import java.util.UUID
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * The signed-in account's instruments from the cloud stand-in, from the start: settings tab, manage devices lists
 * them; a row opens the instrument's settings rows, whose view-readings row opens its measurements.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountInstrumentsFromTheStartTest {
    /**
     * As a class rule on a static field, one server serves every test of the class.
     */
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Test
    fun anInstrumentOfTheAccountOpensItsSettingsAndTheirReadingsRowItsMeasurements() {
        // A random UUID in the account name gives each run a distinct account.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("brewer-${UUID.randomUUID()}@example.org", "hop-secret")
        cloud.server.seed("instruments", buildJsonObject {
            // The id and name are what later steps match: the list row is found by the name, and
            // the settings view model must hold the id.
            put("id", "tilt-red"); put("name", "Red Tilt"); put("type", "tilt"); put("ingestionEndpoint", "https://example.org/tilt-red")
            put("createdAt", 1L); put("updatedAt", 2L)
        })
        val activity = SettingsTabWalk.launch()
        SettingsTabWalk.manageDevices(activity)
        SettingsTabWalk.runUntil { "Red Tilt" in SettingsTabWalk.texts(activity) }
        SettingsTabWalk.tap(activity, "Red Tilt")
        // Waiting for both the destination and the view-readings text makes sure the settings rows
        // have loaded before the fragment's state is read.
        SettingsTabWalk.runUntil { SettingsTabWalk.destination(activity) == R.id.instrumentsSettingsFragment &&
            activity.getString(R.string.view_readings) in SettingsTabWalk.texts(activity) }
        val settings = activity.currentShownFragment as InstrumentsSettingsFragment
        assertEquals("tilt-red", settings.viewModel.uiState.value.instrument?.id)
        assertTrue(SettingsTabWalk.texts(activity).contains("Red Tilt"))

        SettingsTabWalk.tap(activity, activity.getString(R.string.view_readings))
        SettingsTabWalk.run(300)
        assertEquals(R.id.instrumentMeasurementsFragment, SettingsTabWalk.destination(activity))
        assertTrue(activity.currentShownFragment is InstrumentMeasurementsFragment)
        assertTrue(SettingsTabWalk.texts(activity).contains("Red Tilt"))
    }
}
