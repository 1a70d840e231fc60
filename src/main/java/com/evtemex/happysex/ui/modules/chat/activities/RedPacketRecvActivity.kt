/*
 * Shows one received red packet from a chat message and lets the user open it. onCreate reads four
 * intent extras and then observes three loads: own profile, sender profile and packet details.
 * Sender data fills the avatar, name and greeting; packet data fills the amount, the status text
 * and the button. The button only writes the packet id into chatViewModel.recvRedPacketArgs.
 * Results observed on recvRedPacket go through the same view update as the first load, so the
 * latest result decides what is shown.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityRedPacketRecvBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.db.entity.UserSimpleInfoEntity
import com.evtemex.happysex.repository.dto.RedPacketInfo
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.viewmodel.ChatViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.work.JobWorker
import com.evtemex.happysex.work.WorkerAction
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class RedPacketRecvActivity : Hilt_RedPacketRecvActivity() {

    private lateinit var viewBinding: ActivityRedPacketRecvBinding

    private val userViewModel: UserViewModel by viewModels()
    private val chatViewModel: ChatViewModel by viewModels()

    /**
     * These four ids and text are set once in onCreate from the intent and never reassigned.
     */
    private lateinit var mUserId: String
    private lateinit var mMsgId: String
    private lateinit var mRedPacketId: String
    private lateinit var mRedPacketText: String

    private var mUserInfoEntity: UserSimpleInfoEntity? = null
    private var mMyInfoEntity: MyInfoEntity? = null
    /**
     * Written by both the first load and the receive result, so it holds whichever arrived last.
     */
    private var mRedPacketInfo: RedPacketInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityRedPacketRecvBinding.inflate(layoutInflater)

        setContentView(viewBinding)

        // getStringExtra returns null for a missing extra, and Kotlin's nullable toString turns
        // that into the four-character string "null". So a missing user id is passed to
        // loadUserSimple as "null" rather than failing here.
        mUserId = intent.getStringExtra(EXTRA_PARAM1).toString()
        mMsgId = intent.getStringExtra(EXTRA_PARAM2).toString()
        mRedPacketId = intent.getStringExtra(EXTRA_PARAM3).toString()
        mRedPacketText = intent.getStringExtra(EXTRA_PARAM4).toString()

        setupBackButton()
        setupTitle()
        setMenu1Text(R.string.action_red_packet_list) {
            openRedPacketList()
        }

        viewBinding.contentView.btnRedPacketRecv.setOnClickListener { onClickRecvBtn() }

        // Observers are bound to this activity's lifecycle. The receive observer is attached
        // before any click, so the first receive result is not missed.
        userViewModel.loadMyInfo().observe(this) { info -> onMyInfoResourceChanged(info) }
        userViewModel.loadUserSimple(mUserId)
            .observe(this) { info -> onLoadUserInfoResourceChanged(info) }
        chatViewModel.loadRedPacket(mRedPacketId)
            .observe(this) { info -> onLoadRedPacketInfoResourceChanged(info) }

        chatViewModel.recvRedPacket.observe(this) { info -> onRecvRedPacketResourceChanged(info) }
    }

    private fun openRedPacketList() {
        startActivity(Intent(this, RedPacketListActivity::class.java))
    }

    private fun onMyInfoResourceChanged(res: Resource<MyInfoEntity>) {
        // Only SUCCESS is handled, so loading and error states give no feedback here.
        if (res.status == Status.SUCCESS) {
            if (res.data == null) {
                // 没有个人信息
                showText(this, "加载个人信息失败")
            } else {
                mMyInfoEntity = res.data
            }
        }
    }

    private fun onLoadRedPacketInfoResourceChanged(res: Resource<RedPacketInfo?>) {
        // A null packet shows a toast and leaves the earlier amount, status and button as they
        // were.
        showProgressDialog(R.string.progress_message_loading, res) { info ->
            if (null == info) {
                // 没有红包信息
                showText(this, "加载红包信息失败")
            } else {
                mRedPacketInfo = info
                updateRedPacketView(info)
            }
        }
    }

    private fun onRecvRedPacketResourceChanged(res: Resource<RedPacketInfo?>) {
        showProgressDialog(R.string.progress_message_recv_red_packet, res) { info ->
            if (null == info) {
                showText(this, "打开红包失败")
            } else {
                mRedPacketInfo = info
                updateRedPacketView(info)
            }
        }
    }

    private fun onLoadUserInfoResourceChanged(res: Resource<UserSimpleInfoEntity>) {
        // As with own info, non-success states are ignored. A failed sender load leaves the
        // avatar, nickname and greeting unset.
        if (res.status == Status.SUCCESS) {
            // 查找到用户信息
            val data = res.data
            if (data == null) {
                // 没有用户信息
                showText(this, "加载用户信息失败")
            } else {
                mUserInfoEntity = data
                updateUserView(data)
            }
        }
    }

    private fun updateUserView(userInfoEntity: UserSimpleInfoEntity) {
        val options = RequestOptions.circleCropTransform()

        Glide.with(this).load(userInfoEntity.portrait)
            .apply(options)
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.contentView.ivAvatar)
        viewBinding.contentView.tvNickname.text =
            getString(R.string.red_packet_detail_title_format, userInfoEntity.nickname)
        // The greeting comes from the intent, but it is written only here, so it appears only
        // after the sender profile loads successfully.
        viewBinding.contentView.tvRedPacketText.text = mRedPacketText
    }

    private fun updateRedPacketView(redPacketInfo: RedPacketInfo) {
        viewBinding.contentView.tvRedPacketVal.text =
            getString(R.string.red_packet_recv_val_format, redPacketInfo.`val`)

        // States 1 and 4 both queue the same background job with the user and message ids, so the
        // chat message's stored state is updated. Any state other than 0, 1 and 4 leaves tvText
        // with its previous text.
        when (redPacketInfo.state) {
            0 -> {
                // 收取中
                viewBinding.contentView.tvText.setText(R.string.red_packet_recv_waitting)
            }
            1 -> {
                // 已经领取完了
                viewBinding.contentView.tvText.setText(R.string.red_packet_recv_completed)
                // 异步更新本地数据库
                JobWorker.startAction(
                    applicationContext,
                    WorkerAction.ACTION_CHAT_MSG_UPDATE_RED_PACKAGE_RECV_STATE,
                    mUserId,
                    mMsgId
                )
            }
            4 -> {
                // 已过期
                viewBinding.contentView.tvText.setText(R.string.red_packet_recv_expired)
                // 异步更新本地数据库
                JobWorker.startAction(
                    applicationContext,
                    WorkerAction.ACTION_CHAT_MSG_UPDATE_RED_PACKAGE_RECV_STATE,
                    mUserId,
                    mMsgId
                )
            }
        }

        // The button shows only for state 0. For example, a packet with state 4 hides the button,
        // so an expired packet cannot be opened again from this screen.
        viewBinding.contentView.btnRedPacketRecv.visibility =
            if (redPacketInfo.state == 0) View.VISIBLE else View.GONE
    }

    private fun onClickRecvBtn() {
        // Setting the value on the click listener runs on the main thread, as LiveData's setValue
        // requires. Each tap sets the same id again.
        chatViewModel.recvRedPacketArgs.value = mRedPacketId
    }

    companion object {
        private const val EXTRA_PARAM1 = "com.evtemex.happysex.extra.PARAM1"
        private const val EXTRA_PARAM2 = "com.evtemex.happysex.extra.PARAM2"
        private const val EXTRA_PARAM3 = "com.evtemex.happysex.extra.PARAM3"
        private const val EXTRA_PARAM4 = "com.evtemex.happysex.extra.PARAM4"

        /**
         * Starts this screen from another activity. Any null argument is stored as a missing extra
         * and becomes the string "null" in onCreate.
         */
        @JvmStatic
        fun open(
            activity: Activity,
            userId: String?,
            msgId: String?,
            redPacketId: String?,
            text: String?,
        ) {
            val intent = Intent(activity, RedPacketRecvActivity::class.java)
            intent.putExtra(EXTRA_PARAM1, userId)
            intent.putExtra(EXTRA_PARAM2, msgId)
            intent.putExtra(EXTRA_PARAM3, redPacketId)
            intent.putExtra(EXTRA_PARAM4, text)
            activity.startActivity(intent)
        }
    }
}
