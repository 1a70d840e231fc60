/*
 * Exposes the visitor list to the UI by handing the repository's LiveData straight through. The
 * ViewModel keeps no state of its own.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.evtemex.happysex.repository.UserRepository
import com.evtemex.happysex.repository.db.entity.VisitorItemEntity
import com.evtemex.happysex.repository.vo.Resource

import javax.inject.Inject

class VisitorsViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /** 加载访客列表 */
    fun loadVisitorItems(): LiveData<Resource<List<VisitorItemEntity>>> {
        // Each call asks the repository again, so observers of different calls do not share one
        // stream.
        return userRepository.loadVisitorItems()
    }
}
