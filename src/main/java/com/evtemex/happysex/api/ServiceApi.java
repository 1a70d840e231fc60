/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, from whose annotations
 * Retrofit builds each request at runtime. Endpoints come in two styles: methods returning Call,
 * which the caller runs with execute or enqueue, and methods returning LiveData of ApiResponse,
 * which depend on a call adapter registered on the Retrofit builder to start the request and
 * publish its outcome. Data travels as query strings on GET, URL-encoded form fields on
 * FormUrlEncoded POSTs, multipart parts on Multipart POSTs, or a converter-serialized Body. The
 * interface holds no state; every path is relative and is resolved against the base URL of the
 * Retrofit instance that creates it.
 */
package com.evtemex.happysex.api;

import androidx.lifecycle.LiveData;

import com.evtemex.happysex.db.entity.BlackListItemEntity;
import com.evtemex.happysex.db.entity.ClientParamItemEntity;
import com.evtemex.happysex.db.entity.LwArticleDetailEntity;
import com.evtemex.happysex.db.entity.LwArticleSummaryEntity;
import com.evtemex.happysex.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.happysex.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.happysex.db.entity.LwSubCategoryEntity;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.db.entity.MyStatEntity;
import com.evtemex.happysex.db.entity.RankCharmEntity;
import com.evtemex.happysex.db.entity.RankRichEntity;
import com.evtemex.happysex.db.entity.VipEntity;
import com.evtemex.happysex.db.entity.VisitorItemEntity;
import com.evtemex.happysex.db.entity.WalletEntity;
import com.evtemex.happysex.dto.ActiveCommentItem;
import com.evtemex.happysex.dto.AppUpdateInfo;
import com.evtemex.happysex.dto.BackgroundResult;
import com.evtemex.happysex.dto.BroadcastItem;
import com.evtemex.happysex.dto.ChatAttrItem;
import com.evtemex.happysex.dto.ChatItem;
import com.evtemex.happysex.dto.CheckInInfo;
import com.evtemex.happysex.dto.CheckInResult;
import com.evtemex.happysex.dto.DTOMyCityLocation;
import com.evtemex.happysex.dto.DeviceInfo;
import com.evtemex.happysex.dto.ErrorResult;
import com.evtemex.happysex.dto.FeaturedUserItem;
import com.evtemex.happysex.dto.FollowerItem;
import com.evtemex.happysex.dto.FollowingActiveItem;
import com.evtemex.happysex.dto.FollowingItem;
import com.evtemex.happysex.dto.GiftItem;
import com.evtemex.happysex.dto.HiGroupItem;
import com.evtemex.happysex.dto.KFUser;
import com.evtemex.happysex.dto.LocationObject;
import com.evtemex.happysex.dto.LoginInfo;
import com.evtemex.happysex.dto.MobileBindResult;
import com.evtemex.happysex.dto.MobileRegisterResult;
import com.evtemex.happysex.dto.MsgAudioUploadResult;
import com.evtemex.happysex.dto.MsgImgUploadResult;
import com.evtemex.happysex.dto.MsgShortVideoUploadResult;
import com.evtemex.happysex.dto.MyActiveItem;
import com.evtemex.happysex.dto.MyGiftItem;
import com.evtemex.happysex.dto.MyInfo;
import com.evtemex.happysex.dto.MyPhotoItem;
import com.evtemex.happysex.dto.MyVideoItem;
import com.evtemex.happysex.dto.NearbyUserItem;
import com.evtemex.happysex.dto.NewUserItem;
import com.evtemex.happysex.dto.PhotoCommentItem;
import com.evtemex.happysex.dto.PhotoUser;
import com.evtemex.happysex.dto.PortraitResult;
import com.evtemex.happysex.dto.QBPriceList;
import com.evtemex.happysex.dto.QbOrderResult;
import com.evtemex.happysex.dto.RecommendUserItem;
import com.evtemex.happysex.dto.RecommendVideoItem;
import com.evtemex.happysex.dto.RedPacketInfo;
import com.evtemex.happysex.dto.RedPacketItem;
import com.evtemex.happysex.dto.SameCityUserItem;
import com.evtemex.happysex.dto.SearchResultItem;
import com.evtemex.happysex.dto.SentMsgResult;
import com.evtemex.happysex.dto.ShakeItem;
import com.evtemex.happysex.dto.ShareAppReward;
import com.evtemex.happysex.dto.ShareInfo;
import com.evtemex.happysex.dto.ShellOrderResult;
import com.evtemex.happysex.dto.ShellShelfItem;
import com.evtemex.happysex.dto.TaActiveItem;
import com.evtemex.happysex.dto.TagItem;
import com.evtemex.happysex.dto.UpdateSignResult;
import com.evtemex.happysex.dto.UploadAuthVideoResult;
import com.evtemex.happysex.dto.UploadVerificationFileResult;
import com.evtemex.happysex.dto.UserActiveItem;
import com.evtemex.happysex.dto.UserGiftItem;
import com.evtemex.happysex.dto.UserInfo;
import com.evtemex.happysex.dto.UserItem;
import com.evtemex.happysex.dto.UserPhotoItem;
import com.evtemex.happysex.dto.UserSimpleInfo;
import com.evtemex.happysex.dto.UserVideoDetail;
import com.evtemex.happysex.dto.VideoAuthDetail;
import com.evtemex.happysex.dto.VipOrderResult;
import com.evtemex.happysex.dto.VipPriceList;
import com.evtemex.happysex.dto.WalletLogItem;
import com.evtemex.happysex.dto.WxPayParams;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit parses and caches each method's annotations the first time that method is invoked,
 * unless eager validation is enabled, so a malformed declaration fails at call time with
 * IllegalArgumentException rather than when the service is created. Paths have no leading slash,
 * so they are appended to the base URL's path, and Retrofit requires that base URL to end in "/".
 */
public interface ServiceApi {

    /**
     * A null userId is omitted, so the request goes to "user/item" with no query. A Call can be
     * executed only once; clone it to retry.
     */
    @GET("user/item")
    Call<UserItem> getUserItem(@Query("userId") String userId);

    /**
     * Same path as loadClientParams below; this Call form suits code that runs the request itself,
     * for example synchronously with execute off the main thread.
     */
    @GET("params/client/params")
    Call<List<ClientParamItemEntity>> getClientParams();

    /**
     * The Java name is lastTime but the query key is "lt"; the long is written in decimal, so
     * 12345 becomes ?lt=12345.
     */
    @GET("chat/item/list")
    Call<List<ChatItem>> getChatItemList(@Query("lt") long lastTime);

    /**
     * Same path as loadFirstKfUser; only the return style differs.
     */
    @GET("user/first/kf")
    Call<KFUser> getFirstKfUser();

    /**
     * A null shareChannel is omitted, leaving the form body empty.
     */
    @POST("share/add/log")
    @FormUrlEncoded
    Call<Boolean> addShareLog(@Field("shareChannel") String shareChannel);

    @GET("active/my/last/items")
    Call<List<MyActiveItem>> getLastMyActiveItems(@Query("lastTime") long lastTime);

    /**
     * The DeviceInfo object is serialized by the registered converter; passing null makes Retrofit
     * throw IllegalArgumentException before any request is sent.
     */
    @POST("device/update/info")
    Call<Boolean> updateDeviceInfo(@Body DeviceInfo deviceInfo);

    /**
     * Unnamed parts carry their own form-data name, set when the caller builds each one, for
     * example with MultipartBody.Part.createFormData. A null part is skipped, so the thumbnail can
     * be left out.
     */
    @Multipart
    @POST("msg/upload/image")
    Call<MsgImgUploadResult> uploadMsgImageFile(@Part MultipartBody.Part imageFile, @Part MultipartBody.Part thumbFile);

    /**
     * clientVersion is a primitive int and is always sent; for example channel "c" and version 12
     * give ?publishChannel=c&clientVersion=12.
     */
    @GET("ad/splash/control")
    Call<Boolean> getAdControl(@Query("publishChannel") String publishChannel, @Query("clientVersion") int clientVersion);

    /**
     * Sends only the audio part; a null part yields a multipart body with no parts.
     */
    @Multipart
    @POST("msg/upload/audio")
    Call<MsgAudioUploadResult> uploadMsgAudioFile(@Part MultipartBody.Part audioFile);

    /**
     * For an array field Retrofit writes one entry per element, so {"a","b"} encodes as
     * msgIds=a&msgIds=b. Null elements are skipped, and an empty array sends no field at all.
     */
    @POST("chat/update/msg/read/state")
    @FormUrlEncoded
    Call<Boolean> updateMsgReadState(@Field("msgIds") String[] msgIds);

    /**
     * Marks a single message by id.
     */
    @POST("chat/update/msg/audio/state")
    @FormUrlEncoded
    Call<Boolean> updateMsgAudioState(@Field("msgId") String msgId);

    /**
     * Same shape as the audio-state update, under a different path.
     */
    @POST("chat/update/msg/redpacket/state")
    @FormUrlEncoded
    Call<Boolean> updateMsgRedPacketState(@Field("msgId") String msgId);

    /**
     * The four fields are encoded in declaration order; for example msgType "1", userId "u7",
     * msgId "m3" and content "hi" give msgType=1&userId=u7&msgId=m3&msgContent=hi. Any null
     * argument drops its field.
     */
    @POST("msg/send")
    @FormUrlEncoded
    Call<SentMsgResult> sendMsg(@Field("msgType") String msgType,
                                @Field("userId") String userId,
                                @Field("msgId") String msgId,
                                @Field("msgContent") String msgContent);

    /**
     * Same two-part shape as the image upload, with the video in place of the image.
     */
    @Multipart
    @POST("msg/upload/short/video")
    Call<MsgShortVideoUploadResult> uploadMsgShortVideoFile(@Part MultipartBody.Part videoFile, @Part MultipartBody.Part thumbFile);

    /**
     * Same path as loadAppUpdateInfo; this one returns a Call.
     */
    @GET("update/app/info")
    Call<AppUpdateInfo> getAppUpdateInfo(@Query("publishChannel") String publishChannel);

    /**
     * Takes no parameters; the request is a bare GET on the path.
     */
    @GET("hi/group/items")
    Call<List<HiGroupItem>> getHiGroupItems();

    /**
     * Takes no parameters, like the greeting-group list above.
     */
    @GET("broadcast/items")
    Call<List<BroadcastItem>> getBroadcastItemList();

    /**
     * From here on most methods return LiveData of ApiResponse, a type Retrofit does not support
     * on its own. The Retrofit instance needs a call adapter factory that produces it; without one
     * the first invocation throws IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("pay/wx/params")
    LiveData<ApiResponse<WxPayParams>> getWxPayParams(@Field("orderId") String orderId);

    /**
     * Sends no location; any location the server uses comes from its own records.
     */
    @GET("location/city/location")
    LiveData<ApiResponse<DTOMyCityLocation>> loadMyCityLocation();

    /**
     * Takes no parameters; the result arrives through the LiveData.
     */
    @GET("vip/price/list")
    LiveData<ApiResponse<VipPriceList>> loadVipPriceList();

    /**
     * Takes no parameters; the list arrives through the LiveData.
     */
    @GET("wallet/log/list")
    LiveData<ApiResponse<List<WalletLogItem>>> loadWalletLogList();

    /**
     * A POST with no fields or body, so it is not FormUrlEncoded; Retrofit sends an empty request
     * body.
     */
    @POST("logout/off")
    LiveData<ApiResponse<Boolean>> logout();

    /**
     * The phone and password go as plain form fields in the request body.
     */
    @FormUrlEncoded
    @POST("login/using/phone/number")
    LiveData<ApiResponse<LoginInfo>> login(
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * Five independent fields; any null value is omitted rather than sent as empty.
     */
    @FormUrlEncoded
    @POST("login/using/qq/number")
    LiveData<ApiResponse<LoginInfo>> loginQQ(
            @Field("openId") String openId,
            @Field("nickname") String nickname,
            @Field("gender") String gender,
            @Field("img") String img,
            @Field("thumb") String thumb
    );

    /**
     * Sends only the code obtained on the client.
     */
    @FormUrlEncoded
    @POST("login/using/wx")
    LiveData<ApiResponse<LoginInfo>> loginWx(@Field("code") String code);

    @GET("user/new/list")
    LiveData<ApiResponse<List<NewUserItem>>> loadNewUserList();

    /**
     * Looks up the chat settings held for one peer by userId.
     */
    @GET("chat/attribute")
    LiveData<ApiResponse<ChatAttrItem>> loadChatAttrItem(@Query("userId") String userId);

    @GET("user/recommend/list")
    LiveData<ApiResponse<List<RecommendUserItem>>> loadRecommendUserList();

    @GET("user/featured/user/list")
    LiveData<ApiResponse<List<FeaturedUserItem>>> loadFeaturedUserList();

    @GET("user/samecity/list")
    LiveData<ApiResponse<List<SameCityUserItem>>> loadSameCityUserList();

    /**
     * Doubles are written with Double.toString, so magnitudes below 0.001 appear in scientific
     * form; for example 0.0005 becomes 5.0E-4.
     */
    @GET("online/nearby/items")
    LiveData<ApiResponse<List<NearbyUserItem>>> loadNearbyUserItems(@Query("longitude") double longitude, @Query("latitude") double latitude);

    /**
     * Loads the signed-in user's own profile; no user id is sent.
     */
    @GET("my/profile")
    LiveData<ApiResponse<MyInfo>> loadMyInfo();

    @GET("wallet/shell/shelf")
    LiveData<ApiResponse<List<ShellShelfItem>>> loadShellShelfList();

    /**
     * The shelf item id from loadShellShelfList goes in the "id" field.
     */
    @FormUrlEncoded
    @POST("order/add/shell")
    LiveData<ApiResponse<ShellOrderResult>> addShellOrder(@Field("id") String id);

    @GET("wallet/qb/price")
    LiveData<ApiResponse<QBPriceList>> loadQBPriceList();

    /**
     * A boxed Integer: null omits the field, while 2 encodes as index=2.
     */
    @FormUrlEncoded
    @POST("order/add/vip")
    LiveData<ApiResponse<VipOrderResult>> addVipOrder(@Field("index") Integer index);

    /**
     * Same index convention as the vip order, against the qb price list.
     */
    @FormUrlEncoded
    @POST("order/add/qb")
    LiveData<ApiResponse<QbOrderResult>> addQbOrder(@Field("index") Integer index);

    /**
     * Full profile for one user; compare the lighter user/simple call below.
     */
    @GET("user/profile")
    LiveData<ApiResponse<UserInfo>> loadUserInfo(@Query("userId") String userId);

    /**
     * Lighter variant of loadUserInfo for the same userId.
     */
    @GET("user/simple")
    LiveData<ApiResponse<UserSimpleInfo>> loadUserSimpleInfo(@Query("userId") String userId);

    /**
     * LiveData twin of getFirstKfUser on the same path.
     */
    @GET("user/first/kf")
    LiveData<ApiResponse<KFUser>> loadFirstKfUser();

    @GET("user/photo/user/list")
    LiveData<ApiResponse<List<PhotoUser>>> loadPhotoUserList();

    /**
     * The success type is ErrorResult, so the outcome of a greeting is read from the payload as
     * well as from the response status.
     */
    @FormUrlEncoded
    @POST("hi/single/add")
    LiveData<ApiResponse<ErrorResult>> sayHiText(@Field("userId") String userId,
                                                 @Field("text") String text);

    /**
     * Unlike the String array used for read states, userIds is a single String, so any joining of
     * several ids must happen before the call.
     */
    @FormUrlEncoded
    @POST("hi/group/submit")
    LiveData<ApiResponse<Boolean>> addHiGroup(@Field("userIds") String userIds);

    @GET("follow/follower/list")
    LiveData<ApiResponse<List<FollowerItem>>> loadFollowers();

    @GET("follow/following/list")
    LiveData<ApiResponse<List<FollowingItem>>> loadFollowingItem();

    /**
     * Adds the follow; the Boolean payload reports the result.
     */
    @FormUrlEncoded
    @POST("follow/add")
    LiveData<ApiResponse<Boolean>> addFollowingUser(@Field("userId") String userId);

    /**
     * Mirror of addFollowingUser under the delete path.
     */
    @FormUrlEncoded
    @POST("follow/delete")
    LiveData<ApiResponse<Boolean>> deleteFollowingUser(@Field("userId") String userId);

    @GET("gift/list")
    LiveData<ApiResponse<List<GiftItem>>> loadGiftList();

    /**
     * count is a boxed Integer; null drops the field, which the server then sees as absent.
     */
    @FormUrlEncoded
    @POST("gift/sent/gift")
    LiveData<ApiResponse<Boolean>> sentGift(@Field("userId") String userId, @Field("giftId") String giftId, @Field("count") Integer count);

    /**
     * The Java parameter is named channel but is sent under publishChannel.
     */
    @GET("update/app/info")
    LiveData<ApiResponse<AppUpdateInfo>> loadAppUpdateInfo(@Query("publishChannel") String channel);

    @GET("active/items")
    LiveData<ApiResponse<List<UserActiveItem>>> loadUserActiveItems();

    @GET("active/my/items")
    LiveData<ApiResponse<List<MyActiveItem>>> loadMyActiveItems();

    /**
     * Named parts such as text and location go through the registered converter, while the raw
     * parts are added as built. Each non-null element of images becomes a separate part; null
     * arrays, elements, video or cover are skipped. videoDur is a primitive and is always sent,
     * even when no video is attached.
     */
    @Multipart
    @POST("active/add/tiv")
    LiveData<ApiResponse<MyActiveItem>> addTIVActive(@Part("text") String text,
                                                     @Part("location") String location,
                                                     @Part MultipartBody.Part[] images,
                                                     @Part MultipartBody.Part videoFile,
                                                     @Part MultipartBody.Part coverFile,
                                                     @Part("videoDur") int videoDur);

    /**
     * Deletes one of the user's own posts by activeId.
     */
    @FormUrlEncoded
    @POST("active/delete")
    LiveData<ApiResponse<Boolean>> deleteActive(@Field("activeId") String activeId);

    /**
     * The current password and the new one are sent together in one form body.
     */
    @FormUrlEncoded
    @POST("password/update")
    LiveData<ApiResponse<ErrorResult>> updatePassword(@Field("password") String password,
                                                      @Field("newPassword") String newPassword);

    /**
     * A database entity is used directly as the JSON-or-other converter body; null throws
     * IllegalArgumentException before sending.
     */
    @POST("my/profile/update")
    LiveData<ApiResponse<MyInfo>> updateMyInfo(@Body MyInfoEntity entity);

    /**
     * Takes no parameters; the list of sub-categories arrives through the LiveData.
     */
    @GET("lwArticle/sub/category/all")
    LiveData<ApiResponse<List<LwSubCategoryEntity>>> loadLwSubCategoryList();

    /**
     * Takes no parameters, like the hot list that follows.
     */
    @GET("lwArticle/choice/article/list")
    LiveData<ApiResponse<List<LwChoiceArticleSummaryEntity>>> loadLwChoiceArticleSummaryList();

    /**
     * Takes no parameters; loads the hot summaries.
     */
    @GET("lwArticle/hot/article/list")
    LiveData<ApiResponse<List<LwHotArticleSummaryEntity>>> loadLwHotArticleSummaryList();

    /**
     * The code passed here filters the article summaries; a null code drops the query.
     */
    @GET("lwArticle/article/list")
    LiveData<ApiResponse<List<LwArticleSummaryEntity>>> loadLwArticleSummaryList(@Query("subCategoryCode") String subCategoryCode);

    /**
     * Loads one article in full by its id.
     */
    @GET("lwArticle/article/detail")
    LiveData<ApiResponse<LwArticleDetailEntity>> loadLwArticleDetail(@Query("articleId") String articleId);

    /**
     * Loads a single post by activeId.
     */
    @GET("active/item")
    LiveData<ApiResponse<UserActiveItem>> loadUserActiveItem(@Query("activeId") String activeId);

    /**
     * Lists the posts of the user named by userId.
     */
    @GET("active/ta/items")
    LiveData<ApiResponse<List<TaActiveItem>>> loadTaActiveList(@Query("userId") String userId);

    /**
     * Takes no parameters; loads posts from followed users.
     */
    @GET("active/following/items")
    LiveData<ApiResponse<List<FollowingActiveItem>>> loadFollowingActiveItems();

    /**
     * Returns only one item, the user's latest post.
     */
    @GET("active/user/last/item")
    LiveData<ApiResponse<UserActiveItem>> loadUserLastActiveItem(@Query("userId") String userId);

    /**
     * The Java parameter replyId is sent under the key commentId; a null value omits it, leaving
     * only activeId.
     */
    @GET("active/comment/list")
    LiveData<ApiResponse<List<ActiveCommentItem>>> loadActiveCommentList(@Query("activeId") String activeId,
                                                                         @Query("commentId") String replyId);

    /**
     * Adds a like to the post.
     */
    @FormUrlEncoded
    @POST("active/like/add")
    LiveData<ApiResponse<Boolean>> addActiveLike(@Field("activeId") String activeId);

    /**
     * Cancels a like under the like/cancel path.
     */
    @FormUrlEncoded
    @POST("active/like/cancel")
    LiveData<ApiResponse<Boolean>> deleteActiveLike(@Field("activeId") String activeId);

    /**
     * atUserId is optional in the sense that null drops the field; the created comment comes back
     * as the payload.
     */
    @FormUrlEncoded
    @POST("active/add/comment")
    LiveData<ApiResponse<ActiveCommentItem>> addActiveComment(@Field("activeId") String activeId,
                                                              @Field("text") String text,
                                                              @Field("atUserId") String atUserId);

    /**
     * Deletes one comment by commentId.
     */
    @FormUrlEncoded
    @POST("active/delete/comment")
    LiveData<ApiResponse<Boolean>> deleteActiveComment(@Field("commentId") String commentId);

    /**
     * Retrofit percent-encodes the keyword when building the query string.
     */
    @GET("search/items")
    LiveData<ApiResponse<List<SearchResultItem>>> search(@Query("kw") String kw);

    /**
     * Lists gifts for the signed-in user; no id is sent.
     */
    @GET("gift/my/list")
    LiveData<ApiResponse<List<MyGiftItem>>> loadMyGiftList();

    /**
     * Lists the gifts of the user named by userId.
     */
    @GET("gift/user/detail/list")
    LiveData<ApiResponse<List<UserGiftItem>>> loadUserDetailGiftList(@Query("userId") String userId);

    /**
     * Two query parameters; galleryType selects which gallery of the user is listed.
     */
    @GET("user/gallery")
    LiveData<ApiResponse<List<UserPhotoItem>>> getUserPhotoItems(@Query("userId") String userId, @Query("galleryType") String galleryType);

    /**
     * Same item type as getUserPhotoItems, keyed only by userId.
     */
    @GET("user/detail/public/photos")
    LiveData<ApiResponse<List<UserPhotoItem>>> getUserDetailPublicPhotos(@Query("userId") String userId);

    /**
     * Takes no parameters; the ranking arrives through the LiveData.
     */
    @GET("rank/charm/items")
    LiveData<ApiResponse<List<RankCharmEntity>>> loadCharmRank();

    /**
     * Same shape as the charm ranking.
     */
    @GET("rank/rich/items")
    LiveData<ApiResponse<List<RankRichEntity>>> loadRichRank();

    @POST("my/upload/portrait/file")
    @Multipart
    LiveData<ApiResponse<PortraitResult>> updatePortrait(@Part MultipartBody.Part avatarFile);

    /**
     * Single raw part; its form name is whatever the caller set when building it.
     */
    @POST("my/upload/background/file")
    @Multipart
    LiveData<ApiResponse<BackgroundResult>> uploadBackgroundFile(@Part MultipartBody.Part file);

    /**
     * Mixes a converter-encoded userId part with a raw file part; the updated chat attributes come
     * back as the payload.
     */
    @POST("chat/upload/background/file")
    @Multipart
    LiveData<ApiResponse<ChatAttrItem>> uploadChatBackgroundFile(@Part("userId") String userId, @Part MultipartBody.Part file);

    /**
     * Removes the chat background set for the given peer.
     */
    @FormUrlEncoded
    @POST("chat/delete/background")
    LiveData<ApiResponse<Boolean>> deleteChatBackground(@Field("userId") String userId);

    /**
     * Takes no parameters; lists the blocked entries.
     */
    @GET("blackList/items")
    LiveData<ApiResponse<List<BlackListItemEntity>>> loadBlackList();

    /**
     * Adds a like to a photo by photoId.
     */
    @FormUrlEncoded
    @POST("photo/item/like/add")
    LiveData<ApiResponse<Boolean>> addPhotoLike(@Field("photoId") String photoId);

    /**
     * Cancels a photo like under the like/cancel path.
     */
    @FormUrlEncoded
    @POST("photo/item/like/cancel")
    LiveData<ApiResponse<Boolean>> deletePhotoLike(@Field("photoId") String photoId);

    /**
     * Posts the comment text for one photo.
     */
    @FormUrlEncoded
    @POST("photo/comment/item/add")
    LiveData<ApiResponse<Boolean>> addPhotoComment(@Field("photoId") String photoId,
                                                   @Field("comment") String comment);

    /**
     * Deletes a photo comment by commentId.
     */
    @FormUrlEncoded
    @POST("photo/comment/item/delete")
    LiveData<ApiResponse<Boolean>> deletePhotoComment(@Field("commentId") String commentId);

    /**
     * Comments are listed by galleryType, not by photo.
     */
    @GET("photo/comment/items")
    LiveData<ApiResponse<List<PhotoCommentItem>>> loadPhotoCommentList(@Query("galleryType") String galleryType);

    /**
     * Deletes a single message by msgId.
     */
    @FormUrlEncoded
    @POST("chat/delete/msg")
    LiveData<ApiResponse<Boolean>> deleteMsg(@Field("msgId") String msgId);

    /**
     * Deletes the whole conversation with userId.
     */
    @FormUrlEncoded
    @POST("chat/delete/chat")
    LiveData<ApiResponse<Boolean>> deleteChat(@Field("userId") String userId);

    /**
     * Deletes one photo by photoId.
     */
    @FormUrlEncoded
    @POST("photo/delete/item")
    LiveData<ApiResponse<Boolean>> deletePhoto(@Field("photoId") String photoId);

    /**
     * Returns an array rather than a List; each non-null file part is uploaded into the given
     * gallery.
     */
    @Multipart
    @POST("photo/my/multi/upload")
    LiveData<ApiResponse<MyPhotoItem[]>> uploadPhotoFiles(@Part("galleryType") String galleryType, @Part MultipartBody.Part[] files);

    /**
     * Lists the user's own photos for one galleryType.
     */
    @GET("photo/my/photos")
    LiveData<ApiResponse<List<MyPhotoItem>>> loadMyPhotoItems(@Query("galleryType") String galleryType);

    /**
     * Deletes one of the user's own videos.
     */
    @FormUrlEncoded
    @POST("video/delete/my/video")
    LiveData<ApiResponse<Boolean>> deleteVideo(@Field("videoId") String videoId);

    /**
     * Takes no parameters; lists the user's own videos.
     */
    @GET("video/my/list")
    LiveData<ApiResponse<List<MyVideoItem>>> loadMyVideoItems();

    /**
     * Takes no parameters; loads the recommended video list.
     */
    @GET("video/recommend/list")
    LiveData<ApiResponse<List<RecommendVideoItem>>> loadRecommendVideos();

    /**
     * Loads one video's details by videoId.
     */
    @GET("video/user/video/detail")
    LiveData<ApiResponse<UserVideoDetail>> loadUserVideoDetail(@Query("videoId") String videoId);

    /**
     * Each call reports one play of the given video.
     */
    @FormUrlEncoded
    @POST("video/update/play/count")
    LiveData<ApiResponse<Boolean>> updateVideoPlayCount(@Field("videoId") String videoId);

    /**
     * The like state is passed as a String under the key "like", whatever text the caller
     * supplies.
     */
    @FormUrlEncoded
    @POST("video/like/update")
    LiveData<ApiResponse<Boolean>> updateVideoLike(@Field("videoId") String videoId,
                                                   @Field("like") String isLike);

    /**
     * Null video or cover parts are skipped, but the primitive videoDur is always included.
     */
    @Multipart
    @POST("video/my/upload")
    LiveData<ApiResponse<MyVideoItem>> uploadVideo(@Part MultipartBody.Part videoFile,
                                                   @Part MultipartBody.Part coverFile,
                                                   @Part("videoDur") int videoDur);

    /**
     * Another bodyless POST; Retrofit sends an empty request body.
     */
    @POST("my/add/checkin")
    LiveData<ApiResponse<CheckInResult>> addCheckIn();

    /**
     * Takes no parameters; the check-in state arrives through the LiveData.
     */
    @GET("my/checkin/info")
    LiveData<ApiResponse<CheckInInfo>> loadCheckInInfo();

    /**
     * Sends the feedback text as one form field.
     */
    @FormUrlEncoded
    @POST("feedback/add")
    LiveData<ApiResponse<Boolean>> addFeedback(@Field("feedbackContent") String feedbackContent);

    /**
     * Requests a code for registration; the separate register/sms/code endpoint below takes the
     * same single field.
     */
    @FormUrlEncoded
    @POST("sms/register/verification/code")
    LiveData<ApiResponse<Boolean>> getRegisterSmsCode(@Field("mobile") String mobile);

    /**
     * Same mobile field as getRegisterSmsCode, under a different path.
     */
    @FormUrlEncoded
    @POST("register/sms/code")
    LiveData<ApiResponse<Boolean>> registerSendSms(@Field("mobile") String mobile);

    /**
     * Every named part goes through the converter; height is a primitive and is always sent, and a
     * null avatar part is skipped.
     */
    @Multipart
    @POST("register/phone/number")
    LiveData<ApiResponse<MobileRegisterResult>> registration(@Part("mobile") String mobile,
                                                             @Part("password") String password,
                                                             @Part("smsCode") String smsCode,
                                                             @Part("nickname") String nickname,
                                                             @Part("gender") String gender,
                                                             @Part("birthday") String birthday,
                                                             @Part("height") int height,
                                                             @Part MultipartBody.Part avatarFile);

    /**
     * Code request used ahead of resetPwd.
     */
    @FormUrlEncoded
    @POST("sms/reset/pwd/verification/code")
    LiveData<ApiResponse<Boolean>> getResetPasswordSmsCode(@Field("mobile") String mobile);

    /**
     * Takes the code from getResetPasswordSmsCode together with the new password.
     */
    @FormUrlEncoded
    @POST("register/reset/password")
    LiveData<ApiResponse<Boolean>> resetPwd(@Field("mobile") String mobile,
                                            @Field("password") String password,
                                            @Field("smsCode") String smsCode);

    /**
     * Returns Call even though its neighbours return LiveData; the Java parameter id is sent under
     * channelId.
     */
    @FormUrlEncoded
    @POST("push/device/push/update")
    Call<Boolean> updatePushState(@Field("channel") String channel,
                                  @Field("channelId") String id,
                                  @Field("clientVersion") int clientVersion);

    /**
     * Reports userId with a free-text reason.
     */
    @FormUrlEncoded
    @POST("report/add")
    LiveData<ApiResponse<Boolean>> addReport(@Field("userId") String userId,
                                             @Field("reason") String reason);

    /**
     * Blocks the user by id.
     */
    @FormUrlEncoded
    @POST("blackList/add/item")
    LiveData<ApiResponse<Boolean>> addBlack(@Field("userId") String userId);

    /**
     * Reverses addBlack for the same userId.
     */
    @FormUrlEncoded
    @POST("blackList/delete/item")
    LiveData<ApiResponse<Boolean>> deleteBlack(@Field("userId") String userId);

    /**
     * Code request used ahead of bindMobile.
     */
    @FormUrlEncoded
    @POST("sms/bind/mobile/verification/code")
    LiveData<ApiResponse<Boolean>> getBindMobileSmsCode(@Field("mobile") String mobile);

    /**
     * Uses the code from getBindMobileSmsCode together with the password.
     */
    @FormUrlEncoded
    @POST("mobile/bind/mobile")
    LiveData<ApiResponse<MobileBindResult>> bindMobile(@Field("mobile") String mobile,
                                                       @Field("password") String password,
                                                       @Field("smsCode") String smsCode);

    /**
     * invCode, like the other fields, is dropped when null.
     */
    @FormUrlEncoded
    @POST("register/add/mobile")
    LiveData<ApiResponse<MobileRegisterResult>> addMobileUser(@Field("mobile") String mobile,
                                                              @Field("password") String password,
                                                              @Field("gender") String gender,
                                                              @Field("smsCode") String smsCode,
                                                              @Field("invCode") String invCode);

    /**
     * The shareType query selects which share content is returned.
     */
    @GET("share/info")
    LiveData<ApiResponse<ShareInfo>> loadShareInfo(@Query("shareType") String shareType);

    /**
     * Uploads one verification file as a single raw part.
     */
    @Multipart
    @POST("my/upload/verification/file")
    LiveData<ApiResponse<UploadVerificationFileResult>> uploadVerificationFile(@Part MultipartBody.Part file);

    /**
     * card1 to card3 are three separate form fields, each omitted when null.
     */
    @FormUrlEncoded
    @POST("my/add/verification")
    LiveData<ApiResponse<Boolean>> addVerification(@Field("username") String username,
                                                   @Field("cardId") String cardId,
                                                   @Field("card1") String card1,
                                                   @Field("card2") String card2,
                                                   @Field("card3") String card3);

    /**
     * val is a boxed Integer; null omits the field.
     */
    @FormUrlEncoded
    @POST("redpacket/sent")
    LiveData<ApiResponse<RedPacketInfo>> sentRedPacket(@Field("userId") String userId,
                                                       @Field("val") Integer val);

    /**
     * Claims the packet identified by packetId.
     */
    @FormUrlEncoded
    @POST("redpacket/recv")
    LiveData<ApiResponse<RedPacketInfo>> recvRedPacket(@Field("packetId") String packetId);

    /**
     * Takes no parameters; lists the red packets.
     */
    @GET("redpacket/list")
    LiveData<ApiResponse<List<RedPacketItem>>> loadRedPacketList();

    /**
     * Loads one packet's info by packetId.
     */
    @GET("redpacket/info")
    LiveData<ApiResponse<RedPacketInfo>> loadRedPacketInfo(@Query("packetId") String packetId);

    /**
     * Takes no parameters; loads the user's vip state.
     */
    @GET("vip/my/vip")
    LiveData<ApiResponse<VipEntity>> loadMyVip();

    /**
     * LiveData twin of getClientParams on the same path.
     */
    @GET("params/client/params")
    LiveData<ApiResponse<List<ClientParamItemEntity>>> loadClientParams();

    /**
     * The LocationObject is serialized as the body; null throws before sending.
     */
    @POST("location/device/update")
    LiveData<ApiResponse<Boolean>> updateDeviceLocation(@Body LocationObject location);

    /**
     * Takes no parameters; loads the wallet.
     */
    @GET("wallet/info")
    LiveData<ApiResponse<WalletEntity>> loadMyWallet();

    /**
     * Takes no parameters; loads the user's statistics.
     */
    @GET("my/stat")
    LiveData<ApiResponse<MyStatEntity>> loadMyStat();

    /**
     * Takes no parameters; each call fetches one user item.
     */
    @GET("shake/user")
    LiveData<ApiResponse<ShakeItem>> loadShakeUserItem();

    /**
     * The password is the only field sent for the account cancellation.
     */
    @FormUrlEncoded
    @POST("account/cancel")
    LiveData<ApiResponse<Boolean>> accountCancel(@Field("password") String password);

    /**
     * Takes no parameters; loads the share reward.
     */
    @GET("share/reward")
    LiveData<ApiResponse<ShareAppReward>> loadShareReward();

    /**
     * Takes no parameters; lists the tag items.
     */
    @GET("user/tags/list")
    LiveData<ApiResponse<List<TagItem>>> loadUserTagItems();

    /**
     * del and dur are primitives and are always sent; a null file part is skipped, leaving only
     * the three named parts.
     */
    @POST("my/update/sign")
    @Multipart
    LiveData<ApiResponse<UpdateSignResult>> updateSign(@Part("signText") String signText,
                                                        @Part("del") int delState,
                                                        @Part("dur") int dur, @Part MultipartBody.Part file);

    /**
     * Takes no parameters; lists recent visitors.
     */
    @GET("visitor/recent/items")
    LiveData<ApiResponse<List<VisitorItemEntity>>> loadVisitorItems();

    /**
     * Takes no parameters; loads the video auth state.
     */
    @GET("my/auth/video/detail")
    LiveData<ApiResponse<VideoAuthDetail>> loadVideoAuthDetail();

    /**
     * Same three-part shape as uploadVideo; a missing cover or video part is skipped while
     * videoDur is still sent.
     */
    @POST("my/auth/video/upload")
    @Multipart
    LiveData<ApiResponse<UploadAuthVideoResult>> uploadAuthVideo(@Part MultipartBody.Part videoFile,
                                                                 @Part MultipartBody.Part coverFile,
                                                                 @Part("videoDur") int videoDur);
}
