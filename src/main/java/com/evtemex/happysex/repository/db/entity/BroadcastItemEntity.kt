/*
 * Keyed by the server's id, so a notice occupies at most one row of t_broadcast_list.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A broadcast notice as cached from the server; columns follow the checked-in BroadcastDao_Impl.
 */
@Entity(tableName = BroadcastItemEntity.TABLE_NAME_NAME)
class BroadcastItemEntity {
    @PrimaryKey
    var id: Int = 0
    var text: String? = null
    var validateTime: Long = 0
    var updateTime: Long = 0
    var logTime: Long = 0

    companion object {
        const val TABLE_NAME_NAME = "t_broadcast_list"
        /**
         * Names the logTime column for DAO queries and must be kept equal to the property name.
         */
        const val FIELD_TIME_ADDED = "logTime"
    }
}
