/*
 * Fills the project name into UI text. Each function looks up the singular or plural project-name
 * resource, choosing the inline variant when inlined is true, and the shorter overloads pass false
 * for inlined.
 */
package com.jalrezo.masterapp.utils

import android.content.Context
import androidx.annotation.StringRes

import com.jalrezo.masterapp.R

object ProjectTextUtil {

    /**
     * Replaces every literal "%s" in the string with the name; a string without "%s" comes back
     * unchanged.
     */
    fun plural(context: Context, string: String, inlined: Boolean): String {
        val projectName = context.getString(
            if (inlined) R.string.project_plural_inline else R.string.project_plural
        )
        return string.replace("%s", projectName)
    }
    fun plural(context: Context, @StringRes stringId: Int, inlined: Boolean): String {
        val string = context.getString(stringId)
        return plural(context, string, inlined)
    }
    fun plural(context: Context, string: String): String {
        return plural(context, string, false)
    }
    fun plural(context: Context, @StringRes stringId: Int): String {
        return plural(context, stringId, false)
    }


    fun singular(context: Context, string: String, inlined: Boolean): String {
        val projectName = context.getString(
            if (inlined) R.string.project_singular_inline else R.string.project_singular
        )
        return string.replace("%s", projectName)
    }
    /**
     * Unlike the plural resource overload, this passes the name as a format argument to getString,
     * so the resource's format specifiers decide where the name goes, not a literal "%s"
     * replacement.
     */
    fun singular(context: Context, @StringRes stringId: Int, inlined: Boolean): String {
        val string = context.getString(stringId, context.getString(
            if (inlined) R.string.project_singular_inline else R.string.project_singular
        ))
        return string
    }
    fun singular(context: Context, string: String): String {
        return singular(context, string, false)
    }
    fun singular(context: Context, @StringRes stringId: Int): String {
        return singular(context, stringId, false)
    }
}
