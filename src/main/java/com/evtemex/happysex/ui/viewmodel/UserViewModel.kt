/*
 * Exposes user lists, other users' profiles and the signed-in user's own data from two injected
 * repositories as LiveData for the UI. There are two access styles. Plain methods return a
 * repository LiveData directly. Request-style operations pair a public or private MutableLiveData
 * "args" trigger with a result LiveData built by switchMap. Setting a trigger's value makes the
 * result LiveData call the matching repository method and stop forwarding the previous source, so
 * observers only see the latest request. A request runs only while its result LiveData has an
 * active observer.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evtemex.happysex.repository.MyRepository
import com.evtemex.happysex.repository.UserRepository
import com.evtemex.happysex.repository.db.entity.FeaturedUserItemEntity
import com.evtemex.happysex.repository.db.entity.HiGroupItemEntity
import com.evtemex.happysex.repository.db.entity.KFUserItemEntity
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.db.entity.MyStatEntity
import com.evtemex.happysex.repository.db.entity.MyStatusEntity
import com.evtemex.happysex.repository.db.entity.NearbyUserItemEntity
import com.evtemex.happysex.repository.db.entity.NewUserItemEntity
import com.evtemex.happysex.repository.db.entity.PhotoUserEntity
import com.evtemex.happysex.repository.db.entity.RecommendUserItemEntity
import com.evtemex.happysex.repository.db.entity.SameCityUserItemEntity
import com.evtemex.happysex.repository.db.entity.UserInfoEntity
import com.evtemex.happysex.repository.db.entity.UserSimpleInfoEntity
import com.evtemex.happysex.repository.dto.CheckInInfo
import com.evtemex.happysex.repository.dto.CheckInResult
import com.evtemex.happysex.repository.dto.ErrorResult
import com.evtemex.happysex.repository.dto.MyInfo
import com.evtemex.happysex.repository.dto.PortraitResult
import com.evtemex.happysex.repository.dto.SayHiArgs
import com.evtemex.happysex.repository.dto.UpdateSignArgs
import com.evtemex.happysex.repository.dto.UpdateSignResult
import com.evtemex.happysex.repository.dto.UploadVerificationFileResult
import com.evtemex.happysex.repository.dto.VerificationArgs
import com.evtemex.happysex.repository.vo.Resource

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * UserRepository backs other users' data and lists, while MyRepository backs the signed-in user's
 * info, status, sign, verification and account actions.
 */
class UserViewModel @Inject constructor(
        private val userRepository: UserRepository,
        private val myInfoRepository: MyRepository
) : ViewModel() {

    /**
     * Each call returns whatever the repository produces and keeps no reference here, so repeated
     * calls give independent LiveData sources.
     */
    fun loadUser(userId: String): LiveData<Resource<UserInfoEntity>> {
        return userRepository.loadUser(userId)
    }

    fun loadUserSimple(userId: String): LiveData<Resource<UserSimpleInfoEntity>> {
        return userRepository.loadUserSimpleInfo(userId)
    }

    /**
     * The Pair's first and second values are passed positionally as the first and second arguments
     * of loadNearbyUserItems.
     */
    val loadNearbyUsersArgs = MutableLiveData<Pair<Double, Double>>()
    /**
     * Posting a new Pair switches observers to a new repository source; results of the earlier
     * query are no longer delivered.
     */
    val loadNearbyUserList: LiveData<Resource<List<NearbyUserItemEntity>>> = Transformations.switchMap(loadNearbyUsersArgs) { args -> userRepository.loadNearbyUserItems(args.first, args.second) }

    // 打招呼
    val sayHiArg = MutableLiveData<SayHiArgs>()
    /**
     * Unpacks userId and text from the posted SayHiArgs; a new post replaces any in-flight result
     * stream.
     */
    val sayHi: LiveData<Resource<ErrorResult>> = Transformations.switchMap(sayHiArg) { args -> userRepository.sayHi(args.userId, args.text) }

    // 修改我的信息
    val updateMyInfoArgs = MutableLiveData<MyInfoEntity>()
    val updateMyInfo: LiveData<Resource<MyInfo>> = Transformations.switchMap(updateMyInfoArgs) { args -> myInfoRepository.updateMyInfo(args) }

    // 加签到
    val checkInArgs = MutableLiveData<String>()
    /**
     * The posted String is ignored; the trigger only signals that addCheckIn should be called
     * again.
     */
    val checkIn: LiveData<Resource<CheckInResult>> = Transformations.switchMap(checkInArgs) { myInfoRepository.addCheckIn() }

    // 修改头像
    val updateAvatarArgs = MutableLiveData<File>()
    val updateAvatar: LiveData<Resource<PortraitResult>> = Transformations.switchMap(updateAvatarArgs) { args -> myInfoRepository.updateAvatar(args) }

    // 修改签名
    private val updateSignArgs = MutableLiveData<UpdateSignArgs>()
    /**
     * Arguments are forwarded in the order signText, delete, signAudioPath, signAudioDur.
     */
    val updateSign: LiveData<Resource<UpdateSignResult>> = Transformations.switchMap(updateSignArgs) { args -> myInfoRepository.updateSign(args.signText, args.delete, args.signAudioPath, args.signAudioDur) }

    // 上传认证文件
    val uploadVerificationFileArgs = MutableLiveData<File>()
    val uploadVerificationFile: LiveData<Resource<UploadVerificationFileResult>> = Transformations.switchMap(uploadVerificationFileArgs) { args -> myInfoRepository.uploadVerificationFile(args) }

    // 提交认证申请
    private val addVerificationArgs = MutableLiveData<VerificationArgs>()
    val addVerification: LiveData<Resource<Boolean>> = Transformations.switchMap(addVerificationArgs) { args -> myInfoRepository.addVerification(args.username, args.cardId, args.card1, args.card2, args.card3) }

    // 推荐用户
    val loadRecommendUserListArg = MutableLiveData<Boolean>()
    /**
     * The posted Boolean is forwarded as the force flag to the repository load; the same applies
     * to the other list triggers below.
     */
    val loadRecommendUserList: LiveData<Resource<List<RecommendUserItemEntity>>> = Transformations.switchMap(loadRecommendUserListArg) { force -> userRepository.loadRecommendUserList(force) }

    // 新人
    val loadNewUserListArgs = MutableLiveData<Boolean>()
    val loadNewUserList: LiveData<Resource<List<NewUserItemEntity>>> = Transformations.switchMap(loadNewUserListArgs) { force -> userRepository.loadNewUserList(force) }

    // 同城
    val loadSameCityUserListArgs = MutableLiveData<Boolean>()
    val loadSameCityUserList: LiveData<Resource<List<SameCityUserItemEntity>>> = Transformations.switchMap(loadSameCityUserListArgs) { force -> userRepository.loadSameCityUserList(force) }

    // 精选用户
    val loadFeaturedUserListArgs = MutableLiveData<Boolean>()
    val loadFeaturedUserList: LiveData<Resource<List<FeaturedUserItemEntity>>> = Transformations.switchMap(loadFeaturedUserListArgs) { force -> userRepository.loadFeaturedUserList(force) }

    fun loadMyInfo(): LiveData<Resource<MyInfoEntity>> {
        return myInfoRepository.loadMyInfo()
    }

    /**
     * Same as the no-argument overload, but passes the force flag through to the repository.
     */
    fun loadMyInfo(force: Boolean): LiveData<Resource<MyInfoEntity>> {
        return myInfoRepository.loadMyInfo(force)
    }

    /**
     * Fire-and-forget: the update runs in viewModelScope, returns nothing to the caller and is
     * cancelled if the ViewModel is cleared first.
     */
    fun updateMyStatus(entity: MyStatusEntity) {
        viewModelScope.launch {
            myInfoRepository.updateMyStatus(entity)
        }
    }

    /**
     * Unlike most loaders here, the status is not wrapped in a Resource, so there is no loading or
     * error state to observe.
     */
    fun loadMyStatus(): LiveData<MyStatusEntity> {
        return myInfoRepository.loadMyStatusEntity()
    }

    fun loadMyCheckInInfo(): LiveData<Resource<CheckInInfo>> {
        return myInfoRepository.loadMyCheckInInfo()
    }

    // 群打招呼
    val hiGroupArgs = MutableLiveData<List<String>>()
    /**
     * The list of ids is handed to sayHiGroup unchanged; the result's Boolean may be null.
     */
    val hiGroup: LiveData<Resource<Boolean?>> = Transformations.switchMap(hiGroupArgs) { data -> userRepository.sayHiGroup(data) }

    // 我的统计
    val loadMyStatArgs = MutableLiveData<String>()
    /**
     * The posted String is ignored and only re-triggers loadMyStat.
     */
    val loadMyStat: LiveData<Resource<MyStatEntity>> = Transformations.switchMap(loadMyStatArgs) { myInfoRepository.loadMyStat() }

    val loadPhotoUserListArgs = MutableLiveData<Boolean>()
    val loadPhotoUserList: LiveData<Resource<List<PhotoUserEntity>>> = Transformations.switchMap(loadPhotoUserListArgs) { force -> userRepository.loadPhotoUserList(force) }

    fun loadHiGroupItems(): LiveData<out List<HiGroupItemEntity>?> {
        return userRepository.loadHiGroupItems()
    }

    // 客服
    fun loadKfUser(): LiveData<Resource<KFUserItemEntity>> {
        return userRepository.loadFirstKfUser()
    }

    // 修改签名
    fun updateSignArgs(signText: String, signAudioPath: String?, signAudioDur: Int) {
        // Uses setValue, so it must be called on the main thread. Delete is fixed to false here.
        updateSignArgs.value = UpdateSignArgs(signText, false, signAudioPath, signAudioDur)
    }

    // 修改签名
    fun updateSignArgs(signText: String, delete: Boolean) {
        // For a text-only or delete request, the audio path is sent as null and the duration as 0.
        updateSignArgs.value = UpdateSignArgs(signText, delete, null, 0)
    }

    val accountCancelArgs = MutableLiveData<String>()
    /**
     * The posted String is passed to accountCancel as the captcha.
     */
    val accountCancel: LiveData<Resource<Boolean>> = Transformations.switchMap(accountCancelArgs) { captcha -> myInfoRepository.accountCancel(captcha) }

    /**
     * Fills a new VerificationArgs through its setters and assigns it only once complete, so the
     * switchMap never sees a half-filled object; must run on the main thread because of setValue.
     */
    fun addVerificationArgs(username: String, cardId: String, card1: String, card2: String, card3: String) {
        val args = VerificationArgs()
        args.username = username
        args.cardId = cardId
        args.card1 = card1
        args.card2 = card2
        args.card3 = card3

        addVerificationArgs.value = args
    }
}
