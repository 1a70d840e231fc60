/*
 * Shows the user's red packet records fetched through ChatViewModel. onCreate builds the layout,
 * gives the RecyclerView a vertical layout, a divider and the adapter, then observes the result of
 * loadRedPacketList. Each emitted Resource updates the progress dialog and switches between the
 * list and a single message view. Loading shows the dialog, success fills the adapter or shows an
 * empty-list message, and error shows the error text.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityRedPacketListBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.repository.dto.RedPacketItem
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.chat.adapters.RedPacketListAdapter
import com.evtemex.happysex.ui.viewmodel.ChatViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class RedPacketListActivity : Hilt_RedPacketListActivity() {

    private val chatViewModel: ChatViewModel by viewModels()

    private lateinit var viewBinding: ActivityRedPacketListBinding

    private lateinit var mListAdapter: RedPacketListAdapter

    private lateinit var dialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityRedPacketListBinding.inflate(layoutInflater)
        setContentView(viewBinding)
        setupBackButton()
        setupTitle()

        // The dialog is created before the observer is registered at the end of onCreate, because
        // a LOADING emission calls show on it and the lateinit field would throw if it were still
        // unset.
        dialog = progressDialog()

        viewBinding.contentView.recyclerView.layoutManager = LinearLayoutManager(this)

        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(applicationContext, R.drawable.item_divider_horizontal)
        viewBinding.contentView.recyclerView.addItemDecoration(divider)

        mListAdapter = RedPacketListAdapter(layoutInflater)
        viewBinding.contentView.recyclerView.adapter = mListAdapter

        chatViewModel.loadRedPacketList().observe(this) { resource -> onLoadRedPacketListResourceChanged(resource) }
    }

    /**
     * SUCCESS and ERROR both dismiss the dialog before changing the views, so it does not stay
     * over the result.
     */
    private fun onLoadRedPacketListResourceChanged(resource: Resource<List<RedPacketItem>?>) {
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

    fun onLoadDataCompleted(data: List<RedPacketItem>?) {
        // A null list and an empty list are handled the same way: the fixed message is shown, the
        // list is hidden, and the adapter keeps whatever it held before.
        if (data == null || data.isEmpty()) {
            viewBinding.contentView.tvMessage.text = "还没有红包记录~"
            viewBinding.contentView.tvMessage.visibility = View.VISIBLE
            viewBinding.contentView.recyclerView.visibility = View.GONE
            return
        }
        // The message view is hidden again here, so text left by an earlier empty or error result
        // goes away once data arrives.
        viewBinding.contentView.tvMessage.visibility = View.GONE
        viewBinding.contentView.recyclerView.visibility = View.VISIBLE

        mListAdapter.setData(data.filterNotNull())
    }

    fun onLoadDataFailed(errorMessage: String?) {
        // A null errorMessage leaves the message view showing no text while the list stays hidden.
        viewBinding.contentView.tvMessage.text = errorMessage
        viewBinding.contentView.tvMessage.visibility = View.VISIBLE
        viewBinding.contentView.recyclerView.visibility = View.GONE
    }
}
