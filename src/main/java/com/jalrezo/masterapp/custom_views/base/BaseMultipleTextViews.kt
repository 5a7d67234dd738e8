package com.jalrezo.masterapp.custom_views.base

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Base of the form elements that show a first and a second text (and maybe a badge). The binding
 * adapters set the texts through it; each element overrides what it shows.
 */
abstract class BaseMultipleTextViews : RelativeLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    open fun setFirstText(text: String?) {}

    open fun setSecondText(text: String?) {}

    open fun showBadge(show: Boolean) {}
}
