/*
 * Shows the community pager with its tab strip and a search icon that opens SearchActivity. The
 * fragment registers itself as the pager's page listener, but all three callbacks are empty, so
 * page changes trigger nothing here.
 */
package com.evtemex.happysex.ui.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.evtemex.happysex.R
import com.evtemex.happysex.ui.activities.SearchActivity
import com.evtemex.happysex.ui.adapter.CommunityTabPagerAdapter
import com.evtemex.happysex.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayout

class MainTabCommunityFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_main_tab_community, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = view.findViewById<ViewPager>(R.id.view_pager_community)
        val adapter = CommunityTabPagerAdapter(requireContext(), childFragmentManager)
        // The offscreen limit equals the page count, so all community pages stay alive and keep
        // their state between tab switches.
        viewPager.offscreenPageLimit = adapter.count
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(this)

        val tabLayout = view.findViewById<TabLayout>(R.id.main_community_tab)
        tabLayout.setupWithViewPager(viewPager)

        // The search icon is in this fragment's own layout rather than in a pager page, so it
        // stays visible on every tab.
        view.findViewById<View>(R.id.ivSearch).setOnClickListener { onClickSearchBtn() }
    }

    private fun onClickSearchBtn() {
        startActivity(Intent(requireActivity(), SearchActivity::class.java))
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
