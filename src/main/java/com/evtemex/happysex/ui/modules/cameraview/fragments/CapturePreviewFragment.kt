/*
 * Shows a captured photo from a file path passed in the arguments and lets the user go back or
 * accept it. newInstance stores the path under ARG_FILE_PATH, and onCreate reads it into filePath.
 * onCreateView wires the back and OK buttons to the host's CameraViewCallback, and onViewCreated
 * loads the file into the image view with Glide. onAttach checks that the host implements the
 * callback.
 */
package com.evtemex.happysex.ui.modules.cameraview.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.FragmentCapturePreviewBinding
import com.evtemex.happysex.ui.modules.cameraview.CameraViewCallback
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * This key is shared by newInstance and onCreate, and because private top-level declarations are
 * file-scoped, the same-named constant elsewhere is a separate value.
 */
private const val ARG_FILE_PATH = "param1"

/**
 * Shows a preview of the captured picture.
 * Use [CapturePreviewFragment.newInstance] to create an instance of this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class CapturePreviewFragment : Hilt_CapturePreviewFragment() {

    private var _callback: CameraViewCallback? = null
    /**
     * Assigned in onCreate, which runs before onCreateView and onViewCreated read it.
     */
    private lateinit var filePath: String
    private val callback get() = _callback!!

    private var _viewBinding: FragmentCapturePreviewBinding? = null
    private val viewBinding get() = _viewBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle was set, while a missing key makes toString yield
        // the text "null" instead of throwing.
        filePath = requireArguments().getString(ARG_FILE_PATH).toString()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CameraViewCallback) {
            _callback = context
        } else {
            throw RuntimeException("$context must implement CameraViewCallback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        _callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding stays valid until onDestroyView clears it, and the click listeners below
        // read callback only when tapped.
        _viewBinding = FragmentCapturePreviewBinding.inflate(inflater, container, false)
        viewBinding.buttonBack.setOnClickListener {
            callback.onPreviewBack()
        }

        viewBinding.buttonOk.setOnClickListener {
            // OK returns the same path that was shown, so the host can use the file without
            // another lookup.
            callback.onPreviewCaptureOk(filePath)
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(this) binds the request to this fragment's lifecycle, so the load is
        // cancelled or cleared when the fragment goes away.
        Glide.with(this)
            .load(File(filePath))
            .into(viewBinding.ivImage)
    }


    companion object {
        /**
         * Create a new instance of this fragment
         *
         * @param filePath A file path was passed to this fragment
         * @return A new instance of fragment CapturePreviewFragment.
         */
        @JvmStatic
        fun newInstance(filePath: String) =
            CapturePreviewFragment().apply {
                // Keeping the path in arguments lets it survive recreation, because the system
                // rebuilds the fragment with its no-argument constructor and restores the
                // arguments bundle.
                arguments = Bundle().apply {
                    putString(ARG_FILE_PATH, filePath)
                }
            }
    }
}
