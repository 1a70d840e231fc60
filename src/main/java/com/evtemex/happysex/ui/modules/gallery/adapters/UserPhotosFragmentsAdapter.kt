/*
 * Pages through one user's photos in a ViewPager2. Each page is a fragment created from the fixed
 * userId and that position's photoId.
 */
package com.evtemex.happysex.ui.modules.gallery.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evtemex.happysex.repository.db.entity.UserPhotoItemEntity
import com.evtemex.happysex.ui.modules.user.fragments.UserPhotoItemFragment

class UserPhotosFragmentsAdapter(
    activity: FragmentActivity,
    private val userId: String,
) : FragmentStateAdapter(activity) {

    private val items = mutableListOf<UserPhotoItemEntity>()

    fun setData(data: List<UserPhotoItemEntity>) {
        // Replaces the whole list and then refreshes every page. No item-by-item comparison is
        // made.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return UserPhotoItemFragment.newInstance(userId, items[position].photoId)
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): UserPhotoItemEntity {
        return items[position]
    }
}
