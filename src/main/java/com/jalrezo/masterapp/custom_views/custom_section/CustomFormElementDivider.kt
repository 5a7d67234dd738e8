package com.jalrezo.masterapp.custom_views.custom_section

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.jalrezo.masterapp.R

/**
 * The thin line between two form rows (device information, unit picker, the choose-project list): a view one
 * pixel high in the divider colour, as wide as its parent unless the layout says otherwise.
 */
class CustomFormElementDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    init {
        setBackgroundColor(context.getColor(R.color.backgroundDivider))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else 1,
        )
    }
}
