/*
 * Renders a row of trend-type labels where the one equal to mSelectName is black and bold and all
 * others are gray.
 */
package com.talravel.aidata.mvp.zxh.live.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import kotlinx.android.synthetic.main.adapter_live_detail_hour_trend.view.*

class ZxhLiveDetailHourTrendTypeAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_live_detail_hour_trend) {
    // Matched by string equality, so any duplicate labels are highlighted together.
    var mSelectName: String = "销量"
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.tvName.text = item
        helper.itemView.tvName.setTextColor(
            if (item == mSelectName) {
                mContext.resources.getColor(R.color.black_21)
            } else {
                mContext.resources.getColor(R.color.gray_85)
            }
        )
        helper.itemView.tvName.paint.isFakeBoldText = item == mSelectName
    }

    fun setSelectName(name: String) {
        mSelectName = name
        // Rebinds every row so the previous selection loses its highlight.
        notifyDataSetChanged()
    }
}
