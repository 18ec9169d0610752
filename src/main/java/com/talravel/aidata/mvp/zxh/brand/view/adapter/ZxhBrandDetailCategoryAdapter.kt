/*
 * Binds each category row with its name and a 1-based rank number, coloured red for the first row
 * and grey for the rest.
 */
package com.talravel.aidata.mvp.zxh.brand.view.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.zxh.brand.model.ZxhCoopAnalyzeBean

/**
 * 品牌-品类
 */
class ZxhBrandDetailCategoryAdapter : BaseQuickAdapter<ZxhCoopAnalyzeBean, BaseViewHolder>(R.layout.adapter_zxh_brand_detail_category) {
    override fun convert(helper: BaseViewHolder, item: ZxhCoopAnalyzeBean) {

        val grey = Color.parseColor("#FF858585")

        // The rank follows the adapter position, so position 0 shows 1 in red and position 3 shows
        // 4 in grey.
        val noColor = if (helper.adapterPosition == 0) Color.parseColor("#FFF5212D") else grey

        helper.itemView.findViewById<TextView>(R.id.tvName).text = item.key

        helper.itemView.findViewById<PriceTextView>(R.id.ptvNo).text = "${helper.adapterPosition + 1}"
        helper.itemView.findViewById<PriceTextView>(R.id.ptvNo).setTextColor(noColor)
    }
}
