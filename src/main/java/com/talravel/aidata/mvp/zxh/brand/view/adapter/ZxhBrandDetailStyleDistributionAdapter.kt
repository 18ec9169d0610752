/*
 * Shows a distribution list in which each row has a name, a progress bar for its share and a value
 * text. setNewData must run before binding. It inflates a spare row from the same layout, measures
 * every key and value with that row's text paints, and stores the widest results. convert then
 * applies those widths as fixed widths, so the names and values line up across all rows.
 */
package com.talravel.aidata.mvp.zxh.brand.view.adapter

import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.zxh.brand.model.ZxhCoopAnalyzeBean
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 品牌-版式分布
 */
class ZxhBrandDetailStyleDistributionAdapter :
    BaseQuickAdapter<ZxhCoopAnalyzeBean, BaseViewHolder>(R.layout.adapter_zxh_style_distribution) {


    private var mNameTvWidth: Float = 0f
    private var mValueTvWidth: Float = 0f

    override fun convert(helper: BaseViewHolder, item: ZxhCoopAnalyzeBean) {


        helper.itemView.findViewById<TextView>(R.id.tvName).layoutParams.width =
            mNameTvWidth.toInt()
        helper.itemView.findViewById<TextView>(R.id.tvName).text =
            item.key
        // rate is a fraction scaled to a whole percent, so 0.256 becomes 26, and a null rate shows
        // 0.
        helper.itemView.findViewById<ProgressBar>(R.id.progressBar)
            .progress = ((item.rate ?: 0.0) * 100).roundToInt()

        helper.itemView.findViewById<PriceTextView>(R.id.ptvCount).layoutParams.width =
            mValueTvWidth.toInt()
        helper.itemView.findViewById<PriceTextView>(R.id.ptvCount).text =
            item.value
    }

    override fun setNewData(data: List<ZxhCoopAnalyzeBean>?) {
        val contentView = LayoutInflater.from(App.instance)
            .inflate(mLayoutResId, null)
        // Null keys and values are skipped, and empty or null data leaves both widths at 0.
        val nameList = data?.mapNotNull { it.key } ?: emptyList()
        val nameTv: TextView = contentView.findViewById(R.id.tvName)
        mNameTvWidth = getMaxWidth(nameTv, nameList)

        val valueList = data?.mapNotNull { it.value } ?: emptyList()
        val countTv: TextView = contentView.findViewById(R.id.ptvCount)
        mValueTvWidth = getMaxWidth(countTv, valueList)

        super.setNewData(data)
    }

    /**
     * Returns the widest measured text, limited to the view's maxWidth.
     */
    private fun getMaxWidth(targetView: TextView, list: List<String>): Float {
        var max = 0f
        list.forEach {
            max = max(max, targetView.paint.measureText(it))
        }
        val minWidth = targetView.maxWidth
        return min(minWidth.toFloat(), max)

    }
}
