/*
 * Parcelable so it can be carried in navigation arguments; toString returns only the name.
 */
package com.jalrezo.masterapp.settings.about

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AcknowledgmentItem(
    val name: String,
    val licenseText: String,
    val urlString: String?
) : Parcelable {
    override fun toString(): String = name
}
