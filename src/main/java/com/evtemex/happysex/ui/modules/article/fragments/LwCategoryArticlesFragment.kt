/*
 * Shows one sub-category's article summaries in a pull-to-refresh list and decides, on each tap,
 * whether to open the article or show the VIP or top-up prompt. onCreate reads the sub-category
 * code from the arguments. onViewCreated sets up the list, observes the article-list and wallet
 * results, and requests both by setting their argument values. The wallet result is cached in
 * mWalletEntity, and the click handler needs it: any tap before a wallet has loaded only shows a
 * message.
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
import com.evtemex.happysex.databinding.FragmentLwArticlesBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.LwArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwSubCategoryEntity
import com.evtemex.happysex.repository.db.entity.WalletEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.dialog.PromptChargeDialog
import com.evtemex.happysex.ui.modules.article.activities.LwArticleDetailActivity
import com.evtemex.happysex.ui.modules.article.adapters.LwArticleSummaryListAdapter
import com.evtemex.happysex.ui.viewcallback.LwArticleSummaryCallback
import com.evtemex.happysex.ui.viewmodel.LwArticlesViewModel
import com.evtemex.happysex.ui.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 文章列表界面.
 */
@AndroidEntryPoint(BaseFragment::class)
class LwCategoryArticlesFragment : Hilt_LwCategoryArticlesFragment(),
    LwArticleSummaryCallback,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Stores the sub-category's code and name in the arguments bundle; only the code
         * (ARG_PARAM1) is read back in this class.
         */
        @JvmStatic
        fun newInstance(entity: LwSubCategoryEntity): LwCategoryArticlesFragment {
            val fragment = LwCategoryArticlesFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, entity.code)
            args.putString(ARG_PARAM2, entity.name)
            fragment.arguments = args
            return fragment
        }

        /** 日志标签 */
        private const val TAG = "LwArticlesFragment"
    }

    /** 布局加载器 */
    private var _viewBinding: FragmentLwArticlesBinding? = null

    /**
     * Non-null accessor, valid only between onCreateView and onDestroyView; reading it outside
     * that window throws NullPointerException.
     */
    private val viewBinding get() = _viewBinding!!

    /**
     * Sub-category code from the arguments, used as the list-load argument both on first display
     * and on every refresh.
     */
    private lateinit var mParam1: String

    /** 依赖注入; 钱包.: 相关操作入口类的引用 */
    private val walletViewModel: WalletViewModel by viewModels()

    /** 依赖注入; 界面数据.: 相关操作入口类的引用 */
    private val articlesViewModel: LwArticlesViewModel by viewModels()

    /** 我的钱包信息 */
    private var mWalletEntity: WalletEntity? = null

    /** 适配器 */
    private lateinit var mListAdapter: LwArticleSummaryListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was built without
        // arguments; a missing code is not caught and becomes the string "null" through toString.
        requireArguments().let {
            // 接收参数
            mParam1 = it.getString(ARG_PARAM1).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // 加载布局
        this._viewBinding = FragmentLwArticlesBinding.inflate(inflater, container, false)
        return this.viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on, for example on the back stack.
        this._viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 下拉刷新部件
        this.viewBinding.swipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        this.viewBinding.swipeRefreshWidget.setOnRefreshListener(this)
        //布局管理器
        this.viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // 分隔线
        val dividerRecyclerView = DividerItemDecoration(
            requireActivity(),
            DividerItemDecoration.VERTICAL
        ).also {
            it.setDrawable(requireContext(), R.drawable.divider_lw_article_summary_list)
        }
        this.viewBinding.recyclerView.addItemDecoration(dividerRecyclerView)
        // 适配器
        this.mListAdapter = LwArticleSummaryListAdapter(layoutInflater, this)
        // The adapter is assigned before the observers below are registered, because
        // onDataCompleted uses the lateinit mListAdapter.
        this.viewBinding.recyclerView.adapter = mListAdapter

        // 观察者; 加载数据列表;
        this.articlesViewModel.loadArticleSummaryList.observe(viewLifecycleOwner) {
            onLoadListResourceChanged(it)
        }

        // 观察者; 加载我的钱包信息数据;
        this.walletViewModel.loadMyWalletInfo.observe(viewLifecycleOwner) {
            // Both observers are tied to viewLifecycleOwner, so they stop once the view is
            // destroyed and never reach the nulled binding.
            this.onLoadWalletResourceChanged(it)
        }
        // 取得我的钱包信息!
        this.walletViewModel.loadMyWalletInfoArgs.value = System.currentTimeMillis().toString()

        // The list is requested by assigning the code to the argument value, the same way
        // onRefresh does.
        this.articlesViewModel.loadArticleSummaryListArgs.value = this.mParam1
    }

    /**
     * 加载数据列表结果有变化.
     *
     * @param resource 数据
     */
    private fun onLoadListResourceChanged(
        resource: Resource<List<LwArticleSummaryEntity>?>,
    ) {
        // LOADING turns the spinner on, and only SUCCESS or ERROR turn it off; any other status
        // leaves it as it is.
        when (resource.status) {
            Status.SUCCESS -> {
                this.viewBinding.swipeRefreshWidget.isRefreshing = false
                onDataCompleted(resource.data)
            }
            Status.LOADING -> {
                // 进度条显示加载过程
                this.viewBinding.swipeRefreshWidget.isRefreshing = true

            }
            Status.ERROR -> {
                this.viewBinding.swipeRefreshWidget.isRefreshing = false
            }
            else -> {
            }
        }
    }

    /**
     * 刚完成数据显示操作; 成功加载数据后执行.
     *
     * @param data 数据
     */
    private fun onDataCompleted(data: List<LwArticleSummaryEntity>?) {
        // A successful result with null data keeps the rows already shown, while an empty list
        // replaces them and clears the list.
        if (data == null) {
            return
        }
        this.mListAdapter.setData(data)
    }

    /**
     * 我的钱包信息有变化.
     * 通常用于判断是否文章可购买
     *
     * @param resource 数据
     */
    private fun onLoadWalletResourceChanged(resource: Resource<WalletEntity?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A successful result with null data keeps any wallet loaded earlier rather than
                // clearing it.
                if (resource.data != null) {
                    this.mWalletEntity = resource.data
                }
            }
            Status.LOADING -> Log.d(TAG, "正在加载钱包信息")
            Status.ERROR -> {
                // An error only shows a message and leaves mWalletEntity unchanged; if no wallet
                // ever loaded, every tap ends in the missing-wallet branch.
                showText("加载钱包信息出错", resource)
            }
            else -> {
            }
        }
    }

    /**
     * 被下拉刷新数据后执行.
     */
    override fun onRefresh() {
        // 刷新数据列表
        articlesViewModel.loadArticleSummaryListArgs.value = this.mParam1
    }

    /**
     * The checks run in order and the first match wins: gender value "2", then VIP status, then
     * the article's requiredVip flag, then a positive charge, otherwise free. Example: a non-VIP
     * user with sysVal 3 and val 2 taps an article with requiredVip false and charge 6; since 6 >
     * 5, the top-up dialog opens, while a charge of 5 opens the article. The wallet must be loaded
     * first, even for free articles.
     */
    override fun onClickLwArticleSummary(itemEntity: LwArticleSummaryEntity) {
        // 判断是否可浏览该内容
        val walletEntity = this.mWalletEntity

        if (walletEntity == null) {
            showText("缺少钱包信息")
            return
        }

        when {
            SettingHelper.equalsCurrentUserGender(requireContext(), "2") -> {
                // 女性用户不限制
                LwArticleDetailActivity.open(this, itemEntity.articleId)
            }
            SettingHelper.isCurrentUserVip(requireContext()) -> {
                // VIP用户不限制
                LwArticleDetailActivity.open(this, itemEntity.articleId)
            }
            itemEntity.requiredVip -> {
                // 需要VIP会员才能浏览
                PromptBuyVipDialog.open(this)
            }
            // Affordability compares the charge with the sum of both wallet fields; opening the
            // article here deducts nothing from the cached wallet.
            itemEntity.charge > 0 -> {
                // 小于等于0表示免费
                //有费用，需要判断是否满足钱包金额

                if (itemEntity.charge > walletEntity.sysVal + walletEntity.`val`) {
                    // 余额不足
                    PromptChargeDialog.open(this)
                } else {
                    // 满足条件
                    LwArticleDetailActivity.open(this, itemEntity.articleId)
                }
            }
            else -> {
                // 免费阅读
                LwArticleDetailActivity.open(this, itemEntity.articleId)
            }
        }
    }

}
