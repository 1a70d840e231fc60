/*
 * Collects a name, an ID number and three card photos, uploads each photo as soon as it is picked,
 * and submits the returned filenames through UserViewModel. Tapping a card image stores its slot
 * in pickIndex and opens a photo picker. The picked file's path goes into that slot's cardNFile
 * and is assigned to uploadVerificationFileArgs. When the upload observer reports success, the
 * server filename goes into cardN and the local image is shown in the slot. submit checks all five
 * values before calling addVerificationArgs, and a successful add notifies the host through
 * OnInputActionListener; both observers share one progress dialog.
 */
package com.evtemex.happysex.ui.modules.authentication.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.FragmentUserVerifiedInputBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.dto.UploadVerificationFileResult
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.gallery.activities.PhotoPickerActivity
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.kotlin.io.toExistsFileOrNull
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(BaseFragment::class)
class UserVerifiedInputFragment : Hilt_UserVerifiedInputFragment(), View.OnClickListener {
    interface OnInputActionListener {
        fun onVerification()
    }

    private val userViewModel by viewModels<UserViewModel>()

    private var mListener: OnInputActionListener? = null
    private var _viewBinding: FragmentUserVerifiedInputBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val viewBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentUserVerifiedInputBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.ivCard1.setOnClickListener(this)
        viewBinding.ivCard2.setOnClickListener(this)
        viewBinding.ivCard3.setOnClickListener(this)
        viewBinding.buttonSubmit.setOnClickListener { this.submit() }

        // The dialog is created before the observers are registered because both observer
        // callbacks show or dismiss it, and a lateinit read before assignment would throw.
        dialog = progressDialog()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // callbacks never touch viewBinding after it is nulled.
        userViewModel.addVerification.observe(viewLifecycleOwner, ::onAddVerificationResourceChanged)
        userViewModel.uploadVerificationFile.observe(viewLifecycleOwner, ::onUploadVerificationFileResourceChanged)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInputActionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnInputActionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun onInputSubmitted() {
        mListener?.onVerification()
    }

    private lateinit var dialog: ProgressDialog

    /**
     * Each cardN holds the server filename from a successful upload, and this is what submit
     * sends; each cardNFile holds the local absolute path, used only to load the preview.
     */
    private var card1: String? = null
    private var card1File: String? = null
    private var card2: String? = null
    private var card2File: String? = null
    private var card3: String? = null
    private var card3File: String? = null

    private fun onUploadVerificationFileResourceChanged(resource: Resource<UploadVerificationFileResult>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                // Success with null data, or with result false, counts as a failure: a message is
                // shown and the slot's filename keeps its previous value.
                resource.data?.takeIf(UploadVerificationFileResult::result)?.let {
                    onUploadFileCompleted(it)
                } ?: kotlin.run {
                    showText("保存照片失败")
                }
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_photo_uploading)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                showText("上传认证图片出错", resource)
                ReportHelper.reportException(resource.message)
            }
        }
    }

    /**
     * Set in onClick and read in both onPhotoCompleted and onUploadFileCompleted, so it ties a
     * picked file and its upload result to one slot; 0 matches no slot, so nothing is stored.
     */
    private var pickIndex: Int = 0

    /**
     * Example: after a tap on the second card, pickIndex is 2, so the returned filename goes into
     * card2 and the local path in card2File is loaded into ivCard2.
     */
    private fun onUploadFileCompleted(verificationFileResult: UploadVerificationFileResult) {
        when (pickIndex) {
            1 -> {
                card1 = verificationFileResult.filename
                Glide.with(this).load(card1File).into(viewBinding.ivCard1)
            }
            2 -> {
                card2 = verificationFileResult.filename
                Glide.with(this).load(card2File).into(viewBinding.ivCard2)
            }
            3 -> {
                card3 = verificationFileResult.filename
                Glide.with(this).load(card3File).into(viewBinding.ivCard3)
            }
        }
    }

    private fun onAddVerificationResourceChanged(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                // A null value and false both take the else branch.
                if (resource.data == true) {
                    onInputSubmitted()
                } else {
                    showText("认证材料提交失败")
                }
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_submitting)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                showText(resource.message!!)
            }
        }
    }

    /**
     * Checks run in order and stop at the first missing value, so only one message is shown. A
     * photo that was picked but failed to upload still blocks submit, because only the cardN
     * filenames are checked.
     */
    private fun submit() {
        val username = viewBinding.etUsername.text.toString()
        if (username.isBlank()) {
            showText("请输入姓名")
            return
        }
        val cardId = viewBinding.etCardId.text.toString()
        if (cardId.isBlank()) {
            showText("请输入身份证号")
            return
        }
        if (card1.isNullOrBlank()) {
            showText("请上传身份证正面照片")
            return
        }
        if (card2.isNullOrBlank()) {
            showText("请上传身份证背面照片")
            return
        }
        if (card3.isNullOrBlank()) {
            showText("请上传手持身份证照片")
            return
        }

        // The !! assertions cannot throw here, because isNullOrBlank returned false for each card
        // above.
        userViewModel.addVerificationArgs(
            username,
            cardId,
            card1!!,
            card2!!,
            card3!!
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_card_1 -> {
                pickIndex = 1
                PhotoPickerActivity.open(requireContext(), pickPhotoResultLauncher)
            }
            R.id.iv_card_2 -> {
                pickIndex = 2
                PhotoPickerActivity.open(requireContext(), pickPhotoResultLauncher)
            }
            R.id.iv_card_3 -> {
                pickIndex = 3
                PhotoPickerActivity.open(requireContext(), pickPhotoResultLauncher)
            }
        }
    }

    /**
     * Registration happens in a property initializer, during construction, because the Activity
     * Result API requires launchers to be registered before the fragment reaches STARTED.
     */
    private val pickPhotoResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPickPhotoCallback(it.resultCode, it.data)
    }

    private fun onPickPhotoCallback(resultCode: Int, data: Intent?) {
        // If the picker is cancelled or returns no data, only a log entry is written; pickIndex
        // and all card fields stay unchanged.
        if (Activity.RESULT_OK == resultCode && null != data) {
            val file = PhotoPickerActivity.getPath(data).toExistsFileOrNull()
            // A null result shows a message and returns before any upload or slot update.
            if (null == file) {
                showText("选择的图片无法使用")
                return
            }
            onPhotoCompleted(file)
        } else {
            Log.d(TAG, "Activity.RESULT_OK != resultCode || null == data")
        }
    }

    private fun onPhotoCompleted(file: File) {
        val path = file.absolutePath
        if (path.isNotBlank()) {
            when (pickIndex) {
                1 -> {
                    card1File = path
                }
                2 -> {
                    card2File = path
                }
                3 -> {
                    card3File = path
                }
            }
            Log.d(TAG, "上传认证文件：$path")
            // The view model receives the file through an assignment to this LiveData value, which
            // must happen on the main thread; the upload's progress then arrives in
            // onUploadVerificationFileResourceChanged.
            userViewModel.uploadVerificationFileArgs.value = File(path)
        } else {
            Log.e(TAG, "选择图片返回结果错误")
        }
    }

    companion object {
        private const val TAG = "UserVerifiedInputFragment"
    }
}
