/*
 * Shows a dialog where the user types a greeting text, fills it with the last saved text, and
 * passes a non-blank entry to the host activity. onAttach requires the host to implement
 * HiTextInputCallback and onDetach drops it again, so the callback exists only while the fragment
 * is attached. Either button dismisses the dialog; only OK then reads the field, saves it through
 * SettingHelper and calls onHiTextInputCompleted. The view binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.evtemex.happysex.ui.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.DialogViewHiTextInputBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.ui.viewcallback.HiTextInputCallback
import com.evtemex.kotlin.text.blankToNull

class HiTextInputDialogFragment : DialogFragment(), View.OnClickListener {

    private var _viewBinding: DialogViewHiTextInputBinding? = null
    /**
     * The !! throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val viewBinding get() = _viewBinding!!

    private var callback: HiTextInputCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement the callback fails at once instead of
        // losing the result later.
        if (context is HiTextInputCallback) callback = context
        else throw RuntimeException("$context must implement HiTextInputCallback")
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCanceledOnTouchOutside(false)
            window?.let {
                // 90% of the screen width
                val metrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                // For example, a 1080 px wide display gives a 972 px dialog, while the height
                // still wraps the content.
                val width = (metrics.widthPixels * .9).toInt()
                it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = DialogViewHiTextInputBinding.inflate(inflater, container, false)
        // The title is removed here, before the dialog gets its content view, as
        // requestWindowFeature requires.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        viewBinding.buttonCancel.setOnClickListener(this)
        viewBinding.buttonOk.setOnClickListener(this)

        viewBinding.etText.apply {
            // A null or blank saved text leaves the field empty; otherwise the cursor goes after
            // the last character.
            SettingHelper.getLastHiContent(requireContext())
                ?.blankToNull()
                ?.let {
                    setText(it)
                    setSelection(it.length)
                }
        }
        return viewBinding.root
    }

    private fun onSubmit() {
        val hiContent = viewBinding.etText.text.toString()
        if (hiContent.isBlank()) {
            showText(this, "请填写打招呼内容")
            // Blank input also clears the saved text, so the next opening starts empty.
            SettingHelper.setLastHiContent(requireContext(), "")
            return
        }
        SettingHelper.setLastHiContent(requireContext(), hiContent)
        callback?.onHiTextInputCompleted(hiContent)
    }

    override fun onClick(v: View) {
        // Dismissal comes first for both buttons, so a blank entry closes the dialog with only a
        // message.
        dismiss()
        when (v.id) {
            R.id.button_ok -> onSubmit()
        }
    }
}
