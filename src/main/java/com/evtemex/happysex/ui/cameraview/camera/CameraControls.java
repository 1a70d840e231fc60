/*
 * Provides the bottom control strip of the camera screen: it inflates camera_controls, wires the
 * capture, close and flash buttons, and relays their events to a CameraControlListener.
 * Capture-button events (tap, video start, stop and timeout) arrive through
 * CaptureButtonTouchListener and are forwarded one-to-one. The close and flash buttons give touch
 * feedback on every event but act only on ACTION_UP. The flash state is one index that cycles
 * through two parallel arrays. The listener is optional, and each forward is skipped while it is
 * null.
 */
package com.evtemex.happysex.ui.cameraview.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evtemex.happysex.R;

public class CameraControls extends LinearLayout implements CaptureButton.CaptureButtonTouchListener {
    private static final String TAG = "CameraControls";
    /**
     * Parallel to FLASH_OPTIONS: one index picks both the icon shown and the mode value passed to
     * toggleFlash, so both arrays must keep the same length and order.
     */
    private static final int[] FLASH_ICONS = {
            R.drawable.camera_view_flash_auto,
            R.drawable.camera_view_flash_off,
            R.drawable.camera_view_flash_on
    };
    // auto, off, on
    private static final int[] FLASH_OPTIONS = {
            3,
            0,
            1
    };
    private CaptureButton mCaptureButton;
    private ImageView mFlashButton;
    /**
     * Index into both flash arrays, starting at 0, the auto entry.
     */
    private int mCurrentFlash;
    private CameraControlListener cameraControlListener;

    public void setCameraControlListener(CameraControlListener cameraControlListener) {
        this.cameraControlListener = cameraControlListener;
    }

    public CameraControls(Context context) {
        this(context, null);
    }

    public CameraControls(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraControls(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.camera_controls, this);
        mCaptureButton = (CaptureButton) findViewById(R.id.captureButton);
        mFlashButton = (ImageView) findViewById(R.id.flashButton);
        mCaptureButton.setListener(this);
        setUpViewTouchEvent();
    }

    private void setUpViewTouchEvent() {
        // The root consumes every touch, so taps on empty parts of the strip never reach views
        // behind it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        findViewById(R.id.closeCamera).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchCloseCameraReturn(v, event);
            }
        });
        findViewById(R.id.flashButton).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchFlash(v, event);
            }
        });
    }

    public void dismiss() {
        setVisibility(View.INVISIBLE);
    }

    public void showView() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onTouchTakeVideo() {
        if (cameraControlListener != null) {
            this.cameraControlListener.onStartTakeVideo();
        }
    }

    @Override
    public void onTouchTakeVideoCompleted() {
        if (cameraControlListener != null) {
            cameraControlListener.onStopTakeVideo();
        }
    }

    @Override
    public void onTouchTakeVideoTimeout() {
        if (cameraControlListener != null) {
            this.cameraControlListener.onTakeVideoTimeout();
        }
    }

    @Override
    public void onTouchCapture() {
        if (cameraControlListener != null) {
            cameraControlListener.onTakePicture();
        }
    }

    /**
     * Returns true for every event so that this view keeps receiving the gesture up to ACTION_UP,
     * where the close is reported once.
     */
    boolean onTouchCloseCameraReturn(final View view, MotionEvent event) {
        ViewAnimations.handleViewTouchFeedback(view, event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (cameraControlListener != null) {
                cameraControlListener.onCloseButtonPressed();
            }
        }
        return true;
    }

    boolean onTouchFlash(View view, MotionEvent event) {
        ViewAnimations.handleViewTouchFeedback(view, event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Cycles the mode: from 0 (auto) to 1 (off), then 2 (on), then (2 + 1) % 3 = 0, back
            // to auto. The icon changes before the listener is told.
            mCurrentFlash = (mCurrentFlash + 1) % FLASH_OPTIONS.length;
            mFlashButton.setImageResource(FLASH_ICONS[mCurrentFlash]);
            if (cameraControlListener != null) {
                cameraControlListener.toggleFlash(FLASH_OPTIONS[mCurrentFlash]);
            }
        }
        return true;
    }


    /**
     * Package-private, so only classes in this package can implement it and register through
     * setCameraControlListener.
     */
    interface CameraControlListener {
        void onStartTakeVideo();

        void onStopTakeVideo();

        void onTakeVideoTimeout();

        void onTakePicture();

        void onCloseButtonPressed();

        void toggleFlash(int flash);
    }
}
