/*
 * Shows article categories as swipeable tabs: it observes the view model's sub-category list, and
 * once a non-null list arrives it builds a pager adapter with two fixed leading tabs plus one tab
 * per sub-category, then links the tab strip to the pager.
 */
package com.evtemex.happysex.ui.modules.article.activities

import android.os.Bundle
import androidx.activity.viewModels
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityLwArticlesBinding
import com.evtemex.happysex.repository.db.entity.LwSubCategoryEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.article.adapters.LwArticlesFragmentsAdapter
import com.evtemex.happysex.ui.viewmodel.LwArticlesViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class LwArticlesActivity : Hilt_LwArticlesActivity() {

    private val articlesViewModel by viewModels<LwArticlesViewModel>()

    private lateinit var viewBinding: ActivityLwArticlesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityLwArticlesBinding.inflate(layoutInflater)
        setContentView(viewBinding)
        setupBackButton()
        setupTitle()
        // Observed with the activity as lifecycle owner, so each new resource state passes through
        // the progress handler below.
        articlesViewModel.loadSubCategoryList(true).observe(this, this::onLoadSubCategoryListResourceChanged)
    }

    private fun onLoadDataCompleted(data: List<LwSubCategoryEntity>) {
        // With no sub-categories the pager never gets an adapter, so even the two fixed tabs stay
        // hidden.
        if (data.isEmpty()) {
            return
        }
        val categories: MutableList<LwSubCategoryEntity> = mutableListOf()
        // Placeholder entries for the fixed "hot" and "featured" tabs at positions 0 and 1
        categories.add(0, LwSubCategoryEntity())
        // The adapter never reads these two entries; they only shift indices, so with three
        // sub-categories the list holds five and tab 2 shows the first loaded one.
        categories.add(0, LwSubCategoryEntity())
        categories.addAll(data)
        val adapter = LwArticlesFragmentsAdapter(this, categories)
        viewBinding.contentView.viewPager.adapter = adapter
        TabLayoutMediator(viewBinding.contentView.tabLayout, viewBinding.contentView.viewPager, true) { tab, position ->
            tab.text = adapter.getTabTitle(position)
        }.attach()
    }

    private fun onLoadSubCategoryListResourceChanged(resource: Resource<List<LwSubCategoryEntity>>) {
        showProgressDialog(R.string.progress_message_loading, resource) { list ->
            if (list != null) {
                onLoadDataCompleted(list)
            }
        }
    }
}
