/*
 * Sets a left or right compound drawable on a TextView, optionally with the gap between drawable
 * and text.
 */
package com.evtemex.happysex.kotlin

import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat

inline fun TextView.setLeftPaddingDrawable(@DrawableRes drawable: Int?) {
  if (null != drawable) setLeftPaddingDrawable(ActivityCompat.getDrawable(context, drawable))
}

inline fun TextView.setLeftPaddingDrawable(drawable: Drawable?) {
  // setCompoundDrawablesWithIntrinsicBounds also clears the other three sides, so any top, right
  // or bottom drawable is removed.
  if (null != drawable) setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

inline fun TextView.setLeftPaddingDrawable(drawable: Drawable?, padding: Int) {
  if (null != drawable) setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
  // padding is a dimension resource id, not a pixel count, and the gap is applied even when
  // drawable is null.
  compoundDrawablePadding = resources.getDimensionPixelSize(padding)
}

inline fun TextView.setRightPaddingDrawable(drawable: Drawable?, padding: Int) {
  if (null != drawable) setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
  compoundDrawablePadding = resources.getDimensionPixelSize(padding)
}
