/*
 * Collects a new user's avatar, nickname, gender, body height and birthday during registration,
 * then passes them to the host activity. Initial values arrive in the argument bundle built by
 * newInstance and are read in onCreate into the fragment's fields. The avatar flows from the
 * camera or the gallery into the app cache, through a crop screen, and back into mAvatarFilePath.
 * Submitting checks each field in turn, asks for confirmation, and only then calls
 * RegistrationCallback.onUserInfoCompleted on the attached activity.
 */
package com.evtemex.happysex.ui.modules.registration.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog.THEME_HOLO_LIGHT
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.FragmentRegistrationUserInfoBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.media.PhotoTaker
import com.evtemex.happysex.permissions.AppSettingsDialog
import com.evtemex.happysex.permissions.PermissionsLauncher
import com.evtemex.happysex.ui.modules.gallery.activities.PhotoPickerActivity
import com.evtemex.happysex.ui.viewcallback.RegistrationCallback
import com.evtemex.happysex.ui.widget.TextWatcherAdapter
import com.evtemex.happysex.utils.CropUtils
import com.evtemex.kotlin.io.copyToDirectory
import com.evtemex.kotlin.io.moveToDirectory
import com.evtemex.kotlin.io.toExistsFileOrNull
import com.evtemex.kotlin.text.stringToInt
import com.evtemex.kotlin.text.trimToEmpty
import com.evtemex.kotlin.text.trimToNull
import com.evtemex.kotlin.times.format
import com.evtemex.kotlin.times.minusYears
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class RegistrationUserInfoFragment : Hilt_RegistrationUserInfoFragment() {

    private var _viewBinding: FragmentRegistrationUserInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException because _viewBinding is null then.
     */
    private val viewBinding get() = _viewBinding!!
    private var mListener: RegistrationCallback? = null
    /**
     * Output file returned by startCrop, kept until the crop result arrives; onAvatarCropCallback
     * needs it because the crop's returned Uri is only logged.
     */
    private var mTakePictureFile: File? = null
    private var mAvatarFilePath: String? = null
    private var mNickname: String? = null
    private var mGender: String? = null
    /**
     * Zero means not entered yet; onClickSubmit rejects a zero height.
     */
    private var bodyHeight = 0
    /**
     * Epoch milliseconds, with 0 meaning no birthday chosen; both onClickBirthdayView and
     * onClickSubmit test for 0.
     */
    private var birthday: Long = 0
    private lateinit var permissionsLauncher: PermissionsLauncher<RegistrationUserInfoFragment>
    private lateinit var photoTaker: PhotoTaker<RegistrationUserInfoFragment>

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, before it is created.
     */
    private val pickPhotoResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onPickPhotoCallback(result.resultCode, result.data)
            }

    private val avatarCropResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onAvatarCropCallback(result.resultCode, result.data)
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle was set, so instances must be built through
        // newInstance.
        requireArguments().let { bundle ->
            mAvatarFilePath = bundle.getString(ARG_PARAM1)
            mNickname = bundle.getString(ARG_PARAM2)
            mGender = bundle.getString(ARG_PARAM3)
            // A missing key yields 0, which later counts as not set.
            bodyHeight = bundle.getInt(ARG_PARAM4, 0)
            birthday = bundle.getLong(ARG_PARAM5, 0)
        }
        // Built once per fragment instance, after the arguments have been read.
        permissionsLauncher = PermissionsLauncher(this)
        photoTaker = PhotoTaker(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FragmentRegistrationUserInfoBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after the view is destroyed.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivAvatar.setOnClickListener { onClickAvatarView() }
        // The clear icon shows only when the field has focus and is not empty; isActivated on the
        // row mirrors focus so the text watcher below can read it.
        viewBinding.etNickname.setOnFocusChangeListener { v, hasFocus ->
            val nickname = (v as EditText).text.toString()
            viewBinding.ivClearNickname.visibility =
                    if (nickname.isEmpty() || !hasFocus) View.INVISIBLE else View.VISIBLE
            viewBinding.itemNickname.isActivated = hasFocus
        }
        viewBinding.etNickname.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val nickname = s.toString()
                // Reads focus through isActivated, which the focus listener sets, because the
                // watcher gets no focus state of its own.
                viewBinding.ivClearNickname.visibility =
                        if (viewBinding.itemNickname.isActivated && nickname.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        })
        // Clearing the text fires afterTextChanged, which then hides this icon.
        viewBinding.ivClearNickname.setOnClickListener { viewBinding.etNickname.text = null }

        // Same focus and clear-icon handling as the nickname row, applied to the height field.
        viewBinding.etBodyHeight.setOnFocusChangeListener { v, hasFocus ->
            val bodyHeight = (v as EditText).text.toString()
            viewBinding.ivClearBodyHeight.visibility =
                    if (bodyHeight.isEmpty() || !hasFocus) View.INVISIBLE else View.VISIBLE
            viewBinding.itemBodyHeight.isActivated = hasFocus
        }
        viewBinding.etBodyHeight.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val bodyHeight = s.toString()
                viewBinding.ivClearBodyHeight.visibility =
                        if (viewBinding.itemBodyHeight.isActivated && bodyHeight.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        })
        viewBinding.ivClearBodyHeight.setOnClickListener { viewBinding.etBodyHeight.text = null }

        viewBinding.tvBirthday.setOnClickListener { onClickBirthdayView() }
        viewBinding.button.setOnClickListener { onClickSubmit() }

        // Maps the checked button to a gender code: female "2", male "1", anything else "0". Until
        // the user touches the group, mGender keeps the value passed in the arguments.
        viewBinding.rgGender.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_female -> mGender = "2"
                R.id.rb_male -> mGender = "1"
                else -> mGender = "0"
            }
        }
    }

    private fun onSelectedBirthday(birthday: Date) {
        Log.d(TAG, "选择的时间: $birthday")
        this.birthday = birthday.time
        // Formats the stored millis for display, for example 1 March 2000 is shown as 2000-03-01.
        val birthdayText = format(this.birthday, "yyyy-MM-dd")
        viewBinding.tvBirthday.text = birthdayText
    }

    private fun onClickAvatarView() {
        val listBuilder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        // The dialog index picks the source: 0 opens the camera and 1 opens the gallery picker;
        // onPhotoSelection ignores any other index.
        listBuilder.setItems(R.array.photo_selections) { dialog, index ->
            onPhotoSelection(index)
        }
        listBuilder.show()
    }

    private fun onPhotoSelection(which: Int) {
        if (which == 0) {
            val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            permissionsLauncher.launch(permissions) { requestPermissions, grantedPermissions ->
                if (requestPermissions.size == grantedPermissions.size) {
                    photoTaker.take { result, file ->
                        onTakePhotoCallback(result, file)
                    }
                } else {
                    val dialog = AppSettingsDialog.Builder(this)
                            .setTitle("权限申请")
                            .setRationale("拍摄照片需要相机权限以及外部存储权限")
                            .build()
                    dialog.show()
                }
            }
        } else if (1 == which) PhotoPickerActivity.open(requireContext(), pickPhotoResultLauncher)
    }

    private fun onClickBirthdayView() {
        val initTimeMil = 0L < birthday
        // With no birthday stored, the picker opens at the current date minus 20 years.
        val time = if (initTimeMil) birthday else Date().minusYears(20).time
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val dialog = DatePickerDialog(requireContext(), THEME_HOLO_LIGHT,
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
                        Log.d(TAG, "year - $year, month - $month, day - $day")
                        val calendar = Calendar.getInstance()
                        // This is Calendar.set(year, month, day) on a fresh instance, so month
                        // stays zero-based as the picker gives it and the time of day is the
                        // current one.
                        calendar[year, month] = day
                        onSelectedBirthday(calendar.time)
                    }
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
        )
        dialog.show()
    }

    private fun onClickSubmit() {
        // Checks run in order avatar, gender, nickname, height, birthday; the first failure shows
        // a message and stops. Nickname and height are stored as each passes, even if a later
        // check fails.
        if (mAvatarFilePath.isNullOrBlank()) {
            showText(this, "请上传头像")
            return
        }
        if (mGender.isNullOrBlank()) {
            showText(this, "请选择性别")
            return
        }
        val editNickname = viewBinding.etNickname.text.toString()
        val nickname = trimToEmpty(editNickname)
        if (nickname.isEmpty()) {
            showText(this, "请填写昵称")
            return
        }
        mNickname = nickname
        val editBodyHeight = viewBinding.etBodyHeight.text.toString()
        // A blank field becomes null before parsing; a parsed result of 0 is treated as missing.
        val bodyHeight = stringToInt(trimToNull(editBodyHeight))
        if (bodyHeight == 0) {
            showText(this, "请填写身高")
            return
        }
        // Accepts 50 to 400 inclusive, for example 170 passes and 45 is rejected.
        if (50 > bodyHeight || 400 < bodyHeight) {
            showText(this, "请填写正确的身高")
            return
        }
        this.bodyHeight = bodyHeight
        if (0L == birthday) {
            showText(this, "请选择出生日期")
            return
        }
        val alertBuilder = AlertDialog.Builder(requireActivity())
        alertBuilder.setTitle("确认提交")
        alertBuilder.setMessage("性别一旦注册成功后不可更改，确认提交？")
        // The callback runs only after the user confirms; cancelling leaves all entered values in
        // place.
        alertBuilder.setPositiveButton("确定") { dialog, which -> next() }
        alertBuilder.setNegativeButton("取消") { dialog, which -> }
        alertBuilder.show()
    }

    private fun next() {
        // Returns silently if any required value or the listener is null, for example after
        // onDetach has cleared mListener.
        val avatarFilePath = mAvatarFilePath ?: return
        val nickname = mNickname ?: return
        val gender = mGender ?: return
        val listener = mListener ?: return
        listener.onUserInfoCompleted(
                avatarFilePath,
                nickname,
                gender,
                bodyHeight,
                Date(birthday),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement RegistrationCallback, otherwise attaching fails with an
        // exception.
        if (context is RegistrationCallback) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement RegistrationCallback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun onPickPhotoCallback(resultCode: Int, data: Intent?) {
        // Flow: picked path, then an existing file, then a copy into the cache directory on the IO
        // dispatcher, then the crop screen; any null along the way shows an error.
        if (Activity.RESULT_OK == resultCode && null != data) {
            val photoPath = PhotoPickerActivity.getPath(data)
            val photoFile = toExistsFileOrNull(photoPath)
            if (null == photoFile) {
                showText(this, "选择的图片无法使用")
                return
            }
            // lifecycleScope resumes on the main thread after withContext, so startCrop and
            // showText run on the UI thread.
            lifecycleScope.launch {
                val copyFile = withContext(Dispatchers.IO) {
                    copyToDirectory(photoFile, requireContext().cacheDir)
                }
                when {
                    null != copyFile -> startCrop(copyFile)
                    else -> showText(this@RegistrationUserInfoFragment, "选择的图片无法使用")
                }
            }
        } else Log.d(TAG, "Activity.RESULT_OK != resultCode")
    }

    private fun onTakePhotoCallback(result: Boolean, file: File?) {
        // The camera file is moved, not copied, into the cache directory before cropping.
        if (result && null != file) {
            lifecycleScope.launch {
                val moveFile = withContext(Dispatchers.IO) {
                    moveToDirectory(file, requireContext().cacheDir, true)
                }
                when {
                    null != moveFile -> startCrop(moveFile)
                    else -> showText(this@RegistrationUserInfoFragment, "拍摄的图片无法使用")
                }
            }
        } else Log.d(TAG, "take photo result false")
    }

    private fun startCrop(file: File) {
        Log.d(TAG, "start crop: file - ${file.absolutePath}")
        // Stores the crop output file so onAvatarCropCallback can use it once the crop activity
        // returns.
        mTakePictureFile = CropUtils.startAvatarCrop(requireContext(), avatarCropResultLauncher, file)
    }

    private fun onAvatarCropCallback(resultCode: Int, data: Intent?) {
        // On success the stored output file is used as the avatar; the Uri from the result intent
        // is only logged.
        if (Activity.RESULT_OK == resultCode) {
            Log.d(TAG, "data: uri - ${CropUtils.getCropResult(data)}")
            if (null == mTakePictureFile) {
                showText(this, "裁剪图片返回文件错误")
                return
            }
            Log.d(TAG, "mTakePictureFile - ${mTakePictureFile!!.absolutePath}")
            onAvatarCompleted(mTakePictureFile!!)
        } else if (UCrop.RESULT_ERROR == resultCode && null != data) {
            val cropError = CropUtils.getCropError(data)
            ReportHelper.reportException(cropError)
        }
    }

    /**
     * Makes the cropped file the current avatar, clears the pending crop file, and shows it with
     * Glide as a circle, using the default avatar drawable as the placeholder.
     */
    private fun onAvatarCompleted(file: File) {
        mAvatarFilePath = file.absolutePath
        val pictureFilePath = mAvatarFilePath
        mTakePictureFile = null
        Log.d(TAG, "onAvatarCompleted, mAvatarFilePath - $pictureFilePath")
        val requestOptions = RequestOptions.circleCropTransform()
        Glide.with(this)
                .load(mAvatarFilePath)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(viewBinding.ivAvatar)
    }

    companion object {
        private const val TAG = "RegistrationUserInfo"
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"
        private const val ARG_PARAM5 = "param5"

        /**
         * Packs the initial values under the same keys that onCreate reads; passing 0 for height
         * or birthday means the field is not set.
         */
        @Suppress("SameParameterValue")
        fun newInstance(
            avatarFilePath: String?,
            nickname: String?,
            gender: String?,
            bodyHeight: Int,
            birthday: Long,
        ): RegistrationUserInfoFragment {
            val fragment = RegistrationUserInfoFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, avatarFilePath)
            args.putString(ARG_PARAM2, nickname)
            args.putString(ARG_PARAM3, gender)
            args.putInt(ARG_PARAM4, bodyHeight)
            args.putLong(ARG_PARAM5, birthday)
            fragment.arguments = args
            return fragment
        }
    }
}
