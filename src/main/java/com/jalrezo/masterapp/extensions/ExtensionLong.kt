/*
 * Turns a past epoch-millisecond timestamp into relative "ago" text, or into a full date after six
 * days.
 */
package com.jalrezo.masterapp.extensions

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.utils.DateUtil
import java.util.Date

fun Long.humanFriendly(context: Context): String {
    // This is whole minutes elapsed, truncated, so 119 seconds counts as 1.
    val timeDiffMin: Int = ((Date().time - this) / 60000).toInt()


    val hours = timeDiffMin / 60
    val days = hours / 24
    if (days > 6) {
        return DateUtil.getLongDateAndTime(this)
    }
    if (days in 1..6) {
        return if (days == 1) context.getString(R.string.one_day_ago) else context.getString(
            R.string.x_days_ago,
            days
        )
    }
    // When hours is 24, days is already 1 and that branch returned, so only 1 to 23 hours reach
    // here.
    if (hours in 1..24) {
        return if (hours == 1) context.getString(R.string.one_hour_ago) else context.getString(
            R.string.x_hours_ago,
            hours
        )
    }
    // Zero, one, or negative (future) differences all give the one-minute-ago text.
    return if (timeDiffMin > 1) context.getString(R.string.x_minutes_ago, timeDiffMin) else context.getString(
        R.string.one_minute_ago
    )
}
