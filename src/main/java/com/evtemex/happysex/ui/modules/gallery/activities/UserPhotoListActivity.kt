/*
 * Shows one user's photo album as a swipeable pager with one page per photo, plus a page index and
 * a like/comment bar for the photo on screen. The view model is driven by setting its args
 * LiveData values and observing its result LiveData: a list load fills the adapter, and selecting
 * a page requests that photo's own record, which then fills the bottom bar. The photo held in
 * photoItemEntity is what the like and comment buttons act on. The companion openers start the
 * screen with the user id and album type as extras.
 */
package com.evtemex.happysex.ui.modules.gallery.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager2.widget.ViewPager2
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityUserPhotoListBinding
import com.evtemex.happysex.kotlin.isFalse
import com.evtemex.happysex.kotlin.setLeftPaddingDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.UserPhotoItemEntity
import com.evtemex.happysex.repository.dto.LoadAlbumItemsArgs
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.gallery.adapters.UserPhotosFragmentsAdapter
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel
import com.evtemex.happysex.ui.widget.DepthPageTransformer2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class UserPhotoListActivity : Hilt_UserPhotoListActivity() {

    private lateinit var viewBinding: ActivityUserPhotoListBinding
    private lateinit var userId: String
    private val photoViewModel: PhotoViewModel by viewModels()
    private lateinit var photoType: String
    /**
     * Photo on the current page; null until a page is reported, and again if a single-photo load
     * yields null, and while null the like and comment taps do nothing.
     */
    private var photoItemEntity: UserPhotoItemEntity? = null
    private lateinit var mListAdapter: UserPhotosFragmentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityUserPhotoListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // 读取传入的参数：用户ID和相册类型
        userId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1").toString()
        photoType = intent.getStringExtra("com.evtemex.happysex.extra.PARAM2").toString()
        // Only the exact value "private" changes the title; "public" or anything else keeps the
        // layout's default title.
        if (photoType == "private") {
            setTitle(R.string.title_activity_user_photo_gallery_2)
        }

        // 绑定顶部返回按钮，退出本页面。
        viewBinding.actionBack.setOnClickListener { onBackPressed() }

        // 配置图片查看适配器
        mListAdapter = UserPhotosFragmentsAdapter(this, userId)
        viewBinding.viewPager.adapter = mListAdapter
        viewBinding.viewPager.setPageTransformer(DepthPageTransformer2())
        // Each selected page stores its photo, updates the index and requests that photo's full
        // record through onGalleryPageChanged.
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.d(TAG, "onPageSelected - $position")
                onGalleryPageChanged(position, mListAdapter.getItem(position))
            }
        })

        // 底部操作栏
        viewBinding.tvLike.setOnClickListener { onClickAddLike() }
        viewBinding.tvComment.setOnClickListener { onClickAddComment() }

        // 绑定视图模型事件
        photoViewModel.loadUserPhotoList.observe(this) { onLoadUserPhotoItemsResourceChanged(it) }
        photoViewModel.loadUserPhotoItem.observe(this) { onLoadUserPhotoItemChanged(it) }
        photoViewModel.addPhotoLike.observe(this) { onAddPhotoLikeResourceChanged(it) }
        photoViewModel.deletePhotoLike.observe(this) { onDeletePhotoLikeResourceChanged(it) }

        // 发送加载事件，获取用户相册的照片列表。
        photoViewModel.loadUserPhotoListArgs.value = LoadAlbumItemsArgs(userId, photoType)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Replaces the default exit transition with a fade, matching the fade the openers use when
        // no anchor is given.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun onLoadUserPhotoItemChanged(itemEntity: UserPhotoItemEntity?) {
        this.photoItemEntity = itemEntity
        // A null record clears the stored photo but leaves the bar showing the previous values.
        itemEntity?.let { photoItem -> updateBottomBarView(photoItem) }
    }

    private fun onAddPhotoLikeResourceChanged(resource: Resource<Boolean>) {
        showProgressDialog(R.string.progress_message_submitting, resource) {
            // The failure toast appears only when the result passed to the lambda counts as false
            // by isFalse.
            if (it.isFalse()) {
                showText(this@UserPhotoListActivity, "点赞失败")
            }
        }
    }

    private fun onDeletePhotoLikeResourceChanged(resource: Resource<Boolean>) {
        showProgressDialog(R.string.progress_message_submitting, resource) {
            if (it.isFalse()) {
                showText(this@UserPhotoListActivity, "取消点赞失败")
            }
        }
    }

    private fun onLoadUserPhotoItemsResourceChanged(resource: Resource<List<UserPhotoItemEntity>>) {
        showProgressDialog(R.string.progress_message_loading, resource) {
            // A null list is treated as empty, which leaves the adapter and pager untouched.
            onLoadDataCompleted(it ?: arrayListOf())
        }
    }

    private fun onLoadDataCompleted(data: List<UserPhotoItemEntity>) {
        // The index stays hidden on an empty result; only onGalleryPageChanged makes it visible
        // again.
        viewBinding.tvIndex.visibility = View.INVISIBLE
        if (data.isNotEmpty()) {
            mListAdapter.setData(data.filterNotNull())
            // Reports the current page directly so the index and single-photo load run for it as
            // soon as data arrives, without waiting for a swipe.
            onGalleryPageChanged(
                viewBinding.viewPager.currentItem, mListAdapter.getItem(viewBinding.viewPager.currentItem)
            )
        }
    }

    private fun onClickAddLike() {
        val photoItemEntity = this.photoItemEntity ?: return
        // Acts as a toggle: a photo already liked sends its id to the delete-like args, otherwise
        // to the add-like args.
        if (photoItemEntity.liked) {
            photoViewModel.deletePhotoLikeArgs.value = photoItemEntity.photoId
        } else {
            photoViewModel.addPhotoLikeArgs.value = photoItemEntity.photoId
        }
    }

    private fun onClickAddComment() {
        val photoItemEntity = this.photoItemEntity ?: return
        UserPhotoCommentEditActivity.open(this, photoItemEntity.photoId)
    }

    private fun updateBottomBarView(photoItemEntity: UserPhotoItemEntity) {
        viewBinding.tvLike.setText(
            if (photoItemEntity.liked) R.string.user_gallery_like_cancel else R.string.user_gallery_like
        )
        // The icon follows the same liked flag as the label: filled for liked, outline for not
        // liked.
        viewBinding.tvLike.setLeftPaddingDrawable(
            ActivityCompat.getDrawable(
                this,
                if (photoItemEntity.liked) R.drawable.photo_like else R.drawable.photo_unlike
            ), R.dimen.user_photo_bottom_action_text_drawable_padding

        )
        // Counts of 100 or more show as "99+"; for example 150 shows "99+" while 99 shows "99".
        // Comments use the same cap below.
        val likeCountText = if (photoItemEntity.likeCount >= 100) "99+" else photoItemEntity.likeCount.toString()
        viewBinding.tvLike.text = getString(R.string.user_album_like_count_format, likeCountText)
        val commentCountText = if (photoItemEntity.commentCount >= 100) "99+" else photoItemEntity.commentCount.toString()
        viewBinding.tvComment.text = getString(R.string.user_album_comment_count_format, commentCountText)
    }

    /**
     * Public so pages can report a change directly; the stored photo is set right away and later
     * replaced by the record from the single-photo load.
     */
    fun onGalleryPageChanged(position: Int, photoItemEntity: UserPhotoItemEntity) {
        this.photoItemEntity = photoItemEntity
        viewBinding.tvIndex.visibility = View.VISIBLE
        // Position is zero-based, so the first of five photos reads as 1 of 5 in the format.
        viewBinding.tvIndex.text = getString(
            R.string.index_text_format, position + 1, mListAdapter.itemCount
        )
        this.photoItemEntity?.let {
            photoViewModel.loadUserPhotoItemArgs.value = it.photoId
        }
    }

    companion object {

        private const val TAG = "UserPhotoListActivity"

        /**
         * 打开用户公开的照片列表页面
         */
        fun openPublicAlbum(activity: Activity, userId: String?, anchor: View?) {
            // Both openers differ only in the album type extra, "public" here and "private" below,
            // which onCreate reads back under the same keys.
            val intent = Intent(activity, UserPhotoListActivity::class.java)
            intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId)
            intent.putExtra("com.evtemex.happysex.extra.PARAM2", "public")
            anchor?.let {
                // The new screen grows from the anchor view's full bounds, starting at its
                // top-left corner.
                val options = ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.width, it.height)
                ActivityCompat.startActivity(activity, intent, options.toBundle())
            } ?: let {
                // Without an anchor the screen fades in, and onBackPressed fades it out the same
                // way.
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    activity, android.R.anim.fade_in, android.R.anim.fade_out
                )
                ActivityCompat.startActivity(activity, intent, options.toBundle())
            }
        }

        /**
         * 打开用户私密的照片列表页面
         */
        fun openPrivateAlbum(activity: Activity, userId: String?, anchor: View?) {
            val intent = Intent(activity, UserPhotoListActivity::class.java)
            intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId)
            intent.putExtra("com.evtemex.happysex.extra.PARAM2", "private")
            anchor?.let {
                val options = ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.width, it.height)
                ActivityCompat.startActivity(activity, intent, options.toBundle())
            } ?: let {
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    activity, android.R.anim.fade_in, android.R.anim.fade_out
                )
                ActivityCompat.startActivity(activity, intent, options.toBundle())
            }
        }

    }
}
