/*
 * Renders trend tags as a colored dot plus a title. Both are greyed out for items whose isEnable
 * is false.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.mvp.aidata.goods.model.TrendTagBean
import com.talravel.aidata.utils.AppUtils

class TrendTagAdapter(
    val colorList: List<Int>
) : BaseQuickAdapter<TrendTagBean, BaseViewHolder>(R.layout.adapter_trend_tag) {
    override fun convert(helper: BaseViewHolder, item: TrendTagBean) {
        if (!item.isEnable) {
            helper.itemView.findViewById<TextView>(R.id.mTvTag)
                .setTextColor(AppUtils.getResource().getColor(R.color.gray_ad))
            // Disabled dots use a fixed grey parsed from hex instead of a color resource.
            helper.itemView.findViewById<CircleView>(R.id.mViewCircle).setmBgColor(Color.parseColor("#ADADAD"))
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvTag)
                .setTextColor(AppUtils.getResource().getColor(R.color.black_21))
            // Enabled dots cycle through the colorList resource ids by adapter position modulo the
            // list size; with three colors, position 4 takes colorList[1], so colorList must not
            // be empty.
            helper.itemView.findViewById<CircleView>(R.id.mViewCircle).setmBgColor(AppUtils.getResource().getColor(colorList[helper.adapterPosition%colorList.size]))
        }
        helper.itemView.findViewById<TextView>(R.id.mTvTag).text = item.title
    }
}
