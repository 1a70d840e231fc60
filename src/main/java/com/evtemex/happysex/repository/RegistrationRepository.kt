/*
 * Wraps SMS code requests, mobile sign-up and password reset in NetworkResource objects that only
 * call ServiceApi and store nothing locally. registration and resetPwd each take an smsCode that
 * the matching code request is meant to deliver, but nothing here enforces that order.
 * registration converts its Date and avatar path into the string and multipart forms the API
 * takes, and does so inside createCall.
 */
package com.evtemex.happysex.repository

import androidx.lifecycle.LiveData
import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.dto.MobileRegisterResult
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.utils.OkHttpUtils
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.kotlin.times.format
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegistrationRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    internal val serviceApi: ServiceApi
) {

    /**
     * The Boolean is the API's own answer for the send request and is passed through untouched.
     */
    fun getRegisterSmsCode(mobile: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.getRegisterSmsCode(mobile)
            }

            override fun saveCallResult(callbackData: Boolean) {
                // no code
            }
        }.start().asLiveData()
    }

    fun getResetPasswordSmsCode(mobile: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.getResetPasswordSmsCode(mobile)
            }

            override fun saveCallResult(callbackData: Boolean) {
                // No code
            }
        }.start().asLiveData()
    }


    /**
     * All arguments except birthday and avatarFilePath reach ServiceApi unchanged. Those two are
     * converted when createCall runs, not when this method is called.
     */
    fun registration(
        mobile: String,
        password: String,
        smsCode: String,
        nickname: String,
        gender: String,
        birthday: Date, // 出生日期 (yyyy-MM-dd)
        bodyHeight: Int,
        avatarFilePath: String,
    ): LiveData<Resource<MobileRegisterResult>> {

        return object : NetworkResource<MobileRegisterResult>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<MobileRegisterResult>> {

                // Turns the local avatar path into a multipart part sent under the form field name
                // avatarFile.
                val filePart = OkHttpUtils.createPart(avatarFilePath, "avatarFile")
                // Gives a four-digit year, two-digit month and two-digit day joined by hyphens.
                // Any time of day held in the Date is dropped.
                val birthdayStr = birthday.format("yyyy-MM-dd")
                return serviceApi.registration(mobile, password, smsCode, nickname, gender, birthdayStr, bodyHeight, filePart)
            }

            override fun saveCallResult(callbackData: MobileRegisterResult) {
                // no code
            }
        }.start().asLiveData()
    }

    /**
     * Sends the new password together with the smsCode. The Boolean result comes straight from the
     * API, and nothing is cached.
     */
    fun resetPwd(mobile: String, password: String, smsCode: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.resetPwd(mobile, password, smsCode)
            }

            override fun saveCallResult(callbackData: Boolean) {
                // No code
            }
        }.start().asLiveData()
    }
}
