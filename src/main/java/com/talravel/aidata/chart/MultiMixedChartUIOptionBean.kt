package com.talravel.aidata.chart

/**
 * 描述：混合图表中一组数据的样式：[type] "line" 时用 [lineBean] 画折线，"bar" 时用 [barBean] 画柱子。
 */
data class MultiMixedChartUIOptionBean(
    val lineBean: MultiLineChartUIOptionBean? = null,
    val barBean: MultiBarChartUIOptionBean? = null,
    val type: String = TYPE_LINE
) {
    companion object {
        const val TYPE_LINE = "line"
        const val TYPE_BAR = "bar"
    }

    val isBar: Boolean
        get() = type == TYPE_BAR

    val isHide: Boolean
        get() = if (isBar) barBean?.isHide == true else lineBean?.isHide == true

    /** The colour of the series' name and value in the marker. */
    val color: Int?
        get() = if (isBar) barBean?.barColor else lineBean?.lineColor
}
