/*
 * Draws a round shutter button and turns each touch into either a photo request or a timed video
 * recording, reported through an optional listener. A press schedules a check 250 ms later. If the
 * finger is still down and no newer press has begun, video starts and a 10-second countdown fills
 * a progress ring drawn by the background layer. A release before that asks for a photo. A release
 * during recording stops the timer, clears the ring and reports completion. Two stacked full-size
 * child views draw the outer disc and the inner circle, and each animates its own scale.
 */
package com.evtemex.happysex.ui.modules.cameraview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.evtemex.happysex.R
import java.util.concurrent.TimeUnit

class CaptureButton : FrameLayout {
    private var mBackgroundView: BackgroundView? = null
    private var mCenterView: CenterView? = null

    private var mButtonColor: Int = 0
    private var mButtonCenterColor: Int = 0
    private var mProgressBarWidth: Int = 0
    private var mProgressBarColor: Int = 0
    private var mRadius: Int = 0
    private var mCenterRadius: Int = 0

    private val maxCountDownTime = TimeUnit.SECONDS.toMillis(10)
    /**
     * The timer is requested to tick every millisecond, and each tick turns the elapsed time into
     * a 0 to 1 fraction for the ring.
     */
    private val mCountDownTimer = object : CountDownTimer(maxCountDownTime, 1) {
        override fun onTick(millisUntilFinished: Long) {
            // With 4000 ms left, (10000 - 4000) / 10000 = 0.6, which the background draws as a
            // 216-degree arc.
            val percent = (maxCountDownTime - millisUntilFinished).toFloat() / maxCountDownTime
            updateProgress(percent)
        }

        // Runs when the full ten seconds pass without a release: the listener is told about the
        // timeout and the ring is emptied.
        override fun onFinish() {
            if (mListener != null) {
                mListener!!.onTouchTakeVideoTimeout()
            }
            updateProgress(0f)
        }
    }

    /**
     * This is true from a press until its release, and the delayed check reads it to tell whether
     * the finger is still down.
     */
    private var pendingVideoCapture = false
    /**
     * The delayed check sets this when video starts; on release it chooses between reporting
     * completion and requesting a photo.
     */
    private var capturingVideo = false
    /**
     * A check queued by an earlier press can still run after a quick release and a new press; it
     * then sees a higher count and does nothing.
     */
    private var pressCount = 0

    interface CaptureButtonTouchListener {
        fun onTouchCapture()
        fun onTouchTakeVideo()
        fun onTouchTakeVideoTimeout()
        fun onTouchTakeVideoCompleted()
    }

    /**
     * Every call site null-checks the listener, so with none set, touches only animate.
     */
    private var mListener: CaptureButtonTouchListener? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Without attributes, every color and size stays 0, so both circles are drawn with radius
        // 0.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.CaptureButton, 0, 0)
            // Each getter returns the given default when that attribute is absent from the set.
            mButtonColor = array.getColor(0, -0x333334)
            mButtonCenterColor = array.getColor(2, -0x1)
            mProgressBarWidth = array.getDimensionPixelSize(5, 8)
            mProgressBarColor = array.getColor(4, -0xff0100)
            mRadius = array.getDimensionPixelSize(1, 80)
            mCenterRadius = array.getDimensionPixelSize(3, 60)

            array.recycle()
        }

        mBackgroundView = BackgroundView(
            context,
            mButtonColor, mProgressBarWidth, mProgressBarColor, mRadius
        )
        mCenterView = CenterView(context, mCenterRadius, mButtonCenterColor)

        // The background is added first so it draws beneath the center circle, and both fill the
        // button so their centers coincide.
        addView(mBackgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(mCenterView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun updateProgress(percent: Float) {
        mBackgroundView!!.updateProgress(percent)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mBackgroundView!!.touchDownAnimation()
                mCenterView!!.touchDownAnimation()
                pendingVideoCapture = true
                // This press's number is captured so the delayed check can compare it with the
                // latest count.
                val press = ++pressCount
                // Still pressed after 250 ms: start recording video instead of taking a photo
                postDelayed({
                    // Both must hold: no release since this press, and no newer press since.
                    if (pendingVideoCapture && press == pressCount) {
                        capturingVideo = true
                        if (mListener != null) {
                            mListener!!.onTouchTakeVideo()
                        }
                        mCountDownTimer.start()
                    }
                }, 250)
                return true
            }

            // A cancel ends the gesture like a release but never requests a photo.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mBackgroundView!!.touchUpAnimation()
                mCenterView!!.touchUpAnimation()
                pendingVideoCapture = false
                if (capturingVideo) {
                    capturingVideo = false
                    if (mListener != null) {
                        mListener!!.onTouchTakeVideoCompleted()
                    }
                    // The timer is stopped and the ring cleared so the next recording starts from
                    // empty.
                    mCountDownTimer.cancel()
                    updateProgress(0f)
                } else {
                    if (event.action == MotionEvent.ACTION_UP && mListener != null) {
                        mListener!!.onTouchCapture()
                    }
                }
                return true
            }

            else -> return super.onTouchEvent(event)
        }
    }

    fun setListener(mListener: CaptureButtonTouchListener?) {
        this.mListener = mListener
    }

    /**
     * The inner circle shrinks to 80% on press and returns to full size on release, each over 200
     * ms.
     */
    inner class CenterView(
        context: Context?,
        private val mRadius: Int,
        private val mCenterColor: Int
    ) : View(context) {
        private val mPaint = Paint()

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            mPaint.isAntiAlias = true
            mPaint.color = mCenterColor
            mPaint.style = Paint.Style.FILL

            canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), mRadius.toFloat(), mPaint)
        }

        fun touchDownAnimation() {
            animate().scaleX(0.8f).scaleY(0.8f).setDuration(200).start()
        }

        fun touchUpAnimation() {
            animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        }
    }


    inner class BackgroundView(
        context: Context,
        private val mBackgroundColor: Int,
        private val mProgressBarWidth: Int,
        private val mProgressBarColor: Int,
        private val mRadius: Int
    ) : View(context) {
        private var mSweepAngle: Int = 0
        private val mPaint = Paint()
        private val arcRectF = RectF(0f, 0f, 0f, 0f)

        /**
         * The fraction becomes whole degrees, truncated: 0.6 gives 216.
         */
        fun updateProgress(percent: Float) {
            mSweepAngle = (percent * 360).toInt()
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            val width = width
            val height = height

            mPaint.isAntiAlias = true
            mPaint.color = mBackgroundColor
            mPaint.style = Paint.Style.FILL

            val centerX = width / 2
            val centerY = height / 2
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), mRadius.toFloat(), mPaint)

            // The paint is reset to drop the fill settings before it is set up as a stroke for the
            // arc.
            mPaint.reset()
            mPaint.isAntiAlias = true
            mPaint.color = mProgressBarColor
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = mProgressBarWidth.toFloat()

            // The arc's box is the disc's bounds inset by half the stroke, so the ring stays
            // inside the disc. For example, width 200, radius 80 and stroke 8 give left 24 and
            // right 176, a 152-pixel diameter.
            val left = centerX - mRadius + mProgressBarWidth / 2
            val top = centerY - mRadius + mProgressBarWidth / 2
            val right = width - (centerX - mRadius) - mProgressBarWidth / 2
            val bottom = height - (centerY - mRadius) - mProgressBarWidth / 2
            arcRectF.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            // An angle of 270 is the top of the circle, and a positive sweep runs clockwise from
            // there.
            canvas.drawArc(arcRectF, 270f, mSweepAngle.toFloat(), false, mPaint)
        }

        /**
         * The disc is scaled until it reaches the view's edges: width 200 and radius 80 give 200 /
         * 2 / 80 = 1.25.
         */
        fun touchDownAnimation() {
            animate().scaleX(width / 2f / mRadius).scaleY(height / 2f / mRadius).setDuration(200)
                .start()
        }

        fun touchUpAnimation() {
            animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        }
    }

}
