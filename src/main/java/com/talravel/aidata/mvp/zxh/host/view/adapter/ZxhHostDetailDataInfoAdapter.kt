/*
 * Binds one host metric cell. It shows the title and the formatted number, and moves a trailing 万
 * or 亿 unit into a separate sign view. It shows a subtitle with its value as a percentage only
 * when a subtitle exists. It hides the divider on every third cell.
 */
package com.talravel.aidata.mvp.zxh.host.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDataInfoBean
import com.talravel.aidata.utils.NumberUtils

/**
 * 主播基础数据
 */
class ZxhHostDetailDataInfoAdapter : BaseQuickAdapter<ZxhHostDataInfoBean, BaseViewHolder>(R.layout.item_zxh_host_detail_data_info) {
    override fun convert(helper: BaseViewHolder, item: ZxhHostDataInfoBean) {
        helper.itemView.findViewById<TextView>(R.id.tvName).text = item.title

        val numberStr = NumberUtils.getZxhNumber(item.number)
        helper.itemView.findViewById<PriceTextView>(R.id.stvData).apply {
            // Example: if getZxhNumber gives "1.2万", tvSign shows "万" and the number view shows
            // "1.2"; strings without these units fill the number view and clear the sign.
            if (numberStr.contains("万") || numberStr.contains("亿")) {
                helper.itemView.findViewById<TextView>(R.id.tvSign).text = numberStr.last().toString()
                text = numberStr.substring(0, numberStr.length - 1)
            } else {
                text = numberStr
                helper.itemView.findViewById<TextView>(R.id.tvSign).text = ""
            }
        }

        // The if-expression both sets visibility and yields the ratio text; an empty or null
        // subtitle hides both views and yields "".
        helper.itemView.findViewById<PriceTextView>(R.id.ptvRatio).text = if (!item.subTitle.isNullOrEmpty()) {
            helper.itemView.findViewById<TextView>(R.id.tvSubLabel).text = item.subTitle ?: ""
            helper.itemView.findViewById<TextView>(R.id.tvSubLabel).visibility = View.VISIBLE
            helper.itemView.findViewById<PriceTextView>(R.id.ptvRatio).visibility = View.VISIBLE
            // A null or non-numeric subNumber becomes 0.0 before formatting.
            val ratioStr = item.subNumber?.toDoubleOrNull() ?: 0.0
            NumberUtils.getPercent(ratioStr)
        } else {
            helper.itemView.findViewById<TextView>(R.id.tvSubLabel).visibility = View.GONE
            helper.itemView.findViewById<PriceTextView>(R.id.ptvRatio).visibility = View.GONE
            ""
        }

        // Positions 2, 5, 8 and so on (the last of each group of three) lose their divider line.
        if (helper.adapterPosition % 3 == 2) {
            helper.itemView.findViewById<View>(R.id.mViewLine).visibility = View.GONE
        } else {
            helper.itemView.findViewById<View>(R.id.mViewLine).visibility = View.VISIBLE
        }
    }

}
