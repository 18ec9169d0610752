/*
 * Uses the theme of ZhiYiThemeStrategy but replaces the backgrounds of the two filter confirm
 * buttons.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.manager

import com.talravel.aidata.R
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.IThemeStrategy

object DefaultPriceThemeStrategy : IThemeStrategy by ZhiYiThemeStrategy {
    override fun getFilterConfirmLeftBtBg(): Int {
        return R.drawable.shape_corner_22_cc_stroke_1dp
    }

    override fun getFilterConfirmRightBtBg(): Int {
        return R.drawable.app_22_radius_normal
    }
}
