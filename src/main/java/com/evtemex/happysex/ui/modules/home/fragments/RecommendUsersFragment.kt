/*
 * Shows a pull-to-refresh list of recommended users and lets the user open a chat with one or add
 * them to the black list. onViewCreated sets up the list and the refresh listener and registers
 * two LiveData observers. It then sets loadRecommendUserListArg to false to start the first load,
 * and a pull to refresh sets it to true. The load status turns the refresh spinner on and off, and
 * the black-list status shows or hides a progress dialog. Tapping a VIP, verified or audio-signed
 * user opens chat only when isFemaleOrVipLoginUser passes; otherwise a buy-VIP prompt appears.
 */
package com.evtemex.happysex.ui.modules.home.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.FragmentRecommendUsersBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.RecommendUserItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.modules.home.adapters.RecommendUsersAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.RecommendUserItemCallback
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.utils.UserUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class RecommendUsersFragment : Hilt_RecommendUsersFragment(),
    RecommendUserItemCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Non-null only between onCreateView and onDestroyView; reading viewBinding outside that
     * window throws.
     */
    private var _viewBinding: FragmentRecommendUsersBinding? = null
    private val viewBinding get() = _viewBinding!!

    private val userViewModel by viewModels<UserViewModel>()
    private val blackListViewModel by viewModels<BlackListViewModel>()

    /**
     * Assigned in onViewCreated before the black-list observer is registered, so
     * onAddBlackResourceChanged can rely on it being set.
     */
    private lateinit var dialog: ProgressDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentRecommendUsersBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy while the fragment instance itself
        // may stay alive.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.swipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        viewBinding.swipeRefreshWidget.setOnRefreshListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        val itemDecoration =
            DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(requireContext(), R.drawable.divider_user_list)
        viewBinding.recyclerView.addItemDecoration(itemDecoration)
        viewBinding.recyclerView.adapter = RecommendUsersAdapter(layoutInflater, this)

        dialog = progressDialog()

        // Observing with viewLifecycleOwner ties delivery to the view's lifecycle, so these
        // callbacks stop along with the view that the binding points to.
        userViewModel.loadRecommendUserList.observe(viewLifecycleOwner, this::onLoadUserListResourceChanged)
        blackListViewModel.addBlackList.observe(viewLifecycleOwner, this::onAddBlackResourceChanged)

        // Assigning the argument starts the load: false marks the initial load and true, set in
        // onRefresh, marks a user-started refresh.
        userViewModel.loadRecommendUserListArg.value = false
    }

    private fun onLoadUserListResourceChanged(resource: Resource<List<RecommendUserItemEntity>>) {
        when (resource.status) {
            // LOADING shows the spinner, while SUCCESS and ERROR hide it. A SUCCESS with null data
            // leaves the adapter's current list unchanged.
            Status.LOADING -> viewBinding.swipeRefreshWidget.isRefreshing = true
            Status.SUCCESS -> {
                viewBinding.swipeRefreshWidget.isRefreshing = false
                resource.data?.also(this::onDataCompleted)
            }
            Status.ERROR -> viewBinding.swipeRefreshWidget.isRefreshing = false
            else -> {
            }
        }
    }

    /**
     * The cast holds because onViewCreated always installs a RecommendUsersAdapter.
     */
    private fun onDataCompleted(data: List<RecommendUserItemEntity>) {
        (viewBinding.recyclerView.adapter as RecommendUsersAdapter).setData(data)
    }

    private fun onAddBlackResourceChanged(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_black_list_adding)
                dialog.show()
            }
            Status.SUCCESS -> {
                dialog.dismiss()
                // Comparing with true treats null data the same as false, so either one shows the
                // failure text.
                if (resource.data == true) {
                    showText("已成功加入黑名单")
                } else {
                    showText("加入黑名单失败")
                }
            }
            Status.ERROR -> {
                dialog.dismiss()
                // The error text is followed by resource.message; a null message is concatenated
                // as the text "null".
                showText("加入黑名单出错" + resource.message)
            }
            else -> {
            }
        }
    }

    /**
     * 单击用户
     */
    override fun onClickUserItem(itemEntity: RecommendUserItemEntity) {
        // For example, tapping a plain user (not VIP, not verified, no audio sign) opens chat for
        // anyone. Tapping a VIP user while isFemaleOrVipLoginUser is false opens
        // PromptBuyVipDialog instead.
        if (itemEntity.vip || UserUtils.isVerified(itemEntity.verification) || itemEntity.audioSign) {
            if (UserUtils.isFemaleOrVipLoginUser(requireContext())) {
                UserInfoNewActivity.openChat(requireActivity(), itemEntity.userId)
            } else {
                PromptBuyVipDialog.open(this)
            }
        } else {
            UserInfoNewActivity.openChat(requireActivity(), itemEntity.userId)
        }
    }

    /**
     * 长按用户
     */
    override fun onLongClickUserItem(
        view: View,
        itemEntity: RecommendUserItemEntity
    ): Boolean {
        // The menu's item index is ignored, so any entry in user_list_menu sends the black-list
        // request. The result comes back through onAddBlackResourceChanged.
        AlertDialog.Builder(requireActivity())
            .setItems(R.array.user_list_menu) { _, _ ->
                blackListViewModel.addBlackListArg(
                    itemEntity.userId,
                    itemEntity.nickname,
                    itemEntity.headImg
                )
            }.show()
        // Tells the caller that the long press was handled.
        return true
    }

    override fun onRefresh() {
        // Set to true, unlike the initial false, so the view model can tell a manual refresh from
        // the first load.
        userViewModel.loadRecommendUserListArg.value = true
    }
}
