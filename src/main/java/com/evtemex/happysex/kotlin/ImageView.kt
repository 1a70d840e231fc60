/*
 * Loads an image URL or path into an ImageView with Glide, applying the given request options and
 * a placeholder drawable. The overloads differ only in where the RequestManager comes from, the
 * view itself or an Activity, and the circle-crop variants pass Glide's circle crop options to the
 * general load.
 */
package com.evtemex.happysex.kotlin

import android.app.Activity
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

// 加载图片到ImageView
inline fun ImageView.load(
		requestManager: RequestManager,
		string: String?,
		requestOptions: RequestOptions,
		@DrawableRes placeHolder: Int) {
		// placeholder is applied after apply, so it overrides any placeholder already set inside
		// requestOptions.
		requestManager
				.load(string)
				.apply(requestOptions)
				.placeholder(placeHolder)
				.into(this)
}

inline fun ImageView.load(string: String?, requestOptions: RequestOptions, @DrawableRes placeHolder: Int) =
		load(Glide.with(this), string, requestOptions, placeHolder)

inline fun ImageView.loadWithCircleCrop(string: String?, @DrawableRes placeHolder: Int) =
		load(string, RequestOptions.circleCropTransform(), placeHolder)

inline fun ImageView.load(activity: Activity, string: String?, requestOptions: RequestOptions, @DrawableRes placeHolder: Int) =
		load(Glide.with(activity), string, requestOptions, placeHolder)

inline fun ImageView.loadWithCircleCrop(activity: Activity, string: String?, @DrawableRes placeHolder: Int) =
		load(activity, string, RequestOptions.circleCropTransform(), placeHolder)

@JvmName("loadWithCircleCropOf")
fun loadWithCircleCrop(imageView: ImageView, string: String?, @DrawableRes placeHolder: Int) =
		imageView.loadWithCircleCrop(string, placeHolder)
