/*
 * Shows the wallet log as a vertical list. onCreate binds the layout, sets up the back button,
 * title and progress dialog, installs a RecyclerView with a divider and a WalletLogItemAdapter,
 * then observes the view model's wallet log data. Each emitted Resource goes to showProgressDialog
 * together with onLoadDataCompleted, which switches between the message text and the list. The
 * binding and adapter are lateinit, so they must be assigned in onCreate before any data can
 * arrive.
 */
package com.evtemex.happysex.ui.modules.wallet.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityWalletLogBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.repository.dto.WalletLogItem
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.wallet.adapters.WalletLogItemAdapter
import com.evtemex.happysex.ui.viewcallback.WalletLogItemCallback
import com.evtemex.happysex.ui.viewmodel.WalletViewModel
import com.evtemex.happysex.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class WalletLogActivity : Hilt_WalletLogActivity(), WalletLogItemCallback {
    private val walletViewModel: WalletViewModel by viewModels()
    private lateinit var viewBinding: ActivityWalletLogBinding
    private var dialog: ProgressDialog? = null
    private lateinit var mListAdapter: WalletLogItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityWalletLogBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupBackButton()
        setupTitle()
        dialog = progressDialog()

        viewBinding.contentView.recyclerView.layoutManager = LinearLayoutManager(this)
        // The divider drawable is applied through the setDrawable extension, using the application
        // context and a resource id, and the decoration is then added to the list.
        DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        ).apply {
            setDrawable(applicationContext, R.drawable.item_divider_horizontal)
            viewBinding.contentView.recyclerView.addItemDecoration(this)
        }

        // The adapter must be assigned before the observer is registered, because
        // onLoadDataCompleted calls setData on this lateinit field.
        mListAdapter = WalletLogItemAdapter(layoutInflater, this)
        viewBinding.contentView.recyclerView.adapter = mListAdapter

        // Observing with the activity as lifecycle owner ties delivery to this screen's lifecycle.
        walletViewModel.loadWalletLogList().observe(this) {
            this.onLoadWalletLogListResourceChanged(it)
        }
    }

    private fun onLoadWalletLogListResourceChanged(resource: Resource<List<WalletLogItem>>) {
        // The success handler is passed as a function reference, and its parameter type
        // List<WalletLogItem?>? accepts both a null list and null entries.
        showProgressDialog(
            R.string.progress_message_loading,
            resource,
            ::onLoadDataCompleted
        )
    }

    fun onLoadDataCompleted(data: List<WalletLogItem?>?) {
        // Null and empty lists both show the fixed empty-state text and hide the list. A list
        // holding only nulls is not empty, so it reaches setData as an empty list after filtering.
        if (data.isNullOrEmpty()) {
            viewBinding.contentView.tvMessage.text = "无记录"
            viewBinding.contentView.tvMessage.visibility = View.VISIBLE
            viewBinding.contentView.recyclerView.visibility = View.GONE
            return
        }
        viewBinding.contentView.tvMessage.visibility = View.GONE
        viewBinding.contentView.recyclerView.visibility = View.VISIBLE
        mListAdapter.setData(data.filterNotNull())
    }

    /**
     * Reuses the same message view as the empty state and hides the list; a null message leaves
     * the text blank.
     */
    fun onLoadDataFailed(errorMessage: String?) {
        viewBinding.contentView.tvMessage.text = errorMessage
        viewBinding.contentView.tvMessage.visibility = View.VISIBLE
        viewBinding.contentView.recyclerView.visibility = View.GONE
    }

    override fun onClickVisitorItem(logItem: WalletLogItem) {
    }
}
