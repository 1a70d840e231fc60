package com.evtemex.happysex.ui.listeners

/**
 * 打招呼弹出框的监听者
 */
interface HiGroupDialogListener {

    /**
     * 当点击取消按钮会调用此方法
     */
    fun cancelHiGroup()

    /**
     * 提交 需要打招呼的用户id
     */
    fun submitHiGroup(users: List<String>)
}
