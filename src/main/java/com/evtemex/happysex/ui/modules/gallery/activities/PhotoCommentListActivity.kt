/*
 * Lists the comments loaded for one photo type, given as an intent extra, and lets the user act on
 * each comment. onCreate sets up the view binding, the RecyclerView and its adapter, then observes
 * three view-model streams: the comment load, comment deletion and photo deletion. The load stream
 * drives the shared progress dialog and switches the screen between a message text and the list. A
 * tap on an item opens a chat with the comment's author. A long press opens a menu whose choice
 * writes an id into one of two view-model argument fields, and each deletion result is observed
 * through its own handler.
 */
package com.evtemex.happysex.ui.modules.gallery.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityPhotoCommentsBinding
import com.evtemex.happysex.kotlin.isFalse
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.PhotoCommentEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.modules.gallery.adapters.PhotoCommentsAdapter
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewcallback.PhotoCommentsItemCallback
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class PhotoCommentListActivity : Hilt_PhotoCommentListActivity(), PhotoCommentsItemCallback {

    private lateinit var photoType: String
    private lateinit var dialog: ProgressDialog

    private lateinit var viewBinding: ActivityPhotoCommentsBinding
    private lateinit var mListAdapter: PhotoCommentsAdapter

    private val photoViewModel: PhotoViewModel by viewModels()

    companion object {
        private const val tag: String = "PhotoCommentListActivity"

        // The extra is stored under the key "photoType", which onCreate reads back; a null
        // photoType is accepted here.
        fun open(activity: Activity, photoType: String?) {
            val intent = Intent(activity, PhotoCommentListActivity::class.java)
            intent.putExtra("photoType", photoType)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityPhotoCommentsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupBackButton()
        setupTitle()

        // Calling toString on a missing extra gives the text "null", so photoType is never null
        // after this line.
        photoType = intent.getStringExtra("photoType").toString()
        Log.d(tag, "photoType - $photoType")

        // The dialog must be assigned before the load observer is registered, because the LOADING
        // branch of that observer uses it.
        dialog = progressDialog()

        viewBinding.contentView.recyclerView.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        divider.setDrawable(applicationContext, R.drawable.item_divider_horizontal)
        viewBinding.contentView.recyclerView.addItemDecoration(divider)
        mListAdapter = PhotoCommentsAdapter(
            layoutInflater,
            this
        )
        viewBinding.contentView.recyclerView.adapter = mListAdapter

        // All three observers use this activity as lifecycle owner, so their handlers run only
        // while it is active.
        val data = photoViewModel.loadMyPhotoComments(photoType)
        data.observe(this) { onLoadCommentItemsResourceChanged(it) }

        photoViewModel.deletePhotoComment.observe(this) { onDeleteCommentResourceChanged(it) }

        photoViewModel.deleteMyPhotoItem.observe(this) { onDeleteMyPhotoItemResourceChanged(it) }
    }


    /**
     * The lambda receives the deletion result, and only a false result shows the fixed failure
     * text.
     */
    private fun onDeleteMyPhotoItemResourceChanged(resource: Resource<Boolean>) {
        showProgressDialog(
            com.evtemex.happysex.R.string.progress_message_delete,
            resource
        ) {
            if (it.isFalse()) {
                showText(this, "删除图片失败")
            }
        }
    }

    private fun onDeleteCommentResourceChanged(resource: Resource<Boolean>) {
        showProgressDialog(
            com.evtemex.happysex.R.string.progress_message_delete,
            resource
        )
    }


    /**
     * SUCCESS and ERROR both dismiss the dialog opened in the LOADING branch, and any other status
     * is ignored.
     */
    private fun onLoadCommentItemsResourceChanged(resource: Resource<List<PhotoCommentEntity>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                onLoadDataCompleted(resource.data)
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_loading)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                onLoadDataFailed(resource.message)
            }
            else -> {
            }
        }
    }

    /**
     * Null and empty data both show the fixed no-comments text and hide the list. Otherwise the
     * list is shown and the adapter gets the data with null entries removed.
     */
    fun onLoadDataCompleted(data: List<PhotoCommentEntity>?) {
        if (null == data || data.isEmpty()) {
            viewBinding.contentView.tvMessage.text = "无评论信息"
            viewBinding.contentView.tvMessage.visibility = View.VISIBLE
            viewBinding.contentView.recyclerView.visibility = View.GONE
        } else {
            viewBinding.contentView.tvMessage.visibility = View.GONE
            viewBinding.contentView.recyclerView.visibility = View.VISIBLE
            mListAdapter.setData(data.filterNotNull())
        }
    }

    /**
     * A null errorMessage leaves the message view blank while the list stays hidden.
     */
    fun onLoadDataFailed(errorMessage: String?) {
        viewBinding.contentView.tvMessage.text = errorMessage
        viewBinding.contentView.tvMessage.visibility = View.VISIBLE
        viewBinding.contentView.recyclerView.visibility = View.GONE
    }


    override fun onClickCommentItem(entity: PhotoCommentEntity) {
        // A comment without a userId ignores the tap.
        entity.userId?.let { UserInfoNewActivity.openChat(this, it) }
    }

    override fun onLongClickPhotoCommentItem(
        view: View,
        itemEntity: PhotoCommentEntity
    ): Boolean {
        val alert = AlertDialog.Builder(this)
        alert.setItems(R.array.photo_comment_item_menu) { _, which ->
            onListItemMenuSelected(itemEntity, which)
        }
        alert.show()
        // Returning true consumes the long press, so no normal click follows it.
        return true
    }

    private fun onListItemMenuSelected(
        item: PhotoCommentEntity,
        which: Int
    ) {
        // The value of which is the index into R.array.photo_comment_item_menu. Index 0 sets the
        // comment-delete argument to commentId. Index 1 sets the photo-delete argument only when
        // photoId is not null, and any other index does nothing.
        when (which) {
            0 -> photoViewModel.deletePhotoCommentArgs.value = item.commentId
            1 -> item.photoId?.let { photoViewModel.deleteMyPhotoItemArgs.value = it }
        }
    }
}
