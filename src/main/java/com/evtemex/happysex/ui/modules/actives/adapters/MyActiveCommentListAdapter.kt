/*
 * Shows comment entities in a RecyclerView, inflating one item binding per row and handing it to
 * MyActiveCommentViewHolder with a shared callback. New data enters through setData, which passes
 * the adapter, its backing list and a comparator for identity and contents to ListDataHelper. The
 * list held in items is what getItemCount and binding read.
 */
package com.evtemex.happysex.ui.modules.actives.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemMyActiveCommentBinding
import com.evtemex.happysex.repository.db.entity.ActiveCommentItemEntity
import com.evtemex.happysex.ui.modules.actives.viewholders.MyActiveCommentViewHolder
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.viewcallback.MyActiveCommentItemCallback

class MyActiveCommentListAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: MyActiveCommentItemCallback,
) : RecyclerView.Adapter<MyActiveCommentViewHolder>() {

  /**
   * Backing list that setData hands to ListDataHelper; getItemCount reports its size.
   */
  private val items = mutableListOf<ActiveCommentItemEntity>()

  fun setData(data: List<ActiveCommentItemEntity>) = ListDataHelper.setData(this, items, data,
      object : ListDataHelper.ItemDiff<ActiveCommentItemEntity> {
        // Rows are matched by commentId; TextUtils.equals treats two null ids as equal.
        override fun areItemsTheSame(oldItem: ActiveCommentItemEntity,
                                     newItem: ActiveCommentItemEntity, ) = TextUtils.equals(
            oldItem.commentId, newItem.commentId)

        // Contents count as unchanged only when nickname, text, userId and logTime all match; no
        // other field is compared.
        override fun areContentsTheSame(oldItem: ActiveCommentItemEntity,
                                        newItem: ActiveCommentItemEntity, ) = TextUtils.equals(
            oldItem.nickname, newItem.nickname) && TextUtils.equals(
            oldItem.text, newItem.text) && TextUtils.equals(
            oldItem.userId, newItem.userId) && (oldItem.logTime == newItem.logTime)
      })

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyActiveCommentViewHolder {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    val binding = ItemMyActiveCommentBinding.inflate(layoutInflater, parent, false)
    return MyActiveCommentViewHolder(binding)
  }

  override fun onBindViewHolder(holder: MyActiveCommentViewHolder, position: Int) =
      holder.bind(items, callback)

  override fun getItemCount(): Int = items.size

}
