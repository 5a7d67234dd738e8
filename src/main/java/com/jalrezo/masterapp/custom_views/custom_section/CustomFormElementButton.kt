/*
 * Builds a two-line form button row by inflating its layout into itself and, when the view comes
 * from XML, copying two texts and two colors from the MultipleTextViews attributes onto its two
 * TextViews. All four constructors call init, so the layout exists before any setter runs. A view
 * built with only a Context passes null attrs and keeps the layout's own texts. setFirstText
 * replaces the first text later.
 */
package com.jalrezo.masterapp.custom_views.custom_section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.base.BaseMultipleTextViews

/**
 * View for a button element in a form
 */
class CustomFormElementButton : BaseMultipleTextViews {
    var view: View? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    /**
     * Inflating with attachToRoot true returns this view itself, so view is the component and each
     * later findViewById searches its inflated children.
     */
    private fun init(attrs: AttributeSet?) {
        view = LayoutInflater.from(context)
            .inflate(R.layout.custom_view_custom_form_element_button, this, true)
        attrs?.let {
            // The default style attribute and resource are both 0, so only XML and theme values
            // apply; the finally block recycles the TypedArray even if a read throws.
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MultipleTextViews, 0, 0
            )
            try {
                // These numbers are positions in the MultipleTextViews styleable array and must
                // follow its attribute order; a missing string yields null, which clears the
                // TextView's text.
                val textFirst = typedArray.getString(0)
                val textSecond = typedArray.getString(2)
                // When a color is absent, the first text falls back to fontFormButton and the
                // second to fontSecond.
                val fontColorFirst: Int = typedArray.getColor(
                    1,
                    ContextCompat.getColor(context, R.color.fontFormButton)
                )
                val fontColorSecond: Int = typedArray.getColor(
                    3,
                    ContextCompat.getColor(context, R.color.fontSecond)
                )
                val firstTV: TextView? =
                    view?.findViewById(R.id.custom_view_custom_form_element_button_first_tv)
                val secondTV: TextView? =
                    view?.findViewById(R.id.custom_view_custom_form_element_button_second_tv)
                firstTV?.text = textFirst
                secondTV?.text = textSecond
                firstTV?.setTextColor(fontColorFirst)
                secondTV?.setTextColor(fontColorSecond)
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * Looks the TextView up on each call instead of caching it; if the view is null or the id is
     * missing, the call does nothing.
     */
    override fun setFirstText(text: String?) {
        val firstTV: TextView? =
            view?.findViewById(R.id.custom_view_custom_form_element_button_first_tv)
        firstTV?.text = text
    }
}
