/*
 * Wraps a server status code and gives Room a converter pair between it and an integer column.
 */
package com.evtemex.happysex.repository.vo

import androidx.room.TypeConverter

/**
 * The state of a contact by the code the server sends. AppDatabase registers it as a type
 * converter, so a column of this type is stored as the code.
 */
data class ContactStatus(val code: Int) {
    companion object {
        @TypeConverter
        @JvmStatic
        fun toContactStatus(code: Int?): ContactStatus? = code?.let { ContactStatus(it) }

        @TypeConverter
        @JvmStatic
        fun fromContactStatus(status: ContactStatus?): Int? = status?.code
    }
}
