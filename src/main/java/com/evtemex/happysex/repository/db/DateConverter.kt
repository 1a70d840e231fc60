/*
 * Room converters between nullable Date and Long columns holding epoch milliseconds; null passes
 * through unchanged in both directions.
 */
package com.evtemex.happysex.repository.db

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return if (timestamp == null) null else Date(timestamp)
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
