package app.util

import android.view.View
import com.google.android.material.tabs.TabLayout

/*
 * The width and height of a tab's visible content (its text, icon or custom view), which the tab indicator's bounds
 * (CompositeHandler.computeTabBounds) read; TabView keeps its own getters package-private.
 */
val TabLayout.TabView.contentWidth: Int
    get() = visibleContent().let { views -> if (views.isEmpty()) 0 else views.maxOf { it.right } - views.minOf { it.left } }

val TabLayout.TabView.contentHeight: Int
    get() = visibleContent().let { views -> if (views.isEmpty()) 0 else views.maxOf { it.bottom } - views.minOf { it.top } }

private fun TabLayout.TabView.visibleContent(): List<View> =
    (0 until childCount).map { getChildAt(it) }.filter { it.visibility == View.VISIBLE }
