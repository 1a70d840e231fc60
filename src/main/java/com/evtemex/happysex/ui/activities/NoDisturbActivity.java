/*
 * Shows one do-not-disturb switch, loaded from SettingHelper.isSilence, and writes every toggle
 * back with setSilence for the logged-in user id.
 */
package com.evtemex.happysex.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.ui.base.BaseActivity;

public class NoDisturbActivity extends BaseActivity {
	
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_no_disturb);
		setupBackButton();
		setupTitle();
		
		SwitchCompat scDisturb = findViewById(R.id.sc_disturb);
		// The checked state is set before the listener is attached, so loading the saved value
		// does not trigger a write back.
		scDisturb.setChecked(SettingHelper.isSilence(getApplicationContext()));
		scDisturb.setOnCheckedChangeListener(
			( buttonView, isChecked ) -> SettingHelper.setSilence(getApplicationContext(),
				SettingHelper.getLoginUserId(getApplicationContext()), isChecked));
	}
}
