/*
 * Drives the first registration step: the user enters a mobile number, requests an SMS code and
 * sets a password, and the three values then go to the host activity. Focus and text listeners
 * wired in onViewCreated control the clear icons and row highlighting. Requesting a code validates
 * the number, asks for confirmation in a dialog and hands the number to RegistrationViewModel. The
 * observed result shows a progress dialog, and on success starts a 60-second countdown that locks
 * the request button. Submitting validates all fields and calls the RegistrationCallback that
 * onAttach obtained from the host.
 */
package com.evtemex.happysex.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.RegistrationCallback;
import com.evtemex.happysex.ui.viewmodel.RegistrationViewModel;
import com.evtemex.happysex.ui.widget.TextWatcherAdapter;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;

public class RegistrationMobileFragment extends BaseFragment {
    /**
     * How long the request button stays unclickable after a code is sent.
     */
    private static final long COUNT_DOWN_TIMER_MILLIS_IN_FUTURE = 60 * 1000; // 60 seconds
    private static final long COUNT_DOWN_TIMER_INTERVAL = 1000; // 1 second.

    private View itemMobile;
    private View itemSmsCode;
    private View itemPassword;
    private EditText etMobile;
    private EditText etSmsCode;
    private EditText etPassword;
    private View v_clear_mobile;
    private View v_clean_password;
    private Button v_get_sms;

    /**
     * Set when a countdown starts and reset to null in onFinish, so it is non-null only while a
     * countdown is running.
     */
    private CountDownTimer countDownTimer;
    private RegistrationCallback mListener;
    /**
     * Set true on each tick and false on finish or cancel; onDestroy reads it to decide whether a
     * cancel is needed.
     */
    private boolean isCountingDown = false;
    /**
     * Created in onViewCreated, so it exists only once the view does; shown while the SMS request
     * is loading.
     */
    private ProgressDialog dialog;
    /**
     * Trimmed mobile number, re-read from the input both when a code is requested and on submit.
     */
    private String mMobile;
    private RegistrationViewModel viewModel;

    public RegistrationMobileFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_registration_mobile, container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialog = new ProgressDialog(requireActivity());
        dialog.setCanceledOnTouchOutside(false);

        itemMobile = view.findViewById(R.id.item_mobile);
        itemSmsCode = view.findViewById(R.id.item_sms_code);
        itemPassword = view.findViewById(R.id.item_password);

        etMobile = view.findViewById(R.id.et_mobile);
        etSmsCode = view.findViewById(R.id.et_sms_code);
        etPassword = view.findViewById(R.id.et_password);

        v_clear_mobile = view.findViewById(R.id.iv_clear_mobile);
        v_clean_password = view.findViewById(R.id.iv_clear_password);
        v_get_sms = view.findViewById(R.id.v_get_sms);

        // The clear icon shows only when the field has both focus and text; the row's activated
        // state follows focus.
        etMobile.setOnFocusChangeListener((v, hasFocus) -> {
            EditText editText = (EditText) v;
            String text = editText.getText().toString();
            if (text.length() > 0 && hasFocus) {
                v_clear_mobile.setVisibility(View.VISIBLE);
            } else {
                v_clear_mobile.setVisibility(View.INVISIBLE);
            }
            itemMobile.setActivated(hasFocus);
        });

        // Unlike the focus listener, this shows the clear icon whenever there is text, even
        // without focus.
        etMobile.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                String text = s.toString();
                if (text.length() > 0) {
                    v_clear_mobile.setVisibility(View.VISIBLE);
                } else {
                    v_clear_mobile.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Clearing fires afterTextChanged with empty text, which hides the icon again.
        v_clear_mobile.setOnClickListener(v -> etMobile.setText(null));

        etSmsCode.setOnFocusChangeListener((v, hasFocus) -> itemSmsCode.setActivated(hasFocus));

        v_get_sms.setOnClickListener(v -> onClickGetSmsCode());

        etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            EditText editText = (EditText) v;
            String text = editText.getText().toString();
            if (text.length() > 0 && hasFocus) {
                v_clean_password.setVisibility(View.VISIBLE);
            } else {
                v_clean_password.setVisibility(View.INVISIBLE);
            }
            itemPassword.setActivated(hasFocus);
        });

        etPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                String text = s.toString();
                if (text.length() > 0) {
                    v_clean_password.setVisibility(View.VISIBLE);
                } else {
                    v_clean_password.setVisibility(View.INVISIBLE);
                }
            }
        });

        v_clean_password.setOnClickListener(v -> etPassword.setText(null));

        view.findViewById(R.id.button).setOnClickListener(v -> onClickSubmit());

        // The view model is scoped to the fragment, so it survives view recreation. Observing with
        // the view lifecycle owner stops delivery once the view is destroyed.
        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
        viewModel.getRegisterSmsCode().observe(getViewLifecycleOwner(), this::onGetSmsCodeResourceChanged);
    }

    @Override
    public void onDestroyView() {
        // The progress dialog belongs to the activity, so it is closed here rather than left
        // showing after the view is gone.
        dialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels a running countdown so its callbacks stop updating the request button after the
        // fragment is destroyed.
        if (countDownTimer != null && isCountingDown) {
            countDownTimer.cancel();
            isCountingDown = false;
        }

        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement RegistrationCallback; any other host fails with an
        // exception at attach time.
        if (context instanceof RegistrationCallback) {
            mListener = (RegistrationCallback) context;
        } else {
            throw new RuntimeException(context + " must implement RegistrationCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onClickSubmit skips the callback once the fragment is detached.
        mListener = null;
    }

    private void onClickGetSmsCode() {
        // trimToNull turns an all-whitespace entry into null, so the blank check catches it.
        String mobile = StringUtils.trimToNull(etMobile.getText().toString());
        if (StringUtils.isBlank(mobile)) {
            ToastMessage.showText(requireActivity(), "\u8bf7\u586b\u5199\u624b\u673a\u53f7");
            return;
        }
        // Requires exactly 11 characters that Utils.isNumber accepts; for example, a 10-digit
        // entry stops here with a toast.
        if (11 != mobile.length() || !Utils.isNumber(mobile)) {
            ToastMessage.showText(requireActivity(), "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
            return;
        }
        // The request is sent only after the user confirms the number in this dialog; the negative
        // button just closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("\u786e\u8ba4\u624b\u673a\u53f7\u7801");
        builder.setMessage(String.format(Locale.CHINA, "\u6211\u4eec\u5c06\u53d1\u9001\u9a8c\u8bc1\u7801\u77ed\u4fe1\u5230\u8fd9\u4e2a\u624b\u673a\u53f7\u7801:\n%s", mobile));
        builder.setPositiveButton("\u786e\u5b9a", (dialogInterface, which) -> this.reqSms());
        builder.setNegativeButton("\u53d6\u6d88", (dialogInterface, which) -> {
        });
        builder.show();
    }

    private void reqSms() {
        // Re-reads the field rather than reusing the validated value. The view model call starts
        // the request, whose result arrives in onGetSmsCodeResourceChanged.
        mMobile = StringUtils.trimToNull(etMobile.getText().toString());
        viewModel.setGetRegisterSmsCodeArgs(mMobile);
    }

    /**
     * Checks run in order: number present and 11 characters long, SMS code non-blank and at most
     * 10 characters, then password non-blank and at most 16 characters. The first check that fails
     * shows a toast and returns.
     */
    public void onClickSubmit() {
        mMobile = StringUtils.trimToNull(etMobile.getText().toString());
        if (StringUtils.isBlank(mMobile)) {
            ToastMessage.showText(requireActivity(), "\u8bf7\u586b\u5199\u624b\u673a\u53f7");
            return;
        }
        if (11 != mMobile.length()) {
            ToastMessage.showText(requireActivity(), "\u8bf7\u586b\u5199\u6b63\u786e\u7684\u624b\u673a\u53f7");
            return;
        }
        String smsCode = etSmsCode.getText().toString();
        if (StringUtils.isBlank(smsCode) || 10 < smsCode.length()) {
            ToastMessage.showText(requireActivity(), "\u8bf7\u586b\u5199\u6b63\u786e\u7684\u77ed\u4fe1\u9a8c\u8bc1\u7801");
            return;
        }
        String password = etPassword.getText().toString();
        if (StringUtils.isBlank(password)) {
            ToastMessage.showText(requireActivity(), "\u8bf7\u586b\u5199\u5bc6\u7801");
            return;
        }
        if (16 < password.length()) {
            ToastMessage.showText(requireActivity(), "\u5bc6\u7801\u957f\u5ea6\u4e0d\u80fd\u8d85\u8fc718\u4f4d");
            return;
        }
        // mListener is null after onDetach, so in that case the values are dropped instead of
        // causing an exception.
        if (null != mListener) {
            mListener.onMobileCompleted(mMobile, password, smsCode);
        }
    }

    /**
     * A null resource is ignored. LOADING shows the progress dialog, while SUCCESS and ERROR both
     * dismiss it.
     */
    private void onGetSmsCodeResourceChanged(Resource<Boolean> resource) {
        if (null == resource) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // data is a boxed Boolean, so it is null-checked before unboxing. A null or false
            // success leaves the button clickable and shows no toast.
            if (null != resource.data && resource.data) {
                this.onSendSmsCodeCompleted();
                ToastMessage.showText(requireActivity(), "\u77ed\u4fe1\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u5230\u4f60\u7684\u624b\u673a\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_send_sms);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(requireActivity(), "\u53d1\u9001\u9a8c\u8bc1\u7801\u5931\u8d25: " + resource.message);
        }
    }

    private void onSendSmsCodeCompleted() {
        // Blocks further code requests until onFinish restores the button.
        v_get_sms.setClickable(false);

        countDownTimer = new CountDownTimer(COUNT_DOWN_TIMER_MILLIS_IN_FUTURE, COUNT_DOWN_TIMER_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                isCountingDown = true;
                // Integer division truncates, so 59,400 ms left shows as 59.
                int second = (int) (millisUntilFinished / 1000);
                v_get_sms.setText(getString(R.string.register_waiting_seconds, second));
            }

            @Override
            public void onFinish() {
                // Restores the button and drops the timer reference, so onDestroy has nothing left
                // to cancel.
                isCountingDown = false;
                v_get_sms.setText("\u83b7\u53d6\u77ed\u4fe1\u9a8c\u8bc1\u7801");
                v_get_sms.setClickable(true);
                countDownTimer = null;
            }
        }.start();
    }
}
