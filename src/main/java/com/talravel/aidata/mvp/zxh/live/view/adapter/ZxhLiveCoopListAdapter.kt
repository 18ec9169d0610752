/*
 * Binds ranked cooperation rows from PieChartModel items, each showing its 1-based rank, name and
 * formatted share. Rank colour and the divider both come from the row's adapter position, so rows
 * must be rebound when the list changes for them to stay correct.
 */
package com.talravel.aidata.mvp.zxh.live.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState
import kotlinx.android.synthetic.main.adapter_live_analyse_coop_list.view.*

class ZxhLiveCoopListAdapter :
    BaseQuickAdapter<PieChartModel, BaseViewHolder>(R.layout.adapter_live_analyse_coop_list) {

    override fun convert(helper: BaseViewHolder?, item: PieChartModel?) {
        helper?.itemView?.run {
            tvNum.text = (helper.adapterPosition + 1).toString()
            // Positions 0–2 (ranks 1–3) get red, orange and yellow; every later rank is gray.
            tvNum.setTextColor(
                resources.getColor(
                    when (helper.adapterPosition) {
                        0 -> R.color.red_f5212d
                        1 -> R.color.orange_f57c21
                        2 -> R.color.yellow_f59f21
                        else -> R.color.gray_85
                    }
                )
            )

            // The divider is hidden only on the last row, e.g. position 4 when the list holds 5
            // items.
            viewLine.changeVisibleState(helper.adapterPosition != data.size - 1)

            tvName.text = item?.item
            // 格式化
            tvValue.text = NumberUtils.getPercent(item?.percentage ?: 0.0)
        }
    }
}
