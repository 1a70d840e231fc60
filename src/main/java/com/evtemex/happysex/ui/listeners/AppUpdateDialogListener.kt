/*
 * Callback contract through which an update prompt hands the selected AppUpgradeInfo back to its
 * host.
 */
package com.evtemex.happysex.ui.listeners

import com.evtemex.happysex.ui.modules.home.AppUpgradeInfo

interface AppUpdateDialogListener {
    /**
     * 点击立即更新会调用
     */
    fun onClickAppUpdate(appUpgradeInfo: AppUpgradeInfo)
}
