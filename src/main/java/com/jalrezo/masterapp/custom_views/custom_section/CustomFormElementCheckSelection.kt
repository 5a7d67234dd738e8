/*
 * Shows one selectable form row: a text, a check icon whose visibility marks the selected state,
 * and an optional description line. init inflates the layout into the view and caches the icon. It
 * then applies the XML text and checked flag through the same public setters that callers use
 * later, so XML and code paths behave alike.
 */
package com.jalrezo.masterapp.custom_views.custom_section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalrezo.masterapp.R

class CustomFormElementCheckSelection : RelativeLayout {

    var view: View? = null
    var imageView: ImageView? = null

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
        view = LayoutInflater.from(context)
            .inflate(R.layout.custom_view_custom_form_element_check_selection, this, true)
        // The icon must be cached before the attributes block, because setChecked below works
        // through this field and would do nothing while it is still null.
        imageView = view?.findViewById(R.id.custom_view_custom_form_element_check_selection_iv)

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomFormElementCheckSelection, 0, 0
            )
            try {
                val text =
                    typedArray.getString(0)
                // The boolean defaults to false, so a row declared without it starts unchecked.
                setChecked(
                    typedArray.getBoolean(
                        1,
                        false
                    )
                )
                setText(text)

            } finally {
                typedArray.recycle()
            }
        }
    }

    fun setChecked(checked: Boolean) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so toggling does not
        // shift the text.
        if (checked) imageView?.visibility = View.VISIBLE
        else imageView?.visibility = View.INVISIBLE
    }

    fun setText(text: String?) {
        val textView: TextView? =
            view?.findViewById(R.id.custom_view_custom_form_element_check_selection_tv)
        textView?.text = text
    }

    /**
     * A null text hides the description with GONE so it takes no space; any non-null text, even an
     * empty one, makes it visible.
     */
    fun setDescription(text: String?) {
        val textView: TextView? =
            view?.findViewById(R.id.description)
        text?.let {
            textView?.visibility = View.VISIBLE
            textView?.text = text
        } ?: run {
            textView?.visibility = View.GONE
        }
    }
}
