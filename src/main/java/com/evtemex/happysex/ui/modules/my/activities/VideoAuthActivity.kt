/*
 * Shows the user's two verification videos and lets them record and upload a new selfie video. On
 * creation the activity wires the menu and click handlers, observes two view-model streams, then
 * sets the detail-load argument so that a load starts. A menu tap opens the camera through a
 * result launcher. The returned file is checked, converted off the main thread by
 * AuthUtils.toAuthVideo, and handed to the view model for upload. Loaded detail is cached in
 * videoAuthDetailEntity, which the click handlers read to find the URLs to play.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityVideoAuthBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.VideoAuthDetailEntity
import com.evtemex.happysex.repository.dto.UploadAuthVideoResult
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.modules.authentication.utils.AuthUtils
import com.evtemex.happysex.ui.modules.cameraview.activities.CameraViewNewActivity
import com.evtemex.happysex.ui.modules.commons.activities.VideoPlayerNewActivity
import com.evtemex.happysex.ui.viewmodel.VideoViewModel
import com.evtemex.kotlin.io.toExistsFileOrNull
import com.evtemex.kotlin.text.isNoneBlank
import com.evtemex.happysex.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 视频验证Activity
 *
 */
@AndroidEntryPoint(BaseActivity::class)
class VideoAuthActivity : Hilt_VideoAuthActivity() {

    private lateinit var viewBinding: ActivityVideoAuthBinding

    private val videoViewModel: VideoViewModel by viewModels()

    /**
     * Registered as a field initializer so it exists before the activity reaches STARTED, which
     * the activity result API requires.
     */
    private val captureResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCaptureCallback(result.resultCode, result.data) }

    /**
     * Stays null until the first non-null detail load, and until then both click handlers do
     * nothing.
     */
    private var videoAuthDetailEntity: VideoAuthDetailEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityVideoAuthBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()

        setMenu1Text("上传自拍视频") { openTakeVideoUI() }

        viewBinding.contentView.vVideo1.setOnClickListener { onClickVideo1(it) }
        viewBinding.contentView.vVideo2.setOnClickListener { onClickVideo2(it) }

        // Both observers are bound to this activity's lifecycle, so their callbacks run only while
        // it is at least started.
        videoViewModel.loadVideoAuthDetail.observe(this) { onLoadVideoAuthDetailResourceChanged(it) }

        videoViewModel.uploadAuthVideo.observe(this) { onUploadVideoResourceChanged(it) }

        // Setting this argument is what starts the detail load observed above; a timestamp string
        // gives a distinct value on each creation.
        videoViewModel.loadVideoAuthDetailArgs.value = System.currentTimeMillis().toString()
    }

    /**
     * Both RESULT_OK and non-null data are required, so a cancelled camera only logs. Only a video
     * result type is accepted. A path that does not resolve to an existing file is rejected before
     * anything is converted or uploaded.
     */
    private fun onCaptureCallback(resultCode: Int, data: Intent?) {
        if (RESULT_OK == resultCode && data != null) {
            val resultType = CameraViewNewActivity.getResultType(data)
            val resultFilePath = CameraViewNewActivity.getResultFilePath(data)

            if ("result_type_video" != resultType) {
                showText(this, "请拍摄自拍视频")
                return
            }

            val authVideoFile = resultFilePath.toExistsFileOrNull()
            if (null == authVideoFile) {
                showText(this, "拍摄的视频无法使用")
                return
            }
            onVideoCompleted(authVideoFile)
        } else {
            Log.d(TAG, "RESULT_OK != resultCode || null == data")
        }
    }

    /**
     * The callback receives the loaded entity, and a null entity leaves the current view
     * untouched.
     */
    private fun onLoadVideoAuthDetailResourceChanged(resource: Resource<VideoAuthDetailEntity?>) {
        showProgressDialog(R.string.progress_message_loading, resource) {
            if (it != null) updateView(it)
        }
    }

    /**
     * A null upload result counts as failure and shows the failure message instead of the success
     * one.
     */
    private fun onUploadVideoResourceChanged(resource: Resource<UploadAuthVideoResult?>) {
        showProgressDialog(R.string.progress_message_uploading, resource) {
            if (it != null) {
                showText(this, "视频上传成功")
            } else {
                showText(this, "上传视频失败")
            }
        }
    }

    /**
     * 打开拍摄圆面视频
     */
    private fun openTakeVideoUI() {
        CameraViewNewActivity.openForResult(this, captureResultLauncher)
    }

    /**
     * The second slot is revealed before conversion finishes. Conversion runs on the IO dispatcher
     * inside lifecycleScope, so it is cancelled if the activity is destroyed. A null result from
     * toAuthVideo means the video is unusable, and nothing is uploaded.
     */
    private fun onVideoCompleted(videoFile: File) {
        viewBinding.contentView.tvAuthVideoEmpty2.visibility = View.GONE
        viewBinding.contentView.vVideo2.visibility = View.VISIBLE

        lifecycleScope.launch {
            val resizeVideo = withContext(Dispatchers.IO) {
                AuthUtils.toAuthVideo(applicationContext, videoFile)
            }

            if (null != resizeVideo) {
                videoViewModel.uploadAuthVideoArgs(
                    resizeVideo.videoFile,
                    resizeVideo.thumbFile,
                    resizeVideo.duration
                )
            } else {
                showText(this@VideoAuthActivity, "视频无法使用")
            }
        }
    }

    /**
     * Each slot is shown only when both its video URL and its thumbnail URL are non-blank;
     * otherwise its empty-state text shows instead. For example, if videoUrl2 is set but
     * videoThumbUrl2 is blank, slot 2 is hidden, even if onVideoCompleted revealed it earlier.
     */
    private fun updateView(entity: VideoAuthDetailEntity) {
        videoAuthDetailEntity = entity

        if (isNoneBlank(entity.videoUrl1, entity.videoThumbUrl1)) {
            Glide.with(this)
                .load(entity.videoThumbUrl1)
                .centerCrop()
                .into(viewBinding.contentView.ivVideoThumb1)

            viewBinding.contentView.tvAuthVideoEmpty1.visibility = View.GONE
            viewBinding.contentView.vVideo1.visibility = View.VISIBLE
        } else {
            viewBinding.contentView.tvAuthVideoEmpty1.visibility = View.VISIBLE
            viewBinding.contentView.vVideo1.visibility = View.GONE
        }

        if (isNoneBlank(entity.videoUrl2, entity.videoThumbUrl2)) {
            Glide.with(this)
                .load(entity.videoThumbUrl2)
                .centerCrop()
                .into(viewBinding.contentView.ivVideoThumb2)

            viewBinding.contentView.tvAuthVideoEmpty2.visibility = View.GONE
            viewBinding.contentView.vVideo2.visibility = View.VISIBLE
        } else {
            viewBinding.contentView.tvAuthVideoEmpty2.visibility = View.VISIBLE
            viewBinding.contentView.vVideo2.visibility = View.GONE
        }

        // 审核失败
        if ("400" == entity.approveState) {
            viewBinding.contentView.ivApproveFail.visibility = View.VISIBLE
        } else {
            viewBinding.contentView.ivApproveFail.visibility = View.GONE
        }
    }

    /**
     * Reads the entity cached by the last load and passes the clicked view on to the player; a
     * null entity or URL makes the tap do nothing.
     */
    private fun onClickVideo1(v: View) {
        videoAuthDetailEntity?.videoUrl1?.also {
            VideoPlayerNewActivity.open(this, v, it)
        }
    }

    private fun onClickVideo2(v: View) {
        videoAuthDetailEntity?.videoUrl2?.also {
            VideoPlayerNewActivity.open(this, v, it)
        }
    }

    companion object {

        private const val TAG = "VideoAuthActivity"
    }
}
