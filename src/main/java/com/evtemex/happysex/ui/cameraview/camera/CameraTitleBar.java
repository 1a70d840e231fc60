/*
 * Provides the top bar of the camera screen, inflated from camera_title_bar. Its only wired
 * control is the switch-camera button. Each touch gives visual feedback, and on release the
 * optional TitleBarListener is asked to toggle the camera facing.
 */
package com.evtemex.happysex.ui.cameraview.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.evtemex.happysex.R;

public class CameraTitleBar extends LinearLayout {
    /**
     * Package-private and possibly null; onTouchFacing skips the call while it is unset.
     */
    TitleBarListener titleBarListener;

    public void setTitleBarListener(TitleBarListener titleBarListener) {
        this.titleBarListener = titleBarListener;
    }

    public CameraTitleBar(Context context) {
        this(context, null);
    }

    public CameraTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.camera_title_bar, this);
        setUpViewTouchEvent();
    }

    private void setUpViewTouchEvent() {
        findViewById(R.id.switchCamera).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchFacing(v, event);
            }
        });
    }

    /**
     * INVISIBLE keeps the bar's layout space, so the surrounding views do not shift while it is
     * hidden.
     */
    public void dismiss() {
        setVisibility(View.INVISIBLE);
    }

    public void showView() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Returns true for every event so that the button receives the whole gesture. Feedback runs
     * for each event, but the toggle fires only once per release.
     */
    boolean onTouchFacing(final View view, MotionEvent event) {
        ViewAnimations.handleViewTouchFeedback(view, event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (titleBarListener != null) {
                titleBarListener.onToggleFacing();
            }
        }
        return true;
    }


    interface TitleBarListener {
        void onToggleFacing();
    }

}
