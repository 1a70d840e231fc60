/*
 * Drives three login paths, phone plus password, QQ and WeChat, each as an argument LiveData
 * switch-mapped to a UserRepository call. The password and QQ inputs are private and set through
 * the same-named functions, while loginWxArgs is public and is set directly with a LoginWxArgs
 * holding a code. The password path yields a DTOLoginInfo resource, and the other two yield a
 * LoginInfo.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtemex.happysex.repository.UserRepository
import com.evtemex.happysex.repository.dto.DTOLoginInfo
import com.evtemex.happysex.repository.dto.LoginPasswordArgs
import com.evtemex.happysex.repository.dto.LoginQQArgs
import com.evtemex.happysex.repository.dto.LoginWxArgs
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.modules.login.LoginInfo
import javax.inject.Inject

/**
 * @description: 登录
 */
class LoginViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    //手机号+密码登录
    private val loginPasswordArgs = MutableLiveData<LoginPasswordArgs>()

    fun loginPasswordArgs(mobile: String, password: String) {
        loginPasswordArgs.value = LoginPasswordArgs(mobile, password)
    }

    /**
     * The mobile number is stored in LoginPasswordArgs under account and passed on as the
     * repository's account argument.
     */
    val loginPassword: LiveData<Resource<DTOLoginInfo>> = Transformations
            .switchMap(loginPasswordArgs) {
                userRepository.login(it.account, it.password)
            }
    //qq登录
    private val loginQQArgs = MutableLiveData<LoginQQArgs>()

    fun loginQQArgs(openId: String, nickname: String,gender: String, avatar: String,avatarThumb: String) {
        loginQQArgs.value = LoginQQArgs(openId, nickname,gender, avatar,avatarThumb)
    }

    val loginQQ: LiveData<Resource<LoginInfo>> = Transformations
            .switchMap(loginQQArgs) {
                // The avatar and avatarThumb values given to loginQQArgs arrive here as img and
                // thumb.
                userRepository.loginQQ(it.openId, it.nickname,it.gender, it.img, it.thumb)
            }

    //微信登录
    val loginWxArgs = MutableLiveData<LoginWxArgs>()

    val loginWx: LiveData<Resource<LoginInfo>> = Transformations.switchMap(loginWxArgs) {
        userRepository.loginWX(it.code)
    }
}
