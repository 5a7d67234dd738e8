package com.jalrezo.masterapp.feed

import android.os.Looper
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 1_500
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)

        assertEquals(R.id.forcedFeedDialog, activity.navController.currentDestination!!.id)
        assertEquals("must", activity.navController.currentBackStackEntry!!.arguments!!.getString("feedId"))
    }
}
