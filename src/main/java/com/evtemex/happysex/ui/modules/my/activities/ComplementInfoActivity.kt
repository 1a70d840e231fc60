/*
 * Collects the four profile fields a user must fill in (avatar, nickname, body height and
 * birthday) and hands them to UserViewModel before opening NewMainActivity. On create it observes
 * the stored MyInfoEntity and prefills only fields that are still empty. Each edit re-runs
 * onInputTextChanged, which enables the submit button only when all four values are present. The
 * avatar comes from the camera, after a permission request, or from a photo picker. Either file is
 * copied or moved into the cache directory and cropped, and the file returned by
 * CropUtils.startAvatarCrop is posted to updateAvatarArgs. Submitting validates the fields, writes
 * them into the loaded entity and posts it to updateMyInfoArgs, and the observed updateMyInfo
 * resource then closes the screen.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.ActivityComplementInfoBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.media.PhotoTaker
import com.evtemex.happysex.permissions.AppSettingsDialog
import com.evtemex.happysex.permissions.PermissionsLauncher
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.dto.MyInfo
import com.evtemex.happysex.repository.dto.PortraitResult
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.modules.gallery.activities.PhotoPickerActivity
import com.evtemex.happysex.ui.modules.home.activities.NewMainActivity
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.ui.widget.TextWatcherAdapter
import com.evtemex.happysex.utils.CropUtils
import com.evtemex.kotlin.io.copyToDirectory
import com.evtemex.kotlin.io.moveToDirectory
import com.evtemex.kotlin.io.toExistsFileOrNull
import com.evtemex.kotlin.text.isNoneBlank
import com.evtemex.kotlin.text.stringToInt
import com.evtemex.kotlin.text.trimToNull
import com.evtemex.kotlin.times.format
import com.evtemex.kotlin.times.minusYears
import com.evtemex.happysex.ui.base.BaseActivity
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * Hilt generates Hilt_ComplementInfoActivity as a subclass of BaseActivity, so this activity
 * inherits BaseActivity helpers such as showProgressDialog and setupBackButton through that
 * generated class.
 */
@AndroidEntryPoint(BaseActivity::class)
class ComplementInfoActivity : Hilt_ComplementInfoActivity() {

    companion object {
        private const val TAG = "ComplementInfoActivity"
    }

    private lateinit var viewBinding: ActivityComplementInfoBinding

    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Both helpers are created at the end of onCreate and must not be touched before it has run.
     */
    private lateinit var permissionsLauncher: PermissionsLauncher<ComplementInfoActivity>
    private lateinit var photoTaker: PhotoTaker<ComplementInfoActivity>

    /**
     * 当前正在裁剪的文件
     */
    private var mTakePictureFile: File? = null

    /**
     * 选择的生日
     */
    private var mBirthday: Date? = null

    /**
     * 个人信息数据
     */
    private var mMyInfoEntity: MyInfoEntity? = null

    /**
     * Result launchers are registered as property initializers because the Activity Result API
     * requires registration before the activity reaches STARTED. Registering from a click handler
     * would throw.
     */
    private val pickPhotoResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onPickPhotoCallback(result.resultCode, result.data) }

    private val avatarCropResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCropPhotoCallback(result.resultCode, result.data) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityComplementInfoBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()

        viewBinding.contentView.ivAvatar.setOnClickListener { onClickAvatarView() }

        // The clear icon shows only while the field is focused and non-empty.
        // itemNickname.isActivated mirrors focus so that the text watcher below can read it.
        viewBinding.contentView.etNickname.setOnFocusChangeListener { v, hasFocus ->
            val text = (v as EditText).text.toString()
            viewBinding.contentView.ivClearNickname.visibility = when {
                text.isEmpty().not() && hasFocus -> View.VISIBLE
                else -> View.INVISIBLE
            }
            viewBinding.contentView.itemNickname.isActivated = hasFocus
        }
        // Uses the activated flag as the focus test. Text set while the field is unfocused, such
        // as the prefill in updateMyInfoView, therefore leaves the clear icon hidden.
        viewBinding.contentView.etNickname.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val text = s.toString()
                viewBinding.contentView.ivClearNickname.visibility = when {
                    viewBinding.contentView.itemNickname.isActivated && text.isEmpty().not() -> View.VISIBLE
                    else -> View.INVISIBLE
                }
                onInputTextChanged()
            }
        })
        viewBinding.contentView.ivClearNickname.setOnClickListener { viewBinding.contentView.etNickname.setText(null) }

        // Same focus and clear-icon handling as the nickname field, here applied to body height.
        viewBinding.contentView.etBodyHeight.setOnFocusChangeListener { v, hasFocus ->
            val text = (v as EditText).text.toString()
            viewBinding.contentView.ivClearBodyHeight.visibility = when {
                text.isEmpty().not() && hasFocus -> View.VISIBLE
                else -> View.INVISIBLE
            }
            viewBinding.contentView.itemBodyHeight.isActivated = hasFocus
        }
        viewBinding.contentView.etBodyHeight.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val text = s.toString()
                viewBinding.contentView.ivClearBodyHeight.visibility = when {
                    viewBinding.contentView.itemBodyHeight.isActivated && text.isEmpty().not() -> View.VISIBLE
                    else -> View.INVISIBLE
                }
                onInputTextChanged()
            }
        })
        viewBinding.contentView.ivClearBodyHeight.setOnClickListener { viewBinding.contentView.etBodyHeight.setText(null) }

        viewBinding.contentView.tvBirthday.setOnClickListener { onClickBirthdayView() }

        viewBinding.contentView.button.setOnClickListener { onClickSubmit() }

        // 拉取个人信息
        userViewModel.loadMyInfo(true).observe(this, Observer { onLoadMyInfoResourceChanged(it) })

        // 保存个人信息
        userViewModel.updateMyInfo.observe(this, Observer { onUpdateMyInfoResourceChanged(it) })

        // 保存头像
        userViewModel.updateAvatar.observe(this, Observer { onUpdatePortraitResourceChanged(it) })

        permissionsLauncher = PermissionsLauncher(this)
        photoTaker = PhotoTaker(this)
    }

    /**
     * 选择了出生日期
     *
     * @param birthday 出生日期
     */
    private fun onSelectedBirthday(birthday: Date) {
        Log.d(TAG, "选择的时间: $birthday")
        mBirthday = birthday
        // The chosen date is shown as, for example, "1990-03-05" for 5 March 1990.
        viewBinding.contentView.tvBirthday.text = mBirthday?.format("yyyy-MM-dd")
        onInputTextChanged()
    }

    /**
     * 输入框数据变化
     */
    private fun onInputTextChanged() {
        // The avatar check reads the loaded entity, not the local crop file. Before the entity
        // loads it is an empty string, so the button stays disabled.
        val text1 = mMyInfoEntity?.avatar ?: ""
        val text2 = viewBinding.contentView.etNickname.text.toString()
        val text3 = viewBinding.contentView.etBodyHeight.text.toString()

        // The button is enabled only when isNoneBlank accepts all three strings and a birthday has
        // been chosen.
        viewBinding.contentView.button.isEnabled = isNoneBlank(text1, text2, text3) && mBirthday != null
    }

    private fun onUpdateMyInfoResourceChanged(resource: Resource<MyInfo>) {
        showProgressDialog(R.string.progress_message_updating, resource) {
            onCompleted()
        }
    }

    fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity>) {
        // The entity is replaced even when the resource carries null. A null result therefore
        // clears any earlier entity, and onClickSubmit and submit then return early.
        showProgressDialog(R.string.progress_message_loading, resource) { myInfo ->
            mMyInfoEntity = myInfo
            if (myInfo != null) {
                updateMyInfoView(myInfo)
            }
        }
    }

    private fun updateMyInfoView(myInfoEntity: MyInfoEntity) {
        val requestOptions = RequestOptions.circleCropTransform()
        Glide.with(this)
            .load(myInfoEntity.avatarThumb)
            .apply(requestOptions)
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.contentView.ivAvatar)

        // The nickname is prefilled only when the field is blank, so a reload cannot overwrite
        // what the user has typed.
        if (viewBinding.contentView.etNickname.text.isNullOrBlank()
            && myInfoEntity.nickname.isNullOrBlank().not()
        ) {
            viewBinding.contentView.etNickname.setText(myInfoEntity.nickname)
        }

        // A height of 0 or below counts as unset and leaves the field empty.
        if (viewBinding.contentView.etBodyHeight.text.isNullOrBlank() && myInfoEntity.bodyHeight > 0) {
            viewBinding.contentView.etBodyHeight.setText(myInfoEntity.bodyHeight.toString())
        }

        // The birthday is held as epoch milliseconds. A value of 0 or below counts as unset, and a
        // date the user has already picked is kept.
        if (mBirthday == null && 0L < myInfoEntity.birthday) {
            mBirthday = Date(myInfoEntity.birthday)
            viewBinding.contentView.tvBirthday.text = mBirthday?.format("yyyy-MM-dd")
        }

        onInputTextChanged()
    }

    private fun onUpdatePortraitResourceChanged(result: Resource<PortraitResult>) {
        // A null portrait result shows a failure toast. Otherwise the submit button state is
        // re-evaluated.
        showProgressDialog(R.string.progress_message_portrait_updating, result) { portraitResult ->
            when (portraitResult) {
                null -> {
                    showText(this@ComplementInfoActivity, "保存头像失败")
                }
                else -> {
                    onInputTextChanged()
                }
            }
        }
    }

    /**
     * 完成操作
     */
    private fun onCompleted() {
        showText(this, "信息保存成功")
        startActivity(Intent(this, NewMainActivity::class.java))
        finish()
    }


    /**
     * 点击头像
     */
    private fun onClickAvatarView() {
        val builder = AlertDialog.Builder(this)
        // Index 0 opens the camera flow and index 1 the photo picker, following the item order in
        // R.array.photo_selections. Any other index is ignored.
        builder.setItems(R.array.photo_selections) { _, which ->
            when (which) {
                0 -> doTakePhotoUpload()
                1 -> PhotoPickerActivity.open(this, pickPhotoResultLauncher)
                else -> {
                    // Do nothing.
                }
            }
        }
        builder.show()
    }

    /**
     * 进行拍摄照片并且上传
     */
    private fun doTakePhotoUpload() {
        permissionsLauncher.launch(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) { permissions, grantResults ->
            if (permissions.size == grantResults.size) {
                photoTaker.take { success, file -> onTakePhotoCallback(success, file) }
            } else {
                AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("拍摄照片需要相机权限、外部存储权限")
                    .build()
                    .show()
            }
        }
    }

    /**
     * 点击出生日期
     */
    private fun onClickBirthdayView() {
        // Falls back to the stored birthday so that the picker opens on it when the user has not
        // chosen a date yet.
        if (mBirthday == null && mMyInfoEntity != null && 0L < mMyInfoEntity!!.birthday) {
            mBirthday = Date(mMyInfoEntity!!.birthday)
        }

        val calendar = Calendar.getInstance().apply {
            // Without any birthday, the picker starts on the same day and month twenty years
            // before today.
            time = mBirthday ?: Date().minusYears(20)
        }
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed through
        // without adjustment. For March the value is 2.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val listener = DatePickerDialog.OnDateSetListener { _, y, m, d ->
            Log.d(TAG, "year - $y, month - $m, day - $d")
            // set(y, m, d) changes only the date fields, so the resulting Date keeps the current
            // time of day. The month m is zero-based on both sides.
            val instance = Calendar.getInstance().apply { set(y, m, d) }
            val time = instance.time
            onSelectedBirthday(time)
        }
        DatePickerDialog(this, android.app.AlertDialog.THEME_HOLO_LIGHT, listener, year, month, day).show()
    }

    /**
     * 点击提交按钮
     */
    private fun onClickSubmit() {
        // Without a loaded entity the click does nothing and shows no message.
        val myInfoEntity = mMyInfoEntity ?: return
        if (myInfoEntity.avatar.isNullOrBlank()) {
            showText(this, "请上传头像")
            return
        }

        val nickname = viewBinding.contentView.etNickname.text.toString().trimToNull()
        if (nickname.isNullOrBlank()) {
            showText(this, "请填写昵称")
            return
        }

        // A result of 0 is reported as a missing height.
        val bodyHeight = viewBinding.contentView.etBodyHeight.text.toString().trimToNull().stringToInt()
        if (bodyHeight == 0) {
            showText(this, "请填写身高")
            return
        }
        // The range is inclusive. For example, 50 and 400 pass, while 49 or 401 show the "wrong
        // height" message.
        if (bodyHeight !in 50..400) {
            showText(this, "请填写正确的身高")
            return
        }

        val birthday = mBirthday
        if (birthday == null) {
            showText(this, "请选择出生日期")
            return
        }

        submit(nickname, bodyHeight, birthday)
    }

    private fun submit(nickname: String, bodyHeight: Int, birthday: Date?) {
        // The loaded entity is changed in place before it is posted to updateMyInfoArgs, so
        // mMyInfoEntity already holds the submitted values. A null birthday would be stored as 0L,
        // although onClickSubmit always passes a date.
        val myInfoEntity = mMyInfoEntity ?: return

        myInfoEntity.nickname = nickname
        myInfoEntity.bodyHeight = bodyHeight
        myInfoEntity.birthday = birthday?.time ?: 0L

        userViewModel.updateMyInfoArgs.value = myInfoEntity
    }

    /**
     * 选择头像回调
     */
    private fun onPickPhotoCallback(resultCode: Int, data: Intent?) {
        // A cancelled picker or a missing result intent returns quietly without any message.
        if (Activity.RESULT_OK != resultCode || null == data) {
            Log.d(TAG, "Activity.RESULT_OK != resultCode")
            return
        }

        val source = PhotoPickerActivity.getPath(data).toExistsFileOrNull()
        if (null == source) {
            showText(this, "选择的图片无法使用")
            return
        }

        // The copy runs on the IO dispatcher, and cropping starts back on the main thread. The
        // picked original is copied into the cache, not moved.
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                source.copyToDirectory(applicationContext.cacheDir)
            }

            // A failed copy yields null and shows the same "image unusable" toast.
            if (null != file) {
                startCrop(file)
            } else {
                showText(this@ComplementInfoActivity, "选择的图片无法使用")
            }
        }
    }

    /**
     * 拍照裁剪回调
     */
    private fun onTakePhotoCallback(result: Boolean, file: File?) {
        if (!result || null == file) {
            Log.d(TAG, "take photo result false")
            return
        }

        // The captured file is moved into the cache directory off the main thread. A null
        // destination means the move failed.
        lifecycleScope.launch {
            val dest = withContext(Dispatchers.IO) {
                file.moveToDirectory(applicationContext.cacheDir, true)
            }
            if (null != dest) {
                startCrop(dest)
            } else {
                showText(this@ComplementInfoActivity, "拍摄的图片无法使用")
            }
        }
    }

    /**
     * 裁剪照片
     */
    private fun onCropPhotoCallback(resultCode: Int, data: Intent?) {
        when {
            Activity.RESULT_OK == resultCode -> {
                // mTakePictureFile is the file returned when cropping started. It is posted for
                // upload only when the crop succeeded and the file is not null.
                if (mTakePictureFile != null) {
                    userViewModel.updateAvatarArgs.value = mTakePictureFile
                }
            }
            // Crop errors are reported only when an error intent came back. Any other result, such
            // as a cancel, is ignored.
            UCrop.RESULT_ERROR == resultCode && null != data -> {
                val crop = CropUtils.getCropError(data)
                ReportHelper.reportException(crop)
            }
            else -> {
                // Nothing
            }
        }
    }

    /**
     * 开始裁剪
     *
     * @param file 图像文件
     */
    private fun startCrop(file: File) {
        Log.d(TAG, "start crop: file - ${file.absolutePath}")
        // The returned file is stored so that onCropPhotoCallback can upload it. Each new crop
        // replaces the previous reference.
        mTakePictureFile = CropUtils.startAvatarCrop(applicationContext, avatarCropResultLauncher, file)
    }

}
