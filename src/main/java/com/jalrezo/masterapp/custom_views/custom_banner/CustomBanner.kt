package com.jalrezo.masterapp.custom_views.custom_banner

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Banner that BaseActivity shows on top of the screen: a text and one button per (title, action).
 */
class CustomBanner(
    context: Context,
    text: String,
    buttons: List<Pair<String, () -> Unit>>
) : LinearLayout(context) {

    val textView: TextView = TextView(context)

    init {
        orientation = VERTICAL
        textView.text = text
        addView(textView)
        buttons.forEach { (title, action) ->
            addView(Button(context).apply {
                this.text = title
                setOnClickListener { action() }
            })
        }
    }
}
