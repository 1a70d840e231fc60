/*
 * Shows one of three verification result panels, chosen by a string argument, and passes clicks on
 * the submit button to the host activity as a request to enter the details again. The argument
 * goes into the fragment's arguments bundle in newInstance and is read back in onCreate.
 * onViewCreated then makes the matching panel visible. onAttach requires the host to implement
 * OnVerificationListener and keeps a reference to it until onDetach.
 */
package com.evtemex.happysex.ui.modules.authentication.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.FragmentUserVerificationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class UserVerificationFragment : Hilt_UserVerificationFragment(), View.OnClickListener {
    companion object {
        private const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(param1: String?): UserVerificationFragment {
            val fragment = UserVerificationFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }

    interface OnVerificationListener {
        fun onVerifiedReInput()
    }

    private var mVerified: String? = null
    private var mListener: OnVerificationListener? = null
    private var _viewBinding: FragmentUserVerificationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException because the backing field is null.
     */
    private val viewBinding get() = _viewBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVerified = requireArguments().getString(ARG_PARAM1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentUserVerificationBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.buttonSubmit.setOnClickListener(this)
        // Any value other than "1", "2" or "3", including null, leaves all three panels at their
        // layout-defined visibility.
        when (mVerified) {
            "1" -> {
                viewBinding.vResultVerification.visibility = View.VISIBLE
            }
            "2" -> {
                viewBinding.vResultSuccess.visibility = View.VISIBLE
            }
            "3" -> {
                viewBinding.vResultFailed.visibility = View.VISIBLE
            }
        }
    }

    private fun onReInputButtonPressed() {
        mListener?.onVerifiedReInput()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnVerificationListener) {
            mListener = context
        } else {
            // A host without the interface fails at attach time instead of silently ignoring
            // clicks later.
            throw RuntimeException("$context must implement OnVerificationListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference after detach means a later click does nothing, because of the
        // safe call in onReInputButtonPressed.
        mListener = null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_submit -> onReInputButtonPressed()
        }
    }
}
