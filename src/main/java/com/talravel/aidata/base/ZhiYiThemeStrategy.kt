/*
 * Singleton theme strategy that supplies the colors and drawables used by filter and tag views.
 * getThemeColor returns a color already resolved through AppUtils, while every other method
 * returns a resource id that the caller must resolve.
 */
package com.talravel.aidata.base

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.utils.AppUtils

object ZhiYiThemeStrategy : BaseThemeStrategy() {
    override fun getThemeColor(): Int {
        return AppUtils.getColor(R.color.app_color)
    }

    override fun getFilterConfirmLeftBtBg(): Int {
        return R.drawable.reset_selector
    }

    /**
     * This is a color resource id, not a resolved color value.
     */
    override fun getFilterConfirmLeftTextResColor(): Int {
        return R.color.app_color
    }

    override fun getFilterConfirmRightBtBg(): Int {
        return R.drawable.confirm_selector
    }

    override fun getFilterDisplayTextColor(): Int {
        return R.color.filter_item_text_color_selector
    }

    override fun getFilterSwitchThumb(): Int {
        return R.drawable.filter_thumb_selector
    }

    override fun getFilterSwitchTrack(): Int {
        return R.drawable.filter_track_selector
    }

    override fun getFilterTagBg(): Int {
        return R.drawable.selector_filter_item_radius_4dp_bg
    }

    override fun getFilterTagTextColor(): Int {
        return R.color.selector_filter_item_text
    }

    override fun getSelectorTagBg(): Int {
        return R.drawable.shape_ffe6eafc_radius_4dp
    }
}
