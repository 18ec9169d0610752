/*
 * Places child views in rows that wrap when the next child, margins included, would pass the
 * content width, and can cap how many rows are shown. onMeasure measures each non-GONE child,
 * splits them into rows with computeLines, records the row count and sizes itself from the widest
 * shown row and the summed heights of the shown rows. onLayout splits again at its final width and
 * places children row by row, giving children of rows past the cap an empty rectangle. Both passes
 * cast child params to MarginLayoutParams, which the layout params overrides keep true.
 */
package com.talravel.aidata.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right in lines, starting a new line when the next child does not
 * fit (child margins respected). With {@link #setMaxShowLine} only the first lines are shown.
 */
public class FlowLayout extends ViewGroup {

    /** -1: all lines are shown. */
    private int mMaxShowLine = -1;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getMaxShowLine() {
        return mMaxShowLine;
    }

    /** Lines the visible children needed at the last measure, folded lines included. */
    private int mCurrentLineCount = 0;

    public int getCurrentLineCount() {
        return mCurrentLineCount;
    }

    /** Whether the last measure hid lines beyond the max show line. */
    public boolean hasFoldedLine() {
        // Reads the count from the last onMeasure; with a limit of 2 and 5 measured lines it
        // returns true, and with a limit of -1 it is always false.
        return mMaxShowLine > 0 && mCurrentLineCount > mMaxShowLine;
    }

    /**
     * Shows at most this many lines; -1 (or less than 1) shows all.
     */
    public void setMaxShowLine(int maxShowLine) {
        // Only a changed value asks for a new measure and layout pass.
        if (mMaxShowLine != maxShowLine) {
            mMaxShowLine = maxShowLine;
            requestLayout();
        }
    }

    /**
     * Splits the visible children into lines for the given content width.
     */
    private List<List<View>> computeLines(int maxWidth) {
        List<List<View>> lines = new ArrayList<>();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // The empty-line check lets a child wider than maxWidth take a line of its own. With
            // maxWidth 100 and widths 60, 50, 30: 60 starts a line, 60 + 50 = 110 > 100 starts
            // another, and 50 + 30 = 80 fits, giving two lines.
            if (!line.isEmpty() && lineWidth + childWidth > maxWidth) {
                lines.add(line);
                line = new ArrayList<>();
                lineWidth = 0;
            }
            line.add(child);
            lineWidth += childWidth;
        }
        // Keeps the last partial line; with no visible children the result is empty.
        if (!line.isEmpty()) {
            lines.add(line);
        }
        return lines;
    }

    /**
     * Tallest child plus its vertical margins; an empty line is 0.
     */
    private static int lineHeight(List<View> line) {
        int height = 0;
        for (View child : line) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        return height;
    }

    /**
     * The same per-child sum computeLines uses, so a line exceeds maxWidth only when it holds a
     * single oversized child.
     */
    private static int lineWidth(List<View> line) {
        int width = 0;
        for (View child : line) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Children are measured first because computeLines reads their measured widths.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        // An UNSPECIFIED width gives no limit, so every visible child falls on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        List<List<View>> lines = computeLines(maxWidth);
        // Counts folded lines too, which is what hasFoldedLine compares against.
        mCurrentLineCount = lines.size();
        int shownLines = mMaxShowLine > 0 ? Math.min(mMaxShowLine, lines.size()) : lines.size();
        int width = 0;
        int height = 0;
        for (int i = 0; i < shownLines; i++) {
            width = Math.max(width, lineWidth(lines.get(i)));
            height += lineHeight(lines.get(i));
        }
        // An exact width is used as given; otherwise the widest shown line plus padding is clamped
        // to any AT_MOST bound.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? widthSize
                        : resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Splitting at the laid-out width applies the same wrap rule as measuring.
        List<List<View>> lines = computeLines(getWidth() - getPaddingLeft() - getPaddingRight());
        int top = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            List<View> line = lines.get(i);
            // Lines past the limit are still walked so each of their children gets a layout call.
            boolean shown = mMaxShowLine <= 0 || i < mMaxShowLine;
            int left = getPaddingLeft();
            for (View child : line) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                if (shown) {
                    int cl = left + lp.leftMargin;
                    int ct = top + lp.topMargin;
                    child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                } else {
                    // Lines past the limit get no room.
                    child.layout(0, 0, 0, 0);
                }
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Hidden lines add no height, matching the height summed in onMeasure.
            if (shown) {
                top += lineHeight(line);
            }
        }
    }

    /**
     * Children inflated from XML get margin params read from their attributes.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Params of other types keep their width and height; plain LayoutParams carry no margins, so
     * those start at zero.
     */
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false makes addView convert the params through generateLayoutParams, so the casts
     * in measure and layout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
