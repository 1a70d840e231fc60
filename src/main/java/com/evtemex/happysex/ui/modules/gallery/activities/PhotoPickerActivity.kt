/*
 * Runs a grid image picker that returns either a single image path or a set of paths to the caller
 * through the activity result. Callers start it with one of the companion open overloads, which
 * put the multi-select flag and the limit into the intent, and read the reply with getPath or
 * getPathArray, which use the same extra keys. onCreate builds the grid and adapter and observes
 * the view model's image list. onPostCreate asks for storage permission and only then hands the
 * default folder to the view model. Item clicks either finish at once (single mode) or change the
 * shared selection sets that the adapter and the counter both read.
 */
package com.evtemex.happysex.ui.modules.gallery.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityPhotoPickerBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.permissions.AppSettingsDialog
import com.evtemex.happysex.permissions.PermissionLauncher
import com.evtemex.happysex.repository.db.entity.PickerImageItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.gallery.adapters.PhotoPickerListAdapter
import com.evtemex.happysex.ui.modules.gallery.beans.ImageFolder
import com.evtemex.happysex.ui.viewcallback.PhotoPickerItemCallback
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel
import com.evtemex.happysex.ui.widget.GridSpacingItemDecoration
import com.evtemex.happysex.utils.UIHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class PhotoPickerActivity : Hilt_PhotoPickerActivity(), PhotoPickerItemCallback {
    /**
     * Obtained through the activity's view model store, so the same instance and its loaded data
     * carry across configuration changes.
     */
    private val photoViewModel by viewModels<PhotoViewModel>()
    private lateinit var viewBinding: ActivityPhotoPickerBinding
    private lateinit var defaultFolder: ImageFolder
    private lateinit var mListAdapter: PhotoPickerListAdapter
    private lateinit var permissionLauncher: PermissionLauncher<PhotoPickerActivity>

    /**
     * This same set instance is handed to the adapter, so changes made here are what the adapter
     * reads after notifyItemChanged; it must not be replaced with a new set.
     */
    private val selected: MutableSet<PickerImageItemEntity> = HashSet()
    /**
     * Kept alongside selected: only non-null paths are added, so it can be smaller than selected,
     * and the counter and the result are both built from it.
     */
    private val paths: MutableSet<String> = HashSet()

    /**
     * Null until setMenu1Text returns in onCreate; the safe call in updateCompletedActionMenuTitle
     * covers that window.
     */
    private var actionCompletedTitle: TextView? = null
    private var isMulti: Boolean = false
    /**
     * Defaults to 0 when the launching intent has no limit extra, as with the two short open
     * overloads; in multi mode that makes every new selection hit the limit branch.
     */
    private var multiMax: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPhotoPickerBinding.inflate(layoutInflater);
        setContentView(viewBinding.root)
        setupBackButton()
        setupTitle()
        isMulti = intent.getBooleanExtra(IS_MULTI, false)
        multiMax = intent.getIntExtra(MULTI_MAX, 0)
        actionCompletedTitle = setMenu1Text(getString(R.string.action_completed)) {
            onClickCompleted()
        }
        // In single mode the menu keeps its plain label, because a click there finishes straight
        // away.
        if (isMulti) {
            updateCompletedActionMenuTitle()
        }
        val layoutManager = GridLayoutManager(this, COLUMN_SIZE)
        viewBinding.recyclerView.layoutManager = layoutManager
        val itemSpace = resources.getDimensionPixelSize(R.dimen.grid_image_item_space_size)
        viewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                COLUMN_SIZE,
                itemSpace,
                false
            )
        )
        // Divides the screen width, less one spacing, evenly across the columns to get a square
        // cell; for example, 1080 px wide with 8 px spacing gives (1080 - 8) / 4 = 268 px.
        val imageItemSize: Int = (UIHelper.getScreenWidth(applicationContext) - itemSpace) / COLUMN_SIZE
        val imageItemSizePoint = Point(imageItemSize, imageItemSize)
        mListAdapter =
            PhotoPickerListAdapter(layoutInflater, this, imageItemSizePoint, isMulti, selected)
        viewBinding.recyclerView.adapter = mListAdapter
        // The observer asserts the resource is non-null, so a null emission from the view model
        // would throw here.
        photoViewModel.loadPhotoItems.observe(this) { resource: Resource<List<PickerImageItemEntity>>? ->
            onLoadImagesResourceChanged(
                resource!!
            )
        }
        defaultFolder = ImageFolder()
        defaultFolder.name = "全部照片"
        defaultFolder.path = ""
        // Assigned here because onPostCreate uses it right after onCreate, and a lateinit read
        // before assignment would throw.
        permissionLauncher = PermissionLauncher(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Loading starts only inside the granted branch. If the permission is refused, the
        // settings dialog is shown and the grid stays empty.
        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE) { isGranted ->
            if (isGranted) {
                // Gives the view model the folder to load; the images come back through the
                // loadPhotoItems observer set up in onCreate.
                photoViewModel.loadPhotoItemsArgs.value = defaultFolder
            } else {
                val dialog = AppSettingsDialog
                    .Builder(this)
                    .setTitle("权限申请")
                    .setRationale("选择图片需要读取外部存储权限")
                    .build()
                dialog.show()
            }
        }
    }

    private fun updateCompletedActionMenuTitle() {
        // Builds a label of the form "<completed>(n/max)", with n taken from paths, e.g. "(2/9)".
        actionCompletedTitle?.text =
            getString(R.string.action_completed) + "(" + paths.size + "/" + multiMax + ")"
    }

    private fun onLoadImagesResourceChanged(resource: Resource<List<PickerImageItemEntity>>) {
        // Loading and any other status are ignored, so the grid keeps its previous contents until
        // SUCCESS or ERROR arrives.
        when (resource.status) {
            Status.SUCCESS -> {
                if (resource.data != null) {
                    mListAdapter.setData(resource.data)
                }
            }
            Status.ERROR -> {
                showText(this, "无法加载相册")
            }
            else -> {}
        }
    }

    /**
     * Every result path below ends by calling finish, so the closing animation set here is applied
     * after each selection.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.image_selection_close_enter, R.anim.image_selection_close_exit)
    }

    fun onClickCompleted() {
        // Refuses to return an empty result and shows a toast instead, so the caller never
        // receives RESULT_OK with an empty paths array from this method.
        if (paths.size == 0) {
            showText(this, "请选择要使用的图片")
            return
        }
        val intent = Intent()
        intent.putExtra(PATHS, paths.toTypedArray())
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onClickImageItem(index: Int, imageItem: PickerImageItemEntity) {
        if (isMulti) {
            // Set membership here depends on PickerImageItemEntity's equals and hashCode, which
            // decide whether a click counts as deselecting an item.
            if (selected.contains(imageItem)) {
                selected.remove(imageItem)
                paths.remove(imageItem.path)
                mListAdapter.notifyItemChanged(index)
                updateCompletedActionMenuTitle()
            } else {
                // The limit is checked against selected.size, not paths.size.
                if (selected.size < multiMax) {
                    selected.add(imageItem)
                    val path = imageItem.path
                    if (path != null) {
                        paths.add(path)
                    }
                    mListAdapter.notifyItemChanged(index)
                    updateCompletedActionMenuTitle()
                } else {
                    showText(this, "最多只能选择" + multiMax + "张图片")
                }
            }
        } else {
            val intent = Intent()
            // In single mode the click returns this image at once; its path can be null, in which
            // case getPath gives the caller null.
            intent.putExtra(PATH, imageItem.path)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        private const val COLUMN_SIZE = 4
        private const val IS_MULTI = "isMulti"
        private const val MULTI_MAX = "multiMax"
        private const val PATH = "path"
        private const val PATHS = "paths"

        /**
         * Starts the picker without the mode extras, so it opens in single-select mode with a
         * limit of 0.
         */
        fun open(context: Context, resultLauncher: ActivityResultLauncher<Intent>) {
            val activityOptions = ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.image_selection_open_enter,
                R.anim.image_selection_open_exit
            )
            resultLauncher.launch(Intent(context, PhotoPickerActivity::class.java), activityOptions)
        }

        fun open(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>) {
            val activityOptions = ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.image_selection_open_enter,
                R.anim.image_selection_open_exit
            )
            resultLauncher.launch(Intent(activity, PhotoPickerActivity::class.java), activityOptions)
        }

        fun open(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            isMulti: Boolean,
            multiMax: Int
        ) {
            val activityOptions = ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.image_selection_open_enter,
                R.anim.image_selection_open_exit
            )
            val intent = Intent(activity, PhotoPickerActivity::class.java)
            intent.putExtra(IS_MULTI, isMulti)
            intent.putExtra(MULTI_MAX, multiMax)
            resultLauncher.launch(intent, activityOptions)
        }

        /**
         * The fragment must be attached, since requireContext throws otherwise.
         */
        fun open(
            fragment: Fragment,
            resultLauncher: ActivityResultLauncher<Intent>,
            isMulti: Boolean,
            multiMax: Int
        ) {
            val activityOptions = ActivityOptionsCompat.makeCustomAnimation(
                fragment.requireContext(),
                R.anim.image_selection_open_enter,
                R.anim.image_selection_open_exit
            )
            val intent = Intent(fragment.requireContext(), PhotoPickerActivity::class.java)
            intent.putExtra(IS_MULTI, isMulti)
            intent.putExtra(MULTI_MAX, multiMax)
            resultLauncher.launch(intent, activityOptions)
        }

        /**
         * Returns null both when there is no result intent and when the single-path extra is
         * missing.
         */
        fun getPath(result: Intent?): String? {
            result ?: return null
            return result.getStringExtra(PATH)
        }

        /**
         * Never returns null: a missing intent or a missing paths extra both give an empty array.
         */
        fun getPathArray(result: Intent?): Array<String> {
            result ?: return arrayOf()
            return result.getStringArrayExtra(PATHS) ?: arrayOf()
        }
    }
}
