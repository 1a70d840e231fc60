package com.evtemex.happysex.ui.modules.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.FragmentMainTabUsersBinding
import com.evtemex.happysex.ui.modules.home.adapters.HomeFragmentsAdapter
import com.evtemex.happysex.ui.modules.search.activities.SearchActivity
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MainTabUsersFragment : Hilt_MainTabUsersFragment() {

    private var _binding: FragmentMainTabUsersBinding? = null
    private val viewBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainTabUsersBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release the views along with the fragment's view lifecycle.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.viewPager.adapter = HomeFragmentsAdapter(this)
        // Setting the limit to the page count keeps every page alive once created, so switching
        // tabs does not recreate them.
        viewBinding.viewPager.offscreenPageLimit =
            (viewBinding.viewPager.adapter as HomeFragmentsAdapter).itemCount

        // This array needs at least itemCount entries, or tabNames[position] throws.
        val tabNames = resources.getStringArray(R.array.main_users_tab_titles)

        // autoRefresh re-runs the title callback when adapter data changes. smoothScroll animates
        // page changes from tab clicks.
        TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager,
            true,
            true
        ) { tab, position -> tab.text = tabNames[position] }.attach()

        viewBinding.ivSearch.setOnClickListener { onClickSearchBtn() }
    }

    private fun onClickSearchBtn() {
        startActivity(Intent(requireActivity(), SearchActivity::class.java))
    }
}
