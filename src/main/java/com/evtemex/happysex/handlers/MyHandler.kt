/*
 * Fetches the current user's VIP record from the repository, then inserts or updates it in the
 * local VIP table keyed by userId. It re-reads the stored row to compute the VIP flag and writes
 * that flag to the user's own info row and to settings. A null remote result leaves everything
 * unchanged.
 */
package com.evtemex.happysex.handlers

import android.content.Context

import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.repository.VipRepository
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.db.dao.VipDao
import com.evtemex.happysex.repository.db.entity.VipEntity
import com.evtemex.happysex.utils.UserUtils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyHandler @Inject constructor(
        private val context: Context,
        private val vipDao: VipDao,
        private val userDao: UserDao,
        private val vipRepository: VipRepository
) {

    /** 获取 VIP 信息 */
    fun loadMyVipInfo() {
        val vipItem = vipRepository.getMyVip() ?: return

        // Updates the existing row when one is found; otherwise the elvis branch creates and saves
        // a new one. Both branches copy the same five fields.
        vipDao.getVipEntity(vipItem.userId)?.apply {
            userId = vipItem.userId
            startTime = vipItem.startTime
            endTime = vipItem.endTime
            updateTime = vipItem.updateTime
            logTime = vipItem.logTime
            vipDao.update(this)
        } ?: VipEntity().apply {
            userId = vipItem.userId
            startTime = vipItem.startTime
            endTime = vipItem.endTime
            updateTime = vipItem.updateTime
            logTime = vipItem.logTime
            vipDao.save(this)
        }

        // Re-reads the persisted row so the flag reflects what was stored. The settings flag is
        // written even when no own-info row exists.
        vipDao.getVipEntity(vipItem.userId)?.let {
            userDao.getMyInfoEntity(vipItem.userId)?.let { info ->
                info.vip = UserUtils.isVip(it)
                userDao.update(info)
            }
            SettingHelper.setCurrentUserVip(context, UserUtils.isVip(it))
        }
    }
}
