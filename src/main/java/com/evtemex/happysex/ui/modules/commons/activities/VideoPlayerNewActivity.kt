/*
 * Plays one video full screen with an ExoPlayer that is built in onCreate and released in
 * onDestroy. Callers start the screen through open, which stores the address in the intent under
 * EXTRA_URL and scales the new screen up from the tapped view. onCreate reads the address back
 * under the same key. A shared listener drives the loading spinner from the player's state and
 * reports playback errors. A missing or blank address closes the screen before anything plays.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.evtemex.happysex.databinding.ActivityVideoPlayerNewBinding
import com.evtemex.happysex.kotlin.showText
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * 全屏播放一个视频（网络地址或本地文件），从点击的视图放大打开。
 */
class VideoPlayerNewActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityVideoPlayerNewBinding
    private lateinit var mPlayer: SimpleExoPlayer

    /**
     * Registered in onCreate and removed in onDestroy, so it only reacts while the player exists.
     */
    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // The spinner shows only while the player is buffering.
            viewBinding.progressBar.visibility =
                if (Player.STATE_BUFFERING == playbackState) View.VISIBLE else View.GONE
        }

        override fun onPlayerError(error: PlaybackException) {
            viewBinding.progressBar.visibility = View.GONE
            showText("视频播放失败")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityVideoPlayerNewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.buttonBack.setOnClickListener { finish() }

        // The player is built and attached before the address check. mPlayer is therefore always
        // initialised by the time onDestroy reads it, even when the screen closes at once.
        mPlayer = SimpleExoPlayer.Builder(applicationContext).build()
        viewBinding.playerView.player = mPlayer
        mPlayer.addListener(listener)

        val url = intent.getStringExtra(EXTRA_URL)
        // A null, empty or whitespace-only extra all end here, with nothing prepared.
        if (url.isNullOrBlank()) {
            finish()
            return
        }
        mPlayer.setMediaItem(MediaItem.fromUri(url))
        mPlayer.prepare()
        mPlayer.play()
    }

    override fun onDestroy() {
        mPlayer.removeListener(listener)
        mPlayer.release()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun open(context: Context, anchor: View, url: String) {
            val intent = Intent(context, VideoPlayerNewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            // The scale-up starts from the anchor's own bounds: offset 0,0 and the anchor's
            // current width and height.
            ActivityCompat.startActivity(
                context, intent,
                ActivityOptionsCompat.makeScaleUpAnimation(anchor, 0, 0, anchor.width, anchor.height)
                    .toBundle()
            )
        }
    }
}
