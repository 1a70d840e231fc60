/*
 * Shorthands that start an Activity by its class from an Activity, a Fragment or a View. The
 * JvmName-tagged top-level forms give Java callers static methods that take the receiver as an
 * argument.
 */
package com.evtemex.happysex.kotlin

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

fun <T : Activity> Activity.startActivity(clazz: Class<T>) =
    startActivity(Intent(this, clazz))

/**
 * requireContext throws if the fragment is not attached.
 */
fun <T : Activity> Fragment.startActivity(clazz: Class<T>) =
    startActivity(Intent(requireContext(), clazz))

fun <T : Activity> View.startActivity(clazz: Class<T>) =
    context.startActivity(Intent(context, clazz))

@JvmName("startActivityOf")
fun <T : Activity> startActivity(activity: Activity, clazz: Class<T>) = activity.startActivity(clazz)

@JvmName("startActivityOf")
fun <T : Activity> startActivity(fragment: Fragment, clazz: Class<T>) = fragment.startActivity(clazz)
