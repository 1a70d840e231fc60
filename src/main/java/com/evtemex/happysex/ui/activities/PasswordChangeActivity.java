/*
 * Runs a change-password form with current and new password fields. Focus listeners swap each
 * field's background and clear-icon visibility. Text watchers update the clear icons and enable
 * submit only while both fields are non-blank. Submit validates locally, then passes both
 * passwords to PasswordViewModel, whose LiveData drives the progress dialog and the toasts. Fields
 * are cleared only when the server reports success.
 */
package com.evtemex.happysex.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.dto.ErrorResult;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.PasswordViewModel;
import com.evtemex.happysex.ui.widget.TextWatcherAdapter;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import org.apache.android.commons.lang3.StringUtils;

public class PasswordChangeActivity extends BaseActivity {
	
	private EditText et_password;
	private EditText et_password_new;
	private Button buttonSubmit;
	private View itemPassword;
	private View itemPasswordNew;
	private View iv_password_clear;
	private View iv_password_new_clear;
	private ProgressDialog dialog;
	
	private PasswordViewModel viewModel;
	
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_change);
		setupBackButton();
		setupTitle();
		
		iv_password_clear = findViewById(R.id.iv_password_clear);
		iv_password_new_clear = findViewById(R.id.iv_password_new_clear);
		buttonSubmit = findViewById(R.id.button_submit);
		itemPassword = findViewById(R.id.item_password);
		itemPasswordNew = findViewById(R.id.item_password_new);
		et_password = findViewById(R.id.et_password);
		et_password_new = findViewById(R.id.et_password_new);
		// On gaining focus the clear icon appears only if the text is not blank; on losing focus
		// it is always hidden. INVISIBLE keeps its space in the layout.
		et_password.setOnFocusChangeListener(( v, hasFocus ) -> {
			itemPassword.setBackgroundResource(hasFocus ? R.drawable.input_bar_bg_active : R.drawable.input_bar_bg_normal);
			String password = et_password.getText().toString();
			if ( hasFocus ) {
				iv_password_clear.setVisibility(StringUtils.isNotBlank(password) ? View.VISIBLE : View.INVISIBLE);
			} else {
				iv_password_clear.setVisibility(View.INVISIBLE);
			}
		});

		et_password_new.setOnFocusChangeListener(( v, hasFocus ) -> {
			itemPasswordNew.setBackgroundResource(hasFocus ? R.drawable.input_bar_bg_active : R.drawable.input_bar_bg_normal);
			String passwordNew = et_password_new.getText().toString();
			if ( hasFocus ) {
				iv_password_new_clear.setVisibility(StringUtils.isNotBlank(passwordNew) ? View.VISIBLE : View.INVISIBLE);
			} else {
				iv_password_new_clear.setVisibility(View.INVISIBLE);
			}
		});
		
		et_password.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged( Editable s ) {
				// Runs on every edit, including the setText(null) from the clear actions, so
				// clearing also hides the icon and disables submit.
				iv_password_clear.setVisibility(StringUtils.isBlank(s.toString()) ? View.INVISIBLE : View.VISIBLE);
				changeSubmitButtonState();
			}
		});
		
		et_password_new.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged( Editable s ) {
				iv_password_new_clear.setVisibility(StringUtils.isBlank(s.toString()) ? View.INVISIBLE : View.VISIBLE);
				changeSubmitButtonState();
			}
		});
		
		dialog = new ProgressDialog(this);
		dialog.setCanceledOnTouchOutside(false);
		
		viewModel = new ViewModelProvider(this).get(PasswordViewModel.class);
		viewModel.changePassword().observe(this, this::onChangePasswordResourceChanged);
	}
	
	/**
	 * A SUCCESS needs a non-null ErrorResult whose result is true to count as changed. If result
	 * is false, the server's msg is shown. If data is null, a generic failure toast is shown.
	 * ERROR shows an error toast built from the resource.
	 */
	public void onChangePasswordResourceChanged( Resource<ErrorResult> resource ) {
		if ( null == resource ) return;
		
		if ( Status.SUCCESS.equals(resource.status) ) {
			dialog.dismiss();
			if ( null != resource.data ) {
				if ( resource.data.result ) {
					onChangePasswordCompleted();
					ToastMessage.showText(this, "密码修改成功");
				} else {
					ToastMessage.showText(this, resource.data.msg);
				}
			} else {
				ToastMessage.showText(this, "密码修改失败");
			}
		} else if ( Status.LOADING.equals(resource.status) ) {
			dialog.setMessage(R.string.progress_message_change_password);
			dialog.show();
		} else if ( Status.ERROR.equals(resource.status) ) {
			dialog.dismiss();
			ToastMessage.showText(this, "修改密码出错", resource);
		}
	}
	
	/**
	 * isBlank treats whitespace-only input as empty, so "   " in either field keeps the button
	 * disabled.
	 */
	public void changeSubmitButtonState() {
		buttonSubmit.setEnabled(!StringUtils.isBlank(et_password.getText().toString())
			&& !StringUtils.isBlank(et_password_new.getText().toString()));
	}
	
	/**
	 * Clearing both fields fires the text watchers, which hide the clear icons and disable the
	 * submit button again.
	 */
	public void onChangePasswordCompleted() {
		et_password.setText(null);
		et_password_new.setText(null);
	}
	
	/**
	 * Both clear handlers are public void methods taking a View, the signature a layout's
	 * android:onClick attribute requires.
	 */
	public void onClickClearPasswordNew( View view ) {
		et_password_new.setText(null);
	}
	
	public void onClickClearPassword( View view ) {
		et_password.setText(null);
	}
	
	/**
	 * Checks run in order and stop at the first failure, which is set as the error on the field
	 * concerned. Example: a new password "abc12" has length 5 and is rejected, while "abc123"
	 * passes the length check. The arguments are set only after all four checks pass.
	 */
	public void onClickChangePasswordButton( View view ) {
		String oldPassword = et_password.getText().toString();
		String newPassword = et_password_new.getText().toString();
		
		// TextUtils.isEmpty rejects only zero-length text, unlike the isBlank check that controls
		// the button.
		if ( TextUtils.isEmpty(oldPassword) ) {
			et_password.setError("请输入密码");
			return;
		}
		
		if ( TextUtils.isEmpty(newPassword) ) {
			et_password_new.setError("请输入新密码");
			return;
		}
		
		if ( 6 > newPassword.length() ) {
			et_password_new.setError("密码长度至少6位");
			return;
		}
		
		if ( TextUtils.equals(oldPassword, newPassword) ) {
			et_password_new.setError("新密码与当前密码不能一致");
			return;
		}
		
		viewModel.setChangePasswordArgs(oldPassword, newPassword);
	}
	
}
