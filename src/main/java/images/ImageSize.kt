package images

import android.net.Uri

/** The sizes an account picture is served in. */
enum class ImageSize {
    small,
    medium,
    large;

    /** The picture [image] (its address) in this size, as the image's `size` parameter; none for no image. */
    fun uriFor(image: String?): Uri? =
        if (image.isNullOrEmpty()) null else Uri.parse(image).buildUpon().appendQueryParameter("size", name).build()
}
