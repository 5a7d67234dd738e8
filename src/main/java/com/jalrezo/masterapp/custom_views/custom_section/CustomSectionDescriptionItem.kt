/*
 * Renders one section line as "title, description" in a single TextView, with the title in a
 * medium font and the rest in a regular one. Only the (Context, String, String) constructor
 * provides content. The XML constructors call init with nulls, which inflates the layout and
 * leaves its text as it is.
 */
package com.jalrezo.masterapp.custom_views.custom_section

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.jalrezo.masterapp.R

class CustomSectionDescriptionItem : RelativeLayout {
    private fun init(title: String?, description: String?) {
        val view =
            inflate(context, R.layout.custom_view_custom_section_description_item, this)
        if (title != null && description != null) {
            val tv: TextView = view.findViewById(R.id.custom_view_custom_section_description_item_tv)
            // For title "Wi-Fi" and description "On", the string is "Wi-Fi, On" (9 chars): medium
            // covers 0..5 and regular covers 5..9, including the comma and space.
            val fullString: SpannableString =
                SpannableString("$title, $description")

            val medium = ResourcesCompat.getFont(context, R.font.rightgrotesktext_medium)
            // A null font throws here; the bare assertion also smart-casts the val to non-null for
            // the spans below.
            medium!!
            val regular = ResourcesCompat.getFont(context, R.font.rightgrotesktext_regular)
            regular!!
            // The TypefaceSpan(Typeface) constructor needs API 28, so older devices show the
            // joined text without font spans.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                fullString.setSpan(
                    TypefaceSpan(medium),
                    0,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                fullString.setSpan(
                    TypefaceSpan(regular),
                    title.length,
                    fullString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tv.text = fullString
        }
    }

    constructor(context: Context, title: String, description: String) : super(context) {
        init(title, description)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(null, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(null, null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(null, null)
    }
}
