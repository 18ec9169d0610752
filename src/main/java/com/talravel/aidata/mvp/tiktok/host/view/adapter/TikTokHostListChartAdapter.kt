/*
 * Shows PieChartModel rows as a grid of cells, each with a label, a percentage and a count.
 * setNewData pads the list with blank models so its size is a multiple of columnCount. convert
 * spots those blanks by their empty item and clears their cells. Counts use the amount formatter
 * or the plain number formatter, depending on isAmount.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.databinding.AdapterTiktokHostListChartBinding
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.TextStrategyHelper

class TikTokHostListChartAdapter(private val columnCount: Int) :
    BaseQuickAdapter<PieChartModel, BaseViewHolder>(R.layout.adapter_tiktok_host_list_chart) {

    // pads the last row with empty items so it fills all columns
    override fun setNewData(data: MutableList<PieChartModel>?) {
        // This is the number of items left in the last row. With 7 items and 3 columns it is 1, so
        // diff is 2 and two blanks are added, giving 9. columnCount must be nonzero, since it is
        // the divisor.
        val size: Int = (data?.size ?: 0) % columnCount
        if (data != null && data.isNotEmpty() && size != 0) {
            val diff: Int = columnCount - size
            // The data is copied into a new list, so the caller's list is not changed.
            val list = arrayListOf<PieChartModel>()
            list.addAll(data)
            if (diff > 0) {
                repeat(diff) {
                    list.add(PieChartModel())
                }
            }
            super.setNewData(list)
        } else {
            // Null, empty or already full lists are passed on unchanged.
            super.setNewData(data)
        }
    }

    override fun convert(helper: BaseViewHolder, item: PieChartModel) {

        val binding = AdapterTiktokHostListChartBinding.bind(helper.itemView)

        // Padding cells have a null or blank item. Their texts are cleared because a recycled view
        // may still show an earlier row's values.
        if (item.item.isNullOrBlank()) {
            binding.tvIndustry.text = ""
            binding.stvPercent.setText("")
            binding.stvNum.setText("")
            return
        }

        val count =
            if (item.isAmount) {
                NumberUtils.getAmountNumber(item.count)
            } else {
                // A null count is shown as zero.
                NumberUtils.getNumber(item.count ?: 0.0)
            }

        binding.tvIndustry.text = item.item

        binding.stvPercent.setText(NumberUtils.getPercent(item.percentage ?: 0.0))

        binding.stvNum.setText(SpanUtils.getUnitString(count, TextStrategyHelper.obtainSaleNumStrategy()))

    }
}
