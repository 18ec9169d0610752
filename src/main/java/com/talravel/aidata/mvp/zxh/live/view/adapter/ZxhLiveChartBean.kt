/*
 * Holds one live-stream chart card's state: ranking metric, subtype, pie or other display, tag
 * shrink flag, data and distribution kind; defaults give a loading pie chart with no data.
 */
package com.talravel.aidata.mvp.zxh.live.view.adapter

import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel

/**
 * @Package: com.talravel.aidata.mvp.zxh.live.view.adapter
 * @ClassName: ZxhLiveChartBean
 * @Description: 直播图表数据
 */
data class ZxhLiveChartBean(
    var rankType: String = "销量",
    var subType: String? = "",
    var isPieChart: Boolean = true,
    var isPieTagShrink: Boolean = true,
    var dataList: List<PieChartModel>? = null,
    var dataType: DataType? = null,
    var isLoading: Boolean = true,
) {

    /**
     * Each distribution kind carries its display label in desc.
     */
    enum class DataType(val desc: String) {
        TYPE_INDUSTRY("行业分布"),
        TYPE_CATEGORY("品类分布"),
        TYPE_PRICE("价格带分布"),
        TYPE_COOP_SHOP("合作店铺"),
        TYPE_COOP_BRAND("合作品牌")
    }

}
