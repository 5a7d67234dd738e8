/*
 * Draws a static form row made of a tinted icon, a text and an optional trailing arrow, all set
 * once from XML attributes. When attributes are present, init inflates the layout, reads the text,
 * icon, two colors and two flags, and applies them to the three child views. Nothing is stored and
 * the class has no setters. An instance built in code with the one-argument constructor therefore
 * shows only what the layout defines and cannot be changed later through this class.
 */
package com.jalrezo.masterapp.custom_views.custom_section

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.jalrezo.masterapp.R

class CustomFormElementIconText : RelativeLayout {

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

    private fun init(attrs: AttributeSet?) {
        // Attached to this, the inflated result is this view; it stays local because nothing after
        // init needs it.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.custom_view_custom_form_element_icon_text, this, true)

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomFormElementIconText, 0, 0
            )
            try {
                // The indices are positions in the CustomFormElementIconText styleable array; an
                // absent text or icon yields null, which clears the text or the image.
                val text =
                    typedArray.getString(2)
                val icon =
                    typedArray.getDrawable(1)
                // Missing colors default to fontGhostSmallButton for the icon tint and fontBody
                // for the text.
                val iconColor = typedArray.getColor(
                    4,
                    ContextCompat.getColor(context, R.color.fontGhostSmallButton)
                )
                val textColor = typedArray.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.fontBody)
                )
                val fontMedium =
                    typedArray.getBoolean(3, false)
                val showArrow =
                    typedArray.getBoolean(5, false)

                val textView: TextView =
                    view.findViewById(R.id.custom_view_custom_form_element_icon_text_tv)
                val imageView: ImageView =
                    view.findViewById(R.id.custom_view_custom_form_element_icon_text_iv)
                val arrow: ImageView =
                    view.findViewById(R.id.custom_view_custom_form_element_icon_text_arrow_iv)
                textView.text = text
                textView.setTextColor(textColor)
                if (fontMedium)
                    // If the medium font cannot be loaded, the exception is swallowed and the text
                    // keeps its current typeface, so the row still renders.
                    try {
                        textView.setTypeface(
                            ResourcesCompat.getFont(context, R.font.rightgrotesktext_medium),
                            Typeface.NORMAL
                        )
                    } catch (e: Exception) {
                        //Font not found
                    }
                if (showArrow)
                    arrow.visibility = View.VISIBLE
                else
                    arrow.visibility = View.GONE
                imageView.setImageDrawable(icon)
                // The color filter tints the drawable with the resolved color, replacing the
                // icon's own colors.
                imageView.setColorFilter(iconColor)
            } finally {
                typedArray.recycle()
            }
        }
    }
}
