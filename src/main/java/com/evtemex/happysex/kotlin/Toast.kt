/*
 * Shows short toasts from a Context or a Fragment, as plain text, as a "label:detail" line or from
 * a string resource, with one variant centred on screen. Fragment forms get their context through
 * requireContext, which throws if the fragment is not attached, and then reuse the Context forms.
 * The JvmName functions at the end give Java callers static methods whose signatures do not clash
 * with the compiled extensions.
 */
package com.evtemex.happysex.kotlin

import android.content.Context
import android.view.Gravity
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.kotlin.text.nullToEmpty

/**
 * For label "Login" and a resource whose message is "timeout", this shows "Login:timeout"; the
 * message passes through nullToEmpty before formatting.
 */
fun <T : CharSequence> Context.showText(label: T, resource: Resource<*>) =
  showText("$label:${resource.message.nullToEmpty()}")

fun <T : CharSequence> Context.showText(label: T, text: T?) =
  showText("$label:${text.nullToEmpty()}")

fun <T : CharSequence> Context.showText(text: T?) =
  Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

/**
 * setGravity is given zero x and y offsets, so the toast sits exactly at the requested gravity.
 */
fun <T : CharSequence> Context.showText(text: T, duration: Int, gravity: Int) =
  Toast.makeText(this, text, duration).apply { setGravity(gravity, 0, 0) }.show()

/**
 * The string is resolved first so the overload taking duration and gravity can be used.
 */
inline fun Context.showTextAtCenter(@StringRes resId: Int) =
  showText(getString(resId), Toast.LENGTH_SHORT, Gravity.CENTER)

inline fun Context.showText(@StringRes resId: Int) = showText(getString(resId))

inline fun <T : CharSequence> Fragment.showText(label: T, resource: Resource<*>) =
  requireContext().showText(label, resource)

inline fun <T : CharSequence> Fragment.showText(label: T, text: T?) =
  requireContext().showText(label, text)

inline fun Fragment.showTextAtCenter(@StringRes resId: Int) =
  requireContext().showTextAtCenter(resId)

fun <T : CharSequence> Fragment.showText(text: T?) =
  Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

/**
 * The resource id goes straight to Toast.makeText, which resolves the string itself.
 */
inline fun Fragment.showText(@StringRes resId: Int) =
  Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()

// The same toasts called as plain functions, with the Context or Fragment first.
@JvmName("showTextOf")
fun showText(context: Context, text: CharSequence?) = context.showText(text)

@JvmName("showTextOf")
fun showText(context: Context, label: CharSequence, resource: Resource<*>) = context.showText(label, resource)

@JvmName("showTextOf")
fun showText(context: Context, label: CharSequence, text: CharSequence?) = context.showText(label, text)

@JvmName("showTextOf")
fun showText(context: Context, @StringRes resId: Int) = context.showText(resId)

@JvmName("showTextAtCenterOf")
fun showTextAtCenter(context: Context, @StringRes resId: Int) = context.showTextAtCenter(resId)

@JvmName("showTextOf")
fun showText(fragment: Fragment, text: CharSequence?) = fragment.showText(text)

@JvmName("showTextOf")
fun showText(fragment: Fragment, label: CharSequence, resource: Resource<*>) = fragment.showText(label, resource)

@JvmName("showTextOf")
fun showText(fragment: Fragment, label: CharSequence, text: CharSequence?) = fragment.showText(label, text)

@JvmName("showTextOf")
fun showText(fragment: Fragment, @StringRes resId: Int) = fragment.showText(resId)

@JvmName("showTextAtCenterOf")
fun showTextAtCenter(fragment: Fragment, @StringRes resId: Int) = fragment.showTextAtCenter(resId)
