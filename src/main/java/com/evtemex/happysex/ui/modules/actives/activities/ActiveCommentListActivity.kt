/*
 * Shows the comments of one post in a list, opened through open with the post id in an intent
 * extra. onCreate reads that id, sets up the RecyclerView with an adapter that calls back into
 * this activity, and observes two ActiveViewModel streams. Setting the view model's argument
 * values starts the work: the load result fills the list or shows an empty message, and a
 * long-press menu sets the delete argument. Both results go through the base class's
 * showProgressDialog.
 */
package com.evtemex.happysex.ui.modules.actives.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityActiveCommentListBinding
import com.evtemex.happysex.kotlin.isFalse
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.ActiveCommentItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.actives.adapters.MyActiveCommentListAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.MyActiveCommentItemCallback
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 动态评论列表
 */
@AndroidEntryPoint(BaseActivity::class)
class ActiveCommentListActivity
    : Hilt_ActiveCommentListActivity(),
        MyActiveCommentItemCallback
{
    /**
     * 打开动态评论列表
     */
    companion object {
        /**
         * 打开动态评论列表
         */
        fun open(activity: BaseActivity, activeId: String?) {
            // The extra key must match the one read back in onCreate.
            val intent = Intent(activity, ActiveCommentListActivity::class.java).apply {
                putExtra("com.evtemex.happysex.extra.PARAM1", activeId)
            }

            activity.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActivityActiveCommentListBinding

    private val activeViewModel: ActiveViewModel by viewModels()

    // Set once in onCreate from the launching intent, before anything in this activity reads it.
    private lateinit var mActiveId: String
    private lateinit var mListAdapter: MyActiveCommentListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityActiveCommentListBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        // A String? passed to toString never gives null, so a missing extra becomes the text
        // "null" and the lateinit property is always assigned.
        mActiveId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1").toString()

        setupBackButton()
        setupTitle()

        viewBinding.contentView.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ActiveCommentListActivity)
            addItemDecoration(DividerItemDecoration(this@ActiveCommentListActivity, DividerItemDecoration.VERTICAL).apply {
                setDrawable(this@ActiveCommentListActivity.applicationContext, R.drawable.item_divider_horizontal_1)
            })
        }

        // The activity is passed as the item callback, so the adapter's taps and long presses land
        // in the two overrides below.
        mListAdapter = MyActiveCommentListAdapter(layoutInflater, this)
        viewBinding.contentView.recyclerView.adapter = mListAdapter

        activeViewModel.loadActiveCommentList.observe(this) {
            onLoadActiveCommentListResourceChanged(it)
        }

        activeViewModel.deleteActiveComment.observe(this) {
            onDeleteActiveCommentResourceChanged(it)
        }

        // Assigning the argument is what triggers the load; both observers are registered above,
        // so the result and any later delete result reach their handlers.
        activeViewModel.loadActiveCommentListArgs.value = mActiveId
    }

    /**
     * [activeViewModel.loadActiveCommentList]
     */
    private fun onLoadActiveCommentListResourceChanged(resource: Resource<List<ActiveCommentItemEntity>>) {
        // The block passes the list to onLoadDataCompleted.
        showProgressDialog(R.string.progress_message_loading, resource) {
            onLoadDataCompleted(it)
        }
    }

    /**
     * 显示列表消息，列表为空时显示
     */
    private fun showMessage(show: Boolean,
                            msg: String?
    ) {
        viewBinding.contentView.tvMessage.text = msg

        // The message and the list are never visible together: show=true hides the RecyclerView,
        // false hides the message.
        viewBinding.contentView.tvMessage.visibility = if (show) View.VISIBLE else View.GONE
        viewBinding.contentView.recyclerView.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * 加载数据成功时，更新列表
     */
    fun onLoadDataCompleted(data: List<ActiveCommentItemEntity>?) {
        // Null and an empty list are treated alike, so an empty result only shows the message and
        // leaves the adapter's earlier rows unchanged.
        if (data.isNullOrEmpty()) {
            showMessage(true, "无评论~")
        } else {
            showMessage(false, null)

            mListAdapter.setData(data)
        }
    }

    /**
     * [activeViewModel.deleteActiveComment]
     */
    private fun onDeleteActiveCommentResourceChanged(resource: Resource<Boolean>) {
        showProgressDialog(R.string.progress_message_delete, resource) {
            // Only a result for which isFalse holds produces the failure text; other outcomes show
            // nothing here.
            if (it.isFalse()) {
                showText(this@ActiveCommentListActivity, "删除失败")
            }
        }
    }

    /**
     * 点击了动态评论项事件处理
     */
    override fun onClickCommentItem(itemEntity: ActiveCommentItemEntity) {
        // A tap opens the chat screen for the comment's author, keyed by its userId.
        UserInfoNewActivity.openChat(this, itemEntity.userId)
    }

    /**
     * 长按了动态评论项事件处理
     *
     * 弹出菜单：
     * - 删除
     */
    override fun onLongClickActiveCommentItem(view: View,
                                              itemEntity: ActiveCommentItemEntity
    ): Boolean {
        val builder = AlertDialog.Builder(this)
        // The listener ignores which entry was picked, so any menu item sets the comment id as the
        // delete argument, handled by the observer in onCreate.
        builder.setItems(R.array.my_active_comment_item_menu) { _, _ ->
            // 删除评论
            activeViewModel.deleteActiveCommentArgs.value = itemEntity.commentId
        }
        builder.show()

        // Returning true marks the long press as consumed.
        return true
    }
}
