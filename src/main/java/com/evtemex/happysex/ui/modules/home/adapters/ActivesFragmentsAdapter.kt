/*
 * Supplies a ViewPager2 with three pages and builds a fresh fragment for each position on demand.
 */
package com.evtemex.happysex.ui.modules.home.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evtemex.happysex.ui.modules.home.fragments.FollowedActivesFragment
import com.evtemex.happysex.ui.modules.home.fragments.UserActivesFragment
import com.evtemex.happysex.ui.modules.user.fragments.UsersPhotoFragment

class ActivesFragmentsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Positions 0 to 2 map to the three pages, and any other position also yields
     * FollowedActivesFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> UserActivesFragment()
            1 -> UsersPhotoFragment()
            2 -> FollowedActivesFragment()
            else -> FollowedActivesFragment()
        }
    }

    override fun getItemCount(): Int {
        // This count must stay in step with the branches of createFragment.
        return 3
    }
}
