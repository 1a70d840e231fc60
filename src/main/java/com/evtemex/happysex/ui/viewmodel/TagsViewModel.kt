/*
 * Forwards the user tag list request to UserRepository, keeping no state and returning the
 * repository's result as is.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.ViewModel

import com.evtemex.happysex.repository.UserRepository

import javax.inject.Inject

/**
 * 关键词相关ViewModel
 */
class TagsViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    fun loadUserTagItems() = userRepository.loadUserTagItems()
}
