/*
 * Compound row view that inflates a standard form-element layout into itself, then fills a first
 * text, a second text, an arrow and a badge. The XML constructors read two styleable sets in init,
 * the plain-text constructors go through init or secondaryInit, and every constructor inflates
 * before it touches any child. The setters and showBadge look children up on demand through view,
 * so they only take effect after a constructor has inflated the layout.
 */
package com.jalrezo.masterapp.custom_views.custom_section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.base.BaseMultipleTextViews

class CustomStandardElement : BaseMultipleTextViews {

    /**
     * Set to the result of inflate with attachToRoot true, which is this view itself, so lookups
     * search the inflated children; while it is null the setters below do nothing.
     */
    var view: View? = null

    constructor(context: Context?) : super(context) {
        init()
    }
    constructor(context: Context?, firstText: String, showArrow : Boolean) : super(context) {
        secondaryInit(firstText, showArrow)
    }

    constructor(context: Context?, firstText: String) : super(context) {
        init(firstText = firstText)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs = attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs = attrs)
    }

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs = attrs)
    }

    override fun setFirstText(text: String?) {
        view?.findViewById<TextView>(R.id.custom_view_custom_form_element_standard_first_text)?.apply {
            this.text = text
        }
    }

    override fun setSecondText(text: String?) {
        view?.findViewById<TextView>(R.id.custom_view_custom_form_element_standard_second_text)?.apply {
            this.text = text
        }
    }

    override fun showBadge(show: Boolean) {
        view?.findViewById<TextView>(R.id.custom_view_custom_form_element_standard_badge_tv)?.apply {
            this.isVisible = show
        }
    }

    /**
     * Serves the XML and single-text constructors; the no-argument path only inflates, leaving the
     * texts, arrow and badge at their layout defaults.
     */
    private fun init(attrs: AttributeSet? = null, firstText: String? = null) {
        view = LayoutInflater.from(context)
            .inflate(R.layout.custom_view_custom_form_element_standard, this, true)
        attrs?.let {
            // Indices 0, 2 and 3 of MultipleTextViews are read as first text, second text and
            // second text color, and a missing color falls back to fontThird. Each TypedArray is
            // recycled in finally, even if a read throws.
            context.theme.obtainStyledAttributes(attrs, R.styleable.MultipleTextViews, 0, 0)
                .apply {
                    try {
                        val firstTextString = getString(0)
                        val secondTextString = getString(2)

                        val textColor = getColor(
                            3,
                            ContextCompat.getColor(context, R.color.fontThird)
                        )

                        view?.findViewById<TextView>(R.id.custom_view_custom_form_element_standard_first_text)?.apply {
                            text = firstTextString
                        }
                        view?.findViewById<TextView>(R.id.custom_view_custom_form_element_standard_second_text)?.apply {
                            text = secondTextString
                            setTextColor(textColor)
                        }
                    } finally {
                        recycle()
                    }
                }

            context.theme.obtainStyledAttributes(
                attrs, R.styleable.CustomStandardElement, 0, 0
            ).apply {
                try {
                    // Without these attributes the arrow shows (default true) and the badge stays
                    // hidden (default false).
                    val showArrow = getBoolean(0, true)
                    val showBadge = getBoolean(1, false)
                    view?.findViewById<ImageView>(R.id.fragment_settings_measurement_mode_arrow)
                        ?.apply {
                            this.isVisible = showArrow
                        }
                    view?.findViewById<TextView>(R.id.custom_view_custom_form_element_standard_badge_tv)
                        ?.apply {
                            this.isVisible = showBadge
                        }
                } finally {
                    recycle()
                }
            }
        }
        // Applied after the attributes, so an explicit text overrides any XML first text; only the
        // single-text constructor passes it, and it passes attrs as null.
        firstText?.let {
            view?.findViewById<TextView>(R.id.custom_view_custom_form_element_standard_first_text)?.apply {
                text = it
            }
        }
    }

    /**
     * Used by the text-and-arrow constructor: it inflates, sets the first text and toggles the
     * arrow, and it leaves the badge at its layout default.
     */
    private fun secondaryInit(firstText: String, showArrow: Boolean) {
        view = LayoutInflater.from(context)
            .inflate(R.layout.custom_view_custom_form_element_standard, this, true)
        view?.findViewById<TextView>(R.id.custom_view_custom_form_element_standard_first_text)
            ?.apply {
                text = firstText
            }
        view?.findViewById<ImageView>(R.id.fragment_settings_measurement_mode_arrow)?.apply {
            this.isVisible = showArrow
        }
        // Keeps its space in the layout while hidden
        view?.findViewById<TextView>(R.id.custom_view_custom_form_element_standard_second_text)
            ?.apply {
                visibility = View.INVISIBLE
            }
    }


}
