/*
 * Shows a full-screen preview of a picked video and lets the user upload it. Callers start it
 * through open or openForResult, which pack the video path, thumbnail path and duration into
 * intent extras. onCreate reads these back, builds an ExoPlayer and starts playback at once.
 * Tapping the completed action asks VideoViewModel to upload, and its uploadVideoFiles stream
 * drives a progress dialog whose outcome either shows a failure text or sets RESULT_OK and closes.
 * Playback reaching its end also closes the screen, and the player is released in onDestroy.
 */
package com.evtemex.happysex.ui.modules.gallery.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityVideoPickerPreviewBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.dto.MyVideoItem
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.viewmodel.VideoViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.video.VideoSize
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException

/**
 * Hilt's annotation names BaseActivity as the base, so the class extends the Hilt_ wrapper, which
 * in turn extends BaseActivity. That is how showProgressDialog from BaseActivity is reachable
 * here.
 */
@AndroidEntryPoint(BaseActivity::class)
class VideoPickerPreviewActivity : Hilt_VideoPickerPreviewActivity() {

    private lateinit var viewBinding: ActivityVideoPickerPreviewBinding
    /**
     * Set once in onCreate from the intent extras and used unchanged both as the playback URI and
     * as the upload argument.
     */
    private lateinit var videoFile: String
    private lateinit var videoThumbFile: String
    /**
     * Kept in whatever unit the caller passed. It defaults to 0 when the extra is absent and is
     * narrowed to Int only when handed to the upload.
     */
    private var videoDur: Long = 0

    /**
     * Scoped to this activity by viewModels(), so the same instance outlives a configuration
     * change while the activity itself is recreated.
     */
    private val videoViewModel: VideoViewModel by viewModels()

    /**
     * Created in initPlayer, which onCreate runs before startPlay. Because the property is
     * lateinit, any access before that throws.
     */
    private lateinit var mPlayer: SimpleExoPlayer

    /**
     * Player callbacks that only log, except onPlaybackStateChanged, which closes the screen once
     * playback ends.
     */
    private val listener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
            Log.d(
                TAG,
                "onVideoSizeChanged: ${videoSize.height}x${videoSize.width}"
            )
        }

        override fun onVolumeChanged(volume: Float) {
            super.onVolumeChanged(volume)
            Log.d(TAG, "onVolumeChanged: volume - $volume")
        }

        override fun onMetadata(metadata: Metadata) {
            super.onMetadata(metadata)
            Log.d(TAG, "onMetadata: length - ${metadata.length()}")
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            super.onTimelineChanged(timeline, reason)
            Log.d(TAG, "onTimelineChanged: timeline - $timeline")
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            super.onTracksChanged(trackGroups, trackSelections)

            Log.d(TAG, "onTracksChanged")
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            super.onMediaMetadataChanged(mediaMetadata)
            Log.d(TAG, "onMediaMetadataChanged: ")
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
            Log.d(TAG, "onIsLoadingChanged: ")
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            Log.d(TAG, "onPlaybackStateChanged: ")
            // Reaching the end finishes without calling setResult, so a caller using openForResult
            // receives the default cancelled result. The fade set in finish() applies here too.
            if (Player.STATE_ENDED == playbackState) {
                finish()
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            Log.d(TAG, "onPlayWhenReadyChanged: playWhenReady - $playWhenReady")
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            Log.d(TAG, "onIsPlayingChanged: isPlaying - $isPlaying")
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Log.d(TAG, "onPlayerError: ", error)
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            Log.d(TAG, "onPositionDiscontinuity: oldPosition - $oldPosition, newPosition - $newPosition")
        }

        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
            super.onSeekBackIncrementChanged(seekBackIncrementMs)
            Log.d(TAG, "onSeekBackIncrementChanged: seekBackIncrementMs - $seekBackIncrementMs")
        }

        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
            super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
            Log.d(TAG, "onSeekForwardIncrementChanged: seekForwardIncrementMs - $seekForwardIncrementMs")
        }

        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Int) {
            super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
            Log.d(TAG, "onMaxSeekToPreviousPositionChanged: maxSeekToPreviousPositionMs - $maxSeekToPreviousPositionMs")
        }
    }

    /**
     * Analytics-level listener registered alongside the one above. Each callback only calls the
     * default and logs its name, so it affects nothing beyond logcat.
     */
    private val analyticsListener = object : AnalyticsListener {
        override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
            super.onPlaybackStateChanged(eventTime, state)

            Log.d(TAG, "onPlaybackStateChanged: ")
        }

        override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason)

            Log.d(TAG, "onPlayWhenReadyChanged: ")
        }

        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            super.onIsPlayingChanged(eventTime, isPlaying)
            Log.d(TAG, "onIsPlayingChanged: ")
        }

        override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
            super.onTimelineChanged(eventTime, reason)
            Log.d(TAG, "onTimelineChanged: ")
        }

        override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason)
            Log.d(TAG, "onPositionDiscontinuity: ")
        }

        override fun onPlaybackParametersChanged(eventTime: AnalyticsListener.EventTime, playbackParameters: PlaybackParameters) {
            super.onPlaybackParametersChanged(eventTime, playbackParameters)
            Log.d(TAG, "onPlaybackParametersChanged: ")
        }

        override fun onSeekBackIncrementChanged(eventTime: AnalyticsListener.EventTime, seekBackIncrementMs: Long) {
            super.onSeekBackIncrementChanged(eventTime, seekBackIncrementMs)
            Log.d(TAG, "onSeekBackIncrementChanged: ")
        }

        override fun onMaxSeekToPreviousPositionChanged(eventTime: AnalyticsListener.EventTime, maxSeekToPreviousPositionMs: Int) {
            super.onMaxSeekToPreviousPositionChanged(eventTime, maxSeekToPreviousPositionMs)
            Log.d(TAG, "onMaxSeekToPreviousPositionChanged: ")
        }

        override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
            super.onIsLoadingChanged(eventTime, isLoading)
            Log.d(TAG, "onIsLoadingChanged: ")
        }

        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            super.onPlayerError(eventTime, error)
            Log.d(TAG, "onPlayerError: ")
        }

        override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            super.onTracksChanged(eventTime, trackGroups, trackSelections)
            Log.d(TAG, "onTracksChanged: ")
        }

        override fun onMediaMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) {
            super.onMediaMetadataChanged(eventTime, mediaMetadata)
            Log.d(TAG, "onMediaMetadataChanged: ")
        }

        override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
            super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData)
            Log.d(TAG, "onLoadStarted: ")
        }

        override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
            super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData)
            Log.d(TAG, "onLoadCompleted: ")
        }

        override fun onLoadCanceled(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
            super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData)
            Log.d(TAG, "onLoadCanceled: ")
        }

        override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
            super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
            Log.d(TAG, "onLoadError: ")
        }

        override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
            super.onMetadata(eventTime, metadata)
            Log.d(TAG, "onMetadata: ")
        }

        override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
            super.onVolumeChanged(eventTime, volume)
            Log.d(TAG, "onVolumeChanged: ")
        }

        override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
            super.onVideoSizeChanged(eventTime, videoSize)
            Log.d(TAG, "onVideoSizeChanged: ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityVideoPickerPreviewBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        // These extras use the same keys that the companion open methods write. The duration falls
        // back to 0 when absent.
        videoFile = intent.getStringExtra(ARG_VIDEO_FILE).toString()
        videoThumbFile = intent.getStringExtra(ARG_VIDEO_THUMB_FILE).toString()
        videoDur = intent.getLongExtra(ARG_VIDEO_DURATION, 0)
        Log.d(TAG, "videFile - $videoFile")
        Log.d(TAG, "videoThumbFile - $videoThumbFile")
        Log.d(TAG, "videoDur - $videoDur")

        viewBinding.buttonBack.setOnClickListener { onBackPressed() }
        viewBinding.actionCompleted.setOnClickListener { onClickActionCompleted() }

        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started and stop once it is destroyed. Each emitted Resource goes to
        // onUploadVideoResourceChanged.
        videoViewModel.uploadVideoFiles
            .observe(this) { resource -> onUploadVideoResourceChanged(resource) }

        // initPlayer must run first because startPlay relies on mPlayer already existing.
        initPlayer()
        startPlay(videoFile)
    }

    /**
     * Builds the player on the application context, attaches it to the PlayerView in the layout
     * and registers both listeners. releasePlayer undoes these steps, ending with release.
     */
    private fun initPlayer() {
        mPlayer = SimpleExoPlayer.Builder(applicationContext).build()
        viewBinding.playerView.player = mPlayer
        mPlayer.addListener(listener)
        mPlayer.addAnalyticsListener(analyticsListener)
    }

    /**
     * Called only from onDestroy. It detaches both listeners before release so no further
     * callback, such as the one that calls finish, runs against this activity during teardown.
     */
    private fun releasePlayer() {
        mPlayer.removeListener(listener)
        mPlayer.removeAnalyticsListener(analyticsListener)
        mPlayer.release()
    }

    /**
     * The string is parsed into a MediaItem URI. prepare starts loading the media and play sets
     * play-when-ready, so playback begins by itself once enough is buffered.
     */
    private fun startPlay(string: String) {
        val mediaItem = MediaItem.fromUri(string)
        mPlayer.setMediaItem(mediaItem)
        mPlayer.prepare()
        mPlayer.play()
    }

    /**
     * End of playback and a successful upload both pass through here, so both exits use the
     * fade-in/fade-out transition instead of the default one.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Frees the player created in initPlayer before the superclass teardown. Nothing in the
     * activity uses mPlayer after this point.
     */
    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Only starts the upload; the outcome comes back later through the uploadVideoFiles observer
     * registered in onCreate. The Long duration is narrowed with toInt, so for example 15000
     * passes as 15000.
     */
    private fun onClickActionCompleted() {
        videoViewModel.uploadVideoFilesArgs(
            videoFile, videoThumbFile, videoDur.toInt()
        )
    }

    /**
     * showProgressDialog receives the whole Resource and calls back with a result. A null result
     * counts as failure and only shows a message, leaving the screen open so the user can tap
     * again. A non-null MyVideoItem shows a success message and closes with RESULT_OK.
     */
    private fun onUploadVideoResourceChanged(resource: Resource<MyVideoItem>) {
        showProgressDialog(
            R.string.progress_message_uploading,
            resource
        ) { result ->
            if (result == null) {
                showText(this, "上传失败")
            } else {
                showText(this, "上传成功")
                onUploadCompleted()
            }
        }
    }

    /**
     * RESULT_OK is set before finish so that a launcher passed to openForResult receives it.
     * Callers that used open get no result at all.
     */
    private fun onUploadCompleted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val TAG = "VideoPickerPreviewActivity"

        private const val ARG_VIDEO_FILE = "ARG_VIDEO_FILE"
        private const val ARG_VIDEO_THUMB_FILE = "ARG_VIDEO_THUMB_FILE"
        private const val ARG_VIDEO_DURATION = "ARG_VIDEO_DURATION"
        /**
         * Written as true by openForResult only, marking that start path in the intent.
         */
        private const val ARG_FOR_RESULT = "ARG_FOR_RESULT"

        /**
         * Starts the preview without expecting a result. With an anchor view, the new screen
         * scales up from the anchor's bounds, beginning at its top-left (0,0) with its full size;
         * for example, a 200x120 thumbnail grows from that 200x120 rectangle. Without an anchor it
         * uses a fade. Null paths are stored as null extras.
         */
        fun open(
            activity: Context,
            anchor: View?,
            videoFile: String?,
            videoThumbFile: String?,
            duration: Long
        ) {
            val intent = Intent(activity, VideoPickerPreviewActivity::class.java)
            intent.putExtra(ARG_VIDEO_FILE, videoFile)
            intent.putExtra(ARG_VIDEO_THUMB_FILE, videoThumbFile)
            intent.putExtra(ARG_VIDEO_DURATION, duration)

            val compat = if (anchor != null) {
                ActivityOptionsCompat.makeScaleUpAnimation(anchor, 0, 0, anchor.width, anchor.height)
            } else {
                ActivityOptionsCompat.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out)
            }

            ActivityCompat.startActivity(activity, intent, compat.toBundle())
        }

        /**
         * Puts the same extras and uses the same animation choice as open, plus ARG_FOR_RESULT. It
         * launches through resultLauncher, so the caller's callback sees RESULT_OK after a
         * successful upload, or the default cancelled result otherwise.
         */
        fun openForResult(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            anchor: View?,
            videoFile: String?,
            videoThumbFile: String?,
            duration: Long
        ) {
            val intent = Intent(activity, VideoPickerPreviewActivity::class.java)
            intent.putExtra(ARG_VIDEO_FILE, videoFile)
            intent.putExtra(ARG_VIDEO_THUMB_FILE, videoThumbFile)
            intent.putExtra(ARG_VIDEO_DURATION, duration)
            intent.putExtra(ARG_FOR_RESULT, true)

            val compat = if (anchor != null) {
                ActivityOptionsCompat.makeScaleUpAnimation(anchor, 0, 0, anchor.width, anchor.height)
            } else {
                ActivityOptionsCompat.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out)
            }

            // The options go to launch as ActivityOptionsCompat directly, so no toBundle call is
            // needed here, unlike in open.
            resultLauncher.launch(intent, compat)
        }
    }
}
