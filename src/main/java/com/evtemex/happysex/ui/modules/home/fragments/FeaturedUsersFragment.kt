/*
 * Shows a pull-to-refresh list of featured users above a flipping banner of broadcast texts, and
 * routes item taps to chat or profile screens and long presses to a blacklist request.
 * onViewCreated wires the adapter and the refresh listener to this fragment, creates the progress
 * dialog, then observes three view models through viewLifecycleOwner. It writes false into
 * loadFeaturedUserListArgs on setup and true on each pull-to-refresh. The status of each Resource
 * emitted by loadFeaturedUserList drives the refresh spinner, and the status of each addBlackList
 * Resource drives the progress dialog and the result toasts.
 */
package com.evtemex.happysex.ui.modules.home.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.FragmentFeaturedUsersBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.BroadcastItemEntity
import com.evtemex.happysex.repository.db.entity.FeaturedUserItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.chat.activities.ChatActivity
import com.evtemex.happysex.ui.modules.home.adapters.FeaturedUsersAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.FeaturedUserItemCallback
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FeaturedUsersFragment : Hilt_FeaturedUsersFragment(), FeaturedUserItemCallback,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment
     * does not keep the destroyed view hierarchy alive.
     */
    private var _viewBinding: FragmentFeaturedUsersBinding? = null

    /**
     * Throws if read outside that window, which is why every observer is bound to
     * viewLifecycleOwner rather than to the fragment.
     */
    private val viewBinding
        get() = _viewBinding!!

    /**
     * Created in onViewCreated and used only by onAddBlackResourceChanged to show and dismiss
     * progress around a blacklist request.
     */
    private lateinit var dialog: ProgressDialog

    private val userViewModel: UserViewModel by viewModels()
    private val blackListViewModel: BlackListViewModel by viewModels()
    private val appViewModel: AppViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentFeaturedUsersBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            swipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
            swipeRefreshWidget.setOnRefreshListener(this@FeaturedUsersFragment)

            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            // Passing this fragment as the item callback is what sends adapter clicks to
            // onClickUserChat, onClickUserItem and onLongClickUserItem.
            recyclerView.adapter = FeaturedUsersAdapter(layoutInflater, this@FeaturedUsersFragment)
        }

        // Created before the blacklist observer is registered, since that observer reads the
        // lateinit field.
        dialog = progressDialog()

        userViewModel.loadFeaturedUserList.observe(viewLifecycleOwner, ::onLoadUserListResourceChanged)
        blackListViewModel.addBlackList.observe(viewLifecycleOwner, ::onAddBlackResourceChanged)

        appViewModel.loadBroadcastList().observe(viewLifecycleOwner, ::onLoadBroadcastListChanged)

        userViewModel.loadFeaturedUserListArgs.value = false
    }

    private fun onLoadBroadcastListChanged(list: List<BroadcastItemEntity?>?) {
        if (list == null) return

        if (list.isEmpty()) {
            viewBinding.marqueeviewBar.visibility = View.GONE
            return
        }

        viewBinding.marqueeviewBar.visibility = View.VISIBLE

        // Clears the texts from an earlier emission so a repeated broadcast list replaces the
        // banner instead of appending to it.
        if (viewBinding.viewFlipper.childCount > 0) {
            viewBinding.viewFlipper.removeAllViews()
        }

        // Null entries are skipped, so a list of three items with one null yields two flipper
        // children.
        list.filterNotNull().forEach {
            val textView = TextView(requireContext())
            textView.isSingleLine = true
            textView.ellipsize = TextUtils.TruncateAt.END

            // Uses the two-argument fromHtml with legacy mode from API 24, and the deprecated
            // one-argument form below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.text = Html.fromHtml(it.text, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                textView.text = Html.fromHtml(it.text)
            }
            viewBinding.viewFlipper.addView(textView)
        }
        viewBinding.viewFlipper.startFlipping()
    }

    private fun onLoadUserListResourceChanged(resource: Resource<List<FeaturedUserItemEntity>>) {
        // ERROR only stops the spinner, so the adapter keeps whatever list it last received.
        when (resource.status) {
            Status.SUCCESS -> {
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

    private fun onDataCompleted(data: List<FeaturedUserItemEntity>?) {
        // A successful result without data leaves the current list untouched.
        if (null == data) return

        Log.d(tag, "data size - " + data.size)
        (viewBinding.recyclerView.adapter as FeaturedUsersAdapter).setData(data)
    }

    /**
     * LOADING shows the dialog, and both SUCCESS and ERROR dismiss it, so the dialog stays up
     * until one of them arrives.
     */
    private fun onAddBlackResourceChanged(resource: Resource<Boolean?>) {
        if (resource.status === Status.SUCCESS) {
            dialog.dismiss()
            // Comparing against true treats a null result the same as false, so it shows the
            // failure toast.
            if (true == resource.data) {
                showText(this, "已成功加入黑名单")
            } else {
                showText(this, "加入黑名单失败")
            }
        } else if (resource.status === Status.LOADING) {
            dialog.setMessage(R.string.progress_message_black_list_adding)
            dialog.show()
        } else if (resource.status === Status.ERROR) {
            dialog.dismiss()
            showText(this, "加入黑名单出错" + resource.message)
        }
    }

    override fun onRefresh() {
        userViewModel.loadFeaturedUserListArgs.value = true
    }

    override fun onClickUserChat(entity: FeaturedUserItemEntity) {
        ChatActivity.openChat(this, entity.userId)
    }

    override fun onClickUserItem(itemEntity: FeaturedUserItemEntity) {
        UserInfoNewActivity.openChat(requireActivity(), itemEntity.userId)
    }

    override fun onLongClickUserItem(view: View, itemEntity: FeaturedUserItemEntity): Boolean {
        val builder = AlertDialog.Builder(requireActivity())
        // The item listener ignores the chosen index, so every entry of user_list_menu issues the
        // same blacklist request for this user.
        builder.setItems(R.array.user_list_menu) { _: DialogInterface?, _: Int ->
            blackListViewModel.addBlackListArg(
                itemEntity.userId,
                itemEntity.nickname,
                itemEntity.headImg
            )
        }

        builder.show()
        // Returning true consumes the long press so it is not also handled as a normal click.
        return true
    }

    companion object {
        private const val tag = "FeaturedUsersFragment"
    }
}
