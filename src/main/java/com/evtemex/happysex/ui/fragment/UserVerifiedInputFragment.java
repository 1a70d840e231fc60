/*
 * Collects a name, a card id number and three card photos, uploads each photo as soon as it is
 * picked, and submits the whole form once all uploads are done. Tapping an image sets pickIndex
 * and opens PhotoPickerActivity. The returned path is stored for that slot and handed to the view
 * model's setVerificationFile. When the upload succeeds, the server filename is saved for the same
 * slot and the local image is displayed. submit validates every field before calling
 * setAddVerificationArgs, and a true result notifies the host through OnInputActionListener.
 * pickIndex is state shared by the click, the picker result and the upload callback.
 */
package com.evtemex.happysex.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.dto.UploadVerificationFileResult;
import com.evtemex.happysex.ui.activities.PhotoPickerActivity;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;

import org.apache.android.commons.lang3.StringUtils;

public class UserVerifiedInputFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "UserVerifiedInputFragment";

    private UserViewModel viewModel;

    private EditText et_username;
    private EditText et_card_id;
    private ImageView iv_card_1;
    private ImageView iv_card_2;
    private ImageView iv_card_3;

    /**
     * Local path of the image last picked for each slot, drawn into that slot's ImageView only
     * after its upload succeeds.
     */
    private String card1File;
    private String card2File;
    private String card3File;

    /**
     * Filename returned by the upload for each slot; submit refuses to proceed unless all three
     * are non-blank.
     */
    private String card_1;
    private String card_2;
    private String card_3;

    /**
     * Slot 1 to 3 of the latest tap; it is 0 before any tap, and then the picker and upload
     * callbacks store nothing.
     */
    private int pickIndex;

    private ProgressDialog dialog;

    private OnInputActionListener mListener;

    public UserVerifiedInputFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_verified_input, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        et_username = view.findViewById(R.id.et_username);
        et_card_id = view.findViewById(R.id.et_card_id);

        iv_card_1 = view.findViewById(R.id.iv_card_1);
        iv_card_2 = view.findViewById(R.id.iv_card_2);
        iv_card_3 = view.findViewById(R.id.iv_card_3);

        // All three images route to onClick, which maps the view id to a slot number.
        view.findViewById(R.id.iv_card_1).setOnClickListener(this);
        view.findViewById(R.id.iv_card_2).setOnClickListener(this);
        view.findViewById(R.id.iv_card_3).setOnClickListener(this);


        view.findViewById(R.id.button_submit).setOnClickListener(v -> this.submit());

        // One dialog serves both the upload and the submit flows, and it cannot be closed by
        // tapping outside while a request is running.
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Both observers are registered once per view, on a UserViewModel scoped to this fragment,
        // so a status emitted by either request reaches the matching handler below.
        viewModel.addVerification().observe(getViewLifecycleOwner(), resource ->
                this.onAddVerificationResourceChanged(resource));
        viewModel.uploadVerificationFile().observe(getViewLifecycleOwner(), resource ->
                this.onUploadVerificationFileResourceChanged(resource));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnInputActionListener) {
            mListener = (OnInputActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnInputActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void onInputSubmitted() {
        if (mListener != null) {
            mListener.onVerification();
        }
    }

    /**
     * LOADING shows the upload dialog. SUCCESS closes it and accepts the file only when data is
     * present and isResult is true; otherwise it shows a failure toast. ERROR closes the dialog,
     * shows a toast and reports the message.
     */
    private void onUploadVerificationFileResourceChanged(Resource<UploadVerificationFileResult> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data.isResult()) {
                this.onUploadFileCompleted(resource.data);
            } else {
                ToastMessage.showText(getContext(), "保存照片失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_photo_uploading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "上传认证图片出错", resource);
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * The slot is read when the upload completes, so it is whichever slot was tapped last. For
     * example, after tapping slot 2 and a successful upload, card_2 gets the server filename and
     * card2File is drawn into iv_card_2.
     */
    private void onUploadFileCompleted(UploadVerificationFileResult result) {
        if (1 == pickIndex) {
            card_1 = result.getFilename();
            Glide.with(this).load(card1File).into(iv_card_1);
        } else if (2 == pickIndex) {
            card_2 = result.getFilename();
            Glide.with(this).load(card2File).into(iv_card_2);
        } else if (3 == pickIndex) {
            card_3 = result.getFilename();
            Glide.with(this).load(card3File).into(iv_card_3);
        }
    }

    /**
     * A SUCCESS whose data is null or false counts as a failed submission, not as success.
     */
    private void onAddVerificationResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                this.onInputSubmitted();
            } else {
                ToastMessage.showText(getActivity(), "认证材料提交失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(getActivity(), resource.message);
        }
    }

    /**
     * Checks run in order and stop at the first blank value, each with its own toast. For example,
     * with name and id filled but card_2 never uploaded, the back-photo message is shown. Only
     * uploaded filenames are checked, so a photo that was picked but whose upload failed still
     * blocks submission.
     */
    private void submit() {
        String username = et_username.getText().toString();
        if (StringUtils.isBlank(username)) {
            ToastMessage.showText(getContext(), "请输入姓名");
            return;
        }

        String cardId = et_card_id.getText().toString();
        if (StringUtils.isBlank(cardId)) {
            ToastMessage.showText(getContext(), "请输入身份证号");
            return;
        }

        if (StringUtils.isBlank(card_1)) {
            ToastMessage.showText(getContext(), "请上传身份证正面照片");
            return;
        }

        if (StringUtils.isBlank(card_2)) {
            ToastMessage.showText(getContext(), "请上传身份证背面照片");
            return;
        }

        if (StringUtils.isBlank(card_3)) {
            ToastMessage.showText(getContext(), "请上传手持身份证照片");
            return;
        }

        // The five values go to the view model, and the addVerification observer shows the
        // outcome.
        viewModel.setAddVerificationArgs(username, cardId, card_1, card_2, card_3);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_card_1 == id) {
            this.pickIndex = 1;
            PhotoPickerActivity.open(requireContext(), pickPhotoResultLauncher);
        } else if (R.id.iv_card_2 == id) {
            this.pickIndex = 2;
            PhotoPickerActivity.open(requireContext(), pickPhotoResultLauncher);
        } else if (R.id.iv_card_3 == id) {
            this.pickIndex = 3;
            PhotoPickerActivity.open(requireContext(), pickPhotoResultLauncher);
        }
    }

    /**
     * This is registered as a field initializer, so the registration happens during construction,
     * before the fragment is created, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> pickPhotoResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
                    onPickPhotoCallback(result.getResultCode(), result.getData()));

    /**
     * A cancelled or otherwise non-OK result is ignored; pickIndex keeps its value until the next
     * tap.
     */
    private void onPickPhotoCallback(int resultCode, @Nullable Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            XLog.d(TAG, "返回图片选择结果");
            String file = PhotoPickerActivity.getImagePath(data);
            this.onPhotosCallback(file);
        }
    }

    /**
     * A blank path is only logged; no slot changes and no upload starts.
     */
    private void onPhotosCallback(String file) {
        if (StringUtils.isNotBlank(file)) {
            if (1 == pickIndex) {
                this.card1File = file;
            } else if (2 == pickIndex) {
                this.card2File = file;
            } else if (3 == pickIndex) {
                this.card3File = file;
            }

            XLog.d(TAG, "上传认证文件：{}", file);
            // Setting the file on the view model starts the upload, whose result arrives in
            // onUploadVerificationFileResourceChanged.
            viewModel.setVerificationFile(new File(file));
        } else {
            XLog.e(TAG, "选择图片返回结果错误");
        }
    }

    /**
     * Implemented by the host activity and called once a submission returns true.
     */
    public interface OnInputActionListener {
        void onVerification();
    }
}
