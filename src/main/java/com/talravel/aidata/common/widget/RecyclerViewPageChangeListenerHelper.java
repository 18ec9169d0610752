package com.talravel.aidata.common.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Turns the scroll events of a paging list (one item per page, snapped by a SnapHelper) into
 * page events like a ViewPager's: which page is selected and how far the current page has
 * scrolled.
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    private final SnapHelper mSnapHelper;
    private final OnPageChangeListener mOnPageChangeListener;
    /** The page last reported, -1 before the first one. */
    private int mOldPosition = -1;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.mSnapHelper = snapHelper;
        this.mOnPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || mOnPageChangeListener == null) {
            return;
        }
        boolean vertical = layoutManager.canScrollVertically();
        View snapView = mSnapHelper.findSnapView(layoutManager);
        int position = snapView == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapView);
        float offset = 0f;
        if (snapView != null) {
            // How far the snapped page sits from its resting place, as a share of its size.
            int size = vertical ? snapView.getHeight() : snapView.getWidth();
            int start = vertical ? snapView.getTop() : snapView.getLeft();
            if (size > 0) {
                offset = -start / (float) size;
            }
        }
        mOnPageChangeListener.onScrolled(position, offset, vertical ? dy : dx);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (mOnPageChangeListener == null) {
            return;
        }
        mOnPageChangeListener.onScrollStateChanged(recyclerView, newState);
        // A page counts as selected once the list has come to rest on it.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = mSnapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = layoutManager.getPosition(snapView);
        if (position == RecyclerView.NO_POSITION || position == mOldPosition) {
            return;
        }
        int oldPosition = mOldPosition;
        mOldPosition = position;
        mOnPageChangeListener.onPageSelected(oldPosition, position);
        mOnPageChangeListener.onCurrentViewChanged(snapView, position, oldPosition);
    }

    public interface OnPageChangeListener {

        /**
         * The list's scroll state changed (RecyclerView.SCROLL_STATE_*).
         */
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        /**
         * The list scrolled: the current page, how far it is scrolled off (0 at rest, a share of
         * the page size) and the scroll step in px along the paging direction.
         */
        void onScrolled(int position, float positionOffset, int scrollDelta);

        /**
         * The list came to rest on a new page; the old one is -1 the first time.
         */
        void onPageSelected(int oldPosition, int position);

        /**
         * Same moment as onPageSelected, with the page's view.
         */
        void onCurrentViewChanged(View currentView, int position, int oldPosition);
    }
}
