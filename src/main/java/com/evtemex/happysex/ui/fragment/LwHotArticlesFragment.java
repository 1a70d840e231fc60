/*
 * Shows a pull-to-refresh list of hot article summaries and decides on each tap whether to open
 * the article or to prompt a VIP purchase or a top-up. onViewCreated wires the list, then observes
 * two view-model streams. The first is the article list, which loads when the current time is
 * passed as its argument and reloads the same way on each swipe. The second is the wallet, which
 * is reloaded once. The list resource drives the refresh spinner and the adapter. The wallet
 * result is cached in mWalletEntity, and the click handler refuses to open anything until it is
 * set.
 */
package com.evtemex.happysex.ui.fragment;

import android.graphics.drawable.Drawable;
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
import com.evtemex.happysex.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.happysex.db.entity.WalletEntity;
import com.evtemex.happysex.ui.activities.LwArticleDetailActivity;
import com.evtemex.happysex.ui.adapter.LwHotArticleSummaryListAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog;
import com.evtemex.happysex.ui.dialog.PromptChargeDialog;
import com.evtemex.happysex.ui.viewcallback.LwHotArticleSummaryCallback;
import com.evtemex.happysex.ui.viewmodel.LwArticlesViewModel;
import com.evtemex.happysex.ui.viewmodel.WalletViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;
import java.util.Objects;

public class LwHotArticlesFragment extends BaseFragment implements LwHotArticleSummaryCallback, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "LwHotArticlesFragment";

    private SwipeRefreshLayout mSwipeRefreshWidget;
    private LwHotArticleSummaryListAdapter mListAdapter;
    private LwArticlesViewModel articlesViewModel;
    /**
     * Latest wallet from a successful load. It stays null until one arrives, and a later success
     * with null data keeps the previous value.
     */
    private WalletEntity mWalletEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lw_hot_articles, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_lw_article_summary_list);
        // Fails fast with a NullPointerException if the divider drawable cannot be resolved,
        // instead of handing null to setDrawable.
        Objects.requireNonNull(drawable);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        mListAdapter = new LwHotArticleSummaryListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        articlesViewModel = new ViewModelProvider(this).get(LwArticlesViewModel.class);

        WalletViewModel walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);

        articlesViewModel.loadHotArticlesSummaryList().observe(this.getViewLifecycleOwner(), this::onLoadListResourceChanged);
        // The current timestamp is the load argument. onRefresh passes a new one the same way, so
        // first load and pull-to-refresh share one path.
        articlesViewModel.setLoadHotArticleListArgs(System.currentTimeMillis());

        walletViewModel.loadMyWallet().observe(this.getViewLifecycleOwner(), this::onLoadWalletResourceChanged);
        walletViewModel.reloadMyWallet();
    }

    /**
     * LOADING shows the spinner, while SUCCESS and ERROR hide it. Only SUCCESS touches the list,
     * so after an error the previous rows stay on screen.
     */
    private void onLoadListResourceChanged(Resource<List<LwHotArticleSummaryEntity>> resource) {
        if (resource == null) {
            return;
        }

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
     * Null data is ignored and the old rows are kept. An empty list is still handed to the
     * adapter.
     */
    private void onDataCompleted(List<LwHotArticleSummaryEntity> list) {
        if (list == null) {
            return;
        }

        mListAdapter.setData(list);
    }

    /**
     * LOADING only writes a debug log, and ERROR shows the resource's message as a toast. Neither
     * case clears an already cached wallet.
     */
    public void onLoadWalletResourceChanged(Resource<WalletEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data != null) {
                mWalletEntity = resource.data;
            }
        } else if (Status.LOADING.equals(resource.status)) {
            XLog.d(TAG, "正在加载vip信息");
        } else if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showText(this, resource.message);
        }
    }

    @Override
    public void onRefresh() {
        articlesViewModel.setLoadHotArticleListArgs(System.currentTimeMillis());
    }

    @Override
    public void onClickLwArticleSummary(LwHotArticleSummaryEntity itemEntity) {
        if (mWalletEntity == null) {
            ToastMessage.showText(this, "加载用户信息失败");
            return;
        }

        //性别为"2"的用户直接跳转
        if (SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            LwArticleDetailActivity.open(this, itemEntity.articleId);
            return;
        }

        //vip用户直接跳转
        if (SettingHelper.isCurrentUserVip(this)) {
            LwArticleDetailActivity.open(this, itemEntity.articleId);
            return;
        }

        //vip访问文章
        if (itemEntity.requiredVip) {
            PromptBuyVipDialog.open(this);
            return;
        }

        //以金币方式，但不够金币
        if (itemEntity.charge > 0) {
            // The spendable balance is the sum of both wallet fields. A charge of zero or less
            // skips this check entirely.
            int my_val = mWalletEntity.sysVal + mWalletEntity.val;
            if (itemEntity.charge > my_val) {
                PromptChargeDialog.open(this);
                return;
            }
        }

        LwArticleDetailActivity.open(this, itemEntity.articleId);
    }
}
