/*
 * Lets a VideoView take every pixel its parent offers, stretching the video rather than
 * letterboxing it.
 */
package com.evtemex.happysex.ui.modules.cameraview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * 铺满所在区域的VideoView（不按视频宽高比缩小）
 */
class FullScreenVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : VideoView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, so the view fills what it
        // is given; only an UNSPECIFIED spec falls back to the minimum size.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }
}
