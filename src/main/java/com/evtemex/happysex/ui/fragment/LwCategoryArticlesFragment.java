/*
 * Lists article summaries for one category and controls who may open an article. The category
 * comes from the fragment arguments, and it is sent to the articles view model on start and on
 * every swipe refresh. Separately, the wallet is loaded once and cached. A click checks, in order,
 * that the wallet is present, the stored gender, VIP status, the item's VIP-only flag, and finally
 * whether the coin balance covers the article's charge before it opens the detail screen or a
 * prompt dialog.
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
import com.evtemex.happysex.db.entity.LwArticleSummaryEntity;
import com.evtemex.happysex.db.entity.WalletEntity;
import com.evtemex.happysex.ui.activities.LwArticleDetailActivity;
import com.evtemex.happysex.ui.adapter.LwArticleSummaryListAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog;
import com.evtemex.happysex.ui.dialog.PromptChargeDialog;
import com.evtemex.happysex.ui.viewcallback.LwArticleSummaryCallback;
import com.evtemex.happysex.ui.viewmodel.LwArticlesViewModel;
import com.evtemex.happysex.ui.viewmodel.WalletViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;
import java.util.Objects;

public class LwCategoryArticlesFragment extends BaseFragment implements
        LwArticleSummaryCallback,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "LwArticlesFragment";
    /**
     * Both keys are written by newInstance, but onCreate reads back only ARG_PARAM1.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Category argument for the list load; it stays null when the fragment was created without
     * arguments.
     */
    private String mParam1;
    private SwipeRefreshLayout mSwipeRefreshWidget;

    private LwArticleSummaryListAdapter mListAdapter;
    private LwArticlesViewModel articlesViewModel;

    private WalletEntity mWalletEntity;

    /**
     * Puts both values in the argument bundle, which lets the system recreate the fragment through
     * the empty constructor and still get them back.
     */
    public static LwCategoryArticlesFragment newInstance(String param1, String param2) {
        LwCategoryArticlesFragment fragment = new LwCategoryArticlesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public LwCategoryArticlesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lw_articles, container, false);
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
        // requireNonNull makes a missing divider drawable throw at once instead of failing later
        // in the decoration.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.divider_lw_article_summary_list)));
        recyclerView.addItemDecoration(itemDecoration);

        mListAdapter = new LwArticleSummaryListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        articlesViewModel = new ViewModelProvider(this).get(LwArticlesViewModel.class);
        WalletViewModel walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);

        // The observer is attached before the argument is set, and onRefresh later sets the same
        // category again.
        articlesViewModel.loadArticlesSummaryList().observe(getViewLifecycleOwner(), this::onLoadListResourceChanged);
        articlesViewModel.setLoadArticleListArgs(mParam1);

        walletViewModel.loadMyWallet().observe(getViewLifecycleOwner(), this::onLoadWalletResourceChanged);
        // The wallet is requested once when the view is created; a swipe refresh reloads only the
        // list.
        walletViewModel.reloadMyWallet();
    }

    /**
     * LOADING shows the spinner, and SUCCESS and ERROR hide it; only SUCCESS passes data on.
     */
    private void onLoadListResourceChanged(Resource<List<LwArticleSummaryEntity>> resource) {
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
     * Null data leaves the rows already shown.
     */
    private void onDataCompleted(List<LwArticleSummaryEntity> data) {
        if (data == null)
            return;

        mListAdapter.setData(data);
    }

    public void onLoadWalletResourceChanged(Resource<WalletEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            // A SUCCESS with null data keeps any wallet cached before.
            if (resource.data != null) {
                this.mWalletEntity = resource.data;
            }
        } else if (Status.LOADING.equals(resource.status)) {
            XLog.d(TAG, "正在加载钱包信息");
        } else if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showText(this, "加载钱包信息出错", resource);
        }
    }

    // ---- callback

    @Override
    public void onRefresh() {
        articlesViewModel.setLoadArticleListArgs(mParam1);
    }

    @Override
    public void onClickLwArticleSummary(LwArticleSummaryEntity itemEntity) {
        // Without a cached wallet every click stops here, including clicks from users who would
        // pass the gender or VIP checks below.
        if (mWalletEntity == null) {
            ToastMessage.showText(this, "缺少钱包信息");
            return;
        }

        // Checked before VIP status: a stored gender of "2" opens the article without any VIP or
        // coin check.
        if (SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            // 性别为 "2" 的用户直接允许
            LwArticleDetailActivity.open(this, itemEntity.articleId);
            return;
        }

        // A VIP opens any article, whatever its requiredVip flag or charge.
        if (SettingHelper.isCurrentUserVip(this)) {
            // 用户是vip，直接允许
            LwArticleDetailActivity.open(this, itemEntity.articleId);
        } else if (itemEntity.requiredVip) {
            // 条目只允许vip用户
            PromptBuyVipDialog.open(this);
        } else {
            // 检查金币
            if (itemEntity.charge > 0) {
                // The balance is sysVal plus val. With sysVal 10 and val 15 the balance is 25, so
                // a charge of 30 opens the charge prompt while a charge of 25 opens the article; a
                // charge of 0 or less skips the check.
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
