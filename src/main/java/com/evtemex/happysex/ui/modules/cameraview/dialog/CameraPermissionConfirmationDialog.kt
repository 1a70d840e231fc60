/*
 * Shows an OK/Cancel dialog that explains why permissions are needed. OK asks the system for the
 * given permissions with the given request code, and Cancel shows a short toast with the
 * not-granted message. All inputs travel in the fragment's arguments Bundle, so they are still
 * there when the framework recreates the fragment. The grant result goes to the host activity's
 * onRequestPermissionsResult.
 */
package com.evtemex.happysex.ui.modules.cameraview.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evtemex.happysex.R

/// 相机权限提醒对话框
class CameraPermissionConfirmationDialog : DialogFragment() {
    companion object {
        private const val FRAGMENT_DIALOG = "dialog"
        private const val ARG_MESSAGE = "message"
        private const val ARG_PERMISSIONS = "permissions"
        private const val ARG_REQUEST_CODE = "request_code"
        private const val ARG_NOT_GRANTED_MESSAGE = "not_granted_message"
        /**
         * Resolves both string resource ids against the activity, then delegates to the
         * FragmentManager overload.
         */
        fun showDialog(
            appCompatActivity: AppCompatActivity,
            message: Int,
            permissions: Array<String>,
            requestCode: Int,
            notGrantedMessage: Int,
        ) {
            val fragmentManager = appCompatActivity.supportFragmentManager
            val realMessage = appCompatActivity.getString(message)
            val realNotGrantedMessage = appCompatActivity.getString(notGrantedMessage)
            showDialog(
                fragmentManager,
                realMessage,
                permissions,
                requestCode,
                realNotGrantedMessage
            )
        }

        fun showDialog(
            fragmentManager: FragmentManager,
            message: String,
            permissions: Array<String>,
            requestCode: Int,
            notGrantedMessage: String,
        ) {
            val dialog = CameraPermissionConfirmationDialog()
            val args = Bundle()
            args.putString(ARG_MESSAGE, message)
            args.putStringArray(ARG_PERMISSIONS, permissions)
            args.putInt(ARG_REQUEST_CODE, requestCode)
            args.putString(ARG_NOT_GRANTED_MESSAGE, notGrantedMessage)
            // Inputs go into arguments rather than constructor parameters, because a recreated
            // DialogFragment is built with the no-argument constructor and gets only its saved
            // arguments back.
            dialog.arguments = args
            // The tag "dialog" is the same one CameraPermissionErrorDialog uses, so a lookup by
            // tag cannot tell the two apart.
            dialog.show(fragmentManager, FRAGMENT_DIALOG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        // Without arguments, the texts fall back to empty strings, permissions to an empty array
        // and the request code to 0; a Bundle that lacks a key yields null for strings and 0 for
        // the int.
        val message = if (args != null) args.getString(ARG_MESSAGE) else ""
        val permissions = if (args != null) args.getStringArray(ARG_PERMISSIONS) else arrayOf()
        val notGrantedMessage = if (args != null) args.getString(ARG_NOT_GRANTED_MESSAGE) else ""
        val requestCode = args?.getInt(ARG_REQUEST_CODE) ?: 0
        return AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok) { _, _ ->
                requireNotNull(permissions)
                // Reached only after requireNotNull passes; if the Bundle lacks the permissions
                // key, tapping OK throws IllegalArgumentException instead of requesting.
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    permissions,
                    requestCode
                )
            }
            .setNegativeButton(R.string.dialog_cancel) { _, _ ->
                Toast.makeText(activity, notGrantedMessage, Toast.LENGTH_SHORT).show()
            }
            .create()
    }
}
