/*
 * Shows toasts from an Activity, Fragment or Context, with text given directly, taken from a
 * string resource or built from a Resource result. The overloads reduce their host to a Context
 * and funnel into the Context-based methods, which call Toast.makeText and show. Activities pass
 * their application context. Fragments use requireContext, which throws if the fragment is not
 * attached.
 */
package com.evtemex.happysex.utils

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.evtemex.happysex.repository.vo.Resource
import org.apache.android.commons.lang3.StringUtils

object ToastUtils {
    
    @JvmStatic
    fun showText(activity: AppCompatActivity, label: String, resource: Resource<*>) {
        showText(activity.applicationContext, label, resource)
    }
    
    @JvmStatic
    fun showText(fragment: Fragment, label: String, resource: Resource<*>) {
        showText(fragment.requireContext(), label, resource)
    }
    
    @JvmStatic
    fun showText(context: Context, label: String, resource: Resource<*>?) {
        var text = label
        val message = resource?.message
        // The Resource message is appended only when it is not blank. For example, label "Save
        // failed" with message "timeout" shows "Save failed: timeout", and a null resource shows
        // the label alone.
        if (StringUtils.isNotBlank(message)) {
            text = "$text: $message"
        }
        showText(context, text)
    }
    
    @JvmStatic
    fun showText(activity: Activity, text: String) {
        showText(activity.applicationContext, text)
    }
    
    @JvmStatic
    fun showText(fragment: Fragment, text: String) {
        showText(fragment.requireContext(), text)
    }
    
    @JvmStatic
    fun showText(context: Context, text: String?) {
        // A null text shows an empty toast rather than failing.
        val toast = Toast.makeText(context, text ?: "", Toast.LENGTH_SHORT)
        toast.show()
    }
    
    /**
     * 显示Toast
     *
     * @param context  Context
     * @param text     文本内容
     * @param length   Toast.LENGTH_LONG or Toast.LENGTH_SHORT
     * @param position 位置
     */
    @JvmStatic
    fun showText(context: Context, text: String, length: Int, position: Int) {
        val toast = Toast.makeText(context, text, length)
        // position is a Gravity value; both offsets are zero, so the toast sits exactly at that
        // edge or centre.
        toast.setGravity(position, 0, 0)
        toast.show()
    }
    
    /**
     * 中间位置 Toast
     *
     * @param context Context
     * @param resId   文本ID
     */
    @JvmStatic
    fun showTextAtCenter(context: Context, resId: Int) {
        val text = context.getString(resId)
        showText(context, text, Toast.LENGTH_SHORT, Gravity.CENTER)
    }
    
    @JvmStatic
    fun showText(activity: Activity, resId: Int) {
        showText(activity.applicationContext, resId)
    }
    
    @JvmStatic
    fun showText(activity: AppCompatActivity, resId: Int) {
        showText(activity.applicationContext, resId)
    }
    
    @JvmStatic
    fun showText(fragment: Fragment, resId: Int) {
        showText(fragment.requireContext(), resId)
    }
    
    @JvmStatic
    fun showText(context: Context, resId: Int) {
        showText(context, context.getString(resId))
    }
}
