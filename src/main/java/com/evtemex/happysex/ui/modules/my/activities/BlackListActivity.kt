/*
 * Shows the user's block list as a vertical list with dividers, loaded through BlackListViewModel,
 * with a progress dialog shown while loading. onCreate binds the layout, attaches the adapter and
 * registers two observers. Load results go through onLoadBlackListResourceChanged to either the
 * adapter or a message view. Deletion results are reported as short success or failure texts.
 * Tapping an entry opens a chat through UserInfoNewActivity, and a long press offers a menu that
 * hands the entry to the view model for deletion.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityBlackListBinding
import com.evtemex.happysex.kotlin.isTrue
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.BlackListItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.my.adapters.BlackListAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.BlackListItemCallback
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * With the Hilt plugin, the generated Hilt_BlackListActivity superclass extends BaseActivity, so
 * this class inherits BaseActivity's helpers through it.
 */
@AndroidEntryPoint(BaseActivity::class)
class BlackListActivity : Hilt_BlackListActivity(), BlackListItemCallback {
    private lateinit var viewBinding: ActivityBlackListBinding
    private val blackListViewModel: BlackListViewModel by viewModels()
    private lateinit var mListAdapter: BlackListAdapter

    /**
     * Shared by the load observer, which shows it on LOADING and dismisses it on SUCCESS or ERROR.
     */
    private lateinit var dialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityBlackListBinding.inflate(layoutInflater)
        setContentView(viewBinding)
        setupBackButton()
        setupTitle()

        // Created before the observers are registered, because the first LOADING event already
        // calls dialog.setMessage and show.
        dialog = progressDialog()

        val mRecyclerView = viewBinding.contentView.recyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(applicationContext, R.drawable.item_divider_horizontal)
        viewBinding.contentView.recyclerView.addItemDecoration(divider)
        mListAdapter = BlackListAdapter(layoutInflater, this)
        viewBinding.contentView.recyclerView.adapter = mListAdapter
        // load
        val data = blackListViewModel.loadBlackList()
        data.observe(this) { onLoadBlackListResourceChanged(it) }

        blackListViewModel.deleteBlackList.observe(this) { onDeleteBlackListItemResourceChanged(it) }
    }

    /**
     * The callback passed to showProgressDialog receives the delete result, and isTrue on it picks
     * the success or failure text.
     */
    private fun onDeleteBlackListItemResourceChanged(resource: Resource<Boolean>) {
        showProgressDialog(R.string.progress_message_delete, resource) {
            if (it.isTrue()) {
                showText("删除成功")
            } else {
                showText("删除失败")
            }
        }
    }

    /**
     * Each status both settles the dialog and updates the content, so a SUCCESS or ERROR after
     * LOADING always hides the dialog.
     */
    private fun onLoadBlackListResourceChanged(resource: Resource<List<BlackListItemEntity?>?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                onLoadDataCompleted(resource.data)
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_loading)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                onLoadDataFailed(resource.message)
            }
        }
    }

    fun onLoadDataCompleted(data: List<BlackListItemEntity?>?) {
        // A null list and an empty list are treated the same: the empty-list message is shown in
        // place of the RecyclerView.
        if (data.isNullOrEmpty()) {
            viewBinding.contentView.tvMessage.text = "黑名单是空的~"
            viewBinding.contentView.tvMessage.visibility = View.VISIBLE
            viewBinding.contentView.recyclerView.visibility = View.GONE
        } else {
            viewBinding.contentView.tvMessage.visibility = View.GONE
            viewBinding.contentView.recyclerView.visibility = View.VISIBLE
            // Null entries are dropped, so a list of [a, null, b] shows two rows.
            mListAdapter.setData(data.filterNotNull())
        }
    }

    fun onLoadDataFailed(errorMessage: String?) {
        // A null errorMessage leaves the message view blank while still hiding the list.
        viewBinding.contentView.tvMessage.text = errorMessage
        viewBinding.contentView.tvMessage.visibility = View.VISIBLE
        viewBinding.contentView.recyclerView.visibility = View.GONE
    }

    override fun onClickBlackListItem(blackItemEntity: BlackListItemEntity) {
        UserInfoNewActivity.openChat(this, blackItemEntity.userId)
    }

    override fun onLongClickBlackItem(view: View, itemEntity: BlackListItemEntity): Boolean {
        val builder = AlertDialog.Builder(this)
        // Any chosen menu item posts this entry as the view model's delete argument.
        builder.setItems(R.array.black_list_item_menu) { dialog, which ->
            blackListViewModel.deleteBlackListArgs.value = itemEntity
        }
        builder.show()
        // Returns true to report the long press as handled.
        return true
    }
}
