/*
 * Binds a single switch to the stored silence setting. onCreate reads the current value from
 * SettingHelper into the switch, then attaches a listener that writes every later toggle back for
 * the logged-in user.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.os.Bundle
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.ActivityNoDisturbBinding
import com.evtemex.happysex.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class NoDisturbActivity : Hilt_NoDisturbActivity() {
    private lateinit var viewBinding: ActivityNoDisturbBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityNoDisturbBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()

        // The saved state is applied before the listener is attached, so setting it here does not
        // trigger a write back through setSilence.
        viewBinding.contentView.scDisturb.isChecked =
            SettingHelper.isSilence(applicationContext)
        // Each toggle is saved at once, keyed by the login user id looked up at the moment of the
        // change.
        viewBinding.contentView.scDisturb
            .setOnCheckedChangeListener { _, isChecked: Boolean ->
                SettingHelper.setSilence(
                    applicationContext,
                    SettingHelper.getLoginUserId(applicationContext),
                    isChecked
                )
            }
    }
}
