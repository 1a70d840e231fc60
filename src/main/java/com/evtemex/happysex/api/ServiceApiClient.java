/*
 * Wraps the Retrofit service interface with blocking helpers, one per endpoint. Each helper builds
 * any request parts it needs, runs the call with execute() and returns only the decoded body.
 * Every failure is swallowed: exceptions are printed and the method returns its initial value, and
 * a non-2xx reply gives a null body, so only a non-null result shows success. Because execute()
 * blocks the calling thread and Android forbids network work on the main thread, these methods
 * must be called from a background thread. The single instance is injected with a ServiceApi and
 * holds no other state.
 */
package com.evtemex.happysex.api;

import com.evtemex.happysex.db.entity.ClientParamItemEntity;
import com.evtemex.happysex.dto.AppUpdateInfo;
import com.evtemex.happysex.dto.BroadcastItem;
import com.evtemex.happysex.dto.ChatItem;
import com.evtemex.happysex.dto.DeviceInfo;
import com.evtemex.happysex.dto.HiGroupItem;
import com.evtemex.happysex.dto.KFUser;
import com.evtemex.happysex.dto.MsgAudioUploadResult;
import com.evtemex.happysex.dto.MsgImgUploadResult;
import com.evtemex.happysex.dto.MsgShortVideoUploadResult;
import com.evtemex.happysex.dto.MyActiveItem;
import com.evtemex.happysex.dto.SentMsgResult;
import com.evtemex.happysex.dto.UserItem;
import com.evtemex.happysex.utils.Utils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

@Singleton
public class ServiceApiClient {
    private final ServiceApi serviceApi;

    @Inject
    public ServiceApiClient(ServiceApi serviceApi) {
        this.serviceApi = serviceApi;
    }

    public UserItem getUserItem(String userId) {
        UserItem userItem = null;
        try {
            userItem = serviceApi.getUserItem(userId).execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userItem;
    }

    /**
     * The result has three states: TRUE or FALSE as the server reported, or null when the request
     * failed. Callers must not unbox it directly, since unboxing null throws.
     */
    public Boolean updateDeviceInfo(DeviceInfo entity) {
        Boolean succeed = null;
        try {
            succeed = serviceApi.updateDeviceInfo(entity).execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return succeed;
    }


    /**
     * Reports the push channel name, its id and the app version code, returning the same
     * null-on-failure Boolean as updateDeviceInfo.
     */
    public Boolean updatePushState(String channel,String channelId,int appVer) {
        Boolean succeed = null;
        try {
            succeed = serviceApi.updatePushState(channel,channelId,appVer).execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return succeed;
    }


    /**
     * A null result means either that no update info was decoded or that the request failed; the
     * two cannot be told apart here.
     */
    public AppUpdateInfo getAppUpdateInfo(String publishChannel) {
        AppUpdateInfo appUpdateInfo = null;
        try {
            appUpdateInfo = serviceApi.getAppUpdateInfo(publishChannel).execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appUpdateInfo;
    }

    public MsgImgUploadResult uploadMsgImgFile(File thumbFile, File file) {
        MsgImgUploadResult uploadResult = null;
        try {
            // The path is lowercased before the content type is looked up, so "/x/A.JPG" is passed
            // as "/x/a.jpg". The resulting type is applied to both parts.
            MediaType mediaType = MediaType.parse(Utils.getContentType(file.getAbsolutePath().toLowerCase()));
            // The parts use the form field names thumbFile and file. RequestBody.create(File, ...)
            // reads each file only when the request is written, so both files must still exist
            // when execute() runs.
            MultipartBody.Part thumbPart = MultipartBody.Part.
                    createFormData("thumbFile", file.getName(), RequestBody.create(thumbFile, mediaType));

            MultipartBody.Part imgPart = MultipartBody.Part.
                    createFormData("file", file.getName(), RequestBody.create(file, mediaType));

            Call<MsgImgUploadResult> call = serviceApi.uploadMsgImageFile(thumbPart, imgPart);
            uploadResult = call.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uploadResult;
    }


    public MsgAudioUploadResult uploadMsgAudioFile(File file) {
        MsgAudioUploadResult uploadResult = null;
        try {
            // Single-part upload under the form field file. A missing or unreadable file surfaces
            // as an exception during execute() and becomes a null result.
            MediaType mediaType = MediaType.parse(Utils.getContentType(file.getAbsolutePath().toLowerCase()));
            RequestBody fileRequestBody = RequestBody.create(file, mediaType);
            MultipartBody.Part audioPart = MultipartBody.Part.
                    createFormData("file", file.getName(), fileRequestBody);

            Call<MsgAudioUploadResult> call = serviceApi.uploadMsgAudioFile(audioPart);
            uploadResult = call.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uploadResult;
    }


    public MsgShortVideoUploadResult uploadMsgShortVideoFile(File thumbFile, File file) {
        MsgShortVideoUploadResult result = null;
        try {
            // both parts are sent with the video's content type
            MediaType picMediaType = MediaType.parse(Utils.getContentType(file.getAbsolutePath().toLowerCase()));
            RequestBody requestBody = RequestBody.create(thumbFile, picMediaType);
            MultipartBody.Part imgPart = MultipartBody.Part.
                    createFormData("thumbFile", thumbFile.getName(), requestBody);

            // The video's media type is computed a second time from the same path, so it always
            // equals the type used for the thumbnail part.
            MediaType videoMediaType = MediaType.parse(Utils.getContentType(file.getAbsolutePath().toLowerCase()));
            RequestBody videoRequestBody = RequestBody.create(file, videoMediaType);
            MultipartBody.Part videoPart = MultipartBody.Part.
                    createFormData("file", file.getName(), videoRequestBody);

            result = serviceApi.uploadMsgShortVideoFile(imgPart, videoPart).execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * The four values are passed to sendMsg in this order. A null result means no reply was
     * decoded, so the caller cannot assume the message was delivered.
     */
    public SentMsgResult sentChatMsg(String msgType,
                                     String userId,
                                     String messageId,
                                     String msgContent) {
        SentMsgResult r = null;
        try {
            Call<SentMsgResult> call = serviceApi.sendMsg(msgType,
                    userId,
                    messageId,
                    msgContent);
            r = call.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;

    }

    /**
     * lastTime is passed through unchanged. A null list means the request failed, which is
     * distinct from an empty list returned by the server.
     */
    public List<MyActiveItem> getLastMyActiveItems(long lastTime) {
        List<MyActiveItem>  myActiveItems = null;
        try {
            myActiveItems = serviceApi.getLastMyActiveItems(lastTime).
                    execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myActiveItems;
    }

    /**
     * Varargs lets callers mark several messages in one request; with no ids, an empty array is
     * still sent. Unlike the other Boolean methods, the result starts as false, so an exception
     * gives false while a non-2xx reply still gives null.
     */
    public Boolean updateMsgReadState(String... msgId) {
        Boolean result = false;
        try {
            result = serviceApi.updateMsgReadState(msgId).
                    execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Returns the same result as updateMsgReadState (false on an exception, null on an error
     * status), but for a single message id.
     */
    public Boolean updateMsgAudioState(String msgId) {
        Boolean result = false;
        try {
            result = serviceApi.updateMsgAudioState(msgId).
                    execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    public Boolean updateMsgRedPacketState(String msgId) {
        Boolean result = false;
        try {
            result = serviceApi.updateMsgRedPacketState(msgId).
                    execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }
    /**
     * lt is handed to the endpoint as is. A null result means failure and must not be read as an
     * empty chat list.
     */
    public List<ChatItem> getChatItemList(long lt) {
        List<ChatItem> chatItems = null;
        try {
            chatItems = serviceApi.getChatItemList(lt).
                    execute().body();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return chatItems;
    }

    /**
     * The response is decoded directly into database entity objects.
     */
    public List<ClientParamItemEntity> getClientParams() {
        List<ClientParamItemEntity> clientParamItems = null;
        try {
            clientParamItems = serviceApi.getClientParams().
                    execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clientParamItems;
    }


    public KFUser getKfUser( ) {
        KFUser kfUserItem = null;
        try {
            kfUserItem = serviceApi.getFirstKfUser(
                    ).
                    execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kfUserItem;
    }




    /**
     * Null means the state is unknown, not that it is closed, so callers choose the default when
     * the request fails.
     */
    public Boolean getAdControl(String channel,int appVer) {
        Boolean isOpen = null;
        try {
            isOpen = serviceApi.getAdControl(channel,appVer)
                    .execute()
                    .body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpen;
    }

    public List<HiGroupItem> getHiGroupItems() {
        List<HiGroupItem> groupItems = null;
        try {
            groupItems = serviceApi.getHiGroupItems()
                    .execute()
                    .body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupItems;
    }


    public List<BroadcastItem> getBroadcastItemList() {
        List<BroadcastItem> groupItems = null;
        try {
            groupItems = serviceApi.getBroadcastItemList()
                    .execute()
                    .body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupItems;
    }

    /**
     * Has three states like updateDeviceInfo: null when the share log request failed.
     */
    public Boolean addShareLog(String shareChannel) {
        Boolean isAdded = null;
        try {
            isAdded = serviceApi.addShareLog(shareChannel)
                    .execute()
                    .body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAdded;
    }
}
