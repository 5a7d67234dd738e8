package account2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** The picture at this uri (a picked image), decoded; null when its data is no image (written from AvatarUploadUseCase). */
fun Uri.toBitmap(context: Context): Bitmap? =
    context.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it) }
