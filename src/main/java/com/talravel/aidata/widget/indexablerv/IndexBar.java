/*
 * Draws a vertical column of letters, splits its height evenly among them and maps touches to a
 * letter. setLetters replaces the list and clears the highlight. setSelection highlights a letter
 * without calling the listener. A touch moves the highlight and calls the listener with touching
 * true on down or on entering another row, and with false on lift or cancel. Measuring uses a
 * font-based row height, while drawing and touch divide the real height by the letter count.
 */
package com.talravel.aidata.widget.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter column at the side of an {@link IndexableLayout}. Touching or sliding over a letter
 * reports it; the letter of the section in view is highlighted.
 */
public class IndexBar extends View {

    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor = Color.parseColor("#FF858585");
    private final int mSelectedTextColor = Color.parseColor("#FF2F54EB");
    /**
     * -1 means no letter is highlighted.
     */
    private int mSelectionPosition = -1;
    private OnLetterTouchListener mOnLetterTouchListener;

    public IndexBar(Context context) {
        super(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    void setLetters(List<String> letters) {
        mLetters.clear();
        // Copies the entries, so later changes to the caller's list do not reach the bar.
        mLetters.addAll(letters);
        mSelectionPosition = -1;
        // The measured height depends on the letter count, hence a new layout.
        requestLayout();
        invalidate();
    }

    List<String> getLetters() {
        return mLetters;
    }

    void setSelection(String letter) {
        // indexOf returns -1 for a letter not in the list, which clears the highlight.
        int position = mLetters.indexOf(letter);
        if (position != mSelectionPosition) {
            mSelectionPosition = position;
            invalidate();
        }
    }

    void setOnLetterTouchListener(OnLetterTouchListener listener) {
        this.mOnLetterTouchListener = listener;
    }

    private float getItemHeight() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Each row is the font's top-to-bottom extent plus 30% spacing.
        return (metrics.bottom - metrics.top) * 1.3f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for about two W glyphs plus horizontal padding.
        int width = (int) (mPaint.measureText("W") * 2.2f) + getPaddingLeft() + getPaddingRight();
        int height = (int) (getItemHeight() * mLetters.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.isEmpty()) {
            return;
        }
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.size();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mSelectionPosition ? mSelectedTextColor : mTextColor);
            mPaint.setFakeBoldText(i == mSelectionPosition);
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            // The font's top is negative, so subtracting the mean of top and bottom centres the
            // glyph. With top -12 and bottom 4 the baseline sits 4 px below the row centre.
            float baseline = centerY - (metrics.top + metrics.bottom) / 2f;
            canvas.drawText(mLetters.get(i), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters there is no row to map to, so the touch gets default handling.
        if (mLetters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.size();
            // With a content height of 260 and 26 letters each row is 10 px. A touch at y 37 with
            // top padding 5 gives (37 - 5) / 10 = 3.2, cast to index 3.
            int position = (int) ((event.getY() - getPaddingTop()) / itemHeight);
            // Touches above or below the column map to the first or last letter.
            position = Math.max(0, Math.min(mLetters.size() - 1, position));
            // A move reports only on entering another row, while a down always reports, even on
            // the same letter.
            if (position != mSelectionPosition || action == MotionEvent.ACTION_DOWN) {
                mSelectionPosition = position;
                invalidate();
                if (mOnLetterTouchListener != null) {
                    mOnLetterTouchListener.onLetterTouch(mLetters.get(position), true);
                }
            }
            // Consuming the down keeps the following move and up events coming to this view.
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The release reports the last highlighted letter with touching false, and the
            // highlight stays.
            if (mOnLetterTouchListener != null && mSelectionPosition >= 0) {
                mOnLetterTouchListener.onLetterTouch(mLetters.get(mSelectionPosition), false);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    interface OnLetterTouchListener {
        /**
         * @param touching false once the finger is lifted
         */
        void onLetterTouch(String letter, boolean touching);
    }
}
