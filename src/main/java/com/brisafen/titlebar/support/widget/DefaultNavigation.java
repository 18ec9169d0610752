/*
 * Keeps a builder of bar settings and creates the bar view from it when first attached.
 * attachToParent creates the view and its TitleBarViewHolder once and then only adds that same
 * view back to the builder's parent. detachFromParent removes the view but keeps it for a later
 * attach. setNavigationTitle writes the title into the builder and, once the view exists, into the
 * view too. Until the first attachToParent, mTitleBarView and mTitleBarViewHolder are null.
 */
package com.brisafen.titlebar.support.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisafen.titlebar.R;
import com.brisafen.titlebar.core.TitleBarViewHolder;
import com.brisafen.titlebar.core.TitleBarViews;

/**
 * The content of a {@link TitleBar}: inflates the bar layout (the library default when none is
 * given) into the bar and fills in back, title, right icon and right text from the builder.
 */
public class DefaultNavigation {

    /**
     * The builder passed in is kept, not copied. setNavigationTitle writes into it, so
     * getBuilder() shows the current title.
     */
    private final Builder mBuilder;

    protected View mTitleBarView;

    protected TitleBarViewHolder mTitleBarViewHolder;

    public DefaultNavigation(@NonNull Builder builder) {
        mBuilder = builder;
    }

    @NonNull
    public Builder getBuilder() {
        return mBuilder;
    }

    /**
     * Null until attachToParent has run once.
     */
    public TitleBarViewHolder getTitleBarViewHolder() {
        return mTitleBarViewHolder;
    }

    public View getTitleBarView() {
        return mTitleBarView;
    }

    /**
     * Creates the bar view on the first call and adds it to the builder's parent.
     */
    public View attachToParent() {
        ViewGroup parent = mBuilder.parent;
        // The view is created only once. Builder changes made after the first attach, other than
        // through setNavigationTitle, never reach the view.
        if (mTitleBarView == null) {
            // parent only supplies layout params here; create does not add the view to it.
            mTitleBarView = TitleBarViews.create(mBuilder.context, mBuilder.layoutId, parent);
            mTitleBarViewHolder = new TitleBarViewHolder(mTitleBarView);
            onInitTitleBarView(mTitleBarView);
        }
        // ViewGroup.addView throws for a child that already has a parent. If the view sits in some
        // other parent it stays there, and nothing is added.
        if (mTitleBarView.getParent() == null) {
            parent.addView(mTitleBarView);
        }
        return mTitleBarView;
    }

    public void detachFromParent() {
        // The view is removed only from the builder's parent. Otherwise it is left where it is.
        if (mTitleBarView != null && mTitleBarView.getParent() == mBuilder.parent) {
            mBuilder.parent.removeView(mTitleBarView);
        }
    }

    /**
     * Applies the builder to the freshly created bar. The title shows only when there is one; back
     * goes back in the hosting activity.
     */
    protected void onInitTitleBarView(@NonNull View titleBarView) {
        Builder builder = mBuilder;
        // Same order as the activity bar: the text is set before the visibility. The title and the
        // right text are GONE when null or empty.
        mTitleBarViewHolder
                .setText(R.id.titleBarTvCenterTitle, builder.title)
                .setVisible(R.id.titleBarTvCenterTitle, !TextUtils.isEmpty(builder.title))
                .setVisible(R.id.titleBarIvBack, builder.showLeftBack)
                .setVisible(R.id.titleBarIvRightIcon, builder.showRightIcon)
                .setText(R.id.titleBarTvRightText, builder.rightText)
                .setVisible(R.id.titleBarTvRightText, !TextUtils.isEmpty(builder.rightText));
        // 0 or less keeps the layout's size. TitleBar passes 18, so this applies there.
        if (builder.titleSize > 0) {
            mTitleBarViewHolder.setTextSize(R.id.titleBarTvCenterTitle, builder.titleSize);
        }
        // 0 means not set. TitleBar passes DEFAULT_TEXT_COLOR, which is not 0, so that colour is
        // applied.
        if (builder.titleColor != 0) {
            mTitleBarViewHolder.setTextColor(R.id.titleBarTvCenterTitle, builder.titleColor);
        }
        if (builder.rightTextSize > 0) {
            mTitleBarViewHolder.setTextSize(R.id.titleBarTvRightText, builder.rightTextSize);
        }
        if (builder.rightTextColor != 0) {
            mTitleBarViewHolder.setTextColor(R.id.titleBarTvRightText, builder.rightTextColor);
        }
        // The activity is looked up at click time by unwrapping the view's context. When no
        // activity is found, the click does nothing.
        mTitleBarViewHolder.setOnClickListener(R.id.titleBarIvBack, v -> {
            Activity activity = TitleBarViews.findActivity(v.getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    public void setNavigationTitle(@Nullable CharSequence title) {
        // Before the first attach, only this stored value changes, and attachToParent applies it
        // when it creates the view.
        mBuilder.title = title;
        if (mTitleBarViewHolder != null) {
            mTitleBarViewHolder
                    .setText(R.id.titleBarTvCenterTitle, title)
                    .setVisible(R.id.titleBarTvCenterTitle, !TextUtils.isEmpty(title));
        }
    }

    public static class Builder {

        protected final Context context;

        protected final ViewGroup parent;

        /**
         * 0 makes TitleBarViews.create build the default bar in code.
         */
        int layoutId;

        CharSequence title;

        float titleSize;

        int titleColor;

        CharSequence rightText;

        int rightTextColor;

        float rightTextSize;

        /**
         * Back shows by default. The right icon defaults to hidden, although TitleBar passes true.
         */
        boolean showLeftBack = true;

        boolean showRightIcon;

        /**
         * parent is the TitleBar the navigation is shown in.
         */
        public Builder(@NonNull Context context, @NonNull ViewGroup parent) {
            this.context = context;
            // attachToParent adds the view to this parent, and detachFromParent removes it from
            // here alone.
            this.parent = parent;
        }

        /**
         * The bar layout; 0 keeps the library default.
         */
        public Builder layout(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * In sp; 0 keeps the layout's size.
         */
        public Builder setTitleSize(float titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        /**
         * 0 keeps the layout's colour.
         */
        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setRightText(@Nullable CharSequence rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public Builder setRightTextSize(float rightTextSize) {
            this.rightTextSize = rightTextSize;
            return this;
        }

        public Builder showLeftBack(boolean showLeftBack) {
            this.showLeftBack = showLeftBack;
            return this;
        }

        public Builder showRightIcon(boolean showRightIcon) {
            this.showRightIcon = showRightIcon;
            return this;
        }

        public DefaultNavigation build() {
            // Builds no views; the bar is created by the first attachToParent call.
            return new DefaultNavigation(this);
        }
    }
}
