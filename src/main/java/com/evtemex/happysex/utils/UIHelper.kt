/*
 * Holds stateless UI helpers with no shared state, so each method can be called on its own in any
 * order. Gender codes "1" and "2" choose strings, drawables or background resources, and any other
 * value falls to a default. Timestamps and distances become coarse labels, and an error view and a
 * content view are switched between. Density-independent sizes become pixels, and the status bar
 * and screen size are read for the running platform version.
 */
package com.evtemex.happysex.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.kotlin.times.minusDays
import com.evtemex.kotlin.times.minusHours
import com.evtemex.kotlin.times.minusMinutes
import java.util.Date

object UIHelper {

    fun progressDialog(context: Context): ProgressDialog {
        return progressDialog(context, false)
    }

    /**
     * The dialog is only built and configured here, never shown, so the caller must call show on
     * it.
     */
    fun progressDialog(context: Context, cancelOnTouchOutSide: Boolean): ProgressDialog {
        val dialog = ProgressDialog(context)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutSide)
        return dialog
    }

    /**
     * Only the exact strings "1" and "2" are matched, so null, "", "0" or any other code gets the
     * gender0 text.
     */
    fun getGenderText(context: Context, gender: String?): String {
        return context.getString(when (gender) {
            "1" -> R.string.gender1
            "2" -> R.string.gender2
            else -> R.string.gender0
        })
    }

    /**
     * Returns null for an unknown gender, so callers must handle a missing icon.
     */
    fun getGenderDrawable2(context: Context, gender: String?): Drawable? {
        return when (gender) {
            "1" -> ActivityCompat.getDrawable(context, R.drawable.ic_profile_male)
            "2" -> ActivityCompat.getDrawable(context, R.drawable.ic_profile_female)
            else -> null
        }
    }

    /**
     * Returns 0 for an unknown gender, which is not a drawable id, so callers get no background.
     * The two methods below follow the same rule.
     */
    fun getAgeGenderBackgroundDrawable(gender: String?): Int {
        return if (TextUtils.equals("1", gender)) {
            R.drawable.age_male_background
        } else if (TextUtils.equals("2", gender)) {
            R.drawable.age_female_background
        } else {
            0
        }
    }

    fun getBodyHeightBackgroundDrawable(gender: String?): Int {
        return if (TextUtils.equals("1", gender)) {
            R.drawable.body_height_male_background
        } else if (TextUtils.equals("2", gender)) {
            R.drawable.body_height_female_background
        } else {
            0
        }
    }

    fun getAudioBarDrawable(gender: String?): Int {
        return if (TextUtils.equals("1", gender)) {
            R.drawable.audio_bar_male_background
        } else if (TextUtils.equals("2", gender)) {
            R.drawable.audio_bar_female_background
        } else {
            0
        }
    }

    /**
     * Blank input, including whitespace only, gives "". Otherwise every "|" separator becomes the
     * ideographic comma, e.g. "a|b" gives "a、b".
     */
    fun toTagsDisplayText(tags: String?): String {
        if (tags == null || tags.isBlank()) {
            return ""
        } else {
            return tags.replace("|", "、")
        }
    }

    fun toLastTimeDisplayText(lastTime: Long): String {
        // A zero timestamp is treated as unknown and gets the oldest label, seven days ago.
        if (0L == lastTime) {
            return "7天前"
        }
        val date = Date(lastTime)
        // The thresholds are checked from the oldest (3 days) down to the newest (5 minutes), and
        // the first one the date falls before picks the label. Each threshold is computed from its
        // own fresh Date(). A date newer than every threshold, including one in the future, is
        // shown as "just now".
        return if (date.before(minusDays(Date(), 3))) {
            "3天前"
        } else if (date.before(minusDays(Date(), 2))) {
            "2天前"
        } else if (date.before(minusDays(Date(), 1))) {
            "1天前"
        } else if (date.before(minusHours(Date(), 10))) {
            "10小时前"
        } else if (date.before(minusHours(Date(), 5))) {
            "5小时前"
        } else if (date.before(minusHours(Date(), 1))) {
            "1小时前"
        } else if (date.before(minusMinutes(Date(), 30))) {
            "30分钟前"
        } else if (date.before(minusMinutes(Date(), 20))) {
            "20分钟前"
        } else if (date.before(minusMinutes(Date(), 10))) {
            "10分钟前"
        } else if (date.before(minusMinutes(Date(), 5))) {
            "5分钟前"
        } else {
            "刚刚"
        }
    }

    fun toNearbyDistText(dist: Double): String {
        // The value is truncated to whole units, so 1250.9 is handled as 1250.
        val _dist = dist.toInt()
        val m = _dist / 1000
        val n = _dist % 1000

        println("m1 - ${m}, n1 - ${n}")

        // Under 1000 the value rounds up to the next hundred metres, and from 1000 up it rounds up
        // to the next kilometre. For example, 350 gives m2=3 and n2=50, so "400 m". 300 stays "300
        // m", 99 gives "within 100 m", and 1250 gives m=1 and n=250, so "within 2 km".
        return if (0 == m) {
            val m2 = _dist / 100
            val n2 = _dist % 100

            println("m2 - ${m2}, n2 - ${n2}")

            if (0 == m2) {
                "100米以内"
            } else {
                if (0 < n2) {
                    "${m2 + 1}00米以内"
                } else {
                    "${m2}00米以内"
                }
            }
        } else {
            if (0 < n) {
                "${m + 1}公里以内"
            } else {
                "${m}公里以内"
            }
        }
    }

    fun toDistText(dist: Double): String {
        // A negative distance gets the unknown-distance placeholder instead of a number.
        if (dist < 0) {
            return "~公里"
        }

        val _dist = dist.toInt()
        val m = _dist / 1000
        val n = _dist % 1000

        // From 201000 upward (m above 200) the label is capped at "beyond 200 km". Below that, the
        // rounding is the same as in toNearbyDistText.
        if (m > 200) {
            return "200公里以外"
        }

        return if (0 == m) {
            val m2 = _dist / 100
            val n2 = _dist % 100

            if (0 == m2) {
                "100米以内"
            } else {
                if (0 < n2) {
                    "${m2 + 1}00米以内"
                } else {
                    "${m2}00米以内"
                }
            }
        } else {
            if (0 < n) {
                "${m + 1}公里以内"
            } else {
                "${m}公里以内"
            }
        }
    }

    fun showErrorView(errorView: TextView, contentView: View) {
        // INVISIBLE, not GONE, keeps the hidden view's layout space, so swapping the two views
        // does not shift the layout.
        contentView.visibility = View.INVISIBLE
        errorView.visibility = View.VISIBLE
    }

    fun showErrorView(errorView: TextView, text: String?, contentView: View) {
        contentView.visibility = View.INVISIBLE
        errorView.text = text
        errorView.visibility = View.VISIBLE
    }

    fun showContentView(errorView: TextView, contentView: View) {
        errorView.visibility = View.INVISIBLE
        contentView.visibility = View.VISIBLE
    }

    fun dip2px(dip: Int, context: Context): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5 dip at density 1.5
        // gives 7.5 + 0.5 = 8.
        return (dip * getDensity(context) + 0.5f).toInt()
    }

    private fun getDensity(context: Context): Float {
        val displayMetrics = getDisplayMetrics(context)
        return displayMetrics.density
    }

    private fun getDisplayMetrics(context: Context): DisplayMetrics {
        val resources = context.resources
        return resources.displayMetrics
    }

    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // The platform dimension is looked up by name, and 0 is returned when the id is not found.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    fun getScreenSize(context: Context): Point {
        // From API level R the bounds of the current window metrics are used. Older versions fill
        // the Point through the display, and if defaultDisplay is null the Point stays at (0, 0).
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getScreenSizeR(context)
        } else {
            Point().also {
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay?.getSize(it)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun getScreenSizeR(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val bounds = windowManager.currentWindowMetrics.bounds
        return Point(bounds.width(), bounds.height())
    }

    fun getScreenWidth(context: Context): Int {
        return getScreenSize(context).x
    }

    private fun dipToPx(resources: Resources, dp: Float): Float {
        val scale = resources.displayMetrics
        // applyDimension scales by density without rounding. dipToPxInt then truncates, so its
        // result can be one pixel below dip2px for the same input.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, scale)
    }

    fun dipToPxInt(resources: Resources, dp: Float): Int {
        return dipToPx(resources, dp).toInt()
    }

    /**
     * Rounds the same way as dip2px.
     */
    fun dp2px(context: Context, dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }
}
