/*
 * Checks that RecordingsFragmentArgs carries its project UUID through both a Bundle round trip and
 * a SavedStateHandle round trip. It also checks that an IllegalArgumentException is thrown in two
 * cases: a Bundle with no key at all, and a saved state whose "projectId" is present but null.
 */
package com.jalrezo.masterapp.projects.recordings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RecordingsFragmentArgsTest {
    /**
     * One fixed UUID, so both round trips compare against the same known value.
     */
    private val id = UUID.fromString("6f1c2d3e-0000-4000-8000-000000000001")

    @Test
    fun projectIdTravelsThroughBundleAndSavedState() {
        val args = RecordingsFragmentArgs(id)
        assertEquals(id, RecordingsFragmentArgs.fromBundle(args.toBundle()).projectId)
        assertEquals(id, RecordingsFragmentArgs.fromSavedStateHandle(args.toSavedStateHandle()).projectId)
    }

    @Test(expected = IllegalArgumentException::class)
    fun missingProjectIdIsRejected() {
        RecordingsFragmentArgs.fromBundle(Bundle())
    }

    @Test(expected = IllegalArgumentException::class)
    fun nullProjectIdInSavedStateIsRejected() {
        RecordingsFragmentArgs.fromSavedStateHandle(SavedStateHandle(mapOf("projectId" to null)))
    }
}
