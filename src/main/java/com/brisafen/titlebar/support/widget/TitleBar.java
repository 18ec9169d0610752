package com.brisafen.titlebar.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisafen.titlebar.core.TitleBarViewHolder;
import com.brisafen.titlebar.core.TitleBarViews;

/**
 * A title bar placed in a layout. It shows a {@link DefaultNavigation} built from the fields
 * below; a subclass may build its own navigation from them and pass it to
 * {@link #setNavigation(DefaultNavigation)}.
 */
public class TitleBar extends FrameLayout {

    protected String title = "";

    /**
     * In sp.
     */
    protected float titleTextSize = 18f;

    protected int titleTextColor = TitleBarViews.DEFAULT_TEXT_COLOR;

    protected String rightText = "";

    protected int rightTextColor = TitleBarViews.DEFAULT_TEXT_COLOR;

    /**
     * In sp.
     */
    protected float rightTextSize = 14f;

    protected boolean enableLeftBack = true;

    /**
     * The bars placed in layouts carry the page's menu on the right icon, so it shows by default.
     */
    protected boolean enableRightIcon = true;

    protected DefaultNavigation mNavigation;

    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A negative defStyleAttr means no default style.
     */
    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, Math.max(defStyleAttr, 0));
        setNavigation(new DefaultNavigation.Builder(context, this)
                .setTitle(title)
                .setTitleSize(titleTextSize)
                .setTitleColor(titleTextColor)
                .setRightText(rightText)
                .setRightTextColor(rightTextColor)
                .setRightTextSize(rightTextSize)
                .showLeftBack(enableLeftBack)
                .showRightIcon(enableRightIcon)
                .build());
    }

    /**
     * Replaces the current navigation, removing its views, and shows the new one.
     */
    public void setNavigation(@NonNull DefaultNavigation navigation) {
        if (mNavigation != null && mNavigation != navigation) {
            mNavigation.detachFromParent();
        }
        mNavigation = navigation;
        navigation.attachToParent();
    }

    public DefaultNavigation getNavigation() {
        return mNavigation;
    }

    public TitleBarViewHolder getTitleBarViewHolder() {
        return mNavigation.getTitleBarViewHolder();
    }
}
