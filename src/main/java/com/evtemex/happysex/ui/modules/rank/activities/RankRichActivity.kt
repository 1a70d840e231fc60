/*
 * Shows a ranking list of users in a vertical RecyclerView, fed by a stream of Resource updates
 * from RankViewModel. onCreate builds the views, progress dialog and adapter before it starts
 * observing, so each update can use them. A LOADING update shows the dialog; SUCCESS or ERROR
 * dismisses it and switches between the list and a message text. Tapping a row opens the user's
 * page using that entry's userId.
 */
package com.evtemex.happysex.ui.modules.rank.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityRankRichBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.repository.db.entity.RankRichEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.rank.adapters.RichRankListAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.RichRankItemCallback
import com.evtemex.happysex.ui.viewmodel.RankViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class RankRichActivity : Hilt_RankRichActivity(), RichRankItemCallback {

    /**
     * Created through viewModels(), so the same instance is kept for this activity across
     * configuration changes.
     */
    private val rankViewModel: RankViewModel by viewModels()
    private lateinit var viewBinding: ActivityRankRichBinding
    private lateinit var mListAdapter: RichRankListAdapter
    private lateinit var dialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityRankRichBinding.inflate(layoutInflater)
        setContentView(viewBinding)
        setupBackButton()
        setupTitle()
        dialog = progressDialog()
        viewBinding.contentView.recyclerView.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, RecyclerView.VERTICAL)
        divider.setDrawable(applicationContext, R.drawable.item_divider_horizontal)
        viewBinding.contentView.recyclerView.addItemDecoration(divider)
        // The activity passes itself as the RichRankItemCallback, which is how row taps can reach
        // onClickRichRankItem.
        mListAdapter = RichRankListAdapter(layoutInflater, this)
        viewBinding.contentView.recyclerView.adapter = mListAdapter
        rankViewModel.loadRichRankList().observe(this) {
            onLoadRichRankListResourceChanged(it)
        }
    }

    private fun onLoadRichRankListResourceChanged(resource: Resource<List<RankRichEntity>>) {
        // Any other Status value falls to the else branch and leaves the dialog and views
        // unchanged.
        when (resource.status) {
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_loading)
                dialog.show()
            }
            Status.SUCCESS -> {
                dialog.dismiss()
                onLoadDataCompleted(resource.data)
            }
            Status.ERROR -> {
                dialog.dismiss()
                onLoadDataFailed(resource.message)
            }
            else -> {
                // nop
            }
        }
    }

    fun onLoadDataCompleted(data: List<RankRichEntity>?) {
        // Null and an empty list are treated alike: the fixed message is shown and the list
        // hidden, while the adapter keeps whatever it held before.
        if (data.isNullOrEmpty()) {
            viewBinding.contentView.tvMessage.text = "无排行榜记录"
            viewBinding.contentView.tvMessage.visibility = View.VISIBLE
            viewBinding.contentView.recyclerView.visibility = View.GONE
        } else {
            viewBinding.contentView.tvMessage.visibility = View.GONE
            viewBinding.contentView.recyclerView.visibility = View.VISIBLE
            mListAdapter.setData(data.filterNotNull())
        }
    }

    fun onLoadDataFailed(errorMessage: String?) {
        // A null message leaves the text view empty but still visible, with the list hidden.
        viewBinding.contentView.tvMessage.text = errorMessage
        viewBinding.contentView.tvMessage.visibility = View.VISIBLE
        viewBinding.contentView.recyclerView.visibility = View.GONE
    }

    override fun onClickRichRankItem(itemEntity: RankRichEntity) {
        UserInfoNewActivity.openChat(this, itemEntity.userId)
    }
}
