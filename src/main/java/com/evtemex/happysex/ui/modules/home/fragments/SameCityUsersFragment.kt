/*
 * Shows users in the same city as the current user's stored city location, with pull-to-refresh,
 * tap-to-chat behind a user check, and a long-press menu that adds a user to a blacklist.
 * onViewCreated wires the views and subscribes to three LiveData sources. The city-location
 * observer drives list loading by writing a Boolean into userViewModel.loadSameCityUserListArgs,
 * and the list observer switches between the RecyclerView and the tvMessage text. The city field
 * remembers the last applied city, so a new city writes true and an unchanged one writes false.
 * All view access goes through viewBinding, which is valid only between onCreateView and
 * onDestroyView.
 */
package com.evtemex.happysex.ui.modules.home.fragments

import android.app.AlertDialog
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
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.FragmentSameCityUsersBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.repository.db.entity.MyCityLocationEntity
import com.evtemex.happysex.repository.db.entity.SameCityUserItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.modules.commons.activities.LocationActivity
import com.evtemex.happysex.ui.modules.home.adapters.SameCityUsersAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.SameCityUserItemCallback
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.utils.UserUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects through the generated Hilt_SameCityUsersFragment superclass, which extends the
 * BaseFragment named in the annotation.
 */
@AndroidEntryPoint(BaseFragment::class)
class SameCityUsersFragment : Hilt_SameCityUsersFragment(), SameCityUserItemCallback,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each view model is scoped to this fragment by viewModels(), so it is created on first access
     * and outlives configuration changes but not the fragment itself.
     */
    private val userViewModel by viewModels<UserViewModel>()
    private val blackListViewModel by viewModels<BlackListViewModel>()
    private val appViewModel by viewModels<AppViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    private var _viewBinding: FragmentSameCityUsersBinding? = null

    /**
     * Assigned in onViewCreated before the blacklist observer is registered, because that observer
     * calls show and dismiss on it.
     */
    private lateinit var dialog: ProgressDialog

    /**
     * Throws a NullPointerException if a callback runs outside the view lifecycle, for example
     * after onDestroyView.
     */
    private val viewBinding get() = _viewBinding!!

    /**
     * Null until the first valid location, so the first comparison in onLoadMyLocationCompleted
     * always yields true.
     */
    private var city: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentSameCityUsersBinding.inflate(inflater, container, false)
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
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        val dividerItemDecoration = DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL)
        dividerItemDecoration.setDrawable(requireContext(), R.drawable.divider_user_list)
        viewBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        viewBinding.recyclerView.adapter = SameCityUsersAdapter(layoutInflater, this)
        dialog = progressDialog()
        viewBinding.vLocation.setOnClickListener {
            startActivity(LocationActivity::class.java)
        }
        // Observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are not
        // registered twice when the view is recreated.
        userViewModel.loadSameCityUserList.observe(viewLifecycleOwner, this::onLoadUserListResourceChanged)
        appViewModel.loadMyCityLocation().observe(viewLifecycleOwner, this::onMyCityLocationChanged)
        blackListViewModel.addBlackList.observe(viewLifecycleOwner, this::onAddBlackResourceChanged)
        // Starts a load with false before any location arrives. When the location then delivers
        // city "A", city is still null, so true is written. A later delivery of "A" writes false.
        userViewModel.loadSameCityUserListArgs.value = false
    }

    private fun onMyCityLocationChanged(resource: Resource<MyCityLocationEntity?>) {
        when (resource.status) {
            Status.LOADING -> Log.d(TAG, "正在加载城市位置")
            // An error only shows and reports the message. The list is not reloaded and the
            // message view is not changed.
            Status.ERROR -> {
                showText("加载城市位置出错", resource)
                ReportHelper.reportException(resource.message)
            }
            Status.SUCCESS -> onLoadMyLocationCompleted(resource.data)
        }
    }

    private fun onLoadMyLocationCompleted(myCityLocationEntity: MyCityLocationEntity?) {
        // A null entity and a blank city both show the failure view. That view hides the list and
        // makes the message tappable to open LocationActivity.
        if (null == myCityLocationEntity) {
            onLoadLocationFailed(getString(R.string.nearby_user_location_error_text))
            return
        }

        if (myCityLocationEntity.city.isNullOrBlank()) {
            onLoadLocationFailed(getString(R.string.nearby_user_location_error_text))
            return
        }

        viewBinding.tvLocation.text = myCityLocationEntity.city
        onLoadLocationSuccess()
        // The comparison must run before city is updated on the next line, or it would always be
        // false.
        userViewModel.loadSameCityUserListArgs.value = (city != myCityLocationEntity.city)
        city = myCityLocationEntity.city
    }

    private fun onLoadLocationSuccess() {
        viewBinding.tvMessage.text = ""
        viewBinding.tvMessage.visibility = View.GONE
        // Removes the tap handler so that tvMessage, when it is later reused for empty or error
        // text, no longer opens the location screen.
        viewBinding.tvMessage.setOnClickListener(null)
        viewBinding.swipeRefreshWidget.visibility = View.VISIBLE
    }

    private fun onLoadLocationFailed(errorMessage: String) {
        viewBinding.swipeRefreshWidget.visibility = View.GONE
        viewBinding.tvMessage.text = errorMessage
        viewBinding.tvMessage.visibility = View.VISIBLE
        viewBinding.tvMessage.setOnClickListener {
            startActivity(LocationActivity::class.java)
        }
    }

    private fun onLoadUserListResourceChanged(resource: Resource<List<SameCityUserItemEntity>?>) {
        when (resource.status) {
            // LOADING shows the spinner and both other states stop it, whether the load came from
            // a swipe or from code.
            Status.LOADING -> viewBinding.swipeRefreshWidget.isRefreshing = true
            Status.ERROR -> {
                viewBinding.swipeRefreshWidget.isRefreshing = false
                onLoadDataFailed(resource.message)
            }
            Status.SUCCESS -> {
                viewBinding.swipeRefreshWidget.isRefreshing = false
                onLoadDataCompleted(resource.data)
            }
        }
    }

    fun onLoadDataCompleted(data: List<SameCityUserItemEntity>?) {
        when {
            // A null list and an empty list both show the empty-list text in place of the
            // RecyclerView.
            data.isNullOrEmpty() -> {
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.tvMessage.setText(R.string.same_city_user_empty)
                viewBinding.tvMessage.visibility = View.VISIBLE
            }
            else -> {
                viewBinding.tvMessage.visibility = View.GONE
                // The cast on the next line relies on the adapter set in onViewCreated.
                viewBinding.recyclerView.visibility = View.VISIBLE
                (viewBinding.recyclerView.adapter as SameCityUsersAdapter).setData(data)
            }
        }
    }

    fun onLoadDataFailed(errorMessage: String?) {
        // A null message leaves tvMessage blank, because TextView shows null text as empty.
        viewBinding.tvMessage.text = errorMessage
        viewBinding.tvMessage.visibility = View.VISIBLE
        viewBinding.recyclerView.visibility = View.GONE
    }

    private fun onAddBlackResourceChanged(resource: Resource<Boolean?>) {
        when (resource.status) {
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_black_list_adding)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                showText("加入黑名单出错", resource)
            }
            Status.SUCCESS -> {
                dialog.dismiss()
                // Only an exact true counts as success, so null and false both show the failure
                // text.
                if (true == resource.data) {
                    showText("已成功加入黑名单")
                } else {
                    showText("加入黑名单失败")
                }
            }
        }
    }

    override fun onClickUserItem(itemEntity: SameCityUserItemEntity) {
        // Chat opens only when UserUtils accepts the logged-in user. Otherwise the buy prompt
        // dialog is shown.
        if (UserUtils.isFemaleOrVipLoginUser(requireContext())) {
            UserInfoNewActivity.openChat(requireActivity(), itemEntity.userId)
        } else {
            PromptBuyVipDialog.open(this)
        }
    }

    override fun onLongClickUserItem(view: View, itemEntity: SameCityUserItemEntity): Boolean {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        // The handler ignores which item was picked, so any entry in user_list_menu adds this user
        // to the blacklist.
        builder.setItems(R.array.user_list_menu) { _, _ ->
            blackListViewModel.addBlackListArg(itemEntity.userId, itemEntity.nickname, itemEntity.headImg)
        }
        builder.show()
        // Returning true consumes the long click so it does not also count as a normal click.
        return true
    }

    override fun onRefresh() {
        // A swipe always writes true, unlike the initial false written in onViewCreated.
        userViewModel.loadSameCityUserListArgs.value = true
    }

    companion object {
        private const val TAG = "SameCityUsersFragment"
    }
}
