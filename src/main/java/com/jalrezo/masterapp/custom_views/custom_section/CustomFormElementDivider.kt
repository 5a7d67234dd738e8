package com.jalrezo.masterapp.custom_views.custom_section

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R

/**
 * The line between the sections of a form (written from its callers: built in code with a context and declared in
 * layouts). It draws the form divider across its width.
 */
class CustomFormElementDivider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    init {
        background = ContextCompat.getDrawable(context, R.drawable.form_divider)
        if (attrs == null) {
            layoutParams = android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1)
        }
    }
}
