/*
 * Lets the user submit a written report about another user, identified by the userId and nickname
 * that open() passes as extras. onCreate reads those extras, enables the submit button only while
 * the text is non-blank, and observes the view model's addReport result. onClickSubmit validates
 * the text and posts the (userId, text) pair to addReportArgs. Each addReport update drives the
 * progress dialog and the outcome message.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Pair
import androidx.activity.viewModels
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityReportBinding
import com.evtemex.happysex.kotlin.isTrue
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.viewmodel.AppViewModel
import com.evtemex.happysex.ui.widget.TextWatcherAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ReportActivity : Hilt_ReportActivity() {
    companion object {
        /**
         * The extra keys here must match the ones read back in onCreate.
         */
        fun open(activity: Activity, userId: String, nickname: String) {
            val intent = Intent(activity, ReportActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("nickname", nickname)
            activity.startActivity(intent)
        }
    }

    private val appViewModel: AppViewModel by viewModels()
    private lateinit var userId: String
    private lateinit var nickname: String
    private lateinit var viewBinding: ActivityReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()

        // toString() turns both extras into non-null Strings, as the lateinit fields require.
        userId = intent.getStringExtra("userId").toString()
        nickname = intent.getStringExtra("nickname").toString()

        // 提交
        viewBinding.contentView.buttonSubmit.setOnClickListener {
            onClickSubmit()
        }
        viewBinding.contentView.etText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // Whitespace-only text such as "   " keeps the button disabled.
                viewBinding.contentView.buttonSubmit.isEnabled = !s.isBlank()
            }
        })

        appViewModel.addReport.observe(this) { resource: Resource<Boolean?> ->
            onReportResourceChanged(resource)
        }

        // An empty nickname leaves the layout's own text in place.
        if (nickname.isNotEmpty()) {
            viewBinding.contentView.tvReportUserNickname.text = nickname
        }
    }

    private fun onReportResourceChanged(resource: Resource<Boolean?>) {
        showProgressDialog(R.string.progress_message_submitting, resource) {
            // On success the activity closes; otherwise it stays open so the user can submit
            // again.
            if (it.isTrue) {
                showText(this, "举报提交成功，系统会尽快处理。")
                finish()
            } else {
                showText(this, "提交失败")
            }
        }
    }

    private fun onClickSubmit() {
        val text = viewBinding.contentView.etText.text.toString()

        // This repeats the button's blank check and adds a length limit: 250 characters pass, 251
        // are rejected.
        if (text.isBlank()) {
            showText(this, "请填写举报描述")
            return
        } else if (text.length > 250) {
            showText(this, "描述内容不能超过250个字")
            return
        }

        // This is reached only when both checks pass.
        appViewModel.addReportArgs.value = Pair(userId, text)
    }
}
