/*
 * Text view styled as a top navigation bar button: every constructor runs init, which applies a
 * font, a 17 sp size and the button color, then sets the text from the argument or from XML.
 * enable and disable only swap the text color; they do not change isEnabled or click handling.
 */
package com.jalrezo.masterapp.custom_views.text_views

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.jalrezo.masterapp.R

class TopNavigationButtonTextView : BaseTextView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, text: String) : super(context) {
        init(text)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs = attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(attrs = attrs)
    }


    fun disable() {
        this.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.fontButtonDisabled
            )
        )
    }

    fun enable() {
        this.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.topNavigationBarButton
            )
        )
    }


    /**
     * An explicit text wins, and XML is read only when text is null, taking index 0 of
     * TopNavigationButtonTextView and recycling the array in finally.
     */
    private fun init(text: String? = null, attrs: AttributeSet? = null) {
        super.init(R.font.rightgrotesktext_compactmedium)
        // textSize is in scaled pixels, so it follows the user's font scale.
        this.textSize = 17f
        this.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.topNavigationBarButton
            )
        )

        if (text != null) {
            this.text = text
        } else {
            attrs?.let {
                context.theme.obtainStyledAttributes(
                    it, R.styleable.TopNavigationButtonTextView,
                    0, 0
                ).apply {
                    try {
                        this@TopNavigationButtonTextView.text = getString(0)
                    } finally {
                        recycle()
                    }
                }
            }
        }
    }
}
