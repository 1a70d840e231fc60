/*
 * Shows the list of featured users with pull-to-refresh, a flipping strip of broadcast texts above
 * it, and a long-press menu that adds a user to the blacklist. onViewCreated binds the views, gets
 * three view models and subscribes to four LiveData streams tied to the view lifecycle, then
 * starts the first list load with argument false. A pull then reloads with argument true. Each
 * resource's LOADING, SUCCESS and ERROR status drives the refresh spinner or the progress dialog.
 * The adapter calls back into the fragment through FeaturedUserItemCallback, and the cached
 * profile in mMyInfoEntity decides whether a chat may be opened.
 */
package com.evtemex.happysex.ui.home.fragments

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evtemex.happysex.R
import com.evtemex.happysex.db.entity.BroadcastItemEntity
import com.evtemex.happysex.db.entity.FeaturedUserItemEntity
import com.evtemex.happysex.db.entity.MyInfoEntity
import com.evtemex.happysex.ui.activities.ChatActivity
import com.evtemex.happysex.ui.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.adapter.CommunityFeaturedAdapter
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.viewcallback.FeaturedUserItemCallback
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.utils.ToastUtils
import com.evtemex.happysex.vo.Resource
import com.evtemex.happysex.vo.Status
import com.evtemex.xlog.XLog

import org.apache.android.commons.lang3.StringUtils

/*
  精选用户列表
 */
class FeaturedUsersFragment : BaseFragment(), FeaturedUserItemCallback, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var marqueeViewBar: View
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var mSwipeRefreshWidget: SwipeRefreshLayout
    private lateinit var userViewModel: UserViewModel
    private lateinit var dialog: ProgressDialog
    private lateinit var mListAdapter: CommunityFeaturedAdapter
    private lateinit var blackListViewModel: BlackListViewModel
    /**
     * Stays null until a SUCCESS profile resource arrives, and onClickUserChat returns early while
     * it is null.
     */
    private var mMyInfoEntity: MyInfoEntity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_featured_users, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        marqueeViewBar = view.findViewById<View>(R.id.marqueeview_bar)
        viewFlipper = view.findViewById<ViewFlipper>(R.id.viewFlipper)

        mSwipeRefreshWidget = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_widget)
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        // With the fragment as listener, a pull gesture calls onRefresh, which reloads the list
        // with argument true.
        mSwipeRefreshWidget.setOnRefreshListener(this)

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // The adapter must exist before the list observer is registered below, because
            // onDataCompleted writes into mListAdapter as soon as data is delivered.
            mListAdapter = CommunityFeaturedAdapter(this@FeaturedUsersFragment)
            adapter = mListAdapter
        }

        // init ui
        dialog = ProgressDialog(activity)
        // The dialog blocks outside taps while a blacklist request is running; only the SUCCESS or
        // ERROR branch of onAddBlackResourceChanged dismisses it.
        dialog.setCanceledOnTouchOutside(false)

        // init view model
        val model = ViewModelProvider(this).get(AppViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        blackListViewModel = ViewModelProvider(this).get(BlackListViewModel::class.java)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // callbacks never touch views from an old layout.
        userViewModel.loadMyInfo().observe(viewLifecycleOwner, Observer { resource: Resource<MyInfoEntity>? -> onLoadMyInfoResourceChanged(resource) })
        userViewModel.loadFeaturedUserList().observe(viewLifecycleOwner, Observer { resource: Resource<List<FeaturedUserItemEntity>>? -> onLoadUserListResourceChanged(resource) })
        // Only the result is observed here; the request itself starts when setAddBlackListArgs is
        // called from the long-press menu.
        blackListViewModel.addBlack().observe(viewLifecycleOwner, Observer { resource: Resource<Boolean>? -> onAddBlackResourceChanged(resource) })
        // 加载广播信息
        model.loadBroadcastList().observe(viewLifecycleOwner, Observer { list: List<BroadcastItemEntity>? -> onLoadBroadcastListChanged(list) })
        // 加载服务器数据
        userViewModel.setLoadFeaturedUserListArg(false)
    }

    private fun onLoadBroadcastListChanged(list: List<BroadcastItemEntity>?) {
        // A null list leaves the strip unchanged, while an empty list hides it.
        list ?: return
        if (list.isEmpty()) {
            marqueeViewBar.visibility = View.GONE
            return
        }
        marqueeViewBar.visibility = View.VISIBLE
        // Old children are cleared so a new emission replaces the strip: two emissions of 3 items
        // each leave 3 views, not 6.
        if (viewFlipper.childCount > 0) {
            viewFlipper.removeAllViews()
        }
        for (entity in list) {
            val view = TextView(requireContext()).apply {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                // API 24 and later take the flags overload; older devices use the single-argument
                // form. Either way the entry text is parsed as HTML and shown on one ellipsized
                // line.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    text = Html.fromHtml(entity.text, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    text = Html.fromHtml(entity.text)
                }
            }
            viewFlipper.addView(view)
        }
    }

    fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity>?) {
        resource ?: return
        // Only SUCCESS replaces the cached profile, so LOADING and ERROR keep the previous value.
        if (Status.SUCCESS == resource.status) {
            mMyInfoEntity = resource.data
        }
    }

    private fun onLoadUserListResourceChanged(resource: Resource<List<FeaturedUserItemEntity>>?) {
        resource ?: return
        // The spinner follows the status: on for LOADING, off for SUCCESS and ERROR.
        if (Status.SUCCESS == resource.status) {
            mSwipeRefreshWidget.isRefreshing = false
            onDataCompleted(resource.data)
        } else if (Status.LOADING == resource.status) {
            mSwipeRefreshWidget.isRefreshing = true
        } else if (Status.ERROR == resource.status) {
            mSwipeRefreshWidget.isRefreshing = false
        }
    }

    private fun onDataCompleted(data: List<FeaturedUserItemEntity>?) {
        // A SUCCESS with null data leaves the adapter's current rows in place.
        data ?: return
        XLog.d(tag, "data size - {}", data.size)
        mListAdapter.setData(data)
    }

    private fun onAddBlackResourceChanged(resource: Resource<Boolean>?) {
        resource ?: return
        if (Status.SUCCESS == resource.status) {
            dialog.dismiss()
            // A null result and false both show the failure toast; only true counts as added.
            if (resource.data != null && resource.data) {
                ToastUtils.showText(requireActivity(), "已成功加入黑名单")
            } else {
                ToastUtils.showText(requireActivity(), "加入黑名单失败")
            }
        } else if (Status.LOADING == resource.status) {
            dialog.setMessage(R.string.progress_message_black_list_adding)
            dialog.show()
        } else if (Status.ERROR == resource.status) {
            dialog.dismiss()
            ToastUtils.showText(requireActivity(), "加入黑名单出错" + resource.message)
        }
    }

    override fun onRefresh() {
        userViewModel.setLoadFeaturedUserListArg(true)
    }

    override fun onClickUserChat(entity: FeaturedUserItemEntity) {
        // Chat needs a loaded profile with a nickname; a blank nickname shows a tip instead.
        val myInfo = mMyInfoEntity ?: return
        if (StringUtils.isBlank(myInfo.nickname)) {
            ToastUtils.showText(this, R.string.user_nickname_empty_tip)
            return
        }
        val userId = entity.userId
        val nickname = entity.nickname
        val headThumbImg = entity.headThumbImg
        // isAnyBlank is true when any value is null, empty or whitespace, so a chat opens only
        // when all three are present; otherwise nothing happens.
        if (!StringUtils.isAnyBlank(userId, nickname, headThumbImg)) {
            ChatActivity.open(this, userId, nickname, headThumbImg)
        }
    }

    override fun onClickUserItem(itemEntity: FeaturedUserItemEntity) {
        UserInfoNewActivity.open(requireActivity(), itemEntity.userId)
    }

    override fun onLongClickUserItem(view: View, itemEntity: FeaturedUserItemEntity): Boolean {
        val builder = AlertDialog.Builder(requireActivity())
        // The chosen index i is not read, so picking any menu entry requests the add with this
        // item's userId, nickname and headImg.
        builder.setItems(R.array.user_list_menu) { di, i -> blackListViewModel.setAddBlackListArgs(itemEntity.userId, itemEntity.nickname, itemEntity.headImg) }
        builder.show()
        // Returns true to report the long press as handled.
        return true
    }

    companion object {
        /**
         * Log tag passed to XLog in onDataCompleted.
         */
        private const val tag = "FeaturedUsersFragment"
    }
}
