/*
 * Binds each RecommendTagsBean typeName into a tag button whose width is a third of the screen
 * width minus 56dp.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.AutoFitTextView
import com.talravel.aidata.mvp.zhikuan.trend.view.model.RecommendTagsBean
import com.talravel.aidata.utils.AppUtils

class RecommendBottomTagAdapter() : BaseQuickAdapter<RecommendTagsBean,BaseViewHolder>(R.layout.item_recommend_tag_dialog_button) {
    override fun convert(helper: BaseViewHolder, item: RecommendTagsBean?) {
        val dp = AppUtils.dp2px(56f)
        val screenWidth = AppUtils.getScreenWidth() - dp
        // E.g. a 1080px screen at density 3: (1080 - 168) / 3 = 304px.
        helper.itemView.findViewById<AutoFitTextView>(R.id.mTvTag).layoutParams.width = screenWidth/3
        // A null item or typeName shows empty text.
        helper.itemView.findViewById<AutoFitTextView>(R.id.mTvTag).text = item?.typeName?:""
    }
}
