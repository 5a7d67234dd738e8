/*
 * Decodes the image behind this Uri into a Bitmap, via MediaStore before Android Q and
 * ImageDecoder from Q on; any exception yields null instead of propagating.
 */
package com.jalrezo.masterapp.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

/**
 * [Uri] extension method to convert uri to bitmap
 * @return [Bitmap] value
 */
fun Uri.toBitmap(context: Context): Bitmap? {
    return try {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getBitmap(context.contentResolver, this)
        } else {
            val source = ImageDecoder.createSource(context.contentResolver, this)
            ImageDecoder.decodeBitmap(source)
        }
    } catch (_: Exception) {
        null
    }
}
