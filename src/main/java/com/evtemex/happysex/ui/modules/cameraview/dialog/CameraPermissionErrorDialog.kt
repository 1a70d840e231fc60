/*
 * Shows a single-button alert whose OK closes the host activity. The message comes from a string
 * resource or is passed directly, and is stored in the arguments Bundle under one key.
 */
package com.evtemex.happysex.ui.modules.cameraview.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evtemex.happysex.R

/// 相机权限错误对话框，点击 OK 后结束相关 Activity
class CameraPermissionErrorDialog : DialogFragment() {
    companion object {
        private const val FRAGMENT_DIALOG = "dialog"
        private const val ARG_MESSAGE = "message"

        fun showError(activity: AppCompatActivity, message: Int) {
            val fragmentManager = activity.supportFragmentManager
            val realMessage = activity.getString(message)
            showError(fragmentManager, realMessage)
        }

        fun showError(fragmentManager: FragmentManager, message: String) {
            val dialog = CameraPermissionErrorDialog()
            val args = Bundle()
            args.putString(ARG_MESSAGE, message)
            dialog.arguments = args
            // Shares the "dialog" tag with the confirmation dialog.
            dialog.show(fragmentManager, FRAGMENT_DIALOG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Uses the platform AlertDialog builder. requireArguments throws when no arguments are
        // set, which both showError helpers do set.
        return AlertDialog.Builder(activity)
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(
                R.string.dialog_ok
            ) { _, _ -> requireActivity().finish() }
            .create()
    }
}
