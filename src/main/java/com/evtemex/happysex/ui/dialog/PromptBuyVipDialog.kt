/*
 * Shows a dialog that invites the user to buy VIP, sized to 80% of the screen width and ignoring
 * touches outside it. The primary button closes it and opens VipActivity; the close button only
 * dismisses. The companion open functions create a new instance and show it under a fixed tag
 * through the activity's supportFragmentManager. Nothing checks for an instance already showing,
 * so two calls show two dialogs.
 */
package com.evtemex.happysex.ui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.PromptBuyVipDialogBinding
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.modules.my.activities.VipActivity

class PromptBuyVipDialog : DialogFragment(), View.OnClickListener {

    private var _viewBinding: PromptBuyVipDialogBinding? = null
    private val viewBinding get() = _viewBinding!!

    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCanceledOnTouchOutside(false)
            window?.let {
                // 80% of the screen width
                val metrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                // For example, a 1080 px wide display gives an 864 px dialog.
                val width = (metrics.widthPixels * .8).toInt()
                it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = PromptBuyVipDialogBinding.inflate(inflater, container, false)
        // The title is removed before the dialog's content view is set, as requestWindowFeature
        // requires.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        viewBinding.dialogCloseBtn.setOnClickListener(this)
        viewBinding.dialogButton1.setOnClickListener(this)
        return viewBinding.root
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_button_1 -> {
                // The dialog is dismissed before VipActivity is started through the startActivity
                // helper, which is given this fragment.
                dismiss()
                startActivity(this, VipActivity::class.java)
            }

            R.id.dialog_close_btn -> dismiss()
        }
    }

    companion object {
        private const val TAG = "PromptBuyVipDialog"

        /**
         * Does nothing when the fragment has no activity.
         */
        fun open(fragment: BaseFragment) {
            fragment.activity?.run {
                PromptBuyVipDialog().show(supportFragmentManager, TAG)
            }
        }

        fun open(activity: BaseActivity) {
            PromptBuyVipDialog().show(activity.supportFragmentManager, TAG)
        }
    }
}
