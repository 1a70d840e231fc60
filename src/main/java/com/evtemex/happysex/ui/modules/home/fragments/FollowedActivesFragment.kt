/*
 * Shows a swipe-to-refresh list of posts from followed users, driven by ActiveViewModel LiveData
 * resources, and sends like and unlike requests back through that view model's argument LiveData
 * fields. Loaded FollowingActiveItemEntity rows are copied into UserActiveItem objects on a
 * background dispatcher and handed to UserActivesAdapter, which reports taps back through
 * UserActiveItemCallback. Audio playback is tracked by mAudioPlayingItem: the adapter reads it
 * through getAudioPlayingItem, and each start or stop rebinds that row with notifyItemChanged. The
 * host activity must implement MainCallback, which is told whether the user's userActiveStatus
 * equals 1.
 */
package com.evtemex.happysex.ui.modules.home.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.FragmentFollowedActivesBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.media.audio.AudioPlayer
import com.evtemex.happysex.media.audio.AudioPlayerListener
import com.evtemex.happysex.repository.db.entity.FollowingActiveItemEntity
import com.evtemex.happysex.repository.db.entity.MyStatusEntity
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
 * Uses the explicit Hilt base form, so the generated Hilt_FollowedActivesFragment sits between
 * this class and BaseFragment and does the injection that viewModels() relies on.
 */
@AndroidEntryPoint(BaseFragment::class)
class FollowedActivesFragment : Hilt_FollowedActivesFragment(), UserActiveItemCallback,
    SwipeRefreshLayout.OnRefreshListener, AudioPlayerListener {
    companion object {
        private const val TAG = "FollowingActiveListFragment"
    }

    private var _binding: FragmentFollowedActivesBinding? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView, because _binding is null
     * before and after it.
     */
    private val viewBinding get() = _binding!!
    private val activeViewModel: ActiveViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Set in onAttach and cleared in onDetach, so code that dereferences it with !! must only run
     * while the fragment is attached.
     */
    private var callback: MainCallback? = null
    /**
     * Created in onViewCreated and shared by both like handlers, which show it on LOADING and
     * dismiss it otherwise.
     */
    private lateinit var dialog: ProgressDialog
    private lateinit var mAudioPlayer: AudioPlayer
    /**
     * The row whose audio is currently playing, or null when nothing plays; the adapter reads it
     * to draw each row's playing state.
     */
    private var mAudioPlayingItem: UserActiveItem? = null

    private var myStatusEntity: MyStatusEntity? = null

    /**
     * The player is created in onViewCreated, and this call releases it with the fragment.
     */
    override fun onDestroy() {
        mAudioPlayer.releasePlayer()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is MainCallback) {
            throw RuntimeException("$context must implement MainCallback")
        }
        this.callback = context
    }

    override fun onDetach() {
        super.onDetach()
        this.callback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentFollowedActivesBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Audio must be stopped while the binding still exists, because stopPlayAudioUi reaches
        // the adapter through viewBinding.
        if (mAudioPlayingItem != null) {
            stopPlayAudio()
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.swipeRefreshWidget.apply {
            setColorSchemeResources(R.color.colorAccent)
            setOnRefreshListener(this@FollowedActivesFragment)
        }

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(
                DividerItemDecoration(
                    requireActivity(), DividerItemDecoration.VERTICAL
                ).also {
                    it.setDrawable(requireContext(), R.drawable.active_item_divider_horizontal)
                }
            )
            adapter = UserActivesAdapter(layoutInflater, this@FollowedActivesFragment)
        }
        dialog = progressDialog()

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and
        // registered again each time the view is recreated.
        userViewModel.loadMyStatus().observe(viewLifecycleOwner) {
            this.onMyStatusChanged(it)
        }

        activeViewModel.apply {
            loadFollowingActiveList.observe(viewLifecycleOwner) {
                onLoadActiveItemsResourceChanged(it)
            }
            addActiveLike.observe(viewLifecycleOwner) {
                onAddLikeResourceChanged(it)
            }
            cancelActiveLike.observe(viewLifecycleOwner) {
                onCancelLikeResourceChanged(it)
            }
            // Posting false here starts the first load, and onRefresh posts true for later
            // reloads.
            loadFollowingActiveListArgs.value = false
        }

        // A recreated view reuses this fragment instance, so the old player is released and the
        // playing item cleared before a new player replaces it.
        if (::mAudioPlayer.isInitialized) {
            mAudioPlayer.releasePlayer()
            mAudioPlayingItem = null
        }
        mAudioPlayer = AudioPlayer(requireContext(), this)
    }

    private fun onMyStatusChanged(entity: MyStatusEntity?) {
        myStatusEntity = entity

        myStatusEntity?.apply {
            // The !! throws if the fragment is detached when a status arrives.
            callback!!.onActivesStatusChanged(1 == userActiveStatus)
        }
    }

    private fun onAddLikeResourceChanged(resource: Resource<Boolean>) {
        // For example, SUCCESS with data false still shows the failure text, because only an
        // explicit true counts as success.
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
                showText("点赞失败，原因：${resource.message}")
            }
        }
    }

    private fun onCancelLikeResourceChanged(resource: Resource<Boolean>) {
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
                showText("取消失败，原因：${resource.message}")
                // Only unlike errors go to ReportHelper, while like errors are only shown to the
                // user.
                ReportHelper.reportException(resource.message)
            }
        }
    }

    private fun onLoadActiveItemsResourceChanged(resource: Resource<List<FollowingActiveItemEntity>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // The refresh spinner follows the resource: on for LOADING, off otherwise. ERROR
                // leaves the previous list on screen.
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

    private fun onLoadDataCompleted(data: List<FollowingActiveItemEntity>?) {
        // Each successful load resets a userActiveStatus of 1 to 0 and saves it through
        // updateMyStatus, so it only resets once per change.
        myStatusEntity?.also {
            if (1 == it.userActiveStatus) {
                it.userActiveStatus = 0
                userViewModel.updateMyStatus(it)
            }
        }
        // Both null and empty lists show the empty text instead of the list.
        if (data.isNullOrEmpty()) {
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.tvEmpty.visibility = View.VISIBLE
            viewBinding.tvEmpty.text = "暂无动态信息"

        } else {
            viewBinding.tvEmpty.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.VISIBLE

            // The copy runs on Dispatchers.Default, and setData runs after it resumes on
            // lifecycleScope's main dispatcher.
            lifecycleScope.launch {
                val newList = withContext(Dispatchers.Default) {
                    // Copies the fields in UserActiveItem's constructor order, so the argument
                    // order here must match it.
                    data.map {
                        UserActiveItem(
                            it.activeId, it.uid, it.userId, it.nickname, it.gender,
                            it.avatar, it.bodyHeight, it.birthday, it.type, it.text,
                            it.urls, it.thumbUrls, it.imgUrls, it.imgThumbUrls,
                            it.videoUrl, it.videoThumbUrl, it.videoDuration, it.audioUrl,
                            it.audioDuration, it.location, it.liked, it.likeCount,
                            it.commentCount, it.scanCount, it.updateTime, it.logTime
                        )
                    }
                }
                (viewBinding.recyclerView.adapter as UserActivesAdapter).setData(newList)
            }
        }
    }

    /**
     * Leaves the list's visibility unchanged and only shows the failure text and logs the message.
     */
    fun onLoadDataFailed(errorMessage: String?) {
        viewBinding.tvEmpty.visibility = View.VISIBLE
        viewBinding.tvEmpty.text = "加载数据失败"
        Log.e(TAG, "数据加载失败：$errorMessage")
    }

    override fun onRefresh() {
        // Stops playback before reloading so that no row is still marked as playing when the
        // adapter data is replaced.
        if (mAudioPlayingItem != null) {
            stopPlayAudio()
            mAudioPlayingItem = null
        }
        activeViewModel.loadFollowingActiveListArgs.value = true
    }

    override fun onClickActiveItem(entityItem: UserActiveItem) {
        UserActiveDetailActivity.open(this, entityItem.userId, entityItem.activeId)
    }

    override fun onClickAvatar(entityItem: UserActiveItem) {
        entityItem.userId?.also {
            UserInfoNewActivity.openChat(this, it)
        }
    }

    override fun onClickLike(entityItem: UserActiveItem) {
        // Chooses by the item's own liked flag; this method never changes that flag.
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
        // Passes the tapped view and index so the preview opens at the selected image.
        ImagePreviewActivity.openChat(requireActivity(), view, urls, index)
    }

    override fun onClickAudioStripView(entityItem: UserActiveItem) {
        onClickActiveAudioItem(entityItem)
    }

    override fun getAudioPlayingItem(): UserActiveItem? {
        return mAudioPlayingItem
    }

    private fun onClickActiveAudioItem(itemEntity: UserActiveItem) {
        Log.d(TAG, "onClickActiveAudioItem - ${itemEntity.activeId}")
        // A tap while something plays stops it first. For example, with A playing, tapping A stops
        // and returns, and tapping B stops A and goes on to play B.
        mAudioPlayingItem?.also {
            stopPlayAudio()
            if (it.activeId == itemEntity.activeId) {
                return
            }
            mAudioPlayingItem = null
        }
        // A blank or missing URL, or one with no file name, does nothing.
        val audioUrl = itemEntity.audioUrl.blankToNull() ?: return
        val audioFileName = audioUrl.toURLGetFileName() ?: return
        val directory = LocalFileUtils.getActiveFileDirectory(requireContext())
        val audioFile = File(directory, audioFileName)
        // Download the audio first when it is not cached locally
        if (audioFile.isNotExists()) {
            // This call only queues the download, keyed by activeId and URL. Playback does not
            // start here, and a later tap finds the cached file and plays it.
            JobWorker.startAction(
                requireContext(),
                WorkerAction.ACTION_DOWNLOAD_ACTIVE_FILE,
                itemEntity.activeId,
                audioUrl
            )
        } else {
            startPlayAudio(itemEntity)
        }
    }

    /**
     * Called when playback reaches its end; the player is not stopped, only the row state is
     * reset.
     */
    override fun onAudioPlayCompleted() {
        Log.d(TAG, "语音播放完毕")
        stopPlayAudioUi()
    }

    private fun startPlayAudio(itemEntity: UserActiveItem) {
        // Set before the row is refreshed, so the rebind sees this item through
        // getAudioPlayingItem.
        mAudioPlayingItem = itemEntity
        (viewBinding.recyclerView.adapter as UserActivesAdapter).indexOf(itemEntity).also {
            // indexOf returns a negative value when the item is no longer in the adapter, for
            // example after a refresh, so no row is refreshed.
            if (it >= 0) {
                viewBinding.recyclerView.adapter?.notifyItemChanged(it)
            }
        }

        audioPlayerStart(itemEntity)
    }

    private fun audioPlayerStart(itemEntity: UserActiveItem) {
        // The path is built the same way as in onClickActiveAudioItem, so both must agree on
        // directory and file name. A null URL returns without playing.
        val audioFileName = itemEntity.audioUrl?.toURLGetFileName() ?: return
        val directory = LocalFileUtils.getActiveFileDirectory(requireContext())
        val audioFile = File(directory, audioFileName)
        mAudioPlayer.start(audioFile.absolutePath)
    }

    private fun stopPlayAudio() {
        mAudioPlayer.stopPlayer()
        stopPlayAudioUi()
    }

    private fun stopPlayAudioUi() {
        mAudioPlayingItem?.also { entity ->
            (viewBinding.recyclerView.adapter as UserActivesAdapter).indexOf(entity).also {
                if (it >= 0) {
                    viewBinding.recyclerView.adapter?.notifyItemChanged(it)
                }
            }
        }
        mAudioPlayingItem = null
    }
}
