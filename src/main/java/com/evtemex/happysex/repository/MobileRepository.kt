/*
 * Requests an SMS code for binding a phone number and then binds it, both through network-only
 * NetworkResource objects started before their LiveData is returned. After a successful bind, the
 * stored profile of the logged-in user gets the mobile number from the server result.
 */
package com.evtemex.happysex.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.dto.MobileBindResult
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.kotlin.text.blankToNull

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MobileRepository @Inject constructor(private val context: Context,
                                            private val userDao: UserDao,
                                            private val appExecutors: AppExecutors,
                                            private val serviceApi: ServiceApi) {

    fun getBindMobileSmsCode(mobile: String) =
        object : NetworkResource<Boolean>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<Boolean>> =
                serviceApi.getBindMobileSmsCode(mobile)

            // Nothing is stored for the code request, so the Boolean reaches the caller only
            // through the returned LiveData.
            override fun saveCallResult(callbackData: Boolean?) {}
        }.start().asLiveData()

    fun bindMobile(mobile: String, smsCode: String, password: String) =
        object : NetworkResource<MobileBindResult>(appExecutors) {
            // Stops at a null result. Otherwise it looks up the logged-in user id, where
            // blankToNull skips a blank id, and then that user's own info row. When either is
            // missing nothing is written.
            override fun saveCallResult(callbackData: MobileBindResult?) {
                callbackData ?: return

                SettingHelper.getLoginUserId(context)
                    .blankToNull()
                    ?.apply {
                        userDao.getMyInfoEntity(this)
                            ?.apply {
                                // Takes the number from the server result, not the mobile
                                // argument, and changes only this field before the update.
                                this.mobile = callbackData.mobile
                                userDao.update(this)
                            }
                    }
            }

            // ServiceApi.bindMobile takes the password before the SMS code, so the argument order
            // here differs from this method's parameters.
            override fun createCall(): LiveData<ApiResponse<MobileBindResult>> =
                serviceApi.bindMobile(mobile, password, smsCode)
        }.start().asLiveData()


}
