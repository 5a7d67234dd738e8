package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R

/** Feedback faces of a measure result; [value] is the code the result carries. */
enum class EmojiEnum(val value: Int, private val drawableRes: Int) {
    bad(1, R.drawable.ic_emoji_bad),
    neutral(2, R.drawable.ic_emoji_neutral),
    good(3, R.drawable.ic_emoji_good);

    fun getDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    companion object {
        /** null when no face has the value. */
        @JvmStatic
        fun getByValue(value: Int): EmojiEnum? = entries.firstOrNull { it.value == value }
    }
}
