/*
 * Hosts the QR scanner screen. Callers enter through open, and open and finish both apply custom
 * transitions. onCreate sets up the layout, back button and title, creates the permission
 * launcher, and requests camera and storage access. The scan fragment is placed in the container
 * only when every requested permission is granted. Otherwise a settings dialog explains why the
 * camera is needed.
 */
package com.evtemex.happysex.ui.modules.qrcode.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evtemex.happysex.R
import com.evtemex.happysex.permissions.AppSettingsDialog
import com.evtemex.happysex.permissions.PermissionsLauncher
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.qrcode.ui.fragment.QRScanFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class QRScanActivity : Hilt_QRScanActivity() {

    companion object {

        /**
         * requireActivity throws IllegalStateException when the fragment is not attached to an
         * activity.
         */
        fun open(fragment: Fragment) {
            val activity = fragment.requireActivity()
            open(activity)
        }

        fun open(activity: Activity) {
            val intent = Intent(activity, QRScanActivity::class.java)
            activity.startActivity(intent)
            // Called right after startActivity, so these animations apply to this launch.
            activity.overridePendingTransition(
                R.anim.qrcode_activity_open_enter,
                R.anim.qrcode_activity_open_exit
            )
        }
    }

    /**
     * Assigned in onCreate before showScanView uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionsLauncher: PermissionsLauncher<QRScanActivity>

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the close animations apply to every way the screen is
        // finished, including back navigation.
        overridePendingTransition(
            R.anim.qrcode_activity_close_enter,
            R.anim.qrcode_activity_close_exit
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrscan)

        setupBackButton()
        setupTitle()

        permissionsLauncher = PermissionsLauncher(this)
        showScanView()
    }

    private fun showScanView() {
        permissionsLauncher.launch(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) { permissions, granted ->
            if (permissions.size == granted.size) {
                // Runs only when the granted count equals the requested count: 2 of 2 proceeds,
                // while 1 of 2 (for example camera allowed but storage denied) shows the dialog
                // instead.
                afterPermissionsGranted()
            } else {
                // The scan fragment is not added on this path, so the container stays empty while
                // the dialog is shown.
                AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("扫描二维码需要相机权限")
                    .build()
                    .show()
            }
        }
    }

    private fun afterPermissionsGranted() {
        // Uses replace rather than add, so calling this again leaves a single scanner fragment in
        // the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.qr_scan_container, QRScanFragment.newInstance())
            .commit()
    }
}
