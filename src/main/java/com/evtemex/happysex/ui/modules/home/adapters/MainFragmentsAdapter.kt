/*
 * Backs a five-page ViewPager2 hosted directly by an activity, with one fragment for each main tab
 * built on demand.
 */
package com.evtemex.happysex.ui.modules.home.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evtemex.happysex.ui.modules.home.fragments.MainTabActivesFragment
import com.evtemex.happysex.ui.modules.home.fragments.MainTabComplexFragment
import com.evtemex.happysex.ui.modules.home.fragments.MainTabConversationsFragment
import com.evtemex.happysex.ui.modules.home.fragments.MainTabMyFragment
import com.evtemex.happysex.ui.modules.home.fragments.MainTabUsersFragment

class MainFragmentsAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 3 are matched explicitly. Position 4 and any other value reach the else
        // branch and get MainTabMyFragment.
        return when(position) {
            0 -> MainTabUsersFragment()
            1 -> MainTabActivesFragment()
            2 -> MainTabComplexFragment()
            3 -> MainTabConversationsFragment()
            else -> MainTabMyFragment()
        }
    }

    override fun getItemCount(): Int {
        // The fifth page exists only through the else branch above.
        return 5
    }
}
