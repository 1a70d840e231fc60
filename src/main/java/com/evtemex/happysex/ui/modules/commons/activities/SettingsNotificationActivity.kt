/*
 * Shows two switches that turn notification sound and vibration on or off. Both switches are
 * filled from SettingHelper when the screen opens, and each toggle is saved back at once.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.os.Bundle
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.ActivitySettingsNotificationBinding
import com.evtemex.happysex.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SettingsNotificationActivity : Hilt_SettingsNotificationActivity() {

    private lateinit var viewBinding: ActivitySettingsNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivitySettingsNotificationBinding.inflate(layoutInflater).also {
            setContentView(it)
        }

        setupBackButton()
        setupTitle()

        var playSound = SettingHelper.getNotificationPlaySound(applicationContext)
        var playVibrate = SettingHelper.getNotificationPlayVibrate(applicationContext)

        // isChecked is set before the listeners are attached below, so showing the stored values
        // calls no setter; attaching first would write the loaded values straight back.
        viewBinding.contentView.scPlaySound.isChecked = playSound
        viewBinding.contentView.scPlayVibrate.isChecked = playVibrate

        viewBinding.contentView.scPlaySound.setOnCheckedChangeListener { _, isChecked -> onPlaySoundSwitch(isChecked) }
        viewBinding.contentView.scPlayVibrate.setOnCheckedChangeListener { _, isChecked -> onPlayVibrateSwitch(isChecked) }
    }

    /**
     * Saved as soon as the switch changes; there is no separate save step, and leaving the screen
     * keeps the last state.
     */
    private fun onPlaySoundSwitch(check: Boolean) {
        SettingHelper.setNotificationPlaySound(applicationContext, check)
    }

    private fun onPlayVibrateSwitch(check: Boolean) {
        SettingHelper.setNotificationPlayVibrate(applicationContext, check)
    }

}
