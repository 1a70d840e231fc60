/*
 * Supplies a ViewPager2 with a fixed set of gallery pages, building each page's fragment from its
 * position only when the pager asks for it.
 */
package com.evtemex.happysex.ui.modules.gallery.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evtemex.happysex.ui.modules.gallery.fragments.MyGalleryPrivatePhotoFragment
import com.evtemex.happysex.ui.modules.gallery.fragments.MyGalleryPublicPhotoFragment
import com.evtemex.happysex.ui.modules.gallery.fragments.MyGalleryPublicVideoFragment

/**
 * Three fixed pages for a ViewPager2: the public photo list, the private photo list and my
 * videos.
 */
class MyGalleryFragmentsAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    /**
     * This count must agree with the branches in createFragment. Any extra position would land in
     * the else branch and show another video page.
     */
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Positions 0 and 1 map to the two photo pages. Every other position falls through to the
        // video page.
        return when (position) {
            0 -> MyGalleryPublicPhotoFragment()
            1 -> MyGalleryPrivatePhotoFragment()
            else -> MyGalleryPublicVideoFragment()
        }
    }
}
