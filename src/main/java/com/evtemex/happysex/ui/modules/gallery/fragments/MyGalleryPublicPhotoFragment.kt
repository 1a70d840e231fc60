/*
 * Shows the user's public photos in a three-column grid, and lets them add photos from the camera
 * or a picker, delete photos and open the comment list. Each user action writes an argument into
 * the shared PhotoViewModel, and results come back as Resource values to the three observer
 * handlers. All three handlers share one progress dialog: LOADING shows it with a message for that
 * operation, and SUCCESS or ERROR dismisses it. The binding and the adapter exist only between
 * view creation and view destruction. Both upload paths end in uploadPhotoFiles.
 */
package com.evtemex.happysex.ui.modules.gallery.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.evtemex.happysex.ui.base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.FragmentMyGalleryPublicPhotoBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.media.PhotoTaker
import com.evtemex.happysex.permissions.AppSettingsDialog
import com.evtemex.happysex.permissions.PermissionLauncher
import com.evtemex.happysex.repository.db.entity.MyPhotoItemEntity
import com.evtemex.happysex.repository.dto.MyPhotoItem
import com.evtemex.happysex.repository.dto.MyPhotoUploadArgs
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.gallery.activities.ImagePreviewActivity
import com.evtemex.happysex.ui.modules.gallery.activities.PhotoCommentListActivity
import com.evtemex.happysex.ui.modules.gallery.activities.PhotoPickerActivity
import com.evtemex.happysex.ui.modules.gallery.adapters.MyPhotoListAdapter
import com.evtemex.happysex.ui.viewcallback.MyPhotoItemCallback
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel
import com.evtemex.happysex.ui.widget.GridSpacingItemDecoration
import com.evtemex.happysex.utils.UIHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(BaseFragment::class)
class MyGalleryPublicPhotoFragment : Hilt_MyGalleryPublicPhotoFragment(), MyPhotoItemCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to a
     * destroyed view hierarchy.
     */
    private var _viewBinding: FragmentMyGalleryPublicPhotoBinding? = null

    /**
     * A single dialog serves load, delete and upload, so whichever operation reported last sets
     * its message.
     */
    private lateinit var dialog: ProgressDialog
    private lateinit var photoTaker: PhotoTaker<MyGalleryPublicPhotoFragment>
    private lateinit var permissionLauncher: PermissionLauncher<MyGalleryPublicPhotoFragment>
    private lateinit var mListAdapter: MyPhotoListAdapter

    private val photoViewModel: PhotoViewModel by viewModels()
    /**
     * Passed to the view model as the list argument, to the upload arguments and to the comment
     * screen, so all three work on the same album.
     */
    private val photoType = "public"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionLauncher = PermissionLauncher(this)
        photoTaker = PhotoTaker(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The container is passed only for layout parameters; attachToRoot is false because the
        // fragment manager attaches the returned view itself.
        _viewBinding = FragmentMyGalleryPublicPhotoBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), COLUMN_SIZE)
        val spacing = resources.getDimensionPixelSize(R.dimen.grid_image_item_space_size)
        viewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(COLUMN_SIZE, spacing, false)
        )

        val screenWidth = UIHelper.getScreenWidth(requireContext())
        // Integer division gives square cells, for example (1080 - 12) / 3 = 356 pixels for a
        // 1080-pixel screen with 12-pixel spacing.
        val itemWidth = (screenWidth - spacing) / COLUMN_SIZE
        val imgSize = Point(itemWidth, itemWidth)
        mListAdapter = MyPhotoListAdapter(layoutInflater, this, imgSize)
        viewBinding.recyclerView.adapter = mListAdapter

        viewBinding.buttonUpload.setOnClickListener { onClickUploadButton() }
        viewBinding.buttonComment.setOnClickListener { onClickCommentButton() }

        dialog = progressDialog()

        // The observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // attached again on the next onViewCreated.
        photoViewModel.loadMyPhotoList.observe(viewLifecycleOwner) { onLoadMyPhotoListResourceChanged(it) }
        photoViewModel.deleteMyPhotoItem.observe(viewLifecycleOwner) { onDeleteMyPhotoItemResourceChanged(it) }
        photoViewModel.uploadPhotoFiles.observe(viewLifecycleOwner) { onUploadPhotosResourceChanged(it) }
        // The observers are registered first, then the album type is written into the view model's
        // list argument.
        photoViewModel.loadMyPhotoListArgs.value = photoType
    }

    private fun onClickUploadButton() {
        val builder = AlertDialog.Builder(requireContext())
        // The index matches the order of R.array.photo_selections: 0 opens the camera and 1 opens
        // the picker. Any other index does nothing.
        builder.setItems(R.array.photo_selections) { _, input ->
            when (input) {
                0 -> takePhotoUpload()
                1 -> doPickPhoto()
            }
        }
        builder.show()
    }

    private fun takePhotoUpload() {
        // The permission requested depends on the API level: CAMERA from TIRAMISU onward,
        // WRITE_EXTERNAL_STORAGE below it. The callback receives whether it was granted.
        permissionLauncher.launch(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.CAMERA
            else Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) { result ->
            if (result) {
                // The camera result is passed to onTakePhotoCallback, which uploads only when the
                // capture succeeded and a file came back.
                photoTaker.take { photoResult, file ->
                    onTakePhotoCallback(
                        photoResult,
                        file
                    )
                }
            } else {
                // On a denial, this dialog shows the user a rationale and leads to the app
                // settings.
                val dialog =
                    AppSettingsDialog.Builder(requireActivity())
                        .setTitle("权限申请")
                        .setRationale("拍摄照片需要外部存储权限")
                        .build()
                dialog.show()
            }
        }
    }

    private fun onClickCommentButton() {
        PhotoCommentListActivity.open(requireActivity(), photoType)
    }

    /**
     * The SUCCESS branch only closes the dialog. The grid is refreshed only if the list observer
     * emits again.
     */
    private fun onUploadPhotosResourceChanged(resource: Resource<List<MyPhotoItem>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
            }
            Status.ERROR -> {
                dialog.dismiss()
                showText(this, "上传公开图片出错", resource)
                ReportHelper.reportException(resource.message)
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_uploading)
                dialog.show()
            }
        }
    }

    private fun onDeleteMyPhotoItemResourceChanged(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                // A null payload counts as false, so a success with no data still shows the
                // failure message.
                val isResult = resource.data ?: false
                if (!isResult) {
                    showText(this, "删除失败")
                }
            }
            Status.ERROR -> {
                dialog.dismiss()
                showText(this, "删除公开图片失败", resource)
                ReportHelper.reportException(resource.message)
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_delete)
                dialog.show()
            }
        }
    }

    private fun onLoadMyPhotoListResourceChanged(resource: Resource<List<MyPhotoItemEntity>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                onLoadCompleted(resource.data)
            }
            Status.ERROR -> {
                dialog.dismiss()
                onLoadFailed(resource.message)
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_loading)
                dialog.show()
            }
        }
    }

    /**
     * Null and empty lists both lead to the empty-state text. Null entries are removed before the
     * adapter gets the data.
     */
    private fun onLoadCompleted(data: List<MyPhotoItemEntity>?) {
        if (!data.isNullOrEmpty()) {
            viewBinding.recyclerView.visibility = View.VISIBLE
            viewBinding.tvEmpty.text = null
            viewBinding.tvEmpty.visibility = View.GONE
            mListAdapter.setData(data.filterNotNull())
        } else {
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.tvEmpty.setText(R.string.error_my_photo_empty)
            viewBinding.tvEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * The error text is shown in the empty-state view in place of the grid. A null message leaves
     * that view blank.
     */
    private fun onLoadFailed(errorMessage: String?) {
        viewBinding.recyclerView.visibility = View.GONE
        viewBinding.tvEmpty.visibility = View.VISIBLE
        viewBinding.tvEmpty.text = errorMessage
    }

    /** [MyPhotoItemCallback] **/
    override fun onClickPhotoItem(view: View, position: Int, itemEntity: MyPhotoItemEntity) {
        // A negative position means the item no longer has an adapter position, so the click is
        // ignored.
        if (position < 0) {
            return
        }

        // Items with a null imgUrl are left out of the URL array that goes to the preview.
        val dataList = mListAdapter.data
        val urls = ArrayList<String>(dataList.size)
        dataList.forEach {
            urls.add(it.imgUrl ?: return@forEach)
        }
        ImagePreviewActivity.openChat(
            requireActivity(), view, urls.toTypedArray(), position
        )
    }

    override fun onLongClickMyPhotoItem(view: View, itemEntity: MyPhotoItemEntity): Boolean {
        val builder = AlertDialog.Builder(requireContext())
        // Every entry in the context menu leads to the same action: writing the photo id into the
        // delete argument.
        builder.setItems(R.array.my_photo_context_menu) { _, _ ->
            photoViewModel.deleteMyPhotoItemArgs.value = itemEntity.photoId
        }
        builder.show()
        // Returning true consumes the long click, so no normal click fires after it.
        return true
    }

    private fun onPickPhotoCallback(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        // Paths are read only when the picker returned RESULT_OK with an Intent; a cancel or a
        // missing Intent is only logged.
        if (Activity.RESULT_OK == resultCode && data != null) {
            val selectPhotos = PhotoPickerActivity.getPathArray(data)
            uploadPhotoFiles(selectPhotos)
        } else {
            Log.d(TAG, "Activity.RESULT_OK != resultCode")
        }
    }

    /**
     * Camera and picker uploads both come here, wrapped with the album type, and the upload
     * observer then reports progress.
     */
    private fun uploadPhotoFiles(files: Array<String>) {
        photoViewModel.uploadPhotoFilesArgs.value = MyPhotoUploadArgs(photoType, files)
    }

    private fun doPickPhoto() {
        PhotoPickerActivity.open(
            this,
            pickPhotoResultLauncher,
            true,
            9
        )
    }

    /**
     * The launcher is registered as a property initializer, that is, while the fragment is being
     * constructed. AndroidX requires registration before the fragment reaches the CREATED state,
     * and registering later throws.
     */
    private val pickPhotoResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onPickPhotoCallback(result) }


    /**
     * A capture that failed, or that returned no file, is ignored silently.
     */
    fun onTakePhotoCallback(result: Boolean, file: File?) {
        if (result && file != null) {
            val selectPhotos = arrayOf(file.absolutePath)
            uploadPhotoFiles(selectPhotos)

        }
    }

    /**
     * requireNotNull throws IllegalArgumentException if the binding is used before onCreateView or
     * after onDestroyView.
     */
    private val viewBinding: FragmentMyGalleryPublicPhotoBinding
        get() = requireNotNull(_viewBinding)

    companion object {
        // Used for both the grid's span count and the spacing decoration, and as the divisor for
        // the cell width.
        private const val COLUMN_SIZE = 3
        private const val TAG = "MyGalleryPublicPhotoFragment"
    }
}
