package com.evtemex.happysex.ui.viewcallback

import java.util.Date

/**
 * Declares the two registration steps, the mobile credentials with an SMS code and then the
 * profile details.
 */
interface RegistrationCallback {
    fun onMobileCompleted(mobile: String, password: String, smsCode: String)
    fun onUserInfoCompleted(avatarFilePath: String, nickname: String, gender: String, bodyHeight: Int, birthday: Date)
}
