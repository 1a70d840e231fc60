/*
 * Hosts a full-screen camera for taking a photo or a video and handing it back to the caller. The
 * caller launches it through openForResult, and onResume starts the CameraView once the camera,
 * audio and (below API 33) storage permissions are granted, or asks for them otherwise. Taps on
 * the controls are forwarded to the CameraView, whose callback either saves a still as a JPEG off
 * the UI thread or receives a recorded video file. It then hides the controls and shows the file
 * in the result view. Confirming the result sets RESULT_OK with the type and absolute path as
 * extras, which getResultType and getResultFilePath read back.
 */
package com.evtemex.happysex.ui.cameraview.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.cameraview.CameraView;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 相机页面
 */
public class CameraViewActivity extends AppCompatActivity
    implements ActivityCompat.OnRequestPermissionsResultCallback,
    CameraPreviewView.ResultViewListener,
    CameraTitleBar.TitleBarListener,
    CameraControls.CameraControlListener {

  private static final String               TAG                        = "CameraViewActivity";
  private static final int                  REQUEST_CAMERA_PERMISSION  = 1;
  /**
   * From API 33 the storage write permission is left out, so the array holds two entries there and
   * three below; onRequestPermissionsResult compares the grant count against this length.
   */
  private static final String[]             VIDEO_PERMISSIONS          = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
      ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
      : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
  public static final  String               RESULT_TYPE_PICTURE        = "result_type_picture";
  public static final  String               RESULT_TYPE_VIDEO          = "result_type_video";
  private static final String               RESULT_ARGS_TYPE           = "result_type";
  private static final String               RESULT_ARGS_FILE_PATH      = "result_file_path";
  private              CameraView           mCameraView;
  private              CameraTitleBar       mCameraTitleBar;
  private              CameraControls       mCameraControls;
  private              CameraPreviewView    mResultView;
  private              Handler              mBackgroundHandler;
  /**
   * Receives CameraView events; onCreate registers it once, and only if the layout contains the
   * camera view.
   */
  private final        CameraView.Callback  mCallback                  = new CameraView.Callback() {

    @Override
    public void onCameraOpened(CameraView cameraView) {
      XLog.d(TAG, "onCameraOpened");
    }

    @Override
    public void onCameraClosed(CameraView cameraView) {
      XLog.d(TAG, "onCameraClosed");
    }

    // The JPEG bytes are written to a new file on the background handler thread, and
    // onCaptureResult is then posted back to the UI thread because it changes views.
    @Override
    public void onPictureTaken(CameraView cameraView, final byte[] data) {
      XLog.d(TAG, "onPictureTaken " + data.length);
      getBackgroundHandler().post(() -> {
        File file = CameraHelper.newJpegFile(getApplicationContext());
        try (OutputStream os = new FileOutputStream(file)) {
          os.write(data);
          os.flush();
          os.close();
          XLog.d(TAG, "img file - " + file.getAbsolutePath());
        } catch (IOException e) {
          XLog.w(TAG, "Cannot write to " + file, e);
        }

        runOnUiThread(() -> CameraViewActivity.this.onCaptureResult(file));
      });
    }

    // The recorder has already written the file, so it goes straight to onVideoResult without a
    // thread hop.
    @Override
    public void onVideoTaken(CameraView cameraView, File file) {
      super.onVideoTaken(cameraView, file);
      XLog.d(TAG, "video file - " + file.getAbsolutePath());
      CameraViewActivity.this.onVideoResult(file);
    }
  };

  /**
   * Creates one HandlerThread on first use and reuses it after that; onDestroy quits its looper
   * and clears the field, so a later call would start a fresh thread.
   */
  private Handler getBackgroundHandler() {
    if (mBackgroundHandler == null) {
      HandlerThread thread = new HandlerThread("background");
      thread.start();
      mBackgroundHandler = new Handler(thread.getLooper());
    }
    return mBackgroundHandler;
  }

  /**
   * Opens the camera with a custom enter animation; finish applies the matching close animation,
   * so every way of leaving uses it.
   */
  public static void openForResult(@NonNull Activity from, ActivityResultLauncher<Intent> resultLauncher) {
    Intent intent = new Intent(from, CameraViewActivity.class);
    ActivityOptionsCompat animation = ActivityOptionsCompat.makeCustomAnimation(from,
        R.anim.activity_camera_view_open_enter, R.anim.activity_camera_view_open_exit);
    resultLauncher.launch(intent, animation);
  }

  /**
   * Reads the type that onResultOk stored; getStringExtra returns null when the extra is absent,
   * as in any intent not built by onResultOk.
   */
  public static String getResultType(@NonNull Intent data) {
    return data.getStringExtra(RESULT_ARGS_TYPE);
  }

  public static String getResultFilePath(@NonNull Intent data) {
    return data.getStringExtra(RESULT_ARGS_FILE_PATH);
  }

  /**
   * Wires the title bar, controls and result view to this activity as their listener; the camera
   * itself is started later, in onResume.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_camera_view);
    mCameraView = findViewById(R.id.camera);
    if (mCameraView != null) {
      mCameraView.addCallback(mCallback);
    }

    mCameraTitleBar = findViewById(R.id.titleBar);
    mCameraTitleBar.setTitleBarListener(this);
    mCameraControls = findViewById(R.id.cameraControls);
    mCameraControls.setCameraControlListener(this);

    mResultView = findViewById(R.id.resultView);
    mResultView.setResultViewListener(this);
  }

  /**
   * True only if every permission in the array is granted; an empty array would also yield true.
   */
  private boolean hasPermissionsGranted(String[] permissions) {
    for (String permission : permissions) {
      if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Checked on every resume. The camera starts only when all required permissions are granted.
    // After the permission dialog closes, the activity resumes and this check runs again, so
    // onRequestPermissionsResult never starts the camera itself.
    if (hasPermissionsGranted(VIDEO_PERMISSIONS)) {
      mCameraView.start();
    } else {
      requestVideoPermissions();
    }
  }

  /**
   * Stopping the camera and dismissing any shown result on pause means a resume returns to a live
   * preview through onResume.
   */
  @Override
  protected void onPause() {
    mCameraView.stop();
    if (mResultView != null) {
      mResultView.dismiss();
    }
    super.onPause();
  }

  /**
   * On API 18 and later, quitSafely lets messages that are already due, such as a pending JPEG
   * write, finish first; quit on older versions drops all pending work.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mBackgroundHandler != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        mBackgroundHandler.getLooper().quitSafely();
      } else {
        mBackgroundHandler.getLooper().quit();
      }
      mBackgroundHandler = null;
    }
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.activity_camera_view_close_enter, R.anim.activity_camera_view_close_exit);
  }

  /**
   * True if any one permission should get an explanation, which decides between showing the
   * confirmation dialog and requesting directly.
   */
  private boolean shouldShowRequestPermissionRationale(String[] permissions) {
    for (String permission : permissions) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
        return true;
      }
    }
    return false;
  }

  private void requestVideoPermissions() {
    if (shouldShowRequestPermissionRationale(VIDEO_PERMISSIONS)) {
      CameraPermissionConfirmationDialog.showConfirmation(this, R.string.camera_view_permission_confirmation,
          VIDEO_PERMISSIONS, REQUEST_CAMERA_PERMISSION, R.string.camera_view_permission_not_granted);
    } else {
      ActivityCompat.requestPermissions(this, VIDEO_PERMISSIONS, REQUEST_CAMERA_PERMISSION);
    }
  }

  /**
   * A grant array whose length differs from VIDEO_PERMISSIONS (for example, empty when the request
   * was interrupted) is treated as a denial, as is any single denied entry; a full grant does
   * nothing here.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    XLog.d(TAG, "onRequestPermissionsResult");
    if (requestCode == REQUEST_CAMERA_PERMISSION) {
      if (grantResults.length == VIDEO_PERMISSIONS.length) {
        for (int result : grantResults) {
          if (result != PackageManager.PERMISSION_GRANTED) {
            CameraPermissionErrorDialog.showError(this, R.string.camera_view_permission_request);
            return;
          }
        }
      } else {
        CameraPermissionErrorDialog.showError(this, R.string.camera_view_permission_request);
      }
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Hides the title bar and controls and shows the saved image for confirmation; a null file
   * leaves the screen unchanged.
   */
  public void onCaptureResult(File file) {
    XLog.d(TAG, "拍照完毕：");
    if (null != file) {
      XLog.d(TAG, "file - " + file.getAbsolutePath());
      mCameraTitleBar.dismiss();
      mCameraControls.dismiss();
      mResultView.setImageResult(file);
    }
  }

  public void onVideoResult(File file) {
    XLog.d(TAG, "拍摄完毕：");
    if (null != file) {
      XLog.d(TAG, "file - " + file.getAbsolutePath());
      mCameraTitleBar.dismiss();
      mCameraControls.dismiss();
      mResultView.setVideoResult(file);
    }
  }

  /**
   * Called when the user goes back from the shown result: restores the title bar and controls and
   * restarts the preview so another capture can be taken.
   */
  @Override
  public void onResultReturn() {
    mCameraTitleBar.showView();
    mCameraControls.showView();
    mCameraView.startPreview();
  }

  /**
   * RESULT_OK is set only when the file is non-null and still exists on disk; otherwise the
   * activity finishes with whatever result was set before, which is RESULT_CANCELED by default.
   */
  @Override
  public void onResultOk(String resultType, File resultFile) {
    if (null != resultFile && resultFile.exists()) {
      Intent data = new Intent();
      data.putExtra(RESULT_ARGS_TYPE, resultType);
      data.putExtra(RESULT_ARGS_FILE_PATH, resultFile.getAbsolutePath());
      this.setResult(RESULT_OK, data);
    }
    this.finish();
  }

  @Override
  public void onToggleFacing() {
    if (null != mCameraView) {
      mCameraView.toggleFacing();
    }
  }

  @Override
  public void onCloseButtonPressed() {
    this.setResult(RESULT_CANCELED);
    this.finish();
  }

  @Override
  public void onTakePicture() {
    XLog.d(TAG, "takePicture");
    if (null != mCameraView) {
      mCameraView.takePicture();
    }
  }

  /**
   * Each recording gets a new file from CameraHelper, and that same file comes back through
   * onVideoTaken.
   */
  @Override
  public void onStartTakeVideo() {
    if (null != mCameraView) {
      mCameraView.takeVideo(CameraHelper.newVideoFile(getApplicationContext()));
    }
  }

  @Override
  public void onStopTakeVideo() {
    if (null != mCameraView) {
      mCameraView.stopTakeVideo();
    }
  }

  /**
   * The capture button's time limit ends a recording the same way a release does.
   */
  @Override
  public void onTakeVideoTimeout() {
    if (null != mCameraView) {
      mCameraView.stopTakeVideo();
    }
  }

  /**
   * currentFlash is passed to the CameraView unchanged.
   */
  @Override
  public void toggleFlash(int currentFlash) {
    if (null != mCameraView) {
      mCameraView.setFlash(currentFlash);
    }
  }
}
