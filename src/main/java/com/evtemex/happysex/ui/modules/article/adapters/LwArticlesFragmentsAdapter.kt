/*
 * Maps pager positions to pages and tab labels: positions 0 and 1 always get the fixed article
 * fragments and titles, and each later position uses the sub-category at that same index, so the
 * list must carry two leading entries.
 */
package com.evtemex.happysex.ui.modules.article.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evtemex.happysex.repository.db.entity.LwSubCategoryEntity
import com.evtemex.happysex.ui.modules.article.fragments.LwCategoryArticlesFragment
import com.evtemex.happysex.ui.modules.article.fragments.LwFeaturedArticlesFragment
import com.evtemex.happysex.ui.modules.article.fragments.LwHotArticlesFragment

class LwArticlesFragmentsAdapter(activity: FragmentActivity, private val data: List<LwSubCategoryEntity>)
    : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        // The two leading placeholders count as pages too.
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                return LwHotArticlesFragment()
            }
            1 -> {
                return LwFeaturedArticlesFragment()
            }
            else -> {
                return LwCategoryArticlesFragment.newInstance(data[position])
            }
        }
    }

    fun getTabTitle(position: Int): String {
        return when (position) {
            0 -> {
                "热门"
            }
            1 -> {
                "精选"
            }
            else -> {
                // A sub-category with a null name gets an empty tab title.
                data[position].name.orEmpty()
            }
        }
    }
}
