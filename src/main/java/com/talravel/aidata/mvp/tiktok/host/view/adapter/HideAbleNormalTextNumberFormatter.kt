/*
 * Fills a row's chain-ratio label and value, switching both views' visibility together on whether
 * chainRatioLabel has non-blank text, and formats the value with the inherited dataFormatter in a
 * fixed grey.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.widget.changeVisibleState

class HideAbleNormalTextNumberFormatter : BaseChainRatioNumberFormatter() {
    override fun format(helper: BaseViewHolder, item: HostDataInfoBean) {
        val tvChainLabel = helper.getView<TextView>(R.id.tvChainLabel)
        val ptvChainRatio = helper.getView<PriceTextView>(R.id.ptvChainRatio)
        // Null, empty and whitespace-only labels all give false here.
        val isShow = !item.chainRatioLabel.isNullOrBlank()

        tvChainLabel.changeVisibleState(isShow)
        ptvChainRatio.changeVisibleState(isShow)

        // Text is written even when the views are switched off, so a reused holder never keeps
        // another item's values.
        tvChainLabel.text = item.chainRatioLabel
        ptvChainRatio.text = dataFormatter.getNumber(item.chainRatio)
        ptvChainRatio.setTextColor(Color.parseColor("#4D4D4D"))
    }
}
