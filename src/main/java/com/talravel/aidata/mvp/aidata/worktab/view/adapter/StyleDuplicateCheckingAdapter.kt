/*
 * Shows each duplicate style as a cover image with 4dp rounded corners and a caption giving its
 * collector count and inspiration-set count, where a null count is shown as 0.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.model.DuplicateStyleBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class StyleDuplicateCheckingAdapter :
    BaseQuickAdapter<DuplicateStyleBean, BaseViewHolder>(R.layout.adapter_style_duplicate_check) {
    override fun convert(helper: BaseViewHolder, item: DuplicateStyleBean) {
        GlideUtil.loadRoundedImage(item.mainUrl, helper.itemView.findViewById<ImageView>(R.id.ivCover), radius = AppUtils.dp2px(4f))
        helper.itemView.findViewById<TextView>(R.id.tvMessage).text = "${item.userNum?:0}人采集｜${item.inspirationNum?:0}个灵感集"
    }
}
