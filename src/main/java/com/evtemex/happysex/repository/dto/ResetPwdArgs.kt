/*
 * Request arguments for resetting a password using a mobile number and SMS code.
 */
package com.evtemex.happysex.repository.dto

class ResetPwdArgs {
    lateinit var mobile: String
    lateinit var smsCode: String
    lateinit var password: String
}
