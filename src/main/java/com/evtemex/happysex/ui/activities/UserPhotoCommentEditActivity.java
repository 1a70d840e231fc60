/*
 * Lets the user write a comment on one photo and send it, with the photo id passed in through the
 * launching intent. open() puts the id into the intent extra, and onCreate() reads it back and
 * subscribes to the view model's add-comment LiveData. Tapping the send menu item validates the
 * text and hands the id and text to the view model. The observer then shows a progress dialog
 * while loading, closes the screen on a true result, and otherwise shows a toast.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

public class UserPhotoCommentEditActivity extends BaseActivity {
    /**
     * The photo id travels under the same extra key that onCreate() reads, so the key strings in
     * both places must stay identical.
     */
    public static void open(Activity activity, String photoId) {
        Intent intent = new Intent(activity, UserPhotoCommentEditActivity.class);
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", photoId);
        activity.startActivity(intent);
    }

    private String mPhotoId;
    private PhotoViewModel viewModel;

    private ProgressDialog dialog;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_photo_comment_edit);
        setupBackButton();
        setupTitle();
        setMenu1Text(R.string.action_send, v -> onClickCompleted());

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        editText = findViewById(R.id.et_text);

        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, mPhotoId stays null and is later passed to the view model
            // unchanged.
            mPhotoId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1");
        }

        viewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
        // The observer is registered before any send can happen, so every state of a submission
        // reaches the handler below.
        viewModel.addPhotoComment().observe(this, this::onAddPhotoCommentResourceChanged);
    }

    private void onClickCompleted() {
        // Only a completely empty field is rejected with a toast. Whitespace-only text passes this
        // check and is sent.
        if (editText.getText().length() <= 0) {
            ToastMessage.showText(this, "请填写评论内容");
            return;
        }

        String text = editText.getText().toString();
        viewModel.setAddPhotoCommentArgs(mPhotoId, text);
    }

    /**
     * A SUCCESS result closes the activity only when the data is exactly true. A null or false
     * result keeps the screen open so the text can be resent. ERROR also forwards the message to
     * ReportHelper.
     */
    public void onAddPhotoCommentResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                finish();
            } else {
                ToastMessage.showText(this, "发送评论失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "发图片评论出错", resource);
            ReportHelper.reportException(resource.message);
        }
    }

}
