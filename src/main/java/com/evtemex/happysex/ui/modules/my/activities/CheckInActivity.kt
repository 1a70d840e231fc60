/*
 * Shows a user's check-in rewards and lets them check in. At creation it loads the stored check-in
 * info and also observes the view model's check-in result, and both go through showProgressDialog
 * to updateView. A button press only writes a timestamp into checkInArgs and leaves the request to
 * the view model. A CheckInResult is copied into a CheckInInfo, so a single renderer fills the
 * texts and picks which of the button or the checked-in row is visible.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityCheckInBinding
import com.evtemex.happysex.repository.dto.CheckInInfo
import com.evtemex.happysex.repository.dto.CheckInResult
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class CheckInActivity : Hilt_CheckInActivity() {

    private val userViewModel: UserViewModel by viewModels()
    private lateinit var viewBinding: ActivityCheckInBinding

    /**
     * Set only by updateView, to the info it last rendered.
     */
    private var mCheckInInfo: CheckInInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityCheckInBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()

        viewBinding.contentView.btnCheckIn.setOnClickListener { addCheckInBtn() }

        // Both observers are tied to this activity's lifecycle, so updates arrive only while it is
        // started.
        val data = userViewModel.loadMyCheckInInfo()
        data.observe(this) { onLoadMyCheckInInfoResourceChanged(it) }
        userViewModel.checkIn.observe(this) { onAddCheckInResourceChanged(it) }
    }

    private fun addCheckInBtn() {
        // Each press posts the current time in milliseconds as a string, so successive presses
        // carry different values.
        userViewModel.checkInArgs.value = System.currentTimeMillis().toString()
    }

    private fun onAddCheckInResourceChanged(resource: Resource<CheckInResult>) {
        showProgressDialog(R.string.progress_message_submitting_checkin, resource) { model ->
            if (model != null) {
                updateView(model)
            }
        }
    }

    private fun onLoadMyCheckInInfoResourceChanged(resource: Resource<CheckInInfo>) {
        showProgressDialog(R.string.progress_message_loading, resource) { model ->
            if (model != null) updateView(model)
        }
    }

    private fun updateView(checkInResult: CheckInResult) {
        // Any field not copied here keeps whatever a new CheckInInfo() holds.
        val info = CheckInInfo()
        info.checkInDate = checkInResult.checkInDate
        info.continuousDays = checkInResult.continuousDays
        info.logTime = checkInResult.logTime
        info.rewardVal = checkInResult.rewardVal
        info.rewardExtVal = checkInResult.rewardExtVal
        info.wealthVal = checkInResult.wealthVal
        updateView(info)
    }

    private fun updateView(checkInInfo: CheckInInfo) {
        mCheckInInfo = checkInInfo

        viewBinding.contentView.tvRewardVal.text = getString(
            R.string.check_in_reward_val_format,
            checkInInfo.rewardVal
        )
        viewBinding.contentView.tvRewardExtVal.text = getString(
            R.string.check_in_reward_ext_val_format,
            checkInInfo.rewardExtVal
        )
        viewBinding.contentView.tvContinusousDays.text = getString(
            R.string.check_in_continuous_days_format,
            checkInInfo.continuousDays
        )
        viewBinding.contentView.tvSysVal.text = checkInInfo.wealthVal.toString()

        // A non-blank checkInDate marks the check-in as done. A null, empty or whitespace-only
        // date shows the button instead. INVISIBLE keeps each view's space, so the layout does not
        // shift.
        if (!checkInInfo.checkInDate.isNullOrBlank()) {
            viewBinding.contentView.llCheckin.visibility = View.VISIBLE
            viewBinding.contentView.btnCheckIn.visibility = View.INVISIBLE
        } else {
            viewBinding.contentView.llCheckin.visibility = View.INVISIBLE
            viewBinding.contentView.btnCheckIn.visibility = View.VISIBLE
        }

        // Re-enabled on every render, whichever branch above ran.
        viewBinding.contentView.btnCheckIn.isEnabled = true
    }
}
