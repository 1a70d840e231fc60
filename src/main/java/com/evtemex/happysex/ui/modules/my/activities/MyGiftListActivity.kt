/*
 * Shows the current user's gift list, loaded through GiftViewModel as a LiveData of Resource
 * values. onCreate builds the screen, sets up the RecyclerView and progress dialog, then observes
 * the load. Each emission goes through onLoadMyGiftListResourceChanged, which shows the dialog
 * while loading. On success or error it dismisses the dialog and switches between the list and the
 * tvMessage text. The dialog and adapter are lateinit, so they must be set before the observer is
 * registered.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityMyGiftListBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.repository.db.entity.MyGiftItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.my.adapters.MyGiftListAdapter
import com.evtemex.happysex.ui.viewcallback.MyGiftItemCallback
import com.evtemex.happysex.ui.viewmodel.GiftViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MyGiftListActivity : Hilt_MyGiftListActivity(), MyGiftItemCallback {
    private val giftViewModel: GiftViewModel by viewModels()
    private lateinit var viewBinding: ActivityMyGiftListBinding
    /**
     * Shared by every load state: shown on LOADING, dismissed on SUCCESS and ERROR.
     */
    private lateinit var dialog: ProgressDialog
    private lateinit var mListAdapter: MyGiftListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityMyGiftListBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()

        // Created before observing, since the first LOADING emission calls dialog.show.
        dialog = progressDialog()
        viewBinding.contentView.recyclerView.layoutManager = LinearLayoutManager(this)
        val divider =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(applicationContext, R.drawable.item_divider_horizontal)
        viewBinding.contentView.recyclerView.addItemDecoration(divider)
        // The activity itself is handed over as the MyGiftItemCallback for row events.
        mListAdapter = MyGiftListAdapter(layoutInflater, this)
        viewBinding.contentView.recyclerView.adapter = mListAdapter

        //获取我的礼物列表
        giftViewModel.loadMyGiftList().observe(this) {
            onLoadMyGiftListResourceChanged(it)
        }
    }

    private fun onLoadMyGiftListResourceChanged(
        resource: Resource<List<MyGiftItemEntity?>>
    ) {
        when (resource.status) {
            Status.SUCCESS -> {
                //隐藏加载对话框
                dialog.dismiss()
                //刷新页面内容
                onLoadCompleted(resource.data ?: ArrayList())
            }
            Status.LOADING -> {
                //显示加载进度对话框
                dialog.setMessage(R.string.progress_message_loading)
                dialog.show()
            }
            Status.ERROR -> {
                //隐藏加载对话框
                dialog.dismiss()
                //显示加载错误信息
                onLoadFailed(resource.message)
            }
        }
    }

    private fun onLoadFailed(errorMessage: String?) {
        viewBinding.contentView.recyclerView.visibility = View.GONE
        viewBinding.contentView.tvMessage.visibility = View.VISIBLE
        // A null message leaves the text view blank but still visible in place of the list.
        viewBinding.contentView.tvMessage.text = errorMessage
    }

    private fun onLoadCompleted(data: List<MyGiftItemEntity?>) {
        // The list and the message view are exclusive: exactly one is visible after each result.
        if (data.isEmpty()) {
            viewBinding.contentView.recyclerView.visibility = View.GONE
            viewBinding.contentView.tvMessage.setText(R.string.error_my_gift_list_empty)
            viewBinding.contentView.tvMessage.visibility = View.VISIBLE
            return
        }
        //刷新礼物列表
        viewBinding.contentView.recyclerView.visibility = View.VISIBLE
        // Clears any earlier error or empty text so stale wording is not kept on the hidden view.
        viewBinding.contentView.tvMessage.text = null
        viewBinding.contentView.tvMessage.visibility = View.GONE
        // Null entries are dropped before binding, so [a, null, b] gives two rows.
        mListAdapter.setData(data.filterNotNull())
    }

    override fun onClickMyGiftItem(itemEntity: MyGiftItemEntity) {

    }
}
