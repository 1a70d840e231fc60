/*
 * Declares the app server's HTTP endpoints as a Retrofit interface: login and registration, chat
 * messages, gifts and red packets, photos, videos, activity posts, payments and orders, and
 * article lists. Each method binds one relative path and verb to parameters sent as query strings,
 * form fields, multipart parts or a serialized body. Most methods return LiveData wrapping
 * ApiResponse, which observers read once the call finishes; others return a plain Call that the
 * caller executes or enqueues itself. Several paths are declared twice, once in each style. The
 * interface holds no state of its own, so every call stands alone.
 */
package com.evtemex.happysex.repository.api

import androidx.lifecycle.LiveData

import com.evtemex.happysex.repository.db.entity.BlackListItemEntity
import com.evtemex.happysex.repository.db.entity.ClientParamItemEntity
import com.evtemex.happysex.repository.db.entity.LwArticleDetailEntity
import com.evtemex.happysex.repository.db.entity.LwArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwChoiceArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwHotArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwSubCategoryEntity
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.db.entity.MyStatEntity
import com.evtemex.happysex.repository.db.entity.RankCharmEntity
import com.evtemex.happysex.repository.db.entity.RankRichEntity
import com.evtemex.happysex.repository.db.entity.VipEntity
import com.evtemex.happysex.repository.db.entity.VisitorItemEntity
import com.evtemex.happysex.repository.db.entity.WalletEntity
import com.evtemex.happysex.repository.dto.ActiveCommentItem
import com.evtemex.happysex.repository.dto.AppUpdateInfo
import com.evtemex.happysex.repository.dto.BroadcastItem
import com.evtemex.happysex.repository.dto.ChatAttrItem
import com.evtemex.happysex.repository.dto.ChatItem
import com.evtemex.happysex.repository.dto.CheckInInfo
import com.evtemex.happysex.repository.dto.CheckInResult
import com.evtemex.happysex.repository.dto.DTOLoginInfo
import com.evtemex.happysex.repository.dto.DTOMyCityLocation
import com.evtemex.happysex.repository.dto.DTOUploadMsgFilesResult
import com.evtemex.happysex.repository.dto.DeviceInfo
import com.evtemex.happysex.repository.dto.ErrorResult
import com.evtemex.happysex.repository.dto.FeaturedUserItem
import com.evtemex.happysex.repository.dto.FollowerItem
import com.evtemex.happysex.repository.dto.FollowingActiveItem
import com.evtemex.happysex.repository.dto.FollowingItem
import com.evtemex.happysex.repository.dto.GiftItem
import com.evtemex.happysex.repository.dto.HiGroupItem
import com.evtemex.happysex.repository.dto.KFUser
import com.evtemex.happysex.repository.dto.LocationObject
import com.evtemex.happysex.repository.dto.MobileBindResult
import com.evtemex.happysex.repository.dto.MobileRegisterResult
import com.evtemex.happysex.repository.dto.MyActiveItem
import com.evtemex.happysex.repository.dto.MyGiftItem
import com.evtemex.happysex.repository.dto.MyInfo
import com.evtemex.happysex.repository.dto.MyPhotoItem
import com.evtemex.happysex.repository.dto.MyVideoItem
import com.evtemex.happysex.repository.dto.NearbyUserItem
import com.evtemex.happysex.repository.dto.NewUserItem
import com.evtemex.happysex.repository.dto.PhotoCommentItem
import com.evtemex.happysex.repository.dto.PhotoUser
import com.evtemex.happysex.repository.dto.PortraitResult
import com.evtemex.happysex.repository.dto.QbOrderResult
import com.evtemex.happysex.repository.dto.RecommendUserItem
import com.evtemex.happysex.repository.dto.RecommendVideoItem
import com.evtemex.happysex.repository.dto.RedPacketInfo
import com.evtemex.happysex.repository.dto.RedPacketItem
import com.evtemex.happysex.repository.dto.RoleInfo
import com.evtemex.happysex.repository.dto.SameCityUserItem
import com.evtemex.happysex.repository.dto.SearchResultItem
import com.evtemex.happysex.repository.dto.SentMsgResult
import com.evtemex.happysex.repository.dto.ShakeItem
import com.evtemex.happysex.repository.dto.ShareAppReward
import com.evtemex.happysex.repository.dto.ShareInfo
import com.evtemex.happysex.repository.dto.ShellOrderResult
import com.evtemex.happysex.repository.dto.ShellShelfItem
import com.evtemex.happysex.repository.dto.TaActiveItem
import com.evtemex.happysex.repository.dto.TagItem
import com.evtemex.happysex.repository.dto.UpdateSignResult
import com.evtemex.happysex.repository.dto.UploadAuthVideoResult
import com.evtemex.happysex.repository.dto.UploadVerificationFileResult
import com.evtemex.happysex.repository.dto.UserActiveItem
import com.evtemex.happysex.repository.dto.UserGiftItem
import com.evtemex.happysex.repository.dto.UserInfo
import com.evtemex.happysex.repository.dto.UserItem
import com.evtemex.happysex.repository.dto.UserPhotoItem
import com.evtemex.happysex.repository.dto.UserSimpleInfo
import com.evtemex.happysex.repository.dto.UserVideoDetail
import com.evtemex.happysex.repository.dto.VideoAuthDetail
import com.evtemex.happysex.repository.dto.VipOrderResult
import com.evtemex.happysex.repository.dto.VipPriceList
import com.evtemex.happysex.repository.dto.WalletLogItem
import com.evtemex.happysex.repository.dto.WxPayParams
import com.evtemex.happysex.ui.modules.login.LoginInfo

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit.create builds the implementation. Paths without a leading slash resolve against the
 * base URL's path. LiveData return types only work if a matching call adapter factory is
 * registered on that Retrofit instance. Annotations are checked when a method is first invoked,
 * unless eager validation is on, so an invalid parameter combination fails at that call rather
 * than at startup.
 */
interface ServiceApi {

    /**
     * The keyword is sent as the kw query parameter and is URL-encoded by Retrofit, so spaces and
     * non-ASCII characters are escaped rather than breaking the URL.
     */
    @GET("search/items")
    fun search(@Query("kw") key:String) : LiveData<ApiResponse<List<SearchResultItem>>>

    @GET("gift/list")
    fun loadGiftList() : LiveData<ApiResponse<List<GiftItem>>>

    @GET("gift/user/detail/list")
    fun loadUserDetailGiftList(@Query("userId") userId:String) : LiveData<ApiResponse<List<UserGiftItem>>>

    @GET("gift/my/list")
    fun loadMyGiftList() : LiveData<ApiResponse<List<MyGiftItem>>>

    /**
     * Form-encoded, so the body reads userId=..&giftId=..&count=3 for a count of 3. The count goes
     * through toString and is not checked here, so 0 or -1 is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("gift/sent/gift")
    fun sentGift(@Field("userId") userId:String,
                 @Field("giftId") giftId:String,
                 @Field("count") count:Int) : LiveData<ApiResponse<Boolean>>

    @GET("redpacket/list")
    fun loadRedPacketList() : LiveData<ApiResponse<List<RedPacketItem>>>

    /**
     * Both this read and recvRedPacket below decode into RedPacketInfo, so a change to that class
     * affects both endpoints.
     */
    @GET("redpacket/info")
    fun loadRedPacketInfo(@Query("packetId") packetId:String) : LiveData<ApiResponse<RedPacketInfo>>

    @FormUrlEncoded
    @POST("redpacket/recv")
    fun recvRedPacket(@Field("packetId") packetId:String) : LiveData<ApiResponse<RedPacketInfo>>

    /**
     * The amount travels under the field name val. Only the annotation string reaches the server;
     * renaming the Kotlin parameter changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("redpacket/sent")
    fun sentRedPacket(@Field("userId") userId:String,
                      @Field("val") redPacketValue:Int) : LiveData<ApiResponse<RedPacketInfo>>

    /**
     * LocationObject is serialized by the configured converter into the request body, so its
     * property names, as that converter maps them, define the fields the server receives.
     */
    @POST("location/device/update")
    fun updateDeviceLocation(@Body locationObject: LocationObject) : LiveData<ApiResponse<Boolean>>

    /**
     * Posts mobile to register/sms/code. getRegisterSmsCode posts the same field to a different
     * path, so the two are separate endpoints and changing one leaves the other as it was.
     */
    @FormUrlEncoded
    @POST("register/sms/code")
    fun registerSendSms(@Field("mobile") mobile:String) : LiveData<ApiResponse<Boolean>>

    /**
     * Each named text part, height included, is converted by the Retrofit converter for its type.
     * avatarFile is added as a raw part and simply left out when null, so a registration without
     * an avatar still sends the other seven parts.
     */
    @Multipart
    @POST("register/phone/number")
    fun registration(@Part("mobile") mobile:String,
                     @Part("password") passwd:String,
                     @Part("smsCode") smsCode:String,
                     @Part("nickname") nickname:String,
                     @Part("gender") gender:String,
                     @Part("birthday") birthday:String,
                     @Part("height") bodyHeight:Int,
                     @Part avatarFile : MultipartBody.Part?) : LiveData<ApiResponse<MobileRegisterResult>>

    @FormUrlEncoded
    @POST("register/reset/password")
    fun resetPwd(@Field("mobile") mobile:String,
                 @Field("password") passwd: String,
                 @Field("smsCode") smsCode: String) : LiveData<ApiResponse<Boolean>>

    /**
     * The reply is decoded as ErrorResult rather than Boolean, so callers read the outcome from
     * that object.
     */
    @FormUrlEncoded
    @POST("password/update")
    fun updatePassword(@Field("password") passwd:String,
                       @Field("newPassword") newPasswd: String) : LiveData<ApiResponse<ErrorResult>>

    /**
     * Phone login decodes into DTOLoginInfo, while loginWx and loginQQ decode into LoginInfo from
     * the ui package. Code that handles every login path has to deal with two different classes.
     */
    @FormUrlEncoded
    @POST("login/using/phone/number")
    fun login(@Field("phone") phone:String,
              @Field("password") password : String) : LiveData<ApiResponse<DTOLoginInfo>>

    @FormUrlEncoded
    @POST("login/using/wx")
    fun loginWx(@Field("code") code:String) : LiveData<ApiResponse<LoginInfo>>

    /**
     * All five values are non-null Strings, so a missing thumbnail must be passed as an empty
     * string; it then goes out as thumb= with no value.
     */
    @FormUrlEncoded
    @POST("login/using/qq/number")
    fun loginQQ(@Field("openId") openId:String,
                @Field("nickname") nickName:String,
                @Field("gender") gender:String,
                @Field("img") img:String,
                @Field("thumb") thumb:String) : LiveData<ApiResponse<LoginInfo>>

    @FormUrlEncoded
    @POST("hi/single/add")
    fun sayHiText(@Field("userId") userId:String,
                  @Field("text") text:String) : LiveData<ApiResponse<ErrorResult>>

    /**
     * All ids travel in one userIds string, so the caller must join them before the call. Compare
     * updateMsgReadState, where an array becomes one repeated field per element. The wrapped
     * result is Boolean?, so observers must handle null separately from false.
     */
    @FormUrlEncoded
    @POST("hi/group/submit")
    fun addHiGroup(@Field("userIds") userIds:String) : LiveData<ApiResponse<Boolean?>>

    @FormUrlEncoded
    @POST("active/add/comment")
    fun addActiveComment(@Field("activeId") activeId:String,
                         @Field("text") text:String,
                         @Field("atUserId") atUserId:String?) : LiveData<ApiResponse<ActiveCommentItem>>

    @FormUrlEncoded
    @POST("active/delete/comment")
    fun deleteActiveComment(@Field("commentId") commentId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("chat/delete/msg")
    fun deleteMsg(@Field("msgId") msgId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("active/like/add")
    fun addActiveLike(@Field("activeId") activeId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("active/like/cancel")
    fun deleteActiveLike(@Field("activeId") activeId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("active/delete")
    fun deleteActive(@Field("activeId") activeId:String) : LiveData<ApiResponse<Boolean>>

    /**
     * As with addHiGroup, the wrapped value is nullable, so a missing result has to be told apart
     * from false.
     */
    @FormUrlEncoded
    @POST("feedback/add")
    fun addFeedback(@Field("feedbackContent") feedbackContent:String) : LiveData<ApiResponse<Boolean?>>

    @FormUrlEncoded
    @POST("report/add")
    fun addReport(@Field("userId") userId:String,
                  @Field("reason") reason:String) : LiveData<ApiResponse<Boolean?>>

    @FormUrlEncoded
    @POST("video/update/play/count")
    fun updateVideoPlayCount(@Field("videoId") videoId:String) : LiveData<ApiResponse<Boolean>>

    /**
     * like is a String, not a Boolean. Whatever text the caller passes is sent verbatim, so the
     * accepted spelling is settled between callers and the server.
     */
    @FormUrlEncoded
    @POST("video/like/update")
    fun updateVideoLike(
        @Field("videoId") videoId:String,
        @Field("like") like: String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("follow/add")
    fun addFollowingUser(@Field("userId") userId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("follow/delete")
    fun deleteFollowingUser(@Field("userId") userId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("photo/item/like/add")
    fun addPhotoLike(@Field("photoId") photoId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("photo/item/like/cancel")
    fun deletePhotoLike(@Field("photoId") photoId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("photo/comment/item/add")
    fun addPhotoComment(@Field("photoId") photoId:String,
                        @Field("comment") comment:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("photo/comment/item/delete")
    fun deletePhotoComment(@Field("commentId") commentId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("blackList/add/item")
    fun addBlack(@Field("userId") userId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("blackList/delete/item")
    fun deleteBlack(@Field("userId") userId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("photo/delete/item")
    fun deletePhoto(@Field("photoId") photoId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("chat/delete/chat")
    fun deleteChat(@Field("userId") userId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("video/delete/my/video")
    fun deleteVideo(@Field("videoId") videoId:String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("account/cancel")
    fun accountCancel(@Field("password") passwd:String) : LiveData<ApiResponse<Boolean>>

    /**
     * No parameters are declared. For a POST, Retrofit sends an empty request body instead of
     * rejecting the call; addCheckIn behaves the same way.
     */
    @POST("logout/off")
    fun logout() : LiveData<ApiResponse<Boolean>>

    /**
     * The body is parsed straight into Boolean, with no ApiResponse wrapper. On a non-2xx reply
     * Response.body() is null, so check isSuccessful first. clientVersion goes through toString,
     * so 42 is sent as clientVersion=42.
     */
    @GET("ad/splash/control")
    fun getAdControl(@Query("publishChannel") channel:String,
        @Query("clientVersion") clientVersion: Int) : Call<Boolean>

    /**
     * Same path as getAppUpdateInfo below. This form is for observers and that one for direct
     * execution, so if the path moves, both annotations must change together.
     */
    @GET("update/app/info")
    fun loadAppUpdateInfo(@Query("publishChannel") channel:String) : LiveData<ApiResponse<AppUpdateInfo>>

    @GET("update/app/info")
    fun getAppUpdateInfo(@Query("publishChannel") channel:String) : Call<AppUpdateInfo>

    /**
     * Shares user/simple with getUserSimpleInfo. The same pairing appears for vip/my/vip,
     * user/first/kf and params/client/params.
     */
    @GET("user/simple")
    fun loadUserSimpleInfo(@Query("userId") userId:String) : LiveData<ApiResponse<UserSimpleInfo>>

    @GET("user/simple")
    fun getUserSimpleInfo(@Query("userId") userId:String) : Call<UserSimpleInfo>

    @GET("user/profile")
    fun loadUserInfo(@Query("userId") uid:String) : LiveData<ApiResponse<UserInfo>>

    @POST("my/add/checkin")
    fun addCheckIn() : LiveData<ApiResponse<CheckInResult>>

    @GET("my/checkin/info")
    fun loadCheckInInfo() : LiveData<ApiResponse<CheckInInfo>>

    @GET("active/item")
    fun loadUserActiveItem(@Query("activeId") activeId: String) : LiveData<ApiResponse<UserActiveItem>>

    @GET("active/items")
    fun loadUserActiveItems() : LiveData<ApiResponse<List<UserActiveItem>>>

    @GET("active/user/last/item")
    fun loadUserLastActiveItem(@Query("userId") userId:String) : LiveData<ApiResponse<UserActiveItem>>

    @GET("active/my/items")
    fun loadMyActiveItems() : LiveData<ApiResponse<List<MyActiveItem>>>

    /**
     * lastTime is a Long sent through toString, so 12345 goes out as lastTime=12345. The interface
     * does not fix which unit the value is in.
     */
    @GET("active/my/last/items")
    fun getLastMyActiveItems(@Query("lastTime") lastTime:Long) : Call<List<MyActiveItem>>

    @GET("active/ta/items")
    fun loadTaActiveList(@Query("userId") uid: String) : LiveData<ApiResponse<List<TaActiveItem>>>

    @GET("active/following/items")
    fun loadFollowingActiveItems() : LiveData<ApiResponse<List<FollowingActiveItem>>>

    @GET("shake/user")
    fun loadShakeUserItem() : LiveData<ApiResponse<ShakeItem>>

    @GET("chat/attribute")
    fun loadChatAttrItem(@Query("userId") userId:String) : LiveData<ApiResponse<ChatAttrItem>>

    /**
     * lt is forwarded as written; nothing here constrains its range.
     */
    @GET("chat/item/list")
    fun getChatItemList(@Query("lt") lt:Long) : Call<List<ChatItem>>

    /**
     * Decoded directly into VisitorItemEntity, a type from the db.entity package. The rank, stat,
     * wallet, blacklist, client-param and article endpoints do the same, so changing one of those
     * classes changes what these responses are parsed into.
     */
    @GET("visitor/recent/items")
    fun loadVisitorItems() : LiveData<ApiResponse<List<VisitorItemEntity>>>

    /**
     * Unless a converter supplies its own string conversion, the coordinates go through toString.
     * Small magnitudes then appear in exponent form, for example 0.0001 becomes 1.0E-4, not a
     * plain decimal.
     */
    @GET("online/nearby/items")
    fun loadNearbyUserItems(@Query("longitude") longitude:Double,
                            @Query("latitude") latitude : Double) : LiveData<ApiResponse<List<NearbyUserItem>>>

    @GET("broadcast/items")
    fun getBroadcastItemList() : Call<List<BroadcastItem>>

    @GET("rank/charm/items")
    fun loadCharmRank() : LiveData<ApiResponse<List<RankCharmEntity>>>

    @GET("rank/rich/items")
    fun loadRichRank() : LiveData<ApiResponse<List<RankRichEntity>>>

    @GET("user/new/list")
    fun loadNewUserList() : LiveData<ApiResponse<List<NewUserItem>>>

    @GET("user/samecity/list")
    fun loadSameCityUserList() : LiveData<ApiResponse<List<SameCityUserItem>>>

    @GET("user/recommend/list")
    fun loadRecommendUserList() : LiveData<ApiResponse<List<RecommendUserItem>>>

    @GET("user/photo/user/list")
    fun loadPhotoUserList() : LiveData<ApiResponse<List<PhotoUser>>>

    @GET("follow/follower/list")
    fun loadFollowers() : LiveData<ApiResponse<List<FollowerItem>>>

    @GET("follow/following/list")
    fun loadFollowingItem() : LiveData<ApiResponse<List<FollowingItem>>>

    @GET("user/detail/public/photos")
    fun getUserDetailPublicPhotos(@Query("userId") userId : String) : LiveData<ApiResponse<List<UserPhotoItem>>>

    /**
     * galleryType is a free String passed through verbatim. Nothing here restricts it to a fixed
     * set of values.
     */
    @GET("user/gallery")
    fun getUserPhotoItems(@Query("userId") userId : String,
                          @Query("galleryType") galleryType : String) : LiveData<ApiResponse<List<UserPhotoItem>>>

    @GET("photo/my/photos")
    fun loadMyPhotoItems(@Query("galleryType") galleryType : String) : LiveData<ApiResponse<List<MyPhotoItem>>>

    @GET("video/recommend/list")
    fun loadRecommendVideos() : LiveData<ApiResponse<List<RecommendVideoItem>>>

    @GET("photo/comment/items")
    fun loadPhotoCommentList(@Query("galleryType") galleryType : String) : LiveData<ApiResponse<List<PhotoCommentItem>>>

    @GET("active/comment/list")
    fun loadActiveCommentList(@Query("activeId") activeId:String,
                              @Query("commentId") commentId:String?
    ) : LiveData<ApiResponse<List<ActiveCommentItem>>>

    @GET("wallet/shell/shelf")
    fun loadShellShelfList() : LiveData<ApiResponse<List<ShellShelfItem>>>

    @GET("video/user/video/detail")
    fun loadUserVideoDetail(@Query("videoId") videoId:String) : LiveData<ApiResponse<UserVideoDetail>>

    @GET("my/stat")
    fun loadMyStat() : LiveData<ApiResponse<MyStatEntity>>

    @GET("blackList/items")
    fun loadBlackList() : LiveData<ApiResponse<List<BlackListItemEntity>>>

    /**
     * DeviceInfo is serialized as the body and the reply is a bare Boolean, read from the Call's
     * Response by the caller.
     */
    @POST("device/update/info")
    fun updateDeviceInfo(@Body entity : DeviceInfo) : Call<Boolean>

    /**
     * This and the next two endpoints send the same single mobile field and differ only in path,
     * so each flow must call its own path.
     */
    @FormUrlEncoded
    @POST("sms/register/verification/code")
    fun getRegisterSmsCode(@Field("mobile") mobile : String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("sms/bind/mobile/verification/code")
    fun getBindMobileSmsCode(@Field("mobile") mobile : String) : LiveData<ApiResponse<Boolean>>

    @FormUrlEncoded
    @POST("sms/reset/pwd/verification/code")
    fun getResetPasswordSmsCode(@Field("mobile") mobile : String) : LiveData<ApiResponse<Boolean>>

    /**
     * Four form fields. Any structured content has to be encoded into the single msgContent string
     * by the caller. messageId goes out under the name msgId.
     */
    @FormUrlEncoded
    @POST("msg/send")
    fun sendMsg(@Field("msgType") type: String,
                @Field("userId") userId: String,
                @Field("msgId") messageId: String,
                @Field("msgContent") msgContent: String
    ) : Call<SentMsgResult>

    @FormUrlEncoded
    @POST("chat/update/msg/read/state")
    fun updateMsgReadState(@Field("msgIds") msgIds : Array<String>) : Call<Boolean>

    @FormUrlEncoded
    @POST("chat/update/msg/redpacket/state")
    fun updateMsgRedPacketState(@Field("msgId") msgId : String) : Call<Boolean>

    @FormUrlEncoded
    @POST("chat/update/msg/audio/state")
    fun updateMsgAudioState(@Field("msgId") msgId:String) : Call<Boolean>

    /**
     * clientVersion is an Int sent via toString. The other three values are sent verbatim as
     * strings.
     */
    @FormUrlEncoded
    @POST("push/device/push/update")
    fun updatePushState(@Field("channel") channel:String,
                        @Field("channelId") channelId : String,
                        @Field("clientVersion") clientVersion : Int,
                        @Field("pushActivity") pushActivity:String) : Call<Boolean>

    /**
     * Each non-null element becomes its own part and null elements are skipped. If the list is
     * empty or every element is null, the body has no parts, OkHttp's MultipartBody.Builder
     * refuses to build it, and the call fails without sending anything.
     */
    @Multipart
    @POST("msg/upload/files")
    fun uploadMsgFiles(@Part files:List<MultipartBody.Part?>) : Call<DTOUploadMsgFilesResult>

    @GET("wallet/info")
    fun loadMyWallet() : LiveData<ApiResponse<WalletEntity>>

    @GET("wallet/log/list")
    fun loadWalletLogList() : LiveData<ApiResponse<List<WalletLogItem>>>

    @GET("vip/price/list")
    fun loadVipPriceList() : LiveData<ApiResponse<VipPriceList>>

    @GET("vip/my/vip")
    fun loadMyVip() : LiveData<ApiResponse<VipEntity>>

    @GET("location/city/location")
    fun loadMyCityLocation() : LiveData<ApiResponse<DTOMyCityLocation>>

    /**
     * The chosen position is sent as a number under index. addQbOrder uses the same field name on
     * a different path.
     */
    @FormUrlEncoded
    @POST("order/add/vip")
    fun addVipOrder(@Field("index") vipIndex:Int) : LiveData<ApiResponse<VipOrderResult>>

    @FormUrlEncoded
    @POST("order/add/qb")
    fun addQbOrder(@Field("index") qbIndex:Int) : LiveData<ApiResponse<QbOrderResult>>

    @GET("vip/my/vip")
    fun getMyVip() : Call<VipEntity>

    @FormUrlEncoded
    @POST("pay/wx/params")
    fun getWxPayParams(@Field("orderId") orderId: String) : LiveData<ApiResponse<WxPayParams>>

    /**
     * With file = null the multipart body has no parts and cannot be built, so this call needs a
     * non-null part. The same holds for uploadVerificationFile.
     */
    @Multipart
    @POST("my/upload/portrait/file")
    fun updatePortrait(@Part file: MultipartBody.Part?) : LiveData<ApiResponse<PortraitResult>>

    @Multipart
    @POST("my/upload/verification/file")
    fun uploadVerificationFile(@Part file: MultipartBody.Part?) : LiveData<ApiResponse<UploadVerificationFileResult>>

    /**
     * The five fields are non-null Strings, so Kotlin rejects null at compile time. An empty
     * string is still sent, for example as card3=.
     */
    @FormUrlEncoded
    @POST("my/add/verification")
    fun addVerification(@Field("username") username:String,
                        @Field("cardId") cardId:String,
                        @Field("card1") card1:String,
                        @Field("card2") card2:String,
                        @Field("card3") card3:String) : LiveData<ApiResponse<Boolean>>

    /**
     * signText, del and dur are always present, so file may be null without leaving the body
     * empty; a null file part is just left out.
     */
    @Multipart
    @POST("my/update/sign")
    fun updateSign(@Part("signText") signText : String,
                   @Part("del") del : Int,
                   @Part("dur") dur : Int,
                   @Part file : MultipartBody.Part?) : LiveData<ApiResponse<UpdateSignResult>>

    /**
     * videoDur is always sent, so either file part may be null. A null part is simply absent,
     * leaving only the parts that exist.
     */
    @Multipart
    @POST("video/my/upload")
    fun uploadVideo(@Part videoFile: MultipartBody.Part?,
                    @Part videoThumbFile: MultipartBody.Part?,
                    @Part("videoDur") videoDur:Int) : LiveData<ApiResponse<MyVideoItem>>

    @Multipart
    @POST("my/auth/video/upload")
    fun uploadAuthVideo(
        @Part videoFile: MultipartBody.Part?,
        @Part videoThumbFile: MultipartBody.Part?,
        @Part("videoDur") videoDur:Int) : LiveData<ApiResponse<UploadAuthVideoResult>>

    @GET("my/auth/video/detail")
    fun loadVideoAuthDetail() : LiveData<ApiResponse<VideoAuthDetail>>

    @GET("video/my/list")
    fun loadMyVideoItems() : LiveData<ApiResponse<List<MyVideoItem>>>

    @FormUrlEncoded
    @POST("share/add/log")
    fun addShareLog(@Field("shareChannel") shareChannel : String) : Call<Boolean>

    @GET("share/info")
    fun loadShareInfo(@Query("shareType") shareType:String) : LiveData<ApiResponse<ShareInfo>>

    @GET("share/reward")
    fun loadShareReward() : LiveData<ApiResponse<ShareAppReward>>

    @GET("my/profile")
    fun loadMyInfo() : LiveData<ApiResponse<MyInfo>>

    @GET("my/roleInfo")
    fun loadRoleInfo() : LiveData<ApiResponse<RoleInfo>>

    /**
     * Sends a galleryType part plus one part per non-null file. If every file is null, only
     * galleryType reaches the server.
     */
    @Multipart
    @POST("photo/my/multi/upload")
    fun uploadPhotoFiles(@Part("galleryType") galleryType: String,
                          @Part files : Array<MultipartBody.Part?>
    ) : LiveData<ApiResponse<List<MyPhotoItem>>>

    @GET("user/item")
    fun getUserItem(@Query("userId") userId : String) : Call<UserItem>

    /**
     * Every image in imgFiles becomes a separate part. A null part (no images, no video) is left
     * out of the request.
     */
    @Multipart
    @POST("active/add/tiv")
    fun addTIVActive(@Part("text") text:String?,
                     @Part("location") location:String?,
                     @Part imgFiles : Array<MultipartBody.Part?>?,
                     @Part videoThumbFile: MultipartBody.Part?,
                     @Part videoFile: MultipartBody.Part?,
                     @Part("videoDur") videoDur:Int) : LiveData<ApiResponse<MyActiveItem>>

    /**
     * Three form fields. The trailing comma after smsCode is valid Kotlin and adds no parameter.
     */
    @FormUrlEncoded
    @POST("mobile/bind/mobile")
    fun bindMobile(@Field("mobile") mobile:String,
                   @Field("password") password:String,
                   @Field("smsCode") smsCode:String,
    ) : LiveData<ApiResponse<MobileBindResult>>

    @GET("user/first/kf")
    fun loadFirstKfUser() : LiveData<ApiResponse<KFUser>>

    @GET("user/first/kf")
    fun getFirstKfUser() : Call<KFUser>

    @GET("params/client/params")
    fun loadClientParams() : LiveData<ApiResponse<List<ClientParamItemEntity>>>

    @GET("params/client/params")
    fun getClientParams() : Call<List<ClientParamItemEntity>>

    /**
     * A form-encoded path that also yields MobileRegisterResult, like the multipart registration
     * above. It sends gender and invCode and has no nickname, birthday, height or avatar.
     */
    @FormUrlEncoded
    @POST("register/add/mobile")
    fun addMobileUser(@Field("mobile") mobile:String,
                      @Field("password") password:String,
                      @Field("gender") gender:String,
                      @Field("smsCode") smsCode:String,
                      @Field("invCode") invCode:String) : LiveData<ApiResponse<MobileRegisterResult>>

    /**
     * The id is a String sent under the field name id, unlike addVipOrder and addQbOrder, which
     * send an Int index.
     */
    @FormUrlEncoded
    @POST("order/add/shell")
    fun addShellOrder(@Field("id") id: String) : LiveData<ApiResponse<ShellOrderResult>>

    @GET("user/tags/list")
    fun loadUserTagItems() : LiveData<ApiResponse<List<TagItem>>>

    /**
     * Sends a MyInfoEntity as the serialized body but decodes the reply as MyInfo, so the request
     * and response use different classes.
     */
    @POST("my/profile/update")
    fun updateMyInfo(@Body myInfoEntity: MyInfoEntity) : LiveData<ApiResponse<MyInfo>>

    @GET("hi/group/items")
    fun getHiGroupItems() : Call<List<HiGroupItem>>

    @GET("user/featured/user/list")
    fun loadFeaturedUserList() : LiveData<ApiResponse<List<FeaturedUserItem>>>

    /**
     * The lwArticle endpoints share one path prefix and decode into db.entity types.
     * subCategoryCode is URL-encoded as a query value.
     */
    @GET("lwArticle/article/list")
    fun loadLwArticleSummaryList(@Query("subCategoryCode") subCategoryCode:String) : LiveData<ApiResponse<List<LwArticleSummaryEntity>>>

    /**
     * articleId is sent as a query string, and the reply decodes into LwArticleDetailEntity rather
     * than a summary type.
     */
    @GET("lwArticle/article/detail")
    fun loadLwArticleDetail(@Query("articleId") articleId: String) : LiveData<ApiResponse<LwArticleDetailEntity>>

    @GET("lwArticle/hot/article/list")
    fun loadLwHotArticleSummaryList() : LiveData<ApiResponse<List<LwHotArticleSummaryEntity>>>

    @GET("lwArticle/choice/article/list")
    fun loadLwChoiceArticleSummaryList() : LiveData<ApiResponse<List<LwChoiceArticleSummaryEntity>>>

    /**
     * Takes no parameters and returns every sub-category in one list, with no paging arguments in
     * this interface.
     */
    @GET("lwArticle/sub/category/all")
    fun loadLwSubCategoryList() : LiveData<ApiResponse<List<LwSubCategoryEntity>>>

}
