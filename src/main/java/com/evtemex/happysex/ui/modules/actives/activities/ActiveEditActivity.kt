/*
 * Builds the screen where the user writes and publishes a post made of text plus either up to six
 * photos or one short video, tagged with their current city. Photos from the picker or camera pass
 * through onPhotoCompleted, and a recorded video is turned into an ActiveVideo off the main thread
 * before it replaces any photos. The fields paths, shortVideo and shortVideoThumb mirror the item
 * views in the glPhotos grid, and the delete callback removes an entry from both. submit hands
 * this state to ActiveViewModel, and the addTIVActive observer closes the screen once a published
 * item comes back.
 */
package com.evtemex.happysex.ui.modules.actives.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.GridLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityActiveEditBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.repository.db.entity.MyCityLocationEntity
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.dto.MyActiveItem
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.actives.ActiveVideo
import com.evtemex.happysex.ui.modules.actives.utils.ActiveUtils
import com.evtemex.happysex.ui.modules.cameraview.activities.CameraViewNewActivity
import com.evtemex.happysex.ui.modules.commons.activities.LocationActivity
import com.evtemex.happysex.ui.modules.gallery.activities.PhotoPickerActivity
import com.evtemex.happysex.ui.view.ActivePhotoItemView
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.kotlin.io.moveToDirectory
import com.evtemex.kotlin.io.toExistsFileOrNull
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BaseActivity::class)
class ActiveEditActivity : Hilt_ActiveEditActivity(), ActivePhotoItemView.OnPhotoItemListener {
    companion object {
        private const val TAG = "ActiveEditActivity"
        private const val ATTACHMENT_TYPE_IMAGE = "image"
        private const val ATTACHMENT_TYPE_SHORT_VIDEO = "shortVideo"

        /**
         * Caps the photos held in paths and is also passed to the picker as its selection limit.
         */
        private const val MAX_PHOTO = 6
    }

    private lateinit var viewBinding: ActivityActiveEditBinding
    private val activeViewModel: ActiveViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val appViewModel: AppViewModel by viewModels()

    /**
     * Image paths in the order their item views were added to the grid; cleared when a video is
     * attached.
     */
    private val paths = ArrayList<String>()
    /**
     * Non-null and non-blank only while a video is attached, which means paths is empty at that
     * point.
     */
    private var shortVideo: String? = null
    private var shortVideoThumb: String? = null

    /**
     * Only replaced when a non-null location arrives; submit reads its city.
     */
    private var mMyCityLocationEntity: MyCityLocationEntity? = null
    private var mMyInfoEntity: MyInfoEntity? = null

    /**
     * Launchers are created as fields because AndroidX requires result callbacks to be registered
     * before the activity reaches STARTED.
     */
    private val pickPhotoResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPickPhotoCallback(result.resultCode, result.data)
    }

    private val captureResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onCaptureCallback(result.resultCode, result.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityActiveEditBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton { onClickBackConfirm() }
        setupTitle()
        setMenu1Text(R.string.action_publish) { submit() }

        viewBinding.contentView.ivPickPhoto.setOnClickListener { onPickPhoto() }
        viewBinding.contentView.ivTakePhoto.setOnClickListener { onTakePhoto() }

        // Opens the location screen without waiting for a result; the city shown here changes only
        // through the loadMyCityLocation observer below.
        viewBinding.contentView.tvLocation.setOnClickListener { startActivity(LocationActivity::class.java) }

        userViewModel.loadMyInfo(false).observe(this) { resource -> onLoadMyInfoResourceChanged(resource) }
        appViewModel.loadMyCityLocation().observe(this) { resource -> onLoadMyCityLocation(resource) }
        // The submit result arrives here rather than from submit itself, so the same observer
        // handles loading, success and error.
        activeViewModel.addTIVActive.observe(this) { resource -> onActiveSubmitResourceChanged(resource) }
    }

    /**
     * Stores the profile and fills in the nickname and avatar; a success with null data and a
     * LOADING state leave the view unchanged.
     */
    fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity>) {
        when (resource.status) {
            Status.SUCCESS -> {
                if (null != resource.data) {
                    mMyInfoEntity = resource.data!!
                    updateMyInfoView(mMyInfoEntity!!)
                }
            }

            Status.ERROR -> {
                showText("加载个人信息出错", resource)
            }

            else -> {
            }
        }
    }

    /**
     * The block gets the returned item: a non-null item closes the screen after a success message,
     * a null one reports failure and keeps the draft.
     */
    private fun onActiveSubmitResourceChanged(resource: Resource<MyActiveItem?>) {
        showProgressDialog(R.string.progress_message_submitting, resource) { dto ->
            dto?.let {
                showText("发布成功")
                finish()
            } ?: run {
                showText("发布失败")
            }
        }
    }

    /**
     * LOADING is only logged; SUCCESS with null data shows the hint text but keeps any earlier
     * mMyCityLocationEntity.
     */
    private fun onLoadMyCityLocation(resource: Resource<MyCityLocationEntity?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                updateLocationView(resource.data)
            }

            Status.LOADING -> {
                Log.d(TAG, "正在加载位置信息")
            }

            Status.ERROR -> {
                showText("加载所在城市位置出错", resource)
            }

            else -> {

            }
        }
    }

    /**
     * Confirming calls onBackPressed to leave; cancelling only dismisses the dialog.
     */
    private fun onClickBackConfirm() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("是否放弃编辑？")
        builder.setPositiveButton(R.string.dialog_button_ok) { _, _ ->
            onBackPressed()
        }
        builder.setNegativeButton(R.string.dialog_button_cancel) { _, _ -> }
        builder.show()
    }

    /**
     * Every finish, including after a successful publish, plays the scale-close animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_scale_close_enter, R.anim.activity_scale_close_exit)
    }

    private fun onPickPhoto() {
        PhotoPickerActivity.open(this, pickPhotoResultLauncher, true, MAX_PHOTO)
    }

    private fun onTakePhoto() {
        CameraViewNewActivity.openForResult(this, captureResultLauncher)
    }

    /**
     * A cancelled picker or a missing intent adds nothing; otherwise the chosen paths go through
     * the same limit check as camera photos.
     */
    private fun onPickPhotoCallback(resultCode: Int, data: Intent?) {
        if (RESULT_OK != resultCode || null == data) {
            Log.d(TAG, "Activity.RESULT_OK != resultCode || null == data")
            return
        }

        onPhotoCompleted(PhotoPickerActivity.getPathArray(data))
    }

    /**
     * The camera returns either a picture or a video; any other result type is ignored without a
     * message.
     */
    private fun onCaptureCallback(resultCode: Int, data: Intent?) {
        if (RESULT_OK != resultCode || null == data) {
            Log.d(TAG, "RESULT_OK != resultCode || null == data")
            return
        }

        val resultType = CameraViewNewActivity.getResultType(data)
        val resultFilePath = CameraViewNewActivity.getResultFilePath(data)
        if ("result_type_picture" == resultType) {
            Log.d(TAG, "image file - $resultFilePath")
            val filePath = toExistsFileOrNull(resultFilePath)
            if (filePath == null) {
                showText("拍摄的图片无法使用")
                return
            }

            lifecycleScope.launch {
                // Move the captured picture into the app cache directory off the main thread
                val file = withContext(Dispatchers.IO) {
                    // Moving the file can fail and return null, which leads to the error message
                    // below instead of a grid item.
                    filePath.moveToDirectory(applicationContext.cacheDir, true)
                }
                if (file != null) {
                    onPhotoCompleted(arrayOf(file.absolutePath))
                } else {
                    showText("图片无法使用")
                }
            }
        }
        else if ("result_type_video" == resultType) {
            Log.d(TAG, "video file - $resultFilePath")
            val filePath = toExistsFileOrNull(resultFilePath)
            if (filePath == null) {
                showText("拍摄的视频无法使用")
                return
            }

            // Unlike pictures, the video file is not moved; its path is used where the camera left
            // it.
            onVideoCompleted(filePath)
        }
    }

    /**
     * The grid is made visible at once, but the item view is only added after ActiveUtils builds
     * the ActiveVideo on the IO dispatcher; a null result just shows a message.
     */
    private fun onVideoCompleted(videoFile: File) {
        val videoFilePath = videoFile.absolutePath
        viewBinding.contentView.glPhotos.visibility = View.VISIBLE
        Log.d(TAG, "video file - $videoFilePath")
        lifecycleScope.launch {
            val activeVideo = withContext(Dispatchers.IO) {
                ActiveUtils.toActiveVideo(applicationContext, videoFilePath)
            }
            if (activeVideo != null) {
                onVideoCallbackUpdateView(activeVideo)
            } else {
                showText("视频文件无法使用")
            }
        }
    }

    /**
     * Attaching a video clears every photo and grid item first, so a post carries photos or a
     * video, never both.
     */
    private fun onVideoCallbackUpdateView(activeVideo: ActiveVideo) {
        paths.clear()
        viewBinding.contentView.glPhotos.removeAllViews()

        val lp = GridLayout.LayoutParams()
        lp.width = resources.getDimensionPixelSize(R.dimen.active_edit_img_width)
        lp.height = resources.getDimensionPixelSize(R.dimen.active_edit_img_height)
        lp.leftMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding)
        lp.rightMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding)
        lp.topMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding)
        lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding)

        val activePhotoItemView = ActivePhotoItemView(applicationContext)
        viewBinding.contentView.glPhotos.addView(activePhotoItemView, lp)
        shortVideo = activeVideo.videoFile
        shortVideoThumb = activeVideo.thumbFile
        // The grid shows the thumbnail, while shortVideo keeps the video path that submit sends.
        activePhotoItemView.setPath(ATTACHMENT_TYPE_SHORT_VIDEO, activeVideo.thumbFile)
        activePhotoItemView.setOnPhotoItemListener(this)
    }

    /**
     * Appends photos until paths reaches MAX_PHOTO. Example: with 4 photos held and 3 returned,
     * two are added, the loop stops at 6, and the third is dropped without a message.
     */
    private fun onPhotoCompleted(photos: Array<String>) {
        viewBinding.contentView.glPhotos.visibility = View.VISIBLE

        // Photos replace a previously attached short video
        if (null != shortVideo && !shortVideo!!.isBlank()) {
            viewBinding.contentView.glPhotos.removeAllViews()
            shortVideo = null
            shortVideoThumb = null
        }

        // Already full: nothing is added, and the limit message is only shown in this case.
        if (MAX_PHOTO <= paths.size) {
            showText("最多只能发布${MAX_PHOTO}张图片")
            return
        }

        for (photo in photos) {
            val lp = GridLayout.LayoutParams()
            lp.width = resources.getDimensionPixelSize(R.dimen.active_edit_img_width)
            lp.height = resources.getDimensionPixelSize(R.dimen.active_edit_img_height)
            lp.leftMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding)
            lp.rightMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding)
            lp.topMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding)
            lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding)
            val activePhotoItemView = ActivePhotoItemView(applicationContext)
            viewBinding.contentView.glPhotos.addView(activePhotoItemView, lp)

            paths.add(photo)
            activePhotoItemView.setPath(ATTACHMENT_TYPE_IMAGE, photo)
            activePhotoItemView.setOnPhotoItemListener(this)

            if (MAX_PHOTO == paths.size) {
                break
            }
        }
    }

    /**
     * Refuses to publish only when the text is empty and no image or video is attached;
     * whitespace-only text counts as content.
     */
    private fun submit() {
        val content = viewBinding.contentView.etText.text.toString()
        val haveImage = paths.isNotEmpty()
        val haveVideo = !shortVideo.isNullOrBlank()
        if (content.isEmpty() && !haveImage && !haveVideo) {
            showText(R.string.error_msg_active_no_publish_content)
            return
        }

        // Null when no city has loaded yet, so the post is sent without a location.
        val location: String? = mMyCityLocationEntity?.city

        Log.d(TAG, "提交动态")
        Log.d(TAG, "位置: $location")
        // paths is copied to an array here; the view model receives either image paths or a video
        // and thumbnail, since the other side is empty or null.
        activeViewModel.addTIVActiveArgs(content, paths.toTypedArray(), shortVideo, shortVideoThumb, 0, location)
    }

    /**
     * Called by an item view's delete action. remove drops only the first equal string, so a path
     * added twice leaves one copy behind.
     */
    override fun onDeleteActivePhotoItem(itemView: View?, type: String?, path: String?) {
        viewBinding.contentView.glPhotos.removeView(itemView)
        if (ATTACHMENT_TYPE_IMAGE == type) {
            paths.remove(path)
        } else if (ATTACHMENT_TYPE_SHORT_VIDEO == type) {
            // Deleting the video item empties the grid but leaves it visible.
            shortVideo = null
            shortVideoThumb = null
        }
    }

    /**
     * A null location shows the hint text in the label but does not clear the stored entity.
     */
    private fun updateLocationView(location: MyCityLocationEntity?) {
        if (null != location) {
            mMyCityLocationEntity = location
            viewBinding.contentView.tvLocation.text = location.city
        } else {
            viewBinding.contentView.tvLocation.setText(R.string.active_location_hint)
        }
    }

    private fun updateMyInfoView(myInfoEntity: MyInfoEntity) {
        viewBinding.contentView.tvNickname.text = myInfoEntity.nickname
        // Glide crops the avatar to a circle and shows the default avatar drawable until the image
        // loads.
        val options = RequestOptions.circleCropTransform()
        Glide.with(this)
            .load(myInfoEntity.avatar)
            .apply(options)
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.contentView.ivAvatar)
    }
}
