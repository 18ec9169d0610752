/*
 * Singleton theme strategy with the same hooks as ZhiYiThemeStrategy but pointing to its own
 * resources. getThemeColor returns a color already resolved through AppUtils. Every other method
 * returns a drawable or color resource id that callers resolve themselves.
 */
package com.talravel.aidata.base

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.utils.AppUtils

object ZxhThemeStrategy : BaseThemeStrategy() {
    override fun getThemeColor(): Int {
        return AppUtils.getColor(R.color.zxh_app_color)
    }

    override fun getFilterConfirmLeftBtBg(): Int {
        return R.drawable.zxh_reset_selector
    }

    override fun getFilterConfirmLeftTextResColor(): Int {
        // The left confirm text uses a different color resource from the theme color resource,
        // unlike in ZhiYiThemeStrategy.
        return R.color.black_21
    }

    override fun getFilterConfirmRightBtBg(): Int {
        return R.drawable.zxh_confirm_selector
    }

    override fun getFilterDisplayTextColor(): Int {
        return R.color.selector_zxh_filter_item_text_color_selector
    }

    override fun getFilterSwitchThumb(): Int {
        return R.drawable.zxh_filter_thumb_selector
    }

    override fun getFilterSwitchTrack(): Int {
        return R.drawable.zxh_filter_track_selector
    }

    override fun getFilterTagBg(): Int {
        return R.drawable.selector_zxh_filter_item_radius_4dp_bg
    }

    override fun getFilterTagTextColor(): Int {
        return R.color.selector_zxh_filter_item_text
    }

    override fun getSelectorTagBg(): Int {
        return R.drawable.shape_fff0f0_radius_4dp
    }
}
