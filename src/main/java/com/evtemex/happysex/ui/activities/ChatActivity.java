/*
 * Runs a one-to-one chat screen with the user whose id, nickname and avatar arrive as intent
 * extras. A view model supplies the message list, the conversation record, delete results and the
 * chat attributes, which are observed in onCreate. User actions from the bottom bar, the result
 * launchers and list clicks all end in a send method or a view model call. Each send first checks
 * the buyReminder flag and shows a blocking buy dialog instead of sending. Voice recording and
 * playback share this activity as listener; the recorder exists only after the record-audio
 * permission is granted.
 */
package com.evtemex.happysex.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.AudioMsgContent;
import com.evtemex.happysex.beans.ImageMsgContent;
import com.evtemex.happysex.beans.RedPacketMsgContent;
import com.evtemex.happysex.beans.ShortVideoMsgContent;
import com.evtemex.happysex.beans.TextMsgContent;
import com.evtemex.happysex.beans.WebPageMsgContent;
import com.evtemex.happysex.content.ChatMsgHelper;
import com.evtemex.happysex.content.ChatSoundHelper;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.entity.ChatAttrEntity;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.db.entity.ConversationItemEntity;
import com.evtemex.happysex.media.audio.AudioPlayer;
import com.evtemex.happysex.media.audio.AudioPlayerListener;
import com.evtemex.happysex.media.audio.recorder.AudioRecorder;
import com.evtemex.happysex.media.audio.recorder.AudioRecorderListener;
import com.evtemex.happysex.media.emoji.EmojiIcon;
import com.evtemex.happysex.permissions.PermissionHelper;
import com.evtemex.happysex.services.ChatJobIntentService;
import com.evtemex.happysex.services.ChatWorkerJobIntentService;
import com.evtemex.happysex.ui.adapter.ChatListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.cameraview.camera.CameraViewActivity;
import com.evtemex.happysex.ui.dialog.ChatBuyDialogFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.listeners.ChatBuyDialogListener;
import com.evtemex.happysex.ui.view.ChatAudioRecordView;
import com.evtemex.happysex.ui.view.ChatBottomActionView;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;
import com.evtemex.happysex.ui.viewcallback.EmojiItemCallback;
import com.evtemex.happysex.ui.viewmodel.ChatViewModel;
import com.evtemex.happysex.utils.ClipboardUtils;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.android.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * Acts as the listener for the bottom bar, emoji panel, recorder, player, list adapter, buy dialog
 * and permission helper, so all those components call back into this one object.
 */
public class ChatActivity extends BaseActivity implements PermissionHelper.PermissionCallbacks,
        EmojiItemCallback,
        ChatBottomActionView.OnBottomBarListener,
        AudioRecorderListener,
        AudioPlayerListener,
        ChatCallback,
        ChatBuyDialogListener {

    // region properties

    private static final String tag = "ChatActivity";

    /**
     * Built in onCreate from a ViewModelProvider; every load, send, resend and delete call passes
     * through it.
     */
    private ChatViewModel chatViewModel;
    /**
     * Key for every view model call and for the saved bottom-bar state; stays null when the
     * launching intent lacks the first extra.
     */
    private String userId;
    private String userNickname;
    private String userAvatar;

    /**
     * Shared progress dialog, shown while a delete is LOADING and dismissed on SUCCESS or ERROR.
     */
    private ProgressDialog dialog;
    private ChatSoundHelper chatSoundHelper;
    private RecyclerView mContentRyv;
    private ChatListAdapter mListAdapter;
    private ChatBottomActionView mBottomActionView;

    /**
     * Stays null until the RECORD_AUDIO permission is granted, so startRecord and stopRecord must
     * check it.
     */
    private AudioRecorder mAudioRecorder;
    /**
     * Set from onBottomBarStopRecord and read in onRecordFileCompleted to drop a recording the
     * user released outside the send area.
     */
    private boolean mAudioRecordCancel;
    private ChatAudioRecordView mAudioRecordView;
    /**
     * Latest elapsed time reported by onRecordingTime; reset to 0 at each start, so a recording
     * that never reports a time counts as too short.
     */
    private long currentMilliseconds = 0;
    /**
     * Bound to the looper of the thread that builds the activity, so the delayed hide of the
     * record view runs on the UI thread.
     */
    private final Handler handler = new Handler();

    private AudioPlayer mAudioPlayer;
    /**
     * The message whose audio is playing, or null; the adapter reads its id through
     * getPlayingItemId to mark that row.
     */
    private ChatItemEntity mPlayingItem;

    private PermissionHelper permissionHelper;
    /**
     * Copied from the latest successful chat-attribute result; while true every send method shows
     * the buy dialog instead of sending.
     */
    private boolean buyReminder;

    // endregion

    // region public static method

    public static void open(Fragment fragment, String userId, String nickname, String userAvatar) {
        // Does nothing when the fragment is not attached to an activity.
        if (fragment.getActivity() != null) {
            open(fragment.getActivity(), userId, nickname, userAvatar);
        }
    }

    /**
     * The three extras keys are read back in onCreate in the same order: user id, nickname,
     * avatar.
     */
    public static void open(Activity activity, String userId, String nickname, String userAvatar) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId);
        intent.putExtra("com.evtemex.happysex.extra.PARAM2", nickname);
        intent.putExtra("com.evtemex.happysex.extra.PARAM3", userAvatar);
        activity.startActivity(intent);
    }

    // endregion

    // region over life cycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the content view must be set before findViewById, and the adapter
        // must exist before the view model observers deliver the first list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // setup top bar title
        setupBackButton();
        // The top-bar menu opens the peer's chat profile with the same three values this screen
        // received.
        setMenuMore(view -> openChatProfile());

        // load intent args
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1");
            userNickname = intent.getStringExtra("com.evtemex.happysex.extra.PARAM2");
            userAvatar = intent.getStringExtra("com.evtemex.happysex.extra.PARAM3");
        }

        // setup top bar title
        if (!TextUtils.isEmpty(userNickname)) {
            // Without a nickname the title keeps whatever setupTitle was given by default.
            setupTitle(userNickname);
        }

        // load sound effect
        chatSoundHelper = new ChatSoundHelper(getApplicationContext());
        // Loaded up front so playSentSound can play right after a voice message is sent.
        chatSoundHelper.loadSentSound();

        // setup dialog
        dialog = new ProgressDialog(this);
        // The user cannot dismiss the delete progress by tapping outside; only the delete result
        // closes it.
        dialog.setCanceledOnTouchOutside(false);

        // setup bottom panel layout
        mContentRyv = findViewById(R.id.content_ryv);

        // The bottom bar gets this activity both as host and as listener; setDefault then restores
        // the input mode and draft text saved in onStop for this userId.
        mBottomActionView = findViewById(R.id.bottomBarLayout);
        mAudioRecordView = findViewById(R.id.voice_record_view);
        mBottomActionView.bind(this, this);

        // restore bottom panel status
        mBottomActionView.setDefault(
                ChatMsgHelper.getChatBottomSwitcherState(this, userId),
                ChatMsgHelper.getChatBottomTextInputValue(this, userId)
        );

        // create audio player
        mAudioPlayer = new AudioPlayer(getApplicationContext(), this);

        // setup chat list
        mContentRyv.setLayoutManager(new LinearLayoutManager(this));
        // Lifting a finger on the list collapses the bottom panel; returning false lets the
        // RecyclerView still handle the touch and scroll.
        mContentRyv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mBottomActionView.onTouchOutSide();
            }
            return false;
        });

        // The adapter takes this activity as ChatCallback for avatars, the playing id and item
        // clicks.
        mListAdapter = new ChatListAdapter(this);
        mContentRyv.setAdapter(mListAdapter);

        // load and bind data to list
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // Each observer is tied to this activity's lifecycle, so callbacks stop after destroy.
        chatViewModel.loadChatItemEntities(userId).observe(this, this::onChatMsgItemsChanged);
        chatViewModel.deleteChatMessage().observe(this, this::onDeleteChatMessageItemResourceChanged);

        //noinspection ConstantConditions
        chatViewModel.loadConversationItem(userId).observe(this, this::onConversationItemEntityChanged);

        //noinspection ConstantConditions
        chatViewModel.loadChatAttrs().observe(this, this::onChatAttrEntityChanged);
        // Passing userId plus the current time starts the first chat-attribute load whose result
        // sets buyReminder.
        chatViewModel.setLoadChatAttrsArgs(userId, System.currentTimeMillis(), true);

        // create helper class
        permissionHelper = new PermissionHelper(this);
    }

    /**
     * The record permission is asked after creation; the answer arrives in onPermissionResult with
     * request code 100.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Setup audio record control
        permissionHelper.doWithPermission(
                100,
                this,
                Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Uses the application context so the recorder does not hold a reference to this activity.
     */
    private void initAudioRecorder() {
        mAudioRecorder = new AudioRecorder(getApplicationContext());
    }

    // endregion


    // region event handler

    public void onDeleteChatMessageItemResourceChanged(Resource<Boolean> result) {
        // Shows the progress dialog while LOADING, closes it on SUCCESS or ERROR, and toasts when
        // SUCCESS carries null or false data.
        if (result == null) return;

        if (Status.SUCCESS.equals(result.status)) {
            dialog.dismiss();
            if (result.data == null || !result.data) {
                ToastMessage.showText(this, "删除失败");
            }
        }
        else if (Status.LOADING.equals(result.status)) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        }
        else if (Status.ERROR.equals(result.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "删除聊天消息出错", result);
            XLog.e(tag, "error errorMessage - " + result.message);
        }
    }

    /**
     * Scrolls to the last row only when the list grew, e.g. 10 rows becoming 11 scrolls to
     * position 10, while a delete from 11 to 10 keeps the current scroll.
     */
    public void onChatMsgItemsChanged(List<ChatItemEntity> items) {
        if (items != null) {
            int oldCount = mListAdapter.getItemCount();
            mListAdapter.setData(items);
            if (items.size() > oldCount) {
                mContentRyv.scrollToPosition(mListAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Any conversation emission with unread messages starts the service that updates the unread
     * count, so reopening the chat clears its badge.
     */
    public void onConversationItemEntityChanged(ConversationItemEntity value) {
        if (value != null && value.unReadCount > 0) {
            ChatJobIntentService.startActionUpdateConversationUnReadCount(getApplicationContext(), userId);
        }
    }

    /**
     * Only a SUCCESS with data changes buyReminder; LOADING, ERROR or empty data keep the previous
     * value, which starts as false.
     */
    public void onChatAttrEntityChanged(Resource<ChatAttrEntity> result) {
        if (result == null) return;

        if (Status.SUCCESS.equals(result.status)) {
            if (result.data != null) {
                buyReminder = result.data.buyReminder;
                XLog.d(tag, "buy reminder - {}", buyReminder);
            }

        }
    }

    // endregion

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back pressed while the emoji or plus panel is open only closes the panel and keyboard;
        // the event is consumed so the activity stays open.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (mBottomActionView.isPanelShowing()) {
                    mBottomActionView.hidePanelAndKeyboard();
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Losing window focus, for example to a dialog, resets the bottom bar so the keyboard and
     * panel do not stay raised.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // reset the soft keyboard
        if (!hasFocus) {
            mBottomActionView.reset();
        }
    }

    /**
     * Audio playback stops when the screen leaves the foreground, which also clears the playing
     * mark in the list.
     */
    @Override
    protected void onPause() {
        super.onPause();

        XLog.d(tag, "onPause");

        // reset the bottom panel and stop play audio
        mBottomActionView.reset();
        if (mPlayingItem != null) {
            stopPlayAudio();
        }
    }

    /**
     * Saves the current input mode and unsent text per userId; onCreate passes them back to
     * setDefault on the next visit.
     */
    @Override
    protected void onStop() {
        super.onStop();

        XLog.d(tag, "onStop");

        // reset the input panel and dialog panel
        mBottomActionView.hidePanelAndKeyboard();

        // save chat bottom panel state
        ChatMsgHelper.saveChatBottomState(this, userId, mBottomActionView.getInputWhich(), mBottomActionView.getTextInputContent());
    }

    /**
     * Releases the sound helper and audio player before the base class finishes destroying the
     * activity.
     */
    @Override
    protected void onDestroy() {
        chatSoundHelper.release();
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    // region private method

    private void openChatProfile() {
        ChatProfileActivity.open(this, userId, userNickname, userAvatar);
    }

    // endregion

    // region on pick callback

    private final ActivityResultLauncher<Intent> pickPhotoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPickPhotoCallback(result.getResultCode(), result.getData())
    );

    /**
     * A picked gallery image is copied into the cache directory and the copy is sent; a missing
     * source or failed copy shows a toast and sends nothing.
     */
    private void onPickPhotoCallback(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            String imagePath = PhotoPickerActivity.getImagePath(data);
            XLog.d(tag, "RC_PHOTO_SELECTION_GALLERY: path - " + imagePath);

            // 判断文件是否存在
            File file = LocalFileUtils.toFile(imagePath);
            if (LocalFileUtils.notExists(file)) {
                ToastMessage.showText(this, "选择的图片无法使用");
                return;
            }

            // 复制图片到缓存目录
            File mediaFile = LocalFileUtils.copyToCacheDir(getApplicationContext(), file);
            if (LocalFileUtils.notExists(mediaFile)) {
                ToastMessage.showText(this, "选择的图片无法使用");
                return;
            }

            // 发送图片消息
            sendImageMessage(mediaFile);
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> captureResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onCaptureCallback(result.getResultCode(), result.getData())
    );

    /**
     * A captured picture is moved into the app's data directory before sending, while a captured
     * video is sent from its original path; other result types are ignored.
     */
    private void onCaptureCallback(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            String resultType = CameraViewActivity.getResultType(data);
            String resultFilePath = CameraViewActivity.getResultFilePath(data);

            if ("result_type_picture".equals(resultType)) {
                XLog.d(tag, "image file - " + resultFilePath);

                if (StringUtils.isBlank(resultFilePath)) {
                    ToastMessage.showText(this, "拍摄的图片无法使用");
                    return;
                }

                // 判断文件是否存在
                File file = LocalFileUtils.toFile(resultFilePath);
                if (LocalFileUtils.notExists(file)) {
                    ToastMessage.showText(this, "拍摄的图片无法使用");
                    return;
                }

                // 移动图片文件到数据目录
                File mediaFile = LocalFileUtils.moveToMicroMsgDataDir(getApplicationContext(), file);
                if (LocalFileUtils.notExists(mediaFile)) {
                    ToastMessage.showText(this, "拍摄的图片无法使用");
                    return;
                }

                // 发送图片消息
                sendImageMessage(mediaFile);
            }
            else if ("result_type_video".equals(resultType)) {
                XLog.d(tag, "video file - " + resultFilePath);

                if (StringUtils.isBlank(resultFilePath)) {
                    ToastMessage.showText(this, "拍摄的视频无法使用");
                    return;
                }

                // 判断文件是否存在
                File file = LocalFileUtils.toFile(resultFilePath);
                if (LocalFileUtils.notExists(file)) {
                    ToastMessage.showText(this, "拍摄的视频无法使用");
                    return;
                }

                // 发送视频消息
                sendVideoMessage(resultFilePath);
            }
        }
    }

    /**
     * The red-packet editor returns the packet id in PARAM1 and the text in PARAM2.
     */
    private final ActivityResultLauncher<Intent> sendRedPkgResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onSendRedPackageCallback(result.getResultCode(), result.getData())
    );

    private void onSendRedPackageCallback(int resultCode, Intent data) {
        if (RESULT_OK == resultCode && data != null) {
            // 发送红包消息
            sendRedPacket(
                    data.getStringExtra("com.evtemex.happysex.extra.PARAM1"),
                    data.getStringExtra("com.evtemex.happysex.extra.PARAM2")
            );
        }
    }

    // endregion

    // region send message

    private void sendTextMessage(String text) {
        // Empty text is ignored; otherwise the box is cleared before the buy check, so text
        // blocked by the buy dialog is not kept.
        if (TextUtils.isEmpty(text)) return;

        mBottomActionView.clearTextInputContent();

        if (buyReminder) {
            showBuyDialog();
            return;
        }

        XLog.d(tag, "发送文本消息 ...");
        //noinspection ConstantConditions
        chatViewModel.sendTextMsg(userId, text);
        // Reloads chat attributes with a fresh timestamp after each send, so the next result can
        // turn on buyReminder and block the following message.
        chatViewModel.setLoadChatAttrsArgs(userId, System.currentTimeMillis(), true);
    }

    /**
     * Same pattern as the text send: buy check, view model send, then attribute reload.
     */
    private void sendImageMessage(File imgFile) {
        if (imgFile == null) return;

        if (buyReminder) {
            showBuyDialog();
            return;
        }

        XLog.d(tag, "发送图片消息 ...");
        XLog.d(tag, "图片文件: " + imgFile.getAbsolutePath());
        //noinspection ConstantConditions
        chatViewModel.sendImageMsg(userId, imgFile);
        chatViewModel.setLoadChatAttrsArgs(userId, System.currentTimeMillis(), true);
    }

    /**
     * The path comes from the recorder; an empty path sends nothing.
     */
    private void sendAudioMessage(String audioFile) {
        if (TextUtils.isEmpty(audioFile)) return;

        if (buyReminder) {
            showBuyDialog();
            return;
        }

        XLog.d(tag, "发送语音消息 ...");
        XLog.d(tag, "语音文件：" + audioFile);
        //noinspection ConstantConditions
        chatViewModel.sendAudioMsg(userId, new File(audioFile));
        chatViewModel.setLoadChatAttrsArgs(userId, System.currentTimeMillis(), true);
    }

    private void sendVideoMessage(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) return;

        if (buyReminder) {
            showBuyDialog();
            return;
        }

        XLog.d(tag, "发送小视频消息 ...");
        XLog.d(tag, "视频文件：" + videoPath);
        //noinspection ConstantConditions
        chatViewModel.sendShortVideoMsg(userId, new File(videoPath));
        chatViewModel.setLoadChatAttrsArgs(userId, System.currentTimeMillis(), true);
    }

    /**
     * A blank packet id sends nothing; the content text may be null.
     */
    private void sendRedPacket(String redPacketId, String content) {
        if (StringUtils.isBlank(redPacketId)) return;

        if (buyReminder) {
            showBuyDialog();
            return;
        }

        XLog.d(tag, "发送红包消息 ...");
        XLog.d(tag, "红包ID：" + redPacketId);
        //noinspection ConstantConditions
        chatViewModel.sendRedPacketMsg(userId, redPacketId, content);
        chatViewModel.setLoadChatAttrsArgs(userId, System.currentTimeMillis(), true);
    }

    /**
     * Not cancelable, so the user must pick close, VIP or recharge, each of which finishes this
     * activity.
     */
    private void showBuyDialog() {
        ChatBuyDialogFragment dialogFragment = new ChatBuyDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "chat_buy_dialog");
    }

    // endregion

    // region chat list adapter callback

    @Override
    public String getUserAvatar() {
        return userAvatar;
    }

    @Override
    public String getMyAvatar() {
        // Read from settings on every call rather than cached in a field.
        return SettingHelper.getCurrentUserAvatarThumb(getApplicationContext());
    }

    /**
     * Returns null when nothing plays, so no row is marked as playing.
     */
    @Override
    public String getPlayingItemId() {
        return mPlayingItem != null ? mPlayingItem.msgId : null;
    }

    @Override
    public void onClickUserAvatar(ChatItemEntity item) {
        UserInfoNewActivity.open(this, item.userId);
    }

    @Override
    public void onClickMyAvatar(ChatItemEntity item) {
        MyInfoNewActivity.open(this);
    }

    /**
     * Asks for confirmation before resending a failed message; cancel does nothing.
     */
    @Override
    public void onClickFailedReSend(ChatItemEntity item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.chat_dialog_send_failed_resend);
        builder.setPositiveButton(R.string.dialog_button_resend, (dialog, which) -> {
            chatViewModel.reSend(item);
        });
        builder.setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {});
        builder.show();
    }

    /**
     * Dispatches on msgType; any other type does nothing on click.
     */
    @Override
    public void onClickChatItem(View v, ChatItemEntity item) {
        if ("text".equals(item.msgType)) {
            onClickChatTextMsgItem(item);
        }
        else if ("image".equals(item.msgType)) {
            onClickChatImageMsgItem(v, item);
        }
        else if ("audio".equals(item.msgType)) {
            onClickChatAudioMsgItem(item);
        }
        else if ("webpage".equals(item.msgType)) {
            onClickChatWebPageMsgItem(item);
        }
        else if ("short_video".equals(item.msgType)) {
            onClickChatShortVideoMsgItem(v, item);
        }
        else if ("red_packet".equals(item.msgType)) {
            onClickChatRedPacketMsgItem(item);
        }
    }

    /**
     * Like every click handler below, stops any playing audio first, and a click on the item that
     * was playing only stops it.
     */
    private void onClickChatTextMsgItem(ChatItemEntity item) {
        XLog.d(tag, "onClickChatItem - " + item.msgId);

        // stop the playing audio
        if (mPlayingItem != null) {
            String playingItemId = mPlayingItem.msgId;
            stopPlayAudio();

            // clicking the playing item again only stops it
            if (TextUtils.equals(playingItemId, item.msgId))
                return;
        }

        XLog.d(tag, "on click text msg item");
    }

    private void onClickChatImageMsgItem(View v, ChatItemEntity item) {
        XLog.d(tag, "onClickChatImageMsgItem - " + item.msgId);

        // stop the playing audio
        if (mPlayingItem != null) {
            String playingItemId = mPlayingItem.msgId;
            stopPlayAudio();

            // clicking the playing item again only stops it
            if (TextUtils.equals(playingItemId, item.msgId))
                return;
        }

        XLog.d(tag, "on click image msg item");

        // 预览图片
        if (!TextUtils.isEmpty(item.msgContent)) {
            ImageMsgContent imageMsgContent = ImageMsgContent.fromJson(item.msgContent);
            if (imageMsgContent != null) {
                // 预览图片
                ImagePreviewActivity.open(this, v, imageMsgContent.getUrl());

                // 下载图片文件
                if (!TextUtils.isEmpty(item.imgThumbFile) &&
                        !new File(item.imgThumbFile).exists()) {
                    ChatWorkerJobIntentService.startActionDownloadMsgFile(getApplicationContext(), item.userId, item.msgId);
                }
            }
        }
    }

    /**
     * A second click on the playing message stops it instead of restarting it.
     */
    private void onClickChatAudioMsgItem(ChatItemEntity item) {
        XLog.d(tag, "onClickChatItem - " + item.msgId);

        // stop the playing audio
        if (mPlayingItem != null) {
            String playingItemId = mPlayingItem.msgId;
            stopPlayAudio();

            // clicking the playing item again only stops it
            if (TextUtils.equals(playingItemId, item.msgId))
                return;
        }

        XLog.d(tag, "on click audio msg item");

        // update audio unread state
        if (item.audioState == 0) {
            ChatWorkerJobIntentService.startActionUpdateMsgAudioState(getApplicationContext(), item.userId, item.msgId);
        }

        // start play audio
        if (!TextUtils.isEmpty(item.msgContent)) {
            AudioMsgContent audioMsgContent = AudioMsgContent.fromJson(item.msgContent);
            if (audioMsgContent != null) {
                // start play ...
                if (!TextUtils.isEmpty(item.audioFile) &&
                        new File(item.audioFile).exists()) {
                    startPlayAudio(item);
                }
                // download the audio file
                else {
                    ChatWorkerJobIntentService.startActionDownloadMsgFile(getApplicationContext(), item.userId, item.msgId);
                }
            }
        }
    }

    private void onClickChatWebPageMsgItem(ChatItemEntity item) {
        XLog.d(tag, "onClickChatItem - " + item.msgId);

        // stop the playing audio
        if (mPlayingItem != null) {
            String playingItemId = mPlayingItem.msgId;
            stopPlayAudio();

            // clicking the playing item again only stops it
            if (TextUtils.equals(playingItemId, item.msgId))
                return;
        }

        XLog.d(tag, "on click web page msg item");
        // Parsed without an empty check; a null parse result opens no page.
        WebPageMsgContent webPageMsgContent = WebPageMsgContent.fromJson(item.msgContent);
        if (webPageMsgContent != null) {
            WebActivity.openPage(this, webPageMsgContent.url);
        }
    }

    /**
     * Prefers the local video file, then falls back to streaming the URL from the message content;
     * without either nothing opens.
     */
    private void onClickChatShortVideoMsgItem(View v, ChatItemEntity item) {
        XLog.d(tag, "onClickChatItem - " + item.msgId);

        // stop the playing audio
        if (mPlayingItem != null) {
            String playingItemId = mPlayingItem.msgId;
            stopPlayAudio();

            // clicking the playing item again only stops it
            if (TextUtils.equals(playingItemId, item.msgId))
                return;
        }

        XLog.d(tag, "on click short video msg item");

        // 播放视频文件
        if (!TextUtils.isEmpty(item.videoFile) &&
                new File(item.videoFile).exists()) {
            FullscreenVideoPlayerActivity.open(this, v, item.videoFile);
        }
        else {
            ShortVideoMsgContent shortVideoMsgContent = ShortVideoMsgContent.fromJson(item.msgContent);
            if (shortVideoMsgContent == null || TextUtils.isEmpty(shortVideoMsgContent.getUrl()))
                return;

            FullscreenVideoPlayerActivity.open(this, v, shortVideoMsgContent.getUrl());
        }
    }

    /**
     * Outgoing packets open the detail screen and incoming ones open the receive screen; any other
     * direction does nothing.
     */
    private void onClickChatRedPacketMsgItem(ChatItemEntity item) {
        XLog.d(tag, "onClickChatRedPacketMsgItem - " + item.msgId);

        // stop the playing audio
        if (mPlayingItem != null) {
            String playingItemId = mPlayingItem.msgId;
            stopPlayAudio();

            // clicking the playing item again only stops it
            if (TextUtils.equals(playingItemId, item.msgId))
                return;
        }

        XLog.d(tag, "on click red packet msg item");
        if (!TextUtils.isEmpty(item.msgContent)) {
            RedPacketMsgContent redPacketMsgContent = RedPacketMsgContent.fromJson(item.msgContent);
            if (redPacketMsgContent != null) {
                String redPacketId = redPacketMsgContent.getRedPacketId();
                String text = redPacketMsgContent.getText();
                String messageId = item.msgId;
                XLog.d(tag, "red packet id - " + redPacketId + ", text - " + text);
                XLog.d(tag, "direction - " + item.direction);

                if ("Out".equals(item.direction)) {
                    // 打开红包详情
                    RedPacketDetailActivity.open(this, userId, messageId, redPacketId, text);
                }
                else if ("In".equals(item.direction)) {
                    // 领取红包
                    RedPacketRecvActivity.open(this, userId, messageId, redPacketId, text);
                }
            }
        }
    }

    /**
     * Stops playback, then shows a menu: text items offer copy at index 0 and delete at index 1,
     * other types delete on any choice. Returning true consumes the long press.
     */
    @Override
    public boolean onLongClickChatItem(View v, ChatItemEntity item) {
        // stop the playing audio
        if (mPlayingItem != null) {
            stopPlayAudio();
        }

        if (StringUtils.equals(item.msgType, "text")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(R.array.chat_item_menu_text, (dialog, which) -> {
                if (which == 0) {
                    onClipCopyText(item);
                }
                else if (1 == which) {
                    onDeleteChatItem(item);
                }
            });
            builder.show();
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(R.array.chat_item_menu, (dialog, which) -> {
                onDeleteChatItem(item);
            });
            builder.show();
        }

        return true;
    }

    /**
     * Toasts only when parsing succeeds and the clipboard copy reports success.
     */
    private void onClipCopyText(ChatItemEntity item) {
        TextMsgContent textMsgContent = TextMsgContent.fromJson(item.msgContent);
        if (textMsgContent != null &&
                ClipboardUtils.copy(getApplicationContext(), textMsgContent.getText())) {
            // success
            ToastMessage.showText(getApplicationContext(), "消息已复制到剪切板");
        }
    }

    /**
     * Setting the delete arguments triggers the delete whose progress and result reach
     * onDeleteChatMessageItemResourceChanged.
     */
    private void onDeleteChatItem(ChatItemEntity item) {
        chatViewModel.setDeleteChatItemArgs(item);
    }

    // endregion

    // region audio play handle

    private void startPlayAudio(ChatItemEntity item) {
        // The list is redrawn before playback starts so the row shows as playing even if
        // audioPlayerStart returns early.
        mPlayingItem = item;
        mListAdapter.notifyDataSetChanged();

        audioPlayerStart(item);
    }

    /**
     * Returns silently unless the content parses as audio and the local audio file exists.
     */
    public void audioPlayerStart(ChatItemEntity item) {
        if (item == null)
            return;

        // msg content must not blank
        if (StringUtils.isBlank(item.msgContent)) {
            return;
        }

        // content must be AudioMsgContent
        if (AudioMsgContent.fromJson(item.msgContent) == null) {
            return;
        }

        // audioFile must not blank
        if (StringUtils.isBlank(item.audioFile)) {
            return;
        }

        // audio file must be exists
        File audioFile = new File(item.audioFile);
        if (!audioFile.exists()) {
            return;
        }

        XLog.d(tag, "audio file - {}", audioFile.getAbsolutePath());

        // Play start ...
        mAudioPlayer.start(audioFile.getAbsolutePath());
    }

    /**
     * Stops the player and clears the UI mark; stopPlayAudioUi alone is used when the player has
     * already finished.
     */
    public void stopPlayAudio() {
        mAudioPlayer.stopPlayer();
        stopPlayAudioUi();
    }

    public void stopPlayAudioUi() {
        mPlayingItem = null;
        // notifyDataSetChanged redraws every row, clearing the playing mark wherever it was.
        mListAdapter.notifyDataSetChanged();
    }

    // endregion

    // region bottom bar listener
    @Override
    public void onClickChatBottomPanelPlusItem(View view, int position) {
        // Positions follow the plus panel: 0 gallery, 1 camera, 2 red packet; 3 only logs.
        if (position == 0) {
            // 点击相册
            PhotoPickerActivity.open(this, pickPhotoResultLauncher);
        }
        else if (1 == position) {
            // 点击拍摄
            CameraViewActivity.openForResult(this, captureResultLauncher);
        }
        else if (2 == position) {
            // 点击发红包
            RedPacketEditActivity.open(this, userId, sendRedPkgResultLauncher);
        }
        else if (3 == position) {
            XLog.d(tag, "position - {}", position);
        }
    }

    @Override
    public void onClickEmojiItem(EmojiIcon emojicon) {
        // Emojis go into the text box and are sent with the text.
        mBottomActionView.appendTextInputContent(emojicon);
    }

    @Override
    public void onClickSendButton() {
        // send text content
        sendTextMessage(mBottomActionView.getTextInputContent());
    }

    /**
     * Sends the file and plays the sent sound; the cancel and length checks of
     * onRecordFileCompleted are not applied here.
     */
    @Override
    public void onAudioRecordCompleted(File audioFile) {
        // send audio file message
        sendAudioMessage(audioFile.getAbsolutePath());

        // play audio sent sound effect
        chatSoundHelper.playSentSound();
    }

    /**
     * Cancels a pending delayed hide from an earlier error so it cannot hide the view of this new
     * recording.
     */
    @Override
    public void onBottomBarStartRecord() {
        // start record
        mAudioRecordCancel = false;
        currentMilliseconds = 0;

        handler.removeCallbacks(runnableAudioRecordViewDismiss);

        mAudioRecordView.hide();

        startRecord();
    }

    /**
     * A true argument keeps the recording; false marks it cancelled so onRecordFileCompleted drops
     * it.
     */
    @Override
    public void onBottomBarStopRecord(boolean b) {
        XLog.d(tag, "onBottomBarStopRecord - {}", b);

        mAudioRecordCancel = !b;

        stopRecord();
    }

    /**
     * Lets the record view show whether releasing now would send or cancel.
     */
    @Override
    public void onBottomBarTouchMoved(boolean b) {
        mAudioRecordView.updateTouchMoving(b);
        XLog.d(tag, "onBottomBarTouchMoved: effective - {}, mAudioRecordCancel - {}", b, mAudioRecordCancel);
    }

    // endregion

    // region audio record callback

    private void startRecord() {
        // the recorder exists only after the record permission was granted
        if (mAudioRecorder == null) return;

        // Each recording goes to a new file; recording stops itself at 60 seconds and reports
        // volume every 200 ms.
        File audioFile = LocalFileUtils.newChatAudioFile(getApplicationContext());

        mAudioRecorder.setRecordFilePath(audioFile.getAbsolutePath());
        mAudioRecorder
                .setDefaultRecordConfig()
                .setMaxRecordTime(TimeUnit.SECONDS.toMillis(60))
                .setVolumeInterval(200);

        mAudioRecorder.setAudioRecorderListener(this);
        mAudioRecorder.start();
    }

    /**
     * Hides the record view at once; the file result arrives later in onRecordFileCompleted.
     */
    private void stopRecord() {
        if (mAudioRecorder != null) {
            mAudioRecorder.stop();
        }

        mAudioRecordView.hide();
    }

    /**
     * A 50 ms vibration signals that recording has started.
     */
    @Override
    public void onStartRecording() {
        mAudioRecordView.onInitializing();

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(50);
        }

        mAudioRecordView.onRecording();
    }

    @Override
    public void onStopRecording() {
    }

    /**
     * Shared delayed hide for the error views; callers remove it before posting so at most one is
     * pending.
     */
    private final Runnable runnableAudioRecordViewDismiss = new Runnable() {
        @Override
        public void run() {
            mAudioRecordView.hide();
        }
    };

    /**
     * After 50 seconds a countdown to the 60-second limit is shown, e.g. time 52000 shows 8000 ms
     * left.
     */
    @Override
    public void onRecordingTime(long time) {
        XLog.d(tag, "onRecordingTime - {}", time);

        currentMilliseconds = time;
        if (time > TimeUnit.SECONDS.toMillis(50)) {
            mAudioRecordView.updateRecordingCountdown(TimeUnit.SECONDS.toMillis(60) - time);
        }
    }

    @Override
    public void onRecordingVolume(int volume) {
        XLog.d(tag, "onRecordingVolume - {}", volume);
        mAudioRecordView.updateVolumeValue2(volume);
    }

    @Override
    public void onRecordingData(short[] data, int size) {
    }

    @Override
    public void onRecordingDataOnWorkerThread(short[] data, int size) {
    }

    @Override
    public void onRecordDataCompleted(byte[] data) {
    }

    /**
     * Shows the error, then hides the record view 1.5 seconds later.
     */
    @Override
    public void onRecordError(int code, String msg) {
        mAudioRecordView.showErrorView("录音出错");

        handler.removeCallbacks(runnableAudioRecordViewDismiss);
        handler.postDelayed(runnableAudioRecordViewDismiss, 1500);
    }

    @Override
    public void onRecordFileError(String msg) {
        mAudioRecordView.showErrorView("保存录音文件出错");

        handler.removeCallbacks(runnableAudioRecordViewDismiss);
        handler.postDelayed(runnableAudioRecordViewDismiss, 1500);
    }

    /**
     * Cancelled recordings are dropped; a recording under 1.5 seconds, e.g. 1200 ms, shows a
     * too-short error that hides after 1.5 seconds; otherwise the file is sent with the sent
     * sound.
     */
    @Override
    public void onRecordFileCompleted(String file) {
        mAudioRecordView.hide();

        if (mAudioRecordCancel) {
            XLog.d(tag, "语音取消了");
            mAudioRecordView.hide();
            return;
        }

        // 语音记录太短
        XLog.d(tag, "currentMilliseconds - {}", currentMilliseconds);
        if (currentMilliseconds < 1.5 * 1000) {
            XLog.w(tag, "录制音频文件太短");

            mAudioRecordView.showErrorView(R.string.chat_recording_error_too_short);

            handler.removeCallbacks(runnableAudioRecordViewDismiss);
            handler.postDelayed(runnableAudioRecordViewDismiss, 1500);

            return;
        }

        mAudioRecordView.hide();

        // send audio file message
        sendAudioMessage(file);

        // play audio sent sound effect
        chatSoundHelper.playSentSound();
    }

    // endregion

    // region audio player listener

    @Override
    public void onAudioPlayCompleted() {
        // The player has stopped by itself, so only the UI mark is cleared.
        XLog.d(tag, "语音播放完毕");
        stopPlayAudioUi();
    }

    // endregion

    // region chat buy dialog callback

    @Override
    public void onClickCloseChatBuyDialog() {
        // Closing the buy dialog also leaves the chat.
        finish();
    }

    @Override
    public void onClickBuyVipButton() {
        // Both purchase buttons open their screen and close this chat, so the chat reopens fresh
        // afterwards.
        VipActivity.open(this);
        finish();
    }

    @Override
    public void onClickBuyBK() {
        RechargeActivity.open(this);
        finish();
    }

    // endregion

    // region permission callback

    @Override
    public void onPermissionResult(int requestCode, String perm, boolean granted) {

        // Request code 100 matches the call in onPostCreate; on denial the dialog points the user
        // to the app settings, and recording stays off because the recorder is never created.
        if (100 == requestCode) {
            if (granted) {
                // setup audio record
                initAudioRecorder();
            }
            else {
                // ask the user to grant the permission in the app settings
                new AppSettingsDialog.Builder(this)
                        .setTitle("权限申请")
                        .setRationale("发送语音消息需要录音权限")
                        .build()
                        .show();
            }
        }

    }

    // endregion

}
