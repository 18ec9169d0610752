package com.brisafen.titlebar.core.bar;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brisafen.titlebar.core.TitleBarViewHolder;
import com.brisafen.titlebar.core.TitleBarViews;
import com.brisafen.titlebar.support.model.TitleBarViewModel;

/**
 * A title bar put on top of an activity's content. Building one creates the bar view, lets the
 * subclass fill it in, and attaches it: the bar goes at the top of the window's content frame
 * (below the given offset) and the activity's own layout is pushed down by the bar's height.
 *
 * @param <B> the builder the subclass is built from
 */
public abstract class AbsTitleBarSupport<B extends AbsTitleBarSupport.Builder> {

    protected final Activity mActivity;

    protected final View mTitleBarView;

    protected final TitleBarViewHolder mTitleBarViewHolder;

    protected TitleBarViewModel mTitleBarViewModel;

    public AbsTitleBarSupport(@NonNull B builder) {
        mActivity = builder.activity;
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        mTitleBarView = onCreateTitleBarView(builder, content);
        mTitleBarViewHolder = new TitleBarViewHolder(mTitleBarView);
        onInitView(builder);
        mTitleBarViewModel = new TitleBarViewModel(mTitleBarView.getId(), mTitleBarView,
                -1, TitleBarViews.px2dp(mActivity, builder.offsetTop));
        attach(content, builder.offsetTop);
    }

    /**
     * Creates the bar view; content only supplies layout params.
     */
    @NonNull
    protected abstract View onCreateTitleBarView(@NonNull B builder, ViewGroup content);

    /**
     * Fills the new bar in from the builder; {@link #mTitleBarViewHolder} is ready.
     */
    protected abstract void onInitView(@NonNull B builder);

    public TitleBarViewHolder getTitleBarViewHolder() {
        return mTitleBarViewHolder;
    }

    public View getTitleBarView() {
        return mTitleBarView;
    }

    /**
     * The bar's id, view, height and offset; the height is known after the bar's first layout.
     */
    public TitleBarViewModel getTitleBarViewModel() {
        return mTitleBarViewModel;
    }

    private void attach(ViewGroup content, int offsetTop) {
        if (content == null) {
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP);
        ViewGroup.LayoutParams own = mTitleBarView.getLayoutParams();
        if (own != null && own.height > 0) {
            lp.height = own.height;
        }
        lp.topMargin = offsetTop;
        content.addView(mTitleBarView, lp);
        mTitleBarView.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    int height = bottom - top;
                    if (height != oldBottom - oldTop || mTitleBarViewModel.getTitleViewHeightInDp() < 0) {
                        mTitleBarViewModel = new TitleBarViewModel(mTitleBarView.getId(),
                                mTitleBarView, TitleBarViews.px2dp(mActivity, height),
                                mTitleBarViewModel.getTitleViewOffsetTopInDp());
                    }
                    // Margins change in a posted task so no layout is requested during this one.
                    content.post(() -> pushDownContent(content, offsetTop + height));
                });
    }

    /**
     * Every other child of the content frame starts below the bar.
     */
    private void pushDownContent(ViewGroup content, int top) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child == mTitleBarView
                    || !(child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            if (lp.topMargin != top) {
                lp.topMargin = top;
                child.setLayoutParams(lp);
            }
        }
    }

    public abstract static class Builder {

        protected final Activity activity;

        int offsetTop;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        /**
         * Space above the bar in px, e.g. the status bar's height under a transparent status bar.
         */
        public Builder setTitleBarOffsetTop(int offsetTop) {
            this.offsetTop = offsetTop;
            return this;
        }

        /**
         * Creates the title bar and attaches it to the activity.
         */
        public abstract AbsTitleBarSupport<?> build();
    }
}
