/*
 * Lets the user write a comment on one photo and send it. open() passes the photo id in an intent
 * extra, and onCreate reads it back and observes the view model's comment result. Tapping the send
 * menu item posts the arguments to the view model, and the observer either closes the screen or
 * shows a failure message.
 */
package com.evtemex.happysex.ui.modules.gallery.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityUserPhotoCommentEditBinding
import com.evtemex.happysex.kotlin.isTrue
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.dto.PhotoCommentAddArgs
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class UserPhotoCommentEditActivity : Hilt_UserPhotoCommentEditActivity() {
    companion object {
        fun open(activity: Activity, photoId: String) {
            val intent = Intent(activity, UserPhotoCommentEditActivity::class.java)
            // The extra key must match the one read back in onCreate.
            intent.putExtra(
                "com.evtemex.happysex.extra.PARAM1",
                photoId,
            )
            activity.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActivityUserPhotoCommentEditBinding
    private val photoViewModel: PhotoViewModel by viewModels()

    private lateinit var mPhotoId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityUserPhotoCommentEditBinding.inflate(layoutInflater)
        setContentView(viewBinding)
        setupBackButton()
        setupTitle()
        setMenu1Text(R.string.action_send) { onClickCompleted() }

        // A missing extra becomes the text "null" through toString, so mPhotoId is always
        // initialized here.
        mPhotoId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1").toString()

        this.photoViewModel.addPhotoComment.observe(this) { resource ->
            onAddPhotoCommentResourceChanged(resource)
        }
    }

    private fun onClickCompleted() {
        // Only fully empty text is rejected; the message asks the user to enter comment content.
        if (viewBinding.contentView.etText.text.isEmpty()) {
            showText(this, "请填写评论内容")
            return
        }
        val args =
            PhotoCommentAddArgs(mPhotoId, viewBinding.contentView.etText.text.toString())
        // Assigning this value starts the request; its outcome comes back through the
        // addPhotoComment observer set in onCreate.
        this.photoViewModel.addPhotoCommentArgs.value = args
    }

    private fun onAddPhotoCommentResourceChanged(resource: Resource<Boolean?>) {
        // Only a true result closes the screen; false or null shows a send-failed message and
        // keeps the typed text.
        showProgressDialog(R.string.progress_message_submitting, resource) { r: Boolean? ->
            if (isTrue(r)) {
                finish()
            } else {
                showText(this, "发送评论失败")
            }
        }
    }
}
