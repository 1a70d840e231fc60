/*
 * Hosts a photo and video capture flow inside one fragment container. Once the permission check
 * passes it shows the camera fragment. A capture callback that delivers a file swaps in the photo
 * or video preview, and onPreviewBack returns to a fresh camera fragment. Confirming a preview
 * puts the media type and file path into a RESULT_OK intent and finishes with a close animation.
 * Callers start it through openForResult and read the result with the two companion getters.
 */
package com.evtemex.happysex.ui.modules.cameraview.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.evtemex.happysex.R
import com.evtemex.happysex.permissions.AppSettingsDialog
import com.evtemex.happysex.permissions.PermissionsLauncher
import com.evtemex.happysex.ui.modules.cameraview.CameraViewCallback
import com.evtemex.happysex.ui.modules.cameraview.fragments.CameraViewFragment
import com.evtemex.happysex.ui.modules.cameraview.fragments.CapturePreviewFragment
import com.evtemex.happysex.ui.modules.cameraview.fragments.VideoPreviewFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(AppCompatActivity::class)
class CameraViewNewActivity : Hilt_CameraViewNewActivity(), CameraViewCallback {

    companion object {
        /**
         * The extra keys are private, so callers read results through getResultType and
         * getResultFilePath; the type value is one of the two public RESULT_TYPE constants.
         */
        private const val RESULT_ARGS_TYPE = "result_type"
        private const val RESULT_ARGS_FILE_PATH = "result_file_path"
        const val RESULT_TYPE_PICTURE = "result_type_picture"
        const val RESULT_TYPE_VIDEO = "result_type_video"

        fun openForResult(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, CameraViewNewActivity::class.java)

            val option = ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.activity_camera_view_open_enter,
                R.anim.activity_camera_view_open_exit,
            )

            // The result goes to the launcher's registered callback, and the option plays the open
            // animation on entry.
            resultLauncher.launch(intent, option)
        }

        fun getResultType(intent: Intent): String? {
            return intent.getStringExtra(RESULT_ARGS_TYPE)
        }

        fun getResultFilePath(intent: Intent): String? {
            return intent.getStringExtra(RESULT_ARGS_FILE_PATH)
        }
    }

    /**
     * Assigned in onCreate before showCameraView uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionsLauncher: PermissionsLauncher<CameraViewNewActivity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_view_new)

        permissionsLauncher = PermissionsLauncher(this)

        showCameraView()
    }

    override fun finish() {
        super.finish()

        // Because finish is overridden, every call to it, including both result paths below, plays
        // the close animation.
        overridePendingTransition(
            R.anim.activity_camera_view_close_enter,
            R.anim.activity_camera_view_close_exit
        )
    }

    private fun showCameraView() {
        permissionsLauncher.launch(
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) { allPermissionsArray, allGranted ->
            if (allPermissionsArray.size == allGranted.size) {
                // Continues only when the two lists the callback receives have equal size;
                // otherwise the settings dialog is shown and no fragment is placed in the
                // container.
                afterPermissionsGranted()
            } else {
                AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("扫描二维码需要相机权限")
                    .build()
                    .show()
            }
        }
    }

    private fun afterPermissionsGranted() {
        // replace removes whatever fragment is in the container, so one camera or preview fragment
        // is shown at a time; no back stack entry is added, so Back leaves the activity.
        supportFragmentManager.beginTransaction().replace(
            R.id.camera_view_container,
            CameraViewFragment.newInstance()
        ).commit()
    }

    override fun onTakeCaptureCallback(file: File?) {
        // A null file is ignored and the current fragment stays on screen.
        file?.let {
            supportFragmentManager.beginTransaction().replace(
                R.id.camera_view_container,
                CapturePreviewFragment.newInstance(it.absolutePath)
            ).commit()
        }
    }

    override fun onTakeVideoCallback(file: File?) {
        file?.let {
            supportFragmentManager.beginTransaction().replace(
                R.id.camera_view_container,
                VideoPreviewFragment.newInstance(it.absolutePath)
            ).commit()
        }
    }

    override fun onPreviewBack() {
        // Builds a new CameraViewFragment instead of reusing one, and the preview file is left on
        // disk.
        supportFragmentManager.beginTransaction().replace(
            R.id.camera_view_container,
            CameraViewFragment.newInstance()
        ).commit()
    }

    override fun onPreviewCaptureOk(captureFilePath: String?) {
        // The path may be null, and getResultFilePath then returns null to the caller.
        val resultIntent = Intent()
        resultIntent.putExtra(RESULT_ARGS_TYPE, RESULT_TYPE_PICTURE)
        resultIntent.putExtra(RESULT_ARGS_FILE_PATH, captureFilePath)
        setResult(RESULT_OK, resultIntent)

        finish()
    }

    override fun onPreviewVideoOk(videoFilePath: String?) {
        val resultIntent = Intent()
        resultIntent.putExtra(RESULT_ARGS_TYPE, RESULT_TYPE_VIDEO)
        resultIntent.putExtra(RESULT_ARGS_FILE_PATH, videoFilePath)
        setResult(RESULT_OK, resultIntent)

        finish()
    }
}
