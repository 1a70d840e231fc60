/*
 * Called by AudioPlayer after a clip finishes and the completion sound starts.
 */
package com.evtemex.happysex.media.audio

interface AudioPlayerListener {

    fun onAudioPlayCompleted()
}
