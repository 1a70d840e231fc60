/*
 * Builds, stores, uploads and sends chat messages, and mirrors messages received from the server
 * into the local database through ChatDao. Outgoing messages start in an addXxxMsg method, which
 * fills the type-specific fields. addChatMsg then sets the sender, recipient and a fresh id, and
 * saveChatMsg builds the JSON content, saves the row, refreshes the conversation row and queues a
 * send job by message id; push performs the upload and the send. Incoming lists go through
 * updateChatItemList, which saves each message, updates the conversation and queues file-download
 * and read-state jobs. The class holds no state of its own beyond its injected collaborators.
 */
package com.evtemex.happysex.content;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Size;

import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.beans.AudioMsgContent;
import com.evtemex.happysex.beans.ImageMsgContent;
import com.evtemex.happysex.beans.RedPacketMsgContent;
import com.evtemex.happysex.beans.ShortVideoMsgContent;
import com.evtemex.happysex.beans.TextMsgContent;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.db.entity.ConversationItemEntity;
import com.evtemex.happysex.db.entity.UserItemEntity;
import com.evtemex.happysex.dto.ChatItem;
import com.evtemex.happysex.dto.MsgAudioUploadResult;
import com.evtemex.happysex.dto.MsgImgUploadResult;
import com.evtemex.happysex.dto.MsgShortVideoUploadResult;
import com.evtemex.happysex.dto.SentMsgResult;
import com.evtemex.happysex.dto.UserItem;
import com.evtemex.happysex.services.ChatSendJobIntentService;
import com.evtemex.happysex.services.ChatWorkerJobIntentService;
import com.evtemex.happysex.utils.AudioUtils;
import com.evtemex.happysex.utils.ImageUtils;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.ThumbUtils;
import com.evtemex.happysex.utils.VideoUtils;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.android.commons.lang3.StringUtils;

/**
 * 聊天消息相关
 */
@Singleton
public class ChatMsgHandler {
    private static final String TAG = "ChatMsgHandler";

    /**
     * All four collaborators are injected once through the constructor. Every message state lives
     * in the ChatItemEntity and ConversationItemEntity rows passed in or loaded through chatDao.
     */
    private final Application application;
    private final ChatDao chatDao;
    private final UserDao userDao;
    private final ServiceApiClient serviceApiClient;

    @Inject
    public ChatMsgHandler(Application application, ChatDao chatDao, UserDao userDao, ServiceApiClient serviceApiClient) {
        this.application = application;
        this.chatDao = chatDao;
        this.userDao = userDao;
        this.serviceApiClient = serviceApiClient;
    }

    /**
     * Returns the locally stored user row. When the row is missing, it fetches the user from the
     * server, copies the five fields into a new entity and saves it. The result is null when
     * neither the database nor the server has the user.
     */
    private UserItemEntity getUserItemEntity(String userId) {
        UserItemEntity userItemEntity = userDao.getUserItemEntity(userId);
        if (userItemEntity == null) {
            UserItem userItem = serviceApiClient.getUserItem(userId);
            if (userItem != null) {
                userItemEntity = new UserItemEntity();
                userItemEntity.userId = userItem.userId;
                userItemEntity.nickname = userItem.nickname;
                userItemEntity.imgUrl = userItem.imgUrl;
                userItemEntity.gender = userItem.gender;
                userItemEntity.logTime = userItem.logTime;

                userDao.save(userItemEntity);
            }
        }
        // The row is read again even on a local hit, so the caller always gets what the DAO holds
        // after any save, not the object built above.
        userItemEntity = userDao.getUserItemEntity(userId);
        return userItemEntity;
    }

    /**
     * 发送消息
     *
     * @param itemEntity 聊天记录
     */
    public void push(ChatItemEntity itemEntity) {
        // Uploads any media file, sends the message and records the outcome in the row's status: 1
        // while in progress, 2 when the server accepts it, 3 on every failure path. The caller
        // must pass a row saved by saveChatMsg, because the media branches rely on the local file
        // paths and content JSON set there. Text and red_packet rows match no branch below and go
        // straight to the send call.
        XLog.d(TAG, "远程发送消息");

        // Status 1 is persisted before the slow uploads, so the stored row reflects the attempt
        // even if a later step stops early.
        itemEntity.status = 1;
        chatDao.update(itemEntity);

        if (StringUtils.equals(itemEntity.msgType, "image")) {
            ImageMsgContent content = ImageMsgContent.fromJson(itemEntity.msgContent);
            // saveChatMsg leaves imgThumbFile null when the JPEG thumbnail could not be written.
            // Such a row is marked failed without any network call.
            if (content == null || itemEntity.imgThumbFile == null) {
                itemEntity.status = 3;
                chatDao.update(itemEntity);
                return;
            }

            File imgFile = new File(itemEntity.imgFile);
            File thumbFile = new File(itemEntity.imgThumbFile);
            // Both the original image and its thumbnail must still exist on disk; an upload is
            // never attempted with only one of them.
            if (!imgFile.exists() || !thumbFile.exists()) {
                itemEntity.status = 3;
                chatDao.update(itemEntity);
                return;
            }

            XLog.d(TAG, "上传消息文件");
            // A null result means the upload failed, and the message is marked 3 without sending.
            MsgImgUploadResult msgImgUploadResult = serviceApiClient.uploadMsgImgFile(thumbFile, imgFile);
            if (msgImgUploadResult == null) {
                itemEntity.status = 3;
                chatDao.update(itemEntity);
                return;
            }

            String imgUrl = msgImgUploadResult.imgUrl;
            String thumbUrl = msgImgUploadResult.thumbUrl;
            // The remote URLs are written into the content JSON and saved before sending, so the
            // stored content keeps them whatever the send result.
            content.setUrl(imgUrl, thumbUrl);
            itemEntity.msgContent = content.toString();
            chatDao.update(itemEntity);
        } else if (StringUtils.equals(itemEntity.msgType, "audio")) {
            AudioMsgContent content = AudioMsgContent.fromJson(itemEntity.msgContent);
            if (content == null) {
                itemEntity.status = 3;
                chatDao.update(itemEntity);
                return;
            }
            // Audio has no thumbnail; only the recorded file itself must exist.
            File audioFile = new File(itemEntity.audioFile);
            if (!audioFile.exists()) {
                itemEntity.status = 3;
                chatDao.update(itemEntity);
                return;
            }

            XLog.d(TAG, "上传消息文件");
            MsgAudioUploadResult msgAudioUploadResult = serviceApiClient.uploadMsgAudioFile(audioFile);
            if (msgAudioUploadResult == null) {
                itemEntity.status = 3;
                chatDao.update(itemEntity);
                return;
            }

            String audioUrl = msgAudioUploadResult.audioUrl;
            content.setUrl(audioUrl);
            itemEntity.msgContent = content.toString();
            chatDao.update(itemEntity);
        } else if (StringUtils.equals(itemEntity.msgType, "short_video")) {
            ShortVideoMsgContent content = ShortVideoMsgContent.fromJson(itemEntity.msgContent);
            if (content == null || itemEntity.videoThumbFile == null) {
                itemEntity.status = 3;
                chatDao.update(itemEntity);
                return;
            }

            File videoFile = new File(itemEntity.videoFile);
            File thumbFile = new File(itemEntity.videoThumbFile);
            if (!videoFile.exists() || !thumbFile.exists()) {
                itemEntity.status = 3;
                chatDao.update(itemEntity);
                return;
            }

            XLog.d(TAG, "上传消息文件");
            // The thumbnail and the video go up in one call, and the result carries a separate URL
            // for each.
            MsgShortVideoUploadResult msgShortVideoUploadResult = serviceApiClient.uploadMsgShortVideoFile(thumbFile, videoFile);
            if (msgShortVideoUploadResult == null) {
                itemEntity.status = 3;
                chatDao.update(itemEntity);
                return;
            }

            String videoUrl = msgShortVideoUploadResult.shortVideoUrl;
            String videoThumbUrl = msgShortVideoUploadResult.shortVideoThumbUrl;
            XLog.d(TAG, "short video url - {}", videoUrl);
            XLog.d(TAG, "short video thumb url - {}", videoThumbUrl);
            // The video URL and the thumbnail URL are set through separate setters on the short
            // video content.
            content.setUrl(videoUrl);
            content.setThumb(videoThumbUrl);
            itemEntity.msgContent = content.toString();
            chatDao.update(itemEntity);
        }

        // 发送消息
        XLog.d(TAG, "调用远程发送接口");
        XLog.d(TAG, "msgId - {}, msgContent - {}", itemEntity.msgId, itemEntity.msgContent);
        // The send uses the message type, the recipient userId, the locally generated msgId and
        // the content JSON, which holds the remote URLs for media messages at this point.
        SentMsgResult sentMsgResult = serviceApiClient.sentChatMsg(itemEntity.msgType,
                itemEntity.userId,
                itemEntity.msgId,
                itemEntity.msgContent);

        // Success needs a non-null result whose result flag is true. The local logTime is then
        // replaced with the server's logTime; a null result or a false flag gives status 3.
        if (sentMsgResult != null && sentMsgResult.result) {
            itemEntity.status = 2;
            itemEntity.logTime = sentMsgResult.logTime;
        } else {
            itemEntity.status = 3;
        }
        chatDao.update(itemEntity);
    }

    /**
     * Updates the red packet state only while it is 0. The server call is made first, and the
     * local state becomes 1 only when the call returns true. A null or false reply leaves the
     * state at 0, so a later call tries again; any nonzero state skips the server.
     */
    public void updateMsgRedPacketState(ChatItemEntity itemEntity) {
        XLog.d(TAG, "更新红包消息状态");
        XLog.d(TAG, "chat item entity red packet state - {}", itemEntity.redPacketState);
        if (itemEntity.redPacketState == 0) {
            Boolean updateMsgRedPacketStateResult = serviceApiClient.updateMsgRedPacketState(itemEntity.msgId);
            if (updateMsgRedPacketStateResult != null && updateMsgRedPacketStateResult) {
                itemEntity.redPacketState = 1;
                chatDao.update(itemEntity);
                XLog.d(TAG, "更新红包状态成功");
            } else {
                XLog.d(TAG, "更新红包状态失败");
            }
        } else {
            XLog.d(TAG, "红包消息已经更新过，不需要再处理");
        }
    }

    /**
     * Fetches missing local files for a stored message. Image and short_video rows get only their
     * thumbnail, while audio rows get the full audio file. A row whose local path already exists
     * is left alone. A failed download is only logged and the row is not changed, so calling again
     * retries it.
     */
    public void downloadChatMsgFile(ChatItemEntity itemEntity) {
        XLog.d(TAG, "下载消息文件");
        if (itemEntity == null) return;

        // Without content JSON there is no URL to download from.
        if (StringUtils.isBlank(itemEntity.msgContent)) {
            return;
        }

        if ("image".equals(itemEntity.msgType)) {
            if (LocalFileUtils.notExists(itemEntity.imgThumbFile)) {
                ImageMsgContent imageMsgContent = ImageMsgContent.fromJson(itemEntity.msgContent);
                if (imageMsgContent != null) {
                    String thumbUrl = imageMsgContent.getThumb();
                    XLog.d(TAG, "chat msg img thumb url - {}", thumbUrl);
                    File thumbFile = LocalFileUtils.downloadMicroMsgFile(application, thumbUrl);
                    if (LocalFileUtils.exists(thumbFile)) {
                        Size size = ImageUtils.getImageSize(thumbFile.getAbsolutePath());
                        // After the download, the thumbnail's pixel size is measured and stored in
                        // the content JSON together with the new local path, in one row update.
                        imageMsgContent.setThumbSize(size.getWidth(), size.getHeight());
                        itemEntity.msgContent = imageMsgContent.toString();
                        itemEntity.imgThumbFile = thumbFile.getAbsolutePath();
                        XLog.d(TAG, "图片文件下载完毕：{}", thumbFile.getAbsolutePath());
                        chatDao.update(itemEntity);
                    } else {
                        XLog.e(TAG, "图片文件下载失败");
                    }
                }
            }
        } else if ("audio".equals(itemEntity.msgType)) {
            if (LocalFileUtils.notExists(itemEntity.audioFile)) {
                AudioMsgContent audioMsgContent = AudioMsgContent.fromJson(itemEntity.msgContent);
                if (audioMsgContent != null) {
                    String audioUrl = audioMsgContent.getUrl();
                    XLog.d(TAG, "chat msg audio url - {}", audioUrl);
                    File audioFile = LocalFileUtils.downloadMicroMsgFile(application, audioUrl);
                    // Audio needs no size; only the local path is recorded.
                    if (audioFile != null && audioFile.exists()) {
                        itemEntity.audioFile = audioFile.getAbsolutePath();
                        XLog.d(TAG, "语音文件下载完毕");
                        chatDao.update(itemEntity);
                    } else {
                        XLog.e(TAG, "语音文件下载失败");
                    }
                }
            }
        } else if ("short_video".equals(itemEntity.msgType)) {
            if (LocalFileUtils.notExists(itemEntity.videoThumbFile)) {
                ShortVideoMsgContent shortVideoMsgContent = ShortVideoMsgContent.fromJson(itemEntity.msgContent);

                if (shortVideoMsgContent != null) {
                    String shortVideoThumbUrl = shortVideoMsgContent.getThumb();
                    XLog.d(TAG, "chat msg img thumb url - " + shortVideoThumbUrl);
                    File thumbFile = LocalFileUtils.downloadMicroMsgFile(application, shortVideoThumbUrl);
                    if (thumbFile != null && thumbFile.exists()) {
                        Size size = ImageUtils.getImageSize(thumbFile.getAbsolutePath());
                        // As with images, the measured thumbnail size and the local path are saved
                        // together.
                        shortVideoMsgContent.setThumbSize(size.getWidth(), size.getHeight());
                        itemEntity.msgContent = shortVideoMsgContent.toString();
                        itemEntity.videoThumbFile = thumbFile.getAbsolutePath();
                        XLog.d(TAG, "视频略图文件下载完毕：{}", thumbFile.getAbsolutePath());
                        chatDao.update(itemEntity);
                    } else {
                        XLog.e(TAG, "视频略图文件下载失败");
                    }
                }
            }
        }
    }

    /**
     * 更新语音消息播放状态
     *
     * @param itemEntity 聊天消息记录
     */
    public void updateChatMsgAudioState(ChatItemEntity itemEntity) {
        // 更新为音频播放状态
        itemEntity.audioState = 1;
        // The audio state is set to 1 locally before the server is told, and a failed server call
        // is only logged, so the local state stays 1 either way.
        chatDao.update(itemEntity);
        ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(itemEntity.uid, itemEntity.userId);
        // The conversation row mirrors only its latest message. Its audioState is copied only when
        // that latest message is this one.
        if (conversationItemEntity != null && TextUtils.equals(itemEntity.msgId, conversationItemEntity.msgId)) {
            conversationItemEntity.audioState = itemEntity.audioState;
            chatDao.update(conversationItemEntity);
        }

        // 远程发送
        Boolean updateMsgAudioStateResult = serviceApiClient.updateMsgAudioState(itemEntity.msgId);
        if (updateMsgAudioStateResult != null && updateMsgAudioStateResult) {
            XLog.d(TAG, "更新Audio状态成功");
        } else {
            XLog.d(TAG, "更新Audio状态失败");
        }
    }

    /**
     * 更新消息已读状态
     *
     * @param msgIds 消息ID列表
     */
    public void updateChatMsgReadState(String... msgIds) {
        // Loads the rows for the given ids, marks all of them read and saves them in one batch.
        // Only ids that were unread before are reported to the server. For example, rows A
        // (readState 0) and B (readState 1) send just [A]; when no row was unread, no server call
        // is made.
        List<ChatItemEntity> chatItemEntities = chatDao.getChatItemEntities(msgIds);
        List<String> readMsgIds = new ArrayList<>();
        for (ChatItemEntity chatItemEntity : chatItemEntities) {
            if (chatItemEntity.readState == 0) {
                readMsgIds.add(chatItemEntity.msgId);
            }
            chatItemEntity.readState = 1;
        }

        chatDao.update(chatItemEntities.toArray(new ChatItemEntity[0]));

        if (!readMsgIds.isEmpty()) {
            Boolean result = serviceApiClient.updateMsgReadState(readMsgIds.toArray(new String[0]));
            if (result != null && result) {
                XLog.d(TAG, "消息已读状态更新成功");
            } else {
                XLog.d(TAG, "消息已读状态更新失败");
            }
        }
    }

    /**
     * 更新消息列表
     *
     * @param data 聊天列表
     */
    public void updateChatItemList(List<ChatItem> data) {
        // A null or empty list returns at once, and no download or read-state job is started.
        if (data == null || data.isEmpty()) return;

        // 按照时间顺序来保存
        Collections.sort(data, (o1, o2) -> Long.compare(o1.logTime, o2.logTime));

        // The list is sorted by ascending logTime in place, which changes the caller's list. Each
        // updateConversationItem call overwrites the conversation row, so the last call leaves the
        // newest message there. For example, logTimes 300, 100, 200 are saved as 100, 200, 300,
        // and the conversation ends on 300.
        List<String> readMsgIds = new ArrayList<>();
        for (ChatItem item : data) {
            XLog.d(TAG, "消息: messageId - {}, readFlag - {}", item.msgId, item.readState);
            XLog.d(TAG, "msg content - {}", item.msgContent);

            ChatItemEntity chatItemEntity = new ChatItemEntity();

            chatItemEntity.itemType = 0;
            chatItemEntity.msgId = item.msgId;
            chatItemEntity.msgContent = item.msgContent;
            // The type is derived from the content JSON through ChatMsgHelper and is not taken
            // from the received item.
            chatItemEntity.msgType = ChatMsgHelper.getChatMsgType(item.msgContent);
            chatItemEntity.uid = item.uid;
            chatItemEntity.userId = item.userId;
            chatItemEntity.direction = item.direction;
            chatItemEntity.readState = item.readState;
            chatItemEntity.audioState = item.audioState;
            chatItemEntity.logTime = item.logTime;
            chatItemEntity.showTime = item.showTime;

            // Received messages are stored as sent (status 2), so push never treats them as
            // pending.
            chatItemEntity.status = 2;

            chatDao.save(chatItemEntity);
            updateConversationItem(chatItemEntity);

            // Unread ids are collected for a single read-state job after the loop.
            // updateConversationItem has already counted each of them into unReadCount.
            if (chatItemEntity.readState == 0) {
                readMsgIds.add(chatItemEntity.msgId);
            }

            // 启动下载消息文件
            ChatWorkerJobIntentService.startActionDownloadMsgFile(application.getApplicationContext(), chatItemEntity.userId, chatItemEntity.msgId);
        }

        // 启动消息已读状态更新
        ChatWorkerJobIntentService.startActionUpdateMsgReadState(application.getApplicationContext(), readMsgIds.toArray(new String[0]));
    }

    /**
     * 保存聊天消息
     *
     * @param itemEntity 聊天消息记录
     */
    private void saveChatMsg(final ChatItemEntity itemEntity) {
        // Builds the content JSON for the message type, sets the outgoing defaults and showTime,
        // saves the row with status 1, refreshes the conversation and queues the send job. The row
        // must already carry uid, userId and msgId from addChatMsg.
        XLog.d(TAG, "msgType - {}, msgContent - {}", itemEntity.msgType, itemEntity.msgContent);
        // 文本信息类型
        if ("text".equals(itemEntity.msgType)) {
            // Text and red_packet content is built from fields already on the entity (text,
            // redPacketId), so nothing is read from disk.
            itemEntity.msgContent = new TextMsgContent(itemEntity).toString();
        } else if ("red_packet".equals(itemEntity.msgType)) {
            itemEntity.msgContent = new RedPacketMsgContent(itemEntity).toString();
        }
        // 图片信息类型
        else if ("image".equals(itemEntity.msgType)) {
            // The size is read from the original image, while the thumbnail bitmap goes into the
            // content and is also written to a JPEG file. When no file is created, imgThumbFile
            // stays null and push will later mark the message 3.
            Size size = ImageUtils.getImageSize(itemEntity.imgFile);
            Bitmap bitmap = ThumbUtils.createChatImageThumb(application.getApplicationContext(), itemEntity.imgFile);
            File file = LocalFileUtils.createMicroMsgBitmapJPEGFile(application, bitmap);
            String imgThumbFile = null;
            if (file != null) {
                imgThumbFile = file.getAbsolutePath();
            }
            XLog.d(TAG, "thumbFilePath - {}", imgThumbFile);
            ImageMsgContent imageMsgContent = new ImageMsgContent(size, bitmap);
            itemEntity.imgThumbFile = imgThumbFile;
            itemEntity.msgContent = imageMsgContent.toString();
        } else if ("audio".equals(itemEntity.msgType)) {
            // Only the duration goes into the audio content; the URL is added later by push after
            // the upload.
            int duration = AudioUtils.getAudioDuration(new File(itemEntity.audioFile));
            AudioMsgContent audioMsgContent = new AudioMsgContent(duration);
            itemEntity.msgContent = audioMsgContent.toString();
        } else if ("short_video".equals(itemEntity.msgType)) {
            // The video's duration and a generated thumbnail bitmap form the content, and the
            // thumbnail JPEG path is stored on the row. When the JPEG cannot be created, the path
            // is null, as in the image branch.
            int duration = VideoUtils.getVideoDuration(itemEntity.videoFile);
            XLog.d(TAG, "video file - {}", itemEntity.videoFile);
            XLog.d(TAG, "video duration - {}", duration);
            Bitmap bitmap = ThumbUtils.createChatVideoThumb(application.getApplicationContext(), itemEntity.videoFile);
            File file = LocalFileUtils.createMicroMsgBitmapJPEGFile(application, bitmap);
            String imgThumbFile = null;
            if (file != null) {
                imgThumbFile = file.getAbsolutePath();
            }
            XLog.d(TAG, "video thumb file - {}", imgThumbFile);
            ShortVideoMsgContent videoMsgContent = new ShortVideoMsgContent(duration, bitmap);
            itemEntity.videoThumbFile = imgThumbFile;
            itemEntity.msgContent = videoMsgContent.toString();
        } else {
            // An unknown type leaves msgContent unchanged, but the row is still saved and queued
            // for sending.
            XLog.e(TAG, "错误的消息类型");
        }
        XLog.d(TAG, "msgContent - {}", itemEntity.msgContent);

        // The status set to 0 here is replaced by 1 before the save. logTime is reset here,
        // overriding the value set in addChatMsg.
        itemEntity.itemType = 0;
        itemEntity.direction = "Out";
        itemEntity.status = 0;
        itemEntity.logTime = System.currentTimeMillis();
        // Outgoing messages are stored as read and as played, so updateConversationItem never
        // counts them as unread.
        itemEntity.readState = 1;
        itemEntity.audioState = 1;

        XLog.d(TAG, "消息: messageId - {}, id - {}", itemEntity.msgId, itemEntity.id);

        // 如果聊天记录之间超过10分钟，那么就显示本次消息的时间
        ChatItemEntity latestChatItemEntity = chatDao.getLatestChatItemEntity(itemEntity.uid, itemEntity.userId);
        // The latest row is fetched before this message is saved, so it is the previous message in
        // the chat. For example, a previous logTime of 1,000,000 and a new one of 1,600,001 differ
        // by 600,001 ms, which is above 600,000, so showTime is 1. A gap of exactly 600,000 gives
        // 0.
        if (latestChatItemEntity != null) {
            // 如果超过10分钟，则显示时间
            itemEntity.showTime = ((itemEntity.logTime - latestChatItemEntity.logTime) > TimeUnit.MINUTES.toMillis(10)) ? 1 : 0;
        } else {
            // 第一次聊天，显示时间
            itemEntity.showTime = 1;
        }

        // The row is first saved with status 1. push sets the same value again when it starts.
        itemEntity.status = 1;
        chatDao.save(itemEntity);

        XLog.d(TAG, "本次发送内容保存完毕");

        // 更新消息列表
        updateConversationItem(itemEntity);

        // 启动发送
        ChatSendJobIntentService.startActionSendChatMsg(application.getApplicationContext(), itemEntity.msgId);
    }

    /**
     * 根据最新的聊天消息更新消息列表
     *
     * @param itemEntity 聊天消息记录
     */
    private void updateConversationItem(ChatItemEntity itemEntity) {
        // Keeps one conversation row per (uid, userId): updates it when present, otherwise creates
        // it. Either way it copies the message id, content, audio state and time. unReadCount
        // grows by 1 only for a message whose readState is 0. For example, a count of 2 becomes 3
        // for an unread incoming message and stays 2 for an outgoing one.
        ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(itemEntity.uid, itemEntity.userId);
        if (conversationItemEntity != null) {
            conversationItemEntity.msgId = itemEntity.msgId;
            conversationItemEntity.msgContent = itemEntity.msgContent;
            conversationItemEntity.audioState = itemEntity.audioState;
            conversationItemEntity.logTime = itemEntity.logTime;
            conversationItemEntity.unReadCount += (itemEntity.readState == 0 ? 1 : 0);
            conversationItemEntity.updateTime = new Date();
            chatDao.update(conversationItemEntity);
        } else {
            conversationItemEntity = new ConversationItemEntity();
            conversationItemEntity.uid = itemEntity.uid;
            conversationItemEntity.userId = itemEntity.userId;
            conversationItemEntity.msgId = itemEntity.msgId;
            conversationItemEntity.msgContent = itemEntity.msgContent;
            conversationItemEntity.audioState = itemEntity.audioState;
            conversationItemEntity.logTime = itemEntity.logTime;
            conversationItemEntity.unReadCount += (itemEntity.readState == 0 ? 1 : 0);
            conversationItemEntity.updateTime = new Date();
            chatDao.save(conversationItemEntity);
        }

        // 刷新会话项中的头像信息
        UserItemEntity userItemEntity = getUserItemEntity(conversationItemEntity.userId);
        // The user lookup can fall back to a network call. When it yields nothing, an existing row
        // keeps its old nickname and portrait, and a new row stays without them.
        if (userItemEntity != null) {
            conversationItemEntity.nickname = userItemEntity.nickname;
            conversationItemEntity.portrait = userItemEntity.imgUrl;
            chatDao.update(conversationItemEntity);
        }
    }

    /**
     * 文本类型
     *
     * @param userId 用户ID
     * @param text   文本消息
     */
    public void addTextMsg(String userId, String text) {
        // Each add method sets only the type and its type-specific input fields, then hands off to
        // addChatMsg for the shared fields and saving.
        ChatItemEntity itemEntity = new ChatItemEntity();
        itemEntity.msgType = "text";
        itemEntity.text = text;
        addChatMsg(userId, itemEntity);
    }

    /**
     * 图片类型
     *
     * @param userId  用户ID
     * @param imgFile 本地图片
     */
    public void addImageMsg(String userId, File imgFile) {
        ChatItemEntity itemEntity = new ChatItemEntity();
        itemEntity.msgType = "image";
        // The file is stored as an absolute path and is not checked here. Its existence is checked
        // only later, in push.
        itemEntity.imgFile = imgFile.getAbsolutePath();
        addChatMsg(userId, itemEntity);
    }

    /**
     * 语音类型
     *
     * @param userId    用户ID
     * @param audioFile 语音文件
     */
    public void addAudioMsg(String userId, File audioFile) {
        ChatItemEntity itemEntity = new ChatItemEntity();
        itemEntity.msgType = "audio";
        itemEntity.audioFile = audioFile.getAbsolutePath();
        addChatMsg(userId, itemEntity);
    }

    /**
     * 短视频类型
     *
     * @param userId    用户ID
     * @param videoFile 视频文件
     */
    public void addShortVideoMsg(String userId, File videoFile) {
        ChatItemEntity itemEntity = new ChatItemEntity();
        itemEntity.msgType = "short_video";
        itemEntity.videoFile = videoFile.getAbsolutePath();
        addChatMsg(userId, itemEntity);
    }

    /**
     * 红包信息
     *
     * @param userId   用户ID
     * @param packetId 红包ID
     * @param text     文本内容
     */
    public void addRedPacketMsg(String userId, String packetId, String text) {
        ChatItemEntity itemEntity = new ChatItemEntity();
        itemEntity.msgType = "red_packet";
        itemEntity.redPacketId = packetId;
        itemEntity.text = text;
        addChatMsg(userId, itemEntity);
    }

    /**
     * 重发消息
     *
     * @param itemEntity 聊天消息记录
     */
    public void resendMsg(ChatItemEntity itemEntity) {
        // The old row is deleted first, and the message is then rebuilt from its stored inputs
        // with a new msgId and time. A row of an unlisted type is deleted and nothing takes its
        // place.
        chatDao.delete(itemEntity);
        if (StringUtils.equals("text", itemEntity.msgType)) {
            addTextMsg(itemEntity.userId, itemEntity.text);
        } else if (StringUtils.equals("image", itemEntity.msgType)) {
            addImageMsg(itemEntity.userId, new File(itemEntity.imgFile));
        } else if (StringUtils.equals("audio", itemEntity.msgType)) {
            addAudioMsg(itemEntity.userId, new File(itemEntity.audioFile));
        } else if (StringUtils.equals("short_video", itemEntity.msgType)) {
            addShortVideoMsg(itemEntity.userId, new File(itemEntity.videoFile));
        } else if (StringUtils.equals("red_packet", itemEntity.msgType)) {
            addRedPacketMsg(itemEntity.userId, itemEntity.redPacketId, itemEntity.text);
        } else {
            XLog.e(TAG, "未知的聊天消息类型");
        }
    }

    /**
     * 添加聊天消息
     *
     * @param userId         用户ID
     * @param chatItemEntity 需要保存的实体
     */
    private void addChatMsg(String userId, ChatItemEntity chatItemEntity) {
        // uid comes from the saved login info and msgId from ChatMsgHelper. The logTime set here
        // is replaced in saveChatMsg.
        chatItemEntity.uid = SettingHelper.getLoginInfo(application).uid;
        chatItemEntity.userId = userId;
        String msgId = ChatMsgHelper.newMessageId(application);
        chatItemEntity.msgId = msgId;
        chatItemEntity.direction = "Out";
        chatItemEntity.logTime = System.currentTimeMillis();

        // 保存本次消息
        saveChatMsg(chatItemEntity);
    }
}
