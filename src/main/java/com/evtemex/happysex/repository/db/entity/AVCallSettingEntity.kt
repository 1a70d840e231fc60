/*
 * Room entity for one user's call settings in t_av_call_setting; userId alone is the key, so each
 * user has at most one row.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_av_call_setting")
class AVCallSettingEntity {
    @PrimaryKey
    @NonNull
    lateinit var userId:String

    //勿扰开关
    var muteEnable:String? = null
    //勿扰开始时间
    var ndStartTime:Long = 0
    //勿扰结束时间
    var ndEndTime:Long = 0
    //开启语音通话
    var voiceCallEnable:String? = null
    //开启视频通话
    var videoCallEnable:String? = null

    var logTime:Long = 0  //更新时间
}
