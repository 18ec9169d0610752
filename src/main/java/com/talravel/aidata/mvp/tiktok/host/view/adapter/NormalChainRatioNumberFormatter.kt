/*
 * Writes the chain ratio as a signed percentage, coloured red for rises, green for falls and grey
 * for zero.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView

class NormalChainRatioNumberFormatter : BaseChainRatioNumberFormatter() {
    override fun format(helper: BaseViewHolder, item: HostDataInfoBean) {
        val ptvChainRatio = helper.getView<PriceTextView>(R.id.ptvChainRatio)
        ptvChainRatio.apply {
            // A null or non-numeric ratio is treated as 0.0.
            val ratio = (item.chainRatio?.toDoubleOrNull() ?: 0.0)
            val ratioStr = dataFormatter.getPercent(ratio)
            text = when {
                // A formatted "0.00%" is shown as a bare "0". A plus sign is added only for
                // positive ratios, since negative text already carries its own minus.
                ratioStr == "0.00%" -> { "0" }
                ratio > 0 -> "+$ratioStr"
                else -> { ratioStr }
            }
            // The colour follows the raw ratio, not the text, so a tiny positive ratio shown as
            // "0" is still red.
            if (ratio > 0) {
                setTextColor(Color.parseColor("#FFFF7272"))
            } else if (ratio < 0) {
                setTextColor(Color.parseColor("#FF3DAC06"))
            } else {
                setTextColor(ContextCompat.getColor(helper.itemView.context, R.color.gray_85))
            }
        }
    }
}
