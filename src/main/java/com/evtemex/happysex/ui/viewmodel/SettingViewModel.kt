/*
 * Logs out through MyRepository when any string is posted to logoutArgs; the posted value is
 * ignored and only triggers the call once logout is observed.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.evtemex.happysex.repository.MyRepository

import javax.inject.Inject

/**
 * 系统设置相关ViewModel
 */
class SettingViewModel @Inject constructor(private val myInfoRepository: MyRepository) :
    ViewModel() {
    val logoutArgs = MutableLiveData<String>()
    val logout = logoutArgs.switchMap {
        myInfoRepository.logout()
    }
}
