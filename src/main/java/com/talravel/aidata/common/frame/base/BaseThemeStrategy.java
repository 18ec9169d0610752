package com.talravel.aidata.common.frame.base;

import android.content.Context;

import com.talravel.aidata.common.BaseApp;

/**
 * Theme values for filter and selector widgets. mContext is the application, so values do not
 * depend on an activity. getThemeColor returns a resolved color value; the others return
 * resource ids that callers still resolve.
 */
public abstract class BaseThemeStrategy implements IThemeStrategy {

    protected final Context mContext = BaseApp.getInstance();

    /** The theme's main color, resolved. */
    public abstract int getThemeColor();

    /** A color resource id for the left confirm button's text. */
    public abstract int getFilterConfirmLeftTextResColor();

    /** The color of a chosen value shown in the filter bar. */
    public abstract int getFilterDisplayTextColor();

    /** Thumb drawable of the filter switches. */
    public abstract int getFilterSwitchThumb();

    /** Track drawable of the filter switches. */
    public abstract int getFilterSwitchTrack();

    /** Background drawable of a selector tag. */
    public abstract int getSelectorTagBg();
}
