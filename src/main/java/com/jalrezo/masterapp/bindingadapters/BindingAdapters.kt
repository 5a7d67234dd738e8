/*
 * Connects layout XML attributes to view code through data binding: each annotated function runs
 * when its bound value changes and pushes that value into a view. Some adapters forward the value
 * to a custom view's own method, and the rest write text, tint, drawables, visibility, fonts or
 * layout parameters directly. The listItems adapter rebuilds a container's children from a list
 * and keeps one binding flag in sync across them on each click. Both resolution-text adapters
 * share a private helper that dims the final character, and the higher-resolution one falls back
 * to plain text depending on its inputs and a stored preference.
 */
package com.jalrezo.masterapp.bindingadapters

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalrezo.masterapp.custom_views.base.BaseMultipleTextViews
import com.jalrezo.masterapp.custom_views.buttons.PrimaryRoundButton
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementCheckSelection
import com.jalrezo.masterapp.custom_views.text_views.TopNavigationButtonTextView
import com.jalrezo.masterapp.enums.FontEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

@BindingAdapter("firstText")
fun setFirstText(
    view: BaseMultipleTextViews,
    text: String?,
) {
    view.setFirstText(
        text = text,
    )
}

@BindingAdapter("secondText")
fun setSecondText(
    view: BaseMultipleTextViews,
    text: String?,
) {
    view.setSecondText(
        text = text,
    )
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText( string: String?) {
    // A null input is shown as empty text, and compact mode separates block-level elements with
    // single line breaks rather than blank lines.
    this.text = HtmlCompat.fromHtml(
        string ?: "",
        HtmlCompat.FROM_HTML_MODE_COMPACT
    )
}

@BindingAdapter("isChecked")
fun setIsChecked(view: CustomFormElementCheckSelection, value: Boolean) {
    view.setChecked(value)
}

/**
 * The two "enabled" adapters share an attribute name and are told apart by view type, so the
 * layout's view class decides which one runs.
 */
@BindingAdapter("enabled")
fun setEnabled(view: PrimaryRoundButton, value: Boolean) {
    if (value) {
        view.enable()
    } else {
        view.disable()
    }
}

@BindingAdapter("enabled")
fun setEnabled(view: TopNavigationButtonTextView, value: Boolean) {
    if (value) {
        view.enable()
    } else {
        view.disable()
    }
}

@BindingAdapter("app:tint")
fun ImageView.setImageTint(color: Int) {
    // setColorFilter takes a color value directly, so the bound value must already be a resolved
    // color int, unlike setImageColor below, which resolves a resource id.
    setColorFilter(color)
}

/**
 * Apply tint color using ContextCompat.getColor
 *
 * @param color Color
 */
@BindingAdapter("app:setImageColor")
fun ImageView.setImageColor(@ColorRes color: Int) {
    setColorFilter(ContextCompat.getColor(context, color))
}

@BindingAdapter("app:setImageDrawable")
fun ImageView.setImageDrawable(@DrawableRes drawable: Int) {
    // If resolving the id fails, for example because the resource does not exist, the exception is
    // swallowed and the previous image stays.
    try {
        setImageDrawable(ContextCompat.getDrawable(context, drawable))
    } catch (e: Exception) {
    }
}

/**
 * Sets view visibility from boolean
 *
 * @param visible Boolean
 */
@BindingAdapter("app:visibility")
fun setVisibility(target: View, visible: Boolean) {
    // False maps to GONE rather than INVISIBLE, so a hidden view also gives up its space in the
    // layout.
    target.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("android:layout_width")
fun setLayoutWidth(view: View, width: Float) {
    val layoutParams = view.layoutParams
    // The value is truncated toward zero, so 48.7f becomes 48 pixels; assigning the params back to
    // the view makes it request a new layout.
    layoutParams.width = width.toInt()
    view.layoutParams = layoutParams
}

@BindingAdapter("android:layout_height")
fun setLayoutHeight(view: View, height: Float) {
    val layoutParams = view.layoutParams
    layoutParams.height = height.toInt()
    view.layoutParams = layoutParams
}

@BindingAdapter("android:layout_marginStart")
fun setLayoutMarginStart(view: View, margin: Float) {
    val layoutParams = view.layoutParams
    // Only params that carry margins are changed; for any other params type the call does nothing.
    if(layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.marginStart = margin.toInt()
        view.layoutParams = layoutParams
    }

}

@BindingAdapter("showBadge")
fun setShowBadge(
        view: BaseMultipleTextViews,
        value: Boolean,
) {
    view.showBadge(value)
}

/**
 * With requireAll set, the adapter runs only when all four attributes are present on the same
 * view.
 */
@BindingAdapter(
    value = ["app:listItems", "app:defaultItem", "app:itemLayout", "app:onChanged"],
    requireAll = true
)
fun <T> listItems(
    viewGroup: ViewGroup,
    items: List<T>,
    defaultItem: T,
    itemLayout: Int,
    onChanged: (T) -> Unit
) {
    // The old children are cleared first, so every rebind builds the list from scratch and drops
    // any selection made by earlier clicks.
    viewGroup.removeAllViews()
    val inflater = LayoutInflater.from(viewGroup.context)
    for (item in items) {
        // Attaching to the parent adds each item in turn, so the child order matches the list
        // order.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, itemLayout, viewGroup, true)
        // generated data binding variable ids
        binding.setVariable(31, item)
        // The match uses equals, so with duplicate items every copy equal to defaultItem starts
        // out flagged.
        if (defaultItem == item) {
            binding.setVariable(58, true)
        }
        // A click first runs the callback, then sets variable 58 to false on every child that has
        // a binding and to true on the tapped item, so one item ends up flagged; children without
        // a binding are skipped.
        binding.root.setOnClickListener {
            onChanged(item)
            for (child in viewGroup.children) {
                DataBindingUtil.getBinding<ViewDataBinding>(child)?.setVariable(58, false)
            }
            binding.setVariable(58, true)
        }
    }
}

@BindingAdapter("app:marginTop")
fun setMarginTop(target: View, margin: Float) {
    (target.layoutParams as? LinearLayout.LayoutParams)?.apply {
        topMargin = margin.toInt()
    }
    (target.layoutParams as? RelativeLayout.LayoutParams)?.apply {
        topMargin = margin.toInt()
    }
    // The margins are changed in place rather than reassigned, so this request is what applies
    // them; it still runs when neither cast matched.
    target.requestLayout()
}

@BindingAdapter("app:fontType")
fun TextView.fontType(font: FontEnum) {
    // If the font cannot be loaded, the exception is swallowed and the current typeface stays.
    try {
        this.typeface = ResourcesCompat.getFont(context, font.fontRes)
    } catch (e: Exception) {
    }
}

@BindingAdapter("app:previewResolutionText")
fun previewResolutionText(
    target: TextView,
    text: String?
) {
    // Null or empty text leaves the view's existing text untouched, whereas higherResolutionText
    // writes it through.
    if (!text.isNullOrEmpty()) {
        setHighResolutionText(target, text)
    }
}

@BindingAdapter(
    value = ["app:higherResolutionText", "app:higherResolutionActive"]
)
fun higherResolutionText(
    target: TextView,
    text: String?,
    isActive: Boolean = true
) {
    // Any one of these conditions shows the text unstyled; only when all four pass is the last
    // character dimmed, so "21.5" shows its final "5" at half opacity.
    if (
        text.isNullOrEmpty()
        || !isActive
        || text == UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        || !SharedPreferencesUtil.higherResolutionEnabled()
    ) {
        target.text = text
        return
    }

    setHighResolutionText(target, text)
}

// Dims the last character of the text to half opacity
private fun setHighResolutionText(
    target: TextView,
    text: String,
) {
    // The span starts at length - 1, so the text must not be empty; both callers check this first.
    // An alpha of 127 out of 255 turns opaque black 0xFF000000 into 0x7F000000.
    val spannable: Spannable = SpannableString(text)
    spannable.setSpan(
        ForegroundColorSpan(
            ColorUtils.setAlphaComponent(
                target.currentTextColor,
                127
            )
        ),
        text.length - 1,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    target.text = spannable
}

@BindingAdapter("app:includePreSpace")
fun includePreSpace(target: TextView, text: String?) {
    // A null value becomes empty, so the view shows a single space; "kg" is shown as " kg".
    target.text = " ${text.orEmpty()}"
}
