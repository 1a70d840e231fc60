/*
 * Builds rounded, solid-color state-list backgrounds. Each shorter getDrawable overload fills in a
 * missing color and calls the next fuller one, ending in the three-argument version. A missing
 * pressed color comes from ColorUtil.colorDeep of the normal color, and a missing normal color
 * comes from ColorUtil.getRandomColor. The three-argument version makes one rounded rectangle per
 * color and wraps them with getStateListDrawable. The class keeps no state, and its init block
 * throws, so it is used only through the companion.
 */
package com.evtemex.happysex.utils.update

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

class DrawableUtil private constructor() {

    init {
        throw UnsupportedOperationException("cannot be instantiated")
    }

    companion object {

        private fun getSolidRectDrawable(cornerRadius: Int, solidColor: Int): GradientDrawable {
            val drawable = GradientDrawable()//创建drawable
            drawable.cornerRadius = cornerRadius.toFloat()
            drawable.setColor(solidColor)
            drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
            return drawable
        }

        private fun getStateListDrawable(pressedDrawable: Drawable, normalDrawable: Drawable): StateListDrawable {
            val stateListDrawable = StateListDrawable()
            // A StateListDrawable uses the first entry whose states all match. The pressed entry
            // must therefore come before the enabled-only one, or an enabled, pressed view would
            // match the normal entry and never show the pressed color.
            stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed), pressedDrawable) // 按下时对应的Drawable
            stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), normalDrawable) // 可用时对应的Drawable
            // An empty state set matches every view. It must come last, where it only catches
            // views that are not enabled. This gray rectangle always uses radius 10, whatever
            // radius the caller passed.
            stateListDrawable.addState(intArrayOf(), getSolidRectDrawable(10, Color.GRAY)) // 其他状态时对应的Drawable
            return stateListDrawable
        }

        fun getDrawable(cornerRadius: Int, pressedColor: Int, normalColor: Int): StateListDrawable {
            val pressDrawable = getSolidRectDrawable(cornerRadius, pressedColor)
            val normalDrawable = getSolidRectDrawable(cornerRadius, normalColor)
            return getStateListDrawable(pressDrawable, normalDrawable)
        }

        /**
         * 通过普通颜色自动生成点击颜色
         * @param cornerRadius 圆角数值
         * @param normalColor 普通颜色
         */
        fun getDrawable(cornerRadius: Int, normalColor: Int): StateListDrawable {
            val pressedColor = ColorUtil.colorDeep(normalColor)
            return getDrawable(cornerRadius, pressedColor, normalColor)
        }

        /**
         * 通过随机生成的颜色自动生成点击颜色
         * @param cornerRadius 圆角数值
         */
        fun getDrawable(cornerRadius: Int): StateListDrawable {
            val normalColor = ColorUtil.getRandomColor()
            return getDrawable(cornerRadius, normalColor)
        }

        /**
         * 通过随机生成的颜色自动生成点击颜色
         */
        fun getDrawable(): StateListDrawable {
            // With no arguments, the radius defaults to 10 and the color is random.
            return getDrawable(10)
        }

    }
}
