package com.talravel.aidata.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * The selection box over the camera picture. Dragging inside it moves it; dragging near an edge
 * or a corner resizes it. Its place is kept in its margins (left/top/right/bottom), so the parent
 * lays it out. It stays within the parent's width and between the top and bottom set with
 * {@link #setMaxParentTopHeight}.
 *
 * <p>The touch events come from the scroll view that holds the picture, so their y is in the
 * scroll view's visible area; {@link #setmViewYOffset} gives the offset to this view's parent.
 */
public class DragScaleView extends View {

    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_LEFT = 1 << 1;
    private static final int MODE_TOP = 1 << 2;
    private static final int MODE_RIGHT = 1 << 3;
    private static final int MODE_BOTTOM = 1 << 4;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The distance from an edge within which a touch resizes rather than moves. */
    private final int mEdgeSize;
    /** The smallest width and height the box can be resized to. */
    private final int mMinSize;
    private final float mCornerLength;

    private int mViewYOffset = 0;
    private int mMaxParentTop = 0;
    private int mMaxParentBottom = -1;
    private View bingdingView;
    private OnReDrawListener mReDrawListener;

    private int mMode = MODE_NONE;
    private float mLastRawX;
    private float mLastRawY;

    public DragScaleView(Context context) {
        this(context, null);
    }

    public DragScaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mEdgeSize = (int) (24 * density);
        mMinSize = (int) (60 * density);
        mCornerLength = 16 * density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(1 * density);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStrokeWidth(3 * density);
    }

    /**
     * The offset from the touch events' y to this view's parent (the scroll position minus the
     * scroll view's top).
     */
    public void setmViewYOffset(int mViewYOffset) {
        this.mViewYOffset = mViewYOffset;
    }

    /**
     * Limits the box vertically to [top, bottom] in the parent (the picture's area).
     */
    public void setMaxParentTopHeight(int top, int bottom) {
        this.mMaxParentTop = top;
        this.mMaxParentBottom = bottom;
    }

    /**
     * The view drawn around the box (the dimmed overlay); it is redrawn whenever the box moves.
     */
    public View getBingdingView() {
        return bingdingView;
    }

    public void setBingdingView(View bingdingView) {
        this.bingdingView = bingdingView;
    }

    /**
     * Called when a drag of the box ends, with the box at its new place.
     */
    public void setReDrawListener(OnReDrawListener reDrawListener) {
        this.mReDrawListener = reDrawListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float half = mCornerPaint.getStrokeWidth() / 2f;
        canvas.drawRect(half, half, w - half, h - half, mBorderPaint);
        // Corner brackets, so the corners read as handles.
        canvas.drawLine(half, half, mCornerLength, half, mCornerPaint);
        canvas.drawLine(half, half, half, mCornerLength, mCornerPaint);
        canvas.drawLine(w - mCornerLength, half, w - half, half, mCornerPaint);
        canvas.drawLine(w - half, half, w - half, mCornerLength, mCornerPaint);
        canvas.drawLine(half, h - half, mCornerLength, h - half, mCornerPaint);
        canvas.drawLine(half, h - mCornerLength, half, h - half, mCornerPaint);
        canvas.drawLine(w - mCornerLength, h - half, w - half, h - half, mCornerPaint);
        canvas.drawLine(w - half, h - mCornerLength, w - half, h - half, mCornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mMode = findMode(event.getX(), event.getY() + mViewYOffset);
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MODE_NONE) {
                    // The gesture started outside, e.g. the first event seen is a move.
                    mMode = MODE_MOVE;
                    mLastRawX = event.getRawX();
                    mLastRawY = event.getRawY();
                    return true;
                }
                int dx = (int) (event.getRawX() - mLastRawX);
                int dy = (int) (event.getRawY() - mLastRawY);
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                applyDrag(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = MODE_NONE;
                if (mReDrawListener != null) {
                    mReDrawListener.onReDraw();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Which edges a touch at (x, y) in the parent grabs; inside and away from the edges it moves
     * the box.
     */
    private int findMode(float x, float y) {
        int mode = MODE_NONE;
        if (Math.abs(x - getLeft()) < mEdgeSize) {
            mode |= MODE_LEFT;
        } else if (Math.abs(x - getRight()) < mEdgeSize) {
            mode |= MODE_RIGHT;
        }
        if (Math.abs(y - getTop()) < mEdgeSize) {
            mode |= MODE_TOP;
        } else if (Math.abs(y - getBottom()) < mEdgeSize) {
            mode |= MODE_BOTTOM;
        }
        return mode == MODE_NONE ? MODE_MOVE : mode;
    }

    private void applyDrag(int dx, int dy) {
        if (!(getLayoutParams() instanceof ViewGroup.MarginLayoutParams) || !(getParent() instanceof View)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        View parent = (View) getParent();
        int parentWidth = parent.getWidth();
        int minTop = mMaxParentTop;
        int maxBottom = mMaxParentBottom >= 0 ? mMaxParentBottom : parent.getHeight();
        int left = getLeft();
        int top = getTop();
        int right = getRight();
        int bottom = getBottom();
        if (mMode == MODE_MOVE) {
            int width = right - left;
            int height = bottom - top;
            left = clamp(left + dx, 0, parentWidth - width);
            top = clamp(top + dy, minTop, maxBottom - height);
            right = left + width;
            bottom = top + height;
        } else {
            if ((mMode & MODE_LEFT) != 0) {
                left = clamp(left + dx, 0, right - mMinSize);
            }
            if ((mMode & MODE_RIGHT) != 0) {
                right = clamp(right + dx, left + mMinSize, parentWidth);
            }
            if ((mMode & MODE_TOP) != 0) {
                top = clamp(top + dy, minTop, bottom - mMinSize);
            }
            if ((mMode & MODE_BOTTOM) != 0) {
                bottom = clamp(bottom + dy, top + mMinSize, maxBottom);
            }
        }
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.rightMargin = parentWidth - right;
        lp.bottomMargin = parent.getHeight() - bottom;
        // A box with a fixed size (rather than stretched between its margins) takes the new size.
        if (lp.width > 0) {
            lp.width = right - left;
        }
        if (lp.height > 0) {
            lp.height = bottom - top;
        }
        // The new place is laid out at once, so the overlay and callers see the moved bounds.
        layout(left, top, right, bottom);
        setLayoutParams(lp);
        if (bingdingView != null) {
            bingdingView.invalidate();
        }
    }

    private static int clamp(int value, int min, int max) {
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(max, value));
    }

    public interface OnReDrawListener {
        void onReDraw();
    }
}
