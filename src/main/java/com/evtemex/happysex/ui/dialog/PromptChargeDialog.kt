/*
 * Shows a title-less prompt with a close button and a second button that dismisses it and opens
 * WalletActivity. Both companion open overloads show a fresh instance on the host activity's
 * supportFragmentManager under one fixed tag. onCreateView inflates the binding and routes both
 * buttons to onClick, and onStart then sizes the window and blocks dismissal by touching outside
 * it. onDestroyView clears the binding, so viewBinding may only be read between those two
 * callbacks.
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
import com.evtemex.happysex.databinding.PromptChargeDialogBinding
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.modules.wallet.activities.WalletActivity

/**
 * 充值提示弹出框
 */
class PromptChargeDialog : DialogFragment(), View.OnClickListener {

    /**
     * Window sizing is done here because the dialog window is in place by onStart, so setLayout
     * takes effect.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
        }
        dialog?.window?.let {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // The width is 80% of the display width truncated to whole pixels; for example, a 1080
            // px wide display gives 864 px, while the height wraps the content.
            it.setLayout(((dm.widthPixels * 0.80).toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }




    // ****************************************
    // UI 界面
    // ****************************************
    private var _viewBinding: PromptChargeDialogBinding? = null
    /**
     * This non-null view throws if read before onCreateView or after onDestroyView.
     */
    private val viewBinding get() = _viewBinding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view tree, which this fragment instance can
        // outlive.
        _viewBinding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _viewBinding = PromptChargeDialogBinding.inflate(inflater, container, false)
        // A window feature has to be requested before the dialog's content view is set, which is
        // why this runs here and not in onStart.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        viewBinding.dialogCloseBtn.setOnClickListener(this)
        viewBinding.dialogButton1.setOnClickListener(this)
        return viewBinding.root
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.dialog_close_btn -> dismiss()
            R.id.dialog_button_1 -> {
                // Dismissing first means the prompt is no longer shown when the user comes back
                // from the wallet screen.
                dismiss()
                startActivity(this, WalletActivity::class.java)
            }
        }
    }

    companion object {
        private const val TAG: String = "PromptChargeDialog"

        fun open(fragment: BaseFragment) {
            // If the fragment is detached, activity is null and nothing is shown; a host that is
            // not a BaseActivity makes this cast throw.
            val activity = fragment.activity as BaseActivity?
            activity?.let {
                PromptChargeDialog().show(activity.supportFragmentManager, TAG)
            }
        }

        /**
         * 打开充值提示弹出框
         */
        fun open(activity: BaseActivity) {
            // The tag is not checked for an existing dialog, so repeated calls can show several
            // stacked copies.
            PromptChargeDialog().show(activity.supportFragmentManager, TAG)
        }
    }
}
