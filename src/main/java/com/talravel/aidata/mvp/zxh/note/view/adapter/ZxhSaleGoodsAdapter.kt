/*
 * Binds each sale-goods row from an ItemInfo. It loads picUrl into ivCover with 4dp rounded
 * corners, sets the title, and shows the discounted price as a span built with a "¥" prefix.
 */
package com.talravel.aidata.mvp.zxh.note.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhPrice
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ext.getSpanPrice

class ZxhSaleGoodsAdapter :
    BaseQuickAdapter<ZxhBaseNoteBean.ItemInfo, BaseViewHolder>(R.layout.adapter_zxh_sale_goods) {

    override fun convert(helper: BaseViewHolder, item: ZxhBaseNoteBean.ItemInfo) {
        val picUrl = item.picUrl

        GlideUtil.loadRoundedImage(
            picUrl,
            helper.itemView.findViewById(R.id.ivCover),
            radius = AppUtils.dp2px(4f)
        )

        val itemTitle = item.itemTitle

        helper.setText(R.id.tvTitle, itemTitle)

        // When getZxhPrice returns null the price falls back to an empty string. The 0.75f
        // argument is passed through to SpanUtils.getSpanPrice.
        helper.setText(
            R.id.ptvPrice,
            SpanUtils.getSpanPrice("¥", NumberUtils.getZxhPrice(item.disPrice) ?: "", 0.75f)
        )
    }

}
