/*
 * Sends a locally stored chat message through a JobIntentService queue: startActionSendChatMsg
 * queues an Intent carrying the message ID, and onHandleWork, on a background thread, loads that
 * message from ChatDao and hands it to ChatMsgHandler.push. Dependencies are injected in onCreate
 * before any work is handled.
 */
package com.evtemex.happysex.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.content.ChatMsgHandler;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.di.DaggerChatSendJobIntentServiceComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.xlog.XLog;

import javax.inject.Inject;

public class ChatSendJobIntentService extends JobIntentService {

    private static final String TAG = "ChatSendJobIntentService";

    /**
     * Same job ID for all work of this class, distinct from ChatJobIntentService's 102.
     */
    private static final int jobId = 103;

    // IntentService action 参数
    private static final String ACTION_CHAT_MSG_SEND = "com.evtemex.happysex.services.action.CHAT_MSG_SEND";
    // IntentService extra 参数
    private static final String EXTRA_PARAM1 = "com.evtemex.happysex.services.extra.PARAM1";

    @Inject public ChatDao chatDao;
    @Inject public UserDao userDao;
    @Inject public ServiceApiClient serviceApiClient;
    @Inject public ChatMsgHandler chatMsgHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection follows super.onCreate and must come before onHandleWork, which reads chatDao
        // and chatMsgHandler.
        DaggerChatSendJobIntentServiceComponent.builder().appModule(new AppModule(getApplication())).build().inject(this);
    }

    /**
     * Starts this service to perform action  with the given parameters. If
     * the service is already performing a task this action will be queued.
     */
    public static void startActionSendChatMsg(Context context, String msgId) {
        // Enqueue failures are logged and reported, not thrown, so the caller gets no signal that
        // the send was not queued.
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_CHAT_MSG_SEND);
            intent.putExtra(EXTRA_PARAM1, msgId);
            enqueueWork(context, intent);
        }catch (Exception e){
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    private static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, ChatSendJobIntentService.class, jobId, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        // Only the send action is handled; any other action is dropped.
        if (ACTION_CHAT_MSG_SEND.equals(action)) {
            final String msgId = intent.getStringExtra(EXTRA_PARAM1);
            handleActionSendChatMsg(msgId);
        }
    }

    /**
     * 远程发送消息
     * @param msgId 消息Id
     */
    private void handleActionSendChatMsg(String msgId) {
        XLog.d(TAG, "远程发送消息");

        // Only the ID crosses the queue, so the message has to be saved in ChatDao before the send
        // is started.
        ChatItemEntity chatItemEntity = chatDao.getChatItemEntity(msgId);
        chatMsgHandler.push(chatItemEntity);
    }

}
