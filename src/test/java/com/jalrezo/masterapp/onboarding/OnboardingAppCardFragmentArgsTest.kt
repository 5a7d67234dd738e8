/*
 * Checks that the app card's argument class reads its app from a bundle under the key "app". It
 * throws IllegalArgumentException when that key is absent.
 */
package com.jalrezo.masterapp.onboarding

import android.os.Bundle
import app.onboarding.OnboardingAppCardFragmentArgs
import com.jalrezo.masterapp.enums.JalreZoApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingAppCardFragmentArgsTest {
    @Test
    fun appCardReadsTheAppFromItsArguments() {
        // The value is stored as Serializable under the key fromBundle reads.
        val args = OnboardingAppCardFragmentArgs.fromBundle(Bundle().apply { putSerializable("app", JalreZoApp.wineMeister) })
        assertEquals(JalreZoApp.wineMeister, args.app)
    }

    @Test(expected = IllegalArgumentException::class)
    fun appCardWithoutAnAppIsRejected() {
        OnboardingAppCardFragmentArgs.fromBundle(Bundle())
    }
}
