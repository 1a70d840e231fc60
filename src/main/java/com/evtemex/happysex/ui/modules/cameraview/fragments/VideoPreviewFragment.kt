/*
 * Plays back a recorded video from a file path passed in the arguments, looping it until the user
 * goes back or accepts it. newInstance stores the path under ARG_FILE_PATH, and onCreate reads it
 * into filePath. onCreateView sets looping and wires the back and OK buttons to the host's
 * CameraViewCallback, and onViewCreated points the VideoView at the path and starts it. onAttach
 * rejects any host that does not implement the callback, and onDetach and onDestroyView clear the
 * references.
 */
package com.evtemex.happysex.ui.modules.cameraview.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evtemex.happysex.databinding.FragmentVideoPreviewBinding
import com.evtemex.happysex.ui.modules.cameraview.CameraViewCallback
import dagger.hilt.android.AndroidEntryPoint

/**
 * Argument key used by newInstance and onCreate, private to this file and separate from the
 * same-named constant in the photo preview.
 */
private const val ARG_FILE_PATH = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [VideoPreviewFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class VideoPreviewFragment : Hilt_VideoPreviewFragment() {

    private var _callback: CameraViewCallback? = null
    /**
     * Valid only between onAttach and onDetach; outside that span the non-null assertion throws.
     */
    private val callback get() = _callback!!

    private var _viewBinding: FragmentVideoPreviewBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView clears it.
     */
    private val viewBinding get() = _viewBinding!!

    private lateinit var filePath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view is created, so filePath is set by the time onViewCreated uses it; a
        // missing key becomes the text "null" rather than an exception.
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
        // Inflate the layout for this fragment
        _viewBinding = FragmentVideoPreviewBinding.inflate(inflater, container, false)
        // Looping is turned on when the player reports it is prepared, so the clip repeats until a
        // button is pressed.
        viewBinding.videoView.setOnPreparedListener { mp -> mp.isLooping = true }
        viewBinding.buttonBack.setOnClickListener {
            callback.onPreviewBack()
        }
        viewBinding.buttonOk.setOnClickListener {
            // OK returns the previewed path so the host can use the recorded file directly.
            callback.onPreviewVideoOk(filePath)
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The path is set first and start is called right after, and playback actually begins once
        // the player finishes preparing.
        viewBinding.videoView.setVideoURI(Uri.parse(filePath))
        viewBinding.videoView.start()
    }

    companion object {

        /**
         * Use this factory method to create a new instance of this fragment
         * using the provided parameters.
         *
         * @param filePath Parameter 1.
         * @return A new instance of fragment VideoPreviewFragment.
         */
        @JvmStatic
        fun newInstance(filePath: String) =
            VideoPreviewFragment().apply {
                // Storing the path in arguments keeps it across fragment recreation, where
                // onCreate reads it back.
                arguments = Bundle().apply {
                    putString(ARG_FILE_PATH, filePath)
                }
            }
    }
}
