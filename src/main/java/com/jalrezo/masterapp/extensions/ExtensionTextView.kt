/*
 * Styles a TextView: one helper sets a font resource and silently ignores any load failure, the
 * other turns matching phrases of the current text into ClickableSpans and installs
 * LinkMovementMethod so taps reach them.
 */
package com.jalrezo.masterapp.extensions

import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/**
 * [TextView] extension method to change the font style
 * @param [fontId] [Int] identifier of the font
 */
fun TextView.fontFamily(fontId: Int) =
    try {
        setTypeface(ResourcesCompat.getFont(context, fontId), Typeface.NORMAL)
    } catch (ignored: Exception) {
    }

/**
 * [TextView] extension method to set the links using
 * [SpannableString]
 * @param [links] the list of links and [View.OnClickListener]
 */
fun TextView.makeLinks(
    underlined: Boolean,
    vararg links: Pair<String, View.OnClickListener>,
) {
    val spannableString = SpannableString(text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = underlined
            }

            override fun onClick(view: View) {
                // Resetting the selection clears the highlight left on the tapped span.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }

        // Each search starts just after the previous match, so a repeated phrase binds to its next
        // occurrence; a phrase not found resets the index to -1, so the next search restarts at 0.
        startIndexOfLink = text.toString().indexOf(link.first, startIndexOfLink + 1)
        if (startIndexOfLink == -1) continue

        spannableString.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Without this movement method the spans are drawn but taps never reach onClick.
    this.movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}
