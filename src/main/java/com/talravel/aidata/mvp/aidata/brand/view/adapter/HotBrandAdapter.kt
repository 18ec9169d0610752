/*
 * Renders a ranked brand list in which each row shows its one-based rank and the brand name. The
 * rank text is coloured red_fa573f for the first three rows and black_4d for all later rows.
 */
package com.talravel.aidata.mvp.aidata.brand.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.brand.model.EBrandModel
import com.talravel.aidata.utils.AppUtils

class HotBrandAdapter :
    BaseQuickAdapter<EBrandModel, BaseViewHolder>(R.layout.item_hot_brand) {
    override fun convert(helper: BaseViewHolder, item: EBrandModel?) {
        val trend = helper.getView<TextView>(R.id.tv_trend)
        val brandName = helper.getView<TextView>(R.id.tv_name)
        // layoutPosition is zero-based, so adding 1 gives the shown rank. For example, position 0
        // becomes rank 1 and is red, while position 3 becomes rank 4 and uses black_4d.
        when (helper.layoutPosition + 1) {
            1 -> {
                trend.setTextColor(AppUtils.getResource().getColor(R.color.red_fa573f))
            }
            2 -> {
                trend.setTextColor(AppUtils.getResource().getColor(R.color.red_fa573f))
            }
            3 -> {
                trend.setTextColor(AppUtils.getResource().getColor(R.color.red_fa573f))
            }
            else -> {
                trend.setTextColor(AppUtils.getResource().getColor(R.color.black_4d))
            }
        }
        // Uses the same one-based rank as the colour choice, so the number and its colour always
        // agree.
        trend.text = (helper.layoutPosition + 1).toString()
        brandName.text = item?.brandName ?: ""
    }
}
