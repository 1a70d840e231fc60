/*
 * Turns epoch millisecond timestamps into short Chinese labels for lists and chats, and derives an
 * age in years from a birthday. Today shows HH:mm, the two days before show 昨天 and 前天, and older
 * times fall back to a full date or to a month-day label, depending on the caller.
 */
package com.evtemex.happysex.utils

import com.evtemex.kotlin.times.format
import com.evtemex.kotlin.times.isSameDay
import com.evtemex.kotlin.times.minusDays
import java.util.Calendar
import java.util.Date

object TimeDisplayUtils {

    fun toDynamicItemTimeDisplay(millis: Long): String {
        val date = Date(millis)
        // Each branch builds its own Date(), so the current time is read up to three times; any
        // other day, future days included, gets yyyy-MM-dd HH:mm.
        return if (Date().isSameDay(date)) {
            date.format("HH:mm")
        } else if (Date().minusDays(1).isSameDay(date)) {
            "昨天"
        } else if (Date().minusDays(2).isSameDay(date)) {
            "前天"
        } else {
            date.format("yyyy-MM-dd HH:mm")
        }
    }


    /**
     * 转换成朋友显示的时间显示格式
     */
    fun toItemTimeDisplay(millis: Long): String {
        val date = Date(millis)
        // Differs from toDynamicItemTimeDisplay only in its fallback: older dates go through
        // toMessageTimeDisplay, whose same-day test is already false at that point, so they show
        // MM月dd日 with no year.
        return if (Date().isSameDay(date)) {
            date.format("HH:mm")
        } else if (Date().minusDays(1).isSameDay(date)) {
            "昨天"
        } else if (Date().minusDays(2).isSameDay(date)) {
            "前天"
        } else {
            toMessageTimeDisplay(millis)
        }
    }

    fun toMessageTimeDisplay(millis: Long): String {
        // Public entry for raw millis; the Date overload is private.
        return toMessageTimeDisplay(Date(millis))
    }

    /**
     * 转换成聊天显示的时间
     */
    private fun toMessageTimeDisplay(date: Date): String = if (Date().isSameDay(date)) {
        date.format("HH:mm")
    } else {
        date.format("MM月dd日")
    }

    /**
     * 获取年龄
     */
    fun getAge(birthday: Long): Int {
        // Zero or negative millis, at or before the epoch, are treated as unknown and give 0.
        if (0L >= birthday) {
            return 0
        }
        val birthDate = Calendar.getInstance().apply {
            timeInMillis = birthday
        }
        // Counts calendar years only and ignores month and day, so a birthday not yet reached this
        // year still adds the full year.
        val birthdayYear = birthDate[Calendar.YEAR]
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        // A birth year after the current year gives 0 instead of a negative age.
        return if (birthdayYear > currentYear) {
            0
        } else {
            currentYear - birthdayYear
        }
    }

}
