/*
 * Shows the user's own photos of the "private" type in a three-column grid and lets them upload,
 * preview, comment on and delete them. The fragment does no loading itself: it writes argument
 * values into PhotoViewModel (list type, upload args, photo id to delete) and reacts to three
 * observed Resource streams. One shared ProgressDialog is shown on each LOADING state and
 * dismissed on ERROR or SUCCESS. Uploads start from either the camera path (permission request,
 * then PhotoTaker) or the picker activity, and both end in uploadPhotoFiles.
 */
package com.evtemex.happysex.ui.modules.gallery.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.FragmentMyGalleryPrivatePhotoBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.media.PhotoTaker
import com.evtemex.happysex.permissions.AppSettingsDialog
import com.evtemex.happysex.permissions.PermissionsLauncher
import com.evtemex.happysex.repository.db.entity.MyPhotoItemEntity
import com.evtemex.happysex.repository.dto.MyPhotoItem
import com.evtemex.happysex.repository.dto.MyPhotoUploadArgs
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.gallery.activities.ImagePreviewActivity
import com.evtemex.happysex.ui.modules.gallery.activities.PhotoCommentListActivity
import com.evtemex.happysex.ui.modules.gallery.activities.PhotoPickerActivity
import com.evtemex.happysex.ui.modules.gallery.adapters.MyPrivatePhotoListAdapter
import com.evtemex.happysex.ui.viewcallback.MyPrivatePhotoItemCallback
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel
import com.evtemex.happysex.ui.widget.GridSpacingItemDecoration
import com.evtemex.happysex.utils.UIHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(Fragment::class)
class MyGalleryPrivatePhotoFragment : Hilt_MyGalleryPrivatePhotoFragment(), MyPrivatePhotoItemCallback {
    /**
     * Non-null view of the binding; it throws if read before onCreateView or after onDestroyView,
     * when the backing field is null.
     */
    private val viewBinding: FragmentMyGalleryPrivatePhotoBinding get() = _viewBinding!!
    private var _viewBinding: FragmentMyGalleryPrivatePhotoBinding? = null
    private val photoViewModel: PhotoViewModel by viewModels()

    /**
     * Sent to the view model for listing and uploading, and to the comment list screen, so all
     * three use the same photo category.
     */
    private val photoType = "private"

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires
     * registration before the fragment is started.
     */
    private val pickPhotoResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPickPhotoCallback(result.resultCode, result.data)
        }

    private lateinit var permissionsLauncher: PermissionsLauncher<MyGalleryPrivatePhotoFragment>

    private lateinit var photoTaker: PhotoTaker<MyGalleryPrivatePhotoFragment>

    private lateinit var dialog: ProgressDialog

    private lateinit var mListAdapter: MyPrivatePhotoListAdapter

    /**
     * The permission launcher and photo taker are built once per fragment instance, before any
     * view exists, so they are ready whenever the upload menu is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsLauncher = PermissionsLauncher(this)
        photoTaker = PhotoTaker(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentMyGalleryPrivatePhotoBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single dialog serves the load, delete and upload streams, so whichever stream reports
        // last decides whether it stays visible.
        dialog = ProgressDialog(requireContext())
        dialog.setCanceledOnTouchOutside(false)

        val layoutManager = GridLayoutManager(requireContext(), COLUMN_SIZE)
        viewBinding.recyclerView.layoutManager = layoutManager

        val spaceSize = resources.getDimensionPixelSize(R.dimen.grid_image_item_space_size)
        viewBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(COLUMN_SIZE, spaceSize, false))

        // Square thumbnails sharing the screen width across the grid columns
        val screenWidth = UIHelper.getScreenWidth(requireContext()) - spaceSize
        val itemSize = screenWidth / COLUMN_SIZE
        val thumbSize = Point(itemSize, itemSize)

        mListAdapter = MyPrivatePhotoListAdapter(layoutInflater, this, thumbSize)
        viewBinding.recyclerView.adapter = mListAdapter

        viewBinding.buttonUpload.setOnClickListener { view ->
            onClickButtonUpload()
        }
        viewBinding.buttonComment.setOnClickListener { view ->
            onClickButtonComment()
        }

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and no callback touches a null binding.
        photoViewModel.loadMyPhotoList.observe(viewLifecycleOwner,
            { resource -> onLoadMyPhotoListResourceChanged(resource) })
        photoViewModel.deleteMyPhotoItem.observe(viewLifecycleOwner,
            { resource -> onDeleteMyPhotoItemResourceChanged(resource) })
        photoViewModel.uploadPhotoFiles.observe(viewLifecycleOwner,
            { resource -> onUploadPhotosResourceChanged(resource) })

        // Set after the observers are attached, so the fragment is already listening for the
        // resources that follow.
        photoViewModel.loadMyPhotoListArgs.value = photoType
    }

    private fun onClickButtonUpload() {
        val alertDialog = AlertDialog.Builder(requireActivity())
        // Entry 0 takes a new photo with the camera and entry 1 opens the picker; other indices do
        // nothing.
        alertDialog.setItems(R.array.photo_selections) { dialog, which ->
            if (which == 0) {
                doTakePhotoUpload()
            } else if (1 == which) {
                doPickPhoto()
            }
        }
        alertDialog.show()
    }

    private fun doPickPhoto() {
        PhotoPickerActivity.open(this, pickPhotoResultLauncher, true, 9)
    }

    private fun doTakePhotoUpload() {
        val permissions = arrayOf<String>(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Photo taking proceeds only when the callback reports as many grant results as requested
        // permissions; otherwise the user is sent to a settings dialog.
        permissionsLauncher.launch(permissions) { permissions2, grantResults ->
            if (permissions2.size == grantResults.size) {
                photoTaker.take(this::onTakePhotoCallback)
            } else {
                val settingsDialog = AppSettingsDialog.Builder(requireActivity())
                    .setTitle("权限申请")
                    .setRationale("拍摄照片需要相机权限和外部存储权限")
                    .build()
                settingsDialog.show()
            }
        }
    }

    private fun onClickButtonComment() {
        PhotoCommentListActivity.open(requireActivity(), photoType)
    }

    /**
     * Status values not handled here leave the dialog and the views unchanged.
     */
    private fun onLoadMyPhotoListResourceChanged(resource: Resource<List<MyPhotoItemEntity>>) {
        when (resource.status) {
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_loading)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                onLoadFailed(resource.message)
            }
            Status.SUCCESS -> {
                dialog.dismiss()
                onLoadCompleted(resource.data)
            }
            else -> {
            }
        }
    }

    /**
     * A null or empty list shows the empty message instead of the grid; a list holding only nulls
     * takes the else branch and hands the adapter an empty list.
     */
    private fun onLoadCompleted(data: List<MyPhotoItemEntity?>?) {
        if (data.isNullOrEmpty()) {
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.tvEmpty.setText(R.string.error_my_photo_empty)
            viewBinding.tvEmpty.visibility = View.VISIBLE
        } else {
            viewBinding.recyclerView.visibility = View.VISIBLE
            viewBinding.tvEmpty.text = null
            viewBinding.tvEmpty.visibility = View.GONE

            mListAdapter.setData(data.filterNotNull())
        }
    }

    /**
     * A null message leaves the empty text view visible but blank.
     */
    private fun onLoadFailed(errorMessage: String?) {
        viewBinding.recyclerView.visibility = View.GONE
        viewBinding.tvEmpty.visibility = View.VISIBLE
        viewBinding.tvEmpty.text = errorMessage
    }

    /**
     * A SUCCESS whose data is false or null still counts as a failed delete, and the list is not
     * reloaded from here.
     */
    private fun onDeleteMyPhotoItemResourceChanged(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_delete)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                showText("删除私密图片出错", resource)
                ReportHelper.reportException(resource.message)
            }
            Status.SUCCESS -> {
                dialog.dismiss()
                if (resource.data != true) {
                    showText("删除失败")
                }
            }
            else -> {
            }
        }
    }

    /**
     * On SUCCESS the returned items are not used here; the dialog is just dismissed.
     */
    private fun onUploadPhotosResourceChanged(resource: Resource<List<MyPhotoItem>>) {
        when (resource.status) {
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_uploading)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                showText("上传私密图片出错", resource)
                ReportHelper.reportException(resource.message)
            }
            Status.SUCCESS -> {
                dialog.dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * Internal so it can be passed as a function reference to PhotoTaker; a failed capture or a
     * missing file uploads nothing.
     */
    internal fun onTakePhotoCallback(result: Boolean, file: File?) {
        if (result && file != null) {
            uploadPhotoFiles(arrayOf(file.absolutePath))
        }
    }

    /**
     * A cancelled picker, or a result with no intent, is only logged.
     */
    private fun onPickPhotoCallback(resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode && data != null) {
            uploadPhotoFiles(PhotoPickerActivity.getPathArray(data))
        } else {
            Log.d(TAG, "Activity.RESULT_OK != resultCode")
        }
    }

    /**
     * Each call replaces the upload argument value with a new MyPhotoUploadArgs for the private
     * type.
     */
    private fun uploadPhotoFiles(files: Array<String>) {
        photoViewModel.uploadPhotoFilesArgs.value = MyPhotoUploadArgs(photoType, files)
    }

    /**
     * The preview receives the URLs of all adapter items, skipping those without an image URL, and
     * opens at the tapped position; negative positions are ignored.
     */
    override fun onClickPhotoItem(view: View, position: Int, itemEntity: MyPhotoItemEntity) {
        if (position < 0) {
            return
        }

        val list = mListAdapter.data
        val thumbList = ArrayList<String>(list.size)
        for (item in list) {
            item.imgUrl?.let { thumbList.add(it) }
        }
        ImagePreviewActivity.openChat(requireActivity(), view, thumbList.toTypedArray(), position)
    }

    override fun onLongClickMyPhotoItem(view: View, itemEntity: MyPhotoItemEntity): Boolean {
        val alertDialog = AlertDialog.Builder(requireContext())
        // The chosen index is not checked, so choosing an entry from this menu queues deletion of
        // the item's photo id.
        alertDialog.setItems(R.array.my_photo_context_menu) { dialog, which ->
            photoViewModel.deleteMyPhotoItemArgs.value = itemEntity.photoId
        }
        alertDialog.show()
        // Returning true consumes the long press so it is not also handled as a click.
        return true
    }

    companion object {
        private const val TAG = "MyGalleryPrivatePhotoFragment"

        /**
         * Shared by the grid layout manager, the spacing decoration and the thumbnail size
         * calculation, so changing it keeps all three consistent.
         */
        private const val COLUMN_SIZE = 3
    }
}
