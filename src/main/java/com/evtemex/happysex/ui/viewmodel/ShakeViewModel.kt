/*
 * Calls loadShakeUserItem on UserRepository each time shakeArgs receives a value; the value itself
 * is not passed on, so it serves only as a trigger.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.evtemex.happysex.repository.UserRepository

import javax.inject.Inject

/**
 * 摇一摇相关ViewModel
 */
class ShakeViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {
    val shakeArgs = MutableLiveData<String>()
    val shake = shakeArgs.switchMap {
        userRepository.loadShakeUserItem()
    }
}
