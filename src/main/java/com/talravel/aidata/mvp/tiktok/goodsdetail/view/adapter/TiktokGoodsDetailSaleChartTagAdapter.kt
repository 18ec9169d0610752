/*
 * Colors the legend tags under a sales trend chart. Each tag's dot and label take their color from
 * its isEnable flag, its position, and the price mode set through setIsPrice.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleChartBean
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.item_tiktok_goods_detail_chart_sub_item.view.*

class TiktokGoodsDetailSaleChartTagAdapter : BaseQuickAdapter<TiktokGoodsSaleChartBean.SubKeyBean, BaseViewHolder>(R.layout.item_tiktok_goods_detail_chart_sub_item) {
    // In price mode, dot colors are picked by adapter position.
    private var priceColorList = listOf("#FC985E", "#5FE1A4", "#4D4D4D")

    private var trendColorList = listOf("#6B88FF", "#5FE1A4", "#C7E677", "#5EB2FC")

    var mIsPrice = false

    fun setIsPrice(isPrice: Boolean) {
        mIsPrice = isPrice
        notifyDataSetChanged()
    }


    override fun convert(helper: BaseViewHolder, item: TiktokGoodsSaleChartBean.SubKeyBean) {
        // An enabled tag takes its palette color by position; for example, position 1 gives
        // #5FE1A4 in either mode. Disabled tags get a gray dot.
        helper.itemView.mViewCircle.setmBgColor(Color.parseColor(if (item.isEnable) {
            if (mIsPrice) {
                priceColorList[helper.adapterPosition % 4]
            } else {
                trendColorList[helper.adapterPosition % 4]
            }
        } else {
            "#ADADAD"
        }))
        // The label color follows the dot: gray when disabled, dark when enabled.
        if (!item.isEnable) {
            helper.itemView.mTvTag.setTextColor(AppUtils.getResource().getColor(R.color.gray_ad))
        } else {
            helper.itemView.mTvTag.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        }
        helper.itemView.mTvTag.text = item.title


    }
}
