/*
 * Picasso transformation that rotates a loaded bitmap by the orientation the content resolver
 * reports for the image URI. The query runs on every transform call. A missing, ambiguous or zero
 * orientation returns the input unchanged.
 */
package app.di

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import com.squareup.picasso.Transformation

public class ExifRotationTransform(
    private val context: Context,
    private val uri: Uri
) : Transformation {
    override fun transform(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null

        val orientation = getOrientation(context, uri)

        if (orientation == null || orientation == 0) {
            // nothing to rotate
            return bitmap
        }

        val matrix = Matrix()
        // For orientation 90 the matrix turns the image a quarter turn, and createBitmap sizes the
        // output to the rotated bounds, so a 400×300 input becomes 300×400.
        matrix.preRotate(orientation.toFloat())

        val rotated = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
        // recycle original bitmap
        if (rotated != bitmap) {
            // The input is recycled only when createBitmap produced a distinct bitmap; recycling
            // the instance being returned would hand Picasso an unusable bitmap.
            bitmap.recycle()
        }
        return rotated
    }

    override fun key(): String {
        // The URI is part of the key so cached results for different images never collide.
        return "documentExifTransform(${uri}))"
    }
}

/**
 * Reads the orientation column stored for [photoUri]; null unless the query yields exactly one row.
 */
private fun getOrientation(context: Context, photoUri: Uri): Int? {
    context.contentResolver.query(photoUri, arrayOf("orientation"), null, null, null).use { cursor ->
        if (cursor == null || cursor.count != 1) {
            return null
        }
        cursor.moveToFirst()
        return cursor.getInt(0)
    }
}
