/*
 * Defines what a QR scanning host supplies to the decoding side: an optional crop rect, preview
 * size and handler. It also receives a decoded zxing Result with its bundle and returns results as
 * an Intent.
 */
package com.evtemex.happysex.ui.modules.qrcode

import android.content.Intent
import android.graphics.Rect
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import com.google.zxing.Result

interface QRScanCallback {

    fun getQRScanCropRect(): Rect?
    fun getQRScanPreviewSize(): Camera.Size?
    fun getQRScanHandler(): Handler?

    fun handleQRScanDecode(rawResult: Result, bundle: Bundle)

    fun onReturnScanResult(intent: Intent)
}
