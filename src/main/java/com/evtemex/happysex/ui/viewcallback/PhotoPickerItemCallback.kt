package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.db.entity.PickerImageItemEntity

/**
 * 图片选择器 Item 被点击的事件接口
 */
interface PhotoPickerItemCallback {
    /**
     * Item被点击的事件响应
     * @param index 位置
     * @param imageItem entity
     */
    fun onClickImageItem(index: Int, imageItem: PickerImageItemEntity)
}
