/*
 * Shows the signed-in user's own posts in a swipe-to-refresh list, deletes them on request and
 * plays one post's audio at a time. The view model is driven by writing timestamps or ids into its
 * argument holders. Results come back through the two observers registered in onCreate, which
 * update the refresh spinner, the empty or error message and the adapter. Audio taps toggle
 * playback through mAudioPlayingItem, which the adapter can read back via getAudioPlayingItem. A
 * tap first starts a background download when the file is missing.
 */
package com.evtemex.happysex.ui.modules.actives.activities

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityMyActivesBinding
import com.evtemex.happysex.kotlin.isFalse
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.media.audio.AudioPlayer
import com.evtemex.happysex.media.audio.AudioPlayerListener
import com.evtemex.happysex.repository.db.entity.ActiveItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.actives.adapters.MyActivesAdapter
import com.evtemex.happysex.ui.modules.actives.adapters.data.MyActiveItem
import com.evtemex.happysex.ui.modules.gallery.activities.ImagePreviewActivity
import com.evtemex.happysex.ui.viewcallback.MyActiveItemCallback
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
 * Acts as its own refresh listener, item callback for the adapter and completion listener for
 * AudioPlayer, so every user event and playback event lands in this class.
 */
@AndroidEntryPoint(BaseActivity::class)
class MyActivesActivity : Hilt_MyActivesActivity(), SwipeRefreshLayout.OnRefreshListener,
    MyActiveItemCallback, AudioPlayerListener {
    /**
     * 最后被点击的音频项
     */
    private var mAudioPlayingItem: MyActiveItem? = null

    /**
     * 音频播放器
     */
    private lateinit var mAudioPlayer: AudioPlayer

    private lateinit var viewBinding: ActivityMyActivesBinding
    private lateinit var mListAdapter: MyActivesAdapter

    /**
     * Scoped to this activity, so it survives configuration changes while the observers below are
     * re-registered.
     */
    private val activeViewModel: ActiveViewModel by viewModels()

    companion object {
        private const val TAG = "MyActiveListActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMyActivesBinding.inflate(this.layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()

        setMenu1Text(R.string.action_publish_active) {
            startActivity(ActiveEditActivity::class.java)
        }

        viewBinding.contentView.swipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        viewBinding.contentView.swipeRefreshWidget.setOnRefreshListener(this)

        viewBinding.contentView.recyclerView.setLayoutManager(LinearLayoutManager(this))
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(applicationContext, R.drawable.item_divider_horizontal_1)
        viewBinding.contentView.recyclerView.addItemDecoration(divider)

        // setup list adapter
        mListAdapter = MyActivesAdapter(layoutInflater, this)
        // The adapter receives this activity as its callback, which is how the onClick overrides
        // below get called.
        viewBinding.contentView.recyclerView.setAdapter(mListAdapter)

        activeViewModel.apply {
            loadMyActiveList.observe(this@MyActivesActivity) { onLoadResourceChanged(it) }
            deleteMyActive.observe(this@MyActivesActivity) { onDeleteResourceChanged(it) }

            // Setting a new timestamp is how a list load is requested; the result arrives through
            // loadMyActiveList above. onRefresh repeats this with a later timestamp.
            loadMyActiveListArgs.value = System.currentTimeMillis()
        }

        // setup audio player
        mAudioPlayer = AudioPlayer(applicationContext, this)
    }

    override fun onDestroy() {
        // Releases the player before the superclass tears the activity down.
        mAudioPlayer.releasePlayer()
        super.onDestroy()
    }

    fun onDeleteResourceChanged(resource: Resource<Boolean?>) {
        // The progress dialog is tied to the delete resource; the lambda reacts only to the
        // reported success value.
        showProgressDialog(R.string.progress_message_delete, resource) { success: Boolean? ->
            if (success.isFalse()) {
                showText(this, "删除失败")
            }
        }
    }

    private fun onLoadResourceChanged(resource: Resource<List<ActiveItemEntity>?>) {
        // LOADING shows the spinner, while SUCCESS and ERROR hide it before handing the data or
        // the message on.
        when (resource.status) {
            Status.SUCCESS -> {
                viewBinding.contentView.swipeRefreshWidget.setRefreshing(false)
                onLoadDataCompleted(resource.data)
            }
            Status.LOADING -> {
                viewBinding.contentView.swipeRefreshWidget.setRefreshing(true)
            }
            Status.ERROR -> {
                viewBinding.contentView.swipeRefreshWidget.setRefreshing(false)
                onLoadDataFailed(resource.message)
            }
        }
    }

    fun onLoadDataCompleted(data: List<ActiveItemEntity>?) {
        // Null and empty lists both show the prompt to publish instead of the list.
        if (data.isNullOrEmpty()) {
            UIHelper.showErrorView(
                viewBinding.contentView.tvMessage,
                "赶紧发个动态吧~",
                viewBinding.contentView.swipeRefreshWidget
            )
        } else {
            UIHelper.showContentView(
                viewBinding.contentView.tvMessage,
                viewBinding.contentView.swipeRefreshWidget
            )
            // Runs in lifecycleScope, so if the activity is destroyed during mapping, setData is
            // never reached. Because this scope resumes on the main thread, setData still runs on
            // the UI thread even though the mapping itself runs on Dispatchers.Default.
            lifecycleScope.launch {
                val list = withContext(Dispatchers.Default) {
                    data.map {
                        MyActiveItem(
                            it.activeId, it.userId, it.gender,
                            it.type, it.text, it.urls,
                            it.thumbUrls, it.imgUrls, it.imgThumbUrls,
                            it.videoUrl, it.videoThumbUrl, it.videoDuration,
                            it.audioUrl, it.audioDuration, it.location,
                            it.likeCount, it.commentCount, it.scanCount,
                            it.updateTime, it.logTime
                        )
                    }
                }
                mListAdapter.setData(list)
            }
        }
    }

    fun onLoadDataFailed(errorMessage: String?) {
        UIHelper.showErrorView(
            viewBinding.contentView.tvMessage,
            "加载数据失败，原因：$errorMessage",
            viewBinding.contentView.swipeRefreshWidget
        )
    }

    override fun onClickDeleteItem(itemEntity: MyActiveItem) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.dialog_message_delete_confirm_text)
        // Deletion is requested only from the positive button, by writing the id into the view
        // model's argument holder.
        builder.setPositiveButton(R.string.dialog_delete) { dialog: DialogInterface?, which: Int ->
            activeViewModel.deleteMyActiveArgs.value = itemEntity.activeId
        }

        // The empty handler leaves the dialog to dismiss itself with no further action.
        builder.setNegativeButton(R.string.dialog_cancel) { dialog: DialogInterface?,
                                                            which: Int ->
        }

        builder.show()
    }

    override fun onClickActiveCommentView(itemEntity: MyActiveItem) {
        ActiveCommentListActivity.open(this, itemEntity.activeId)
    }

    override fun onClickNinePhotoItem(view: View, index: Int, urls: Array<String>) {
        ImagePreviewActivity.openChat(this, view, urls, index)
    }

    override fun onClickAudioStripView(itemEntity: MyActiveItem) {
        onClickActiveAudioItem(itemEntity)
    }

    override fun onLongClickMyActiveItem(view: View, itemEntity: MyActiveItem): Boolean {
        val builder = AlertDialog.Builder(this)
        // The handler does not read which, so picking any entry of this menu sets the delete
        // argument directly, without the confirmation shown by onClickDeleteItem.
        builder.setItems(
            R.array.my_active_item_menu
        ) { dialog: DialogInterface?, which: Int ->
            // which表示点击某一项的索引值，从0开始
            activeViewModel.deleteMyActiveArgs.value = itemEntity.activeId
        }
        builder.show()
        // Returning true consumes the long press so no normal click follows it.
        return true
    }

    private fun onClickActiveAudioItem(itemEntity: MyActiveItem) {
        Log.d(TAG, "onClickActiveAudioItem - " + itemEntity.activeId)
        val lastPlayingEntity = mAudioPlayingItem
        // Tapping works as a toggle. If A plays and A is tapped, A stops and nothing else happens.
        // If A plays and B is tapped, A stops and B goes on to the checks below.
        if (null != lastPlayingEntity) { // 如果当前正在播放其他消息，需要停止并返回
            stopPlayAudio()

            // 判断当前播放的项目和上一次项目是否为同一项
            if (lastPlayingEntity.activeId == itemEntity.activeId) {
                // 同一项时终止播放就返回
                return
            } else {
                // 否则清空当前播放项
                mAudioPlayingItem = null
            }
        }
        // A blank audio URL ends here, after any previous playback has already been stopped.
        val audioUrl = itemEntity.audioUrl.blankToNull() ?: return

        val signFileName = itemEntity.audioUrl.toURLGetFileName() ?: return
        val directory = LocalFileUtils.getActiveFileDirectory(
            applicationContext
        )
        // This path must match the one built in audioPlayerStart and the download target, or a
        // finished download would never be found.
        val signFile = File(directory, signFileName)
        // 文件不存在，首先创建下载任务
        if (signFile.isNotExists()) {
            // A missing file starts a download and returns without playing, so the user has to tap
            // again once the file exists.
            JobWorker.startAction(
                applicationContext,
                WorkerAction.ACTION_DOWNLOAD_ACTIVE_FILE,
                itemEntity.activeId,
                audioUrl
            )
            return
        }
        startPlayAudio(itemEntity)
    }

    /**
     * Lets the adapter ask which item is currently playing when it binds rows.
     */
    override fun getAudioPlayingItem(): MyActiveItem? {
        return mAudioPlayingItem
    }

    override fun onRefresh() {
        // Playback is stopped before reloading so the playing item is not lost when the list is
        // replaced.
        if (null != mAudioPlayingItem) {
            stopPlayAudio()
        }
        activeViewModel.loadMyActiveListArgs.value = System.currentTimeMillis()
    }

    /**
     * The player has already finished here, so only the UI state is reset, not the player.
     */
    override fun onAudioPlayCompleted() {
        Log.d(TAG, "语音播放完毕")
        stopPlayAudioUi()
    }

    private fun startPlayAudio(itemEntity: MyActiveItem) {
        // 开始播放语音消息
        mAudioPlayingItem = itemEntity
        // The row is refreshed so it can render its playing state. A negative index, meaning the
        // item is not in the current list, is skipped.
        val index = mListAdapter.indexOf(itemEntity)
        if (index >= 0) {
            mListAdapter.notifyItemChanged(index)
        }
        audioPlayerStart(itemEntity)
    }

    private fun audioPlayerStart(itemEntity: MyActiveItem) {
        // Without a file name derived from the URL, nothing is started, even though
        // mAudioPlayingItem was already set by startPlayAudio.
        val fileName = itemEntity.audioUrl.toURLGetFileName() ?: return
        // same directory the audio file is checked and downloaded into
        val directory = LocalFileUtils.getActiveFileDirectory(
            applicationContext
        )
        val file = File(directory, fileName)
        mAudioPlayer.start(file.absolutePath)
    }

    /** 停止播放语音 */
    private fun stopPlayAudio() {
        mAudioPlayer.stopPlayer()
        // Stops the player before the UI reset so the row and the player state change together.
        stopPlayAudioUi()
    }

    /**
     * 停止播放语音 Ui
     */
    private fun stopPlayAudioUi() {
        //停止语音播放状态
        val playingItem = mAudioPlayingItem
        if (null != playingItem) {
            // The row is redrawn before the field is cleared, so that when it rebinds,
            // getAudioPlayingItem already returns null.
            val audioItemIndex = mListAdapter.indexOf(playingItem)
            if (audioItemIndex >= 0) {
                mListAdapter.notifyItemChanged(audioItemIndex)
            }
            mAudioPlayingItem = null
        }
    }
}
