/*
 * Builds the title bar that an activity builder asks for. The AbsTitleBarSupport constructor calls
 * onCreateTitleBarView and then onInitView before this class's constructor body runs, so the two
 * hooks can rely only on the builder and on the fields the base class sets first (mActivity, then
 * mTitleBarViewHolder). Builder only stores settings in package-private fields, and onInitView
 * reads them once while the bar is being built.
 */
package com.brisafen.titlebar.core.bar;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisafen.titlebar.R;
import com.brisafen.titlebar.core.TitleBarViews;

/**
 * The standard activity title bar: back on the left (goes back), a centred title, and on the right
 * an icon and/or a text, each with its own click listener.
 */
public class DefaultTitleBarSupport extends AbsTitleBarSupport<DefaultTitleBarSupport.Builder> {

    /**
     * The super constructor does all the work: it creates the bar, fills it in from the builder
     * and adds it to the activity's content frame.
     */
    public DefaultTitleBarSupport(@NonNull Builder builder) {
        super(builder);
    }

    /**
     * The bar layout used when the builder names none; 0 is the library's built-in bar.
     */
    @LayoutRes
    protected int getDefaultTitleBarId() {
        // With 0, TitleBarViews.create builds the default bar in code. A subclass can return its
        // own layout instead, which then needs the four shared ids.
        return 0;
    }

    @NonNull
    @Override
    protected View onCreateTitleBarView(@NonNull Builder builder, ViewGroup content) {
        // A layout set on the builder wins. Leaving it at 0, or calling titleLayout(0), falls back
        // to getDefaultTitleBarId().
        int layoutId = builder.titleLayoutId != 0 ? builder.titleLayoutId : getDefaultTitleBarId();
        return TitleBarViews.create(mActivity, layoutId, content);
    }

    @Override
    protected void onInitView(@NonNull Builder builder) {
        // The text is set before the visibility. The title and the right text are GONE when null
        // or empty. The back listener is set even when back is hidden. The holder skips any id
        // that a custom layout lacks.
        mTitleBarViewHolder
                .setText(R.id.titleBarTvCenterTitle, builder.title)
                .setVisible(R.id.titleBarTvCenterTitle, !TextUtils.isEmpty(builder.title))
                .setVisible(R.id.titleBarIvBack, builder.showLeftBack)
                .setVisible(R.id.titleBarIvRightIcon, builder.showRightIcon)
                .setText(R.id.titleBarTvRightText, builder.rightText)
                .setVisible(R.id.titleBarTvRightText, !TextUtils.isEmpty(builder.rightText))
                .setOnClickListener(R.id.titleBarIvBack, v -> mActivity.onBackPressed());
        // A colour of 0 counts as not set, so the layout's colour stays.
        if (builder.rightTextColor != 0) {
            mTitleBarViewHolder.setTextColor(R.id.titleBarTvRightText, builder.rightTextColor);
        }
        // A size of 0 or less keeps the layout's size; the default bar uses 14sp.
        if (builder.rightTextSize > 0) {
            mTitleBarViewHolder.setTextSize(R.id.titleBarTvRightText, builder.rightTextSize);
        }
        // A boxed Integer marks "not set" with null, so any colour can be applied here, 0
        // included.
        if (builder.backgroundColor != null) {
            mTitleBarViewHolder.setBackgroundColor(builder.backgroundColor);
        }
        if (builder.rightIconListener != null) {
            mTitleBarViewHolder.setOnClickListener(R.id.titleBarIvRightIcon,
                    builder.rightIconListener);
        }
        if (builder.rightTextListener != null) {
            mTitleBarViewHolder.setOnClickListener(R.id.titleBarTvRightText,
                    builder.rightTextListener);
        }
        // These run last, so an entry for titleBarIvBack or a right view's id replaces the
        // listener set above it. An entry with a null listener clears that view's click handling.
        for (int i = 0; i < builder.clickListeners.size(); i++) {
            mTitleBarViewHolder.setOnClickListener(builder.clickListeners.keyAt(i),
                    builder.clickListeners.valueAt(i));
        }
    }

    public static class Builder extends AbsTitleBarSupport.Builder {

        CharSequence title;

        /**
         * Back shows unless turned off. This builder has no setter for it.
         */
        boolean showLeftBack = true;

        boolean showRightIcon;

        CharSequence rightText;

        int rightTextColor;

        float rightTextSize;

        /**
         * Stays null until titleViewBackgroundColor is called.
         */
        Integer backgroundColor;

        @LayoutRes
        int titleLayoutId;

        View.OnClickListener rightIconListener;

        View.OnClickListener rightTextListener;

        /**
         * Keyed by view id. A second put for the same id replaces the first.
         */
        final SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();

        public Builder(@NonNull Activity activity) {
            super(activity);
        }

        public Builder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder showRightIcon(boolean showRightIcon) {
            this.showRightIcon = showRightIcon;
            return this;
        }

        public Builder titleViewBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /**
         * A bar layout of the caller's own instead of the default one.
         */
        public Builder titleLayout(@LayoutRes int layoutId) {
            this.titleLayoutId = layoutId;
            return this;
        }

        public Builder setRightIconOnClickListener(@Nullable View.OnClickListener listener) {
            this.rightIconListener = listener;
            return this;
        }

        public Builder setRightText(@Nullable CharSequence rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setRightTextColor(int color) {
            this.rightTextColor = color;
            return this;
        }

        /**
         * In sp.
         */
        public Builder setRightTextSize(float size) {
            this.rightTextSize = size;
            return this;
        }

        public Builder setRightTextOnClickListener(@Nullable View.OnClickListener listener) {
            this.rightTextListener = listener;
            return this;
        }

        /**
         * A click listener for any view of the bar layout.
         */
        public Builder setOnClickListener(int viewId, @Nullable View.OnClickListener listener) {
            clickListeners.put(viewId, listener);
            return this;
        }

        @Override
        public Builder setTitleBarOffsetTop(int offsetTop) {
            // Overridden only so the return type is this Builder, which keeps chaining with this
            // class's setters.
            super.setTitleBarOffsetTop(offsetTop);
            return this;
        }

        @Override
        public AbsTitleBarSupport<?> build() {
            // Each call creates and attaches another bar, so calling it twice adds two bars to the
            // activity.
            return new DefaultTitleBarSupport(this);
        }
    }
}
