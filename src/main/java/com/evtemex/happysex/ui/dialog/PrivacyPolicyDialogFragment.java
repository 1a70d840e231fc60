/*
 * Shows the privacy policy text in a dialog that cannot be cancelled by the back key or by an
 * outside touch, so the user must pick agree or refuse. The host activity must implement
 * OnPrivacyPolicyListener. onAttach captures that listener and onDetach clears it. Either button
 * first dismisses the dialog and then notifies the host, if one is still attached.
 */
package com.evtemex.happysex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evtemex.happysex.R;
import com.evtemex.happysex.utils.Utils;

public class PrivacyPolicyDialogFragment extends DialogFragment {

    private OnPrivacyPolicyListener onPrivacyPolicyListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Fails at attach time, so a host that cannot receive the choice crashes immediately.
        if (context instanceof OnPrivacyPolicyListener) {
            onPrivacyPolicyListener = (OnPrivacyPolicyListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnPrivacyPolicyListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        onPrivacyPolicyListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout_ attributes on the root view are ignored.
        View view = inflater.inflate(R.layout.dialog_view_privacy_policy, null);

        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(Utils.getPrivacyPolicyText(requireContext()));

        View button_refuse = view.findViewById(R.id.button_refuse);
        button_refuse.setOnClickListener(v -> {
            dismiss();

            // The null check covers a click that arrives after onDetach has cleared the listener.
            if (onPrivacyPolicyListener != null) {
                onPrivacyPolicyListener.onPrivacyPolicyRefuse();
            }
        });

        View button_agree = view.findViewById(R.id.button_agree);
        button_agree.setOnClickListener(v -> {
            dismiss();

            if (onPrivacyPolicyListener != null) {
                onPrivacyPolicyListener.onPrivacyPolicyAgreed();
            }
        });

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // DialogFragment applies the fragment-level flag to the dialog, blocking back-key and
        // outside-touch cancel; the explicit outside-touch flag keeps that off too, leaving the
        // two buttons as the only way to close.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 隐私策略监听器
     */
    public interface OnPrivacyPolicyListener {
        /**
         * Called after the dialog has already been dismissed.
         */
        void onPrivacyPolicyAgreed();

        void onPrivacyPolicyRefuse();
    }
}
