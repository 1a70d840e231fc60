/*
 * Shows a pull-to-refresh list of hot article summaries and decides, when one is tapped, whether
 * to open it or to prompt a VIP purchase or a top-up. Each of the two view models is started by
 * writing a new timestamp string into its argument value. The observed resources then drive the
 * refresh spinner and the adapter, and cache the user's wallet. The tap gate needs that wallet to
 * have loaded, then checks the stored gender, the VIP status, the item's VIP flag and finally the
 * coin balance, in that order.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.FragmentLwHotArticlesBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.LwHotArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.WalletEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.dialog.PromptChargeDialog
import com.evtemex.happysex.ui.modules.article.activities.LwArticleDetailActivity
import com.evtemex.happysex.ui.modules.article.adapters.LwHotArticleSummaryListAdapter
import com.evtemex.happysex.ui.viewcallback.LwHotArticleSummaryCallback
import com.evtemex.happysex.ui.viewmodel.LwArticlesViewModel
import com.evtemex.happysex.ui.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class LwHotArticlesFragment : Hilt_LwHotArticlesFragment(), LwHotArticleSummaryCallback, SwipeRefreshLayout.OnRefreshListener {

    private var _viewBinding: FragmentLwHotArticlesBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so touch it only while the view
     * exists.
     */
    private val viewBinding get() = _viewBinding!!

    private lateinit var mListAdapter: LwHotArticleSummaryListAdapter

    private val walletViewModel: WalletViewModel by viewModels()

    private val articlesViewModel: LwArticlesViewModel by viewModels()

    /**
     * Stays null until a wallet load succeeds with data; later loads that fail or return no data
     * keep the last value.
     */
    private var mWalletEntity: WalletEntity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _viewBinding = FragmentLwHotArticlesBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment stops holding the destroyed view hierarchy.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.swipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        viewBinding.swipeRefreshWidget.setOnRefreshListener(this)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)

        DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL).apply {
            setDrawable(requireContext(), R.drawable.divider_lw_article_summary_list)
        }.also {
            viewBinding.recyclerView.addItemDecoration(it)
        }

        // The fragment itself is the item callback, so taps arrive in onClickLwArticleSummary.
        mListAdapter = LwHotArticleSummaryListAdapter(layoutInflater, this)
        viewBinding.recyclerView.adapter = mListAdapter

        // 加载列表数据
        articlesViewModel.loadHotArticleSummaryList.observe(viewLifecycleOwner) { resource ->
            onLoadListResourceChanged(resource)
        }

        // 加载用户钱包信息
        walletViewModel.loadMyWalletInfo.observe(viewLifecycleOwner) { resource ->
            onLoadWalletResourceChanged(resource)
        }
        // Both observers are registered above before these writes. Each write uses the current
        // time in milliseconds, so the argument value differs from any earlier one.
        articlesViewModel.loadHotArticleSummaryListArgs.value = System.currentTimeMillis().toString()
        // The wallet is requested only here, once per view creation, so the coin check uses the
        // balance from this load.
        walletViewModel.loadMyWalletInfoArgs.value = System.currentTimeMillis().toString()
    }

    private fun onLoadListResourceChanged(resource: Resource<List<LwHotArticleSummaryEntity>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // Stops the spinner whether or not the payload is null.
                viewBinding.swipeRefreshWidget.isRefreshing = false
                onDataCompleted(resource.data)
            }
            Status.LOADING -> viewBinding.swipeRefreshWidget.isRefreshing = true
            Status.ERROR -> {
                viewBinding.swipeRefreshWidget.isRefreshing = false
            }
        }
    }

    private fun onDataCompleted(data: List<LwHotArticleSummaryEntity>?) {
        // A null payload leaves the list as it was.
        data ?: return
        mListAdapter.setData(data)

    }

    private fun onLoadWalletResourceChanged(resource: Resource<WalletEntity>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let {
                    mWalletEntity = it
                }
            }
            Status.LOADING -> Log.d(TAG, "正在加载vip信息")
            // Errors are only shown to the user; the cached wallet is not cleared.
            Status.ERROR -> this.showText("error", resource)
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh reloads only the article list, not the wallet.
        articlesViewModel.loadHotArticleSummaryListArgs.value = System.currentTimeMillis().toString()
    }

    override fun onClickLwArticleSummary(itemEntity: LwHotArticleSummaryEntity) {
        // This check runs first, so every path, including VIP and gender access, needs a loaded
        // wallet.
        if (mWalletEntity == null) {
            this.showText("加载用户信息失败")
            return
        }
        // Gender "2" opens the article before the VIP flag or the charge is looked at.
        if (SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            // 性别值为 "2" 的用户可以直接查看
            LwArticleDetailActivity.open(this, itemEntity.articleId)
            return
        }

        if (SettingHelper.isCurrentUserVip(requireContext())) {
            // 如果是vip，可以直接查看
            LwArticleDetailActivity.open(this, itemEntity.articleId)
            return
        }

        // The VIP flag is checked before the charge, so a VIP-only item prompts a purchase even
        // when its charge is 0.
        if (itemEntity.requiredVip) {
            PromptBuyVipDialog.open(this)
            return
        }

        // Example: charge 10 with sysVal 4 and val 5 gives canView 9, and 10 > 9 opens the charge
        // dialog. With val 6, canView is 10, which is not greater, so the article opens. No coins
        // are deducted here.
        if (itemEntity.charge > 0) {
            // 可用金币数 = sysVal + val
            val canView = mWalletEntity!!.sysVal + mWalletEntity!!.`val`
            if (itemEntity.charge > canView) {
                // 用户金币不足
                PromptChargeDialog.open(this)
                return
            }
        }
        // Reached for free items and for items the combined balance covers.
        LwArticleDetailActivity.open(this, itemEntity.articleId)
    }

    companion object {
        private const val TAG = "LwHotArticlesFragment"
    }
}
