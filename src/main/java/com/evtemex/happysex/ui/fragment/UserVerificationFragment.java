/*
 * Shows one of three result panels, chosen by a status string passed in the arguments: "1" for the
 * verification panel, "2" for success and "3" for failed. The failed panel's submit button
 * forwards the press to the host activity through OnVerificationListener. onAttach requires the
 * host to implement that listener, and onDetach clears it, so a press after detaching is dropped.
 */
package com.evtemex.happysex.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.base.BaseFragment;

public class UserVerificationFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Holds the status code from ARG_PARAM1. It is null when no arguments were set, and then no
     * panel is switched to visible.
     */
    private String mVerified;

    private OnVerificationListener mListener;

    public UserVerificationFragment() {
    }

    public static UserVerificationFragment newInstance(String param1) {
        UserVerificationFragment fragment = new UserVerificationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mVerified = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_verification, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View v_result_verification = view.findViewById(R.id.v_result_verification);
        View v_result_success = view.findViewById(R.id.v_result_success);
        View v_result_failed = view.findViewById(R.id.v_result_failed);

        // The button is looked up inside the failed panel only, and its click listener is bound
        // whatever status was passed.
        View button_submit = v_result_failed.findViewById(R.id.button_submit);
        button_submit.setOnClickListener(this);

        // Calling equals on the literal keeps a null mVerified from throwing. Any value other than
        // "1", "2" or "3" leaves all three panels at their layout visibility.
        if ("1".equals(mVerified)) {
            v_result_verification.setVisibility(View.VISIBLE);
        } else if ("2".equals(mVerified)) {
            v_result_success.setVisibility(View.VISIBLE);
        } else if ("3".equals(mVerified)) {
            v_result_failed.setVisibility(View.VISIBLE);
        }
    }

    public interface OnVerificationListener {
        void onVerifiedReInput();
    }

    private void onReInputButtonPressed() {
        if (mListener != null) {
            mListener.onVerifiedReInput();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching fail right away with a
        // RuntimeException, instead of button presses being dropped later.
        if (context instanceof OnVerificationListener) {
            mListener = (OnVerificationListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnVerificationListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the submit button's id leads to the listener; other ids routed here are ignored.
        if (id == R.id.button_submit) {
            onReInputButtonPressed();
        }
    }
}
