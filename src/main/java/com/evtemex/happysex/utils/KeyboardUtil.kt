/*
 * Two static entry points, marked @JvmStatic so that Java callers reach them without INSTANCE,
 * each passing the view straight to the library.
 */
package com.evtemex.happysex.utils

import android.view.View

/**
 * Soft keyboard helpers, handing on to kpswitch's KeyboardUtil.
 */
object KeyboardUtil {

    @JvmStatic
    fun showKeyboard(view: View) = cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(view)

    @JvmStatic
    fun hideKeyboard(view: View) = cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(view)
}
