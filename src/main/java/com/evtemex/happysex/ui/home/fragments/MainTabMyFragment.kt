/*
 * Shows the signed-in user's profile tab and routes its menu taps to other screens. Once the view
 * exists, it binds views and subscribes to four LiveData streams, from UserViewModel and
 * VipViewModel, that redraw parts of the screen as each emits. A stored profile entity gates
 * almost every tap: until a successful info load sets mMyInfoEntity, handlers return silently.
 * Status flags drive "new" dots and go to the host through MainCallback. Some taps clear a flag
 * and write the entity back with updateMyStatus.
 */
package com.evtemex.happysex.ui.home.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.db.entity.MyInfoEntity
import com.evtemex.happysex.db.entity.MyStatEntity
import com.evtemex.happysex.db.entity.MyStatusEntity
import com.evtemex.happysex.db.entity.VipEntity
import com.evtemex.happysex.ui.activities.FeedbackActivity
import com.evtemex.happysex.ui.activities.FollowersActivity
import com.evtemex.happysex.ui.activities.FollowingActivity
import com.evtemex.happysex.ui.activities.KLEditActivity
import com.evtemex.happysex.ui.activities.MyActiveListActivity
import com.evtemex.happysex.ui.activities.MyGalleryActivity
import com.evtemex.happysex.ui.activities.MyGiftListActivity
import com.evtemex.happysex.ui.activities.MyInfoNewActivity
import com.evtemex.happysex.ui.activities.SettingsActivity
import com.evtemex.happysex.ui.activities.ShareActivity
import com.evtemex.happysex.ui.activities.UserVerificationActivity
import com.evtemex.happysex.ui.activities.VideoAuthActivity
import com.evtemex.happysex.ui.activities.VipActivity
import com.evtemex.happysex.ui.activities.VisitorListActivity
import com.evtemex.happysex.ui.activities.WalletActivity
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.viewcallback.MainCallback
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.ui.viewmodel.VipViewModel
import com.evtemex.happysex.utils.TimeDisplayUtils
import com.evtemex.happysex.utils.UIHelper
import com.evtemex.happysex.utils.UserUtils
import com.evtemex.happysex.vo.Resource
import com.evtemex.happysex.vo.Status

import org.apache.android.commons.lang3.StringUtils

class MainTabMyFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated, which runs before onResume and before any click can happen, so
     * both can use it without a check.
     */
    private lateinit var userViewModel: UserViewModel

    /**
     * Null until a SUCCESS info load delivers data, and null again if a SUCCESS arrives with null
     * data. Nearly every click handler returns early while it is null.
     */
    private var mMyInfoEntity: MyInfoEntity? = null
    /**
     * Replaced only on SUCCESS stat loads and read only by updateMyStatView.
     */
    private var myStatEntity: MyStatEntity? = null

    private lateinit var tvNickname: TextView
    private lateinit var ivAvatar: ImageView
    private lateinit var ivVip: ImageView
    private lateinit var ivVerified: ImageView
    private lateinit var tvAge: TextView
    private lateinit var tvHeight: TextView
    private lateinit var tvTags: TextView

    private lateinit var tvFollowerCount: TextView
    private lateinit var tvFollowingCount: TextView
    private lateinit var tvVisitorCount: TextView

    /**
     * Last entity from the status stream, possibly null. Click handlers change its flags in place
     * and pass this same object to updateMyStatus.
     */
    private var myStatusEntity: MyStatusEntity? = null

    private lateinit var ivVersionStatus: ImageView
    private lateinit var ivPhotoStatus: ImageView
    private lateinit var ivActiveStatus: ImageView
    private lateinit var ivNewGift: ImageView

    /**
     * Set in onAttach and cleared in onDetach, so the fragment holds the host only while attached.
     */
    private var mListener: MainCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainCallback) {
            mListener = context
        } else {
            // Failing here surfaces a host that lacks MainCallback at attach time, rather than at
            // the first sign-in tap or status update.
            throw RuntimeException(context.toString().toString() + " must implement MainCallback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main_tab_my, container, false)
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
     * again fresh when it is recreated, without stacking.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivAvatar = view.findViewById(R.id.iv_img)
        tvNickname = view.findViewById(R.id.tv_nickname)
        ivVip = view.findViewById(R.id.iv_vip)
        ivVerified = view.findViewById(R.id.iv_verified)
        tvAge = view.findViewById(R.id.tv_age)
        tvHeight = view.findViewById(R.id.tv_body_height)
        tvTags = view.findViewById(R.id.tv_tags)

        // 版本更新是否提醒标记
        ivVersionStatus = view.findViewById(R.id.iv_new)
        // 图片评论是否提醒标记
        ivPhotoStatus = view.findViewById(R.id.iv_new_photo_comment)
        // 动态评论是否提醒标记
        ivActiveStatus = view.findViewById(R.id.iv_new_active)
        // 新礼物标记
        ivNewGift = view.findViewById(R.id.iv_new_gift)

        // 粉丝数量
        tvFollowerCount = view.findViewById(R.id.tv_follower_count)
        // 关注数量
        tvFollowingCount = view.findViewById(R.id.tv_following_count)
        // 访客数量
        tvVisitorCount = view.findViewById(R.id.tv_visitor_count)

        // 个人信息
        view.findViewById<View>(R.id.item_my_info).setOnClickListener {
            // 打开个人信息页面
            onClickMyInfoItem()
        }

        view.findViewById<View>(R.id.item_photo).setOnClickListener {
            // 打开相册页面
            onClickPhotoItem()
        }

        view.findViewById<View>(R.id.item_setting).setOnClickListener {
            // 打开设置页面
            onClickSettingItem()
        }
        view.findViewById<View>(R.id.item_feedback).setOnClickListener {
            // 打开反馈页面
            onClickFeedbackItem()
        }
        view.findViewById<View>(R.id.item_active).setOnClickListener {
            // 我的动态
            onClickActiveItem()
        }
        view.findViewById<View>(R.id.item_wallet).setOnClickListener {
            // 我的钱包
            onClickWalletItem()
        }
        view.findViewById<View>(R.id.item_vip).setOnClickListener {
            // 购买会员
            onClickVipItem()
        }
        view.findViewById<View>(R.id.item_gift).setOnClickListener {
            // 礼物
            onClickGiftItem()
        }
        view.findViewById<View>(R.id.item_share).setOnClickListener {
            // 分享
            onClickShareItem()
        }
        view.findViewById<View>(R.id.item_smrz).setOnClickListener {
            // 身份认证
            onClickSmrzItem()
        }

        tvFollowerCount.setOnClickListener {
            // 打开粉丝界面
            onClickFollowerCountItem()
        }
        tvFollowingCount.setOnClickListener {
            // 打开关注界面
            onClickFollowingItem()
        }
        tvVisitorCount.setOnClickListener {
            // 打开访客界面
            onClickVisitorItem()
        }
        view.findViewById<View>(R.id.action_sign_in).setOnClickListener {
            // 打开签到页面
            onClickSignInBtn()
        }

        // The only tap here not gated on mMyInfoEntity, so it works before profile data arrives.
        view.findViewById<View>(R.id.tv_video_auth).setOnClickListener {
            onClickVideoAuth()
        }

        view.findViewById<View>(R.id.tv_edit_sign).setOnClickListener {
            onClickAudioSignFlagView()
        }

        // ViewModelProvider(this) scopes both view models to this fragment, not to the activity.
        // vipViewModel stays local because only its LiveData is needed.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        val vipViewModel = ViewModelProvider(this).get(VipViewModel::class.java)
        userViewModel
            .loadMyInfo(false)
            .observe(viewLifecycleOwner) {
                onLoadMyInfoResourceChanged(it)
            }
        userViewModel
            .loadMyStatus()
            .observe(viewLifecycleOwner) {
                onMyStatusChanged(it)
            }
        userViewModel
            .loadMyStat()
            .observe(viewLifecycleOwner) {
                onLoadMyStatResourceChanged(it)
            }
        // The VIP result and updateView both set ivVip, so whichever runs last decides the badge.
        vipViewModel
            .myVip(true)
            .observe(viewLifecycleOwner) {
                onLoadMyVipResourceChanged(it)
            }
    }

    /**
     * Passes a new timestamp on every resume, so the argument differs each time the tab comes
     * back.
     */
    override fun onResume() {
        super.onResume()

        // 重新加载统计数据
        userViewModel.setLoadMyStatArgs(System.currentTimeMillis())
    }

    private fun onClickSignInBtn() {
        mListener?.openSignInUI()
    }
    /**
     * Requires loaded info, then lets through only users who are VIP or whose gender equals "2".
     * Anyone else gets PromptBuyVipDialog and no navigation.
     */
    private fun onClickFollowerCountItem() {
        if (mMyInfoEntity == null) {
            return
        }
        if (!SettingHelper.isCurrentUserVip() &&
            !SettingHelper.equalsCurrentUserGender("2")) {
            PromptBuyVipDialog.open(this)
            return
        }
        FollowersActivity.open(this)
    }

    /**
     * Same pattern as the handlers below: a tap before the first successful info load does
     * nothing.
     */
    private fun onClickMyInfoItem() {
        if (mMyInfoEntity == null) {
            return
        }
        startActivity(Intent(activity, MyInfoNewActivity::class.java))
    }

    private fun onClickAudioSignFlagView() {
        if (mMyInfoEntity == null) {
            return
        }
        startActivity(Intent(activity, KLEditActivity::class.java))
    }

    private fun onClickSmrzItem() {
        if (mMyInfoEntity == null) {
            return
        }
        startActivity(Intent(activity, UserVerificationActivity::class.java))
    }

    private fun onClickShareItem() {
        if (mMyInfoEntity == null) {
            return
        }
        startActivity(Intent(activity, ShareActivity::class.java))
    }

    private fun onClickSettingItem() {
        if (mMyInfoEntity == null) {
            return
        }
        startActivity(Intent(activity, SettingsActivity::class.java))
    }

    private fun onClickFeedbackItem() {
        if (mMyInfoEntity == null) {
            return
        }
        startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
    }

    private fun onClickFollowingItem() {
        if (mMyInfoEntity == null) {
            return
        }
        startActivity(Intent(requireActivity(), FollowingActivity::class.java))
    }

    /**
     * After opening the gallery, clears photoCommentStatus only when it is 1, so no update is
     * written when nothing changed. ivPhotoStatus is not hidden here; it changes only when
     * onMyStatusChanged runs again.
     */
    private fun onClickPhotoItem() {
        if (mMyInfoEntity == null) {
            return
        }
        startActivity(Intent(requireActivity(), MyGalleryActivity::class.java))
        myStatusEntity?.run {
            if (1 == photoCommentStatus) {
                photoCommentStatus = 0
                userViewModel.updateMyStatus(this)
            }
        }
    }

    private fun onClickVideoAuth() {
        startActivity(Intent(requireActivity(), VideoAuthActivity::class.java))
    }

    /**
     * Uses the same VIP-or-gender gate as the follower list. visitorStatus has no dot in this
     * fragment and does not affect the boolean sent to the host.
     */
    private fun onClickVisitorItem() {
        if (mMyInfoEntity == null) {
            return
        }
        if (!SettingHelper.isCurrentUserVip() &&
            !SettingHelper.equalsCurrentUserGender("2")) {
            PromptBuyVipDialog.open(this)
            return
        }
        startActivity(Intent(activity, VisitorListActivity::class.java))
        myStatusEntity?.run {
            if (1 == visitorStatus) {
                visitorStatus = 0
                userViewModel.updateMyStatus(this)
            }
        }
    }

    /**
     * Opens the gift list, then clears giftStatus if set. That flag also drives ivNewGift and the
     * host boolean on the next status emission.
     */
    private fun onClickGiftItem() {
        if (mMyInfoEntity == null) {
            return
        }
        startActivity(Intent(requireContext(), MyGiftListActivity::class.java))
        myStatusEntity?.run {
            if (1 == giftStatus) {
                giftStatus = 0
                userViewModel.updateMyStatus(this)
            }
        }
    }

    /**
     * Opens the user's own activity list and clears myActiveStatus in the same way.
     */
    private fun onClickActiveItem() {
        if (mMyInfoEntity == null) {
            return
        }
        startActivity(Intent(requireContext(), MyActiveListActivity::class.java))
        myStatusEntity?.run {
            if (1 == myActiveStatus) {
                myActiveStatus = 0
                userViewModel.updateMyStatus(this)
            }
        }
    }

    private fun onClickWalletItem() {
        if (mMyInfoEntity == null) {
            return
        }
        startActivity(Intent(requireContext(), WalletActivity::class.java))
    }

    private fun onClickVipItem() {
        if (mMyInfoEntity == null) {
            return
        }
        startActivity(Intent(requireContext(), VipActivity::class.java))
    }

    /**
     * Only SUCCESS touches the badge; loading or error emissions leave ivVip as it was.
     */
    private fun onLoadMyVipResourceChanged(resource: Resource<VipEntity>?) {
        resource ?: return
        if (Status.SUCCESS == resource.status) {
            ivVip.visibility = if (UserUtils.isVip(resource.data)) View.VISIBLE else View.GONE
        }
    }

    /**
     * On non-success, myStatEntity keeps its old value, so the counts on screen stay unchanged.
     */
    private fun onLoadMyStatResourceChanged(resource: Resource<MyStatEntity>?) {
        resource ?: return
        if (Status.SUCCESS == resource.status) {
            myStatEntity = resource.data
            updateMyStatView()
        }
    }

    /**
     * Receives a plain entity, not a Resource. A null entity hides all four dots and reports false
     * to the host. INVISIBLE keeps their layout space, unlike the GONE used for the badges.
     */
    private fun onMyStatusChanged(entity: MyStatusEntity?) {
        this.myStatusEntity = entity
        if (entity == null) {
            ivPhotoStatus.visibility = View.INVISIBLE
            ivActiveStatus.visibility = View.INVISIBLE
            ivVersionStatus.visibility = View.INVISIBLE
            ivNewGift.visibility = View.INVISIBLE
            mListener!!.onMyStatusChanged(false)
            return
        }
        // A flag counts only when exactly 1. For example, photoCommentStatus = 1 with the rest 0
        // shows just the photo dot and sends true.
        ivPhotoStatus.visibility =
            if (1 == entity.photoCommentStatus) View.VISIBLE else View.INVISIBLE
        ivActiveStatus.visibility =
            if (1 == entity.myActiveStatus) View.VISIBLE else View.INVISIBLE
        ivVersionStatus.visibility =
            if (1 == entity.versionStatus) View.VISIBLE else View.INVISIBLE
        ivNewGift.visibility =
            if (1 == entity.giftStatus) View.VISIBLE else View.INVISIBLE
        // The value sent depends only on the four flags, not on whether the views are on screen.
        mListener!!.onMyStatusChanged(
            1 == entity.photoCommentStatus ||
                    1 == entity.myActiveStatus ||
                    1 == entity.versionStatus || 1 == entity.giftStatus
        )
    }

   /**
    * A SUCCESS with null data resets mMyInfoEntity to null. updateView then returns early, leaving
    * the previous content on screen while click gates close again.
    */
   fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity>?) {
        resource ?: return
        if (Status.SUCCESS == resource.status) {
            mMyInfoEntity = resource.data
            updateView()
        }
    }

    /**
     * 更新界面上的内容
     */
   fun updateView() {
        // Guards direct calls; the !! reads below rely on this check and on the field being
        // changed only on the main thread.
        if (mMyInfoEntity == null) {
            return
        }
        // Glide.with(this) ties the request to the fragment's lifecycle. The default avatar shows
        // until the circle-cropped thumbnail loads.
        Glide.with(this).load(mMyInfoEntity!!.avatarThumb)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(ivAvatar)
        tvNickname.text = mMyInfoEntity!!.nickname
        ivVip.visibility = if (mMyInfoEntity!!.vip) View.VISIBLE else View.GONE
        // The checkmark shows only when verification is exactly "2". Null, blank or any other
        // value hides it.
        val isVerified = StringUtils.isNotBlank(mMyInfoEntity!!.verification)
                && StringUtils.equals(mMyInfoEntity!!.verification, "2")
        ivVerified.visibility = if (isVerified) View.VISIBLE else View.GONE
        // A birthday of zero or less shows the unknown-age text; a positive one goes through
        // TimeDisplayUtils.getAge into age_format.
        if (0L < mMyInfoEntity!!.birthday) {
            tvAge.text = getString(
                R.string.age_format,
                TimeDisplayUtils.getAge(mMyInfoEntity!!.birthday)
            )
        } else {
            tvAge.text = getString(R.string.age_unknown)
        }
        // Gender picks both the leading icon and the background of the age chip, so both change
        // together when gender changes.
        val genderDrawable = UIHelper.getGenderDrawable2(
            requireContext(),
            mMyInfoEntity!!.gender
        )
        tvAge.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.item_age_gender_drawable_padding)
        tvAge.setCompoundDrawablesWithIntrinsicBounds(genderDrawable, null, null, null)
        tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(mMyInfoEntity!!.gender))
        // bodyHeight is nullable. Null or zero or less shows the unknown text; 170 would be
        // formatted through body_height_format.
        if (mMyInfoEntity!!.bodyHeight != null && 0 < mMyInfoEntity!!.bodyHeight!!) {
            tvHeight.text = getString(
                R.string.body_height_format,
                mMyInfoEntity!!.bodyHeight
            )
        } else {
            tvHeight.text = getString(R.string.body_height_unknown)
        }
        tvHeight.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(mMyInfoEntity!!.gender))
        // Blank tags leave tvTags as it was, so an earlier value or the layout default stays
        // visible.
        if (StringUtils.isNotBlank(mMyInfoEntity!!.tags)) {
            val texts = UIHelper.toTagsDisplayText(mMyInfoEntity!!.tags)
            tvTags.text = texts
        }
    }

    /**
     * Inside run, followerCount and the other counts come from the entity, while getString
     * resolves to the fragment. When myStatEntity is null, nothing changes.
     */
    private fun updateMyStatView() {
        myStatEntity?.run {
            tvFollowerCount.text = getString(
                R.string.followers_count_text_format,
                followerCount
            )
            tvFollowingCount.text = getString(
                R.string.following_count_text_format,
                followingCount
            )
            tvVisitorCount.text = getString(
                R.string.visitor_count_text_format,
                visitorCount
            )
        }
    }
}
