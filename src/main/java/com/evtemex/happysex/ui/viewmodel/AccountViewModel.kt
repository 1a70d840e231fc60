/*
 * Exposes three account operations (changing the password, requesting a bind-mobile SMS code and
 * binding a mobile number) as pairs of an args MutableLiveData and a result LiveData. A screen
 * sets the args value and observes the paired result. switchMap calls the repository for each new
 * args value and relays that call's Resource stream. A newer request detaches the previous stream,
 * so observers only see results for the latest arguments.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evtemex.happysex.repository.MobileRepository
import com.evtemex.happysex.repository.MyRepository
import com.evtemex.happysex.repository.dto.ErrorResult
import com.evtemex.happysex.repository.dto.MobileBindArgs
import com.evtemex.happysex.repository.dto.MobileBindResult
import com.evtemex.happysex.repository.dto.PasswordChangeArgs
import com.evtemex.happysex.repository.vo.Resource

import javax.inject.Inject

class AccountViewModel @Inject constructor(
    private val myInfoRepository: MyRepository,
    private val mobileRepository: MobileRepository
) : ViewModel() {

    val changePasswordArgs = MutableLiveData<PasswordChangeArgs>()
    /**
     * switchMap only runs while changePassword has an active observer, so args set before anything
     * observes it are sent to the repository once observation starts.
     */
    val changePassword: LiveData<Resource<ErrorResult>> = Transformations
        .switchMap(changePasswordArgs) {
            myInfoRepository.changePassword(
                it.oldPassword,
                it.newPassword
            )
        }

    val getBindMobileSmsCodeArgs = MutableLiveData<String>()
    val getBindMobileSmsCode: LiveData<Resource<Boolean>> = Transformations
        .switchMap(getBindMobileSmsCodeArgs) {
            mobileRepository.getBindMobileSmsCode(it)
        }

    val bindMobileArgs = MutableLiveData<MobileBindArgs>()
    val bindMobile: LiveData<Resource<MobileBindResult>> = Transformations
        .switchMap(bindMobileArgs) {
            mobileRepository.bindMobile(it.mobile, it.smsCode, it.password)
        }

}
