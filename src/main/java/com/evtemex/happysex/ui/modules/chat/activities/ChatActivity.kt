/*
 * Runs a one-to-one chat screen with the user whose id comes in the launch intent. It observes
 * messages, the conversation, chat attributes and the peer's profile from two view models, and
 * renders messages through a RecyclerView adapter. Outgoing text, image, audio, video and red
 * packet messages are built off the main thread where file work is needed, passed to
 * chatViewModel.send, and followed by a chat attribute reload. While buyReminder is set, every
 * send opens a non-cancelable purchase dialog instead, and every button in it finishes the screen.
 * Audio recording is driven by AudioRecorder callbacks that update the overlay view, and playback
 * tracks a single mPlayingItem that any click on a message stops first.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.UiThread
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.ActivityChatBinding
import com.evtemex.happysex.kotlin.isFalse
import com.evtemex.happysex.kotlin.loadWithCircleCrop
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.kotlin.setClipboardData
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.media.audio.AudioPlayer
import com.evtemex.happysex.media.audio.AudioPlayerListener
import com.evtemex.happysex.media.audio.recorder.AudioRecorder
import com.evtemex.happysex.media.audio.recorder.AudioRecorderListener
import com.evtemex.happysex.permissions.AppSettingsDialog
import com.evtemex.happysex.permissions.PermissionLauncher
import com.evtemex.happysex.repository.db.entity.ChatAttrEntity
import com.evtemex.happysex.repository.db.entity.ChatItemEntity
import com.evtemex.happysex.repository.db.entity.ConversationItemEntity
import com.evtemex.happysex.repository.db.entity.UserSimpleInfoEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ChatBuyDialogFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.listeners.ChatBuyDialogListener
import com.evtemex.happysex.ui.modules.cameraview.activities.CameraViewNewActivity
import com.evtemex.happysex.ui.modules.chat.ChatInputState
import com.evtemex.happysex.ui.modules.chat.adapters.ChatListAdapter
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.listeners.OnChatInputBarListener
import com.evtemex.happysex.ui.modules.chat.msg.AudioMsgContent
import com.evtemex.happysex.ui.modules.chat.msg.ImageMsgContent
import com.evtemex.happysex.ui.modules.chat.msg.RedPacketMsgContent
import com.evtemex.happysex.ui.modules.chat.msg.ShortVideoMsgContent
import com.evtemex.happysex.ui.modules.chat.msg.TextMsgContent
import com.evtemex.happysex.ui.modules.chat.msg.TextMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.WebPageMsgContent
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import com.evtemex.happysex.ui.modules.chat.utils.ChatSoundHelper
import com.evtemex.happysex.ui.modules.commons.activities.VideoPlayerNewActivity
import com.evtemex.happysex.ui.modules.gallery.activities.ImagePreviewActivity
import com.evtemex.happysex.ui.modules.gallery.activities.PhotoPickerActivity
import com.evtemex.happysex.ui.modules.my.activities.VipActivity
import com.evtemex.happysex.ui.modules.wallet.activities.RechargeActivity
import com.evtemex.happysex.ui.modules.webview.activities.WebViewActivity
import com.evtemex.happysex.ui.viewcallback.ChatCallback
import com.evtemex.happysex.ui.viewmodel.ChatViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.utils.KeyboardUtil
import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.happysex.utils.UIHelper
import com.evtemex.happysex.work.JobWorker
import com.evtemex.happysex.work.WorkerAction
import com.evtemex.kotlin.io.isNotExists
import com.evtemex.kotlin.io.toExistsFileOrNull
import com.evtemex.kotlin.io.toFileIsExists
import com.evtemex.kotlin.text.blankToNull
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt generates the base class. The activity implements five listener interfaces, so it is the
 * single callback target for the input bar, recorder, player, list adapter and buy dialog.
 */
@AndroidEntryPoint(BaseActivity::class)
class ChatActivity : Hilt_ChatActivity(),
    OnChatInputBarListener,
    AudioRecorderListener,
    AudioPlayerListener,
    ChatCallback,
    ChatBuyDialogListener {
// ============================================================= EXTRA
    private var mUserSimpleInfoEntity: UserSimpleInfoEntity? = null
    /**
     * The peer's id, read from the intent extra in onCreate. It keys every load and observer and
     * is the receiver of every outgoing message.
     */
    internal lateinit var userId: String
// ============================================================= ANDROID
    private lateinit var viewBinding: ActivityChatBinding
// ============================================================= MY
    private val chatViewModel: ChatViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    private lateinit var chatSoundHelper: ChatSoundHelper

    /**
     * Assigned only in onPostCreate after RECORD_AUDIO is granted, so startRecord and stopRecord
     * check isInitialized before touching it.
     */
    private lateinit var mAudioRecorder: AudioRecorder
    /**
     * Created in onCreate with this activity as its listener and released in onDestroy; stopPlayer
     * is called for every item switch.
     */
    private lateinit var mAudioPlayer: AudioPlayer

    /**
     * Progress dialog created in onCreate.
     */
    private var dialog: ProgressDialog? = null
    /**
     * Set from the stop gesture (true when the release was not effective) and read in
     * onRecordFileCompleted to discard the recording; reset to false on each new start.
     */
    private var mAudioRecordCancel: Boolean = false
    /**
     * Copied only from a successful, non-null chat attribute load. While it is true, all five send
     * paths open showBuyDialog and return without sending.
     */
    private var buyReminder: Boolean = false    // 是否需要显示开通VIP提示

    /**
     * Created in onCreate and used in onPostCreate, so onCreate must run first.
     */
    private lateinit var permissionLauncher: PermissionLauncher<ChatActivity>

    private lateinit var mListAdapter: ChatListAdapter

    /**
     * The single audio item currently playing, or null. The adapter reads its id through
     * getPlayingItemId to draw the playing state, so it must be set before notifyItemChanged and
     * cleared before the stop refresh finishes.
     */
    private var mPlayingItem: ChatItem? = null

    /**
     * Coroutine converting the most recent entity list; kept so that a newer list can cancel it.
     */
    private var mItemsJob: Job? = null

    /**
     * Main-looper handler used only to post and cancel the delayed hide of the voice record
     * overlay.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Registered as property initializers so registration happens before the activity starts,
     * which the Activity Result API requires; each result is forwarded to the matching callback
     * below.
     */
    private val pickPhotoResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onPickPhotoCallback(result.resultCode, result.data)
    }

    private val captureResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onCaptureCallback(result.resultCode, result.data)
    }

    private val sendRedPkgResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onSendRedPackageCallback(result.resultCode, result.data)
    }

// ================================================================ KT

    private var currentMilliseconds: Long = 0L
// ================================================================ LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup order matters: the binding and userId must exist before the input bar, adapter and
        // observers that read them.
        super.onCreate(savedInstanceState)

        viewBinding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(viewBinding)
        setupBackButton()
        setMenuMore {
            openChatProfile()
        }

        userId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1").toString()
        dialog = progressDialog()
        // The input bar is seeded with the draft state saved for this peer in onStop, so unsent
        // text survives leaving the screen.
        viewBinding.contentView.chatInputBar.setup(
            chatInputState = ChatMsgHelper.getChatInputState(applicationContext, userId),
            onChatInputBarListener = this
        )

        // content
        viewBinding.contentView.contentRyv.apply {
            // Adds the touch listener that hides the keyboard when the finger lifts over the list.
            setupRecyclerView(this)
            layoutManager = LinearLayoutManager(this@ChatActivity)
            // The adapter gets the maximum bubble width and this activity as ChatCallback, which
            // routes clicks, long clicks, resend and playing-id queries back here.
            mListAdapter = ChatListAdapter(
                layoutInflater = layoutInflater,
                chatItemMaxWidth = getChatItemMaxWidth(),
                chatCallback = this@ChatActivity
            )
            adapter = mListAdapter
        }

        // Each emitted entity list goes to onChatMsgItemsChanged, which converts it in a coroutine
        // before the adapter sees it.
        chatViewModel.loadChatItemEntities(userId).observe(this) { data: List<ChatItemEntity>? ->
            onChatMsgItemsChanged(data)
        }
        // Results of deletions requested through onDeleteChatItem arrive here.
        chatViewModel.deleteChatItem.observe(this) {
            onDeleteChatMessageItemResourceChanged(it)
        }
        // Every conversation update is checked for unread messages, so unread counts are cleared
        // while the screen is observing.
        chatViewModel.loadConversationItem(userId).observe(this) { itemEntity: ConversationItemEntity? ->
            onConversationItemEntityChanged(itemEntity)
        }
        // The observer is attached before the load below is triggered, so the first result reaches
        // onChatAttrEntityChanged.
        chatViewModel.loadChatAttrs.observe(this) {
            onChatAttrEntityChanged(it)
        }
        userViewModel.loadUserSimple(userId).observe(this) { resource: Resource<UserSimpleInfoEntity> ->
            onUserSimpleInfoChanged(resource)
        }
        // Starts the first chat attribute load so buyReminder is known before the user sends. The
        // same call follows every successful send.
        chatViewModel.loadChatAttrsArgs(userId, System.currentTimeMillis(), true)

        permissionLauncher = PermissionLauncher(this)
        mAudioPlayer = AudioPlayer(applicationContext, this)
        chatSoundHelper = ChatSoundHelper(applicationContext)
        // Loads the sent sound now, so playSentSound can play it right after an audio message is
        // sent.
        chatSoundHelper.loadSentSound()
    }

    /**
     * Asks for RECORD_AUDIO once creation is finished. The recorder exists only if permission is
     * granted. If it is denied, a settings dialog explains why, and later recording gestures are
     * ignored silently by startRecord.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        permissionLauncher.launch(
            permission = Manifest.permission.RECORD_AUDIO,
        ) { isGranted: Boolean ->
            if (isGranted) {
                mAudioRecorder = AudioRecorder(applicationContext)
            } else {
                AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("发送语音消息需要录音权限")
                    .build()
                    .show()
            }
        }
    }

    /**
     * Caches the profile for openChatProfile and fills the app bar nickname and circular avatar,
     * with a default drawable while loading or when no portrait exists.
     */
    private fun updateUserInfoView(userSimpleInfoEntity: UserSimpleInfoEntity) {
        mUserSimpleInfoEntity = userSimpleInfoEntity
        viewBinding.appbar.tvNickname.text = userSimpleInfoEntity.nickname
        viewBinding.appbar.ivAvatar.loadWithCircleCrop(
            this,
            userSimpleInfoEntity.portrait,
            R.drawable.ic_user_avatar_default
        )
        viewBinding.appbar.ivAvatar.setOnClickListener {
            openChat(this@ChatActivity, userSimpleInfoEntity.userId)
        }
    }

    /**
     * Bubble width is the screen width minus a reserved dimension. For example, a 1080 px screen
     * with a 120 px dimension gives 1080 − 120 = 960 px.
     */
    private fun getChatItemMaxWidth(): Int {
        return UIHelper.getScreenWidth(applicationContext) - resources.getDimensionPixelSize(R.dimen.chat_item_msg_space_width)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // Returns false so the RecyclerView still receives the event and scrolls. Only ACTION_UP
        // hides the keyboard, and only when some view has focus.
        recyclerView.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                currentFocus?.let { KeyboardUtil.hideKeyboard(it) }
            }
            false
        }
    }

    /**
     * Shows a progress dialog while the delete resource is loading; a final value of false
     * produces a failure toast.
     */
    private fun onDeleteChatMessageItemResourceChanged(resource: Resource<Boolean>) {
        showProgressDialog(R.string.progress_message_delete, resource) {
            if (it.isFalse()) {
                showText(this, "删除失败")
            }
        }
    }

    /**
     * Null or empty lists are ignored and the adapter keeps its current data. Conversion runs in a
     * coroutine off the main thread before the list is updated; a newer list cancels the one still
     * converting, so an older list can't land last.
     */
    private fun onChatMsgItemsChanged(data: List<ChatItemEntity>?) {
        if (null != data && data.isNotEmpty()) {
            mItemsJob?.cancel()
            mItemsJob = lifecycleScope.launch {
                updateChatMsgItems(data)
            }
        }
    }

    @UiThread
    internal fun updateListData(dataList: List<ChatItem>) {
        val `when` = mListAdapter.itemCount
        Log.d(TAG, "聊天消息列表数据有变动")
        mListAdapter.setData(dataList)
        val now = mListAdapter.itemCount
        if (`when` != now) {
            viewBinding.contentView.contentRyv.apply {
                scrollToPosition(now - 1)
            }
        }
    }

    /**
     * Acts only when unread messages exist and a non-blank login id is available. It then enqueues
     * background work to update the read count for this login and peer pair.
     */
    private fun onConversationItemEntityChanged(itemEntity: ConversationItemEntity?) {
        if (null != itemEntity && itemEntity.unReadCount > 0) {
            val loginUserId = SettingHelper.getLoginUserId(applicationContext).blankToNull() ?: return
            JobWorker.startAction(
                context = applicationContext,
                action = WorkerAction.ACTION_CONVERSATION_UPDATE_READ_COUNT,
                param1 = loginUserId,
                param2 = userId
            )
        }
    }

    /**
     * Loading and error states, and successful loads with null data, keep the previous buyReminder
     * value.
     */
    private fun onChatAttrEntityChanged(resource: Resource<ChatAttrEntity?>) {
        val chatAttrEntity = resource.data
        if (resource.status === Status.SUCCESS && null != chatAttrEntity) {
            buyReminder = chatAttrEntity.buyReminder
            Log.d(TAG, "buy reminder - $buyReminder")
        }
    }

    private fun onUserSimpleInfoChanged(resource: Resource<UserSimpleInfoEntity>) {
        // A resource without data, such as a load with no cached profile, leaves the header
        // unchanged.
        val user = resource.data ?: return
        updateUserInfoView(user)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Losing window focus, for example to a dialog or the notification shade, resets the input
        // bar so a half-finished gesture doesn't stay active.
        if (!hasFocus) {
            viewBinding.contentView.chatInputBar.reset()
        }
    }

    /**
     * Resets the input bar and stops any playing audio so nothing keeps playing after the screen
     * leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        viewBinding.contentView.chatInputBar.reset()
        mPlayingItem?.let {
            stopPlayAudio()
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
        currentFocus?.let { KeyboardUtil.hideKeyboard(it) }

        // The draft is saved only when the input bar reports non-null text. It is stored together
        // with the login id, the peer id and the active input mode, which onCreate reads back.
        viewBinding.contentView.chatInputBar.textInputContent?.let { content: String ->
            val loginUserId = SettingHelper.getLoginUserId(applicationContext)
            val inputWhich = viewBinding.contentView.chatInputBar.inputWhich
            val inputState = ChatInputState(loginUserId, userId, inputWhich, content)
            ChatMsgHelper.saveChatInputState(applicationContext, inputState)
        }
    }

    override fun onDestroy() {
        // Releases the sound helper and player before super.onDestroy.
        chatSoundHelper.release()
        mAudioPlayer.releasePlayer()
        super.onDestroy()
    }

// ================================================================ METHODS
    private fun openChatProfile() {
        // Does nothing until a profile has loaded.
        mUserSimpleInfoEntity?.let {
            ChatProfileActivity.open(this, it.userId, it.nickname, it.portrait)
        }
    }

// ================================================================ CALLBACKS
    private fun onPickPhotoCallback(resultCode: Int, data: Intent?) {
        // Cancelled picks and missing result data are ignored. The picked path must point to an
        // existing file; otherwise a toast is shown.
        if (Activity.RESULT_OK != resultCode || null == data) {
            Log.d(TAG, "Activity.RESULT_OK != resultCode")
            return
        }
        val file =
            PhotoPickerActivity.getPath(data).toExistsFileOrNull()
        if(file === null) {
            showText(this, "选择的图片无法使用")
            return
        }
        // The copy into the cache runs on Dispatchers.IO, and sending resumes on the main thread.
        // A null copy result shows a toast instead of sending.
        lifecycleScope.launch {
            val photoFile = withContext(Dispatchers.IO) {
                copyPickedPhotoToCache(file, this@ChatActivity)
            }
            photoFile?.let { sendImageMessage(it) } ?: run {
                showText(this@ChatActivity, "图片无法使用")
            }
        }
    }

    private fun onCaptureCallback(resultCode: Int, data: Intent?) {
        if (RESULT_OK != resultCode || null == data) {
            Log.d(TAG, "RESULT_OK != resultCode || null == data")
            return
        }
        // extra
        val type = CameraViewNewActivity.getResultType(data) ?: return
        val path = CameraViewNewActivity.getResultFilePath(data) ?: return
        when (type) {
            "result_type_picture" -> {
                Log.d(TAG, "image file - $path")
                val file = path.toExistsFileOrNull()
                if (file === null) {
                    showText(this, "拍摄的图片无法使用")
                    return
                }
                lifecycleScope.launch {
                    val photoFile = withContext(Dispatchers.IO) {
                        captureMoveToMicroMsgDirectory(file, this@ChatActivity)
                    }
                    photoFile?.let { sendImageMessage(it) } ?: run {
                        showText(this@ChatActivity, "图片无法使用")
                    }
                }
            }
            "result_type_video" -> {
                Log.d(TAG, "video file - $path")
                val file: File? = path.toExistsFileOrNull()
                if (file === null) {
                    showText(this, "拍摄的视频无法使用")
                    return
                }
                sendVideoMessage(file)
            }
            else -> {}
        }
    }

    private fun onSendRedPackageCallback(resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK != resultCode || null == data) {
            return
        }
        // Both the packet id and its text are required; a missing extra drops the result.
        val pkgId = data.getStringExtra("com.evtemex.happysex.extra.PARAM1") ?: return
        val text = data.getStringExtra("com.evtemex.happysex.extra.PARAM2") ?: return
        sendRedPacket(pkgId, text)
    }

    /**
     * 发送文本消息
     * @param text 文本消息内容
     */
    private fun sendTextMessage(text: String) {
        if (text.isBlank()) return
        val loginUserId = SettingHelper.getLoginUserId(applicationContext).blankToNull() ?: return
        // The input is cleared before the buy check, so text typed while buyReminder is set is not
        // sent and not kept.
        viewBinding.contentView.chatInputBar.clearTextInputContent()
        if (buyReminder) {
            showBuyDialog()
            return
        }
        Log.d(TAG, "发送文本消息 ...")
        chatViewModel.send(TextMsgObject(loginUserId, userId, text))
        // Refreshes chat attributes after each send so buyReminder reflects the latest state
        // before the next one.
        chatViewModel.loadChatAttrsArgs(userId, System.currentTimeMillis(), true)
    }

    /**
     * 发送图片消息
     * @param imgFile 图片文件
     */
    private fun sendImageMessage(imgFile: File) {
        // The file existence check and buy check come before the login lookup, so a purchase
        // prompt appears even without a login id.
        if(imgFile.isNotExists()) return
        if (buyReminder) {
            showBuyDialog()
            return
        }
        Log.d(TAG, "发送图片消息 ...")
        Log.d(TAG, "图片文件: ${imgFile.absolutePath}")
        val loginUserId = SettingHelper.getLoginUserId(applicationContext).blankToNull() ?: return
        // The message object is built on Dispatchers.IO because building it works with the file. A
        // null object means the image cannot be sent and shows a toast.
        lifecycleScope.launch {
            val msgObject = withContext(Dispatchers.IO) {
                buildImageMsgObject(loginUserId, this@ChatActivity, imgFile)
            }
            msgObject?.let {
                chatViewModel.send(it)
                chatViewModel.loadChatAttrsArgs(userId, System.currentTimeMillis(), true)
            } ?: run {
                showText(this@ChatActivity, "图片无法发送")
            }
        }
    }

    /**
     * 发送语音消息
     * @param audioFile 语音文件
     */
    private fun sendAudioMessage(audioFile: File) {
        if(audioFile.isNotExists()) return
        if (buyReminder) {
            showBuyDialog()
            return
        }
        Log.d(TAG, "发送语音消息 ...")
        Log.d(TAG, "语音文件：${audioFile.absolutePath}")
        val loginUserId = SettingHelper.getLoginUserId(applicationContext).blankToNull() ?: return
        // The audio object is built on the IO dispatcher and passed to send without a null check.
        lifecycleScope.launch {
            val msgObject = withContext(Dispatchers.IO) {
                buildAudioMsgObject(loginUserId, this@ChatActivity, audioFile)
            }
            chatViewModel.send(msgObject)
            chatViewModel.loadChatAttrsArgs(userId, System.currentTimeMillis(), true)
        }
    }

    /**
     * 发送小视频消息
     * @param videoFile 视频文件
     */
    private fun sendVideoMessage(videoFile: File) {
        if(videoFile.isNotExists()) return
        if (buyReminder) {
            showBuyDialog()
            return
        }
        Log.d(TAG, "发送小视频消息 ...")
        Log.d(TAG, "视频文件：${videoFile.absolutePath}")
        val loginUserId = SettingHelper.getLoginUserId(applicationContext).blankToNull() ?: return
        // Same pattern as images: build on the IO dispatcher, and show a toast when the builder
        // returns null.
        lifecycleScope.launch {
            val msgObject = withContext(Dispatchers.IO) {
                buildShortVideoMsgObject(loginUserId, this@ChatActivity, videoFile)
            }
            msgObject?.let {
                chatViewModel.send(it)
                chatViewModel.loadChatAttrsArgs(userId, System.currentTimeMillis(), true)
            } ?: run {
                showText(this@ChatActivity, "视频无法发送")
            }
        }
    }

    /**
     * 发送红包消息
     * @param pkgId 红包ID
     * @param text 红包文字信息
     */
    private fun sendRedPacket(pkgId: String, text: String) {
        // A blank packet id ends the method before any dialog or send.
        if (pkgId.blankToNull() === null) return
        if (buyReminder) {
            showBuyDialog()
            return
        }
        Log.d(TAG, "发送红包消息 ...")
        Log.d(TAG, "红包ID：$pkgId")
        val loginUserId = SettingHelper.getLoginUserId(applicationContext).blankToNull() ?: return
        lifecycleScope.launch {
            val msgObject = withContext(Dispatchers.IO) {
                buildRedPacketMsgObject(loginUserId, this@ChatActivity, pkgId, text)
            }
            chatViewModel.send(msgObject)
            chatViewModel.loadChatAttrsArgs(userId, System.currentTimeMillis(), true)
        }
    }

    /**
     * The dialog is non-cancelable, so the user must choose one of its buttons. Each one (close,
     * VIP, recharge) finishes this activity.
     */
    private fun showBuyDialog() {
        val buyDialog = ChatBuyDialogFragment()
        buyDialog.isCancelable = false
        buyDialog.show(supportFragmentManager, "chat_buy_dialog")
    }

    /**
     * Hides the record overlay. It is posted 1500 ms after errors and removed before each new
     * recording, so a stale hide cannot close a fresh session's overlay.
     */
    private val runnableAudioRecordViewDismiss = Runnable {
        viewBinding.contentView.voiceRecordView.hide()
    }

    override fun getPlayingItemId(): String? {
        // Used by the adapter while binding, so only the playing row shows the playing state.
        return if (mPlayingItem !== null) mPlayingItem!!.msgId else null
    }

    /**
     * Asks for confirmation before handing the failed item back to the view model for resending;
     * cancel does nothing.
     */
    override fun onClickFailedReSend(itemEntity: ChatItem) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.chat_dialog_send_failed_resend)
        builder.setPositiveButton(R.string.dialog_button_resend) { _: DialogInterface?, _: Int ->
            chatViewModel.reSend(itemEntity)
        }
        builder.setNegativeButton(R.string.dialog_cancel) { _: DialogInterface?, _: Int -> }
        builder.show()
    }

    override fun onClickChatItem(view: View, itemEntity: ChatItem) {
        // Dispatches on the msgType string; unknown types are ignored.
        when (itemEntity.msgType) {
            "text" -> {
                onClickChatTextMsgItem(itemEntity)
            }
            "image" -> {
                onClickChatImageMsgItem(view, itemEntity)
            }
            "audio" -> {
                onClickChatAudioMsgItem(itemEntity)
            }
            "webpage" -> {
                onClickChatWebPageMsgItem(itemEntity)
            }
            "short_video" -> {
                onClickChatShortVideoMsgItem(view, itemEntity)
            }
            "red_packet" -> {
                onClickChatRedPacketMsgItem(itemEntity)
            }
            else -> {
            }
        }
    }

    /**
     * 点击聊天文本消息
     * @param itemEntity 聊天消息的item
     */
    private fun onClickChatTextMsgItem(itemEntity: ChatItem) {
        Log.d(TAG, "onClickChatItem - ${itemEntity.msgId}")
        // If audio is playing it is stopped first. Tapping the item that is already playing acts
        // as a stop toggle and returns; any other item continues to its own handling.
        mPlayingItem?.let {
            stopPlayAudio()
            if (it.msgId == itemEntity.msgId) {
                return
            }
            mPlayingItem = null
        }
        Log.d(TAG, "on click text msg item")
    }

    /**
     * 点击聊天图片消息
     * @param itemEntity 聊天消息的item
     */
    private fun onClickChatImageMsgItem(view: View, itemEntity: ChatItem) {
        Log.d(TAG, "onClickChatImageMsgItem - ${itemEntity.msgId}")
        mPlayingItem?.let {
            stopPlayAudio()
            if (it.msgId == itemEntity.msgId) {
                return
            }
            mPlayingItem = null
        }
        Log.d(TAG, "on click image msg item")
        // Needs parseable image content with a url and a thumbnail path. If the local thumbnail
        // file is missing, a download job is queued while the preview opens with the remote url.
        val msgObject = itemEntity.msgContent.jsonParseTo(ImageMsgContent::class.java) ?: return
        val url = msgObject.url ?: return
        val targetFile = File(itemEntity.imgThumbFile ?: return)
        if (!targetFile.exists()) {
            JobWorker.startAction(
                context = applicationContext,
                action = WorkerAction.ACTION_CHAT_MSG_DOWNLOAD_MEDIA_FILE,
                param1 = itemEntity.userId,
                param2 = itemEntity.msgId
            )
        }
        ImagePreviewActivity.openChat(this, view, url)
    }

    /**
     * 点击聊天语音消息
     * @param itemEntity 聊天消息的item
     */
    private fun onClickChatAudioMsgItem(itemEntity: ChatItem) {
        Log.d(TAG, "onClickChatItem - ${itemEntity.msgId}")
        // Same stop toggle as the other handlers, so a second tap on the playing voice message
        // stops it instead of restarting.
        mPlayingItem?.let {
            stopPlayAudio()
            if (it.msgId == itemEntity.msgId) {
                return
            }
            mPlayingItem = null
        }
        Log.d(TAG, "on click audio msg item")
        // An audioState of 0 enqueues the read-state update job before playback is attempted.
        if (itemEntity.audioState == 0) {
            JobWorker.startAction(
                context = applicationContext,
                action = WorkerAction.ACTION_CHAT_MSG_UPDATE_AUDIO_READ_STATE,
                param1 = itemEntity.userId,
                param2 = itemEntity.msgId
            )
        }
        // The content must parse as AudioMsgContent, or nothing plays or downloads; the parsed
        // value itself is not used.
        itemEntity.msgContent.jsonParseTo(AudioMsgContent::class.java) ?: return
        // An existing local file plays at once; otherwise only the download job is queued, and
        // this tap does not start playback.
        if (itemEntity.audioFile.toFileIsExists()) {
            startPlayAudio(itemEntity)
        } else {
            JobWorker.startAction(
                context = applicationContext,
                action = WorkerAction.ACTION_CHAT_MSG_DOWNLOAD_MEDIA_FILE,
                param1 = itemEntity.userId,
                param2 = itemEntity.msgId
            )
        }
    }

    /**
     * 点击聊天网页消息
     * @param itemEntity 聊天消息的item
     */
    private fun onClickChatWebPageMsgItem(itemEntity: ChatItem) {
        Log.d(TAG, "onClickChatItem - ${itemEntity.msgId}")
        mPlayingItem?.let {
            stopPlayAudio()
            if (it.msgId == itemEntity.msgId) {
                return
            }
            mPlayingItem = null
        }
        Log.d(TAG, "on click web page msg item")
        // Opens the web page only when the content parses and contains a url; anything else is
        // ignored.
        val msgObject = itemEntity.msgContent.jsonParseTo(WebPageMsgContent::class.java)
        val url: String? = msgObject?.url
        if (url != null) {
            WebViewActivity.openPage(this, url)
        }
    }

    /**
     * 点击聊天短视频消息
     * @param itemEntity 聊天消息的item
     */
    private fun onClickChatShortVideoMsgItem(view: View, itemEntity: ChatItem) {
        Log.d(TAG, "onClickChatItem - ${itemEntity.msgId}")
        mPlayingItem?.let {
            stopPlayAudio()
            if (it.msgId == itemEntity.msgId) {
                return
            }
            mPlayingItem = null
        }
        Log.d(TAG, "on click short video msg item")
        // 本地视频文件存在时直接播放，否则播放消息中的网络地址
        val file = itemEntity.videoFile.toExistsFileOrNull()
        if (file !== null) {
            VideoPlayerNewActivity.open(this, view, file.absolutePath)
        } else {
            itemEntity.msgContent.jsonParseTo(ShortVideoMsgContent::class.java)?.url?.let {
                VideoPlayerNewActivity.open(this, view, it)
            }
        }
    }

    /**
     * 点击聊天红包消息
     * @param itemEntity 聊天消息的item
     */
    private fun onClickChatRedPacketMsgItem(itemEntity: ChatItem) {
        Log.d(TAG, "onClickChatRedPacketMsgItem - ${itemEntity.msgId}")
        mPlayingItem?.let {
            stopPlayAudio()
            if (it.msgId == itemEntity.msgId) {
                return
            }
            mPlayingItem = null
        }
        Log.d(TAG, "on click red packet msg item")
        // The packet id and text must both be present in the parsed content.
        val msgObject = itemEntity.msgContent.jsonParseTo(RedPacketMsgContent::class.java) ?: return
        val pkgId = msgObject.redPacketId ?: return
        val text = msgObject.text ?: return
        val msgId: String = itemEntity.msgId
        Log.d(TAG, "red packet id - $pkgId, text - $text")
        Log.d(TAG, "direction - " + itemEntity.direction)
        // "Out" opens the detail screen and "In" opens the receive screen; any other direction
        // value does nothing.
        if ("Out" == itemEntity.direction) {
            RedPacketDetailActivity.open(this, userId, msgId, pkgId, text)
        } else if ("In" == itemEntity.direction) {
            RedPacketRecvActivity.open(this, userId, msgId, pkgId, text)
        }
    }

    /**
     * Stops playback first. Text messages get a two-entry menu (index 0 copies, index 1 deletes).
     * Every other type gets a menu where any choice deletes. Returning true consumes the long
     * press, so no click follows.
     */
    override fun onLongClickChatItem(view: View, itemEntity: ChatItem): Boolean {
        // 停止播放语音
        mPlayingItem?.let {
            stopPlayAudio()
            mPlayingItem = null
        }
        // 显示菜单
        if ("text" == itemEntity.msgType) {
            val builder = AlertDialog.Builder(this)
            builder.setItems(R.array.chat_item_menu_text) { _, which: Int ->
                if (0 == which) {
                    onClipCopyText(itemEntity)
                } else if (1 == which) {
                    onDeleteChatItem(itemEntity)
                }
            }
            builder.show()
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setItems(R.array.chat_item_menu) { _, _ ->
                onDeleteChatItem(itemEntity)
            }
            builder.show()
        }
        return true
    }

    /**
     * 点击菜单 => 复制文字
     * @param itemEntity 消息item
     */
    private fun onClipCopyText(itemEntity: ChatItem) {
        // The toast appears only when setClipboardData reports success.
        val msgObject = itemEntity.msgContent.jsonParseTo(TextMsgContent::class.java) ?: return
        if (setClipboardData(applicationContext, msgObject.text)) {
            showText(this, "消息已复制到剪切板")
        }
    }

    /**
     * 点击菜单 => 删除消息
     * @param itemEntity 消息item
     */
    private fun onDeleteChatItem(itemEntity: ChatItem) {
        // Deletion is requested by posting the item to the view model's argument LiveData. The
        // outcome comes back through deleteChatItem to onDeleteChatMessageItemResourceChanged.
        chatViewModel.deleteChatItemArgs.value = itemEntity
    }

    /**
     * 播放语音
     * @param itemEntity
     */
    private fun startPlayAudio(itemEntity: ChatItem) {
        // mPlayingItem is set before the row refresh so that getPlayingItemId already returns this
        // id when the row rebinds. An index of −1 (item not in the adapter) skips the refresh.
        mPlayingItem = itemEntity
        val `when` = mListAdapter.indexOf(itemEntity)
        if (`when` >= 0) {
            mListAdapter.notifyItemChanged(`when`)
        }
        audioPlayerStart(itemEntity)
    }

    /**
     * 停止播放语音
     */
    private fun stopPlayAudio() {
        // Stops the player and then refreshes the UI. onAudioPlayCompleted calls only
        // stopPlayAudioUi, because the player has already finished.
        mAudioPlayer.stopPlayer()
        stopPlayAudioUi()
    }

    /**
     * 停止播放语音的ui
     */
    private fun stopPlayAudioUi() {
        // The row is refreshed while mPlayingItem still holds the item, and the field is cleared
        // afterwards.
        mPlayingItem?.let {
            val `when` = mListAdapter.indexOf(it)
            if (`when` >= 0) {
                mListAdapter.notifyItemChanged(`when`)
            }
        }
        mPlayingItem = null
    }

    private fun audioPlayerStart(itemEntity: ChatItem) {
        // Plays only when the item's audio file exists on disk.
        val file: File? = itemEntity.audioFile.toExistsFileOrNull()
        if (file !== null) {
            Log.d(TAG, "audio file - ${file.absolutePath}")
            mAudioPlayer.start(file.absolutePath)
        }
    }

    override fun onAudioPlayCompleted() {
        Log.d(TAG, "语音播放完毕")
        stopPlayAudioUi()
    }

    override fun onClickChatInputPlusItem(view: View, position: Int) {
        // Positions map to the plus panel entries: 0 picks a photo, 1 opens the camera, 2 edits a
        // red packet, and 3 only logs. Results come back through the matching launchers.
        when (position) {
            0 -> {
                PhotoPickerActivity.open(this@ChatActivity, pickPhotoResultLauncher)
            }
            1 -> {
                CameraViewNewActivity.openForResult(this@ChatActivity, captureResultLauncher)
            }
            2 -> {
                RedPacketEditActivity.openChat(this@ChatActivity, userId, sendRedPkgResultLauncher)
            }
            3 -> {
                Log.d(TAG, "position - $position")
            }
        }
    }

    override fun onClickSendButton() {
        // Sends only when the input bar reports non-null text; blank text is dropped inside
        // sendTextMessage.
        viewBinding.contentView.chatInputBar.textInputContent?.let { content: String ->
            sendTextMessage(content)
        }
    }

    override fun onAudioRecordCompleted(file: File?) {
        // A null file is ignored; otherwise the message is sent and the sent sound plays.
        file?.let {
            sendAudioMessage(it)
            chatSoundHelper.playSentSound()
        }
    }

    override fun onBottomBarStartRecord() {
        // Clears the cancel flag and elapsed time from the previous take, and cancels any pending
        // delayed hide so it cannot close the new overlay.
        mAudioRecordCancel = false
        currentMilliseconds = 0
        handler.removeCallbacks(runnableAudioRecordViewDismiss)
        viewBinding.contentView.voiceRecordView.hide()
        startRecord()
    }

    override fun onBottomBarStopRecord(effective: Boolean) {
        Log.d(TAG, "onBottomBarStopRecord - $effective")
        // A release that is not effective marks the take as cancelled, and onRecordFileCompleted
        // then discards its file.
        mAudioRecordCancel = !effective
        stopRecord()
    }

    override fun onBottomBarTouchMoved(effective: Boolean) {
        viewBinding.contentView.voiceRecordView.updateTouchMoving(effective)
        Log.d(TAG, "onBottomBarTouchMoved: effective - $effective, mAudioRecordCancel - $mAudioRecordCancel")
    }

    // ================================================================ RECORD AUDIO
    private fun startRecord() {
        // Without granted permission the recorder was never created, and the gesture does nothing.
        if (!::mAudioRecorder.isInitialized) return
        val file = LocalFileUtils.newChatAudioFile(applicationContext)
        mAudioRecorder.setRecordFilePath(file.absolutePath)
        mAudioRecorder.apply {
            setDefaultRecordConfig().apply {
                // Caps a take at 60 000 ms and sets a volume callback interval of 200; a new file
                // is created for every take.
                setMaxRecordTime(TimeUnit.SECONDS.toMillis(60))
                setVolumeInterval(200)
            }
            setAudioRecorderListener(this@ChatActivity)
            start()
        }
    }

    private fun stopRecord() {
        if (::mAudioRecorder.isInitialized) mAudioRecorder.stop()
        viewBinding.contentView.voiceRecordView.hide()
    }
// ================================================================ AudioRecorderListener

    override fun onStartRecording() {
        // Shows the initializing state, vibrates for 50 ms as feedback, then switches the overlay
        // to recording.
        viewBinding.contentView.voiceRecordView.onInitializing()
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(50)
        viewBinding.contentView.voiceRecordView.onRecording()
    }

    override fun onStopRecording() {}

    override fun onRecordingTime(milliseconds: Long) {
        Log.d(TAG, "onRecordingTime - $milliseconds")
        currentMilliseconds = milliseconds
        // The countdown appears only after 50 000 ms and shows the time left to the 60 000 ms cap.
        // For example, 52 000 ms elapsed shows 60 000 − 52 000 = 8 000 ms remaining.
        if (milliseconds > 50000) {
            viewBinding.contentView.voiceRecordView.updateRecordingCountdown(60000 - milliseconds)
        }
    }

    override fun onRecordingVolume(volume: Int) {
        Log.d(TAG, "onRecordingVolume - $volume")
        viewBinding.contentView.voiceRecordView.updateVolumeValue2(volume)
    }

    override fun onRecordError(code: Int, error: String?) {
        // 出现了错误，我们还是把悬浮框给显示出来
        viewBinding.contentView.voiceRecordView.showErrorView("录音出错")
        handler.removeCallbacks(runnableAudioRecordViewDismiss)
        handler.postDelayed(runnableAudioRecordViewDismiss, 1500)
    }

    override fun onRecordDataCompleted(data: ByteArray) {}
    override fun onRecordingData(data: ShortArray, length: Int) {}
    override fun onRecordingDataOnWorkerThread(data: ShortArray, length: Int) {}
    override fun onRecordFileCompleted(path: String) {
        // Cancelled takes are discarded. Takes whose last reported time is under 1500 ms, for
        // example 1200 ms, show a too-short error that hides after 1500 ms. Longer takes are sent
        // from the path and followed by the sent sound.
        viewBinding.contentView.voiceRecordView.hide()
        if (mAudioRecordCancel) {
            Log.d(TAG, "语音取消了")
            viewBinding.contentView.voiceRecordView.hide()
            return
        }
        Log.d(TAG, "currentMilliseconds - $currentMilliseconds")
        if (currentMilliseconds < 1500) {
            Log.w(TAG, "录制音频文件太短")
            viewBinding.contentView.voiceRecordView.showErrorView(R.string.chat_recording_error_too_short)
            handler.removeCallbacks(runnableAudioRecordViewDismiss)
            handler.postDelayed(runnableAudioRecordViewDismiss, 1500)
        } else {
            viewBinding.contentView.voiceRecordView.hide()
            sendAudioMessage(File(path))
            chatSoundHelper.playSentSound()
        }
    }

    override fun onRecordFileError(error: String?) {
        // 出现了错误，我们还是把悬浮框给显示出来
        viewBinding.contentView.voiceRecordView.showErrorView("保存录音文件出错")
        handler.removeCallbacks(runnableAudioRecordViewDismiss)
        handler.postDelayed(runnableAudioRecordViewDismiss, 1500)
    }

    override fun onClickCloseChatBuyDialog() {
        // Closing the non-cancelable buy dialog leaves the chat.
        finish()
    }

    override fun onClickBuyVipButton() {
        // Opens the VIP screen and closes the chat.
        startActivity(this, VipActivity::class.java)
        finish()
    }

    override fun onClickBuyBK() {
        // Opens the recharge screen and closes the chat.
        startActivity(this, RechargeActivity::class.java)
        finish()
    }

    /**
     * Launch helpers put the peer id under the same extra key that onCreate reads.
     */
    companion object {
        private const val TAG = "ChatActivity"
        // ============================================================= STATIC
        fun openChat(
            fragment: Fragment,
            userId: String,
        ) {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this must be called while the fragment is attached.
            val activity = fragment.requireActivity()
            openChat(activity, userId)
        }

        fun openChat(activity: Activity, userId: String) {
            val intent = Intent(activity, ChatActivity::class.java)
            // This extra key must match the one read in onCreate, or userId will not hold the
            // peer's id.
            intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId)
            activity.startActivity(intent)
        }

    }

}
