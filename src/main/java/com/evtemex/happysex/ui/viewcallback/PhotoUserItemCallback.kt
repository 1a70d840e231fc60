package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.db.entity.PhotoUserEntity

/**
 * Declares the handler for a tap on a photo's user entry.
 */
interface PhotoUserItemCallback {
    fun onClickPhotoUserItem(entity: PhotoUserEntity)
}
