/*
 * Checks that the gallery view model drops a photo whose Uri equals one it already holds, even
 * when it comes as a new Photo built from a freshly parsed Uri. Order of first arrival is kept.
 * The main looper is idled after each step so posted LiveData updates land before photos is read.
 */
package com.jalrezo.masterapp.photo_gallery

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PhotoGalleryViewModelTest {
    @Test
    fun aPickedPhotoIsAddedOnce() {
        val viewModel = PhotoGalleryViewModel()
        ShadowLooper.idleMainLooper()
        val uri = Uri.parse("content://media/external/images/media/7")
        viewModel.addPhoto(Photo(uri))
        ShadowLooper.idleMainLooper()
        viewModel.addPhoto(Photo(Uri.parse("content://media/external/images/media/7")))
        viewModel.addPhoto(Photo(Uri.parse("content://media/external/images/media/8")))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(uri, Uri.parse("content://media/external/images/media/8")), viewModel.photos.value!!.map { it.uri })
    }
}
