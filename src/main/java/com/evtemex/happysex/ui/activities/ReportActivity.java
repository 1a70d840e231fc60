/*
 * Lets the user file a report against another user. The launcher passes the reported user's id and
 * nickname, and the form takes a free-text description. The submit button is enabled only while
 * the text isn't blank. onClickSubmit checks again for blank text and for a 250-character limit
 * before passing the id and text to ReportViewModel. The observed result shows a progress dialog
 * while submitting, finishes on a true result, and shows a Snackbar on a false or null result or
 * on an error.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.ReportViewModel;
import com.evtemex.happysex.ui.widget.TextWatcherAdapter;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.google.android.material.snackbar.Snackbar;

import org.apache.android.commons.lang3.StringUtils;

public class ReportActivity extends BaseActivity {

    /**
     * The extra keys "userId" and "nickname" must match the ones onCreate reads.
     */
    public static void open(Activity activity, String reportUserid, String nickname) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("userId", reportUserid);
        intent.putExtra("nickname", nickname);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report);
        setupBackButton();
        setupTitle();

        if (getIntent() != null) {
            this.userId = getIntent().getStringExtra("userId");
            this.nickname = getIntent().getStringExtra("nickname");
        }

        mainContent = findViewById(R.id.main_content);

        TextView tv_report_user_nickname = findViewById(R.id.tv_report_user_nickname);
        et_text = findViewById(R.id.et_text);
        buttonSubmit = findViewById(R.id.button_submit);

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        et_text.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // isNotBlank treats whitespace-only text as empty, so a description made only of
                // spaces leaves the button disabled.
                buttonSubmit.setEnabled(StringUtils.isNotBlank(s.toString()));
            }
        });

        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        viewModel.submitReport().observe(this, this::onReportResourceChanged);

        // Without a nickname the label keeps the text from the layout.
        if (!TextUtils.isEmpty(nickname)) {
            tv_report_user_nickname.setText(nickname);
        }
    }

    private View mainContent;
    private String userId;
    private String nickname;
    private EditText et_text;
    private Button buttonSubmit;
    private ProgressDialog dialog;
    private ReportViewModel viewModel;

    public void onReportResourceChanged(Resource<Boolean> resource) {

        if (resource == null) return;

        if (Status.SUCCESS.equals(resource.status)) {

            dialog.dismiss();

            // The null check guards the Boolean unboxing, and only an explicit true counts as
            // success.
            if (resource.data != null && resource.data) {

                ToastMessage.showText(this, "举报提交成功，系统会尽快处理。");
                finish();

            } else {
                Snackbar.make(mainContent, "提交失败", Snackbar.LENGTH_SHORT).show();
            }

        } else if (Status.LOADING.equals(resource.status)) {

            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {

            dialog.dismiss();
            Snackbar.make(mainContent, ("提交失败: error - " + resource.message), Snackbar.LENGTH_SHORT).show();
        }
    }

    public void onClickSubmit(View v) {

        String text = et_text.getText().toString();

        // Blank input is rejected here as well, in addition to the disabled button.
        if (StringUtils.isBlank(text)) {
            Snackbar.make(mainContent, "请填写举报描述", Snackbar.LENGTH_SHORT).show();
            return;
        }

        // String.length counts UTF-16 chars, so 250 passes and 251 is rejected; a character
        // outside the Basic Multilingual Plane counts as two.
        if (text.length() > 250) {
            Snackbar.make(mainContent, "描述内容不能超过250个字", Snackbar.LENGTH_SHORT).show();
            return;
        }

        // userId is null if the activity was started without the extra.
        viewModel.setReportArgs(userId, text);
    }
}
