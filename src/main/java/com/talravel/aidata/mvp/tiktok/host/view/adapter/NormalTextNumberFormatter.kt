/*
 * Fills the row's label and value views, formatting the value as an amount or a plain number
 * according to `chainRatioIsAmount`, in one fixed grey.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView

/**
 * 格式化文本框[TextView]的内容
 */
open class NormalTextNumberFormatter : BaseChainRatioNumberFormatter() {

    override fun format(helper: BaseViewHolder, item: HostDataInfoBean) {
        val tvChainLabel = helper.getView<TextView>(R.id.tvChainLabel)
        val ptvChainRatio = helper.getView<PriceTextView>(R.id.ptvChainRatio)
        tvChainLabel.apply {
            // A blank label clears the text so nothing set for an earlier item remains.
            if (!item.chainRatioLabel.isNullOrBlank()) {
                text = item.chainRatioLabel
            } else {
                text = ""
            }
        }
        ptvChainRatio.apply {
            // The flag on the item decides between amount formatting and plain-number formatting
            // of the same `chainRatio` string.
            text = if (item.chainRatioIsAmount) {
                dataFormatter.getAmount(item.chainRatio)
            } else {
                dataFormatter.getNumber(item.chainRatio)
            }
            // The same colour is set on every bind, whatever the sign, unlike the sign-based
            // colours of `NormalChainRatioNumberFormatter`.
            setTextColor(Color.parseColor("#4D4D4D"))
        }
    }

}
