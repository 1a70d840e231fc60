/*
 * Shows a settings screen whose rows open other screens, and runs the logout flow. Confirming
 * logout in a dialog writes a random UUID into settingViewModel.logoutArgs. The result returns
 * through the observed settingViewModel.logout, which shows progress and, on success, clears saved
 * login info and restarts at SplashActivity in a fresh task. Two other observers set up in
 * onCreate show a new-version marker and cache the kf user that the kf row needs before a click
 * does anything.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.ActivitySettingsBinding
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.kotlin.isTrue
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.KFUserItemEntity
import com.evtemex.happysex.repository.db.entity.MyStatusEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.chat.activities.ChatActivity
import com.evtemex.happysex.ui.modules.my.activities.BlackListActivity
import com.evtemex.happysex.ui.modules.security.activities.AccountSecurityActivity
import com.evtemex.happysex.ui.modules.splash.activities.SplashActivity
import com.evtemex.happysex.ui.viewmodel.SettingViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint(BaseActivity::class)
class SettingsActivity : Hilt_SettingsActivity() {

    private val settingViewModel: SettingViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private lateinit var viewBinding: ActivitySettingsBinding
    /**
     * Stays null until loadKfUser reports SUCCESS, and stays null if that success carries no data,
     * so until then onClickItemKf opens nothing.
     */
    private var kfUserItemEntity: KFUserItemEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivitySettingsBinding.inflate(layoutInflater).also {
            setContentView(it)
        }

        setupBackButton()
        setupTitle()

        viewBinding.contentView.itemSecurity.setOnClickListener { startActivity(AccountSecurityActivity::class.java) }
        viewBinding.contentView.itemMsgNotify.setOnClickListener { startActivity(SettingsNotificationActivity::class.java) }
        viewBinding.contentView.itemDistrubSetting.setOnClickListener { startActivity(NoDisturbActivity::class.java) }
        viewBinding.contentView.itemBlackList.setOnClickListener { startActivity(BlackListActivity::class.java) }
        viewBinding.contentView.itemAbout.setOnClickListener { startActivity(AboutActivity::class.java) }
        viewBinding.contentView.itemFeedback.setOnClickListener { startActivity(FeedbackActivity::class.java) }
        viewBinding.contentView.itemLogout.setOnClickListener { onClickItemLogout() }
        viewBinding.contentView.itemKf.setOnClickListener { onClickItemKf() }

        // All three observers use this activity as owner, so their updates arrive only while it is
        // active and stop when it is destroyed.
        settingViewModel.logout.observe(this) { onLogoutResourceChanged(it) }
        userViewModel.loadMyStatus().observe(this) { onMyStatusChanged(it) }
        userViewModel.loadKfUser().observe(this) { onLoadKfUserResourceChanged(it) }
    }

    private fun onMyStatusChanged(entity: MyStatusEntity?) {
        // The marker shows only when a status exists and versionStatus is exactly 1; a null entity
        // or any other value, such as 0 or 2, hides it with INVISIBLE, which keeps its layout
        // space.
        viewBinding.contentView.ivVersionNew.visibility = when (entity) {
            null -> View.INVISIBLE
            else -> when (entity.versionStatus) {
                1 -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }
    }

    /**
     * Statuses other than SUCCESS leave the cached entity as it was, so a later failed load does
     * not clear a user loaded earlier.
     */
    private fun onLoadKfUserResourceChanged(resource: Resource<KFUserItemEntity>) = when (resource.status) {
        Status.SUCCESS -> {
            kfUserItemEntity = resource.data
        }
        else -> {
            // do nothings...
        }
    }

    private fun onLogoutResourceChanged(resource: Resource<Boolean>) {
        // The callback gets the logout result: only a value for which isTrue() holds leads to
        // completion, and anything else shows a failure text while the user stays on this screen.
        showProgressDialog(R.string.progress_message_logout, resource) {
            when {
                it.isTrue() -> onLogoutCompleted()
                else -> showText("退出失败")
            }
        }
    }

    private fun onLogoutCompleted() {
        // Saved login info is removed before navigating, so the splash screen starts without it.
        SettingHelper.removeLoginInfo(applicationContext)

        val animBundle = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out).toBundle()
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so back cannot return
        // to settings after logout.
        ActivityCompat.startActivity(this, Intent(this, SplashActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }, animBundle)
        // finishAfterTransition lets the fade play out before this activity is removed.
        ActivityCompat.finishAfterTransition(this)

        MobclickAgent.onProfileSignOff()
    }

    private fun onClickItemKf() {
        kfUserItemEntity?.let {
            ChatActivity.openChat(this, it.userId)
        }
    }

    private fun onClickItemLogout() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.dialog_message_logout)
            // The empty cancel handler only dismisses the dialog and starts no logout.
            setNegativeButton(R.string.dialog_button_cancel) { _, _ -> }
            // Each confirm sets a new random string, so a second confirm still gives logoutArgs a
            // value unequal to the previous one.
            setPositiveButton(R.string.dialog_button_ok) { _, _ -> settingViewModel.logoutArgs.value = UUID.randomUUID().toString() }
        }.show()
    }
}
