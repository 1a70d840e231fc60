/*
 * Shows users near the stored location in a list, or a message when the location is unusable, the
 * load fails or nothing comes back. onCreate registers four LiveData observers bound to this
 * activity's lifecycle. A valid location is written as a coordinate pair into the user view
 * model's arguments, and the nearby list results switch between the progress dialog, the list and
 * the message view. Profile and VIP results are kept in fields that gate item taps. Only a
 * location problem makes the message tappable, which leads to the location screen.
 */
package com.evtemex.happysex.ui.modules.user.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.util.Pair
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.ActivityNearbyUserListBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.repository.db.entity.LocationInfoEntity
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.db.entity.NearbyUserItemEntity
import com.evtemex.happysex.repository.db.entity.VipEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.modules.commons.activities.LocationActivity
import com.evtemex.happysex.ui.modules.user.adapters.NearbyUserListAdapter
import com.evtemex.happysex.ui.viewcallback.NearbyUserItemCallback
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.ui.viewmodel.VipViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class NearbyUserListActivity : Hilt_NearbyUserListActivity(), NearbyUserItemCallback {

    private lateinit var viewBinding: ActivityNearbyUserListBinding

    private val userViewModel: UserViewModel by viewModels()
    private val appViewModel: AppViewModel by viewModels()
    private val vipViewModel: VipViewModel by viewModels()

    private lateinit var mListAdapter: NearbyUserListAdapter
    private var mLocationInfoEntity: LocationInfoEntity? = null
    private var mMyInfoEntity: MyInfoEntity? = null
    private var mMyVipEntity: VipEntity? = null
    /**
     * Assigned in onCreate before the observers are registered, because the LOADING branch of the
     * list callback shows it.
     */
    private lateinit var dialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityNearbyUserListBinding.inflate(layoutInflater)
        setContentView(viewBinding)
        setupBackButton()
        setupTitle()

        // Must come before the nearby list observer below; an early LOADING emission would
        // otherwise touch an uninitialised lateinit.
        dialog = progressDialog()

        viewBinding.contentView.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.contentView.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
                .also { it.setDrawable(applicationContext, R.drawable.item_divider_horizontal) })

        mListAdapter = NearbyUserListAdapter(layoutInflater, this)
        viewBinding.contentView.recyclerView.adapter = mListAdapter

        viewBinding.contentView.tvMessage.setOnClickListener {
            onClickErrorView()
        }

        userViewModel.loadMyInfo().observe(this) { onLoadMyInfoResourceChanged(it) }
        appViewModel.loadLocationInfo().observe(this) { onLocationInfoChanged(it) }
        // Registered without arguments; onLocationInfoChanged supplies the coordinates through
        // loadNearbyUsersArgs.
        userViewModel.loadNearbyUserList.observe(this) { onLoadNearbyUserItemsResourceChanged(it) }
        vipViewModel.myVip(0L).observe(this) { onLoadMyVipResourceChanged(it) }
    }

    private fun onLocationInfoChanged(locationInfoEntity: LocationInfoEntity?) {
        // Stored even when null or zeroed, so onClickErrorView checks the same value that produced
        // the error text.
        mLocationInfoEntity = locationInfoEntity
        if (locationInfoEntity == null) {
            onLoadLocationFailed(getString(R.string.nearby_user_location_error_text))
            return
        }
        // A coordinate exactly equal to 0.0 is treated as no fix. For example, longitude 0.0 with
        // latitude 31.2 still fails, and no list request is made.
        if (locationInfoEntity.longitude == 0.0 || locationInfoEntity.latitude == 0.0) {
            onLoadLocationFailed(getString(R.string.nearby_user_location_error_text))
            return
        }
        // The pair is ordered longitude first, then latitude.
        userViewModel.loadNearbyUsersArgs.value = locationInfoEntity.run {
            Pair(longitude, latitude)
        }
    }

    /**
     * Only SUCCESS is kept. LOADING and ERROR leave the previous value, so the field stays null
     * until the first success, and item taps are ignored until then.
     */
    fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity?>) {
        when (resource.status) {
            Status.SUCCESS -> mMyInfoEntity = resource.data
            else -> {}
        }
    }

    private fun onLoadMyVipResourceChanged(resource: Resource<VipEntity?>) {
        when (resource.status) {
            Status.SUCCESS -> mMyVipEntity = resource.data
            else -> {}
        }
    }

    /**
     * Both terminal states dismiss the dialog before updating the views, so a finished or failed
     * load never leaves it on screen.
     */
    private fun onLoadNearbyUserItemsResourceChanged(resource: Resource<List<NearbyUserItemEntity>?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                onLoadDataCompleted(resource.data)
            }
            Status.ERROR -> {
                dialog.dismiss()
                onLoadDataFailed(resource.message)
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_loading)
                dialog.show()
            }
        }
    }

    fun onLoadDataCompleted(data: List<NearbyUserItemEntity>?) {
        // A null list and an empty list both show the empty-state text in place of the list.
        if (data.isNullOrEmpty()) {
            viewBinding.contentView.tvMessage.setText(R.string.nearby_user_empty)
            viewBinding.contentView.tvMessage.visibility = View.VISIBLE
            viewBinding.contentView.recyclerView.visibility = View.GONE
        } else {
            viewBinding.contentView.tvMessage.visibility = View.GONE
            viewBinding.contentView.recyclerView.visibility = View.VISIBLE

            mListAdapter.setData(data.filterNotNull())
        }
    }

    fun onLoadDataFailed(errorMessage: String?) {
        viewBinding.contentView.tvMessage.text = errorMessage
        viewBinding.contentView.tvMessage.visibility = View.VISIBLE
        // A data error is not tappable, so tapping it does not open the location screen.
        viewBinding.contentView.tvMessage.isClickable = false
        viewBinding.contentView.recyclerView.visibility = View.GONE
    }

    private fun onLoadLocationFailed(errorMessage: String) {
        viewBinding.contentView.tvMessage.text = errorMessage
        viewBinding.contentView.tvMessage.visibility = View.VISIBLE
        // Making the message clickable lets the listener set in onCreate route taps to
        // onClickErrorView.
        viewBinding.contentView.tvMessage.isClickable = true
        viewBinding.contentView.recyclerView.visibility = View.GONE
    }

    private fun onClickErrorView() {
        // Repeats the validity test from onLocationInfoChanged. The location screen opens only
        // while the stored location is still missing or zeroed.
        if (mLocationInfoEntity == null
                || mLocationInfoEntity!!.longitude == 0.0
                || mLocationInfoEntity!!.latitude == 0.0
        ) {
            startActivity(this, LocationActivity::class.java)
        }
    }

    override fun onClickNearbyUserItem(itemEntity: NearbyUserItemEntity) {
        // Both profile and VIP results must have loaded successfully; before that, taps do
        // nothing.
        mMyInfoEntity ?: return
        mMyVipEntity ?: return
        // The VIP prompt appears only when both SettingHelper checks fail. Passing either one goes
        // straight to the chat.
        if (!SettingHelper.isCurrentUserVip(application) && !SettingHelper.equalsCurrentUserGender(application, "2")) {
            PromptBuyVipDialog.open(this)
            return
        }

        // Opens a chat with the tapped item's user id.
        UserInfoNewActivity.openChat(this, itemEntity.userId)
    }
}
