/*
 * Draws a horizontal progress track above each item of a RecyclerView whose adapter is a
 * ProgressAdapter. getItemOffsets reserves a strip above every item. On each onDraw, the split
 * point between finished and pending steps is worked out again, then every attached child is
 * decorated. Each child gets line segments on either side of a state icon. Segments before the
 * split use the finished paint and those after it use the pending paint. Icons are decoded once
 * per StepResult and kept in a soft-reference cache.
 */
package com.talravel.aidata.mvp.aidata.trial.view.widget.progress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.trial.view.widget.progress.ProgressView.ProgressAdapter
import com.talravel.aidata.mvp.aidata.trial.view.widget.progress.ProgressView.StepResult
import com.talravel.aidata.utils.AppUtils
import java.lang.ref.SoftReference
import java.util.EnumMap

class ProgressItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Set from the RecyclerView's adapter at the start of each onDraw; drawDecoration reads it, so
     * it is only valid once onDraw has run.
     */
    lateinit var mAdapter: ProgressAdapter
    private val decorHeight: Int = AppUtils.dp2px(54f)
    private val mPendingLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mFinishLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Holds one decoded bitmap per StepResult, held softly so memory can be reclaimed; a cleared
     * entry is decoded again on next use.
     */
    private val mBitmapCache: MutableMap<StepResult, SoftReference<Bitmap>> =
        EnumMap<StepResult,SoftReference<Bitmap>>(StepResult::class.java)
    private val bitmapRect = RectF()
    var mActivePosition = -1

    init {
        val pendingColor = ContextCompat.getColor(App.instance, R.color.gray_cc)
        val finishColor = ContextCompat.getColor(App.instance, R.color.app_color)
        mPendingLinePaint.color = pendingColor
        mPendingLinePaint.strokeWidth = AppUtils.dp2px(2f).toFloat()
        mPendingLinePaint.style = Paint.Style.STROKE
        mFinishLinePaint.color = finishColor
        mFinishLinePaint.strokeWidth = AppUtils.dp2px(2f).toFloat()
        mFinishLinePaint.style = Paint.Style.STROKE
        mActivePosition = -1
    }

    private fun getStateBitmap(stepResult: StepResult): Bitmap {
        val bitmapRef = mBitmapCache[stepResult]
        // The cached bitmap is reused only while the soft reference still holds it.
        if (bitmapRef != null && bitmapRef?.get() != null) {
            return bitmapRef.get()!!
        }
        val bitmap = when (stepResult) {
            StepResult.SUCCESS -> {
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.icon_member_share_selected
                )
            }
            StepResult.RUNNING -> {
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.icon_member_share_selected
                )

            }
            StepResult.FAILED -> {
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.icon_member_share_selected
                )
            }
            StepResult.PENDING -> {
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.icon_member_share_selected
                )
            }
        }
        mBitmapCache[stepResult] = SoftReference<Bitmap>(bitmap)
        return bitmap
    }


    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // Only the top offset is set, pushing each item down by decorHeight so onDraw has room
        // above it.
        outRect.set(0, decorHeight, 0, 0)
    }
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        // With any other adapter nothing is drawn and mAdapter stays as it was.
        if (adapter !is ProgressAdapter) return
        mAdapter = adapter
        // The first RUNNING step decides the split between finished and pending; with none
        // running, the first step not yet SUCCESS (a failed or waiting one). It is looked up
        // again on every draw.
        mActivePosition = adapter.data.indexOfFirst { it.stepState == StepResult.RUNNING }
            .takeIf { it != -1 } ?: adapter.data.indexOfFirst { it.stepState != StepResult.SUCCESS }
        if (mActivePosition == -1) {
            // With every step done, all count as finished. For example, 4 steps give an
            // active position of 4, so positions 0–3 all use the finished paint.
            mActivePosition = adapter.data.size
        }
        val childCount = parent.childCount
        // Only attached children are decorated, so steps scrolled off screen are not drawn.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The child's adapter position is used as the step position.
            val position = parent.getChildAdapterPosition(child)
            // Children being removed or not yet bound have no position and are skipped.
            if (position == RecyclerView.NO_POSITION) continue
            drawDecoration(position, child, parent, canvas)
        }
    }

    private fun drawDecoration(
        position: Int,
        child: View,
        parent: RecyclerView,
        canvas: Canvas
    ) {
        val left = child.left.toFloat()
        val right = child.right.toFloat()
        val middle = (left + right) / 2f
        val textDp = AppUtils.dp2px(22f)
        val textRadius = AppUtils.dp2px(10f).toFloat()
        // Lines run through the icon's vertical centre, textDp plus textRadius, which is 22 + 10 =
        // 32 dp before conversion.
        val startRound = textDp + textRadius
        val stepSize = mAdapter.data.size
        val step = mAdapter.getItem(position)
        // An item that getItem cannot supply gets no lines or icon.
        val bitmap = step?.let { getStateBitmap(it.stepState) } ?: return
        // Example: with 4 steps and mActivePosition 2, step 0 draws only a finished right half and
        // step 1 draws both halves finished. Step 2 draws a finished left half and a pending right
        // half, and step 3 draws only a pending left half.
        when {
            position < mActivePosition -> {
                //不是第一个，绘制左边的
                if (position > 0) {
                    canvas.drawLine(left, startRound, middle - textRadius, startRound, mFinishLinePaint)
                }
                //不是最后一个，绘制右边的
                if (position != stepSize - 1) {
                    canvas.drawLine(middle + textRadius, startRound, right, startRound, mFinishLinePaint)
                }
            }
            position == mActivePosition -> {
                //不是第一个，绘制左边的
                if (position > 0) {
                    canvas.drawLine(left, startRound, middle - textRadius, startRound, mFinishLinePaint)
                }
                //不是最后一个，绘制右边的
                if (position != stepSize - 1) {
                    canvas.drawLine(middle + textRadius, startRound, right, startRound, mPendingLinePaint)
                }
            }
            // Here position exceeds mActivePosition, which is at least 0, so the left half always
            // exists and needs no first-item check.
            position > mActivePosition -> {
                canvas.drawLine(left, startRound, middle - textRadius, startRound, mPendingLinePaint)
                if (position < stepSize - 1) {
                    canvas.drawLine(middle + textRadius, startRound, right, startRound, mPendingLinePaint)
                }
            }
        }
        // The icon is a square 2 × textRadius wide, centred on middle and starting textDp from the
        // canvas top, covering the gap between the two line halves.
        bitmapRect.set(middle - textRadius, textDp.toFloat(), middle + textRadius, textRadius * 2f + textDp)
        canvas.drawBitmap(bitmap, null, bitmapRect, null)
    }
}
