/*
 * Draws a round capture button that tells a tap apart from a press-and-hold. A press released
 * within 250 ms reports a photo capture, while holding longer starts video and a 10 second
 * countdown that fills a progress ring. The button stacks two child views, a background circle
 * carrying the progress arc and a smaller centre circle, and animates both on touch. Every outcome
 * goes to the single CaptureButtonTouchListener given to setListener; without one, the animations
 * and progress still run but nothing is reported.
 */
package com.evtemex.happysex.ui.cameraview.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evtemex.happysex.R;

import java.util.concurrent.TimeUnit;

@SuppressWarnings("unused")
public class CaptureButton extends FrameLayout {

  private static final String                   TAG                       = "CaptureButton";
  private              CaptureButtonTouchListener mListener;
  private              BackgroundView           mBackgroundView;
  private              CenterView               mCenterView;
  private              long                     captureStartTime;
  private              long                     captureDownTime;
  private              boolean                  capturingVideo;
  /**
   * Recording limit of 10000 ms; it is declared before mCountDownTimer, whose initialiser reads
   * it.
   */
  private              long                     MAX_COUNT_DOWN_TIME       = TimeUnit.SECONDS.toMillis(10);
  private              boolean                  pendingVideoCapture;
  /**
   * Counts presses so that a delayed video start can tell whether it still belongs to the latest
   * press.
   */
  private              int                      pressCount;
  private              int                      mButtonColor;
  private              int                      mButtonCenterColor;
  private              int                      mProgressBarWidth;
  private              int                      mProgressBarColor;
  private              int                      mRadius;
  private              int                      mCenterRadius;

  /**
   * Ticks every millisecond across the limit. For example, with 7500 ms left, 2500 ms have passed,
   * giving progress 0.25 and a 90 degree arc.
   */
  private CountDownTimer mCountDownTimer = new CountDownTimer(MAX_COUNT_DOWN_TIME, 1) {
    @Override
    public void onTick(long millisUntilFinished) {
      float currentSeconds = MAX_COUNT_DOWN_TIME - millisUntilFinished;
      float progressBarValue = (float) currentSeconds / MAX_COUNT_DOWN_TIME;
      updateProgress(progressBarValue);
    }

    // Reports the time-out and clears the ring; stopping the recording is left to the listener.
    @Override
    public void onFinish() {
      if (mListener != null) {
        mListener.onTouchTakeVideoTimeout();
      }
      updateProgress(0);
    }
  };

  public CaptureButton(Context context) {
    this(context, null);
  }

  public CaptureButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }


  public CaptureButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }


  /**
   * Attributes are read by index from the CaptureButton styleable, with the given defaults for any
   * left unset; when attrs is null nothing is read, so all colours and sizes stay 0. The centre
   * view is added after the background, so it draws on top.
   */
  private void init(Context context, AttributeSet attrs) {
    if (null != attrs) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CaptureButton, 0, 0);
      mButtonColor = typedArray.getColor(0, Color.LTGRAY);
      mButtonCenterColor = typedArray.getColor(2, Color.WHITE);
      mProgressBarWidth = typedArray.getDimensionPixelSize(5, 8);
      mProgressBarColor = typedArray.getColor(4, Color.GREEN);
      mRadius = typedArray.getDimensionPixelSize(1, 80);
      mCenterRadius = typedArray.getDimensionPixelSize(3, 60);
      typedArray.recycle();
    }

    mBackgroundView = new BackgroundView(context, mButtonColor, mProgressBarWidth, mProgressBarColor, mRadius);
    mCenterView = new CenterView(context, mCenterRadius, mButtonCenterColor);
    addView(mBackgroundView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    addView(mCenterView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }


  public void updateProgress(float progress) {
    mBackgroundView.updateProgress(progress);
  }


  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        mBackgroundView.touchDownAnimation();
        mCenterView.touchDownAnimation();
        captureDownTime = System.currentTimeMillis();
        pendingVideoCapture = true;
        // The press number is captured here. The runnable fires 250 ms later and starts video only
        // if the finger is still down and no newer press has begun, so a quick tap followed by
        // another press cannot start video from the first tap.
        final int press = ++pressCount;
        postDelayed(new Runnable() {
          @Override
          public void run() {
            if (pendingVideoCapture && press == pressCount) {
              capturingVideo = true;
              if (mListener != null) {
                mListener.onTouchTakeVideo();
              }
              mCountDownTimer.start();
            }
          }
        }, 250);
        return true;
      }
      // A release during video ends it and resets the ring, and a release before the 250 ms delay
      // counts as a photo tap. A cancel with no video running reports nothing.
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        mBackgroundView.touchUpAnimation();
        mCenterView.touchUpAnimation();
        pendingVideoCapture = false;
        if (capturingVideo) {
          capturingVideo = false;
          if (mListener != null) {
            mListener.onTouchTakeVideoCompleted();
          }
          mCountDownTimer.cancel();
          updateProgress(0);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          captureStartTime = System.currentTimeMillis();
          if (mListener != null) {
            mListener.onTouchCapture();
          }
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  public void setListener(CaptureButtonTouchListener mListener) {
    this.mListener = mListener;
  }


  interface CaptureButtonTouchListener {
    void onTouchCapture();

    void onTouchTakeVideo();

    void onTouchTakeVideoCompleted();

    void onTouchTakeVideoTimeout();
  }


  class BackgroundView extends View {

    private int mBackgroundColor;
    private int mProgressBarWidth;
    private int mProgressBarColor;
    private int mRadius;
    private int mSweepAngle;
    private Paint mPaint;
    private RectF arcRectF;

    public BackgroundView(Context context, int backgroundColor, int progressBarWidth, int progressBarColor, int radius) {
      super(context);
      this.mBackgroundColor = backgroundColor;
      this.mProgressBarWidth = progressBarWidth;
      this.mProgressBarColor = progressBarColor;
      this.mRadius = radius;
      mPaint = new Paint();
      arcRectF = new RectF(0, 0, 0, 0);
    }

    /**
     * Maps progress from 0 to 1 onto a sweep angle (0.5 gives 180 degrees) and redraws.
     */
    public void updateProgress(float progress) {
      mSweepAngle = (int) (360 * progress);
      invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int viewWidth = getWidth();
      int viewHeight = getHeight();

      mPaint.setAntiAlias(true);
      mPaint.setColor(mBackgroundColor);
      mPaint.setStyle(Paint.Style.FILL);
      int cx = viewWidth / 2;
      int cy = viewHeight / 2;
      canvas.drawCircle(cx, cy, mRadius, mPaint);

      mPaint.reset();
      mPaint.setAntiAlias(true);
      mPaint.setColor(mProgressBarColor);
      mPaint.setStyle(Paint.Style.STROKE);
      mPaint.setStrokeWidth(mProgressBarWidth);
      // The arc bounds are inset by half the stroke width so the ring sits inside the filled
      // circle. With a 200 px square view, radius 80 and stroke 8, cx is 100, left is 24 and right
      // is 176, a 152 px diameter.
      int left = cx - mRadius + mProgressBarWidth / 2;
      int top = cy - mRadius + mProgressBarWidth / 2;
      int right = viewWidth - (cx - mRadius) - mProgressBarWidth / 2;
      int bottom = viewHeight - (cy - mRadius) - mProgressBarWidth / 2;
      arcRectF.set(left, top, right, bottom);
      // A start angle of 270 is the top of the circle, so the ring grows clockwise from twelve
      // o'clock.
      canvas.drawArc(arcRectF, 270, mSweepAngle, false, mPaint);
    }


    /**
     * Scales the circle until its radius reaches half the view width: a 200 px wide view with
     * radius 80 scales by 1.25, while the centre circle shrinks to 0.8.
     */
    void touchDownAnimation() {
      animate().scaleX(getWidth() / 2f / mRadius).scaleY(getHeight() / 2f / mRadius).setDuration(200).start();
    }

    void touchUpAnimation() {
      animate().scaleX(1).scaleY(1).setDuration(200).start();
    }
  }

  class CenterView extends View {

    private int mRadius;
    private int mCenterColor;
    private Paint mPaint;

    public CenterView(Context context, int radius, int centerColor) {
      super(context);
      this.mRadius = radius;
      this.mCenterColor = centerColor;
      mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      mPaint.setAntiAlias(true);
      mPaint.setColor(mCenterColor);
      mPaint.setStyle(Paint.Style.FILL);
      int viewWidth = getWidth();
      int viewHeight = getHeight();
      int cx = viewWidth / 2;
      int cy = viewHeight / 2;
      canvas.drawCircle(cx, cy, mRadius, mPaint);
    }


    void touchDownAnimation() {
      animate().scaleX(0.8f).scaleY(0.8f).setDuration(200).start();
    }

    void touchUpAnimation() {
      animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
  }
}
