/*
 * start() opens and checks an AudioRecord on the calling thread. It then hands the record, a
 * snapshot of the config and the current path to a worker running recordLoop. The two threads
 * share the volatile recording flag: stop() clears it and the loop polls it. The loop gathers
 * little-endian PCM in memory and reports each block, then releases the device and writes a
 * 44-byte header plus the data to the file. Every callback except the worker-thread one goes
 * through post(), so it reaches whichever listener is set when the main looper runs it.
 */
package com.evtemex.happysex.media.audio.recorder

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.log10
import kotlin.math.sqrt

/**
 * Records 16-bit mono PCM from the microphone on a worker thread and saves it as a WAV file at
 * the path set with [setRecordFilePath]. Recording stops on [stop] or when the configured maximum
 * time is reached; the time reported is the length of the audio read so far.
 */
class AudioRecorder(private val context: Context) {

    /**
     * Settings for the next recording.
     */
    class RecordConfig {
        /**
         * Has no public setter, so every recording runs at 16000 Hz, and the WAV header and the
         * time arithmetic use that rate.
         */
        var sampleRate = 16000
            private set
        /**
         * Compared with the milliseconds of audio read, not wall-clock time. At 16 kHz, 60000 ms
         * means 960000 samples.
         */
        var maxRecordTime = 60_000L
            private set
        /**
         * Least gap, in audio milliseconds, between two volume reports. It is checked once per
         * read block, so reports fall on block boundaries.
         */
        var volumeInterval = 200L
            private set

        fun setMaxRecordTime(millis: Long): RecordConfig = apply { maxRecordTime = millis }

        fun setVolumeInterval(millis: Int): RecordConfig = apply { volumeInterval = millis.toLong() }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var config = RecordConfig()
    private var listener: AudioRecorderListener? = null
    private var filePath: String? = null

    @Volatile
    private var recording = false
    private var worker: Thread? = null

    fun setRecordFilePath(path: String) {
        filePath = path
    }

    /**
     * Replaces the config with a fresh default and returns it for chained setters. A recording
     * already running keeps the snapshot that start() took.
     */
    fun setDefaultRecordConfig(): RecordConfig {
        config = RecordConfig()
        return config
    }

    fun setAudioRecorderListener(listener: AudioRecorderListener?) {
        this.listener = listener
    }

    fun start() {
        if (recording) return
        // Waits for an earlier worker to finish releasing the device and writing its file, so two
        // loops never poll the same flag. The identity check skips the join when called on that
        // worker's own thread, which would wait on itself forever.
        worker?.takeIf { it !== Thread.currentThread() }?.join()
        val cfg = config
        val minSize = AudioRecord.getMinBufferSize(
            cfg.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        )
        // getMinBufferSize gives zero or a negative error code for unsupported settings. The
        // fallback is 100 ms of 16-bit samples: 16000 / 10 * 2 = 3200 bytes.
        val bufferSize = if (minSize > 0) minSize else cfg.sampleRate / 10 * 2
        val record = try {
            AudioRecord(
                MediaRecorder.AudioSource.MIC, cfg.sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize
            )
        } catch (e: Exception) {
            Log.e(TAG, "create audio record", e)
            null
        }
        // A constructed AudioRecord can still be uninitialised; it is released either way so the
        // device is freed.
        if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
            record?.release()
            listener?.onRecordError(ERROR_INIT, "录音设备初始化失败")
            return
        }
        try {
            record.startRecording()
        } catch (e: Exception) {
            record.release()
            listener?.onRecordError(ERROR_START, e.message)
            return
        }
        // Set only after startRecording succeeds, so a failed start leaves the recorder idle and
        // start() can be called again.
        recording = true
        listener?.onStartRecording()
        // bufferSize is in bytes and a 16-bit sample takes two, so the read buffer holds
        // bufferSize / 2 shorts. filePath is read now, so a later setRecordFilePath only affects
        // the next recording.
        worker = Thread({ recordLoop(record, cfg, bufferSize / 2, filePath) }, TAG).apply { start() }
    }

    /**
     * Only clears the flag. The worker notices it after its current read returns and then finishes
     * the file on its own. onStopRecording arrives later through the handler.
     */
    fun stop() {
        recording = false
    }

    private fun recordLoop(record: AudioRecord, cfg: RecordConfig, shorts: Int, path: String?) {
        val pcm = ByteArrayOutputStream()
        val buffer = ShortArray(shorts)
        val bytes = ByteBuffer.allocate(shorts * 2).order(ByteOrder.LITTLE_ENDIAN)
        var samples = 0L
        // Starting one interval in the past makes millis - lastVolumeAt >= volumeInterval hold for
        // the first block, so a volume is reported at once.
        var lastVolumeAt = -cfg.volumeInterval
        while (recording) {
            val read = record.read(buffer, 0, buffer.size)
            // A negative read is an AudioRecord error code and is passed on as the callback's
            // code.
            if (read < 0) {
                post { it.onRecordError(read, "读取录音数据失败") }
                break
            }
            if (read == 0) continue
            bytes.clear()
            // Writes the samples through a little-endian view, so the bytes match WAV order
            // whatever the platform's byte order.
            bytes.asShortBuffer().put(buffer, 0, read)
            pcm.write(bytes.array(), 0, read * 2)
            samples += read
            // Gets the reused buffer itself, so the listener must finish with it before returning,
            // and only the first read entries are new.
            listener?.onRecordingDataOnWorkerThread(buffer, read)
            // The posted callbacks get a copy, because the next read overwrites buffer before they
            // run.
            val data = buffer.copyOf(read)
            // Time comes from the count of samples read: 24000 samples at 16000 Hz give 1500 ms.
            val millis = samples * 1000 / cfg.sampleRate
            post { it.onRecordingData(data, read) }
            post { it.onRecordingTime(millis) }
            if (millis - lastVolumeAt >= cfg.volumeInterval) {
                lastVolumeAt = millis
                val volume = volumeOf(data)
                post { it.onRecordingVolume(volume) }
            }
            // Checked after the block is sent, so the audio can pass maxRecordTime by up to one
            // block.
            if (millis >= cfg.maxRecordTime) break
        }
        // Cleared here too, so a loop that ended on its own (max time or read error) leaves the
        // recorder ready for the next start().
        recording = false
        try {
            record.stop()
        } catch (e: Exception) {
            Log.e(TAG, "stop audio record", e)
        }
        record.release()
        val data = pcm.toByteArray()
        post {
            it.onStopRecording()
            it.onRecordDataCompleted(data)
        }
        // The in-memory data was already delivered above, so a missing path only skips the file.
        if (path.isNullOrBlank()) {
            post { it.onRecordFileError("没有设置录音文件") }
            return
        }
        try {
            // mkdirs creates any missing parent folders, and use closes the stream even when a
            // write throws.
            File(path).apply { parentFile?.mkdirs() }.outputStream().use {
                it.write(wavHeader(data.size, cfg.sampleRate))
                it.write(data)
            }
            post { it.onRecordFileCompleted(path) }
        } catch (e: Exception) {
            Log.e(TAG, "write record file", e)
            post { it.onRecordFileError(e.message) }
        }
    }

    /**
     * listener is read when the main looper runs the block, not when it is posted, so clearing the
     * listener drops callbacks still queued.
     */
    private fun post(block: (AudioRecorderListener) -> Unit) {
        handler.post { listener?.let(block) }
    }

    companion object {
        private const val TAG = "AudioRecorder"
        const val ERROR_INIT = 1
        const val ERROR_START = 2

        /** Loudness in decibels of the samples, 0 for silence. */
        private fun volumeOf(data: ShortArray): Int {
            if (data.isEmpty()) return 0
            var sum = 0.0
            for (s in data) sum += s.toDouble() * s
            val rms = sqrt(sum / data.size)
            // Below an RMS of 1 the logarithm would be negative. A full-scale 32767 gives about
            // 90.
            return if (rms < 1) 0 else (20 * log10(rms)).toInt()
        }

        /**
         * The 44-byte PCM WAV header. The RIFF size is 36 plus the data size, the format is 1 with
         * one channel, the byte rate is sampleRate * 2, and the block align is 2 for 16-bit mono.
         * For example, 32000 data bytes give a RIFF size of 32036.
         */
        private fun wavHeader(dataSize: Int, sampleRate: Int): ByteArray =
            ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
                put("RIFF".toByteArray()); putInt(36 + dataSize); put("WAVE".toByteArray())
                put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
                putInt(sampleRate); putInt(sampleRate * 2); putShort(2); putShort(16)
                put("data".toByteArray()); putInt(dataSize)
            }.array()
    }
}
