/*
 * Wraps the camera TakePicture contract. A constructor registers the launcher while its host is
 * being created. takePhoto stores the callback, creates a temporary image file and launches the
 * camera to write into that file's URI. When the camera returns, the callback receives the success
 * flag and the file. getData then copies the photo into the cache directory and deletes the
 * temporary file.
 */
package com.evtemex.happysex.content;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.kotlin.ToastKt;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.io.IOException;

import org.apache.android.commons.io.FileUtils;

public class TakePhotoHelper {
    private static final String TAG = "TakePhotoHelper";

    private final Context context;
    private final ActivityResultLauncher<Uri> takePhotoResultLauncher;
    private OnTakePhotoCallback onTakePhotoCallback;
    private File photoFile;

    public interface OnTakePhotoCallback {
        void onTakePhotoCallback(Context context, Boolean success, File photoFile);
    }

    public TakePhotoHelper(ComponentActivity activity) {
        // Keeps the application context so the helper does not hold on to the activity.
        context = activity.getApplicationContext();
        // Launchers must be registered while the activity or fragment is being created. The result
        // lambda reads onTakePhotoCallback and photoFile when the result arrives; a result that
        // reaches a helper whose takePhoto was never called (a recreated host) is dropped.
        takePhotoResultLauncher = activity.registerForActivityResult(new ActivityResultContracts.TakePicture(),
                result -> {
                    if (onTakePhotoCallback != null) {
                        onTakePhotoCallback.onTakePhotoCallback(context, result, photoFile);
                    }
                });
    }

    public TakePhotoHelper(Fragment fragment) {
        // requireContext throws if the fragment is not yet attached to a context.
        context = fragment.requireContext();
        takePhotoResultLauncher = fragment.registerForActivityResult(new ActivityResultContracts.TakePicture(),
                result -> {
                    if (onTakePhotoCallback != null) {
                        onTakePhotoCallback.onTakePhotoCallback(context, result, photoFile);
                    }
                });
    }

    public void takePhoto(OnTakePhotoCallback onTakePhotoCallback) {
        this.onTakePhotoCallback = onTakePhotoCallback;

        try {
            // If the file cannot be created, the user sees a toast, the error is reported, and the
            // camera is never launched.
            photoFile = LocalFileUtils.createImageFile(context);
        } catch (IOException e) {
            XLog.e(TAG, "创建图片文件失败", e);
            ToastKt.showText(context, "无法创建图片临时文件");
            ReportHelper.reportException(e);
            return;
        }

        Uri photoFileUri = LocalFileUtils.toUri(context, photoFile);

        try {
            // Thrown when no app can handle the capture request; a toast tells the user to check
            // for a camera app.
            takePhotoResultLauncher.launch(photoFileUri);
        } catch (ActivityNotFoundException e) {
            XLog.e(TAG, "打开相机出现异常，请检查手机是否已安装相机程序", e);
            ToastKt.showText(context, "打开相机出现异常，请检查手机是否已安装相机程序");
        }
    }

    /**
     * 调用相机拍照后获取拍摄的图片
     *
     * @return 拍摄的图片
     */
    public File getData() {
        // Returns null with a toast if there is no photo. After a successful call the temporary
        // file is deleted, so calling again also returns null.
        if (photoFile == null || !photoFile.exists()) {
            ToastKt.showText(context, "拍摄的图片无法使用");
            return null;
        }

        File copyFile = LocalFileUtils.copyToCacheDir(context, photoFile);
        if (copyFile == null || !copyFile.exists()) {
            ToastKt.showText(context, "拍摄的图片无法使用");
            return null;
        }

        // Only the cache copy survives; the temporary capture file is removed without raising
        // errors.
        FileUtils.deleteQuietly(photoFile);
        return copyFile;
    }
}
