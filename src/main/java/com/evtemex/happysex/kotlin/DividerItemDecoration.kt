/*
 * Sets a divider drawable on a DividerItemDecoration from a drawable resource, with a plainly
 * named wrapper for Java callers.
 */
package com.evtemex.happysex.kotlin

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

inline fun DividerItemDecoration.setDrawable(context: Context, @DrawableRes id: Int) {
		// If the resource resolves to null, return leaves the decoration unchanged, since
		// DividerItemDecoration.setDrawable rejects null.
		setDrawable(ContextCompat.getDrawable(context, id) ?: return)
}

@JvmName("setDrawableOf")
fun setDrawable(itemDecorator: DividerItemDecoration, context: Context, @DrawableRes mResId: Int) =
		itemDecorator.setDrawable(context, mResId)
