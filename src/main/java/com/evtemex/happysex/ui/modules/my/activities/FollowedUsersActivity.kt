/*
 * Shows the list of users the current user follows and lets them stop following one. onCreate sets
 * up the list with dividers and the adapter, then observes two view model streams: the
 * followed-user list and the outcome of a cancel-following request. Both observers share one
 * progress dialog, showing it while loading and dismissing it on success or error. A click opens a
 * chat with that user, and a long click opens a menu whose choice posts the user id to
 * cancelFollowingArgs.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.ActivityFollowedUsersBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.FollowingItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.my.adapters.FollowedUsersAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.FollowingItemCallback
import com.evtemex.happysex.ui.viewmodel.FansViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class FollowedUsersActivity : Hilt_FollowedUsersActivity(), FollowingItemCallback {

    private val fansViewModel: FansViewModel by viewModels()

    private lateinit var viewBinding: ActivityFollowedUsersBinding

    private lateinit var mListAdapter: FollowedUsersAdapter
    /**
     * Shared by the load and cancel flows, so a cancel that is still running can replace the
     * loading message. It must be assigned before any observer callback runs, or the lateinit
     * access throws.
     */
    private lateinit var dialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityFollowedUsersBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()

        dialog = progressDialog()

        viewBinding.contentView.recyclerView.layoutManager = LinearLayoutManager(this)

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // setDrawable takes the application context to resolve the divider drawable.
        dividerItemDecoration.setDrawable(applicationContext, R.drawable.item_divider_horizontal)
        viewBinding.contentView.recyclerView.addItemDecoration(dividerItemDecoration)

        // The activity passes itself as the FollowingItemCallback, so item clicks come back to
        // onClickContactsItem and onLongClickItem.
        mListAdapter = FollowedUsersAdapter(layoutInflater, this)
        viewBinding.contentView.recyclerView.adapter = mListAdapter

        // Observing with this activity as lifecycle owner delivers updates only while it is active
        // and drops the observer when it is destroyed.
        val resource = fansViewModel.loadAttentionItems()
        resource.observe(this) { onLoadResourceChanged(it) }

        fansViewModel.cancelFollowing.observe(this) { onDeleteResourceChanged(it) }
    }

    /**
     * The LOADING state shows the dialog, and both terminal states dismiss it before updating the
     * content. Any other status is ignored.
     */
    private fun onLoadResourceChanged(workResource: Resource<List<FollowingItemEntity>>) {
        when (workResource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                onLoadDataCompleted(workResource.data)
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_loading)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                onLoadDataFailed(workResource.message)
            }
            else -> {}
        }
    }

    fun onDeleteResourceChanged(resource: Resource<Boolean?>) {
        if (resource.status == Status.SUCCESS) {
            dialog.dismiss()
            // A null result counts as a failure, just like false.
            if (resource.data != true) {
                showText("取消失败")
            }
        } else if (resource.status == Status.LOADING) {
            dialog.setMessage(R.string.progress_message_attention_cancel)
            dialog.show()
        } else if (resource.status == Status.ERROR) {
            dialog.dismiss()
            showText("错误", resource)
            // The error message is also passed to ReportHelper, in addition to the toast.
            ReportHelper.reportException(resource.message)
        }
    }

    /**
     * A null or empty list shows the empty-state text instead of the list. Null entries are
     * dropped, so [a, null, b] gives the adapter two items.
     */
    fun onLoadDataCompleted(data: List<FollowingItemEntity?>?) {
        if (data.isNullOrEmpty()) {
            viewBinding.contentView.tvMessage.setText(R.string.attention_empty)
            viewBinding.contentView.tvMessage.visibility = View.VISIBLE
            viewBinding.contentView.recyclerView.visibility = View.GONE
        } else {
            viewBinding.contentView.tvMessage.visibility = View.GONE
            viewBinding.contentView.recyclerView.visibility = View.VISIBLE
            mListAdapter.setData(data.filterNotNull())
        }
    }

    /**
     * A null message leaves the text view blank while still hiding the list.
     */
    fun onLoadDataFailed(errorMessage: String?) {
        viewBinding.contentView.tvMessage.text = errorMessage
        viewBinding.contentView.tvMessage.visibility = View.VISIBLE
        viewBinding.contentView.recyclerView.visibility = View.GONE
    }

    override fun onClickContactsItem(contactsItemEntity: FollowingItemEntity) {
        UserInfoNewActivity.openChat(this, contactsItemEntity.userId)
    }

    override fun onLongClickItem(view: View, itemEntity: FollowingItemEntity): Boolean {
        val builder = AlertDialog.Builder(this)
        // The selected index is ignored, so choosing any entry in the menu cancels following that
        // user.
        builder.setItems(R.array.following_item_menu) { _: DialogInterface, _: Int ->
            fansViewModel.cancelFollowingArgs.value = itemEntity.userId
        }
        builder.show()
        // Returning true consumes the long press, so no regular click follows it.
        return true
    }
}
