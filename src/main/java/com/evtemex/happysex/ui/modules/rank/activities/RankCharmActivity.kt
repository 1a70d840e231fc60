/*
 * Shows a ranked charm list: onCreate binds the layout, sets up a vertical list with dividers, and
 * observes the ranking resource from the view model. Each resource update either shows or
 * dismisses one shared progress dialog. It then switches the screen between the list and a message
 * view. Tapping a row passes that row's user id to UserInfoNewActivity.openChat. The dialog and
 * adapter are created in onCreate before the observer is registered, so the callbacks can rely on
 * both.
 */
package com.evtemex.happysex.ui.modules.rank.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityRankCharmBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.repository.db.entity.RankCharmEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.rank.adapters.CharmRankListAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.CharmRankItemCallback
import com.evtemex.happysex.ui.viewmodel.RankViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class RankCharmActivity : Hilt_RankCharmActivity(), CharmRankItemCallback {
    /**
     * Obtained through viewModels, so the instance is scoped to this activity and survives
     * configuration changes.
     */
    private val rankViewModel by viewModels<RankViewModel>()

    private lateinit var viewBinding: ActivityRankCharmBinding

    private lateinit var mListAdapter: CharmRankListAdapter

    private lateinit var dialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityRankCharmBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupBackButton()
        setupTitle()

        // Must be assigned before the observer below is registered, because a LOADING update calls
        // show on it.
        dialog = progressDialog()
        mListAdapter = CharmRankListAdapter(layoutInflater, this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = mListAdapter
        viewBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(this, LinearLayoutManager.VERTICAL).apply {
                setDrawable(this, applicationContext, R.drawable.item_divider_horizontal)
            }
        )

        // Observing with the activity as lifecycle owner means updates arrive only while it is
        // started and stop when it is destroyed.
        rankViewModel.loadCharmRankList().observe(this) {
            onLoadCharmRankListResourceChanged(it)
        }
    }

    /**
     * LOADING shows the dialog. SUCCESS and ERROR both dismiss it before changing the views, so
     * the dialog does not stay up once a final state arrives.
     */
    private fun onLoadCharmRankListResourceChanged(resource: Resource<List<RankCharmEntity>>) {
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

    fun onLoadDataCompleted(data: List<RankCharmEntity>?) {
        // Null and empty data are treated alike: the fixed message replaces the list, and the
        // adapter keeps whatever rows it held before.
        if (data.isNullOrEmpty()) {
            viewBinding.tvMessage.text = "无排行榜记录"
            viewBinding.tvMessage.visibility = View.VISIBLE
            viewBinding.recyclerView.visibility = View.GONE
        } else {
            viewBinding.tvMessage.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.VISIBLE
            mListAdapter.setData(data)
        }
    }

    /**
     * A null errorMessage leaves the message view visible but empty, with the list still hidden.
     */
    fun onLoadDataFailed(errorMessage: String?) {
        viewBinding.tvMessage.text = errorMessage
        viewBinding.tvMessage.visibility = View.VISIBLE
        viewBinding.recyclerView.visibility = View.GONE
    }

    override fun onClickCharmRankItem(itemEntity: RankCharmEntity) {
        UserInfoNewActivity.openChat(this, itemEntity.userId)
    }
}
