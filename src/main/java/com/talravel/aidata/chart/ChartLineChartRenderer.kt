/*
 * Replaces the line chart's highlight drawing. The vertical line runs only from the touched point
 * down to the bottom of the content area. The horizontal line spans the full content width at the
 * point's y. Both lines take their colour, width and dash effect from the data set.
 */
package com.talravel.aidata.chart

import android.graphics.Canvas
import android.graphics.Path
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class ChartLineChartRenderer(chart: LineDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler) : LineChartRenderer(chart, animator, viewPortHandler) {
    override fun drawHighlightLines(c: Canvas?, pointX: Float, pointY: Float, set: ILineScatterCandleRadarDataSet<*>?) {
        // One Path is shared and reset before each line, so the horizontal stroke never redraws
        // the vertical one.
        val path = Path()

        // A null set draws nothing and leaves the paint unchanged.
        if (set == null) return
        mHighlightPaint.color = set.highLightColor
        mHighlightPaint.strokeWidth = set.highlightLineWidth
        mHighlightPaint.pathEffect = set.dashPathEffectHighlight

        // draw highlighted lines (if enabled)
        if (set.isVerticalHighlightIndicatorEnabled) {
            // create vertical path

            path.reset()
            path.moveTo(pointX, pointY)
            path.lineTo(pointX, mViewPortHandler.contentBottom())
            // A null canvas skips drawing, but the paint has already been set up.
            c?.drawPath(path, mHighlightPaint)
        }

        if (set.isHorizontalHighlightIndicatorEnabled) {
            // create horizontal path

            path.reset()
            path.moveTo(mViewPortHandler.contentLeft(), pointY)
            path.lineTo(mViewPortHandler.contentRight(), pointY)
            c?.drawPath(path, this.mHighlightPaint)
        }
    }
}
