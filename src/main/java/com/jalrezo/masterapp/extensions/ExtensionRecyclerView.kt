package com.jalrezo.masterapp.extensions

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.custom_section.CustomRecyclerViewDivider

/**
 * [RecyclerView] extension method to scroll up in the view
 */
fun RecyclerView.scrollToTop() {
    (this.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
}

/**
 * [RecyclerView] extension method to add the [CustomRecyclerViewDivider] in the view
 */
fun RecyclerView.applyCustomDivider() {
    // Every call adds another decoration, so calling this twice on one list draws each divider
    // twice.
    this.addItemDecoration(
        CustomRecyclerViewDivider(
            ContextCompat.getDrawable(
                this.context,
                R.drawable.form_divider
            )
        )
    )
}
