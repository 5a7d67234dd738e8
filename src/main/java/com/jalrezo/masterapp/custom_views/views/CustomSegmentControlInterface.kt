/*
 * Contract for segment items: each supplies a title, while icon is optional and defaults to null.
 */
package com.jalrezo.masterapp.custom_views.views

import android.content.Context
import android.graphics.drawable.Drawable

interface CustomSegmentControlInterface {
    fun title(context: Context): String
    fun icon(context: Context): Drawable? {
        return null
    }
}
