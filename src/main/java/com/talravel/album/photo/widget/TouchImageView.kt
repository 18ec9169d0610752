package com.talravel.album.photo.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that fits its image to the view and lets it be zoomed: pinch to zoom between 1x and
 * [MAX_ZOOM], double tap to toggle [DOUBLE_TAP_ZOOM], drag to move a zoomed image. While the image
 * is zoomed and not at an edge it scrolls itself, so a ViewPager only turns the page at the edge.
 */
open class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        const val MAX_ZOOM = 4f
        const val DOUBLE_TAP_ZOOM = 2.5f
    }

    private val mMatrix = Matrix()

    /**
     * Zoom relative to the fitted image; 1 is fitted.
     */
    var currentZoom = 1f
        private set

    private val mLast = PointF()

    private var mDragging = false

    private val mScaleDetector: ScaleGestureDetector

    private val mGestureDetector: GestureDetector

    /**
     * The super constructor may set a drawable before this class's fields exist.
     */
    private var mReady = false

    init {
        super.setScaleType(ScaleType.MATRIX)
        mScaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
                return true
            }
        })
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                return performClick()
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (currentZoom > 1f) {
                    fitImage()
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.x, e.y)
                }
                return true
            }
        })
        mReady = true
        fitImage()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (mReady) fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    /**
     * Scales the image to fit the view and centres it; the zoom goes back to 1.
     */
    fun fitImage() {
        val d = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        if (viewWidth <= 0 || viewHeight <= 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val scale = Math.min(viewWidth.toFloat() / d.intrinsicWidth, viewHeight.toFloat() / d.intrinsicHeight)
        mMatrix.reset()
        mMatrix.postScale(scale, scale)
        mMatrix.postTranslate(
            paddingLeft + (viewWidth - d.intrinsicWidth * scale) / 2f,
            paddingTop + (viewHeight - d.intrinsicHeight * scale) / 2f
        )
        currentZoom = 1f
        imageMatrix = mMatrix
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        if (drawable == null) return
        var target = currentZoom * factor
        target = target.coerceIn(1f, MAX_ZOOM)
        val applied = target / currentZoom
        currentZoom = target
        mMatrix.postScale(applied, applied, focusX, focusY)
        fixTranslation()
        imageMatrix = mMatrix
    }

    private fun imageRect(): RectF? {
        val d = drawable ?: return null
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        mMatrix.mapRect(rect)
        return rect
    }

    /**
     * Centres the image on an axis where it is smaller than the view, and otherwise leaves no gap
     * at either edge.
     */
    private fun fixTranslation() {
        val rect = imageRect() ?: return
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val dx = when {
            rect.width() <= viewWidth -> (viewWidth - rect.width()) / 2f - rect.left
            rect.left > 0 -> -rect.left
            rect.right < viewWidth -> viewWidth - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= viewHeight -> (viewHeight - rect.height()) / 2f - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < viewHeight -> viewHeight - rect.bottom
            else -> 0f
        }
        mMatrix.postTranslate(dx, dy)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        if (currentZoom <= 1f) return false
        val rect = imageRect() ?: return false
        return if (direction < 0) rect.left < -0.5f else rect.right > width + 0.5f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mScaleDetector.onTouchEvent(event)
        mGestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mLast.set(event.x, event.y)
                mDragging = true
                // A zoomed image keeps the gesture until it reaches an edge.
                parent?.requestDisallowInterceptTouchEvent(currentZoom > 1f)
            }
            MotionEvent.ACTION_MOVE -> {
                if (mDragging && !mScaleDetector.isInProgress && currentZoom > 1f && event.pointerCount == 1) {
                    val dx = event.x - mLast.x
                    val dy = event.y - mLast.y
                    // At an edge in the drag's direction the pager may take over.
                    if (!canScrollHorizontally(if (dx > 0) -1 else 1) && Math.abs(dx) > Math.abs(dy)) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                    }
                    mMatrix.postTranslate(dx, dy)
                    fixTranslation()
                    imageMatrix = mMatrix
                }
                mLast.set(event.x, event.y)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val remaining = if (event.actionIndex == 0) 1 else 0
                mLast.set(event.getX(remaining), event.getY(remaining))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mDragging = false
            }
        }
        return true
    }
}
