/*
 * Feeds a RecyclerView of comments on a photo. setData gives ListDataHelper this adapter, the
 * owned list, the incoming list and rules for matching and comparing comments. Each holder is
 * created from an inflated comment row and bound with the whole list plus the callback.
 */
package com.evtemex.happysex.ui.modules.gallery.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemPhotoCommentBinding
import com.evtemex.happysex.repository.db.entity.PhotoCommentEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.gallery.viewholders.PhotoCommentItemViewHolder
import com.evtemex.happysex.ui.viewcallback.PhotoCommentsItemCallback

class PhotoCommentsAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: PhotoCommentsItemCallback
) : RecyclerView.Adapter<PhotoCommentItemViewHolder>() {

    /**
     * Owned here and changed only through the ListDataHelper call in setData.
     */
    private val items = mutableListOf<PhotoCommentEntity>()

    fun setData(data: List<PhotoCommentEntity>) {
        ListDataHelper.setData(
            this, items, data,
            object : ListDataHelper.ItemDiff<PhotoCommentEntity> {
                // A comment's identity is its commentId, compared null-tolerantly with
                // TextUtils.equals.
                override fun areItemsTheSame(
                    oldItem: PhotoCommentEntity,
                    newItem: PhotoCommentEntity
                ) = TextUtils.equals(oldItem.commentId, newItem.commentId)

                // Nickname, portrait, text, image URL, photoId and logTime all take part. A change
                // in any one of them counts as changed content.
                override fun areContentsTheSame(oldItem: PhotoCommentEntity, newItem: PhotoCommentEntity) =
                    TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.portrait, newItem.portrait)
                            && TextUtils.equals(oldItem.comment, newItem.comment)
                            && TextUtils.equals(oldItem.imgUrl, newItem.imgUrl)
                            && TextUtils.equals(oldItem.photoId, newItem.photoId)
                            && oldItem.logTime == newItem.logTime
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoCommentItemViewHolder {
        // With false as the last argument, the row is not attached to the parent here.
        // RecyclerView attaches it itself.
        val binding = ItemPhotoCommentBinding.inflate(
            layoutInflater, parent, false
        )
        return PhotoCommentItemViewHolder(binding)
    }

    /**
     * The position is not passed on. Choosing the entry is left to the holder's bind method.
     */
    override fun onBindViewHolder(holder: PhotoCommentItemViewHolder, position: Int) =
        holder.bind(items, callback)

    override fun getItemCount() = items.size
}
