/*
 * Clips a realtime blur view to a rounded rectangle through its outline, reading the radius each
 * time the outline is built.
 */
package com.talravel.aidata.utils

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.github.mmin18.widget.RealtimeBlurView

/**
 * A blurred backdrop with rounded corners of [radius] pixels (4dp by default).
 */
class RadiusRealtimeBlurView(context: Context, attrs: AttributeSet?) : RealtimeBlurView(context, attrs) {

    /**
     * 4dp becomes pixels through the density, for example 4 × 2.75 = 11px; the setter reruns the
     * outline provider.
     */
    var radius: Float = 4 * context.resources.displayMetrics.density
        set(value) {
            field = value
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // The outline alone only shapes the shadow; clipping cuts the blur itself to the corners.
        clipToOutline = true
    }
}
