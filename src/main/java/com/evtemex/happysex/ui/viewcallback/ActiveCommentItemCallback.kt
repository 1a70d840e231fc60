/*
 * Declares the handler for a tap on an activity comment row.
 */
package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.db.entity.ActiveCommentItemEntity

interface ActiveCommentItemCallback {
    fun onClickCommentItem(entity: ActiveCommentItemEntity)
}
