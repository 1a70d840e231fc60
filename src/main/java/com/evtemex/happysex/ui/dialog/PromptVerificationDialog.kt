/*
 * Shows a title-less prompt asking the user to complete real-name verification. The close button
 * only dismisses it, and the other button dismisses it and starts UserVerificationActivity.
 * Callers use either companion open overload, which shows a new instance under a fixed tag.
 * onCreateView creates the binding and attaches the click handler, onStart sets the window width
 * and turns off outside-touch cancel, and onDestroyView releases the binding again.
 */
package com.evtemex.happysex.ui.dialog

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.PromptVerificationDialogBinding
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.modules.authentication.activities.UserVerificationActivity

/**
 * 提示实名认证的弹出框
 */
class PromptVerificationDialog : DialogFragment(), View.OnClickListener {

    /**
     * setLayout is applied here because the dialog's window exists by this point in the lifecycle.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
        }
        dialog?.window?.let {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // The window takes 80% of the display width and wraps its content in height; for
            // example, a 720 px wide display gives 576 px.
            it.setLayout(((dm.widthPixels * 0.80).toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }




    // ****************************************
    // UI 界面
    // ****************************************
    private var _viewBinding: PromptVerificationDialogBinding? = null
    /**
     * This non-null view is valid only between onCreateView and onDestroyView, and reading it
     * outside that span throws.
     */
    private val viewBinding get() = _viewBinding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding views that have been destroyed.
        _viewBinding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _viewBinding = PromptVerificationDialogBinding.inflate(inflater, container, false)
        // This is requested while the view is being created because window features must be set
        // before the dialog receives its content.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        viewBinding.dialogCloseBtn.setOnClickListener(this)
        viewBinding.dialogButton1.setOnClickListener(this)
        return viewBinding.root
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.dialog_close_btn -> dismiss()
            R.id.dialog_button_1 -> {
                // The dialog is closed before the verification screen starts, so it is not left
                // open behind it.
                dismiss()
                startActivity(this, UserVerificationActivity::class.java)
            }
        }
    }

    companion object {
        private const val TAG: String = "PromptVerificationDialog"

        fun open(fragment: BaseFragment) {
            // A detached fragment yields null and the dialog is skipped; a host of any other
            // Activity type throws on this cast.
            val activity = fragment.activity as BaseActivity?
            activity?.let {
                PromptVerificationDialog().show(activity.supportFragmentManager, TAG)
            }
        }

        /**
         * 打开实名认证提示弹出框
         */
        fun open(activity: BaseActivity) {
            // Nothing prevents duplicates, so each call adds another instance with the same tag.
            PromptVerificationDialog().show(activity.supportFragmentManager, TAG)
        }
    }
}
