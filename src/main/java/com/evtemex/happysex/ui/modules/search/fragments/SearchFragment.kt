/*
 * Shows the results for one query, which newInstance stores in the arguments and onCreate reads
 * into kw. onViewCreated builds the list, observes the view model's search LiveData and then
 * assigns kw to searchArg to start the request. Each emitted Resource drives the UI: LOADING shows
 * the progress dialog, SUCCESS fills the list or shows an empty message, and ERROR shows the error
 * text in place of the list. Tapping a "user" item opens UserInfoNewActivity for that user, and
 * tapping an "article" item only shows a message.
 */
package com.evtemex.happysex.ui.modules.search.fragments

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
import com.evtemex.happysex.databinding.FragmentSearchBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.dto.SearchResultItem
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.search.adapters.SearchListAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.SearchItemCallback
import com.evtemex.happysex.ui.viewmodel.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 搜索结果页面
 */
@AndroidEntryPoint(BaseFragment::class)
class SearchFragment : Hilt_SearchFragment(), SearchItemCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Scoped to this fragment, so a new fragment from each search gets its own view model.
     */
    private val searchViewModel: SearchViewModel by viewModels()
    private lateinit var mListAdapter: SearchListAdapter
    private lateinit var kw: String
    private lateinit var dialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // getString returns null if the key is missing, and toString on that null gives the text
        // "null", so kw is never null.
        kw = requireArguments().getString("queryText").toString()
    }

    private var _viewBinding: FragmentSearchBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, so view
     * code must run only while the view exists.
     */
    private val viewBinding get() = checkNotNull(_viewBinding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentSearchBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        val decoration = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        decoration.setDrawable(requireContext(), R.drawable.item_divider_horizontal)
        viewBinding.recyclerView.addItemDecoration(decoration)
        mListAdapter = SearchListAdapter(layoutInflater, this)
        viewBinding.recyclerView.adapter = mListAdapter

        // Created again each time the view is created, so it always belongs to the current view.
        dialog = progressDialog()
        // The observer is attached before searchArg is set so the first emission is seen, and it
        // is removed with the view's lifecycle.
        searchViewModel.search.observe(viewLifecycleOwner) { onSearchResourceChanged(it) }
        searchViewModel.searchArg.value = kw
    }

    override fun onRefresh() {
        // Assigns the same keyword again; whether that repeats the request depends on how
        // SearchViewModel reacts to searchArg.
        searchViewModel.searchArg.value = kw
    }

    private fun onSearchResourceChanged(resource: Resource<List<SearchResultItem>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                // Null data is treated as an empty list, so it shows the empty message rather than
                // failing.
                onDataChanged(resource.data ?: ArrayList())
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_searching)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                onLoadDataFailed(resource.message)
            }
            else -> {}
        }
    }

    /**
     * For example, 3 items show the list and set the adapter, while 0 items hide the list and show
     * error_search_empty.
     */
    private fun onDataChanged(data: List<SearchResultItem>) {
        if (data.isEmpty()) {
            // 列表为空
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.tvEmpty.setText(R.string.error_search_empty)
            viewBinding.tvEmpty.visibility = View.VISIBLE
        } else {
            // 列表有数据
            Log.d(TAG, "列表数据个数：" + data.size)
            viewBinding.recyclerView.visibility = View.VISIBLE
            viewBinding.tvEmpty.text = null
            viewBinding.tvEmpty.visibility = View.GONE
            // Replaces the adapter's whole list with the new results.
            mListAdapter.data = data
        }
    }

    /**
     * 数据加载失败
     */
    fun onLoadDataFailed(errorMessage: String?) {
        viewBinding.recyclerView.visibility = View.GONE
        viewBinding.tvEmpty.visibility = View.VISIBLE
        // A null message leaves the empty view visible but blank.
        viewBinding.tvEmpty.text = errorMessage
    }

    override fun onClickSearchItem(item: SearchResultItem) {
        // Any other type is ignored, and a "user" item with no userId does nothing.
        when (item.type) {
            "user" -> {
                item.userId?.let {
                    UserInfoNewActivity.openChat(this, it)
                }
            }
            "article" -> {
                showText("请升级到最新版本客户端")
            }
        }
    }

    companion object {
        private const val TAG = "SearchFragment"

        /**
         * The "queryText" key must match the one read in onCreate.
         */
        fun newInstance(queryText: String): SearchFragment {
            return SearchFragment().apply {
                arguments = Bundle().apply {
                    putString("queryText", queryText)
                }
            }
        }
    }
}
