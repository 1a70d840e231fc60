/*
 * Shows a chat partner's profile screen and its actions. The open method starts it with a user id,
 * nickname and avatar URL as intent extras, and onCreate reads them back into fields, fills in the
 * nickname and a circle-cropped avatar, and wires three taps. Tapping the avatar opens the user's
 * info page. The report item opens the report screen. The clear-history item asks for confirmation
 * before handing the user id to the chat view model. The view model's cleanChat resource is
 * observed so that a progress dialog and a success or failure message follow that request.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityChatProfileBinding
import com.evtemex.happysex.kotlin.isTrue
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.commons.activities.ReportActivity
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewmodel.ChatViewModel
import com.evtemex.kotlin.text.isNoneBlank
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle

@AndroidEntryPoint(BaseActivity::class)
class ChatProfileActivity : Hilt_ChatProfileActivity() {

    private lateinit var viewBinding: ActivityChatProfileBinding
    private lateinit var userId: String
    private lateinit var nickname: String
    private lateinit var avatar: String

    private val chatViewModel: ChatViewModel by viewModels()

    companion object {
        // The extra keys written here must match the ones read back in onCreate; null arguments
        // are passed through unchanged.
        fun open(activity: Activity, userId: String?, nickname: String?, avatar: String?) {
            val intent = Intent(activity, ChatProfileActivity::class.java)
            intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId)
            intent.putExtra("com.evtemex.happysex.extra.PARAM2", nickname)
            intent.putExtra("com.evtemex.happysex.extra.PARAM3", avatar)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityChatProfileBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()

        // These lateinit fields are filled before updateView runs and before any click can fire,
        // because both of them read these fields.
        userId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1").toString()
        nickname = intent.getStringExtra("com.evtemex.happysex.extra.PARAM2").toString()
        avatar = intent.getStringExtra("com.evtemex.happysex.extra.PARAM3").toString()

        viewBinding.contentView.itemCleanHistory.setOnClickListener { onClickClearChatHistoryItem() }
        viewBinding.contentView.itemReport.setOnClickListener { onClickComplaintsItem() }
        viewBinding.contentView.ivAvatar.setOnClickListener { onClickUserAvatar() }

        // Observing with this activity as owner ties delivery to its lifecycle, so results reach
        // the handler only while the screen is active.
        chatViewModel.cleanChat.observe(this) { resource: Resource<Boolean?> -> onClearChatResourceChanged(resource) }
        updateView()
    }

    /**
     * Chooses between the cleared message and the failure message based on the Boolean the
     * resource carries.
     */
    private fun onClearChatResourceChanged(resource: Resource<Boolean?>) {
        showProgressDialog(R.string.progress_message_delete, resource) { result: Boolean? ->
            if (isTrue(result)) {
                showText(this, "聊天记录已清空")
            } else {
                showText(this, "清空聊天记录失败")
            }
        }
    }

    private fun updateView() {
        // Blank values are skipped, so the layout's existing nickname text and avatar image stay
        // as they are.
        if (nickname.isNotBlank()) {
            viewBinding.contentView.tvNickname.setText(nickname)
        }

        if (avatar.isNotBlank()) {
            Glide.with(this)
                .load(avatar)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(viewBinding.contentView.ivAvatar)
        }
    }

    private fun onClickUserAvatar() {
        UserInfoNewActivity.openChat(this, userId)
    }

    private fun onClickClearChatHistoryItem() {
        AlertDialog.Builder(this)
            .setMessage("确定要清空聊天记录？")
            .setPositiveButton(R.string.dialog_fire) { _, _ ->
                chatViewModel.cleanChatArgs.value = userId
            }
            .setNegativeButton(R.string.dialog_cancel) { _, _ -> /* 不执行任何操作 */ }
            .show()
    }

    private fun onClickComplaintsItem() {
        // Reporting needs both the id and the nickname; if either is blank, the tap is ignored
        // without any feedback.
        if (isNoneBlank(userId, nickname)) {
            ReportActivity.open(this, userId, nickname)
        }
    }
}
