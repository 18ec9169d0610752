/*
 * Binds each MultiChartTagCountBean to a list row showing a tinted circle, a title and a formatted
 * count. The circle is tinted from the item's color and given circleSize as both width and height.
 * A title wrapped in braces is parsed as a string map, and malformed JSON falls back to the raw
 * text. The count uses the amount formatter only when isAmount is set.
 */
package com.talravel.aidata.chart

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils

/**
 * circleSize defaults to 12dp converted to pixels.
 */
class MultiChartTagCountAdapter(val circleSize: Int = AppUtils.dp2px(12F)) :
    BaseQuickAdapter<MultiChartTagCountBean, BaseViewHolder>(R.layout.item_multi_manager_view_count){
    override fun convert(helper: BaseViewHolder, item: MultiChartTagCountBean) {
        helper.itemView.findViewById<CircleView>(R.id.mViewCircle)
            .setmBgColor(AppUtils.resource.getColor(item.color))
        helper.itemView.findViewById<CircleView>(R.id.mViewCircle)
            .layoutParams.width = circleSize
        helper.itemView.findViewById<CircleView>(R.id.mViewCircle)
            .layoutParams.height = circleSize
        // A JSON object title is shown as "key:value" pairs joined by "；"
        var title: String
        if (item.title.startsWith("{") && item.title.endsWith("}")) {
            try {
                // LinkedHashMap keeps the JSON key order, so the pairs print in their source
                // order.
                val type = object : TypeToken<LinkedHashMap<String, String>>() {}.type
                val map = GsonUtil.mGson
                    .fromJson<LinkedHashMap<String, String>>(item.title, type)
                // For {"a":"1","b":"2"} this gives "a:1；b:2", because the separator is left off
                // after the last key.
                title = map.keys.fold("") { acc, s ->
                    acc + "$s:${map[s]}" + if (map.keys.indexOf(s) + 1 == map.keys.size) "" else "；"
                }

            }catch (e:Exception){
                // Any parse failure shows the raw string unchanged.
                title = item.title
            }
        } else {
            title = item.title
        }
        helper.itemView.findViewById<TextView>(R.id.mTvCount).text = title
        helper.itemView.findViewById<TextView>(R.id.mTvValue).text =
            if (item.isAmount) NumberUtils.getAmountNumber(item.count) else NumberUtils.getNumber(
                item.count
            )
    }
}
