/*
 * Feeds a four-page ViewPager2 with user-list fragments, creating each page's fragment when the
 * pager asks for its position.
 */
package com.evtemex.happysex.ui.modules.home.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evtemex.happysex.ui.modules.home.fragments.FeaturedUsersFragment
import com.evtemex.happysex.ui.modules.home.fragments.NewUsersFragment
import com.evtemex.happysex.ui.modules.home.fragments.RecommendUsersFragment
import com.evtemex.happysex.ui.modules.home.fragments.SameCityUsersFragment

class HomeFragmentsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 3 map to the four list fragments in order. Any other position falls back
        // to SameCityUsersFragment, the same as position 3.
        return when(position) {
            0 -> FeaturedUsersFragment()
            1 -> RecommendUsersFragment()
            2 -> NewUsersFragment()
            3 -> SameCityUsersFragment()
            else -> SameCityUsersFragment()
        }
    }

    override fun getItemCount(): Int {
        return 4
    }
}
