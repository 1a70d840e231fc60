/*
 * Displays a visitor list loaded through VisitorsViewModel, switching between a progress dialog, a
 * RecyclerView and a single message view. onCreate builds the binding, the list with its divider
 * and adapter, and then observes the resource returned by loadVisitorItems. Each emitted status
 * shows or dismisses the dialog and hands the data or the error text to onLoadDataCompleted or
 * onLoadDataFailed. Tapping a row opens a chat with that visitor's userId.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityVisitorListBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.repository.db.entity.VisitorItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.my.adapters.VisitorsAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.VisitorItemCallback
import com.evtemex.happysex.ui.viewmodel.VisitorsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class VisitorListActivity : Hilt_VisitorListActivity(), VisitorItemCallback {
    private val visitorsViewModel: VisitorsViewModel by viewModels()
    private lateinit var dialog: ProgressDialog
    private lateinit var viewBinding: ActivityVisitorListBinding
    private lateinit var mListAdapter: VisitorsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityVisitorListBinding.inflate(layoutInflater)
        setContentView(viewBinding)
        setupBackButton()
        setupTitle()
        // This must be assigned before the observer is registered below, because a LOADING
        // emission calls dialog.show and would fail on an unset lateinit.
        dialog = progressDialog()
        viewBinding.contentView.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VisitorListActivity)
            DividerItemDecoration(this@VisitorListActivity, DividerItemDecoration.VERTICAL).apply {
                // Replaces the decoration's default divider with item_divider_horizontal.
                setDrawable(itemDecorator = this, context = applicationContext, mResId = R.drawable.item_divider_horizontal)
                addItemDecoration(this)
            }
        }

        // Passing this activity as the callback routes row taps to onClickVisitorItem.
        mListAdapter = VisitorsAdapter(layoutInflater, this)
        viewBinding.contentView.recyclerView.adapter = mListAdapter
        // The observer is bound to this activity's lifecycle, so each new resource state
        // re-renders the screen.
        visitorsViewModel.loadVisitorItems().observe(this) { resource ->
            onLoadVisitorItemsResourceChanged(resource)
        }
    }

    private fun onLoadVisitorItemsResourceChanged(resource: Resource<List<VisitorItemEntity>>) {
        // Other statuses fall to the empty branch and leave the dialog and views unchanged.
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
            else -> {}
        }
    }

    fun onLoadDataCompleted(data: List<VisitorItemEntity>?) {
        // A null list and an empty list both show the fixed message and hide the list.
        if (data.isNullOrEmpty()) {
            viewBinding.contentView.tvMessage.text = "无访问记录"
            viewBinding.contentView.tvMessage.visibility = View.VISIBLE
            viewBinding.contentView.recyclerView.visibility = View.GONE
        } else {
            viewBinding.contentView.tvMessage.visibility = View.GONE
            viewBinding.contentView.recyclerView.visibility = View.VISIBLE
            // Null entries are dropped, so [a, null, b] gives the adapter two rows.
            mListAdapter.setData(data.filterNotNull())
        }
    }

    fun onLoadDataFailed(errorMessage: String?) {
        // A null message leaves the message view empty, but the list is still hidden.
        viewBinding.contentView.tvMessage.text = errorMessage
        viewBinding.contentView.tvMessage.visibility = View.VISIBLE
        viewBinding.contentView.recyclerView.visibility = View.GONE
    }

    override fun onClickVisitorItem(itemEntity: VisitorItemEntity) {
        UserInfoNewActivity.openChat(this, itemEntity.userId)
    }
}
