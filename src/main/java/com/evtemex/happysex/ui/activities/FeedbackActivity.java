/*
 * Lets the user type feedback and submit it through FeedbackViewModel, showing progress and the
 * outcome on screen. onCreate wires up the text field, the submit button and a ProgressDialog that
 * cannot be dismissed by touching outside it, then observes the view model's submitFeedback
 * stream. onClickSubmit checks the text and hands it to setFeedbackArgs. Each Resource update then
 * drives the dialog: LOADING shows it, SUCCESS and ERROR dismiss it and report the result, and a
 * SUCCESS carrying true closes the screen.
 */
package com.evtemex.happysex.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.FeedbackViewModel;
import com.evtemex.happysex.ui.widget.TextWatcherAdapter;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.google.android.material.snackbar.Snackbar;

import org.apache.android.commons.lang3.StringUtils;

public class FeedbackActivity extends BaseActivity {

    /**
     * 提交反馈的ViewModel
     */
    private FeedbackViewModel viewModel;
    private ProgressDialog dialog;
    private View mainContent;
    private EditText et_feedback;
    private Button buttonSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        setupBackButton();
        setupTitle();

        mainContent = findViewById(R.id.main_content);
        et_feedback = findViewById(R.id.et_feedback);
        buttonSubmit = findViewById(R.id.button_submit);

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        et_feedback.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-evaluates the button. Whitespace-only text such as "   " disables
                // it, and any visible character enables it. The listener fires only after an edit,
                // so onClickSubmit repeats the blank check for a field the user never touched.
                buttonSubmit.setEnabled(StringUtils.isNotBlank(s.toString()));
            }
        });
        buttonSubmit.setOnClickListener(this::onClickSubmit);

        viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        // The observer is bound to this activity's lifecycle, so updates are delivered only while
        // it is active.
        viewModel.submitFeedback().observe(this, this::onSubmitFeedbackResourceChanged);

    }

    public void onSubmitFeedbackResourceChanged(Resource<Boolean> res) {
        if (res == null) {
            return;
        }

        if (Status.SUCCESS.equals(res.status)) {
            dialog.dismiss();
            // A SUCCESS whose data is null or false still counts as a failed submit. Only an
            // explicit true shows the thanks toast and finishes the activity.
            if (res.data != null && res.data) {
                ToastMessage.showText(this, "提交成功，谢谢。");
                finish();
            } else {
                Snackbar.make(mainContent, "提交失败", Snackbar.LENGTH_SHORT).show();
            }
        } else if (Status.LOADING.equals(res.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(res.status)) {
            dialog.dismiss();
            Snackbar.make(mainContent, "提交失败: error - " + res.message, Snackbar.LENGTH_SHORT).show();
        }
    }

    public void onClickSubmit(View view) {
        String feedback = et_feedback.getText().toString();
        if (StringUtils.isBlank(feedback)) {
            Snackbar.make(mainContent, "请填写反馈/意见内容", Snackbar.LENGTH_SHORT).show();
            return;
        }

        // length() counts UTF-16 chars, so 250 chars pass and 251 are rejected before anything
        // reaches the view model.
        if (feedback.length() > 250) {
            Snackbar.make(mainContent, "填写内容不能超过250个字", Snackbar.LENGTH_SHORT).show();
            return;
        }

        // 提交反馈
        viewModel.setFeedbackArgs(feedback);
    }
}
