/*
 * Shows a list of followers loaded through FansViewModel, switching between a progress dialog, the
 * list and a text message. onCreate builds the layout, the list and the dialog, then observes the
 * LiveData returned by loadFollowers. Each Resource it emits goes to
 * onLoadFollowersResourceChanged. That method shows the dialog while loading and hides it on
 * success or error, then hands the result to onLoadDataCompleted or onLoadDataFailed. Tapping a
 * row comes back through FollowerItemCallback and opens the user's screen. The dialog and adapter
 * are lateinit, so they must be set before the observer can run.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityFansBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.repository.db.entity.FollowerItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.my.adapters.FansAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.FollowerItemCallback
import com.evtemex.happysex.ui.viewmodel.FansViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt's base-class argument makes the generated Hilt_FansActivity extend BaseActivity, so this
 * class inherits from BaseActivity through it.
 */
@AndroidEntryPoint(BaseActivity::class)
class FansActivity : Hilt_FansActivity(), FollowerItemCallback {
    private val fansViewModel: FansViewModel by viewModels()
    private lateinit var viewBinding: ActivityFansBinding
    private lateinit var dialog: ProgressDialog
    private lateinit var mListAdapter: FansAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityFansBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()

        dialog = progressDialog()

        viewBinding.contentView.recyclerView.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.apply { setDrawable(applicationContext, R.drawable.item_divider_horizontal) }
        viewBinding.contentView.recyclerView.addItemDecoration(divider)
        mListAdapter = FansAdapter(layoutInflater, this)
        viewBinding.contentView.recyclerView.adapter = mListAdapter

        // The observer is tied to this activity's lifecycle. It is registered last, so every
        // lateinit field is already set when an emission arrives.
        fansViewModel.loadFollowers().observe(this) { this.onLoadFollowersResourceChanged(it) }
    }

    /**
     * Any status other than these three is ignored and leaves the current view unchanged.
     */
    private fun onLoadFollowersResourceChanged(resource: Resource<List<FollowerItemEntity>>) {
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

    /**
     * Null and empty data are treated alike and show the empty-list text. Null entries are dropped
     * before the adapter sees them, so [a, null, b] gives the adapter two rows.
     */
    fun onLoadDataCompleted(data: List<FollowerItemEntity?>?) {
        if (data != null && data.isNotEmpty()) {
            viewBinding.contentView.tvMessage.visibility = View.GONE
            viewBinding.contentView.recyclerView.visibility = View.VISIBLE
            mListAdapter.setData(data.filterNotNull())
        } else {
            viewBinding.contentView.tvMessage.setText(R.string.follower_list_empty)
            viewBinding.contentView.tvMessage.visibility = View.VISIBLE
            viewBinding.contentView.recyclerView.visibility = View.GONE
        }
    }

    /**
     * If the message is null, the message view shows empty text while the list stays hidden.
     */
    fun onLoadDataFailed(errorMessage: String?) {
        viewBinding.contentView.tvMessage.text = errorMessage
        viewBinding.contentView.tvMessage.visibility = View.VISIBLE
        viewBinding.contentView.recyclerView.visibility = View.GONE
    }

    /**
     * Only the follower's userId is passed on to the user screen.
     */
    override fun onClickUserItem(itemEntity: FollowerItemEntity) {
        UserInfoNewActivity.openChat(this, itemEntity.userId)
    }
}
