package com.evtemex.happysex.ui.modules.cameraview

import java.io.File

/**
 * Implementations must accept null for every result path or file, because each callback parameter
 * is nullable.
 */
interface CameraViewCallback {
    /**
     * 预览返回
     */
    fun onPreviewBack()

    /**
     * 预览拍照完成
     *
     * @param captureFilePath 拍照文件的路径
     */
    fun onPreviewCaptureOk(captureFilePath: String?)

    /**
     * 预览视频完成
     *
     * @param videoFilePath 视频文件路径
     */
    fun onPreviewVideoOk(videoFilePath: String?)

    /**
     * 录像保存回调
     */
    fun onTakeVideoCallback(videoPath: File?)

    /**
     * 照片保存
     *
     * @param capturePath
     */
    fun onTakeCaptureCallback(capturePath: File?)
}
