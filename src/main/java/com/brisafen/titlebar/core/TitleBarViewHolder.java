package com.brisafen.titlebar.core;

import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the inflated title bar view and finds its children by id, caching each lookup. Every
 * setter returns the holder so calls can be chained; an id the layout lacks is skipped.
 */
public class TitleBarViewHolder {

    private final View mTitleBarView;

    private final SparseArray<View> mViews = new SparseArray<>();

    public TitleBarViewHolder(@NonNull View titleBarView) {
        mTitleBarView = titleBarView;
    }

    @NonNull
    public View getTitleBarView() {
        return mTitleBarView;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends View> T getViewById(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mTitleBarView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (T) view;
    }

    public TitleBarViewHolder setText(@IdRes int viewId, @Nullable CharSequence text) {
        View view = getViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public TitleBarViewHolder setTextColor(@IdRes int viewId, int color) {
        View view = getViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
        return this;
    }

    /**
     * Size in sp, as TextView.setTextSize(float) takes it.
     */
    public TitleBarViewHolder setTextSize(@IdRes int viewId, float size) {
        View view = getViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        return this;
    }

    /**
     * Hidden views are GONE, so the views beside them take their place.
     */
    public TitleBarViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getViewById(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public TitleBarViewHolder setOnClickListener(@IdRes int viewId,
            @Nullable View.OnClickListener listener) {
        View view = getViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public TitleBarViewHolder setBackgroundColor(int color) {
        mTitleBarView.setBackgroundColor(color);
        return this;
    }
}
