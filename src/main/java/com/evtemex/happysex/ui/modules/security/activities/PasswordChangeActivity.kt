/*
 * Lets the user change the account password using two fields, one for the current password and one
 * for the new one. Focus and text listeners keep each field's clear icon and background in step
 * with its content, and every text change re-checks whether submit is enabled. Pressing submit
 * runs local checks and, if they all pass, writes the arguments into the view model's
 * changePasswordArgs. The outcome comes back through the changePassword observer registered in
 * onCreate, which shows a message and empties both fields on success.
 */
package com.evtemex.happysex.ui.modules.security.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityPasswordChangeBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.dto.ErrorResult
import com.evtemex.happysex.repository.dto.PasswordChangeArgs
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.viewmodel.AccountViewModel
import com.evtemex.happysex.ui.widget.TextWatcherAdapter
import com.evtemex.kotlin.text.isNoneBlank
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class PasswordChangeActivity : Hilt_PasswordChangeActivity() {
	//<editor-fold desc="@androidx View 定义">
	private lateinit var viewBinding: ActivityPasswordChangeBinding
	//</editor-fold>
	
	//<editor-fold desc="Dagger2">
	private val accountViewModel: AccountViewModel by viewModels()
	//</editor-fold>
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		//<editor-fold desc="@androidx View 初始化">
		viewBinding = ActivityPasswordChangeBinding.inflate(layoutInflater)
		setContentView(viewBinding)
		
		setupBackButton()
		setupTitle()
		
		// On focus gain the clear icon appears only if the field holds non-blank text; on focus
		// loss it is always hidden, so only the focused field offers clearing.
		viewBinding.contentView.etPassword.setOnFocusChangeListener { _, hasFocus ->
			viewBinding.contentView.itemPassword.setBackgroundResource(
				if (hasFocus) R.drawable.input_bar_bg_active else R.drawable.input_bar_bg_normal
			)
			val content = viewBinding.contentView.etPassword.text.toString()
			if (hasFocus) {
				viewBinding.contentView.ivPasswordClear.visibility = if (content.isNotBlank()) {
					View.VISIBLE
				} else {
					View.INVISIBLE
				}
			} else {
				viewBinding.contentView.ivPasswordClear.visibility = View.INVISIBLE
			}
		}
		viewBinding.contentView.etPasswordNew.setOnFocusChangeListener { _, hasFocus ->
			viewBinding.contentView.itemPasswordNew.setBackgroundResource(
				if (hasFocus) R.drawable.input_bar_bg_active else R.drawable.input_bar_bg_normal
			)
			val content = viewBinding.contentView.etPasswordNew.text.toString()
			if (hasFocus) {
				viewBinding.contentView.ivPasswordNewClear.visibility = if (content.isNotBlank()) {
					View.VISIBLE
				} else {
					View.INVISIBLE
				}
			} else {
				viewBinding.contentView.ivPasswordNewClear.visibility = View.INVISIBLE
			}
		}
		
		viewBinding.contentView.etPassword.addTextChangedListener(object : TextWatcherAdapter() {
			override fun afterTextChanged(s: Editable) {
				// Hides the icon once the text is blank, then re-evaluates the submit button from
				// both fields.
				viewBinding.contentView.ivPasswordClear.visibility = if (s.isBlank()) {
					View.INVISIBLE
				} else {
					View.VISIBLE
				}
				changeSubmitButtonState()
			}
		})
		viewBinding.contentView.etPasswordNew.addTextChangedListener(object : TextWatcherAdapter() {
			override fun afterTextChanged(s: Editable) {
				viewBinding.contentView.ivPasswordNewClear.visibility = if (s.isBlank()) {
					View.INVISIBLE
				} else {
					View.VISIBLE
				}
				changeSubmitButtonState()
			}
		})
		
		viewBinding.contentView.ivPasswordClear.setOnClickListener {
			onClickClearPassword()
		}
		viewBinding.contentView.ivPasswordNewClear.setOnClickListener {
			onClickClearPasswordNew()
		}
		viewBinding.contentView.buttonSubmit.setOnClickListener {
			onClickChangePasswordButton()
		}
		//</editor-fold>
		
		//<editor-fold desc="Dagger2">
		accountViewModel.changePassword.observe(this) {
			onChangePasswordResourceChanged(it)
		}
		//</editor-fold>
	}
	
	/**
	 * The block receives the ErrorResult. A null one is reported as a failure. A true result
	 * clears the fields and reports success; otherwise the returned msg is shown.
	 */
	private fun onChangePasswordResourceChanged(resource: Resource<ErrorResult>) {
		showProgressDialog(R.string.progress_message_change_password, resource) {
			if (it == null) {
				showText("密码修改失败")
			} else {
				if (it.result) {
					onChangePasswordCompleted()
					showText("密码修改成功")
				} else {
					showText(it.msg)
				}
			}
		}
	}
	
	/**
	 * Called from both text watchers so the button's enabled state follows the contents of both
	 * fields.
	 */
	fun changeSubmitButtonState() {
		viewBinding.contentView.buttonSubmit.isEnabled =
			isNoneBlank(viewBinding.contentView.etPassword.text, viewBinding.contentView.etPasswordNew.text)
	}
	
	private fun onChangePasswordCompleted() {
		// Setting null text fires the text watchers, which hide the clear icons and disable
		// submit.
		viewBinding.contentView.etPassword.setText(null)
		viewBinding.contentView.etPasswordNew.setText(null)
	}
	
	private fun onClickClearPasswordNew() {
		viewBinding.contentView.etPasswordNew.setText(null)
	}
	
	private fun onClickClearPassword() {
		viewBinding.contentView.etPassword.setText(null)
	}
	
	private fun onClickChangePasswordButton() {
		val password = viewBinding.contentView.etPassword.text.toString()
		val passwordNew = viewBinding.contentView.etPasswordNew.text.toString()
		
		// Checks run in order and stop at the first failure, putting the error on the offending
		// field. isEmpty rejects only empty text, so whitespace-only input passes these two
		// checks.
		if (TextUtils.isEmpty(password)) {
			viewBinding.contentView.etPassword.error = "请输入密码"
			return
		}
		if (TextUtils.isEmpty(passwordNew)) {
			viewBinding.contentView.etPasswordNew.error = "请输入新密码"
			return
		}
		
		// Example: a 5-character new password such as "abc12" is rejected, while a 6-character one
		// such as "abc123" passes.
		if (6 > passwordNew.length) {
			viewBinding.contentView.etPasswordNew.error = "密码长度至少6位"
			return
		}
		
		// An exact match between the current and new passwords is refused, so the request is never
		// sent.
		if (TextUtils.equals(password, passwordNew)) {
			viewBinding.contentView.etPasswordNew.error = "新密码与当前密码不能一致"
			return
		}
		
		// Assigning this value is the only trigger for the request; the result arrives through the
		// changePassword observer.
		accountViewModel.changePasswordArgs.value = PasswordChangeArgs(password, passwordNew)
	}
	
}
