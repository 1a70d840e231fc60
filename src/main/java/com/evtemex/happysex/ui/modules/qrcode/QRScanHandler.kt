/*
 * Runs one scanning loop between the main thread and a private decode thread. At construction the
 * camera preview starts and the first frame is requested. The camera posts each frame to
 * decodeHandler, where decode rotates it, crops it and runs the reader. decode then posts a
 * success or failure message back to this main-thread handler. A failure requests the next frame
 * at once. A success stops the loop and passes the result to the callback until a restart_preview
 * message arrives. state keeps restarts from requesting a second frame while one is outstanding.
 * quitSynchronously ends the loop.
 */
package com.evtemex.happysex.ui.modules.qrcode

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.qrcode.zxing.camera.CameraManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.util.EnumMap

/**
 * 扫码流程：开始预览，逐帧交给解码线程，识别成功后回调 [QRScanCallback.handleQRScanDecode]，
 * 失败则继续取下一帧。[R.id.restart_preview] 消息重新开始扫码。
 *
 * @param decodeMode [BARCODE_MODE]、[QRCODE_MODE] 或两者之和 [ALL_MODE]
 */
class QRScanHandler(
    private val callback: QRScanCallback,
    private val cameraManager: CameraManager,
    decodeMode: Int,
) : Handler(Looper.getMainLooper()) {

    /**
     * PREVIEW means a frame request is outstanding. SUCCESS means a result was delivered and the
     * loop waits for a restart. DONE means the handler was shut down.
     */
    private enum class State { PREVIEW, SUCCESS, DONE }

    /**
     * A single reader, used only on the decode thread and limited to the formats that decodeMode
     * selects.
     */
    private val reader = MultiFormatReader().apply { setHints(decodeHints(decodeMode)) }
    /**
     * Started at construction; it runs until quitSynchronously quits it.
     */
    private val decodeThread = HandlerThread("QRScanDecode").apply { start() }
    private val decodeHandler = object : Handler(decodeThread.looper) {
        override fun handleMessage(msg: Message) {
            // Only DECODE messages are handled. Their obj is the frame, and arg1 and arg2 are its
            // width and height as requestPreviewFrame sends them.
            if (msg.what == DECODE) {
                decode(msg.obj as ByteArray, msg.arg1, msg.arg2)
            }
        }
    }
    /**
     * Starting at SUCCESS lets the restartPreviewAndDecode call in init pass its check and request
     * the first frame.
     */
    private var state = State.SUCCESS

    init {
        // The preview must run before the first request, because requestPreviewFrame does nothing
        // while the camera is not previewing.
        cameraManager.startPreview()
        restartPreviewAndDecode()
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            R.id.restart_preview -> restartPreviewAndDecode()
            DECODE_SUCCEEDED -> {
                // Scanning stops here. No frame is requested until a restart_preview message
                // arrives.
                state = State.SUCCESS
                callback.handleQRScanDecode(msg.obj as Result, msg.data)
            }
            DECODE_FAILED -> {
                // 继续取下一帧
                state = State.PREVIEW
                cameraManager.requestPreviewFrame(decodeHandler, DECODE)
            }
        }
    }

    fun quitSynchronously() {
        // The order keeps late results away from the callback. Stopping the preview clears the
        // pending frame callback, quitting the thread drops queued frames, and removing the result
        // messages discards any outcome already posted.
        state = State.DONE
        cameraManager.stopPreview()
        decodeThread.quit()
        try {
            // Waits at most 500 ms for the decode thread to end. An interruption is ignored and
            // shutdown goes on.
            decodeThread.join(500L)
        } catch (e: InterruptedException) {
            // continue
        }
        removeMessages(DECODE_SUCCEEDED)
        removeMessages(DECODE_FAILED)
    }

    private fun restartPreviewAndDecode() {
        // Acts only after a success. A restart_preview that arrives while a frame is already
        // requested, or after shutdown, does nothing.
        if (state == State.SUCCESS) {
            state = State.PREVIEW
            cameraManager.requestPreviewFrame(decodeHandler, DECODE)
        }
    }

    /**
     * 在解码线程运行：横屏帧数据转为竖屏，截取扫描框区域后识别
     *
     * @param width 横屏帧宽，@param height 横屏帧高
     */
    private fun decode(data: ByteArray, width: Int, height: Int) {
        // Only the first width*height bytes of the frame are read, and they are rotated 90 degrees
        // clockwise into an image height wide and width tall. For width 4 and height 3, the byte
        // at x 1, y 0 moves to index 1*3+3-0-1 = 5, which is row 1, column 2 of the 3-wide result.
        val rotated = ByteArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                rotated[x * height + height - y - 1] = data[x + y * width]
            }
        }
        // 竖屏后宽高互换
        val frame = Rect(0, 0, height, width)
        // The whole frame is used when no crop is given, when the crop is empty or when it reaches
        // outside the rotated frame.
        val crop = callback.getQRScanCropRect()?.takeIf { !it.isEmpty && frame.contains(it) } ?: frame
        val source = PlanarYUVLuminanceSource(
            rotated, height, width, crop.left, crop.top, crop.width(), crop.height(), false
        )
        // A ReaderException means nothing was found in this frame, and the result becomes null.
        // reset runs either way so the next frame starts fresh.
        val result = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
        if (result != null) {
            val message = obtainMessage(DECODE_SUCCEEDED, result)
            // The callback always receives an empty Bundle as its second argument.
            message.data = Bundle()
            message.sendToTarget()
        } else {
            sendEmptyMessage(DECODE_FAILED)
        }
    }

    companion object {
        const val BARCODE_MODE = 0x100
        const val QRCODE_MODE = 0x200
        /**
         * 0x100 or 0x200 gives 0x300, so ALL_MODE has both bits set.
         */
        const val ALL_MODE = BARCODE_MODE or QRCODE_MODE

        private const val DECODE = 1
        private const val DECODE_SUCCEEDED = 2
        private const val DECODE_FAILED = 3

        private fun decodeHints(decodeMode: Int): Map<DecodeHintType, Any> {
            val formats = mutableListOf<BarcodeFormat>()
            // Each bit is tested on its own. QRCODE_MODE alone yields just QR_CODE, while ALL_MODE
            // yields the nine barcode formats plus QR_CODE.
            if (decodeMode and BARCODE_MODE != 0) {
                formats += listOf(
                    BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                    BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                    BarcodeFormat.CODE_128, BarcodeFormat.ITF,
                )
            }
            if (decodeMode and QRCODE_MODE != 0) {
                formats += BarcodeFormat.QR_CODE
            }
            val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
            hints[DecodeHintType.POSSIBLE_FORMATS] = formats
            // Text inside decoded codes is read as UTF-8.
            hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
            return hints
        }
    }
}
