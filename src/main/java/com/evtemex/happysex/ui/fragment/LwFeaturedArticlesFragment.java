/*
 * Shows the featured article summaries as a pull-to-refresh list, with the same rules for opening
 * an article as the category list. The list request is keyed by the current time in milliseconds,
 * on start and on each refresh. A wallet loaded once at start is cached for the click checks. A
 * click needs that wallet, then lets a stored gender of "2" or a VIP through, blocks VIP-only
 * items for everyone else, and compares the article's charge with the coin balance.
 */
package com.evtemex.happysex.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.happysex.db.entity.WalletEntity;
import com.evtemex.happysex.ui.activities.LwArticleDetailActivity;
import com.evtemex.happysex.ui.adapter.LwChoiceArticleSummaryListAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog;
import com.evtemex.happysex.ui.dialog.PromptChargeDialog;
import com.evtemex.happysex.ui.viewcallback.LwChoiceArticleSummaryCallback;
import com.evtemex.happysex.ui.viewmodel.LwArticlesViewModel;
import com.evtemex.happysex.ui.viewmodel.WalletViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;
import java.util.Objects;

public class LwFeaturedArticlesFragment extends BaseFragment
        implements LwChoiceArticleSummaryCallback,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "LwChoiceArticlesFragment";

    private SwipeRefreshLayout mSwipeRefreshWidget;
    private LwChoiceArticleSummaryListAdapter mListAdapter;
    private LwArticlesViewModel articlesViewModel;
    /**
     * Null until a wallet load succeeds with data; until then every article click is refused.
     */
    private WalletEntity mWalletEntity;

    public LwFeaturedArticlesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lw_choice_articles, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.divider_lw_article_summary_list)));
        recyclerView.addItemDecoration(itemDecoration);

        mListAdapter = new LwChoiceArticleSummaryListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        articlesViewModel = new ViewModelProvider(this).get(LwArticlesViewModel.class);
        WalletViewModel walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);

        articlesViewModel.loadChoiceArticlesSummaryList().observe(getViewLifecycleOwner(), this::onLoadListResourceChanged);
        // The argument is a fresh timestamp, so the value differs on every call, including each
        // refresh.
        articlesViewModel.setLoadChoiceArticleListArgs(System.currentTimeMillis());

        walletViewModel.loadMyWallet().observe(getViewLifecycleOwner(), this::onLoadWalletResourceChanged);
        // The wallet loads only once here, and swipe refreshes do not reload it.
        walletViewModel.reloadMyWallet();
    }

    /**
     * The spinner follows the status: on for LOADING, off for SUCCESS and ERROR.
     */
    private void onLoadListResourceChanged(Resource<List<LwChoiceArticleSummaryEntity>> resource) {
        if (resource == null)
            return;

        if (Status.SUCCESS.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
            onDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    /**
     * A null list keeps the rows already shown.
     */
    private void onDataCompleted(List<LwChoiceArticleSummaryEntity> data) {
        if (data == null)
            return;

        mListAdapter.setData(data);
    }

    public void onLoadWalletResourceChanged(Resource<WalletEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            // The cache is replaced only by non-null data, so an empty SUCCESS keeps the old
            // wallet.
            if (resource.data != null) {
                this.mWalletEntity = resource.data;
            }
        } else if (Status.LOADING.equals(resource.status)) {
            XLog.d(TAG, "正在加载vip信息");
        } else if (Status.ERROR.equals(resource.status)) {
            // On error the toast shows the resource's message text.
            ToastMessage.showText(this, resource.message);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe refresh sets a new timestamp as the argument, and the spinner stops when the
        // list observer gets SUCCESS or ERROR.
        articlesViewModel.setLoadChoiceArticleListArgs(System.currentTimeMillis());
    }

    @Override
    public void onClickLwArticleSummary(LwChoiceArticleSummaryEntity itemEntity) {
        // Every click stops here until a wallet has loaded, whatever the user's gender or VIP
        // status.
        if (mWalletEntity == null) {
            ToastMessage.showText(this, "加载用户信息失败");
            return;
        }
        // This gender check comes before the VIP, VIP-only and charge checks and skips all of
        // them.
        if (SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            // 性别为 "2" 的用户直接允许
            LwArticleDetailActivity.open(this, itemEntity.articleId);
            return;
        }

        // For a VIP neither requiredVip nor the charge is looked at.
        if (SettingHelper.isCurrentUserVip(this)) {
            // 用户是vip，直接允许
            LwArticleDetailActivity.open(this, itemEntity.articleId);
        } else if (itemEntity.requiredVip) {
            // 条目只允许vip用户
            PromptBuyVipDialog.open(this);
        } else {
            // 检查金币
            if (itemEntity.charge > 0) {
                // sysVal and val are added together, so a charge of 12 with sysVal 5 and val 8 (13
                // in total) opens the article, while sysVal 5 and val 6 (11) opens the charge
                // prompt.
                int walletVal = mWalletEntity.sysVal + mWalletEntity.val;
                // todo 非VIP显示费用
                if (itemEntity.charge > walletVal) {
                    PromptChargeDialog.open(this);
                    return;
                }
            }
            LwArticleDetailActivity.open(this, itemEntity.articleId);
        }
    }
}
