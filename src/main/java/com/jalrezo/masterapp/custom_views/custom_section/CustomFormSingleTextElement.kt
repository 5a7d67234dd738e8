/*
 * A form row that shows a single text, which can be set from code at construction, with a hook for
 * a second text and a disabled look. Every constructor runs init, which inflates the layout into
 * this view. Only the (Context, String) constructor supplies a text. attrs are passed in but never
 * read, so XML construction leaves the layout's text unchanged.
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

class CustomFormSingleTextElement : BaseMultipleTextViews {
    var view: View? = null

    constructor(context: Context) : super(context) {
        init(null, null)
    }

    constructor(context: Context, text: String) : super(context) {
        init(null, text)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs, null)
    }

    private fun init(attrs: AttributeSet?, text: String?) {
        view = LayoutInflater.from(context)
            .inflate(R.layout.custom_view_custom_form_element_single_text, this, true)
        // A null text means no override, so the layout's default text remains.
        if (text != null) {
            view?.let {
                val textView: TextView? =
                    it.findViewById(R.id.custom_view_custom_form_element_single_text_tv)
                textView?.text = text
            }
        }
    }

    /**
     * Looks up the second-text id in the inflated layout; when no such view exists, findViewById
     * returns null and the call changes nothing.
     */
    override fun setSecondText(text: String?) {
        view?.let {
            val secondText: TextView? =
                it.findViewById(R.id.custom_view_custom_form_element_standard_second_text)
            secondText?.text = text
        }
    }

    /**
     * Only recolors the main text to fontButtonDisabled; clickability and enabled state stay as
     * they are, and no call here restores the color.
     */
    fun disable() {
        view?.let {
            val secondText: TextView? =
                it.findViewById(R.id.custom_view_custom_form_element_single_text_tv)
            secondText?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.fontButtonDisabled
                )
            )
        }
    }
}
