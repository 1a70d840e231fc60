/*
 * Shows search results for one query string that is passed in when the fragment is created.
 * `newInstance` stores the query in the arguments, and `onCreate` reads it into `kw`.
 * `onViewCreated` builds the list, observes `SearchViewModel.search()` and starts the search with
 * that query. A modal progress dialog covers each search while it runs. Tapping a result opens a
 * user profile or shows an upgrade notice, depending on the result's type.
 */
package com.evtemex.happysex.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.happysex.R;
import com.evtemex.happysex.dto.SearchResultItem;
import com.evtemex.happysex.ui.activities.UserInfoNewActivity;
import com.evtemex.happysex.ui.adapter.SearchListAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.SearchItemCallback;
import com.evtemex.happysex.ui.viewmodel.SearchViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;
import java.util.Objects;

/**
 * 搜索结果列表
 *
 */
public class SearchFragment extends BaseFragment
        implements SearchItemCallback, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "SearchFragment";

    private SearchViewModel viewModel;

    /**
     * Query text read from the fragment arguments; stays null if the fragment was created without
     * arguments.
     */
    private String kw;

    //列表
    private SearchListAdapter mListAdapter;
    private TextView tv_empty;
    private RecyclerView recyclerView;

    //dialog
    private ProgressDialog dialog;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of SearchFragment.
     */
    public static SearchFragment newInstance(String queryText) {
        // The query travels in the arguments bundle under "queryText" rather than a field, so it
        // is restored with the fragment; `onCreate` reads it back using the same key.
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString("queryText", queryText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            kw = getArguments().getString("queryText");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView);
        tv_empty = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        Objects.requireNonNull(itemDecoration).setDrawable(
                Objects.requireNonNull(ContextCompat.
                        getDrawable(requireContext(), R.drawable.item_divider_horizontal)));
        recyclerView.addItemDecoration(itemDecoration);
        mListAdapter = new SearchListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        dialog = new ProgressDialog(requireActivity());
        dialog.setCanceledOnTouchOutside(false);


        // The observer is attached before `setSearchArgs`, so the LOADING state of this first
        // search reaches `onSearchResourceChanged` and shows the dialog.
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        viewModel.search().observe(getViewLifecycleOwner(), this::onSearchResourceChanged);

        viewModel.setSearchArgs(kw);
    }

    @Override
    public void onRefresh() {
        // Re-runs the search with the unchanged query; `kw` is never modified after `onCreate`.
        viewModel.setSearchArgs(kw);
    }

    /* ***** 加载数据 ***** */

    private void onSearchResourceChanged(Resource<List<SearchResultItem>> listResource) {
        if (listResource == null) {
            return;
        }
        if (Status.SUCCESS.equals(listResource.status)) {
            // The dialog is shown on LOADING and dismissed on both SUCCESS and ERROR, so each
            // finished search releases it.
            dialog.dismiss();
            onDataChanged(listResource.data);

        } else if (Status.LOADING.equals(listResource.status)) {
            dialog.setMessage(R.string.progress_message_searching);
            dialog.show();

        } else if (Status.ERROR.equals(listResource.status)) {
            dialog.dismiss();
            onLoadDataFailed(listResource.message);
        }
    }

    private void onDataChanged(List<SearchResultItem> data) {
        // Null and empty results both show the "no results" text in place of the list.
        if (data == null || data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tv_empty.setText(R.string.error_search_empty);
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            XLog.d(TAG, "列表数据个数：{}", data.size());
            recyclerView.setVisibility(View.VISIBLE);
            // Clears any earlier error or empty text before the view is hidden.
            tv_empty.setText(null);
            tv_empty.setVisibility(View.GONE);
            mListAdapter.setData(data);
        }
    }

    /**
     * Replaces the list with the error message; the adapter keeps its old data.
     */
    public void onLoadDataFailed(String errMsg) {
        recyclerView.setVisibility(View.GONE);
        tv_empty.setVisibility(View.VISIBLE);
        tv_empty.setText(errMsg);
    }

    /* ***** 列表事件 ***** */

    @Override
    public void onClickSearchItem(SearchResultItem item) {
        // Only "user" and "article" types are handled; a result of any other type does nothing
        // when tapped.
        if ("user".equals(item.type)) {
            UserInfoNewActivity.open(this, item.userId);
        } else if ("article".equals(item.type)) {
            ToastMessage.showText(this, "请升级到最新版本客户端");
        }
    }
}
