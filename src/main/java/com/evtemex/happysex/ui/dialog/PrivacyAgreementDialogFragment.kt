/*
 * Shows a prompt that cannot be cancelled, in which the user agreement and privacy policy titles
 * are clickable, colored links, and reports the user's choice to the host activity. onAttach
 * requires the host to implement OnPrivacyAgreementListener, and the reference is cleared in
 * onDetach. onCreateView finds each title inside the prompt string and puts a
 * UserAgreementPrivacyClickListener and a ForegroundColorSpan on the same range. The two buttons
 * then dismiss the dialog and call the matching listener method.
 */
package com.evtemex.happysex.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.PermissionsPromptDialogViewBinding
import com.evtemex.happysex.ui.listeners.OnPrivacyAgreementListener
import com.evtemex.happysex.ui.listeners.UserAgreementPrivacyClickListener

class PrivacyAgreementDialogFragment : DialogFragment() {

    private var _viewBinding: PermissionsPromptDialogViewBinding? = null
    private val viewBinding get() = _viewBinding!!

    /**
     * Set only between onAttach and onDetach; the button handlers use ?. so a detached fragment
     * calls nothing.
     */
    private var mListener: OnPrivacyAgreementListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnPrivacyAgreementListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnPrivacyPolicyListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = PermissionsPromptDialogViewBinding.inflate(inflater, container, false)

        val text = getString(R.string.permissions_prompt_text)
        val userAgreementFileName = getString(R.string.user_agreement_file_name)
        val privacyPolicyFileName = getString(R.string.user_privacy_file_name)
        val agreementFileNameLength = userAgreementFileName.length
        val privacyPolicyFileNameLength = privacyPolicyFileName.length
        // Each link covers the first place its title appears in the prompt, so both titles must
        // occur in that string; for example, a 6-character title found at index 10 gives the range
        // 10 to 16, end exclusive.
        val agreementSpanStart = text.indexOf(userAgreementFileName)
        val privacySpanStart = text.indexOf(privacyPolicyFileName)
        val agreementSpanEnd = agreementSpanStart + agreementFileNameLength
        val privacySpanEnd = privacySpanStart + privacyPolicyFileNameLength
        SpannableStringBuilder().apply {
            append(text)
            // Each click span gets its own listener instance, told by its type constant whether it
            // opens the agreement or the privacy document.
            setSpan(
                UserAgreementPrivacyClickListener(requireActivity(), UserAgreementPrivacyClickListener.AGREEMENT),
                agreementSpanStart,
                agreementSpanEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                UserAgreementPrivacyClickListener(requireActivity(), UserAgreementPrivacyClickListener.PRIVACY),
                privacySpanStart,
                privacySpanEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val linkTextColor = requireContext().getColor(R.color.link_text_color)
            // A span object marks one range only: each link gets its own.
            setSpan(ForegroundColorSpan(linkTextColor), agreementSpanStart, agreementSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(linkTextColor), privacySpanStart, privacySpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            // Without LinkMovementMethod, the TextView does not pass taps to the click spans, and
            // the links would only be colored.
            viewBinding.tvText.movementMethod = LinkMovementMethod.getInstance()
            viewBinding.tvText.text = it
        }

        // The dialog closes before the listener hears the choice, for both cancel and ok.
        viewBinding.button0.setOnClickListener {
            dismiss()
            mListener?.onPrivacyAgreementCancel()
        }
        viewBinding.button1.setOnClickListener {
            dismiss()
            mListener?.onPrivacyAgreementOk()
        }
        return viewBinding.root
    }

    /**
     * Back is turned off through the fragment's own flag, which DialogFragment sets on the dialog
     * after this; outside touches on the dialog itself. button0 reports cancel and button1 reports
     * ok to the listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        this.isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
        }
    }
}
