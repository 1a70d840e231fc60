/*
 * Lets the signed-in user apply to cancel their account. The submit button opens a confirm dialog,
 * and confirming posts a fresh random id to the view model's accountCancelArgs. The activity
 * observes accountCancel for the result. On success it clears the stored login info, reports the
 * sign-off to analytics and restarts at the splash screen in a new task. On failure it only shows
 * a message.
 */
package com.evtemex.happysex.ui.modules.security.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.ActivityAccountCancelBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.splash.activities.SplashActivity
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint(BaseActivity::class)
class AccountCancelActivity : Hilt_AccountCancelActivity() {

    private lateinit var viewBinding: ActivityAccountCancelBinding
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAccountCancelBinding.inflate(layoutInflater)
        setContentView(viewBinding)
        setupBackButton()
        setupTitle()
        viewBinding.contentView.buttonSubmit.setOnClickListener { this.onClickSubmitButton() }
        userViewModel.accountCancel.observe(this) { onAccountCancelResourceChanged(it) }
    }

    private fun onAccountCancelResourceChanged(resource: Resource<Boolean>) {
        showProgressDialog(R.string.progress_message_submitting, resource) {
            // The check is it == true, so both null and false go to the failure branch.
            if (it == true) {
                showText(this, "账号注销申请提交成功")
                onAccountCancelCompleted()
                MobclickAgent.onProfileSignOff()
            } else {
                showText(this, "账号注销申请提交失败")
            }
        }
    }

    private fun onAccountCancelCompleted() {
        // Login info is cleared before the splash screen starts, so the new task begins signed
        // out.
        SettingHelper.removeLoginInfo(applicationContext)
        val options = ActivityOptionsCompat.makeCustomAnimation(
            this, android.R.anim.fade_in, android.R.anim.fade_out
        )
        val intent = Intent(this, SplashActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
            // Back cannot return to screens of the cancelled account.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        ActivityCompat.startActivity(this, intent, options.toBundle())
        // finishAfterTransition lets the fade animation run before this screen closes.
        ActivityCompat.finishAfterTransition(this)
    }

    private fun onClickSubmitButton() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("确定要注销掉当前登录账号吗？一旦注销系统会删除账号所有相关资料且不可恢复，请谨慎操作。")
        // Cancel only dismisses the dialog; only the positive button submits.
        builder.setNegativeButton(R.string.button_cancel) { _, _ -> }
        builder.setPositiveButton(R.string.dialog_button_ok) { _, _ ->
            doSubmit()
        }
        builder.show()
    }

    private fun doSubmit() {
        // A new random id on each confirm means every submit sets a value unlike any earlier one.
        val requestId = UUID.randomUUID().toString()
        userViewModel.accountCancelArgs.value = requestId
    }
}
