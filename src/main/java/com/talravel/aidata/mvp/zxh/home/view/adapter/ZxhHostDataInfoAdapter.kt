/*
 * Formats one metric cell as a percentage, an amount or a plain count. A trailing unit character
 * (%, 万 or 亿) is split off into a separate sign view, and the remaining digits go to
 * AppUtils.changeNumberPointSpannableString. Both the sign's text size and the span scale (size /
 * 18) come from the constructor value. The title is written last.
 */
package com.talravel.aidata.mvp.zxh.home.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhAmountNumber
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.home.model.ZxhHostDataInfoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils

/**
 * @ClassName: ZxhHostDataInfoAdapter
 * @Description: 达人
 */
class ZxhHostDataInfoAdapter constructor(private val editPointSize: Float = 14f) :
    BaseQuickAdapter<ZxhHostDataInfoBean, BaseViewHolder>(R.layout.item_zxh_host_data_info) {
    /**
     * Copy of the constructor value, read on every bind. For example, 14f gives a sign size of 14
     * and a span scale of 14 / 18 ≈ 0.78.
     */
    private var mPointSize = editPointSize
    override fun convert(helper: BaseViewHolder, item: ZxhHostDataInfoBean) {
        helper.itemView.findViewById<TextView>(R.id.tvSign).textSize = mPointSize
        // Percent path: the sign view shows "%". The formatted rate loses its last character
        // before span formatting, so the symbol is not shown twice.
        if (item.isPercent) {
            helper.itemView.findViewById<TextView>(R.id.tvSign).text = "%"
            helper.itemView.findViewById<TextView>(R.id.tvSign).visibility = View.VISIBLE
            // A number string that cannot be parsed is treated as 0.0 instead of failing the bind.
            val rate = NumberUtils.getPercent(item.number.toDoubleOrNull() ?: 0.0)
            helper.itemView.findViewById<PriceTextView>(R.id.tvNum).text =
                AppUtils.changeNumberPointSpannableString(
                    rate.subSequence(0, rate.length - 1).toString(),
                    mPointSize / 18,
                    1,
                )
        } else {
            // Amounts and counts use different formatters. The same isAmount flag later picks the
            // last span argument: 2 for amounts, 1 for counts.
            val number = if (item.isAmount) {
                NumberUtils.getZxhAmountNumber(item.number)
            } else {
                NumberUtils.getZxhNumber(item.number)
            }
            // If the formatted text contains 万 or 亿, its last character is taken as the unit. That
            // character moves to the sign view and is cut from the digits; for example, "1.2万"
            // gives sign "万" and digits "1.2".
            if (number.contains("万") || number.contains("亿")) {
                helper.itemView.findViewById<TextView>(R.id.tvSign).text = number.last().toString()
                helper.itemView.findViewById<TextView>(R.id.tvSign).visibility = View.VISIBLE
                // For the 涨粉数 title, a "+" is added in front unless the text has a minus sign or
                // is exactly "0". For example, "3.4万" shows "+3.4" with sign 万, while "-200" stays
                // as it is.
                helper.itemView.findViewById<PriceTextView>(R.id.tvNum).text =
                    AppUtils.changeNumberPointSpannableString(
                        (if (item.title == "涨粉数" && !number.contains("-") && number != "0") "+" else "") + number.subSequence(
                            0,
                            number.length - 1
                        ).toString(),
                        mPointSize / 18,
                        if (item.isAmount) {
                            2
                        } else {
                            1
                        }
                    )
            } else {
                // With no unit, the sign is cleared and set to GONE. A recycled holder may still
                // show the unit from an earlier row, so this reset is needed.
                helper.itemView.findViewById<TextView>(R.id.tvSign).text = ""
                helper.itemView.findViewById<TextView>(R.id.tvSign).visibility = View.GONE
                helper.itemView.findViewById<PriceTextView>(R.id.tvNum).text =
                    AppUtils.changeNumberPointSpannableString(
                        (if (item.title == "涨粉数" && !number.contains("-") && number != "0") "+" else "") + number,
                        mPointSize / 18,
                        if (item.isAmount) {
                            2
                        } else {
                            1
                        }
                    )
            }
        }
        helper.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
    }
}
