/*
 * Shows the current user's activity feed in a pull-to-refresh list and handles likes, navigation
 * and voice-clip playback for its rows. The view setup registers LiveData observers, then requests
 * the list by writing a timestamp into the view model's argument. Loaded entities are mapped to
 * adapter items off the main thread. Like and unlike requests go the same way through argument
 * LiveData, and their results show a progress dialog and toasts. Audio playback keeps one playing
 * item in mAudioPlayingItem, and the adapter row is refreshed whenever that item starts or stops.
 */
package com.evtemex.happysex.ui.modules.home.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.FragmentUserActivesBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.media.audio.AudioPlayer
import com.evtemex.happysex.media.audio.AudioPlayerListener
import com.evtemex.happysex.repository.db.entity.MyStatusEntity
import com.evtemex.happysex.repository.db.entity.UserActiveItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.actives.activities.UserActiveDetailActivity
import com.evtemex.happysex.ui.modules.gallery.activities.ImagePreviewActivity
import com.evtemex.happysex.ui.modules.home.adapters.UserActivesAdapter
import com.evtemex.happysex.ui.modules.home.adapters.data.UserActiveItem
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.MainCallback
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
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
 * Hilt injects this fragment through the Hilt_UserActivesFragment base, which in this annotation
 * form extends BaseFragment. The fragment is also the item callback for the adapter, the refresh
 * listener and the audio player's listener.
 */
@AndroidEntryPoint(BaseFragment::class)
class UserActivesFragment : Hilt_UserActivesFragment(), UserActiveItemCallback, SwipeRefreshLayout.OnRefreshListener,
    AudioPlayerListener {

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment instance and
     * survive view recreation.
     */
    private val activeViewModel: ActiveViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private var _viewBinding: FragmentUserActivesBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Any access outside that window throws.
     */
    private val viewBinding: FragmentUserActivesBinding get() = _viewBinding!!
    private var callback: MainCallback? = null
    /**
     * Assigned in onViewCreated. The like and unlike observers show and dismiss it.
     */
    private lateinit var dialog: ProgressDialog
    private lateinit var mAudioPlayer: AudioPlayer
    /**
     * Non-null exactly while a row's audio counts as playing. It is exposed through
     * getAudioPlayingItem and cleared by stopPlayAudioUi.
     */
    private var mAudioPlayingItem: UserActiveItem? = null
    /**
     * Latest status from userViewModel, kept so that a finished list load can clear the
     * active-status flag.
     */
    private var mMyStatusEntity: MyStatusEntity? = null

    override fun onDestroy() {
        mAudioPlayer.releasePlayer()
        super.onDestroy()
    }

    /**
     * The host must implement MainCallback. Otherwise attaching fails with a RuntimeException
     * naming the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = if (context is MainCallback) {
            context
        } else {
            throw RuntimeException("$context must implement MainCallback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentUserActivesBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Playback is stopped before the binding is cleared, because stopPlayAudioUi reads the
     * RecyclerView through viewBinding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mAudioPlayingItem != null) {
            stopPlayAudio()
        }
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.swipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        viewBinding.swipeRefreshWidget.setOnRefreshListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        DividerItemDecoration(
            requireActivity(),
            DividerItemDecoration.VERTICAL
        ).apply {
            setDrawable(requireContext(), R.drawable.active_item_divider_horizontal)
            viewBinding.recyclerView.addItemDecoration(this)
        }
        viewBinding.recyclerView.adapter = UserActivesAdapter(layoutInflater, this)
        dialog = progressDialog()

        // Observers use viewLifecycleOwner, so they detach with the view and are registered afresh
        // on each view creation.
        userViewModel.loadMyStatus().observe(viewLifecycleOwner) { entity ->
            onMyStatusChanged(entity)
        }
        activeViewModel.loadUserActiveList.observe(viewLifecycleOwner) { resource ->
            onLoadActiveItemsResourceChanged(resource)
        }
        activeViewModel.addActiveLike.observe(viewLifecycleOwner) { resource ->
            onAddLikeResourceChanged(resource)
        }
        activeViewModel.cancelActiveLike.observe(viewLifecycleOwner) { resource ->
            onCancelLikeResourceChanged(resource)
        }

        // A new millisecond timestamp differs from any earlier value, so each write asks for a
        // fresh list load.
        activeViewModel.loadUserActiveListArgs.value = System.currentTimeMillis()

        // The fragment can outlive its view. A player left from an earlier view is released before
        // a new one replaces it.
        if (::mAudioPlayer.isInitialized) {
            mAudioPlayer.releasePlayer()
        }
        mAudioPlayer = AudioPlayer(requireContext(), this)
    }

    /**
     * The entity is stored even when null. The host is told only for non-null entities, with true
     * when userActiveStatus is 1.
     */
    private fun onMyStatusChanged(entity: MyStatusEntity?) {

        mMyStatusEntity = entity
        entity ?: return
        callback?.onActivesStatusChanged(1 == entity.userActiveStatus)
    }

    /**
     * LOADING shows the dialog. SUCCESS and ERROR both dismiss it. Only data == true counts as a
     * successful like, so a null or false result shows the failure toast. Errors are also passed
     * to ReportHelper.
     */
    private fun onAddLikeResourceChanged(resource: Resource<Boolean?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                if (resource.data == true) {
                    showText("点赞成功")
                } else {
                    showText("点赞失败")
                }
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_submitting)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                showText("点赞失败，原因：", resource.message)
                ReportHelper.reportException(resource.message)

            }
        }
    }

    /**
     * Mirrors onAddLikeResourceChanged for unlike results, with the same dialog handling and the
     * same true-only success check.
     */
    private fun onCancelLikeResourceChanged(resource: Resource<Boolean?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                if (resource.data == true) {
                    showText("取消成功")
                } else {
                    showText("取消失败")
                }
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_submitting)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                showText("取消失败，原因", resource.message)
                ReportHelper.reportException(resource.message)
            }
        }

    }

    /**
     * The refresh spinner follows the resource state. On ERROR only the spinner stops, and the
     * list and empty view are left as they were.
     */
    private fun onLoadActiveItemsResourceChanged(
        resource: Resource<List<UserActiveItemEntity>>
    ) {
        when (resource.status) {
            Status.SUCCESS -> {
                viewBinding.swipeRefreshWidget.isRefreshing = false
                onLoadDataCompleted(resource.data)
            }
            Status.LOADING -> {
                viewBinding.swipeRefreshWidget.isRefreshing = true
            }
            Status.ERROR -> {
                viewBinding.swipeRefreshWidget.isRefreshing = false
            }
        }
    }

    private fun onLoadDataCompleted(data: List<UserActiveItemEntity>?) {

        // A successful load resets a status of 1 to 0 and saves it through userViewModel, so the
        // flag is cleared once the list has been fetched.
        mMyStatusEntity?.let {
            if (it.userActiveStatus == 1) {
                it.userActiveStatus = 0
                userViewModel.updateMyStatus(it)
            }
        }

        // A null or empty list hides the RecyclerView and shows the empty-state text instead.
        if (data == null || data.isEmpty()) {
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.tvEmpty.text = "暂时无动态信息"
            viewBinding.tvEmpty.visibility = View.VISIBLE
        } else {
            viewBinding.tvEmpty.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.VISIBLE
            // The field-by-field mapping runs on Dispatchers.Default. setData then runs back on
            // the main dispatcher of lifecycleScope.
            lifecycleScope.launch {
                val dataList = withContext(Dispatchers.Default) {
                    data.map { item ->
                        UserActiveItem(
                            item.activeId,
                            item.uid,
                            item.userId,
                            item.nickname,
                            item.gender,
                            item.avatar,
                            item.bodyHeight,
                            item.birthday,
                            item.type,
                            item.text,
                            item.urls,
                            item.thumbUrls,
                            item.imgUrls,
                            item.imgThumbUrls,
                            item.videoUrl,
                            item.videoThumbUrl,
                            item.videoDuration,
                            item.audioUrl,
                            item.audioDuration,
                            item.location,
                            item.liked,
                            item.likeCount,
                            item.commentCount,
                            item.scanCount,
                            item.updateTime,
                            item.logTime
                        )
                    }
                }
                (viewBinding.recyclerView.adapter as UserActivesAdapter).setData(dataList)
            }
        }
    }

    /**
     * Shows the failure text in tvEmpty through UIHelper, with the message appended.
     */
    fun onLoadDataFailed(errorMessage: String?) {
        UIHelper.showErrorView(
            viewBinding.tvEmpty,
            "加载数据失败，原因：$errorMessage",
            viewBinding.swipeRefreshWidget
        )
    }

    /**
     * Any playing clip is stopped before reloading, so no playing item refers to a row that is
     * about to be replaced.
     */
    override fun onRefresh() {
        if (mAudioPlayingItem != null) {
            stopPlayAudio()
            mAudioPlayingItem = null
        }
        activeViewModel.loadUserActiveListArgs.value = System.currentTimeMillis()
    }

    override fun onClickActiveItem(entityItem: UserActiveItem) {
        UserActiveDetailActivity.open(this, entityItem.userId, entityItem.activeId)
    }

    override fun onClickAvatar(entityItem: UserActiveItem) {
        entityItem.userId?.let {
            UserInfoNewActivity.openChat(this, it)
        }
    }

    /**
     * Chooses unlike or like from the item's current liked flag. The item itself is not changed
     * here, and the outcome is reported only by the observers' toasts.
     */
    override fun onClickLike(entityItem: UserActiveItem) {
        if (entityItem.liked) {
            activeViewModel.cancelActiveLikeArgs.value = entityItem.activeId
        } else {
            activeViewModel.addActiveLikeArgs.value = entityItem.activeId
        }
    }

    override fun onClickComment(entityItem: UserActiveItem) {
        UserActiveDetailActivity.open(this, entityItem.userId, entityItem.activeId)
    }

    override fun onClickWatch(entityItem: UserActiveItem) {
        UserActiveDetailActivity.open(this, entityItem.userId, entityItem.activeId)
    }

    override fun onClickNinePhotoItem(view: View, index: Int, urls: Array<String>) {
        ImagePreviewActivity.openChat(requireActivity(), view, urls, index)
    }

    override fun onClickAudioStripView(entityItem: UserActiveItem) {
        onClickActiveAudioItem(entityItem)
    }

    companion object {
        private const val TAG = "ActiveListFragment"
    }

    /**
     * 点击语音
     *
     * @param entityItem 动态数据实体
     */
    private fun onClickActiveAudioItem(entityItem: UserActiveItem) {
        Log.d(TAG, "onClickActiveAudioItem - ${entityItem.activeId}")
        mAudioPlayingItem?.let { item ->
            stopPlayAudio()
            if (item.activeId == entityItem.activeId) {
                return
            } else {
                mAudioPlayingItem = null
            }
        }

        // A missing or blank audio URL, or one with no file name, ends the tap with no effect.
        val url : String = entityItem.audioUrl?.blankToNull() ?: return
        val fileName = url.toURLGetFileName() ?: return
        val dirFile = LocalFileUtils.getActiveFileDirectory(requireContext())
        val localFile = File(dirFile, fileName)
        // When the clip is not cached yet, the tap only enqueues a download keyed by activeId and
        // URL. Playback needs another tap once the file exists.
        if (localFile.isNotExists()) {
            JobWorker.startAction(requireContext(), WorkerAction.ACTION_DOWNLOAD_ACTIVE_FILE, entityItem.activeId, url)
        } else {
            startPlayAudio(entityItem)
        }
    }

    override fun getAudioPlayingItem(): UserActiveItem? {
        return this.mAudioPlayingItem
    }

    /**
     * Completion only resets the playing item and its row. The player itself is not stopped here.
     */
    override fun onAudioPlayCompleted() {
        Log.d(TAG, "语音播放完毕")
        stopPlayAudioUi()
    }

    /**
     * 开始播放
     */
    private fun startPlayAudio(entityItem: UserActiveItem) {
        // The playing item is set before the row is refreshed, so the rebind can see it through
        // getAudioPlayingItem.
        mAudioPlayingItem = entityItem
        val itemPosition = (this.viewBinding.recyclerView.adapter as UserActivesAdapter).indexOf(entityItem)
        (this.viewBinding.recyclerView.adapter as UserActivesAdapter).notifyItemChanged(itemPosition)
        audioPlayerStart(entityItem)
    }

    /**
     * 开始语音播放
     */
    private fun audioPlayerStart(entityItem: UserActiveItem) {
        // Rebuilds the same directory-plus-file-name path that onClickActiveAudioItem checked, so
        // both must derive the name the same way.
        val fileName : String = entityItem.audioUrl?.toURLGetFileName() ?: return
        val dirFile : File = LocalFileUtils.getActiveFileDirectory(requireContext())
        val file : File= File(dirFile, fileName)

        mAudioPlayer.start(file.absolutePath)
    }

    /**
     * 停止播放
     */
    private fun stopPlayAudio() {
        // Stops the player first, then resets the playing item and its row.
        mAudioPlayer.stopPlayer()
        stopPlayAudioUi()
    }

    /**
     * 停止播放语音
     */
    private fun stopPlayAudioUi() {
        // notifyItemChanged only schedules a rebind. Clearing the field right after it still makes
        // the row draw as not playing. A negative index means the item is no longer in the
        // adapter, so no row is refreshed.
        mAudioPlayingItem?.let {
            val itemPosition = (this.viewBinding.recyclerView.adapter as UserActivesAdapter).indexOf(it)
            if (itemPosition >= 0) {
                (this.viewBinding.recyclerView.adapter as UserActivesAdapter).notifyItemChanged(itemPosition)
            }
            mAudioPlayingItem = null
        }
    }
}
