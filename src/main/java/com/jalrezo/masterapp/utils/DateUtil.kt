/*
 * Turns epoch-millisecond times into display strings, building a fresh SimpleDateFormat on every
 * call, so each result uses the device's default locale and time zone.
 */
package com.jalrezo.masterapp.utils

import com.google.firebase.Timestamp

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object DateUtil {

    fun getShortDate(time: Long): String =
        SimpleDateFormat("dd. MMMM").format(Date(time))


    fun getLongDate(time: Long): String =
        SimpleDateFormat("dd.MM.yyyy").format(Date(time))

    fun getLongDateAndTime(time: Long): String =
        SimpleDateFormat("dd.MM.yyyy, HH:mm").format(Date(time))


    fun getDateInNumbers(time: Long): String =
        SimpleDateFormat("dd.MM.yyyy").format(Date(time))

    fun getTime(time: Long): String =
        SimpleDateFormat("HH:mm:ss").format(Date(time))

    fun getDebugTime(time: Long): String =
        SimpleDateFormat("dd.MM.yyyy | HH:mm:ss.SSSS").format(Date(time))


    /**
     * A null timestamp gives a fixed placeholder string instead of a date; otherwise its
     * milliseconds are formatted like the Long overload.
     */
    fun getLongDate(timestamp: Timestamp?): String =
            timestamp?.toDate()?.time?.let { time ->
                getLongDate(time)
        } ?: "DOLSCH"

    /**
     * Returns JavaScript source text rather than a formatted date: for example, 1000 gives "new
     * Date(1000)".
     */
    fun getFullDateForJavaScript(time: Long): String {
        val date = Date(time)
        val calendar = GregorianCalendar()
        calendar.time = date

        calendar.get(Calendar.YEAR)
        calendar.get(Calendar.MONTH)
        calendar.get(Calendar.DATE)
        calendar.get(Calendar.MILLISECOND)

        return "new Date(" + time + ")"

    }



}
