/*
 * Mirrors the selected pie slice into three text views and the sale-type adapter. A selection
 * looks up the slice's index in the chart's data set and reads the model at the same index in
 * list, so list must follow the entry order. Clearing the selection blanks the texts and gives the
 * adapter an empty type.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.DropDownView

class PieChartValueSelectedListener(private val chart: PieChart,
                                    private val list: ArrayList<PieChartModel>,
                                    private val tvName: TextView,
                                    private val tvRatio: TextView,
                                    private val tvValue: SaleNumberTextView,
                                    private val selectorView: DropDownView,
                                    private val fragment: TikTokGoodsDetailSubFragment) : OnChartValueSelectedListener {
    override fun onNothingSelected() {
        tvName.text = ""
        tvRatio.text = ""
        tvValue.text = ""
        fragment.mTiktokGoodsDetailSaleTypeAdapter.setCurrentType("")
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // An index of -1 means the entry is not in the chart's data set, and getOrNull below also
        // skips an index past the end of list.
        val entryIndex = chart.findViewById<PieChart>(R.id.pieChart).data.dataSet.getEntryIndex(e as? PieEntry)
        if (entryIndex != -1) {
            val bean = list.getOrNull(entryIndex)
            bean?.let {
                tvName.text = it.item.orEmpty()
                tvRatio.text = NumberUtils.getPercent(it.percentage ?: 0.0)
                // The count gets the plain number format only when the selector shows exactly this
                // label; any other content, or none, gets the amount format.
                val amount = if (selectorView.content?.toString() == "销量") {
                    NumberUtils.getNumber(it.count ?: "0")
                } else {
                    NumberUtils.getAmountNumber(it.count ?: "0")
                }
                tvValue.text = AppUtils.changeNumberSignSpannableString(amount, 0.8888889f)
                fragment.mTiktokGoodsDetailSaleTypeAdapter.setCurrentType(it.item.orEmpty())
            }
        }
    }
}
