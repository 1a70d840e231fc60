/*
 * Drives the registration, SMS code and password reset requests. The screen posts arguments into
 * an ...Args holder and observes the paired output, which switchMap fills by calling
 * RegistrationRepository with the posted value.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.evtemex.happysex.repository.RegistrationRepository
import com.evtemex.happysex.repository.dto.MobileRegisterArgs
import com.evtemex.happysex.repository.dto.ResetPwdArgs

import javax.inject.Inject

/**
 * 注册相关ViewModel
 */
class RegistrationViewModel @Inject constructor(
    private val registrationRepository: RegistrationRepository
) : ViewModel() {
    val getRegisterSmsCodeArgs = MutableLiveData<String>()
    val getRegisterSmsCode = getRegisterSmsCodeArgs.switchMap {
        registrationRepository.getRegisterSmsCode(it)
    }

    val resetPwdArgs = MutableLiveData<ResetPwdArgs>()
    val resetPassword = resetPwdArgs.switchMap {
        // switchMap calls the repository again on every posted value, even a repeat of the same
        // ResetPwdArgs.
        registrationRepository.resetPwd(it.mobile, it.password, it.smsCode)
    }

    val getResetPasswordSmsCodeArgs = MutableLiveData<String>()
    val getResetPasswordSmsCode = getResetPasswordSmsCodeArgs.switchMap {
        registrationRepository.getResetPasswordSmsCode(it)
    }

    val registrationArgs = MutableLiveData<MobileRegisterArgs>()
    val registration = registrationArgs.switchMap {
        // All eight fields of the posted MobileRegisterArgs are passed by position, so their order
        // here must follow the repository's parameter order.
        registrationRepository.registration(
            it.mobile,
            it.password,
            it.smsCode,
            it.nickname,
            it.gender,
            it.birthday,
            it.bodyHeight,
            it.avatarFile
        )
    }
}
