package com.evtemex.happysex.ui.modules.gallery.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evtemex.happysex.ui.modules.gallery.fragments.MyGalleryPrivatePhotoFragment
import com.evtemex.happysex.ui.modules.gallery.fragments.MyGalleryPublicPhotoFragment

/**
 * Two fixed pages for a ViewPager2: the public photo list and the private photo list.
 */
class MyGalleryFragmentsAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 gets the public page. Every other position, which here can only be 1, gets
        // the private page.
        return if (position == 0) {
            MyGalleryPublicPhotoFragment()
        } else {
            MyGalleryPrivatePhotoFragment()
        }
    }
}
