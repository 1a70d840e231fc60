/*
 * Shows the device's local videos in a three-column grid and returns one chosen video to the
 * caller. The read-storage permission is requested in onPostCreate; once it is granted, a default
 * folder is written to the view model's localVideosArgs, and the localVideos observer set up in
 * onCreate fills the adapter. Tapping an item opens a preview screen for a result, and an OK
 * result from the preview also closes this picker. Completing the choice puts the selected item's
 * path, thumbnail path and duration into the result intent, and every exit plays the custom close
 * animation.
 */
package com.evtemex.happysex.ui.modules.gallery.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityVideoPickerBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.permissions.AppSettingsDialog
import com.evtemex.happysex.permissions.PermissionLauncher
import com.evtemex.happysex.repository.db.entity.PickerVideoItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.gallery.adapters.VideoPickerListAdapter
import com.evtemex.happysex.ui.modules.gallery.beans.LocalVideoFolder
import com.evtemex.happysex.ui.viewcallback.VideoPickerItemCallback
import com.evtemex.happysex.ui.viewmodel.VideoViewModel
import com.evtemex.happysex.ui.widget.GridSpacingItemDecoration
import com.evtemex.happysex.utils.UIHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

/**
 * 描述：选取视频
 */
@AndroidEntryPoint(BaseActivity::class)
class VideoPickerActivity : Hilt_VideoPickerActivity(), VideoPickerItemCallback {

    companion object {

        /**
         * Shared by the grid layout manager, the spacing decoration and the item size calculation,
         * so all three stay in step.
         */
        private const val COLUMN_SIZE = 3

        /**
         * 打开视频选择页面
         */
        @JvmStatic
        fun open(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
        ) {
            val context = activity
            val options = ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.image_selection_open_enter,
                R.anim.image_selection_open_exit
            )
            resultLauncher.launch(Intent(context, VideoPickerActivity::class.java), options)
        }

        /**
         * 打开视频选择页面
         */
        fun open(
            fragment: Fragment,
            resultLauncher: ActivityResultLauncher<Intent>,
        ) {
            // If the fragment has no context (not attached), nothing is launched and the caller
            // gets no result.
            fragment.context?.let { context ->
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    context,
                    R.anim.image_selection_open_enter,
                    R.anim.image_selection_open_exit
                )
                resultLauncher.launch(Intent(context, VideoPickerActivity::class.java), options)
            }
        }
    }

    /**
     * 权限请求
     */
    private lateinit var permissionLauncher: PermissionLauncher<VideoPickerActivity>

    /**
     * 界面组件
     */
    private lateinit var viewBinding: ActivityVideoPickerBinding

    /**
     * 列表适配器
     */
    private lateinit var mListAdapter: VideoPickerListAdapter

    /**
     * 默认全部目录
     */
    private var defaultFolder: LocalVideoFolder? = null

    /**
     * ViewModel
     */
    private val videoViewModel: VideoViewModel by viewModels()

    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val videoPreviewResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onVideoPreviewCallback(result.resultCode) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityVideoPickerBinding.inflate(layoutInflater)
        setContentView(viewBinding)
        setupBackButton()
        setupTitle()
        setMenu1Text(R.string.action_completed) { onClickCompleted() }
        val layoutManager = GridLayoutManager(this, COLUMN_SIZE)
        viewBinding.recyclerView.layoutManager = layoutManager
        val itemSpaceSize = resources.getDimensionPixelSize(R.dimen.grid_image_item_space_size)
        val itemDecoration = GridSpacingItemDecoration(COLUMN_SIZE, itemSpaceSize, false)
        viewBinding.recyclerView.addItemDecoration(itemDecoration)
        // Item edge in pixels, with integer division truncating. For example, a 1080 px screen
        // with a 12 px space gives (1080 - 12) / 3 = 356 px square items.
        val imageSize = (UIHelper.getScreenWidth(applicationContext) - itemSpaceSize) / COLUMN_SIZE
        val itemSize = Point(imageSize, imageSize)
        mListAdapter = VideoPickerListAdapter(layoutInflater, this, itemSize)
        viewBinding.recyclerView.adapter = mListAdapter
        // Observed before any argument is set, so nothing appears until onPostCreate publishes the
        // folder after permission is granted.
        videoViewModel.localVideos.observe(this) { this.onLoadImagesResourceChanged(it) }
        defaultFolder = LocalVideoFolder("全部视频", "")
        // Must be created here because the lateinit launcher is used in onPostCreate.
        permissionLauncher = PermissionLauncher(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE) {
            if (it) {
                // The only place this activity writes localVideosArgs, so a denied permission
                // leaves the list empty.
                defaultFolder?.let { folder ->
                    videoViewModel.localVideosArgs.value = folder
                }
            } else {
                // On denial, a settings dialog is shown instead and the grid is left unfilled.
                AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("选择图片需要读取外部存储权限")
                    .build()
                    .show()
            }
        }
    }

    private fun onLoadImagesResourceChanged(resource: Resource<List<PickerVideoItemEntity?>>) {
        when (resource.status) {
            Status.SUCCESS -> run {
                // A missing data list is treated as empty, and null entries are dropped so the
                // adapter only receives non-null items.
                val data: List<PickerVideoItemEntity?> = resource.data ?: ArrayList()
                mListAdapter.setData(data.filterNotNull())
            }
            // Any other status, such as loading, is ignored and the current list stays on screen.
            Status.ERROR -> showText(this, "无法加载相册")
            else -> {}
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the close animation replaces the default transition on
        // every exit path, including completion and preview OK.
        overridePendingTransition(
            R.anim.image_selection_close_enter,
            R.anim.image_selection_close_exit
        )
    }

    /**
     * 确认提交视频
     */
    fun onClickCompleted() {
        // With nothing selected, the user is prompted and the picker stays open without setting a
        // result.
        if (mListAdapter.getSelected() == null) {
            showText(this, "请选择要上传的视频")
            return
        }
        mListAdapter.getSelected()?.let {
            val data = Intent()
            // These extra keys ("path", "thumbPath", "duration") are what the launching screen
            // must read back.
            data.putExtra("path", it.path)
            data.putExtra("thumbPath", it.thumbPath)
            data.putExtra("duration", it.duration)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    private fun onVideoPreviewCallback(resultCode: Int) {
        when (resultCode) {
            // Other result codes, such as a cancelled preview, leave the picker open for another
            // choice.
            RESULT_OK -> finish()
        }
    }

    override fun onClickVideoItem(view: View, itemEntity: PickerVideoItemEntity) {
        // Passes the tapped view together with the item's path, thumbnail path and duration, and
        // the preview's result comes back through onVideoPreviewCallback.
        VideoPickerPreviewActivity.openForResult(
            this, videoPreviewResultLauncher, view,
            itemEntity.path,
            itemEntity.thumbPath,
            itemEntity.duration
        )
    }
}
