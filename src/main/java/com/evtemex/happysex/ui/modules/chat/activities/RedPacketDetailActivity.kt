/*
 * Shows one red packet from a chat message: the sender's avatar and nickname, the message text,
 * and a description line picked by the packet's state. open() writes four string extras, and
 * onCreate reads them back under the same keys. Three view-model loads are then observed
 * independently, so the user header and the packet description fill in in whatever order their
 * results arrive. For packet states 1 and 4, a background JobWorker action is also started with
 * the user and message ids. A menu item opens the red packet list.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityRedPacketDetailBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.db.entity.UserSimpleInfoEntity
import com.evtemex.happysex.repository.dto.RedPacketInfo
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.viewmodel.ChatViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.work.JobWorker
import com.evtemex.happysex.work.WorkerAction
import com.evtemex.happysex.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * With a base class given, Hilt generates Hilt_RedPacketDetailActivity as a subclass of
 * BaseActivity, and this activity extends that generated class.
 */
@AndroidEntryPoint(BaseActivity::class)
class RedPacketDetailActivity : Hilt_RedPacketDetailActivity() {

    /**
     * Both view models are scoped to this activity through viewModels().
     */
    private val userViewModel: UserViewModel by viewModels()
    private val chatViewModel: ChatViewModel by viewModels()

    private lateinit var viewBinding: ActivityRedPacketDetailBinding

    private var mMyInfoEntity: MyInfoEntity? = null
    private var mUserInfoEntity: UserSimpleInfoEntity? = null
    /**
     * These four lateinit strings are all assigned in onCreate before any observer is registered,
     * so the callbacks can read them safely.
     */
    private lateinit var mUserId: String
    private lateinit var mMsgId: String
    private lateinit var mRedPacketId: String
    private lateinit var mRedPacketText: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityRedPacketDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding)
        setupBackButton()
        setupTitle()
        setMenu1Text(R.string.action_red_packet_list) { openRedPacketLogList() }

        // toString() turns a missing extra into the text "null" instead of throwing. The keys here
        // must match the ones written by open().
        mUserId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1").toString()
        mMsgId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM2").toString()
        mRedPacketId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM3").toString()
        mRedPacketText = intent.getStringExtra("com.evtemex.happysex.extra.PARAM4").toString()

        // Each load is observed with this activity as lifecycle owner, so the callbacks only run
        // while it is active.
        userViewModel.loadMyInfo().observe(this, ::onMyInfoResourceChanged)
        userViewModel.loadUserSimple(mUserId).observe(this, ::onLoadUserInfoResourceChanged)
        chatViewModel.loadRedPacket(mRedPacketId).observe(this, ::onLoadRedPacketInfoResourceChanged)
    }

    private fun openRedPacketLogList() {
        startActivity(Intent(this, RedPacketListActivity::class.java))
    }

    /**
     * Only SUCCESS is handled, and loading and error states are ignored. A success with null data
     * shows a failure toast.
     */
    private fun onMyInfoResourceChanged(myInfoResource: Resource<MyInfoEntity>) {
        if (myInfoResource.status == Status.SUCCESS) {
            myInfoResource.data?.let {
                mMyInfoEntity = it
            } ?: showText(this, "加载个人信息失败")
        }
    }

    /**
     * The lambda receives the loaded packet info. Null shows a failure toast instead of updating
     * the description.
     */
    private fun onLoadRedPacketInfoResourceChanged(redPacketInfoResource: Resource<RedPacketInfo?>) {
        showProgressDialog(R.string.progress_message_loading, redPacketInfoResource) { info ->
            info?.let { updateRedPacketView(it) } ?: showText(
                this,
                "加载红包信息失败"
            )
        }
    }

    /**
     * On success the entity is cached and the header is drawn. Other statuses are ignored.
     */
    private fun onLoadUserInfoResourceChanged(userInfoResource: Resource<UserSimpleInfoEntity?>) {
        if (userInfoResource.status == Status.SUCCESS) {
            userInfoResource.data?.let {
                mUserInfoEntity = it
                updateUserView()
            } ?: showText(this, "加载用户信息失败")
        }
    }

    /**
     * This returns early until a user has been loaded. Because the red packet text is also set
     * here, it appears only after a successful user load.
     */
    private fun updateUserView() {
        val userInfoEntity = mUserInfoEntity ?: return
        // The avatar is circle-cropped, and the default placeholder is shown while the image
        // loads.
        Glide.with(this)
            .load(userInfoEntity.portrait)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.contentView.ivAvatar)

        viewBinding.contentView.tvNickname.text =
            getString(R.string.red_packet_detail_title_format, userInfoEntity.nickname)
        viewBinding.contentView.tvRedPacketText.text = mRedPacketText
    }

    private fun updateRedPacketView(redPacketInfo: RedPacketInfo) {
        // This runs again on every emission of the packet LiveData. Each time, states 1 and 4
        // restart the receive-state update action, state 0 only formats the amount, and any other
        // state shows a dashed line.
        val desc: String = when (redPacketInfo.state) {
            0 -> getString(
                R.string.red_packet_detail_desc_format_1,
                redPacketInfo.`val`
            )
            1 -> {
                JobWorker.startAction(
                    this.applicationContext,
                    WorkerAction.ACTION_CHAT_MSG_UPDATE_RED_PACKAGE_RECV_STATE,
                    mUserId,
                    mMsgId,
                )
                getString(R.string.red_packet_detail_desc_format_2, redPacketInfo.`val`)
            }
            4 -> {
                JobWorker.startAction(
                    this.applicationContext,
                    WorkerAction.ACTION_CHAT_MSG_UPDATE_RED_PACKAGE_RECV_STATE,
                    mUserId,
                    mMsgId,
                )
                getString(R.string.red_packet_detail_desc_format_3, redPacketInfo.`val`)
            }
            else -> "---------"
        }
        viewBinding.contentView.tvRedPacketDesc.text = desc
    }

    companion object {
        /**
         * The extras go into PARAM1 to PARAM4 in the order userId, msgId, redPacketId, text, which
         * matches the reads in onCreate.
         */
        fun open(activity: Activity, userId: String, msgId: String, redPacketId: String, text: String) {
            activity.startActivity(Intent(activity, RedPacketDetailActivity::class.java).also {
                it.putExtra("com.evtemex.happysex.extra.PARAM1", userId)
                it.putExtra("com.evtemex.happysex.extra.PARAM2", msgId)
                it.putExtra("com.evtemex.happysex.extra.PARAM3", redPacketId)
                it.putExtra("com.evtemex.happysex.extra.PARAM4", text)
            })
        }
    }
}
