/*
 * Hosts a tabbed pager of "actives" pages and keeps one action button in step with the page on
 * screen. onViewCreated connects the pager, its adapter and the tab strip, registers the fragment
 * as the page listener, and sets up the button for page 0. After that, onPageSelected runs
 * setUpActionBtn again, so the button's text and click target follow the visible tab.
 */
package com.evtemex.happysex.ui.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.viewpager.widget.ViewPager

import com.evtemex.happysex.R
import com.evtemex.happysex.ui.activities.ActiveEditActivity
import com.evtemex.happysex.ui.activities.MyGalleryActivity
import com.evtemex.happysex.ui.adapter.MainTabActivesPagerAdapter
import com.evtemex.happysex.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayout

class MainTabActivesFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    private lateinit var actionBtn1: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_main_tab_actives, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBtn1 = view.findViewById(R.id.action_btn_1)

        val viewPager = view.findViewById<ViewPager>(R.id.view_pager_active)
        val adapter = MainTabActivesPagerAdapter(requireContext(), childFragmentManager)
        // The offscreen limit equals the page count, so every page stays created and keeps its
        // state while the user switches tabs.
        viewPager.offscreenPageLimit = adapter.count
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(this)

        val tabLayout = view.findViewById<TabLayout>(R.id.main_tab_active)
        tabLayout.setupWithViewPager(viewPager)

        // ViewPager does not call onPageSelected for the first page it shows, so the button is set
        // up here for position 0.
        setUpActionBtn(0)
    }

    /**
     * Pages 0 and 2 share the publish-active action, page 1 opens the gallery, and any other index
     * hides the button. Each call replaces the previous click listener, so only the latest mapping
     * stays active. For example, moving from page 1 to page 2 swaps both the label and the
     * listener.
     */
    private fun setUpActionBtn(position: Int) {
        if (0 == position || 2 == position) {
            actionBtn1.setText(R.string.publish_active)
            actionBtn1.visibility = View.VISIBLE
            actionBtn1.setOnClickListener { onClickPublishActiveBtn() }
        } else if (1 == position) {
            actionBtn1.setText(R.string.publish_photo)
            actionBtn1.visibility = View.VISIBLE
            actionBtn1.setOnClickListener { onClickPublishPhotoBtn() }
        } else {
            actionBtn1.visibility = View.GONE
        }
    }

    private fun onClickPublishActiveBtn() {
        ActiveEditActivity.open(this)
    }

    private fun onClickPublishPhotoBtn() {
        startActivity(Intent(requireActivity(), MyGalleryActivity::class.java))
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        setUpActionBtn(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
