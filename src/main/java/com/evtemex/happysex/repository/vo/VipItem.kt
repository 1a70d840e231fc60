/*
 * Groups two wrapper types for VIP plan fields, each a data class compared by its single value and
 * paired with Room converters to a plain column.
 */
package com.evtemex.happysex.repository.vo

import androidx.room.TypeConverter

/**
 * Value types of a VIP plan. AppDatabase registers the nested classes as type converters, so a
 * column of either type is stored as its plain value.
 */
class VipItem {
    /**
     * A VIP length in months, stored as the month count.
     */
    data class VipDuration(val months: Int) {
        companion object {
            @TypeConverter
            @JvmStatic
            fun toVipDuration(months: Int?): VipDuration? = months?.let { VipDuration(it) }

            @TypeConverter
            @JvmStatic
            fun fromVipDuration(duration: VipDuration?): Int? = duration?.months
        }
    }

    /**
     * A VIP kind by the code the server sends, stored as that code.
     */
    data class Type(val code: String) {
        companion object {
            @TypeConverter
            @JvmStatic
            fun toType(code: String?): Type? = code?.let { Type(it) }

            @TypeConverter
            @JvmStatic
            fun fromType(type: Type?): String? = type?.code
        }
    }
}
