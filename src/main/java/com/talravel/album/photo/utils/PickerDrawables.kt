package com.talravel.album.photo.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

/**
 * The picker's few marks, drawn as plain shapes.
 */
object PickerDrawables {

    const val COLOR_SELECTED = 0xFF2F54EB.toInt()

    /**
     * The tick of a grid cell: a filled blue dot when selected, a hollow white ring otherwise.
     */
    fun selectMark(context: Context): Drawable {
        val size = dp2px(context, 22f)
        val checked = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(COLOR_SELECTED)
            setStroke(dp2px(context, 1.5f), Color.WHITE)
            setSize(size, size)
        }
        val unchecked = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(0x33000000)
            setStroke(dp2px(context, 1.5f), Color.WHITE)
            setSize(size, size)
        }
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), checked)
            addState(intArrayOf(), unchecked)
        }
    }

    /**
     * A solid dot of the given colour.
     */
    fun dot(context: Context, color: Int, sizeDp: Float): Drawable {
        val size = dp2px(context, sizeDp)
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setSize(size, size)
        }
    }

    /**
     * A grey square standing for the camera.
     */
    fun camera(context: Context): Drawable {
        val size = dp2px(context, 28f)
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(context, 4f).toFloat()
            setColor(0xFF999999.toInt())
            setSize(size, size)
        }
    }

    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
