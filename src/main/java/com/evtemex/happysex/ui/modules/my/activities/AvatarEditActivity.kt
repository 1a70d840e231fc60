/*
 * Lets the user replace their profile avatar with a photo from the camera or the in-app picker,
 * cropped before upload. Both sources converge: the image is staged in the app cache directory off
 * the main thread, then passed to startCrop, which records in mTakePictureFile the file the crop
 * will produce. A successful crop pushes that file into userViewModel.updateAvatarArgs, and the
 * observed updateAvatar result reports success or failure. The change button does nothing until
 * loadMyInfo has delivered a profile.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.ActivityAvatarEditBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.media.PhotoTaker
import com.evtemex.happysex.permissions.AppSettingsDialog
import com.evtemex.happysex.permissions.PermissionsLauncher
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.dto.PortraitResult
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.gallery.activities.PhotoPickerActivity
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.utils.CropUtils
import com.evtemex.kotlin.io.copyToDirectory
import com.evtemex.kotlin.io.moveToDirectory
import com.evtemex.kotlin.io.toExistsFileOrNull
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects through Hilt_AvatarEditActivity, whose superclass is the annotation argument
 * BaseActivity.
 */
@AndroidEntryPoint(BaseActivity::class)
class AvatarEditActivity : Hilt_AvatarEditActivity() {

    companion object {
        private const val TAG = "AvatarEditActivity"
    }

    private lateinit var viewBinding: ActivityAvatarEditBinding
    private val userViewModel: UserViewModel by viewModels()

    /**
     * Stays null until the profile loads, and the change button returns early while it is null.
     */
    private var myInfoEntity: MyInfoEntity? = null

    /**
     * Both result launchers are registered during field initialization, which is before the
     * activity is started, as registerForActivityResult requires.
     */
    private val pickPhotoResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPickPhotoCallback(result.resultCode, result.data)
        }

    private val avatarCropResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAvatarCropCallback(result.resultCode, result.data)
        }

    /**
     * These are built in onCreate with this activity and must exist before any dialog choice calls
     * them.
     */
    private lateinit var permissionsLauncher: PermissionsLauncher<AvatarEditActivity>
    private lateinit var photoTaker: PhotoTaker<AvatarEditActivity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAvatarEditBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()

        viewBinding.contentView.buttonSubmit.setOnClickListener { onClickChangeAvatarButton() }

        // The loaded profile both draws the current avatar and enables the change button.
        userViewModel.loadMyInfo()
            .observe(this) { onLoadMyInfoResourceChanged(it) }

        // Emits the server outcome of each upload triggered by onAvatarCompleted.
        userViewModel.updateAvatar
            .observe(this) { onUpdatePortraitResourceChanged(it) }

        permissionsLauncher = PermissionsLauncher(this)
        photoTaker = PhotoTaker(this)
    }

    /**
     * The block stores the entity and redraws only when it is non-null.
     */
    fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity?>) {
        showProgressDialog(R.string.progress_message_loading, resource) { entity ->
            entity?.let { myInfo ->
                myInfoEntity = myInfo
                updateMyInfoView(myInfo)
            }
        }
    }

    private fun updateMyInfoView(myInfoEntity: MyInfoEntity) {
        // If there is no avatar URL, the view keeps whatever image it already shows.
        val url = myInfoEntity.avatar ?: return

        // load avatar
        Glide
            .with(this)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.contentView.ivImg)
    }

    private fun onUpdatePortraitResourceChanged(it: Resource<PortraitResult?>) {
        // A non-null PortraitResult shows a success message, and null shows a failure message.
        showProgressDialog(R.string.progress_message_portrait_updating, it) { resource ->
            if (resource != null) {
                showText(this, "头像更换成功")
            } else {
                showText(this, "头像更换失败")
            }
        }
    }

    /**
     * Written only by startCrop and read when the crop succeeds.
     */
    private var mTakePictureFile: File? = null

    private fun onAvatarCropCallback(resultCode: Int, data: Intent?) {
        Log.d(TAG, "crop photo callback, resultCode - $resultCode")

        // Any result code other than OK or the crop error, such as a cancel, is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                Log.d(TAG, "result ok")
                val file = mTakePictureFile

                if (file == null) {
                    showText(this, "裁剪图片返回文件错误")
                    return
                }

                Log.d(TAG, "mTakePictureFile - " + file.absolutePath)

                onAvatarCompleted(file)
            }
            UCrop.RESULT_ERROR -> {
                Log.e(TAG, "crop photo error")
                // The crop error can only be extracted when result data came back.
                val error = if (data != null) CropUtils.getCropError(data) else null
                ReportHelper.reportException(error)
            }
        }
    }

    private fun onPickPhotoCallback(resultCode: Int, data: Intent?) {
        // A cancelled picker or one that returns no intent stops here without a message.
        if (Activity.RESULT_OK != resultCode || data == null) {
            Log.d(TAG, "Activity.RESULT_OK != resultCode")
            return
        }

        // A null result means the chosen path has no existing file.
        val file = PhotoPickerActivity.getPath(data).toExistsFileOrNull()

        if (file == null) {
            showText(this, "选择的图片无法使用")
            return
        }

        // The copy runs on the IO dispatcher, and the crop is started back on the main thread. The
        // coroutine is tied to the activity lifecycle.
        lifecycleScope.launch {
            val path = withContext(Dispatchers.IO) {
                copyToDirectory(file, applicationContext.cacheDir)
            }

            if (path != null) {
                startCrop(path)
            } else {
                showText(this@AvatarEditActivity, "选择的图片无法使用")
            }
        }
    }

    /*
     * 开始裁剪
     */
    private fun startCrop(file: File) {
        Log.d(TAG, "start crop: file - " + file.absolutePath)
        // The returned file is where the cropped image is expected and is what gets uploaded.
        mTakePictureFile = CropUtils.startAvatarCrop(
            applicationContext,
            avatarCropResultLauncher,
            file
        )
    }

    private fun onAvatarCompleted(file: File) {
        // Setting this value is what makes userViewModel produce a new updateAvatar emission.
        userViewModel.updateAvatarArgs.value = file
    }

    private fun onPhotoSelection(which: Int) {
        // camera
        if (which == 0) {
            // The photo is taken only when every requested permission is granted. For example,
            // with 2 requested and only CAMERA granted, 1 ≠ 2 leads to the settings dialog
            // instead.
            permissionsLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) { permissions: Array<out String>, granted: Array<String> ->
                if (permissions.size == granted.size) {
                    photoTaker.take { result, file -> onTakePhotoCallback(result, file) }
                } else {
                    AppSettingsDialog.Builder(this)
                        .setTitle("权限申请")
                        .setRationale("拍摄照片需要相机权限以及外部存储权限")
                        .build()
                        .show()
                }
            }
        } else if (1 == which) {
            // The result arrives in onPickPhotoCallback.
            PhotoPickerActivity.open(this, pickPhotoResultLauncher)
        }
    }

    private fun onClickChangeAvatarButton() {
        // Blocks the change until the profile has loaded.
        myInfoEntity ?: return

        val builder = AlertDialog.Builder(this)
        // The item index chooses the source: 0 opens the camera and 1 opens the picker, and any
        // other index does nothing.
        builder.setItems(R.array.photo_selections) { _, which ->
            onPhotoSelection(which)
        }
        builder.show()
    }

    private fun onTakePhotoCallback(result: Boolean, file: File?) {
        // A failed or cancelled capture exits quietly.
        if (!result || file == null) {
            Log.d(TAG, "take photo result false")
            return
        }

        lifecycleScope.launch {
            // Unlike the picker path, the captured file is moved rather than copied into the cache
            // directory. A null path shows an error and skips cropping.
            val path = withContext(Dispatchers.IO) {
                moveToDirectory(file, applicationContext.cacheDir, true)
            }

            if (path != null) {
                startCrop(path)
            } else {
                showText(this@AvatarEditActivity, "拍摄的图片无法使用")
            }
        }
    }

}
