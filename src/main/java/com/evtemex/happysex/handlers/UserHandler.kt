/*
 * Refreshes the locally cached nickname, portrait and gender of one user from UserRepository. It
 * then pushes the new nickname and portrait into that user's chat conversation entry. If the
 * repository returns null, nothing is written.
 */
package com.evtemex.happysex.handlers

import com.evtemex.happysex.repository.ChatRepository
import com.evtemex.happysex.repository.UserRepository
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.db.entity.UserSimpleInfoEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserHandler @Inject constructor(
    private val userRepository: UserRepository,
    private val chatRepository: ChatRepository,
    private val userDao: UserDao
) {
    fun handleUpdateUserSimpleInfo(userId: String) {
        // A null result means there is nothing to sync, and both the cached row and the
        // conversation item stay as they were.
        val userSimpleInfo = userRepository.getUserSimpleInfo(userId) ?: return
        userDao.getUserSimpleInfoEntity(userId)?.apply {
            nickname = userSimpleInfo.nickname
            portrait = userSimpleInfo.portrait
            gender = userSimpleInfo.gender
            userDao.update(this)
        } ?: userDao.save(UserSimpleInfoEntity().apply {
            this.userId = userSimpleInfo.userId
            nickname = userSimpleInfo.nickname
            portrait = userSimpleInfo.portrait
            gender = userSimpleInfo.gender
        })
        // This call runs after the local write, whether that write was an update or a save.
        chatRepository.updateConversationItem(
            userSimpleInfo.userId,
            userSimpleInfo.nickname,
            userSimpleInfo.portrait
        )
    }
}
