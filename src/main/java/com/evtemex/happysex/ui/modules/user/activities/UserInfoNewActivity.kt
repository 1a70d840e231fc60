/*
 * Shows another user's profile screen. It takes the target user id from the launching intent and
 * subscribes to view models for that user's profile, the viewer's own info and VIP record, the
 * target's gifts and their latest activity post. Each part of the layout is redrawn as its result
 * arrives. The loaded profile is cached in mUserInfoEntity, and click handlers read it later;
 * follow, say-hi and block requests go through view models, and their results return to observers
 * registered in onCreate. Many actions require the current user to be VIP and show a purchase
 * prompt otherwise, and the audio signature plays from a locally downloaded file.
 */
package com.evtemex.happysex.ui.modules.user.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.ActivityUserInfoNewBinding
import com.evtemex.happysex.databinding.UserDetailGiftListBinding
import com.evtemex.happysex.databinding.UserDetailPrivatePhotosBinding
import com.evtemex.happysex.databinding.UserDetailPublicPhotosBinding
import com.evtemex.happysex.databinding.UserInfoActiveEmptyBinding
import com.evtemex.happysex.databinding.UserInfoActiveImageTextBinding
import com.evtemex.happysex.databinding.UserInfoActiveImagesBinding
import com.evtemex.happysex.databinding.UserInfoActiveTextBinding
import com.evtemex.happysex.databinding.UserInfoActiveVideoBinding
import com.evtemex.happysex.kotlin.isTrue
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.media.audio.AudioPlayer
import com.evtemex.happysex.media.audio.AudioPlayerListener
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.db.entity.UserActiveItemEntity
import com.evtemex.happysex.repository.db.entity.UserGiftItemEntity
import com.evtemex.happysex.repository.db.entity.UserInfoEntity
import com.evtemex.happysex.repository.db.entity.VipEntity
import com.evtemex.happysex.repository.dto.ErrorResult
import com.evtemex.happysex.repository.dto.SayHiArgs
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ContactsDialogFragment
import com.evtemex.happysex.ui.dialog.HiTextInputDialogFragment
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.modules.actives.activities.UserActivesActivity
import com.evtemex.happysex.ui.modules.chat.activities.ChatActivity
import com.evtemex.happysex.ui.modules.commons.activities.ReportActivity
import com.evtemex.happysex.ui.modules.commons.activities.VideoPlayerNewActivity
import com.evtemex.happysex.ui.modules.gallery.activities.UserPhotoListActivity
import com.evtemex.happysex.ui.modules.my.activities.GiftPickerActivity
import com.evtemex.happysex.ui.view.AudioStripView
import com.evtemex.happysex.ui.viewcallback.HiTextInputCallback
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel
import com.evtemex.happysex.ui.viewmodel.FansViewModel
import com.evtemex.happysex.ui.viewmodel.GiftViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.ui.viewmodel.VipViewModel
import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.happysex.utils.TimeDisplayUtils
import com.evtemex.happysex.utils.UIHelper
import com.evtemex.happysex.work.JobWorker
import com.evtemex.happysex.work.WorkerAction
import com.evtemex.kotlin.collections.emptyToNull
import com.evtemex.kotlin.net.toURLGetFileName
import com.evtemex.kotlin.text.blankToNull
import com.evtemex.kotlin.text.trimToNull
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * A Hilt entry point with BaseActivity as its declared base. The three listener interfaces let the
 * audio strip, the audio player and the say-hi input call back into this activity.
 */
@AndroidEntryPoint(BaseActivity::class)
class UserInfoNewActivity
    : Hilt_UserInfoNewActivity(), AudioStripView.OnAudioStripViewListener, AudioPlayerListener, HiTextInputCallback {

    // Inflated in onCreate before any other member touches the layout.
    private lateinit var viewBinding: ActivityUserInfoNewBinding

    companion object {
        private const val TAG = "UserInfoNewActivity"

        /**
         * Goes through the fragment's host activity, so the fragment must be attached or
         * requireActivity throws.
         */
        fun openChat(fragment: Fragment, userId: String) {
            openChat(fragment.requireActivity(), userId)
        }

        /**
         * Despite its name, this starts this profile screen for userId, not a chat. The id travels
         * under the same extra key that onCreate reads back into mUserId.
         */
        fun openChat(activity: Activity, userId: String) {
            val intent = Intent(activity, UserInfoNewActivity::class.java)
            intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId)
            activity.startActivity(intent)
        }
    }

    // Each view model is created lazily through ViewModelLazy with the store and factory producers
    // shown. It is first created when onCreate touches it.
    private val userViewModel by ViewModelLazy(UserViewModel::class, UserInfoNewStore2(this), UserInfoNewFactory1(this)) {
        defaultViewModelCreationExtras
    }
    private val fansViewModel by ViewModelLazy(FansViewModel::class, UserInfoNewStore4(this), UserInfoNewFactory3(this)) {
        defaultViewModelCreationExtras
    }
    private val blackListViewModel by ViewModelLazy(BlackListViewModel::class, UserInfoNewStore6(this), UserInfoNewFactory5(this)) {
        defaultViewModelCreationExtras
    }
    private val vipViewModel by ViewModelLazy(VipViewModel::class, UserInfoNewStore8(this), UserInfoNewFactory7(this)) {
        defaultViewModelCreationExtras
    }
    private val giftViewModel by ViewModelLazy(GiftViewModel::class, UserInfoNewStore10(this), UserInfoNewFactory9(this)) {
        defaultViewModelCreationExtras
    }
    private val activeViewModel by ViewModelLazy(ActiveViewModel::class, UserInfoNewStore12(this), UserInfoNewFactory11(this)) {
        defaultViewModelCreationExtras
    }

    // The most recently loaded profile, null until a load succeeds. Click handlers check it and do
    // nothing while it is null, and follow results change its attention flag in place.
    private var mUserInfoEntity: UserInfoEntity? = null
    // Assigned in onCreate before any view model is asked for this user's data.
    private lateinit var mUserId: String

    // The viewer's own info, replaced only on a successful load.
    private var mMyInfoEntity: MyInfoEntity? = null

    // Filled from a successful VIP load, which also triggers a profile redraw if a profile is
    // already cached.
    private var mMyVipEntity: VipEntity? = null

    // Keeps the list exactly as delivered, null items included, even when nothing is drawn from
    // it.
    private var mGiftList: List<UserGiftItemEntity?>? = null

    // The activity post currently drawn in the activity section.
    private var mUserLastActiveItem: UserActiveItemEntity? = null

    // Set when playback is requested and cleared on completion or on stop; onStop and the strip
    // click decide their action from it.
    private var mAudioPlaying = false
    // Created at the end of onCreate with this activity as listener, and released in onDestroy.
    private lateinit var mAudioPlayer: AudioPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityUserInfoNewBinding.inflate(layoutInflater)
        // The content must be set before the toolbar helpers and click listeners below can reach
        // the views.
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()
        setMenuMore { showBottomMenu() }

        // Reads the extra written by openChat; it must be set before the loads below use it.
        mUserId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1").toString()
        viewBinding.contentView.ivUserVideo.setOnClickListener { onClickUserVideo(it) }
        viewBinding.contentView.sendButton.setOnClickListener { onClickSendMsgButton() }
        viewBinding.contentView.itemActiveContent.setOnClickListener { onClickActiveItem() }
        viewBinding.contentView.tvMoreActive.setOnClickListener { onClickActiveItem() }
        viewBinding.contentView.tvPrivatePhotos.setOnClickListener { onClickPrivatePhotoList(it) }
        viewBinding.contentView.itemPrivatePhotosContainer.setOnClickListener { onClickPrivatePhotoList(it) }
        viewBinding.contentView.itemPublicPhotoList.setOnClickListener { onClickPublicPhotoList(it) }
        viewBinding.contentView.hiButton.setOnClickListener { onClickHiItem() }
        viewBinding.contentView.btnGift.setOnClickListener { onClickSendGiftItem() }
        viewBinding.contentView.btnFollowing.setOnClickListener { onClickFollowingItem() }
        viewBinding.contentView.tvPhotoPriv.setOnClickListener { onClickPrivatePhotoList(it) }
        viewBinding.contentView.tvContactsWx.setOnClickListener { onClickWxContactsItem() }
        viewBinding.contentView.tvContactsQq.setOnClickListener { onClickQQContactsItem() }
        viewBinding.contentView.tvContactsPhone.setOnClickListener { onClickPhoneContactsItem() }
        viewBinding.contentView.itemLastLoginTime.setOnClickListener { onClickLastLoginTimeItem() }

        viewBinding.contentView.audioStripView.setOnAudioStripViewListener(this)

        // Every load returns LiveData observed with this activity as owner, so the callbacks stop
        // once the activity is destroyed.
        userViewModel.loadMyInfo().observe(this, this::onMyInfoResourceChanged)
        userViewModel.loadUser(mUserId).observe(this, this::onLoadUserInfoResourceChanged)

        // Result streams for block, follow and say-hi are observed once here; the requests
        // themselves start later, from click handlers.
        blackListViewModel.addBlackList.observe(this, this::onAddBlackResourceChanged)

        fansViewModel.addFollowing.observe(this, this::onAddAttentionChanged)
        fansViewModel.cancelFollowing.observe(this, this::onCancelAttentionChanged)

        userViewModel.sayHi.observe(this, this::onSayHiResourceChanged)

        vipViewModel.myVip(0L).observe(this, this::onLoadMyVipResourceChanged)

        // Gift and activity loads are keyed on the target id, so they run alongside the profile
        // load rather than after it.
        giftViewModel.loadUserDetailGiftList(mUserId)
            .observe(this, this::onLoadUserGiftListResourceChanged)

        activeViewModel.loadUserLastActiveDetail(mUserId)
            .observe(this, this::onLoadUserActiveItemResourceChanged)

        // Playback end is reported back through onAudioPlayCompleted because this activity is
        // passed as the listener.
        mAudioPlayer = AudioPlayer(applicationContext, this)
    }

    override fun onDestroy() {
        // Released before super so the player is freed while the activity is still intact.
        mAudioPlayer.releasePlayer()
        super.onDestroy()
    }

    override fun onStop() {
        // Stops playback when the screen is no longer visible, so the audio does not keep running
        // in the background.
        if (mAudioPlaying) {
            stopAudioPlaying()
        }
        super.onStop()
    }

    private fun showBottomMenu() {
        val builder = AlertDialog.Builder(this)
        // Menu entries come from an array resource: index 0 blocks the user, index 1 reports them,
        // and any other index is ignored.
        builder.setItems(R.array.user_info_bottom_menu) { _, which: Int ->
            if (which == 0) {
                doAddBlack()
            } else if (1 == which) {
                doReport()
            }
        }
        builder.show()
    }

    private fun onAddAttentionChanged(resource: Resource<Boolean?>) {
        // On a true result, judged by isTrue, the cached profile is marked as followed and redrawn
        // so the button flips to its cancel label. A false or null result only shows a failure
        // toast.
        this.showProgressDialog(R.string.progress_message_attention_adding, resource) { result: Boolean? ->
            if (result.isTrue()) {
                showText(this, "关注成功")
                mUserInfoEntity?.attention = true
                mUserInfoEntity?.let { updateView(it) }
            } else {
                showText(this, "关注失败")
            }
        }
    }

    private fun onCancelAttentionChanged(resource: Resource<Boolean?>) {
        // Mirrors the follow handler: only an explicit true clears the flag and redraws, while
        // null or false shows the failure toast.
        this.showProgressDialog(R.string.progress_message_attention_cancel, resource) { result: Boolean? ->
            if (result == true) {
                showText(this, "取消成功")
                mUserInfoEntity?.attention = false
                mUserInfoEntity?.let { updateView(it) }
            } else {
                showText(this, "取消失败")
            }
        }
    }

    private fun onSayHiResourceChanged(resource: Resource<ErrorResult?>) {
        // There are three outcomes: a null result shows a generic failure toast, result.result
        // true shows a success toast, and false shows the msg text that came with the result.
        this.showProgressDialog(R.string.progress_message_submitting, resource) { result: ErrorResult? ->
            if (result != null) {
                if (result.result) {
                    showText(this, "已向对方打招呼")
                } else {
                    showText(this, result.msg)
                }
            } else {
                showText(this, "向对方打招呼失败")
            }
        }
    }

    private fun onLoadMyVipResourceChanged(resource: Resource<VipEntity?>) {
        // Loading and error states are ignored. The redraw needs a cached profile, so nothing
        // happens if the profile has not arrived yet.
        if (resource.status == Status.SUCCESS) {
            mMyVipEntity = resource.data
            mUserInfoEntity?.let { updateView(it) }
        }
    }

    private fun onLoadUserGiftListResourceChanged(resource: Resource<List<UserGiftItemEntity?>?>) {
        val data = resource.data
        // The raw list is cached even when it holds only nulls. The gift container is rebuilt only
        // when emptyToNull on the filtered list gives a non-null list, so [null, null] leaves the
        // previous gift view unchanged.
        if (resource.status == Status.SUCCESS && data != null) {
            mGiftList = data
            val list = data.filterNotNull().emptyToNull()
            if (list != null) {
                updateGiftListView(list)
            }
        }
    }

    private fun onLoadUserActiveItemResourceChanged(resource: Resource<UserActiveItemEntity?>) {
        // Only a successful result with data replaces the post; any other state keeps the current
        // view.
        if (resource.status == Status.SUCCESS && resource.data != null) {
            mUserLastActiveItem = resource.data
            updateActiveView(mUserLastActiveItem!!)
        }
    }

    private fun onAddBlackResourceChanged(resource: Resource<Boolean?>) {
        // This only reports the outcome; the cached profile and the screen are left unchanged
        // either way.
        this.showProgressDialog(R.string.progress_message_black_list_adding, resource) { result: Boolean? ->
            if (result==true) {
                showText(this, "已成功加入黑名单")
            } else {
                showText(this, "加入黑名单失败")
            }
        }
    }

    private fun onLoadUserInfoResourceChanged(resource: Resource<UserInfoEntity?>) {
        // A null profile shows a failure toast and keeps any earlier cached profile. A non-null
        // one replaces the cache and redraws the whole screen.
        this.showProgressDialog(R.string.progress_message_loading, resource) { userInfoEntity: UserInfoEntity? ->
            if (userInfoEntity == null) {
                showText(this, "加载用户信息失败")
            } else {
                mUserInfoEntity = userInfoEntity
                updateView(mUserInfoEntity!!)
            }
        }
    }

    private fun onMyInfoResourceChanged(resource: Resource<MyInfoEntity?>) {
        // A failed or loading result keeps the previous value.
        if (resource.status == Status.SUCCESS) {
            mMyInfoEntity = resource.data
        }
    }


    private fun doAddBlack() {
        // Does nothing until the profile has loaded. The outcome arrives in
        // onAddBlackResourceChanged through the addBlackList observer.
        mUserInfoEntity?.let {
            blackListViewModel.addBlackListArg(it.userId, it.nickname, it.portraitThumb)
        }
    }

    private fun doReport() {
        // The report passes mUserId, not the entity's userId, together with the loaded nickname.
        mUserInfoEntity?.let {
            ReportActivity.open(this, mUserId, it.nickname)
        }
    }

    private fun updatePublicPhotoListView(userInfoEntity: UserInfoEntity) {
        // The photos string is comma-separated, so "a.jpg,b.jpg" becomes two entries. A null or
        // blank value returns early and leaves whatever was drawn before.
        val photos = userInfoEntity.photos.trimToNull().blankToNull() ?: return
        Log.d(TAG, "public photos - " + userInfoEntity.photos)
        val photoList = photos.split(",").toTypedArray()
        if (photoList.isEmpty()) {
            return
        }

        // Old children are removed before inflating, because updateView runs several times and the
        // attach-to-parent inflation would otherwise add duplicate rows.
        viewBinding.contentView.itemPublicPhotoList.removeAllViews()
        val photosBinding = UserDetailPublicPhotosBinding.inflate(
            layoutInflater,
            viewBinding.contentView.itemPublicPhotoList,
            true
        )
        photosBinding.userDetailPublicPhotos.setData(
            photoList,
            R.dimen.user_detail_public_img_width,
            R.dimen.user_detail_public_img_height,
            R.dimen.user_detail_public_img_padding
        )
    }

    private fun updatePrivatePhotoView(userInfoEntity: UserInfoEntity) {
        // Follows the same steps as the public list, but reads the nullable privatePhotos field.
        val photos = userInfoEntity.privatePhotos?.trimToNull().blankToNull() ?: return
        Log.d(TAG, "privatePhotos - " + userInfoEntity.privatePhotos)
        val photoList = photos.split(",").toTypedArray()
        if (photoList.isEmpty()) {
            return
        }

        viewBinding.contentView.itemPrivatePhotosContainer.removeAllViews()
        val photosBinding = UserDetailPrivatePhotosBinding.inflate(
            layoutInflater,
            viewBinding.contentView.itemPrivatePhotosContainer,
            true
        )
        val privatePhotos = photosBinding.userDetailPrivatePhotos
        // Reuses the public photo dimensions, so both rows lay out at the same size.
        privatePhotos.setData(
            photoList,
            R.dimen.user_detail_public_img_width,
            R.dimen.user_detail_public_img_height,
            R.dimen.user_detail_public_img_padding
        )
    }

    private fun updateGiftListView(giftList: List<UserGiftItemEntity>) {
        // Cleared first so that repeated gift loads replace the row rather than stacking it.
        viewBinding.contentView.itemGiftContainer.removeAllViews()
        val giftBinding = UserDetailGiftListBinding.inflate(
            layoutInflater,
            viewBinding.contentView.itemGiftContainer,
            true
        )
        val userDetailGiftList = giftBinding.userDetailGiftList
        userDetailGiftList.updateData(giftList)
    }

    private fun updateActiveView(itemEntity: UserActiveItemEntity) {
        // The container is emptied first, then exactly one layout is chosen by type. A null or
        // unrecognised type gets the empty placeholder.
        viewBinding.contentView.itemActiveContent.removeAllViews()
        when (itemEntity.type) {
            "text" -> {
                val itemBinding = UserInfoActiveTextBinding.inflate(
                    layoutInflater,
                    viewBinding.contentView.itemActiveContent,
                    true
                )
                itemBinding.tvActiveText.text = itemEntity.text
            }
            "images" -> {
                // Both fields hold JSON arrays of strings; '["t1","t2"]' gives two thumbs, and a
                // missing field gives an empty array.
                val thumbs = itemEntity.thumbUrls?.jsonParseTo<Array<String>>() ?: emptyArray()
                val urls = itemEntity.urls?.jsonParseTo<Array<String>>() ?: emptyArray()
                // With text, the image-and-text layout shows only the first thumb plus a count
                // label. Without text, the image grid gets the full url and thumb arrays.
                if (!itemEntity.text.isNullOrBlank()) {
                    val itemBinding = UserInfoActiveImageTextBinding.inflate(
                        layoutInflater,
                        viewBinding.contentView.itemActiveContent,
                        true
                    )
                    itemBinding.tvActiveText.apply {
                        // Because this branch already requires non-blank text, the computed
                        // visibility here always comes out VISIBLE.
                        setActiveText(this, itemEntity.text, if(itemEntity.text.isNullOrBlank()) View.GONE else View.VISIBLE)
                    }
                    itemBinding.tvActiveImageCount.apply {
                        text = getString(R.string.photo_count_text_format, thumbs.size)
                        // For example, three thumbs show a count of 3, while a single thumb hides
                        // the label.
                        visibility = if (thumbs.size > 1) View.VISIBLE else View.GONE
                    }
                    if (thumbs.isNotEmpty()) {
                        Glide.with(this)
                            .load(thumbs[0])
                            .placeholder(R.drawable.place_holder_gray)
                            .into(itemBinding.ivActiveImage)
                    }
                } else {
                    val itemBinding = UserInfoActiveImagesBinding.inflate(
                        layoutInflater,
                        viewBinding.contentView.itemActiveContent,
                        true
                    )
                    itemBinding.userInfoActiveImages.apply {
                        // Any image tap opens the full activities list; the tapped index and the
                        // urls are ignored.
                        setItemClickListener { _: View, _: Array<String>, _: Int -> onClickTaActiveListItem() }
                        setData(
                            urls, thumbs,
                            R.dimen.user_info_active_img_width,
                            R.dimen.user_info_active_img_height,
                            R.dimen.user_info_active_img_padding
                        )
                    }
                }
            }
            "shortVideo" -> {
                val itemBinding = UserInfoActiveVideoBinding.inflate(
                    layoutInflater,
                    viewBinding.contentView.itemActiveContent,
                    true
                )
                itemBinding.tvActiveText.apply {
                    setActiveText(this, itemEntity.text, if(itemEntity.text.isNullOrBlank()) View.GONE else View.VISIBLE)
                }

                // Here thumbUrls goes to Glide as a plain string rather than being parsed as JSON,
                // as the images branch does.
                Glide.with(this)
                    .load(itemEntity.thumbUrls)
                    .placeholder(R.drawable.place_holder_gray)
                    .into(itemBinding.ivShortVideo)
            }
            else -> {
                UserInfoActiveEmptyBinding.inflate(
                    layoutInflater,
                    viewBinding.contentView.itemActiveContent,
                    true
                )
            }
        }
    }

    // Sets text and visibility together for the post text views.
    private fun setActiveText(tvActiveText: TextView, text: String?, visible: Int) {
        tvActiveText.text = text
        tvActiveText.visibility = visible
    }

    // Called on profile load, after follow changes and after the VIP load. Each call rebuilds
    // every profile-driven view from the given entity.
    fun updateView(userInfoEntity: UserInfoEntity) {
        updatePublicPhotoListView(userInfoEntity)
        updatePrivatePhotoView(userInfoEntity)

        val options = RequestOptions.circleCropTransform()
        Glide.with(this)
            .load(userInfoEntity.portrait)
            .apply(options)
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.contentView.ivAvatar3)

        userInfoEntity.signAudioUrl?.let {
            // A download is queued on every redraw that has a URL. onClickAudioStripView later
            // plays the file from the sign directory, named after the URL's file name.
            JobWorker.startAction(applicationContext, WorkerAction.ACTION_DOWNLOAD_USER_SIGN_FILE, it)
        }
        viewBinding.contentView.ivUserVideo.visibility =
            if (userInfoEntity.authVideoUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        viewBinding.contentView.tvNickname.text = userInfoEntity.nickname
        viewBinding.contentView.ivVipFlag.visibility = if (userInfoEntity.vip) View.VISIBLE else View.GONE
        // The badge shows only when verification equals exactly "2"; any other value, blank or
        // null, hides it.
        val flag = (!userInfoEntity.verification.isNullOrBlank()) && userInfoEntity.verification == "2"
        viewBinding.contentView.ivVerifiedFlag.visibility = if (flag) View.VISIBLE else View.GONE

        // The label follows attention, the same flag onClickFollowingItem uses to choose between
        // following and unfollowing.
        viewBinding.contentView.btnFollowing.text = getString(if (userInfoEntity.attention)
            R.string.button_cancel_attention else R.string.button_add_attention)

        viewBinding.contentView.tvIntro.text = userInfoEntity.signText

        // The strip appears only when the URL is non-blank and the duration is positive; a set URL
        // with a duration of 0 shows the empty label instead.
        if (userInfoEntity.signAudioUrl.isNullOrBlank() || userInfoEntity.signAudioDur <= 0) {
            viewBinding.contentView.audioStripView.visibility = View.GONE
            viewBinding.contentView.tvAudioSignEmpty.visibility = View.VISIBLE
        } else {
            viewBinding.contentView.tvAudioSignEmpty.visibility = View.GONE
            viewBinding.contentView.audioStripView.visibility = View.VISIBLE
            viewBinding.contentView.audioStripView.setAudioDuration(userInfoEntity.signAudioDur)
            // With a null gender, the strip keeps whatever bar drawable it already had.
            userInfoEntity.gender?.let {
                viewBinding.contentView.audioStripView.setBarDrawable(UIHelper.getAudioBarDrawable(it))
            }
        }

        // Null or blank tags leave the previous tag text in place.
        userInfoEntity.tags?.takeIf { it.isNotBlank() }?.let {
            viewBinding.contentView.tvTags.text = UIHelper.toTagsDisplayText(it)
        }

        // Gender codes "1" and "2" choose their own gift labels; any other value, including null,
        // falls back to the default label.
        viewBinding.contentView.btnGift.text = when (userInfoEntity.gender) {
            "1" -> getString(R.string.gift_btn_male)
            "2" -> getString(R.string.gift_btn_female)
            else -> getString(R.string.gift_btn_default)
        }

        // Location falls back in order: the explicit location, then distance text when dist is 0
        // or more, then a fixed placeholder. With a null location and dist 1500, toDistText(1500)
        // is shown.
        var location = userInfoEntity.location
        if (location.isNullOrBlank() && userInfoEntity.dist >= 0) {
            location = UIHelper.toDistText(userInfoEntity.dist)
        }

        if (location.isNullOrBlank()) {
            location = "位置保密"
        }

        // A null gender is passed as "0" so getGenderText always receives a code.
        val gender = UIHelper.getGenderText(this, userInfoEntity.gender ?: "0")
        // A height of 0 or less shows the unknown text rather than a formatted value.
        val bodyHeight: String =
            if (userInfoEntity.bodyHeight > 0) getString(R.string.body_height_format, userInfoEntity.bodyHeight)
            else getString(R.string.body_height_unknown)

        // Only a positive birthday is turned into an age through TimeDisplayUtils.getAge; 0 or
        // less shows the unknown text.
        val age = if (0L < userInfoEntity.birthday) getString(
            R.string.age_format_zh, TimeDisplayUtils.getAge(
                userInfoEntity.birthday
            )
        ) else getString(R.string.age_unknown_zh)

        // The format receives gender, age, height and location in that order.
        viewBinding.contentView.tvGenderAgeText.text = getString(
            R.string.user_info_age_text_format, gender, age, bodyHeight, location
        )
    }

    private fun onClickUserVideo(view: View) {
        // The video opens for viewers who are VIP or whose stored gender equals "2". Everyone else
        // gets the purchase prompt.
        if (!SettingHelper.isCurrentUserVip(applicationContext) && !SettingHelper.equalsCurrentUserGender(
                applicationContext,
                "2"
            )
        ) {
            PromptBuyVipDialog.open(this)
            return
        }

        // Nothing opens when the profile or its video URL is null.
        mUserInfoEntity?.authVideoUrl?.let { VideoPlayerNewActivity.open(this, view, it) }
    }

    private fun onClickTaActiveListItem() {
        // Opens the same activities list as onClickActiveItem.
        UserActivesActivity.open(this, mUserId)
    }

    private fun onClickActiveItem() {
        UserActivesActivity.open(this, mUserId)
    }

    private fun onClickSendMsgButton() {
        // Uses the loaded entity's userId, so taps before the load do nothing.
        mUserInfoEntity?.let { ChatActivity.openChat(this, it.userId) }
    }

    private fun onClickPublicPhotoList(view: View) {
        // Unlike the private album, there is no VIP check; the album opens only when the loaded
        // profile has non-blank photos.
        val userInfoEntity = mUserInfoEntity ?: return
        userInfoEntity.photos.blankToNull() ?: return
        UserPhotoListActivity.openPublicAlbum(this, mUserId, view)
    }

    private fun onClickPrivatePhotoList(view: View) {
        // The VIP check comes before the data check, so non-VIP users see the prompt even when
        // there are no private photos.
        if (!SettingHelper.isCurrentUserVip(applicationContext)) {
            PromptBuyVipDialog.open(this)
            return
        }
        if (mUserInfoEntity?.privatePhotos.isNullOrBlank()) {
            return
        }
        UserPhotoListActivity.openPrivateAlbum(this, mUserId, view)
    }

    private fun onClickWxContactsItem() {
        // VIP users see the stored WeChat id in a dialog, or a toast when none is set.
        if (!SettingHelper.isCurrentUserVip(applicationContext)) {
            PromptBuyVipDialog.open(this)
            return
        }
        if (!mUserInfoEntity?.wx.isNullOrBlank()) {
            ContactsDialogFragment.open(this, mUserInfoEntity?.wx)
        } else {
            showText(this, "TA还未设置微信号")
        }
    }

    private fun onClickQQContactsItem() {
        // Follows the same gate and fallback as the WeChat handler, for the QQ field.
        if (!SettingHelper.isCurrentUserVip(applicationContext)) {
            PromptBuyVipDialog.open(this)
            return
        }
        if (!mUserInfoEntity?.qq.isNullOrBlank()) {
            ContactsDialogFragment.open(this, mUserInfoEntity?.qq)
        } else {
            showText(this, "TA还未设置QQ号")
        }
    }

    private fun onClickPhoneContactsItem() {
        if (!SettingHelper.isCurrentUserVip(applicationContext)) {
            PromptBuyVipDialog.open(this)
            return
        }

        // After the VIP check, every viewer gets the same toast; the phone number is never shown.
        showText(this, "用户限制，无权查看")
    }

    private fun onClickLastLoginTimeItem() {
        if (!SettingHelper.isCurrentUserVip(applicationContext)) {
            PromptBuyVipDialog.open(this)
        } else {
            // Shows the formatted last login time in the same dialog used for contact details.
            mUserInfoEntity?.let {
                val time = UIHelper.toLastTimeDisplayText(it.lastTime)
                ContactsDialogFragment.open(this, time)
            }
        }
    }


    private fun onClickFollowingItem() {
        // Writes the target id into the matching argument LiveData, which starts the request. The
        // result returns through the observers set up in onCreate.
        val userInfoEntity = mUserInfoEntity
        if (userInfoEntity != null) {
            if (userInfoEntity.attention) {
                fansViewModel.cancelFollowingArgs.value = mUserId
            } else {
                fansViewModel.addFollowingArg.value = mUserId
            }
        }
    }

    private fun onClickHiItem() {
        // This activity implements HiTextInputCallback, and onHiTextInputCompleted turns the
        // entered text into a say-hi request.
        val dialog = HiTextInputDialogFragment()
        dialog.show(supportFragmentManager, "dialog_user_info_hi_text")
    }

    private fun onClickSendGiftItem() {
        // Opens even before the profile loads, since only mUserId is needed.
        GiftPickerActivity.open(this, mUserId)
    }

    override fun onClickAudioStripView() {
        // Toggles playback. Play resolves the file under the sign directory from the URL's file
        // name, which matches what the download worker in updateView was given.
        if (mAudioPlaying) {
            stopAudioPlaying()
        } else {
            mAudioPlaying = true
            val signAudioUrl = mUserInfoEntity?.signAudioUrl.blankToNull() ?: return
            val fileName: String = signAudioUrl.toURLGetFileName() ?: return
            val file = File(LocalFileUtils.getSignFileDirectory(applicationContext), fileName)
            mAudioPlayer.start(file.absolutePath)
            viewBinding.contentView.audioStripView.setPlaying(true)
        }
    }

    override fun onAudioPlayCompleted() {
        // Resets the flag and the strip so the next tap starts playback again.
        mAudioPlaying = false
        viewBinding.contentView.audioStripView.setPlaying(false)
    }

    private fun stopAudioPlaying() {
        // Shared by the strip toggle and onStop so the flag, the player and the strip stay in
        // step.
        mAudioPlaying = false
        mAudioPlayer.stopPlayer()
        viewBinding.contentView.audioStripView.setPlaying(false)
    }

    override fun onHiTextInputCompleted(text: String) {
        // Input is ignored until a profile with a non-blank userId has loaded. Setting sayHiArg
        // sends the request, and its result arrives in onSayHiResourceChanged.
        val userInfoEntity = mUserInfoEntity ?: return
        val userId = userInfoEntity.userId.blankToNull() ?: return
        userViewModel.sayHiArg.value = SayHiArgs(userId, text)
    }
}
