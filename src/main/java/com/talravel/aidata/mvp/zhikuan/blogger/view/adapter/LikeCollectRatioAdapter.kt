/*
 * Lists like and collect ratio entries, each row showing the entity name followed by its formatted
 * percentage and a circle tinted with the item's colour.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsLikeCollectRatioBean
import com.talravel.aidata.utils.NumberUtils

class LikeCollectRatioAdapter :
    BaseQuickAdapter<XhsLikeCollectRatioBean.RatioInfo, BaseViewHolder>(R.layout.item_like_collect_ratio) {
    override fun convert(helper: BaseViewHolder?, item: XhsLikeCollectRatioBean.RatioInfo) {
        // A null holder skips the whole bind.
        helper?.apply {
            setText(
                R.id.tv_name, "${item.entityName} ${NumberUtils.getPercent(item.percentage)}"
            )
            getView<CircleView>(R.id.v_pic).setmBgColor(item.color)
        }
    }
}
