/*
 * Shows a swipe-to-refresh list of new users and lets a long press add one of them to a blacklist.
 * A Boolean written to userViewModel.loadNewUserListArgs asks for a load. It is false for the
 * first load and true for a swipe refresh. Each Resource from loadNewUserList drives the refresh
 * spinner and fills the adapter. A long press opens a menu that calls addBlackListArg. The
 * matching addBlackList resource then shows or hides a progress dialog and a result message.
 */
package com.evtemex.happysex.ui.modules.home.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.FragmentNewUsersBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.NewUserItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.home.adapters.NewUserListAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.NewUserItemCallback
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class NewUsersFragment : Hilt_NewUsersFragment(), NewUserItemCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so the view's objects are not held
     * after the view is destroyed.
     */
    private var _viewBinding: FragmentNewUsersBinding? = null
    /**
     * Throws if read outside that window, which is why every caller runs from view callbacks or
     * observers bound to viewLifecycleOwner.
     */
    private val viewBinding: FragmentNewUsersBinding
        get() = _viewBinding!!

    companion object {
        private const val tag = "NewUsersFragment"
    }

    /**
     * Assigned in onViewCreated before the blacklist observer is registered, because an emission
     * to that observer uses it straight away.
     */
    private lateinit var dialog: ProgressDialog
    private val userViewModel: UserViewModel by viewModels()
    private val blackListViewModel: BlackListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _viewBinding = FragmentNewUsersBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.swipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        viewBinding.swipeRefreshWidget.setOnRefreshListener(this)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        val divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        divider.setDrawable(requireContext(), R.drawable.divider_user_list)
        viewBinding.recyclerView.addItemDecoration(divider)
        // Passing this as the callback sends row clicks and long presses to onClickUserItem and
        // onLongClickUserItem below.
        viewBinding.recyclerView.adapter = NewUserListAdapter(layoutInflater, this)

        dialog = progressDialog()

        // Observing with viewLifecycleOwner stops delivery after onDestroyView, when viewBinding
        // would throw.
        userViewModel.loadNewUserList.observe(viewLifecycleOwner) { it ->
            onLoadUserListResourceChanged(it)
        }
        blackListViewModel.addBlackList.observe(viewLifecycleOwner) {
            onAddBlackResourceChanged(it)
        }
        // Set after both observers are attached, so the first result has a listener. onRefresh
        // uses true instead; how the flag is read is up to the view model.
        userViewModel.loadNewUserListArgs.value = false
    }

    private fun onLoadUserListResourceChanged(resource: Resource<List<NewUserItemEntity>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // SUCCESS and ERROR both stop the spinner, but only SUCCESS replaces the rows;
                // after ERROR the previous list stays on screen.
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


    private fun onDataCompleted(data: List<NewUserItemEntity>?) {
        // A null payload leaves the current list as it is instead of clearing it.
        if (data == null) return
        Log.d(tag, "data size - ${data.size}")
        // The cast holds because onViewCreated always installs a NewUserListAdapter.
        val adapter = viewBinding.recyclerView.adapter as NewUserListAdapter
        adapter.setData(data)
    }

    private fun onAddBlackResourceChanged(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                // Comparing with true treats a null payload as failure.
                if (resource.data == true) {
                    showText("已成功加入黑名单")
                } else {
                    showText("加入黑名单失败")
                }
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_black_list_adding)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                showText("加入黑名单出错", resource)
            }
        }
    }

    override fun onClickUserItem(itemEntity: NewUserItemEntity) {
        UserInfoNewActivity.openChat(requireActivity(), itemEntity.userId)
    }

    override fun onLongClickUserItem(view: View, itemEntity: NewUserItemEntity): Boolean {
        val builder = AlertDialog.Builder(requireActivity())
        // Any menu entry triggers blacklisting, since the chosen index is ignored; the entry's
        // userId, nickname and headImg are passed on.
        builder.setItems(R.array.user_list_menu) { _, _ ->
            blackListViewModel.addBlackListArg(itemEntity.userId, itemEntity.nickname, itemEntity.headImg)
        }
        builder.show()
        return true
    }

    override fun onRefresh() {
        // A swipe-triggered reload passes true, unlike the initial load in onViewCreated.
        userViewModel.loadNewUserListArgs.value = true
    }
}
