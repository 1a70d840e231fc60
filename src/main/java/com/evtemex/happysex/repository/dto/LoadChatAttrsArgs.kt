/*
 * Bundles the peer user ID, a time and a force flag; all are required and reassignable.
 */
package com.evtemex.happysex.repository.dto

class LoadChatAttrsArgs(
        /**
         * 对方用户 ID。
         */
        var userId: String,

        /**
         * 时间。
         */
        var time: Long,

        /**
         * 是否强制加载。
         */
        var isForce: Boolean
)
