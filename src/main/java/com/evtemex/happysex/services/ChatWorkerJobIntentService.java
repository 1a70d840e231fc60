/*
 * Queues chat-message background jobs and runs them off the main thread: marking messages read,
 * updating audio and red-packet state, and downloading a message's file. The static startAction
 * methods pack an action string and up to two extras into an Intent and enqueue it under one
 * shared job id. onHandleWork then dispatches on that action. Where a handler needs the stored
 * message, it looks it up through ChatDao and passes the result to ChatMsgHandler. Both
 * dependencies are injected by a Dagger component built in onCreate.
 */
package com.evtemex.happysex.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.evtemex.happysex.content.ChatMsgHandler;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.di.DaggerChatWorkerJobIntentServiceComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.xlog.XLog;

import javax.inject.Inject;

public class ChatWorkerJobIntentService extends JobIntentService {

    private static final String TAG = "ChatWorkerJobIntentService";

    /**
     * JobIntentService expects every enqueue for one service class to use the same job id, so all
     * four actions go through the private enqueueWork helper with this one value.
     */
    private static final int jobId = 104;

    // IM jobIntentService
    // 更新聊天消息已读状态
    private static final String ACTION_UPDATE_CHAT_MSG_READ_STATE = "com.evtemex.happysex.services.action.ACTION_UPDATE_CHAT_MSG_READ_STATE";
    private static final String ACTION_UPDATE_CHAT_MSG_AUDIO_STATE = "com.evtemex.happysex.services.action.ACTION_UPDATE_CHAT_MSG_AUDIO_STATE";
    private static final String ACTION_UPDATE_CHAT_MSG_RED_PACKET_STATE = "com.evtemex.happysex.services.action.ACTION_UPDATE_CHAT_MSG_RED_PACKET_STATE";
    private static final String ACTION_DOWNLOAD_MSG_FILE = "com.evtemex.happysex.services.action.ACTION_DOWNLOAD_MSG_FILE";


    /**
     * PARAM1 holds a String[] of message ids for the read-state action, but a single sender id
     * string for the other three actions; PARAM2 holds the message id for those three.
     */
    private static final String EXTRA_PARAM1 = "com.evtemex.happysex.services.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.evtemex.happysex.services.extra.PARAM2";

    /**
     * Public so the members injector can assign these fields directly; they stay null until
     * onCreate has run the injection.
     */
    @Inject
    public ChatDao chatDao;
    @Inject
    public ChatMsgHandler chatMsgHandler;


    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs inside onCreate, which the framework calls before delivering any work, so
        // the handlers can rely on both fields being set.
        DaggerChatWorkerJobIntentServiceComponent.builder().appModule(new AppModule(
                getApplication()
        )).build().inject(this);
    }

    /**
     * Any exception while building or enqueuing the Intent is logged and reported, not rethrown,
     * so the caller cannot tell whether the job was queued.
     */
    public static void startActionUpdateMsgReadState(Context context, String... msgIds) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_UPDATE_CHAT_MSG_READ_STATE);
            intent.putExtra(EXTRA_PARAM1, msgIds);
            enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * The userId argument goes into PARAM1 and msgId into PARAM2; onHandleWork reads them back in
     * that order as sendId and chatId.
     */
    public static void startActionUpdateMsgAudioState(Context context, String userId, String msgId) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_UPDATE_CHAT_MSG_AUDIO_STATE);
            intent.putExtra(EXTRA_PARAM1, userId);
            intent.putExtra(EXTRA_PARAM2, msgId);
            enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    public static void startActionUpdateMsgRedPacketState(Context context, String userId, String msgId) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_UPDATE_CHAT_MSG_RED_PACKET_STATE);
            intent.putExtra(EXTRA_PARAM1, userId);
            intent.putExtra(EXTRA_PARAM2, msgId);
            enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    public static void startActionDownloadMsgFile(Context context, String userId, String msgId) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_DOWNLOAD_MSG_FILE);
            intent.putExtra(EXTRA_PARAM1, userId);
            intent.putExtra(EXTRA_PARAM2, msgId);
            enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * Every public start method funnels through here, so the job id requirement is kept in one
     * place.
     */
    private static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ChatWorkerJobIntentService.class, jobId, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // An Intent whose action matches none of the four constants is dropped without logging.
        final String action = intent.getAction();
        if (ACTION_UPDATE_CHAT_MSG_READ_STATE.equals(action)) {
            // If startActionUpdateMsgReadState was called with no ids, an empty array reaches the
            // handler here rather than null.
            handleActionUpdateMsgReadState(intent.getStringArrayExtra(EXTRA_PARAM1));
        } else if (ACTION_UPDATE_CHAT_MSG_AUDIO_STATE.equals(action)) {
            handleActionUpdateMsgAudioState(intent.getStringExtra(EXTRA_PARAM1),
                    intent.getStringExtra(EXTRA_PARAM2));
        } else if (ACTION_UPDATE_CHAT_MSG_RED_PACKET_STATE.equals(action)) {
            handleActionUpdateMsgRedPacketState(intent.getStringExtra(EXTRA_PARAM1),
                    intent.getStringExtra(EXTRA_PARAM2));
        } else if (ACTION_DOWNLOAD_MSG_FILE.equals(action)) {
            handleActionDownloadMsgFile(intent.getStringExtra(EXTRA_PARAM1),
                    intent.getStringExtra(EXTRA_PARAM2));
        }
    }

    /**
     * 更新消息是否已读
     */
    private void handleActionUpdateMsgReadState(String... chatIds) {
        XLog.d(TAG, "更新消息已读状态");
        chatMsgHandler.updateChatMsgReadState(chatIds);
    }

    private void handleActionUpdateMsgAudioState(String sendId, String chatId) {
        XLog.d(TAG, "更新消息Audio状态");
        // The row is keyed by three values: the logged-in user id from SettingHelper, the sender
        // id from PARAM1 and the message id from PARAM2. If no row matches, nothing is updated.
        String userId = SettingHelper.getLoginUserId(getApplicationContext());
        ChatItemEntity chatItemEntity = chatDao.getChatItemEntity(userId, sendId, chatId);
        if (chatItemEntity != null) {
            chatMsgHandler.updateChatMsgAudioState(chatItemEntity);
        }
    }

    /**
     * 更新红包消息状态
     */
    private void handleActionUpdateMsgRedPacketState(String sendId, String chatId) {
        XLog.d(TAG, "更新红包消息状态");
        XLog.d(TAG, "userId - " + sendId);
        XLog.d(TAG, "msgId - " + chatId);

        // This uses the same three-part lookup as the audio handler; a missing row skips the
        // red-packet update.
        String userId = SettingHelper.getLoginUserId(getApplicationContext());
        ChatItemEntity chatItemEntity = chatDao.getChatItemEntity(userId, sendId, chatId);
        if (chatItemEntity != null) {
            chatMsgHandler.updateMsgRedPacketState(chatItemEntity);
        }
    }

    /**
     * 下载消息文件
     */
    private void handleActionDownloadMsgFile(String sendId, String chatId) {
        XLog.d(TAG, "下载消息文件");
        // This uses the same three-part lookup as the other handlers, and the result is passed to
        // the download call as it is.
        String userId = SettingHelper.getLoginUserId(getApplicationContext());
        ChatItemEntity chatItemEntity = chatDao.getChatItemEntity(userId, sendId, chatId);
        chatMsgHandler.downloadChatMsgFile(chatItemEntity);
    }
}
