/*
 * Shows one square picture per grid cell, sized so three cells span the screen width minus 48dp.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternThemeBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

/**
 * Function: 图案主题图片适配器
 */
class PatternThemePicAdapter: BaseQuickAdapter<PatternThemeBean.ContainBean, BaseViewHolder>(R.layout.item_pattern_theme_pic) {
    /**
     * Computed once per adapter; a 1080px screen where 48dp is 144px gives (1080 - 144) / 3 =
     * 312px per side.
     */
    private val mWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(48f))/3
    override fun convert(helper: BaseViewHolder, item: PatternThemeBean.ContainBean) {
        with(item){
            val ivPic = helper.itemView.findViewById<ImageView>(R.id.ivPic)
            GlideUtil.loadImage(displayUrl, ivPic, mWidth)
            // Width and height both take mWidth, so each cell is square whatever the image's own
            // size.
            val layoutParams = ivPic.layoutParams
            layoutParams.height = mWidth
            layoutParams.width = mWidth
        }
    }
}
