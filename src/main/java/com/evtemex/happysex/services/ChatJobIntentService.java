/*
 * Runs chat work on a JobIntentService queue: the static start methods put an Intent with an
 * action on the queue, and onHandleWork dispatches it on a background thread. One action fetches
 * chat messages for the login user's stored time, passes them to ChatMsgHandler and saves a new
 * time; the other sets one conversation's unread count to 0. Dependencies are injected in
 * onCreate, which finishes before any work is handled.
 */
package com.evtemex.happysex.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.content.ChatMsgHandler;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.db.entity.ConversationItemEntity;
import com.evtemex.happysex.di.DaggerChatJobIntentServiceComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.dto.ChatItem;
import com.evtemex.xlog.XLog;

import java.util.List;

import javax.inject.Inject;

import org.apache.android.commons.lang3.StringUtils;

/**
 * 聊天Job服务.
 * <ul>
 * <li>获取聊天消息列表</li>
 * <li>更新聊天会话的未读计数为0</li>
 * </ul>
 */
public class ChatJobIntentService extends JobIntentService {

    private static final String TAG = "ChatJobIntentService";

    /**
     * JobIntentService needs the same job ID for all work of one service class;
     * ChatSendJobIntentService uses 103, a different ID.
     */
    private static final int jobId = 102;


    private static final String ACTION_GET_CHAT_MSG_LIST = "com.evtemex.happysex.services.action.ACTION_GET_CHAT_MSG_LIST";

    private static final String ACTION_UPDATE_CONVERSATION_UNREAD_COUNT = "com.evtemex.happysex.services.action.ACTION_UPDATE_CONVERSATION_UNREAD_COUNT";

    /**
     * Holds the contact user ID for the unread-count action.
     */
    private static final String EXTRA_PARAM1 = "com.evtemex.happysex.services.extra.PARAM1";

    @Inject public ChatDao chatDao;
    @Inject public UserDao userDao;
    @Inject public ServiceApiClient serviceApiClient;
    @Inject public ChatMsgHandler chatMsgHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // super.onCreate runs first, then the fields are injected before onHandleWork can use
        // them; a new component is built for each service instance.
        DaggerChatJobIntentServiceComponent.builder().appModule(new AppModule(getApplication())).build().inject(this);
    }

    /**
     * Starts this service to perform action  with the given parameters. If
     * the service is already performing a task this action will be queued.
     */
    public static void startActionUpdateConversationUnReadCount(Context context, String contUID) {
        // Any failure while enqueueing is logged and reported, not thrown, so callers cannot tell
        // whether the work was queued.
        try {
            // The Intent has no component; enqueueWork supplies the target class and job ID.
            Intent intent = new Intent();
            intent.setAction(ACTION_UPDATE_CONVERSATION_UNREAD_COUNT);
            intent.putExtra(EXTRA_PARAM1, contUID);
            enqueueWork(context, intent);
        }catch (Exception e){
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * Starts this service to perform action  with the given parameters. If
     * the service is already performing a task this action will be queued.
     */
    public static void startActionGetChatMsgList(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_GET_CHAT_MSG_LIST);
            enqueueWork(context, intent);
        }catch (Exception e){
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    private static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, ChatJobIntentService.class, jobId, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        final String action = intent.getAction();
        // Intents with any other action are ignored.
        if (ACTION_UPDATE_CONVERSATION_UNREAD_COUNT.equals(action)) {
            final String param1 = intent.getStringExtra(EXTRA_PARAM1);
            handleActionUpdateConversationUnReadCount(param1);
        }
        else if(ACTION_GET_CHAT_MSG_LIST.equals(action)){
            handleActionGetChatMsgList();
        }
    }

    private void handleActionGetChatMsgList() {
        // 获取登录用户用户Id
        String userId = SettingHelper.getLoginUserId(getApplicationContext());
        // Without a logged-in user nothing is fetched and no stored time changes.
        if(StringUtils.isBlank(userId)){
            return;
        }

        // The saved time is kept per user and is what getChatItemList receives.
        long lastLogTime = SettingHelper.getLastChatMsgTime(getApplicationContext(), userId);

        List<ChatItem> chatItemList = serviceApiClient.getChatItemList(lastLogTime);
        // Example: a stored time of 1000 and a first item with logTime 1500 store 1500; a null or
        // empty list keeps 1000. Only the first item is read, not the largest value in the list.
        long maxLogTime = lastLogTime;
        if (chatItemList != null && !chatItemList.isEmpty()) {
            maxLogTime = chatItemList.get(0).logTime;
        }

        chatMsgHandler.updateChatItemList(chatItemList);

        // The time is saved after updateChatItemList, so an exception there leaves the old time
        // and the next run asks from it again.
        SettingHelper.setLastChatMsgTime(getApplicationContext(), userId, maxLogTime);
    }

    /**
     * 处理会话未读数统计
     * @param contUserId 会话用户id
     */
    private void handleActionUpdateConversationUnReadCount(String contUserId) {
        XLog.d(TAG, "更新 ConversationItem UnRead Count");

        // The login user ID and the contact ID together pick one conversation; when none exists
        // nothing changes, and only unReadCount is written.
        String userId = SettingHelper.getLoginUserId(getApplicationContext());
        ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(userId, contUserId);
        if(conversationItemEntity != null){
            conversationItemEntity.unReadCount = 0;
            chatDao.update(conversationItemEntity);
        }

    }

}
