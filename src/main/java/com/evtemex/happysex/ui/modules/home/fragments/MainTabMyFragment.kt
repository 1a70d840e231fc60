/*
 * Renders the current user's own profile tab and turns its rows into entry points to other
 * screens. In onViewCreated it wires the click handlers and subscribes to four LiveData streams
 * from two view models. Those streams fill in the profile header, the VIP badge, the follower,
 * following and visitor counts, and the "new" dots. Several click handlers also clear the matching
 * flag on the cached MyStatusEntity and write it back through updateMyStatus. The host activity
 * must implement MainCallback, because the combined unread state is pushed to it. Stats are
 * requested again on every onResume.
 */
package com.evtemex.happysex.ui.modules.home.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.FragmentMainTabMyBinding
import com.evtemex.happysex.kotlin.setLeftPaddingDrawable
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.db.entity.MyStatEntity
import com.evtemex.happysex.repository.db.entity.MyStatusEntity
import com.evtemex.happysex.repository.db.entity.VipEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.modules.actives.activities.KLEditActivity
import com.evtemex.happysex.ui.modules.actives.activities.MyActivesActivity
import com.evtemex.happysex.ui.modules.authentication.activities.UserVerificationActivity
import com.evtemex.happysex.ui.modules.commons.activities.FeedbackActivity
import com.evtemex.happysex.ui.modules.commons.activities.SettingsActivity
import com.evtemex.happysex.ui.modules.commons.activities.ShareActivity
import com.evtemex.happysex.ui.modules.gallery.activities.MyGalleryActivity
import com.evtemex.happysex.ui.modules.my.activities.CheckInActivity
import com.evtemex.happysex.ui.modules.my.activities.FansActivity
import com.evtemex.happysex.ui.modules.my.activities.FollowedUsersActivity
import com.evtemex.happysex.ui.modules.my.activities.MyGiftListActivity
import com.evtemex.happysex.ui.modules.my.activities.MyInfoNewActivity
import com.evtemex.happysex.ui.modules.my.activities.VideoAuthActivity
import com.evtemex.happysex.ui.modules.my.activities.VipActivity
import com.evtemex.happysex.ui.modules.my.activities.VisitorListActivity
import com.evtemex.happysex.ui.modules.wallet.activities.WalletActivity
import com.evtemex.happysex.ui.viewcallback.MainCallback
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.ui.viewmodel.VipViewModel
import com.evtemex.happysex.utils.TimeDisplayUtils
import com.evtemex.happysex.utils.UIHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * With the Hilt Gradle plugin, the generated Hilt_MainTabMyFragment extends BaseFragment and
 * performs injection, so the class extends that generated type instead of BaseFragment directly.
 */
@AndroidEntryPoint(BaseFragment::class)
class MainTabMyFragment : Hilt_MainTabMyFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; setting it back to null stops the
     * fragment from keeping a destroyed view hierarchy alive.
     */
    private var _viewBinding: FragmentMainTabMyBinding? = null
    /**
     * Throws IllegalStateException if read while no view exists. Observers use viewLifecycleOwner,
     * so their callbacks stop before this can happen.
     */
    private val viewBinding get() = checkNotNull(_viewBinding)
    /**
     * viewModels() scopes both view models to this fragment, so they outlive configuration changes
     * but are not shared with sibling fragments.
     */
    private val userViewModel: UserViewModel by viewModels()
    private val vipViewModel: VipViewModel by viewModels()
    /**
     * Holds the last status emission and is null until one arrives. Click handlers edit its flags
     * in place and then pass the same object to updateMyStatus.
     */
    private var myStatusEntity: MyStatusEntity? = null
    private var myStatEntity: MyStatEntity? = null

    /**
     * Set in onAttach and cleared in onDetach, so the safe calls below skip reporting while the
     * fragment is detached.
     */
    private var mListener: MainCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host cannot receive unread-state updates, rather than
        // silently dropping them later.
        if (context is MainCallback) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement MainCallback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _viewBinding = FragmentMainTabMyBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onCreateView so viewBinding is unusable after the view is gone.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.run {
            itemMyInfo.setOnClickListener {
                onClickMyInfoItem()
            }
            itemPhoto.setOnClickListener {
                onClickPhotoItem()
            }
            itemSetting.setOnClickListener {
                onClickSettingItem()
            }
            itemFeedback.setOnClickListener {
                onClickFeedbackItem()
            }
            itemActive.setOnClickListener {
                onClickActiveItem()
            }
            itemWallet.setOnClickListener {
                onClickWalletItem()
            }
            itemVip.setOnClickListener {
                onClickVipItem()
            }
            itemGift.setOnClickListener {
                onClickGiftItem()
            }
            itemShare.setOnClickListener {
                onClickShareItem()
            }
            itemSmrz.setOnClickListener {
                onClickSmrzItem()
            }

            tvFollowerCount.setOnClickListener {
                onClickFollowerCountItem()
            }
            tvFollowingCount.setOnClickListener {
                onClickFollowingItem()
            }
            tvVisitorCount.setOnClickListener {
                onClickVisitorItem()
            }

            actionSignIn.setOnClickListener {
                startActivity(CheckInActivity::class.java)
            }

            tvVideoAuth.setOnClickListener { onClickVideoAuth() }

            tvEditSign.setOnClickListener { onClickAudioSignFlagView() }
        }

        // Each observer is tied to the view lifecycle. It is removed at onDestroyView and
        // registered again when the view is recreated, for example when returning from the back
        // stack.
        userViewModel.loadMyInfo(false).observe(viewLifecycleOwner) {
            onLoadMyInfoResourceChanged(it)
        }
        userViewModel.loadMyStatus().observe(viewLifecycleOwner) {
            onMyStatusChanged(it)
        }
        // Unlike the other three streams, this is a property, not a call. onResume's write to
        // loadMyStatArgs is the only place in this fragment that asks for new stats.
        userViewModel.loadMyStat.observe(viewLifecycleOwner) {
            onLoadMyStatResourceChanged(it)
        }
        // The timestamp is taken once per view creation, so this subscription is not refreshed on
        // resume.
        vipViewModel.myVip(System.currentTimeMillis()).observe(viewLifecycleOwner) {
            onLoadMyVipResourceChanged(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets loadMyStatArgs to the current milliseconds as a string, so the value differs on
        // every resume and the follower, following and visitor counts are requested again each
        // time the tab returns to the foreground.
        userViewModel.loadMyStatArgs.value = System.currentTimeMillis().toString()
    }

    /**
     * Opens the fan list only when the user is VIP or the stored gender equals "2"; any other user
     * gets the buy-VIP prompt instead.
     */
    private fun onClickFollowerCountItem() {
        if (SettingHelper.isCurrentUserVip(requireContext()) ||
            SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            startActivity(FansActivity::class.java)
        } else {
            PromptBuyVipDialog.open(this)
        }
    }

    private fun onClickMyInfoItem() {
        startActivity(Intent(requireActivity(), MyInfoNewActivity::class.java))
    }

    private fun onClickAudioSignFlagView() {
        startActivity(Intent(requireActivity(), KLEditActivity::class.java))
    }

    private fun onClickSmrzItem() {
        startActivity(Intent(requireActivity(), UserVerificationActivity::class.java))
    }

    private fun onClickShareItem() {
        startActivity(Intent(requireActivity(), ShareActivity::class.java))
    }

    private fun onClickSettingItem() {
        startActivity(Intent(requireActivity(), SettingsActivity::class.java))
    }

    private fun onClickFeedbackItem() {
        startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
    }

    private fun onClickFollowingItem() {
        startActivity(Intent(requireActivity(), FollowedUsersActivity::class.java))
    }

    /**
     * Starts the gallery first, then clears photoCommentStatus only if it was 1, so a write goes
     * through updateMyStatus only when there is a flag to clear.
     */
    private fun onClickPhotoItem() {
        startActivity(Intent(requireActivity(), MyGalleryActivity::class.java))

        myStatusEntity?.let {
            if (1 == it.photoCommentStatus) {
                it.photoCommentStatus = 0
                userViewModel.updateMyStatus(it)
            }
        }
    }

    private fun onClickVideoAuth() {
        startActivity(Intent(requireActivity(), VideoAuthActivity::class.java))
    }

    /**
     * Uses the same VIP or gender "2" gate as the follower count. The early return on the prompt
     * path leaves visitorStatus untouched, so it is cleared only when the list actually opens.
     */
    private fun onClickVisitorItem() {
        if (SettingHelper.isCurrentUserVip(requireContext()) ||
            SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            startActivity(Intent(activity, VisitorListActivity::class.java))
        } else {
            PromptBuyVipDialog.open(this)
            return
        }
        myStatusEntity?.let {
            if (1 == it.visitorStatus) {
                it.visitorStatus = 0
                userViewModel.updateMyStatus(it)
            }
        }
    }

    /**
     * Same pattern as the photo row: navigate, then clear giftStatus and persist only when it is
     * 1.
     */
    private fun onClickGiftItem() {
        startActivity(Intent(requireContext(), MyGiftListActivity::class.java))
        myStatusEntity?.let {
            if (1 == it.giftStatus) {
                it.giftStatus = 0
                userViewModel.updateMyStatus(it)
            }
        }
    }

    /**
     * Clears myActiveStatus after opening the list, writing only when the flag was 1.
     */
    private fun onClickActiveItem() {
        startActivity(Intent(requireContext(), MyActivesActivity::class.java))
        myStatusEntity?.let {
            if (1 == it.myActiveStatus) {
                it.myActiveStatus = 0
                userViewModel.updateMyStatus(it)
            }
        }
    }

    private fun onClickWalletItem() {
        startActivity(Intent(requireContext(), WalletActivity::class.java))
    }

    private fun onClickVipItem() {
        startActivity(Intent(requireContext(), VipActivity::class.java))
    }

    /**
     * Loading and error states are ignored. On success the badge comes from SettingHelper rather
     * than from resource.data, so the emission only acts as a trigger to re-read it.
     */
    private fun onLoadMyVipResourceChanged(resource: Resource<VipEntity?>) {
        if (resource.status != Status.SUCCESS) {
            return
        }
        viewBinding.ivVip.visibility =
            if (SettingHelper.isCurrentUserVip(requireContext())) View.VISIBLE else View.GONE
    }

    /**
     * Non-success results return early, so the previous counts stay on screen. A successful result
     * with null data stores null but leaves the views as they were.
     */
    private fun onLoadMyStatResourceChanged(resource: Resource<MyStatEntity?>) {
        if (resource.status != Status.SUCCESS) {
            return
        }
        myStatEntity = resource.data
        resource.data?.run {
            updateMyStatView(this)
        }
    }

    /**
     * Stores the entity first so click handlers see the latest flags. A null entity hides all four
     * dots and reports no unread state to the host.
     */
    private fun onMyStatusChanged(entity: MyStatusEntity?) {
        myStatusEntity = entity
        if (entity == null) {
            viewBinding.ivNewPhotoComment.visibility = View.INVISIBLE
            viewBinding.ivNewActive.visibility = View.INVISIBLE
            viewBinding.ivNew.visibility = View.INVISIBLE
            viewBinding.ivNewGift.visibility = View.INVISIBLE
            mListener?.onMyStatusChanged(false)
        } else {
            // INVISIBLE rather than GONE keeps each dot's space in the layout, so rows do not
            // shift as dots appear and disappear.
            viewBinding.ivNewPhotoComment.visibility = if (1 == entity.photoCommentStatus) View.VISIBLE else View.INVISIBLE
            viewBinding.ivNewActive.visibility = if (1 == entity.myActiveStatus) View.VISIBLE else View.INVISIBLE
            viewBinding.ivNew.visibility = if (1 == entity.versionStatus) View.VISIBLE else View.INVISIBLE
            viewBinding.ivNewGift.visibility = if (1 == entity.giftStatus) View.VISIBLE else View.INVISIBLE
            // Taken from the status fields rather than view visibility, so unread state is
            // reported even while the tab is hidden or not yet attached to a window.
            val hasUnreadMessage = (1 == entity.photoCommentStatus ||
                    1 == entity.myActiveStatus ||
                    1 == entity.versionStatus ||
                    1 == entity.giftStatus)
            mListener?.onMyStatusChanged(hasUnreadMessage)
        }
    }

    /**
     * Public, unlike the other handlers. Only SUCCESS with non-null data reaches updateView, so
     * loading and error leave the header unchanged.
     */
    fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity?>) {
        if (resource.status != Status.SUCCESS) {
            return
        }
        resource.data?.run {
            updateView(this)
        }
    }

    /**
     * Fills the header from one MyInfoEntity. The avatar shows the placeholder until Glide
     * finishes loading, and the VIP badge is recomputed here as it is in
     * onLoadMyVipResourceChanged.
     */
    fun updateView(myInfoEntity: MyInfoEntity) {
        // Circle-crops the thumbnail; Glide.with(this) ties the request to this fragment's
        // lifecycle.
        val options = RequestOptions.circleCropTransform()
        Glide.with(this)
            .load(myInfoEntity.avatarThumb)
            .apply(options)
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.ivImg)
        viewBinding.tvNickname.text = myInfoEntity.nickname

        viewBinding.ivVip.visibility =
            if (SettingHelper.isCurrentUserVip(requireContext())) View.VISIBLE else View.GONE

        val verification = myInfoEntity.verification
        // Only the exact string "2" counts as verified. Null, blank or any other value, such as
        // "1", hides the verified icon.
        val isVerified = if (verification.isNullOrBlank()) false
        else verification == "2"
        viewBinding.ivVerified.visibility = if (isVerified) View.VISIBLE else View.GONE

        // A birthday of 0 or less means unknown and shows age_unknown. Any positive value goes
        // through TimeDisplayUtils.getAge and is formatted with age_format.
        viewBinding.tvAge.text = if (0 < myInfoEntity.birthday) {
            val age = TimeDisplayUtils.getAge(myInfoEntity.birthday)
            getString(R.string.age_format, age)
        } else {
            getString(R.string.age_unknown)
        }
        // Gender picks both the drawable on the left of the age label and its background, so both
        // change together when gender changes.
        viewBinding.tvAge.setLeftPaddingDrawable(
            UIHelper.getGenderDrawable2(requireContext(), myInfoEntity.gender),
            R.dimen.item_age_gender_drawable_padding
        )
        viewBinding.tvAge.setBackgroundResource(
            UIHelper.getAgeGenderBackgroundDrawable(myInfoEntity.gender)
        )

        // Same rule as age: a height of 0 or less shows body_height_unknown; otherwise the number
        // is formatted.
        viewBinding.tvBodyHeight.text = if (0 < myInfoEntity.bodyHeight) {
            getString(R.string.body_height_format, myInfoEntity.bodyHeight)
        } else {
            getString(R.string.body_height_unknown)
        }
        viewBinding.tvBodyHeight.setBackgroundResource(
            UIHelper.getBodyHeightBackgroundDrawable(myInfoEntity.gender)
        )

        viewBinding.tvTags.text = UIHelper.toTagsDisplayText(myInfoEntity.tags)
    }

    /**
     * Each count goes through its own format string resource, so the label text around the number
     * lives in resources, not here.
     */
    private fun updateMyStatView(myStatEntity: MyStatEntity) {
        viewBinding.tvFollowerCount.text = getString(R.string.followers_count_text_format, myStatEntity.followerCount)
        viewBinding.tvFollowingCount.text = getString(R.string.following_count_text_format, myStatEntity.followingCount)
        viewBinding.tvVisitorCount.text = getString(R.string.visitor_count_text_format, myStatEntity.visitorCount)
    }

}
