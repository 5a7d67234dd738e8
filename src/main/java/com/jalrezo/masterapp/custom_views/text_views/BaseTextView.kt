package com.jalrezo.masterapp.custom_views.text_views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

/**
 * Base of the app's text views: init sets the typeface from a font resource.
 */
open class BaseTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    protected fun init(fontRes: Int) {
        typeface = ResourcesCompat.getFont(context, fontRes)
    }
}
