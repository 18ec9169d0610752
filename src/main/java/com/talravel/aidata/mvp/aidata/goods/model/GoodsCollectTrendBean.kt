/*
 * Holds a goods trend result as a total collection count plus a nullable list of per-date entries,
 * with no logic of its own.
 */
package com.talravel.aidata.mvp.aidata.goods.model

/**
dailySumDaySale	日售卖件数
dailySumDaySalesVolume	日均月销
endTime	结束时间
insertDate	数据日期
startTime	开始时间
trendDTOS	趋势结果
dailyCollect	当日收藏
totalCollect	总收藏数
 * */
data class GoodsCollectTrendBean(
    val totalCollect: String? = null,
    val trendDTOS: List<TrendDTOS>? = null
) {
        /**
         * One trend entry: only dailyCollect and insertDate are typed as String, while the other
         * fields are Any?, so they accept a value of any type. Every field defaults to null, so an
         * entry can be built with any field left out.
         */
        data class TrendDTOS (
            val dailyAllSalesVolume: Any? = null,
            val dailyAllSalesVolumeRate: Any? = null,
            val dailyCollect: String? = null,
            val dailyNewItemSalesVolume: Any? = null,
            val dailyNewItemSalesVolumeRate: Any? = null,
            val dailyShelvesCount: Any? = null,
            val dailyShelvesCountRate: Any? = null,
            val dailySumDaySale: Any? = null,
            val dailySumDaySaleRate: Any? = null,
            val dailySumDaySalesVolume: Any? = null,
            val dailySumDaySalesVolumeRate: Any? = null,
            val endTime: Any? = null,
            val insertDate: String? = null,
            val startTime: Any? = null
        )
}
