/*
 * Shows a list of new users with pull-to-refresh, and lets a long press on a user add that user to
 * the blacklist. onViewCreated wires the views and then observes two ViewModel streams, whose
 * Resource status drives the refresh spinner, the adapter and a progress dialog. Loads start when
 * an argument is set on UserViewModel: false on first show and true on each swipe refresh.
 * Blacklist requests go in as arguments on BlackListViewModel, and their outcome comes back
 * through the addBlack observer as a toast.
 */
package com.evtemex.happysex.ui.home.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtemex.happysex.R
import com.evtemex.happysex.db.entity.NewUserItemEntity
import com.evtemex.happysex.ui.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.adapter.NewUserListAdapter
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.viewcallback.NewUserItemCallback
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.utils.ToastUtils
import com.evtemex.happysex.vo.Resource
import com.evtemex.happysex.vo.Status
import com.evtemex.xlog.XLog

/**
 * The fragment serves as both the adapter's item callback and the swipe widget's refresh listener.
 */
class NewUsersFragment : BaseFragment(), NewUserItemCallback, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val tag = "NewUsersFragment"
    }

    /**
     * These lateinit fields are assigned only in onViewCreated, so any callback that reads them
     * must not run before it.
     */
    private lateinit var mSwipeRefreshWidget: SwipeRefreshLayout

    private lateinit var mListAdapter: NewUserListAdapter

    private lateinit var dialog: ProgressDialog

    private lateinit var userViewModel: UserViewModel
    private lateinit var blackListViewModel: BlackListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_users, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget)
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        mSwipeRefreshWidget.setOnRefreshListener(this)

        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        val decoration = DividerItemDecoration(
            requireActivity(),
            DividerItemDecoration.VERTICAL
        )

        // The custom divider is applied only when the drawable resolves; otherwise the decoration
        // keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_user_list)
            ?.let { decoration.setDrawable(it) }

        recyclerView.addItemDecoration(decoration)

        mListAdapter = NewUserListAdapter(this)
        recyclerView.adapter = mListAdapter

        dialog = ProgressDialog(activity)
        // Touches outside the dialog do not close it, so it stays up until the addBlack observer
        // dismisses it on SUCCESS or ERROR.
        dialog.setCanceledOnTouchOutside(false)

        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        blackListViewModel = ViewModelProvider(this).get(BlackListViewModel::class.java)

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are attached again on the next onViewCreated.
        userViewModel.loadNewUserList()
            .observe(viewLifecycleOwner, { resource -> onLoadUserListResourceChanged(resource) })
        blackListViewModel.addBlack()
            .observe(viewLifecycleOwner, { resource -> onAddBlackResourceChanged(resource) })

        // The first load is triggered only after both observers are attached, and it passes false,
        // whereas onRefresh passes true.
        userViewModel.setLoadNewUserListArg(false)
    }

    private fun onLoadUserListResourceChanged(resource: Resource<List<NewUserItemEntity>>?) {
        resource ?: return

        // Only SUCCESS hands data to the adapter; ERROR just stops the spinner and keeps whatever
        // list is already shown.
        if (Status.SUCCESS == resource.status) {
            mSwipeRefreshWidget.isRefreshing = false
            onDataCompleted(resource.data)
        } else if (Status.LOADING == resource.status) {
            mSwipeRefreshWidget.isRefreshing = true
        } else if (Status.ERROR == resource.status) {
            mSwipeRefreshWidget.isRefreshing = false
        }
    }

    private fun onDataCompleted(data: List<NewUserItemEntity>?) {
        // A successful resource with null data leaves the adapter's current list in place.
        data ?: return
        XLog.d(tag, "data size - {}", data.size)
        mListAdapter.setData(data)
    }

    private fun onAddBlackResourceChanged(resource: Resource<Boolean?>?) {
        resource ?: return

        if (Status.SUCCESS == resource.status) {
            dialog.dismiss()
            // Only an explicit true counts as success; a null or false result shows the failure
            // toast.
            if (resource.data != null && resource.data!!) {
                ToastUtils.showText(this, "已成功加入黑名单")
            } else {
                ToastUtils.showText(this, "加入黑名单失败")
            }
        } else if (Status.LOADING == resource.status) {
            // LOADING reuses the same dialog instance, so its message is set before each show.
            dialog.setMessage(R.string.progress_message_black_list_adding)
            dialog.show()
        } else if (Status.ERROR == resource.status) {
            dialog.dismiss()
            // The error toast appends the resource's message directly after its fixed text.
            ToastUtils.showText(this, "加入黑名单出错" + resource.message)
        }
    }

    override fun onClickUserItem(itemEntity: NewUserItemEntity) {
        UserInfoNewActivity.open(requireActivity(), itemEntity.userId)
    }

    override fun onLongClickUserItem(view: View, itemEntity: NewUserItemEntity): Boolean {
        // The item click handler ignores which menu entry was picked, so choosing any entry sends
        // this user's id, nickname and head image as blacklist arguments.
        AlertDialog.Builder(requireActivity())
            .setItems(R.array.user_list_menu) { _, _ ->
                blackListViewModel.setAddBlackListArgs(
                    itemEntity.userId,
                    itemEntity.nickname,
                    itemEntity.headImg
                )
            }
            .show()
        return true
    }

    override fun onRefresh() {
        userViewModel.setLoadNewUserListArg(true)
    }
}
