/*
 * Holds an account and password, both required at construction and reassignable afterwards.
 */
package com.evtemex.happysex.repository.dto

class LoginPasswordArgs(
        /**
         * 账号
         */
        var account: String,

        /**
         * 密码
         */
        var password: String
)
