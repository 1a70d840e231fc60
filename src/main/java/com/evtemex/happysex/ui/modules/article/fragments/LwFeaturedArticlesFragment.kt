/*
 * Shows a swipe-refreshable list of article summaries and decides, when one is tapped, whether to
 * open it or prompt the user to buy VIP or top up. Two view models feed the screen: the article
 * list goes into the adapter and drives the refresh spinner, and the wallet result is cached for
 * the tap checks. Each load starts by writing a new timestamp string into the view model's args
 * value. Taps arrive through the callback interface the adapter receives.
 */
package com.evtemex.happysex.ui.modules.article.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.FragmentLwArticlesBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.LwChoiceArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.WalletEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.dialog.PromptChargeDialog
import com.evtemex.happysex.ui.modules.article.activities.LwArticleDetailActivity
import com.evtemex.happysex.ui.modules.article.adapters.LwChoiceArticleSummaryListAdapter
import com.evtemex.happysex.ui.viewcallback.LwChoiceArticleSummaryCallback
import com.evtemex.happysex.ui.viewmodel.LwArticlesViewModel
import com.evtemex.happysex.ui.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class LwFeaturedArticlesFragment : Hilt_LwFeaturedArticlesFragment(), LwChoiceArticleSummaryCallback,
    SwipeRefreshLayout.OnRefreshListener {
    private var _viewBinding: FragmentLwArticlesBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, when the
     * backing field is null.
     */
    private val viewBinding: FragmentLwArticlesBinding get() = _viewBinding!!

    private val walletViewModel: WalletViewModel by viewModels()
    private val articlesViewModel: LwArticlesViewModel by viewModels()

    private lateinit var mListAdapter: LwChoiceArticleSummaryListAdapter
    /**
     * Stays null until a wallet load succeeds, and taps are refused while it is null. A later
     * error leaves an earlier value in place.
     */
    private var mWalletEntity:WalletEntity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentLwArticlesBinding.inflate(inflater, container, false)
        return viewBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _viewBinding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.swipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        viewBinding.swipeRefreshWidget.setOnRefreshListener(this)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)

        val divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        divider.setDrawable(requireContext(), R.drawable.divider_lw_article_summary_list)
        viewBinding.recyclerView.addItemDecoration(divider)

        mListAdapter = LwChoiceArticleSummaryListAdapter(layoutInflater, this)
        viewBinding.recyclerView.adapter = mListAdapter

        // 加载数据
        articlesViewModel.loadChoiceArticleSummaryList.observe(getViewLifecycleOwner()) { resource: Resource<List<LwChoiceArticleSummaryEntity>> ->
            onLoadListResourceChanged(resource)
        }
        walletViewModel.loadMyWalletInfo.observe(getViewLifecycleOwner()) { resource: Resource<WalletEntity> ->
            onLoadWalletResourceChanged(resource)
        }
        // Each call writes the current time as a string, so the args value always differs from the
        // previous one and a new request follows.
        articlesViewModel.loadChoiceArticleSummaryListArgs.value = System.currentTimeMillis().toString()
        walletViewModel.loadMyWalletInfoArgs.value = System.currentTimeMillis().toString()

    }

    /**
     * LOADING shows the spinner and SUCCESS or ERROR hides it. Only SUCCESS passes data on, so an
     * error keeps the list already shown.
     */
    private fun onLoadListResourceChanged(resource: Resource<List<LwChoiceArticleSummaryEntity>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                viewBinding.swipeRefreshWidget.isRefreshing = false
                onDataCompleted(resource.data)
            }

            Status.LOADING -> {
                viewBinding.swipeRefreshWidget.isRefreshing = true
            }

            Status.ERROR -> {
                viewBinding.swipeRefreshWidget.isRefreshing = false
            }
        }
    }

    private fun onDataCompleted(data: List<LwChoiceArticleSummaryEntity>?) {
        // Null data leaves the adapter's current list unchanged.
        if (data == null) return
        mListAdapter.setData(data)
    }

    private fun onLoadWalletResourceChanged(resource:Resource<WalletEntity>) {
        when(resource.status) {
            Status.SUCCESS -> {
                if(resource.data != null) {
                    mWalletEntity = resource.data
                }
            }
            Status.LOADING -> {
                Log.d(TAG,"正在加载vip信息")
            }
            Status.ERROR -> {
                showText(resource.message)
            }
        }
    }

    /**
     * A pull-to-refresh reloads only the article list. The cached wallet stays as it was.
     */
    override fun onRefresh() {
        articlesViewModel.loadChoiceArticleSummaryListArgs.value = System.currentTimeMillis().toString()
    }

    /**
     * Checks run in a fixed order: the wallet must be loaded, then the gender and VIP settings can
     * open the article directly. Only after that do the article's VIP and charge rules apply.
     */
    override fun onClickLwArticleSummary(itemEntity: LwChoiceArticleSummaryEntity) {
        if(mWalletEntity == null) {
            showText("加载用户信息失败")
            return
        }
        // 检查是否可以观看
        if(SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            LwArticleDetailActivity.open(this,itemEntity.articleId)
            return
        }

        if(SettingHelper.isCurrentUserVip(requireContext())) {
            // 已经是vip
            LwArticleDetailActivity.open(this,itemEntity.articleId)
            return
        }

        // 检查vip
        if(itemEntity.requiredVip) {
            // 不能观看vip限定帖子
            PromptBuyVipDialog.open(this)

        } else {
            if(itemEntity.charge > 0) {
                // 需要购买
                val money = mWalletEntity!!.sysVal + mWalletEntity!!.`val`
                if(itemEntity.charge > money) {
                    PromptChargeDialog.open(this)
                    return
                }
            }
            // Reached for free articles and for charged ones the balance covers. No amount is
            // deducted in this method.
            LwArticleDetailActivity.open(this,itemEntity.articleId)
        }
    }

    companion object {
        private const val TAG = "LwChoiceArticlesFragment"
    }
}
