/*
 * Collects user feedback text and submits it through AppViewModel. A text watcher enables the
 * submit button only while the field has text. The click handler checks the text and writes it to
 * submitFeedbackArgs. The result comes back through the submitFeedback observer set up in
 * onCreate.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.os.Bundle
import android.text.Editable
import androidx.activity.viewModels
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityFeedbackBinding
import com.evtemex.happysex.kotlin.isTrue
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.ui.widget.TextWatcherAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class FeedbackActivity : Hilt_FeedbackActivity() {
    private val appViewModel: AppViewModel by viewModels()

    private lateinit var viewBinding: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        // ActionBar
        setupBackButton()
        setupTitle()
        viewBinding.contentView.etFeedback.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // Whitespace-only text still enables the button, so onClickSubmit rejects blank
                // input on its own.
                viewBinding.contentView.buttonSubmit.isEnabled = s.isNotEmpty()
            }
        })
        viewBinding.contentView.buttonSubmit.setOnClickListener { onClickSubmit() }

        // 提交反馈信息
        appViewModel.submitFeedback.observe(this) { resource -> onSubmitFeedbackResourceChanged(resource) }
    }

    /**
     * The Boolean in the resource is handed to the callback. On true, a thanks message is shown
     * and the activity closes. Otherwise an error message is shown and the screen stays open so
     * the user can edit and resubmit.
     */
    private fun onSubmitFeedbackResourceChanged(resource: Resource<Boolean?>) {
        showProgressDialog(R.string.progress_message_submitting, resource) { result: Boolean? ->
            if (isTrue(result)) {
                showText(this@FeedbackActivity, "提交成功，谢谢。")
                finish()
            } else {
                showText(this@FeedbackActivity, "提交失败")
            }
        }
    }

    private fun onClickSubmit() {
        val feedback = viewBinding.contentView.etFeedback.text.toString()
        if (feedback.isBlank()) {
            showText(this, "请填写反馈/意见内容")
            return
        }
        // String.length counts UTF-16 chars, so 250 characters pass and 251 are rejected.
        if (feedback.length > 250) {
            showText(this, "填写内容不能超过250个字")
            return
        }
        // This assignment is the only path to submission here, and the outcome arrives through the
        // submitFeedback observer.
        appViewModel.submitFeedbackArgs.value = feedback
    }
}
