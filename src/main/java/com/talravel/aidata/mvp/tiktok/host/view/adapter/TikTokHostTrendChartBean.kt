/*
 * Holds the state for one TikTok host trend line chart: title, date, rank type, the list of
 * TikTokBrandSaleTrend points, which metric is plotted and the colour strategy for drawing it.
 * Because data starts null and isLoading starts true, a freshly built instance describes a chart
 * whose points have not arrived yet.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import com.talravel.aidata.chart.strategy.DefaultColorStrategy
import com.talravel.aidata.chart.strategy.IColorStrategy
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend

/**
 * @desc : TikTok 达人趋势折线图数据
 */
data class TikTokHostTrendChartBean(
    var title: String = "",
    var date: String = "",
    var rankType : String = "",
    var data: List<TikTokBrandSaleTrend>? = null,
    var dataType: DataType = DataType.TYPE_LIVE_SALE_VOLUME_TREND,
    var colorStrategy: IColorStrategy = DefaultColorStrategy(),
    var isLoading: Boolean = true,
) {
    /**
     * Each constant pairs one plotted metric with its display label in desc, grouped as
     * live-stream, video and fan metrics.
     */
    enum class DataType(val desc: String) {
        TYPE_LIVE_SALE_VOLUME_TREND("直播销量趋势"),
        TYPE_LIVE_SALE_AMOUNT_TREND("直播销售额趋势"),
        TYPE_LIVE_NUMBER_OF_AUDIENCE_TREND("直播观众数趋势"),
        TYPE_LIVE_GPM_TREND("直播GPM趋势"),
        TYPE_LIVE_DURATION_TREND("直播时长趋势"),
        TYPE_VIDEO_LIKE_TREND("作品点赞趋势"),
        TYPE_VIDEO_COMMENT_TREND("作品评论趋势"),
        TYPE_VIDEO_PUBLISH_TREND("作品发表趋势"),
        TYPE_VIDEO_SALE_VOLUME_TREND("作品带货销量趋势"),
        TYPE_VIDEO_SALE_AMOUNT_TREND("作品带货销售额趋势"),
        TYPE_FANS_TOTAL_NUM_TREND("粉丝总量趋势"),
        TYPE_FANS_CHANGE_NUM_TREND("粉丝增量趋势"),
    }
}
