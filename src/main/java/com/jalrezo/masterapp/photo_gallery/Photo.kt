package com.jalrezo.masterapp.photo_gallery

import android.net.Uri

/**
 * A picked picture of the gallery, known by its content uri.
 */
data class Photo(val uri: Uri)
