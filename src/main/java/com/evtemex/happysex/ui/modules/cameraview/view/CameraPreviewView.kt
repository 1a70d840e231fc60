/*
 * Overlay that holds a just-captured photo or looping video behind return and OK buttons and
 * reports the user's choice to a ResultViewListener. A show call stores the file and a type tag
 * from the companion constants. onClick hides the overlay, stops playback if needed, and then
 * either clears the file and calls onResultReturn or passes the stored tag and file to onResultOk.
 * dismiss hides the overlay without notifying the listener.
 */
package com.evtemex.happysex.ui.modules.cameraview.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.CameraResultViewBinding
import java.io.File

class CameraPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    companion object {
        const val RESULT_TYPE_PICTURE = "result_type_picture"
        const val RESULT_TYPE_VIDEO = "result_type_video"
    }

    private val viewBinding: CameraResultViewBinding =
        CameraResultViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var mFile: File? = null
    private var mFileType: String? = null
    private var resultViewListener: ResultViewListener? = null

    init {
        viewBinding.resultReturn.setOnClickListener(this)
        viewBinding.resultOk.setOnClickListener(this)
    }

    /**
     * Only records the file and tag and hides the video view; it puts no image on screen, and a
     * null file is accepted.
     */
    fun showPhotoResult(file: File?) {
        viewBinding.root.visibility = VISIBLE
        mFile = file
        mFileType = RESULT_TYPE_PICTURE
        keepScreenOn = true
        viewBinding.resultVideo.visibility = GONE
    }

    fun showVideoResult(file: File) {
        viewBinding.root.visibility = VISIBLE
        mFile = file
        mFileType = RESULT_TYPE_VIDEO
        keepScreenOn = true
        // Registered before setVideoURI so that looping is switched on when the player finishes
        // preparing.
        viewBinding.resultVideo.setOnPreparedListener { mp: MediaPlayer -> mp.isLooping = true }
        viewBinding.resultVideo.setVideoURI(Uri.parse(file.absolutePath))
        viewBinding.resultVideo.start()
        viewBinding.resultVideo.visibility = VISIBLE
    }

    fun setResultViewListener(resultViewListener: ResultViewListener) {
        this.resultViewListener = resultViewListener
    }

    private fun closeResultView() {
        viewBinding.resultVideo.visibility = GONE
        viewBinding.root.visibility = GONE
    }

    fun dismiss() {
        // Acts only while the overlay is visible, so repeated calls do nothing more, and the
        // listener is never called here.
        if (viewBinding.root.visibility == VISIBLE) {
            if (viewBinding.resultVideo.isPlaying) {
                viewBinding.resultVideo.stopPlayback()
            }
            viewBinding.resultVideo.visibility = GONE
            viewBinding.root.visibility = GONE
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.result_return -> {
                closeResultView()
                if (viewBinding.resultVideo.isPlaying) {
                    viewBinding.resultVideo.stopPlayback()
                }
                // Only the return branch clears mFile; the OK branch leaves it set after passing
                // it on.
                mFile = null
                resultViewListener?.onResultReturn()
            }
            R.id.result_ok -> {
                closeResultView()
                if (viewBinding.resultVideo.isPlaying) {
                    viewBinding.resultVideo.stopPlayback()
                }
                resultViewListener?.onResultOk(mFileType, mFile)
            }
        }
    }

    interface ResultViewListener {
        fun onResultReturn()

        fun onResultOk(fileType: String?, file: File?)
    }
}
