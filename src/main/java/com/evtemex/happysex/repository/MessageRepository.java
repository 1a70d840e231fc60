/*
 * Gives the chat screens their data and actions for the logged-in user. Read methods look up the
 * login user ID through SettingHelper on each call and return ChatDao LiveData queries. Send and
 * resend methods each hand one ChatMsgHandler call to a new BackgroundWorker, so it runs on the
 * disk-I/O executor. Delete methods build a NetworkResource: its createCall asks ServiceApi to
 * delete on the server, and its saveCallResult changes the local ChatDao rows according to the
 * Boolean the server returns.
 */
package com.evtemex.happysex.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.api.ApiResponse;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.content.ChatMsgHandler;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.db.entity.ConversationItemEntity;
import com.evtemex.happysex.vo.Resource;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MessageRepository {
    /**
     * Used only to read the login user ID through SettingHelper.
     */
    private final Application application;
    private final ChatDao chatDao;
    private final ChatMsgHandler chatMsgHandler;
    private final ServiceApi serviceApi;
    private final AppExecutors appExecutors;

    @Inject
    public MessageRepository(@NonNull Application application, ChatDao chatDao, ChatMsgHandler chatMsgHandler, ServiceApi serviceApi, AppExecutors appExecutors) {
        this.application = application;
        this.chatDao = chatDao;
        this.chatMsgHandler = chatMsgHandler;
        this.serviceApi = serviceApi;
        this.appExecutors = appExecutors;
    }

    /**
     * The user ID is read anew on each call, so a query returned before a login change keeps
     * filtering by the old user.
     */
    public LiveData<List<ConversationItemEntity>> loadConversationItems(){
        String userId = SettingHelper.getLoginUserId(application);
        return chatDao.loadConversationItemEntities(userId);
    }

    public LiveData<ConversationItemEntity> loadConversationItem(String contUserId){
        String userId = SettingHelper.getLoginUserId(application);
        return chatDao.loadConversationItemEntity(userId, contUserId);
    }

    public LiveData<Integer> loadMsgUnReadCount(){
        String userId = SettingHelper.getLoginUserId(application);
        return chatDao.loadMsgUnReadCount(userId);
    }

    /**
     * Returns before the message is added; addTextMsg runs on the disk-I/O executor, and the
     * caller gets no result or error back. The other send methods and resend follow the same
     * pattern with the matching ChatMsgHandler call.
     */
    public void sendTextMsg(String chatUserId, String msgContent) {
        new BackgroundWorker(appExecutors, () -> chatMsgHandler.addTextMsg(chatUserId, msgContent)).execute();
    }

    public void sendImageMsg(String chatUserId, File localFile) {
        new BackgroundWorker(appExecutors, () -> chatMsgHandler.addImageMsg(chatUserId, localFile)).execute();
    }

    public void sendAudioMsg(String chatUserId, File recordFile) {
        new BackgroundWorker(appExecutors, () -> chatMsgHandler.addAudioMsg(chatUserId, recordFile)).execute();
    }

    public void sendShortVideoMsg(String chatUserId, File localFile) {
        new BackgroundWorker(appExecutors, () -> chatMsgHandler.addShortVideoMsg(chatUserId, localFile)).execute();
    }

    public void sendRedPacketMsg(String chatUserId, String packetId, String text) {
        new BackgroundWorker(appExecutors, () -> chatMsgHandler.addRedPacketMsg(chatUserId, packetId, text)).execute();
    }

    public void resend(ChatItemEntity chatItemEntity) {
        new BackgroundWorker(appExecutors, () -> chatMsgHandler.resendMsg(chatItemEntity)).execute();
    }

    /**
     * Clears the conversation with contUserId: the server delete goes through deleteChat, and the
     * returned LiveData comes from NetworkResource.asLiveData.
     */
    public LiveData<Resource<Boolean>> cleanChat(final String contUserId) {
        return new NetworkResource<Boolean>(appExecutors){

            @Override
            protected void saveCallResult(@NonNull Boolean item) {
                // Clears local data only when the server returned true, as
                // deleteConversationItem does.
                if (!item) {
                    return;
                }
                // Removes every stored message between the login user and contUserId; a null or
                // empty result skips the delete call.
                String userId = SettingHelper.getLoginUserId(application);
                List<ChatItemEntity> chatItemEntities = chatDao.getChatItemEntities(userId, contUserId);
                if(chatItemEntities != null && !chatItemEntities.isEmpty()){
                    chatDao.delete(chatItemEntities.toArray(new ChatItemEntity[0]));
                }
                // Unlike deleteConversationItem, the conversation row is kept: its last-message
                // fields and unread count are blanked and updateTime is set to now, so the row
                // survives with no preview.
                ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(userId, contUserId);
                if(conversationItemEntity != null) {
                    conversationItemEntity.msgId = null;
                    conversationItemEntity.msgContent = null;
                    conversationItemEntity.unReadCount = 0;
                    conversationItemEntity.updateTime = new Date();
                    chatDao.update(conversationItemEntity);
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deleteChat(contUserId);
            }
        }.asLiveData();
    }

    /**
     * Removes the conversation entirely; the entity's userId serves as the contact's ID both for
     * the server call and for the local message query.
     */
    public LiveData<Resource<Boolean>> deleteConversationItem(final ConversationItemEntity conversationItemEntity) {
        return new NetworkResource<Boolean>(appExecutors){

            @Override
            protected void saveCallResult(@NonNull Boolean item) {
                if (item) {
                    String userId = SettingHelper.getLoginUserId(application);
                    List<ChatItemEntity> chatItemEntities = chatDao.getChatItemEntities(userId, conversationItemEntity.userId);
                    if(chatItemEntities != null && !chatItemEntities.isEmpty()){
                        chatDao.delete(chatItemEntities.toArray(new ChatItemEntity[0]));
                    }
                    // The passed entity itself is deleted, after its messages, without being
                    // reloaded from the database.
                    chatDao.delete(conversationItemEntity);
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deleteChat(conversationItemEntity.userId);
            }
        }.asLiveData();
    }

    /**
     * Deletes one message and repairs its conversation's preview. chatItemEntity.uid and userId
     * fill the positions where the other methods pass the login user and the contact, and msgId
     * names the message on the server.
     */
    public LiveData<Resource<Boolean>> deleteChatMessageItem(final ChatItemEntity chatItemEntity) {
        return new NetworkResource<Boolean>(appExecutors){

            @Override
            protected void saveCallResult(@NonNull Boolean item) {
                if (item) {
                    // Reloads the message by uid, userId and msgId instead of deleting the passed
                    // object; if it is already gone, only the preview update below runs.
                    ChatItemEntity delChatItemEntity = chatDao.getChatItemEntity(
                            chatItemEntity.uid, chatItemEntity.userId, chatItemEntity.msgId);
                    if(delChatItemEntity != null) {
                        chatDao.delete(delChatItemEntity);
                    }

                    // This runs after the delete so the latest-message query cannot return the
                    // message just removed. Example: if B is deleted and the query then returns A,
                    // the preview takes A's msgId, content, audio state and logTime.
                    ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(chatItemEntity.uid, chatItemEntity.userId);
                    if(conversationItemEntity != null){
                        ChatItemEntity pchatItemEntity = chatDao.getLatestChatItemEntity(chatItemEntity.uid, chatItemEntity.userId);
                        if(pchatItemEntity != null) {
                            conversationItemEntity.msgId = pchatItemEntity.msgId;
                            conversationItemEntity.msgContent = pchatItemEntity.msgContent;
                            conversationItemEntity.audioState = pchatItemEntity.audioState;
                            conversationItemEntity.logTime = pchatItemEntity.logTime;
                        }else {
                            conversationItemEntity.msgId = null;
                            conversationItemEntity.msgContent = null;
                            conversationItemEntity.audioState = 0;
                        }
                        conversationItemEntity.updateTime = new Date();
                        chatDao.update(conversationItemEntity);
                    }
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deleteMsg(chatItemEntity.msgId);
            }
        }.asLiveData();
    }

    public LiveData<List<ChatItemEntity>> loadChatItemEntities(final String loadUid){
        String uid = SettingHelper.getLoginUserId(application);
        return chatDao.loadChatItemEntities(uid, loadUid);
    }
}
