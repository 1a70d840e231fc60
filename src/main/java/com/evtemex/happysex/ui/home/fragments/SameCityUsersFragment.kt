/*
 * Shows users in the same city as the current user, driven by three LiveData streams observed in
 * onViewCreated. The location stream either reveals the list area or shows an error, and when the
 * city differs from the last one it passes true to the user view model's list argument. The list
 * stream drives the swipe spinner and either fills the adapter or shows an empty or error text. A
 * tap opens a profile or a VIP prompt, and a long press starts a blacklist request whose progress
 * and result use one shared progress dialog. tvError is shared by the location and list states, so
 * whichever handler runs last sets its text and visibility.
 */
package com.evtemex.happysex.ui.home.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.db.entity.MyCityLocationEntity
import com.evtemex.happysex.db.entity.SameCityUserItemEntity
import com.evtemex.happysex.ui.activities.LocationActivity
import com.evtemex.happysex.ui.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.adapter.CommunityCityListAdapter
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.viewcallback.SameCityUserItemCallback
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.utils.ToastUtils
import com.evtemex.happysex.utils.UserUtils
import com.evtemex.happysex.vo.Resource
import com.evtemex.happysex.vo.Status.ERROR
import com.evtemex.happysex.vo.Status.LOADING
import com.evtemex.happysex.vo.Status.SUCCESS
import com.evtemex.xlog.XLog
import org.apache.android.commons.lang3.StringUtils
import android.app.AlertDialog

class SameCityUsersFragment : BaseFragment(), SameCityUserItemCallback, OnRefreshListener {

    /**
     * Created once in onViewCreated and reused for every blacklist request: shown on LOADING and
     * dismissed on SUCCESS or ERROR.
     */
    private lateinit var dialog: ProgressDialog

    private lateinit var mSwipeRefreshWidget: SwipeRefreshLayout
    private lateinit var tvError: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var mListAdapter: CommunityCityListAdapter

    private lateinit var tvLocation: TextView
    /**
     * City from the last successful location load, null until then; compared in
     * onLoadMyLocationCompleted to pick the flag for the list argument.
     */
    private var city: String? = null

    private lateinit var userViewModel: UserViewModel
    private lateinit var blackListViewModel: BlackListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_same_city_users, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget)
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        mSwipeRefreshWidget.setOnRefreshListener(this)
        tvError = view.findViewById(R.id.tv_message)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        val decoration = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_user_list)
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        recyclerView.addItemDecoration(decoration)

        mListAdapter = CommunityCityListAdapter(this)
        recyclerView.adapter = mListAdapter

        dialog = ProgressDialog(requireActivity())
        dialog.setCanceledOnTouchOutside(false)

        view.findViewById<View>(R.id.v_location).setOnClickListener { onClickLocationBtn() }
        tvLocation = view.findViewById(R.id.tv_location)

        // ViewModelProvider(this) scopes these view models to the fragment, so they outlive a view
        // recreation while the fragment instance lives.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        blackListViewModel = ViewModelProvider(this).get(BlackListViewModel::class.java)
        val appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // the handlers never touch views from an old layout.
        userViewModel.loadSameCityUserList()
            .observe(viewLifecycleOwner) { resource: Resource<List<SameCityUserItemEntity>>? -> onLoadUserListResourceChanged(resource) }

        appViewModel.loadMyCityLocation()
            .observe(viewLifecycleOwner) { myCityLocationEntityResource: Resource<MyCityLocationEntity>? -> onMyCityLocationChanged(myCityLocationEntityResource) }

        blackListViewModel.addBlack()
            .observe(viewLifecycleOwner) { resource: Resource<Boolean>? -> onAddBlackResourceChanged(resource) }

        // Starts the first list load with the flag false; onRefresh and a changed city pass true
        // instead.
        userViewModel.setLoadSameCityUserListArg(false)
    }

    /**
     * A null resource is ignored; only SUCCESS changes the UI, while ERROR shows a toast and
     * reports the message.
     */
    private fun onMyCityLocationChanged(resource: Resource<MyCityLocationEntity>?) {
        if (resource == null) {
            return
        }
        if (SUCCESS == resource.status) {
            onLoadMyLocationCompleted(resource.data)
        } else if (LOADING == resource.status) {
            XLog.d(TAG, "正在加载城市位置")
        } else if (ERROR == resource.status) {
            ToastUtils.showText(this, "加载城市位置出错", resource)
            ReportHelper.reportException(resource.message)
        }
    }

    /**
     * A null entity and a blank city (for example "" or "  ") both take the same failure path with
     * the same error string.
     */
    private fun onLoadMyLocationCompleted(myCityLocationEntity: MyCityLocationEntity?) {
        if (myCityLocationEntity == null) {
            val text = getString(R.string.nearby_user_location_error_text)
            onLoadLocationFailed(text)
            return
        }
        XLog.d(TAG, "country - {}, province - {}, city - {}", myCityLocationEntity.country, myCityLocationEntity.province, myCityLocationEntity.city)
        if (StringUtils.isBlank(myCityLocationEntity.city)) {
            val text = getString(R.string.nearby_user_location_error_text)
            onLoadLocationFailed(text)
            return
        }
        tvLocation.text = myCityLocationEntity.city
        onLoadLocationSuccess()
        // The comparison must run before city is reassigned on the next line. Example: first
        // success with city "A" compares null to "A" and passes true; a later success with "A"
        // again passes false.
        userViewModel.setLoadSameCityUserListArg(!StringUtils.equals(city, myCityLocationEntity.city))
        city = myCityLocationEntity.city
    }

    private fun onLoadLocationSuccess() {
        tvError.text = ""
        tvError.visibility = View.GONE
        tvError.setOnClickListener(null)

        mSwipeRefreshWidget.visibility = View.VISIBLE
    }

    /**
     * Hides the whole swipe area, list included, and makes the error text open the location
     * screen; onLoadLocationSuccess removes that listener so later list messages are not
     * clickable.
     */
    private fun onLoadLocationFailed(errorMessage: String) {
        mSwipeRefreshWidget.visibility = View.GONE

        tvError.text = errorMessage
        tvError.visibility = View.VISIBLE
        tvError.setOnClickListener { onClickLocationBtn() }
    }

    /**
     * The spinner follows the status: on for LOADING, off for SUCCESS and ERROR before the result
     * is shown.
     */
    private fun onLoadUserListResourceChanged(resource: Resource<List<SameCityUserItemEntity>>?) {
        if (resource == null) {
            return
        }
        if (SUCCESS == resource.status) {
            mSwipeRefreshWidget.isRefreshing = false
            onLoadDataCompleted(resource.data)
        } else if (LOADING == resource.status) {
            mSwipeRefreshWidget.isRefreshing = true
        } else if (ERROR == resource.status) {
            mSwipeRefreshWidget.isRefreshing = false
            onLoadDataFailed(resource.message)
        }
    }

    /**
     * 设置成功加载数据回调
     */
    fun onLoadDataCompleted(data: List<SameCityUserItemEntity>?) {
        // Null and empty lists both show the empty text; setData is skipped, so the adapter keeps
        // its previous rows, hidden behind the gone RecyclerView.
        if (data == null || data.isEmpty()) {
            recyclerView.visibility = View.GONE
            tvError.setText(R.string.same_city_user_empty)
            tvError.visibility = View.VISIBLE
        } else {
            tvError.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            mListAdapter.setData(data)
        }
    }

    /**
     * 设置加载数据错误回调
     */
    fun onLoadDataFailed(errorMessage: String?) {
        // Hides the list without clearing the adapter, so the old rows come back on the next
        // non-empty success.
        tvError.text = errorMessage
        tvError.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    private fun onAddBlackResourceChanged(resource: Resource<Boolean>?) {
        if (resource == null) {
            return
        }
        if (SUCCESS == resource.status) {
            dialog.dismiss()
            // data is a nullable Boolean, so both null and false produce the failure toast.
            if (resource.data != null && resource.data) {
                ToastUtils.showText(this, "已成功加入黑名单")
            } else {
                ToastUtils.showText(this, "加入黑名单失败")
            }
        } else if (LOADING == resource.status) {
            dialog.setMessage(R.string.progress_message_black_list_adding)
            dialog.show()
        } else if (ERROR == resource.status) {
            dialog.dismiss()
            ToastUtils.showText(this, "加入黑名单出错" + resource.message)
        }
    }

    override fun onClickUserItem(itemEntity: SameCityUserItemEntity) {
        // Only female or VIP logged-in users may open a profile; everyone else gets the VIP
        // purchase prompt instead.
        if (UserUtils.isFemaleOrVipLoginUser(requireContext())) {
            UserInfoNewActivity.open(requireActivity(), itemEntity.userId)
        } else {
            PromptBuyVipDialog.open(this)
        }
    }

    override fun onLongClickUserItem(view: View, itemEntity: SameCityUserItemEntity): Boolean {
        val builder = AlertDialog.Builder(requireActivity())
        // The click listener ignores the chosen index, so every entry of the menu array sends this
        // user's id, nickname and avatar to the blacklist request.
        builder.setItems(R.array.user_list_menu) { _: DialogInterface?, _: Int ->
            blackListViewModel.setAddBlackListArgs(itemEntity.userId, itemEntity.nickname, itemEntity.headImg)
        }
        builder.show()
        // Returning true consumes the long press, so it does not also count as a normal click.
        return true
    }

    override fun onRefresh() {
        // Pull-to-refresh passes true, the same flag used when the city changes.
        userViewModel.setLoadSameCityUserListArg(true)
    }

    private fun onClickLocationBtn() {
        // Reached from both the location bar and the clickable error text shown when the location
        // fails.
        LocationActivity.open(requireActivity())
    }

    companion object {
        /**
         * Tag passed to XLog for this fragment's debug logging.
         */
        private const val TAG = "SameCityUsersFragment"
    }
}
