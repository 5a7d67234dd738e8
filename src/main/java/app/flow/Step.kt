/*
 * Describes one onboarding page: title and text string resources, an image drawable and an
 * optional video.
 */
package app.flow

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Step(
    @param:StringRes @get:StringRes val titleRes: Int,
    @param:StringRes @get:StringRes val textRes: Int,
    @param:DrawableRes @get:DrawableRes val imageDrawableRes: Int,
    val videoUrlString: String?
)
