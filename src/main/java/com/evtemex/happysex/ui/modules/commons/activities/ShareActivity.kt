/*
 * Lets the user share the app's link to a WeChat chat or the WeChat timeline, and shows the reward
 * offered for each. Tapping either share icon, or picking an item in the share-button dialog,
 * writes a share type into the view model's loadShareInfoArgs. The view model's loadShareInfo
 * LiveData then delivers a Resource, which after the progress handling reaches
 * onLoadShareInfoCompleted. That method calls WxProxy for the matching target and, only on a
 * successful share, queues a log job and records an event. Reward amounts load once in onCreate
 * and fill the two reward labels.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ShareHelper
import com.evtemex.happysex.databinding.ActivityShareBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.dto.ShareAppReward
import com.evtemex.happysex.repository.dto.ShareInfo
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.work.JobWorker
import com.evtemex.happysex.work.WorkerAction
import com.evtemex.happysex.wxapi.wx.WxProxy
import com.evtemex.kotlin.text.isAnyBlank
import com.evtemex.happysex.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Hilt takes the real superclass from the annotation and generates Hilt_ShareActivity to extend
 * BaseActivity.
 */
@AndroidEntryPoint(BaseActivity::class)
class ShareActivity : Hilt_ShareActivity() {

    /**
     * The two share-type strings must match what the view model's share info reports back in
     * shareType, or no share branch runs.
     */
    companion object {
        private const val TAG = "ShareActivity"
        private const val SHARE_TYPE_WX_SESSION = "wx_session"
        private const val SHARE_TYPE_WX_TIMELINE = "wx_timeline"
    }

    private lateinit var viewBinding: ActivityShareBinding
    private val appViewModel: AppViewModel by viewModels()

    private lateinit var wxProxy: WxProxy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityShareBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()
        viewBinding.contentView.ivShareWxSession.setOnClickListener {
            onClickWxSessionShare()
        }
        viewBinding.contentView.ivShareWxTimeline.setOnClickListener {
            onClickWxTimelineShare()
        }
        viewBinding.contentView.buttonShare.setOnClickListener {
            onClickShareBtn()
        }
        // Created before the observers are registered, so the lateinit field is set before any
        // share info can arrive.
        wxProxy = WxProxy(this)
        appViewModel.loadShareAppReward().observe(this) {
            onLoadShareRewardResourceChanged(it)
        }
        appViewModel.loadShareInfo.observe(this) {
            onLoadShareInfoResourceChanged(it)
        }
    }

    /**
     * The lambda gets the loaded reward once the resource completes.
     */
    private fun onLoadShareRewardResourceChanged(resource: Resource<ShareAppReward?>) {
        showProgressDialog(R.string.progress_message_loading, resource) {
            onLoadShareRewardCompleted(it)
        }
    }

    /**
     * A null reward hides both labels, and a count of zero or less leaves that label's layout
     * visibility unchanged; for example, wxSessionReward = 5 sets the first label to "奖励5个贝壳".
     */
    private fun onLoadShareRewardCompleted(reward: ShareAppReward?) {
        if (reward == null) {
            viewBinding.contentView.tvRewardText.visibility = View.GONE
            viewBinding.contentView.tvRewardText2.visibility = View.GONE
            return
        }
        if (reward.wxSessionReward > 0) {
            viewBinding.contentView.tvRewardText.text =
                String.format(Locale.CHINA, "奖励%d个贝壳", reward.wxSessionReward)
            viewBinding.contentView.tvRewardText.visibility = View.VISIBLE
        }
        if (reward.wxTimelineReward > 0) {
            viewBinding.contentView.tvRewardText2.text =
                String.format(Locale.CHINA, "奖励%d个贝壳", reward.wxTimelineReward)
            viewBinding.contentView.tvRewardText2.visibility = View.VISIBLE
        }
    }

    private fun onClickShareBtn() {
        val builder =
            AlertDialog.Builder(this)
        // Item 0 picks the chat share and item 1 the timeline share, so the order of
        // R.array.share_selections must follow that; any other index does nothing.
        builder.setItems(R.array.share_selections) { _, which ->
            if (which == 0) {
                appViewModel.loadShareInfoArgs.value = SHARE_TYPE_WX_SESSION
            } else if (which == 1) {
                appViewModel.loadShareInfoArgs.value = SHARE_TYPE_WX_TIMELINE
            }
        }
        builder.show()
    }

    private fun onLoadShareInfoResourceChanged(resource: Resource<ShareInfo?>) {
        showProgressDialog(R.string.progress_message_loading, resource) {
            onLoadShareInfoCompleted(it)
        }
    }

    /**
     * A null result, such as no data yet, ends quietly without a message.
     */
    private fun onLoadShareInfoCompleted(shareInfo: ShareInfo?) {
        if (shareInfo == null) {
            return
        }
        Log.d(TAG, "share type - ${shareInfo.shareType}, share url - ${shareInfo.shareUrl}")
        // Either field being blank shows a toast and stops before any share is tried.
        if (isAnyBlank(shareInfo.shareType, shareInfo.shareUrl)) {
            showText(this, "分享参数不正确")
            return
        }

        // A shareType matching neither constant is ignored without feedback.
        if (SHARE_TYPE_WX_SESSION == shareInfo.shareType) {
            val wxShareResult = wxProxy.shareToWxSession(this, shareInfo.shareUrl)
            Log.d(TAG, "wx share result - $wxShareResult")
            // A false result from WxProxy skips both the log job and the event.
            if (wxShareResult) {
                // The log job is tagged with the target's name, here "WX_SESSION".
                JobWorker.startAction(
                    applicationContext,
                    WorkerAction.ACTION_SHARE_APP_ADD_LOG,
                    "WX_SESSION"
                )
                ShareHelper.addEvent(applicationContext, "APP_SHARE_WX_SESSION")
            }
        } else if (SHARE_TYPE_WX_TIMELINE == shareInfo.shareType) {
            val wxShareResult = wxProxy.shareToWxTimeline(this, shareInfo.shareUrl)
            Log.d(TAG, "wx timeline share result - $wxShareResult")
            if (wxShareResult) {
                JobWorker.startAction(
                    applicationContext,
                    WorkerAction.ACTION_SHARE_APP_ADD_LOG,
                    "WX_TIMELINE"
                )
                ShareHelper.addEvent(applicationContext, "APP_SHARE_WX_SESSION")
            }
        }
    }

    /**
     * Setting the argument is what triggers the share-info load observed in onCreate.
     */
    private fun onClickWxSessionShare() {
        appViewModel.loadShareInfoArgs.value = SHARE_TYPE_WX_SESSION
    }

    /**
     * Same path as the chat icon, but it requests the timeline share type.
     */
    private fun onClickWxTimelineShare() {
        appViewModel.loadShareInfoArgs.value = SHARE_TYPE_WX_TIMELINE
    }
}
