/*
 * Formats dates into fixed patterns and tests whether a date is today or tomorrow, all through
 * static companion members. Each formatter is built lazily on first use with the default locale at
 * that moment, and is then reused.
 */
package com.fensarix.fensarix

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateHelper {
    companion object {

        /**
         * Shows only hours and minutes on a 24-hour clock, although the name says date.
         */
        private val shortDateFormat by lazy { SimpleDateFormat("HH:mm", Locale.getDefault()) }
        private val mediumDateFormat by lazy {
            SimpleDateFormat(
                "d. MMMM yyyy",
                Locale.getDefault()
            )
        }
        private val ddMMyyyyDateFormat by lazy {
            SimpleDateFormat(
                "dd.MM.yyyy",
                Locale.getDefault()
            )
        }
        private val longDateFormat by lazy {
            SimpleDateFormat(
                "EEEE d. MMMM yyyy",
                Locale.getDefault()
            )
        }
        private val dayDateFormat by lazy { SimpleDateFormat("EEEE", Locale.getDefault()) }

        fun getShortDate(date: Date): String = shortDateFormat.format(date)

        fun getMediumDate(date: Date): String = mediumDateFormat.format(date)

        fun getddMMyyyyDate(date: Date): String = ddMMyyyyDateFormat.format(date)

        fun getLongDate(date: Date): String = longDateFormat.format(date)

        fun getDay(date: Date): String = dayDateFormat.format(date)

        fun isToday(date: Date): Boolean = DateUtils.isToday(date.time)

        /**
         * Shifting back one day turns this into an isToday check, so a date tomorrow at 09:00
         * becomes today at 09:00 and returns true.
         */
        fun isTomorrow(date: Date): Boolean =
            DateUtils.isToday(date.time - DateUtils.DAY_IN_MILLIS)
    }
}
