/*
 * Asks for location permissions, gets the device position through LocationHelper, shows the city
 * and sends the position to AppViewModel to be saved. LocationHelper calls back into this activity
 * through LocationListener. onLocationCompleted writes updateLocationArgs, and the observed
 * updateLocation resource reports whether the save worked. One ProgressDialog is shared by the
 * locating phase and the update phase. So dialog, permissionsLauncher and locationHelper must all
 * be set up before startLocation runs.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.Manifest
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.evtemex.happysex.R
import com.evtemex.happysex.content.LocationHelper
import com.evtemex.happysex.databinding.ActivityLocationBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.permissions.AppSettingsDialog
import com.evtemex.happysex.permissions.PermissionsLauncher
import com.evtemex.happysex.repository.dto.LocationObject
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class LocationActivity : Hilt_LocationActivity(), LocationHelper.LocationListener {
    private val appViewModel: AppViewModel by viewModels()

    private lateinit var viewBinding: ActivityLocationBinding
    private lateinit var permissionsLauncher: PermissionsLauncher<LocationActivity>
    private lateinit var locationHelper: LocationHelper
    /**
     * Shared by the LocationListener callbacks and the update-location states, which show and
     * dismiss this same instance one after another.
     */
    private lateinit var dialog: ProgressDialog
    /**
     * Null until the first onLocationCompleted call. It is kept so a successful update can
     * redisplay the city.
     */
    private var locationInfo: LocationObject? = null

    override fun finish() {
        super.finish()
        // Called after super.finish, so the closing animation replaces the default transition.
        overridePendingTransition(R.anim.image_selection_close_enter, R.anim.image_selection_close_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityLocationBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        // ActionBar
        setupBackButton()
        setupTitle()

        // 进度对话框（更新位置）
        dialog = progressDialog()

        // 定位
        viewBinding.contentView.buttonLocation.setOnClickListener { onClickLocationButton() }
        appViewModel.updateLocation.observe(this) { resource -> onUpdateLocationResourceChanged(resource) }
        permissionsLauncher = PermissionsLauncher(this)
        locationHelper = LocationHelper(applicationContext, this)
        // This must come after the launcher and helper are assigned, because the permission
        // callback uses both lateinit fields.
        startLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Errors from stop are only printed and not rethrown, so destruction continues even if
            // locationHelper was never assigned.
            locationHelper.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onUpdateLocationResourceChanged(resource: Resource<Boolean?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                // A null result counts as failure, the same as false.
                if (true == resource.data) {
                    onLocationUpdateCompleted()
                } else {
                    showText(this, "位置信息更新失败")
                }
            }

            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_update_location)
                dialog.show()
            }

            Status.ERROR -> {
                dialog.dismiss()
                showText(this, "更新位置信息出错", resource)
            }

            else -> {}
        }
    }

    private fun onLocationUpdateCompleted() {
        // If no location has been received yet, the label is left as it is.
        if (null != locationInfo) {
            viewBinding.contentView.tvLocation.text = locationInfo!!.city
        }
    }

    private fun startLocation() {
        // Locating starts only when every requested permission is granted. For example, coarse
        // granted with fine denied gives 2 requested and 1 granted, so the settings dialog is
        // shown instead.
        permissionsLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) { permissions: Array<String>, granted: Array<String> ->
            if (permissions.size == granted.size) {
                locationHelper.start()
            } else {
                AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("获取位置信息需要授权定位权限")
                    .build().show()
            }
        }
    }

    private fun onClickLocationButton() {
        // Each press repeats the permission check before locating again.
        startLocation()
    }

    override fun onLocationStart() {
        dialog.setMessage("正在定位")
        dialog.show()
    }

    override fun onLocationStop() {
        dialog.setMessage("停止定位")
        dialog.dismiss()
    }

    /**
     * The city is shown right away. Then writing updateLocationArgs starts the save, whose states
     * reach onUpdateLocationResourceChanged.
     */
    override fun onLocationCompleted(locationInfo: LocationObject) {
        this.locationInfo = locationInfo
        viewBinding.contentView.tvLocation.text = locationInfo.city
        // 更新位置信息
        appViewModel.updateLocationArgs.value = locationInfo
    }

    override fun onLocationError(reason: String) {
        Log.d(TAG, "获取用户位置信息失败: reason - $reason")
        // The dialog may still be showing from onLocationStart, so it is closed before the error
        // text appears.
        dialog.dismiss()
        showText(this, "定位失败,原因：$reason")
    }

    companion object {
        private const val TAG = "LocationActivity"
    }
}
