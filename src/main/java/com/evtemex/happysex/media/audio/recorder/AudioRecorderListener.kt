/*
 * Implementers get the phases of one recording in order: start, then per-block data, time and
 * volume, then stop, the whole PCM data, and last the file result or error.
 */
package com.evtemex.happysex.media.audio.recorder

/**
 * Callbacks of [AudioRecorder]. All run on the main thread except
 * [onRecordingDataOnWorkerThread].
 */
interface AudioRecorderListener {
    fun onStartRecording()
    fun onStopRecording()
    fun onRecordingTime(milliseconds: Long)
    fun onRecordingVolume(volume: Int)
    fun onRecordError(code: Int, error: String?)
    fun onRecordDataCompleted(data: ByteArray)
    fun onRecordingData(data: ShortArray, length: Int)
    /**
     * Receives the recorder's reused buffer, valid only during this call.
     */
    fun onRecordingDataOnWorkerThread(data: ShortArray, length: Int)
    fun onRecordFileCompleted(path: String)
    fun onRecordFileError(error: String?)
}
