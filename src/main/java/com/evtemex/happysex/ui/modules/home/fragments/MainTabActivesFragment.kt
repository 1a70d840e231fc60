/*
 * Hosts the tabbed pages supplied by ActivesFragmentsAdapter in a ViewPager2 and shows one action
 * button whose label and target follow the selected page. onViewCreated sets the adapter, keeps
 * every page alive, registers a page callback that reconfigures the button, then attaches the
 * TabLayout mediator. The button is configured for page 0 directly, so it has its initial label
 * and action before any page change is reported.
 */
package com.evtemex.happysex.ui.modules.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.FragmentMainTabActivesBinding
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.ui.modules.actives.activities.ActiveEditActivity
import com.evtemex.happysex.ui.modules.gallery.activities.MyGalleryActivity
import com.evtemex.happysex.ui.modules.home.adapters.ActivesFragmentsAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MainTabActivesFragment : Hilt_MainTabActivesFragment() {

    private var _viewBinding: FragmentMainTabActivesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val viewBinding
        get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentMainTabActivesBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.viewPager.adapter = ActivesFragmentsAdapter(this)
        // Using the page count as the limit keeps all tab fragments created, so with three pages
        // none is destroyed when the user swipes away from it.
        viewBinding.viewPager.offscreenPageLimit = (viewBinding.viewPager.adapter as ActivesFragmentsAdapter).itemCount
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setUpActionBtn(position)
            }
        })

        // Titles are indexed by page position, so this array needs at least as many entries as the
        // adapter has pages.
        val titles = resources.getStringArray(R.array.main_actives_tab_titles)
        // The true argument makes the mediator rebuild the tabs whenever the adapter's data
        // changes.
        val tabLayoutMediator = TabLayoutMediator(
            viewBinding.tabLayout, viewBinding.viewPager, true
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setText(titles[position])
        }
        tabLayoutMediator.attach()

        setUpActionBtn(0)
    }

    /**
     * Pages 0 and 2 publish an active, page 1 publishes a photo, and any other position hides the
     * button; each call replaces the previous click listener.
     */
    private fun setUpActionBtn(position: Int) {
        when (position) {
            0, 2 -> {
                viewBinding.actionBtn1.setText(R.string.publish_active)
                viewBinding.actionBtn1.visibility = View.VISIBLE
                viewBinding.actionBtn1.setOnClickListener {
                    startActivity(ActiveEditActivity::class.java)
                }
            }

            1 -> {
                viewBinding.actionBtn1.setText(R.string.publish_photo)
                viewBinding.actionBtn1.visibility = View.VISIBLE
                viewBinding.actionBtn1.setOnClickListener { onClickPublishPhotoBtn() }
            }

            else -> {
                viewBinding.actionBtn1.visibility = View.GONE
            }
        }
    }

    private fun onClickPublishPhotoBtn() {
        // 跳转到相册界面
        startActivity(Intent(requireActivity(), MyGalleryActivity::class.java))
    }
}
