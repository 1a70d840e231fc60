/*
 * Feeds a RecyclerView with nearby-user entries. setData passes the new list to ListDataHelper
 * along with a diff rule. Each row is inflated from ItemNearbyUserBinding and bound with the
 * shared NearbyUserItemCallback, and the item count follows the private items list.
 */
package com.evtemex.happysex.ui.modules.user.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemNearbyUserBinding
import com.evtemex.happysex.repository.db.entity.NearbyUserItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.user.viewholders.NearbyUserItemViewHolder
import com.evtemex.happysex.ui.viewcallback.NearbyUserItemCallback

class NearbyUserListAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: NearbyUserItemCallback,
) : RecyclerView.Adapter<NearbyUserItemViewHolder>() {

    /**
     * The backing list is changed only through ListDataHelper.setData, which receives it together
     * with this adapter, and getItemCount reports its size.
     */
    private val items: MutableList<NearbyUserItemEntity> = ArrayList()

    fun setData(data: List<NearbyUserItemEntity>) {
        ListDataHelper.setData(this, items, data, object : ListDataHelper.ItemDiff<NearbyUserItemEntity> {
            // Two entries are the same user only when both uid and userId match; TextUtils.equals
            // treats two nulls as equal, so entries whose ids are null on both sides also match.
            override fun areItemsTheSame(oldItem: NearbyUserItemEntity, newItem: NearbyUserItemEntity): Boolean {
                return TextUtils.equals(oldItem.uid, newItem.uid)
                    && TextUtils.equals(oldItem.userId, newItem.userId)
            }

            // Only nickname and headImg are compared, so a change in any other field of a matching
            // entry counts as unchanged content.
            override fun areContentsTheSame(oldItem: NearbyUserItemEntity, newItem: NearbyUserItemEntity): Boolean {
                return TextUtils.equals(oldItem.nickname, newItem.nickname)
                    && TextUtils.equals(oldItem.headImg, newItem.headImg)
            }

        })
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyUserItemViewHolder {
        val binding = ItemNearbyUserBinding.inflate(layoutInflater, parent, false)
        return NearbyUserItemViewHolder(binding);
    }

    override fun onBindViewHolder(holder: NearbyUserItemViewHolder, position: Int) {
        holder.bind(items, callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
