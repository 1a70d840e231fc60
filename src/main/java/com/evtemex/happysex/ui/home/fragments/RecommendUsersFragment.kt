/*
 * Shows a list of recommended users with pull-to-refresh. A tap opens a profile or a VIP prompt,
 * and a long press offers a menu that adds the user to a blacklist. onViewCreated sets up the
 * views, the adapter and two view models, attaches observers to their LiveData, and only then
 * starts the first load. Results come back through the two resource handlers. These drive the
 * refresh spinner, the adapter data, the shared progress dialog and the toasts.
 */
package com.evtemex.happysex.ui.home.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtemex.happysex.R
import com.evtemex.happysex.db.entity.RecommendUserItemEntity
import com.evtemex.happysex.ui.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.adapter.CommunityRecommendAdapter
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.viewcallback.RecommendUserItemCallback
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.utils.ToastUtils
import com.evtemex.happysex.utils.UserUtils
import com.evtemex.happysex.vo.Resource
import com.evtemex.happysex.vo.Status

class RecommendUsersFragment : BaseFragment(), RecommendUserItemCallback, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mSwipeRefreshWidget: SwipeRefreshLayout
    private lateinit var mListAdapter: CommunityRecommendAdapter
    /**
     * This dialog is shared by the blacklist flow: it is shown on LOADING and dismissed on SUCCESS
     * or ERROR.
     */
    private lateinit var dialog: ProgressDialog

    private lateinit var userViewModel: UserViewModel
    private lateinit var blackListViewModel: BlackListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recommend_users, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget)
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        mSwipeRefreshWidget.setOnRefreshListener(this)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val itemDivider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_user_list)
        // getDrawable can return null, and in that case the decoration keeps its default divider
        // drawable.
        if (divider != null) {
            itemDivider.setDrawable(divider)
        }
        recyclerView.addItemDecoration(itemDivider)
        // The fragment itself is the adapter's callback, so item taps and long presses arrive at
        // onClickUserItem and onLongClickUserItem.
        mListAdapter = CommunityRecommendAdapter(this)
        recyclerView.adapter = mListAdapter

        dialog = ProgressDialog(activity)
        dialog.setCanceledOnTouchOutside(false)

        // ViewModelProvider(this) scopes both view models to this fragment rather than to the
        // activity.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        blackListViewModel = ViewModelProvider(this).get(BlackListViewModel::class.java)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // the handlers never touch the lateinit views of a dead view.
        userViewModel.loadRecommendUserList().observe(viewLifecycleOwner, Observer { resource: Resource<List<RecommendUserItemEntity>>? ->
            this.onLoadUserListResourceChanged(resource)
        })
        blackListViewModel.addBlack().observe(viewLifecycleOwner, Observer { resource: Resource<Boolean>? ->
            this.onAddBlackResourceChanged(resource)
        })

        // The first load passes false, while pull-to-refresh passes true.
        userViewModel.setLoadRecommendUserListArg(false)
    }

    private fun onLoadUserListResourceChanged(resource: Resource<List<RecommendUserItemEntity>>?) {
        if (resource == null) {
            return
        }
        // Every status sets the spinner. ERROR only stops it, so the list keeps its previous data
        // and no message is shown.
        if (Status.SUCCESS === resource.status) {
            mSwipeRefreshWidget.isRefreshing = false
            onDataCompleted(resource.data)
        } else if (Status.LOADING === resource.status) {
            mSwipeRefreshWidget.isRefreshing = true
        } else if (Status.ERROR === resource.status) {
            mSwipeRefreshWidget.isRefreshing = false
        }
    }

    private fun onDataCompleted(data: List<RecommendUserItemEntity>?) {
        // A SUCCESS with null data leaves the adapter's current list unchanged.
        if (data == null) {
            return
        }
        mListAdapter.setData(data)
    }

    private fun onAddBlackResourceChanged(resource: Resource<Boolean>?) {
        if (resource == null) {
            return
        }
        if (Status.SUCCESS === resource.status) {
            dialog.dismiss()
            val success = resource.data
            // Only a data value of true gives the success toast; null or false both fall through
            // to the failure toast.
            if (success != null) {
                if (success) {
                    ToastUtils.showText(this, "已成功加入黑名单")
                    return
                }
            }
            ToastUtils.showText(this, "加入黑名单失败")
        } else if (Status.LOADING === resource.status) {
            dialog.setMessage(R.string.progress_message_black_list_adding)
            dialog.show()
        } else if (Status.ERROR === resource.status) {
            dialog.dismiss()
            ToastUtils.showText(this, "加入黑名单出错" + resource.message)
        }
    }

    override fun onClickUserItem(itemEntity: RecommendUserItemEntity) {
        //1 非VIP、未认证且无语音签名, 则直接打开个人信息
        if (!itemEntity.vip && !UserUtils.isVerified(itemEntity.verification) && !itemEntity.audioSign) {
            UserInfoNewActivity.open(requireActivity(), itemEntity.userId)
            return
        }

        //2. 如果当前用户是女性，或者VIP，则打开个人信息
        if (UserUtils.isFemaleOrVipLoginUser(requireContext())) {
            UserInfoNewActivity.open(requireActivity(), itemEntity.userId)
            return
        }

        //3. Prompt Vip
        PromptBuyVipDialog.open(this)
    }

    override fun onLongClickUserItem(view: View, itemEntity: RecommendUserItemEntity): Boolean {
        val builder = AlertDialog.Builder(requireActivity())
        // The handler ignores which entry was picked, so any item in user_list_menu starts the
        // blacklist add with this user's id, nickname and avatar.
        builder.setItems(R.array.user_list_menu) { _, _ ->
            blackListViewModel.setAddBlackListArgs(
                    itemEntity.userId,
                    itemEntity.nickname,
                    itemEntity.headImg
            )
        }
        builder.show()
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }

    override fun onRefresh() {
        // Setting the argument again asks the view model to reload, and the result arrives through
        // the observer registered in onViewCreated.
        userViewModel.setLoadRecommendUserListArg(true)
    }
}
