/*
 * Room entity storing client parameters as name and value strings in t_client_param_item, keyed by
 * varName so each name has one row.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "t_client_param_item",primaryKeys = arrayOf("varName"))
class ClientParamItemEntity {
    @NonNull
    lateinit var varName: String
    var varValue: String? = null

    companion object {
        const val TABLE_NAME_NAME = "t_client_param_item"
        const val FIELD_VAR = "varName"
    }
}
