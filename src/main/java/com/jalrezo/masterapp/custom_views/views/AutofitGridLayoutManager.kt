/*
 * GridLayoutManager that starts with one span and, at layout time, sets the span count to how many
 * columns of a fixed width fit across the cross axis. The constructors check the width and fall
 * back to a dimension resource when it is not positive. onLayoutChildren then derives the span
 * count from the current size and padding before it hands off to the normal grid layout.
 */
package com.jalrezo.masterapp.custom_views.views

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalrezo.masterapp.R

class AutofitGridLayoutManager : GridLayoutManager {

    private var columnWidth = 0
    private var columWidthChanged = true
    private var lastWidth = 0
    private var lastHeight = 0

    constructor(context: Context, columnWidth: Int) : super(context, 1) {
        setColumnWidth(checkedColumnWidth(context, columnWidth))
    }

    constructor(
        context: Context,
        columnWidth: Int,
        orientation: Int, reverseLayout: Boolean
    ) : super(context, 1, orientation, reverseLayout) {
        setColumnWidth(checkedColumnWidth(context, columnWidth))
    }

    /**
     * Ignores non-positive or unchanged values, so columnWidth stays positive once it is set.
     */
    private fun setColumnWidth(value: Int) {
        if (value > 0 && value != columnWidth) {
            columnWidth = value
            columWidthChanged = true
        }
    }

    private fun checkedColumnWidth(context: Context, columnWidth: Int): Int {
        var columnWidth = columnWidth
        if (columnWidth <= 0) {
            columnWidth =
                context.resources.getDimension(R.dimen.size_projects_card_item_image_view).toInt()
            setColumnWidth(columnWidth)
        }
        return columnWidth
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        val width = width
        val height = height
        if (columnWidth > 0 && width > 0 && height > 0 && (columWidthChanged || lastWidth != width || lastHeight != height)) {
            val totalSpace =
                if (orientation == RecyclerView.VERTICAL) width - paddingRight - paddingLeft else height - paddingTop - paddingBottom
            // Example: vertical, width 1080 and padding 16 on each side give 1048 / 300 = 3 spans;
            // a space narrower than one column still yields 1.
            val spanCount = Math.max(1, totalSpace / columnWidth)
            spanCount.let { setSpanCount(it) }
            columWidthChanged = true
        }
        lastWidth = width
        lastHeight = height
        super.onLayoutChildren(recycler, state)
    }
}
