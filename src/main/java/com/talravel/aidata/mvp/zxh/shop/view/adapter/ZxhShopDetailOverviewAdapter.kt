/*
 * Binds a title and a formatted value into each overview cell, picking the amount formatter or the
 * plain-number formatter for each item.
 */
package com.talravel.aidata.mvp.zxh.shop.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhAmountNumber
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

class ZxhShopDetailOverviewAdapter : BaseQuickAdapter<ZxhShopDetailOverviewBean, BaseViewHolder>(R.layout.adapter_zxh_shop_detail_overview) {
    override fun convert(helper: BaseViewHolder?, item: ZxhShopDetailOverviewBean) {
        helper?.itemView?.apply {
            findViewById<TextView>(R.id.tvTitle).text = item.title
            // isAmount chooses getZxhAmountNumber or getZxhNumber to format the value string, and
            // the result goes through SpanUtils.getUnitString with a factor of 0.66.
            findViewById<PriceTextView>(R.id.tvPrice).text = SpanUtils.getUnitString(
                if (item.isAmount) NumberUtils.getZxhAmountNumber(item.value) else NumberUtils.getZxhNumber(item.value),
                0.66f
            )
            // The price sign is shown only for the cell whose title is exactly 热销价格带, so changing
            // that title text in the data also hides the sign.
            findViewById<TextView>(R.id.tvPriceSign).changeVisibleState(item.title == "热销价格带")
        }
    }

}
