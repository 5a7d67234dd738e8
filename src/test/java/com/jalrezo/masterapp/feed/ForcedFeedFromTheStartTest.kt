/*
 * Seeds one forced feed into CloudStubRule's server, launches the app through SettingsTabWalk and
 * lets the paused looper run. Navigation must then have opened the forced-feed dialog on its own,
 * with the feed's id passed as the feedId argument.
 */
package com.jalrezo.masterapp.feed

import cloudstub.CloudStubRule
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.SettingsTabWalk
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** From the start: an unseen forced feed of the cloud opens in the feed dialog as the app starts (SignInViewModel.uiState). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ForcedFeedFromTheStartTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Test
    fun anUnseenForcedFeedOpensAtTheStart() {
        cloud.server.seed("feeds", JsonObject(mapOf("id" to JsonPrimitive("must"), "createdAt" to JsonPrimitive(1_000_000L),
            "updatedAt" to JsonPrimitive(1_000_000L), "title" to JsonPrimitive("Must read"),
            "description" to JsonPrimitive("About it"), "forced" to JsonPrimitive(true))))
        val activity = SettingsTabWalk.launch()
        // Nothing else is awaited, so the feed fetch and the navigation must both complete within
        // this run.
        SettingsTabWalk.run(1_500)

        assertEquals(R.id.forcedFeedDialog, activity.navController.currentDestination!!.id)
        // "must" is the seeded feed's id, so the dialog was opened for that exact feed.
        assertEquals("must", activity.navController.currentBackStackEntry!!.arguments!!.getString("feedId"))
    }
}
