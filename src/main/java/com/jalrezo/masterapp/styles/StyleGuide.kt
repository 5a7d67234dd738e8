/*
 * Serializable wrapper around one beerjson Project, which @Keep shields from shrinking.
 */
package com.jalrezo.masterapp.styles

import androidx.annotation.Keep
import beerjson.Project
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class StyleGuide(val beerjson: Project)
