package com.talravel.aidata.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A sheet that is dragged up and down over the content behind it. Laid out at its expanded
 * place; closed, it is moved down so that only its upper half shows. The progress runs from 0
 * (closed) to 1 (expanded) and is reported while dragging and while settling.
 *
 * <p>When expanded, a downward drag closes it unless {@link #mIsExpandScroll} is set and the
 * scroll view {@link #mSv} inside can still scroll up; then the scroll view gets the drag.
 */
public class BottomSheetView extends FrameLayout {

    private static final long SETTLE_DURATION = 250L;

    /** When expanded, let {@link #mSv} scroll before the sheet closes. */
    public boolean mIsExpandScroll = false;
    /** The scroll view inside the sheet, or null. */
    public View mSv;

    private OnProgressListener mOnProgressListener;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;

    /** 0 closed, 1 expanded. */
    private float mProgress = 0f;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mIsDragging = false;

    public BottomSheetView(Context context) {
        this(context, null);
    }

    public BottomSheetView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.mOnProgressListener = onProgressListener;
    }

    public boolean isClosed() {
        return mProgress <= 0f;
    }

    public boolean isExpended() {
        return mProgress >= 1f;
    }

    /**
     * Slides the sheet up to its expanded place.
     */
    public void expand() {
        settleTo(1f);
    }

    /**
     * Slides the sheet down to its closed place, scrolling {@link #mSv} back to the top.
     */
    public void collapse() {
        if (mSv != null) {
            mSv.scrollTo(0, 0);
        }
        settleTo(0f);
    }

    /** The distance the sheet moves between expanded and closed: half its height. */
    private float getCloseOffset() {
        return getHeight() / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the sheet at the same progress for its new height.
        applyProgress(mProgress);
    }

    private void applyProgress(float progress) {
        mProgress = Math.max(0f, Math.min(1f, progress));
        setTranslationY((1f - mProgress) * getCloseOffset());
        if (mOnProgressListener != null) {
            mOnProgressListener.onProgress(mProgress);
        }
    }

    private void settleTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mProgress == target) {
            applyProgress(target);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration((long) (SETTLE_DURATION * Math.abs(target - mProgress)) + 50L);
        mAnimator.addUpdateListener(animation -> applyProgress((float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mLastY = mDownY;
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) && shouldDrag(dy)) {
                    mIsDragging = true;
                    mLastY = ev.getRawY();
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Whether a vertical drag of dy (positive: finger down) moves the sheet.
     */
    private boolean shouldDrag(float dy) {
        if (!isExpended()) {
            return true;
        }
        if (dy < 0) {
            // Expanded and pulled further up: the content scrolls.
            return false;
        }
        return !(mIsExpandScroll && mSv != null && mSv.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getRawY();
                mLastY = mDownY;
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getRawY();
                if (!mIsDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mIsDragging = true;
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                }
                if (mIsDragging && getCloseOffset() > 0) {
                    applyProgress(mProgress - (y - mLastY) / getCloseOffset());
                }
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityY = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (mIsDragging) {
                    // A fling decides the direction; otherwise the nearer end wins.
                    if (velocityY < -mMinFlingVelocity) {
                        expand();
                    } else if (velocityY > mMinFlingVelocity) {
                        collapse();
                    } else if (mProgress >= 0.5f) {
                        expand();
                    } else {
                        collapse();
                    }
                }
                mIsDragging = false;
                return true;
            default:
                return true;
        }
    }

    public interface OnProgressListener {
        /**
         * @param progress 0 closed to 1 expanded
         */
        void onProgress(float progress);
    }
}
