/*
 * Shows the activity posts of followed users in a swipe-to-refresh list, with liking, navigation
 * to detail, profile and image preview screens, and in-list audio playback. onViewCreated wires
 * the views, the adapter and two view models, then observes LiveData for the user's status, the
 * post list and the like and cancel-like results. Setting arguments on ActiveViewModel starts
 * work, and the Resource states it emits drive the refresh spinner, the progress dialog and the
 * toasts. Audio state lives in mAudioPlayingItem, which is exposed through getAudioPlayingItem.
 * startPlayAudio and stopPlayAudioUi each call notifyDataSetChanged after changing it.
 */
package com.evtemex.happysex.ui.home.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.db.entity.FollowingActiveItemEntity
import com.evtemex.happysex.db.entity.MyStatusEntity
import com.evtemex.happysex.media.audio.AudioPlayer
import com.evtemex.happysex.media.audio.AudioPlayerListener
import com.evtemex.happysex.services.MyJobIntentService
import com.evtemex.happysex.ui.activities.ImagePreviewActivity
import com.evtemex.happysex.ui.activities.UserActiveDetailActivity
import com.evtemex.happysex.ui.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.adapter.FateFollowingActivesAdapter
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.viewcallback.FollowingActiveItemCallback
import com.evtemex.happysex.ui.viewcallback.MainCallback
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.happysex.utils.ToastUtils
import com.evtemex.happysex.vo.Resource
import com.evtemex.happysex.vo.Status
import com.evtemex.xlog.XLog

import java.io.File

import org.apache.android.commons.lang3.StringUtils

class ActivesFollowingFragment : BaseFragment(), FollowingActiveItemCallback,
    SwipeRefreshLayout.OnRefreshListener, AudioPlayerListener {

    companion object {
        /**
         * Log tag passed to every XLog call in this fragment.
         */
        private const val TAG = "FollowingActiveListFragment"
    }

    /**
     * Host activity, set in onAttach and cleared in onDetach. onMyStatusChanged dereferences it
     * with !!, so status updates must only arrive while the fragment is attached.
     */
    private var callback: MainCallback? = null
    private lateinit var activeViewModel: ActiveViewModel
    private lateinit var myViewModel: UserViewModel

    private lateinit var mSwipeRefreshWidget: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvError: TextView

    private lateinit var dialog: ProgressDialog
    private lateinit var mListAdapter: FateFollowingActivesAdapter
    /**
     * Latest status from loadMyStatus. onMyStatusChanged reads it, and onLoadDataCompleted mutates
     * it and writes it back through updateMyStatus.
     */
    private var myStatusEntity: MyStatusEntity? = null
    private lateinit var mAudioPlayer: AudioPlayer
    /**
     * Item whose audio was last started, or null. onClickActiveAudioItem uses it to decide whether
     * a tap stops playback or switches to another item.
     */
    private var mAudioPlayingItem: FollowingActiveItemEntity? = null

    /**
     * Releases the player created in onViewCreated before the fragment goes away.
     */
    override fun onDestroy() {
        mAudioPlayer.releasePlayer()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time, so later uses of callback can assume the host implements
        // MainCallback.
        if (context !is MainCallback){
            throw RuntimeException("$context must implement MainCallback")
        }
        callback = context
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_following_actives, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget)
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent)
        mSwipeRefreshWidget.setOnRefreshListener(this)
        recyclerView = view.findViewById(R.id.recyclerView)
        tvError = view.findViewById(R.id.tv_empty)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        // 添加动态分隔线
        val dividerItemDecoration = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.active_item_divider_horizontal)
        // The !! throws if the divider drawable resource cannot be loaded.
        dividerItemDecoration.setDrawable(dividerDrawable!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
        // The adapter receives this fragment as its FollowingActiveItemCallback, so row clicks
        // come back to the onClick methods below.
        mListAdapter = FateFollowingActivesAdapter(this)
        recyclerView.adapter = mListAdapter

        // One dialog is shared by the like and cancel-like flows. Touches outside it are ignored,
        // so it stays up until a SUCCESS or ERROR state dismisses it.
        dialog = ProgressDialog(activity)
        dialog.setCanceledOnTouchOutside(false)

        // Both view models are scoped to the fragment, so they outlive a recreated view but not
        // the fragment itself.
        activeViewModel = ViewModelProvider(this).get(ActiveViewModel::class.java)
        myViewModel = ViewModelProvider(this).get(UserViewModel::class.java)

        // The player is created with the view; a player left from an earlier view is released
        // first, and the last one is released in onDestroy.
        if (::mAudioPlayer.isInitialized) {
            mAudioPlayer.releasePlayer()
            mAudioPlayingItem = null
        }
        mAudioPlayer = AudioPlayer(context, this)

        // Observers are bound to viewLifecycleOwner, so they are removed with the view and
        // registered again on the next onViewCreated without piling up.
        myViewModel.loadMyStatus().observe(viewLifecycleOwner, { entity: MyStatusEntity ->
            onMyStatusChanged(
                entity
            )
        })

        activeViewModel.loadFollowingActiveList()
            .observe(viewLifecycleOwner, { resource: Resource<List<FollowingActiveItemEntity>>? ->
                onLoadActiveItemsResourceChanged(resource)
            })
        activeViewModel.addLike().observe(viewLifecycleOwner, { resource: Resource<Boolean>? ->
            onAddLikeResourceChanged(
                resource
            )
        })
        activeViewModel.cancelLike().observe(viewLifecycleOwner, { resource: Resource<Boolean>? ->
            onCancelLikeResourceChanged(
                resource
            )
        })
        // Starts the first list load with false; a swipe refresh passes true instead.
        activeViewModel.setLoadFollowingActiveListArgs(false)
    }

    /**
     * A null entity is still stored, so onLoadDataCompleted then skips clearing the flag. A
     * non-null entity is reported to the host as a boolean: userActiveStatus 1 gives true, and 0
     * or any other value gives false.
     */
    private fun onMyStatusChanged(entity: MyStatusEntity?) {
        this.myStatusEntity = entity
        if (null == entity) return
        callback!!.onActivesStatusChanged(1 == myStatusEntity!!.userActiveStatus)
    }

    /**
     * LOADING shows the dialog. SUCCESS dismisses it and reports success only when data is true,
     * so null or false counts as failure. ERROR dismisses it and shows the server message.
     */
    private fun onAddLikeResourceChanged(resource: Resource<Boolean>?) {
        if (resource == null) return

        if (Status.SUCCESS == resource.status) {

            dialog.dismiss()

            if (resource.data != null && resource.data) {
                ToastUtils.showText(requireActivity(), "点赞成功")
            } else {
                ToastUtils.showText(requireActivity(), "点赞失败")
            }

        } else if (Status.LOADING == resource.status) {

            dialog.setMessage(R.string.progress_message_submitting)
            dialog.show()

        } else if (Status.ERROR == resource.status) {

            dialog.dismiss()

            ToastUtils.showText(requireActivity(), "点赞失败，原因：${resource.message}")
        }
    }

    /**
     * Follows the same state handling as the like flow, except that ERROR also passes the message
     * to ReportHelper.
     */
    private fun onCancelLikeResourceChanged(resource: Resource<Boolean>?) {
        if (resource == null) return

        if (Status.SUCCESS == resource.status) {

            dialog.dismiss()

            if (resource.data != null && resource.data) {
                ToastUtils.showText(requireActivity(), "取消成功")
            } else {
                ToastUtils.showText(requireActivity(), "取消失败")
            }

        } else if (Status.LOADING == resource.status) {

            dialog.setMessage(R.string.progress_message_submitting)
            dialog.show()

        } else if (Status.ERROR == resource.status) {

            dialog.dismiss()

            ToastUtils.showText(requireActivity(), "取消失败，原因：${resource.message}")
            ReportHelper.reportException(resource.message)
        }
    }

    /**
     * The spinner mirrors the load state. ERROR only stops the spinner and leaves the list and the
     * empty text as they were.
     */
    private fun onLoadActiveItemsResourceChanged(resource: Resource<List<FollowingActiveItemEntity>>?) {
        if (resource == null) return

        if (Status.SUCCESS == resource.status) {

            mSwipeRefreshWidget.isRefreshing = false
            onLoadDataCompleted(resource.data)

        } else if (Status.LOADING == resource.status) {

            mSwipeRefreshWidget.isRefreshing = true

        } else if (Status.ERROR == resource.status) {

            mSwipeRefreshWidget.isRefreshing = false
        }
    }

    /**
     * A null list and an empty list are handled the same way. The new-activity flag is cleared in
     * both branches.
     */
    private fun onLoadDataCompleted(data: List<FollowingActiveItemEntity>?) {
        if (data.isNullOrEmpty()) {
            // 数据为空
            recyclerView.visibility = View.GONE
            tvError.visibility = View.VISIBLE
            tvError.text = "暂无动态信息"
        } else {
            // 数据列表
            tvError.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            mListAdapter.setData(data)
        }
        // 清理 MyStatus 的【有新动态更新】提示信息
        if (null != myStatusEntity) {
            if (1 == myStatusEntity!!.userActiveStatus) {
                myStatusEntity!!.userActiveStatus = 0
                myViewModel.updateMyStatus(myStatusEntity)
            }
        }
    }

    /**
     * Shows the failure text without hiding recyclerView. XLog fills the {} placeholder with
     * errorMessage.
     */
    fun onLoadDataFailed(errorMessage: String?) {
        tvError.visibility = View.VISIBLE
        tvError.text = "加载数据失败"
        XLog.e(TAG, "数据加载失败：{}", errorMessage)
    }

    /**
     * Playback is stopped before the reload, so the highlighted row does not refer to an item that
     * the new list may replace.
     */
    override fun onRefresh() {
        // 当动态数据刷新时，停止语音播放
        if (mAudioPlayingItem != null) {
            stopPlayAudio()
        }
        activeViewModel.setLoadFollowingActiveListArgs(true)
    }

    override fun onClickActiveItem(itemEntity: FollowingActiveItemEntity) {
        UserActiveDetailActivity.open(this, itemEntity.userId, itemEntity.activeId)
    }

    override fun onClickAvatar(itemEntity: FollowingActiveItemEntity) {
        UserInfoNewActivity.open(this, itemEntity.userId)
    }

    /**
     * Chooses the request from the item's current liked flag: true sends a cancel, false sends an
     * add. The outcome arrives through the addLike and cancelLike observers.
     */
    override fun onClickLike(itemEntity: FollowingActiveItemEntity) {
        if (itemEntity.liked) {
            activeViewModel.setCancelLikeArgs(itemEntity.activeId)
        } else {
            activeViewModel.setAddLikeArgs(itemEntity.activeId)
        }
    }

    /**
     * Tapping comment or watch opens the same detail screen as tapping the item.
     */
    override fun onClickComment(itemEntity: FollowingActiveItemEntity) {
        UserActiveDetailActivity.open(this, itemEntity.userId, itemEntity.activeId)
    }

    override fun onClickWatch(itemEntity: FollowingActiveItemEntity) {
        UserActiveDetailActivity.open(this, itemEntity.userId, itemEntity.activeId)
    }

    override fun onClickNinePhotoItem(view: View, index: Int, urls: Array<out String>) {
        ImagePreviewActivity.open(requireActivity(), view, urls, index)
    }

    override fun onClickAudioStripView(itemEntity: FollowingActiveItemEntity) {
        onClickActiveAudioItem(itemEntity)
    }

    /**
     * Works as a toggle. If A is playing and A is tapped, A stops and nothing else happens. If B
     * is tapped, A stops and B is then considered for playback.
     */
    private fun onClickActiveAudioItem(itemEntity: FollowingActiveItemEntity) {
        XLog.d(TAG, "onClickActiveAudioItem - ${itemEntity.activeId}")

        if (mAudioPlayingItem != null) {

            val playingId = mAudioPlayingItem!!.activeId
            stopPlayAudio()

            // 如果点击的是正在播放的item
            if (TextUtils.equals(playingId, itemEntity.activeId)) {
                return
            }

        }
        XLog.d(TAG, "on click audio item")
        // 开始播放录音
        if (StringUtils.isNotBlank(itemEntity.audioUrl) && itemEntity.audioDuration > 0) {

            val fileName = LocalFileUtils.getName(itemEntity.audioUrl)
            val folder = LocalFileUtils.getActiveFileDirectory(requireContext())
            val signFile = File(folder, fileName)
            if (signFile.exists()) {
                startPlayAudio(itemEntity)
            } else {
                // When the file is not cached, only a download is requested, and mAudioPlayingItem
                // stays null, so no row shows as playing.
                MyJobIntentService.startActionDownloadActiveFile(
                    requireContext(), itemEntity.activeId, itemEntity.audioUrl
                )
            }

        }
    }

    /**
     * Reports which item should be shown in its playing state, or null when none is.
     */
    override fun getAudioPlayingItem(): FollowingActiveItemEntity? {
        return mAudioPlayingItem
    }

    /**
     * On natural completion, only the UI state is reset, because the player has already finished.
     */
    override fun onAudioPlayCompleted() {
        XLog.d(TAG, "语音播放完毕")
        stopPlayAudioUi()
    }

    /**
     * The item is recorded and the rows are redrawn before the player starts, so the playing row
     * is marked as playback begins.
     */
    private fun startPlayAudio(itemEntity: FollowingActiveItemEntity) {
        mAudioPlayingItem = itemEntity
        mListAdapter.notifyDataSetChanged()
        audioPlayerStart(itemEntity)
    }

    /**
     * Rebuilds the path with the same LocalFileUtils calls as onClickActiveAudioItem, so it opens
     * the same cached file that was checked there. The guard is repeated because this method is
     * public.
     */
    fun audioPlayerStart(itemEntity: FollowingActiveItemEntity) {
        if (StringUtils.isNotBlank(itemEntity.audioUrl) && itemEntity.audioDuration > 0) {

            val fileName = LocalFileUtils.getName(itemEntity.audioUrl)
            val folder = LocalFileUtils.getActiveFileDirectory(requireContext())
            // 提供录音文件
            val signFile = File(folder, fileName)
            mAudioPlayer.start(signFile.absolutePath)

        }
    }

    /**
     * Stops the player and then clears the playing item and redraws the rows.
     */
    fun stopPlayAudio() {
        mAudioPlayer.stopPlayer()
        stopPlayAudioUi()
    }

    /**
     * Resets the UI state only and leaves the player untouched.
     */
    fun stopPlayAudioUi() {
        mAudioPlayingItem = null
        mListAdapter.notifyDataSetChanged()
    }

}
