/*
 * Shows a dialog explaining why permissions are needed, then either requests them or shows a
 * refusal toast. The static showConfirmation overloads pack the message, permission names, request
 * code and refusal message into the fragment's arguments bundle. onCreateDialog reads them back,
 * which lets the dialog be rebuilt from its arguments when the fragment is recreated. OK passes
 * the request code to ActivityCompat.requestPermissions, whose result goes to the host activity.
 * Cancel only shows the refusal message as a short toast.
 */
package com.evtemex.happysex.ui.cameraview.camera;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class CameraPermissionConfirmationDialog extends DialogFragment {
    private static final String FRAGMENT_DIALOG = "dialog";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_PERMISSIONS = "permissions";
    private static final String ARG_REQUEST_CODE = "request_code";
    private static final String ARG_NOT_GRANTED_MESSAGE = "not_granted_message";

    /**
     * Resolves both string resource ids through the activity, then delegates to the
     * FragmentManager overload.
     */
    public static void showConfirmation(AppCompatActivity appCompatActivity, int messageResId,
                                        String[] permissions, int requestCode, int notGrantedMessage) {
        showConfirmation(appCompatActivity.getSupportFragmentManager(),
                appCompatActivity.getString(messageResId), permissions, requestCode
                , appCompatActivity.getString(notGrantedMessage));
    }

    public static void showConfirmation(FragmentManager fragmentManager, String message,
                                        String[] permissions, int requestCode, String notGrantedMessage) {
        CameraPermissionConfirmationDialog confirmationDialog = new CameraPermissionConfirmationDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putStringArray(ARG_PERMISSIONS, permissions);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putString(ARG_NOT_GRANTED_MESSAGE, notGrantedMessage);
        confirmationDialog.setArguments(args);
        confirmationDialog.show(fragmentManager, FRAGMENT_DIALOG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assumes arguments were set, which showConfirmation always does. An instance created any
        // other way would fail on the first read.
        final Bundle args = getArguments();
        String message = args.getString(ARG_MESSAGE);
        final String[] permissions = args.getStringArray(ARG_PERMISSIONS);
        final String notGrantedMessage = args.getString(ARG_NOT_GRANTED_MESSAGE);
        final int requestCode = args.getInt(ARG_REQUEST_CODE);
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Permissions are checked only when OK is clicked. A null array still lets
                        // the dialog appear, but pressing OK throws.
                        if (permissions == null) {
                            throw new IllegalArgumentException();
                        }
                        ActivityCompat.requestPermissions(getActivity(),
                                permissions, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getActivity(), notGrantedMessage,
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .create();
    }
}
