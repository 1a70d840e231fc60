/*
 * Shows one user's posts in a pull-to-refresh list and handles taps on them: opening details,
 * opening profiles, previewing photos, liking, and playing voice clips. The user id from the
 * launch intent is written into the view model's argument LiveData, and the observers set up in
 * onCreate turn load and like results into spinner state, messages and adapter data. Audio
 * playback shares one piece of state, mAudioPlayingItem, among the click handler, the list rows
 * and the player callbacks. A voice clip plays only once its file exists on disk; if it does not,
 * the tap starts a background download instead.
 */
package com.evtemex.happysex.ui.modules.actives.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityUserActivesBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.media.audio.AudioPlayer
import com.evtemex.happysex.media.audio.AudioPlayerListener
import com.evtemex.happysex.repository.db.entity.TaActiveItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.gallery.activities.ImagePreviewActivity
import com.evtemex.happysex.ui.modules.home.adapters.UserActivesAdapter
import com.evtemex.happysex.ui.modules.home.adapters.data.UserActiveItem
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel
import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.happysex.utils.UIHelper
import com.evtemex.happysex.work.JobWorker
import com.evtemex.happysex.work.WorkerAction
import com.evtemex.kotlin.io.isNotExists
import com.evtemex.kotlin.net.toURLGetFileName
import com.evtemex.kotlin.text.blankToNull
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用户动态
 */
@AndroidEntryPoint(BaseActivity::class)
class UserActivesActivity : Hilt_UserActivesActivity(), SwipeRefreshLayout.OnRefreshListener,
    UserActiveItemCallback,
    AudioPlayerListener {

    companion object {
        private const val TAG = "TaActiveListActivity"

        /**
         * Stores userId under the same extra key that onCreate reads back; a null userId is passed
         * through unchanged.
         */
        fun open(activity: Activity, userId: String?) {
            val intent = Intent(activity, UserActivesActivity::class.java)
            intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId)
            activity.startActivity(intent)
        }
    }

    private lateinit var mUserId: String

    private lateinit var viewBinding: ActivityUserActivesBinding

    private val activeViewModel: ActiveViewModel by viewModels()

    private lateinit var mListAdapter: UserActivesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityUserActivesBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        mUserId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1").toString()

        setupBackButton()
        setupTitle()

        viewBinding.contentView.swipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        viewBinding.contentView.swipeRefreshWidget.setOnRefreshListener(this)

        viewBinding.contentView.recyclerView.layoutManager = LinearLayoutManager(this)

        val itemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    applicationContext,
                    R.drawable.active_item_divider_horizontal
                )
            }
        viewBinding.contentView.recyclerView.addItemDecoration(itemDecoration)

        mListAdapter = UserActivesAdapter(layoutInflater, this)
        viewBinding.contentView.recyclerView.adapter = mListAdapter

        // All three observers are tied to this activity's lifecycle, so results are delivered only
        // while it is started.
        activeViewModel.loadTaActiveList.observe(this) {
            onLoadActiveItemsResourceChanged(it)
        }

        activeViewModel.addActiveLike.observe(this) {
            onAddLikeResourceChanged(it)
        }
        activeViewModel.cancelActiveLike.observe(this) {
            onCancelLikeResourceChanged(it)
        }

        // The list is requested only by writing the user id here and in onRefresh; no other code
        // in this activity writes loadTaActiveListArgs.
        activeViewModel.loadTaActiveListArgs.value = mUserId

        // mAudioPlayer is lateinit and is only assigned here, so onDestroy relies on onCreate
        // having run this far; passing this routes completion to onAudioPlayCompleted.
        mAudioPlayer = AudioPlayer(applicationContext, this)
    }

    override fun onDestroy() {
        mAudioPlayer.releasePlayer()
        super.onDestroy()
    }

    /**
     * A null result counts as failure because of the == true check. The item's liked flag is not
     * changed here, so a row keeps its old like state until the list is loaded again.
     */
    private fun onAddLikeResourceChanged(resource: Resource<Boolean>) {
        showProgressDialog(
            message = R.string.progress_message_submitting,
            resource
        ) { result ->
            if (result == true) {
                showText(this, "点赞成功")
            } else {
                showText(this, "点赞失败")
            }
        }
    }

    /**
     * Works like onAddLikeResourceChanged but shows the loading message; "取消成功" is shown only when
     * the result is exactly true.
     */
    private fun onCancelLikeResourceChanged(resource: Resource<Boolean>) {
        showProgressDialog(
            message = R.string.progress_message_loading,
            resource
        ) { result ->
            if (result == true) {
                showText(this, "取消成功")
            } else {
                showText(this, "取消失败")
            }
        }
    }

    /**
     * Maps the three statuses onto the swipe spinner: LOADING shows it, while SUCCESS and ERROR
     * hide it before passing data or the message on.
     */
    private fun onLoadActiveItemsResourceChanged(resource: Resource<List<TaActiveItemEntity>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                viewBinding.contentView.swipeRefreshWidget.isRefreshing = false
                onLoadDataCompleted(resource.data)
            }
            Status.LOADING -> {
                viewBinding.contentView.swipeRefreshWidget.isRefreshing = true
            }
            Status.ERROR -> {
                viewBinding.contentView.swipeRefreshWidget.isRefreshing = false
                onLoadDataFailed(resource.message)
            }
        }
    }

    /**
     * A null list and an empty list both lead to the "no posts yet" message instead of the list.
     */
    fun onLoadDataCompleted(data: List<TaActiveItemEntity>?) {
        if (data.isNullOrEmpty()) {
            UIHelper.showErrorView(
                viewBinding.contentView.tvMessage,
                "TA还没发动态~",
                viewBinding.contentView.swipeRefreshWidget
            )
        } else {
            UIHelper.showContentView(
                viewBinding.contentView.tvMessage,
                viewBinding.contentView.swipeRefreshWidget
            )
            // lifecycleScope resumes on the main thread, so setData at 191 runs on the UI thread
            // after the mapping, and the work is cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                // 在后台线程中转换列表数据.
                val dataList = withContext(Dispatchers.Default) {
                    // Copies each entity field by field into a UserActiveItem by position, so this
                    // argument order has to match the UserActiveItem constructor.
                    data.map {
                        UserActiveItem(
                            it.activeId,
                            it.uid, it.userId, it.nickname,
                            it.gender,
                            it.avatar,
                            it.bodyHeight, it.birthday,
                            it.type,
                            it.text, it.urls, it.thumbUrls, it.imgUrls, it.imgThumbUrls,
                            it.videoUrl, it.videoThumbUrl, it.videoDuration,
                            it.audioUrl, it.audioDuration, it.location,
                            it.liked, it.likeCount, it.commentCount, it.scanCount,
                            it.updateTime, it.logTime
                        )
                    }
                }
                mListAdapter.setData(dataList)
            }
        }
    }

    /**
     * A null errorMessage is shown as the text "null" because of string interpolation.
     */
    fun onLoadDataFailed(errorMessage: String?) {
        UIHelper.showErrorView(
            viewBinding.contentView.tvMessage,
            "加载数据失败，原因：$errorMessage",
            viewBinding.contentView.swipeRefreshWidget
        )
    }

    // 点击Item，打开详情.
    override fun onClickActiveItem(entityItem: UserActiveItem) {
        // Tapping the item, its comment button (229) or its watch button (234) all open the same
        // detail screen.
        UserActiveDetailActivity.open(this, entityItem.userId, entityItem.activeId)
    }

    // 点击头像.
    override fun onClickAvatar(entityItem: UserActiveItem) {
        // When userId is null, tapping the avatar does nothing.
        entityItem.userId?.let {
            UserInfoNewActivity.openChat(this, it)
        }
    }

    // 点击按钮，点赞动态.
    override fun onClickLike(entityItem: UserActiveItem) {
        // Chooses unlike or like from the liked flag at tap time; the result comes back through
        // the observers registered in onCreate.
        if (entityItem.liked) {
            // 取消点赞.
            activeViewModel.cancelActiveLikeArgs.value = entityItem.activeId
        } else {
            // 点赞.
            activeViewModel.addActiveLikeArgs.value = entityItem.activeId
        }
    }

    // 点击按钮，打开评论动态详情界面.
    override fun onClickComment(entityItem: UserActiveItem) {
        UserActiveDetailActivity.open(this, entityItem.userId, entityItem.activeId)
    }

    // 打开动态详情.
    override fun onClickWatch(entityItem: UserActiveItem) {
        UserActiveDetailActivity.open(this, entityItem.userId, entityItem.activeId)
    }

    // 点击九宫格中的图片.
    override fun onClickNinePhotoItem(view: View, index: Int, urls: Array<String>) {
        // Passes the tapped view and the index within urls, so the preview can open at the photo
        // that was tapped.
        ImagePreviewActivity.openChat(
            this, view,
            urls,
            index
        )
    }

    // 点击语音按钮.
    override fun onClickAudioStripView(entityItem: UserActiveItem) {
        onClickActiveAudioItem(entityItem)
    }

    // 点击语音Item时播放或者停止语音.
    private fun onClickActiveAudioItem(itemEntity: UserActiveItem) {
        // Works as a toggle. For example, if A is playing and A is tapped, playback stops and the
        // method returns. If A is playing and B is tapped, A stops and the code goes on to play or
        // download B.
        Log.d(TAG, "onClickActiveAudioItem - ${itemEntity.activeId}")
        val playingItem = mAudioPlayingItem
        if (null != playingItem) {
            stopPlayAudio()
            // 如果和当前播放语音的Item是同一个.
            if (playingItem.activeId == itemEntity.activeId) {
                return
            }
            mAudioPlayingItem = null
        }

        // Returns without action when the post has no usable audio URL or no file name can be
        // taken from it.
        val audioUrl = itemEntity.audioUrl.blankToNull() ?: return
        val urlFileName = itemEntity.audioUrl.toURLGetFileName() ?: return
        // 下载文件，或者播放.
        val activeFileDirectory = LocalFileUtils.getActiveFileDirectory(applicationContext)
        // The local path is the active-file directory plus the URL's file name; audioPlayerStart
        // rebuilds the same path at 322.
        val saveFile = File(activeFileDirectory, urlFileName)
        // This call only starts the download job, keyed by activeId, and does not play anything; a
        // later tap finds the file and reaches startPlayAudio.
        if (saveFile.isNotExists()) {
            JobWorker.startAction(
                applicationContext,
                WorkerAction.ACTION_DOWNLOAD_ACTIVE_FILE,
                itemEntity.activeId,
                audioUrl,
            )
        } else {
            startPlayAudio(itemEntity)
        }
    }

    // 获取当前播放语音的Item.
    override fun getAudioPlayingItem(): UserActiveItem? {
        // Returns the shared state that startPlayAudio sets and stopPlayAudioUi clears.
        return mAudioPlayingItem
    }

    // 下拉刷新摸.
    override fun onRefresh() {
        // Stops playback and clears mAudioPlayingItem before the list is requested again.
        if (null != mAudioPlayingItem) {
            stopPlayAudio()
        }
        activeViewModel.loadTaActiveListArgs.value = mUserId
    }

    //
    // 语音播放相关.
    //
    override fun onAudioPlayCompleted() {
        // Only resets the row and clears the playing item; stopPlayer is not called on this path.
        Log.d(TAG, "语音播放完毕")
        stopPlayAudioUi()
    }

    private lateinit var mAudioPlayer: AudioPlayer
    /**
     * The one item whose clip is playing, or null when nothing plays.
     */
    private var mAudioPlayingItem: UserActiveItem? = null

    private fun startPlayAudio(itemEntity: UserActiveItem) {
        // Set before notifyItemChanged so that, when the row is rebound, it can be found through
        // getAudioPlayingItem as the playing item.
        mAudioPlayingItem = itemEntity
        mListAdapter.indexOf(itemEntity).let {
            // indexOf below zero means the item is not in the adapter's current data; the row
            // refresh is skipped, but playback still starts.
            if (it >= 0) {
                // ui刷新: 播放.
                mListAdapter.notifyItemChanged(it)
            }
        }

        audioPlayerStart(itemEntity)
    }

    private fun audioPlayerStart(itemEntity: UserActiveItem) {
        val audioUrl = itemEntity.audioUrl.blankToNull() ?: return
        val urlFileName = audioUrl.toURLGetFileName() ?: return
        // 与下载保存的目录一致.
        val saveDir = LocalFileUtils.getActiveFileDirectory(applicationContext)
        val saveFile = File(saveDir, urlFileName)
        mAudioPlayer.start(saveFile.absolutePath)
    }

    private fun stopPlayAudio() {
        // Stops the player first, then resets the row and the shared state.
        mAudioPlayer.stopPlayer()
        stopPlayAudioUi()
    }

    private fun stopPlayAudioUi() {
        if (null != mAudioPlayingItem) {
            // RecyclerView rebinds the row later, when mAudioPlayingItem has already been cleared
            // at 339, so the row is drawn as stopped.
            mListAdapter.indexOf(mAudioPlayingItem!!).let {
                if (it >= 0) {
                    // ui刷新: 停止.
                    mListAdapter.notifyItemChanged(it)
                }
            }
            mAudioPlayingItem = null
        }
    }

}
