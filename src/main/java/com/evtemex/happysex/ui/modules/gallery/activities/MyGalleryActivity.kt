/*
 * Builds a tabbed gallery screen: a ViewPager2 fed by MyGalleryFragmentsAdapter, linked to a
 * TabLayout by TabLayoutMediator, with each tab's label taken from titles by position.
 */
package com.evtemex.happysex.ui.modules.gallery.activities

import android.os.Bundle
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityMyGalleryBinding
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.gallery.adapters.MyGalleryFragmentsAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MyGalleryActivity : Hilt_MyGalleryActivity() {
    private lateinit var viewBinding: ActivityMyGalleryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMyGalleryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupBackButton()
        setupTitle()

        val adapter = MyGalleryFragmentsAdapter(this@MyGalleryActivity)
        // Set to the adapter's full page count so pages that have been created are kept rather
        // than rebuilt while swiping between tabs.
        viewBinding.contentView.viewPager.offscreenPageLimit = adapter.itemCount
        viewBinding.contentView.viewPager.adapter = adapter
        // The true argument makes the tabs rebuild when the adapter's data changes. titles holds
        // three entries, so the adapter must not report more than three pages.
        TabLayoutMediator(viewBinding.contentView.tabLayout, viewBinding.contentView.viewPager, true) { tab, position ->
            tab.text = getString(titles[position])
        }.attach()
    }

    /**
     * Set during construction, before onCreate, so the mediator callback can read it from the
     * first tab onward.
     */
    private val titles = intArrayOf(
        R.string.my_gallery_tab_1,
        R.string.my_gallery_tab_2,
        R.string.my_gallery_tab_3,
    )
}
