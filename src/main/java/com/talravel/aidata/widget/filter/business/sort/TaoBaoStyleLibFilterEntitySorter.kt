/*
 * Fills a rule list with the Taobao style-library filter keys in a fixed order, one
 * FilterEntitySortRule per key, appended in the order of the calls below. It holds the same 43
 * keys as TaoBaoStyleLibAllFilterEntitySorter but arranges them differently. It starts with
 * statistic time and keeps the original-price key beside the other price ranges. It places publish
 * time directly before first publish time, and it moves shop type, shop style, shop fans and shop
 * rank to the end, just before the juhuasuan key.
 */
package com.talravel.aidata.widget.filter.business.sort

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

/**
 * A Kotlin object with no state of its own, so its only behaviour is the list it builds.
 */
object TaoBaoStyleLibFilterEntitySorter : BaseFilterEntitySorter() {
    /**
     * Appends without clearing, so any rules the caller already put in ruleList come first.
     */
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        // 统计时间
        ruleList.add(FilterEntitySortRule("item_taobao_statistic_time"))

        // 品类 一级 也就是行业品类
        ruleList.add(FilterEntitySortRule("item_taobao_industry"))
        // The category keys, from industry down to property, run in the same sequence in both
        // Taobao sorters. A change that should apply to both must be made in both files.
        ruleList.add(FilterEntitySortRule("item_taobao_industry_taobao_category"))
        ruleList.add(FilterEntitySortRule("item_taobao_item_category")) // 二的中文名
        ruleList.add(FilterEntitySortRule("item_taobao_property")) // 属性

        // 市场分析 市场类型
        ruleList.add(FilterEntitySortRule("item_taobao_market_type"))
        ruleList.add(FilterEntitySortRule("item_taobao_hot_sale_type"))
        ruleList.add(FilterEntitySortRule("item_taobao_goods_lib_type"))
        // 入库维度
        ruleList.add(FilterEntitySortRule("item_taobao_words_dim"))
        // Goods style follows the words-dimension key directly here. The All sorter puts shop fans
        // and shop rank between them.
        ruleList.add(FilterEntitySortRule("item_taobao_goods_style"))
        // 原价
        ruleList.add(FilterEntitySortRule("item_taobao_interval_price"))
        // 当前价格区间
        ruleList.add(FilterEntitySortRule("item_taobao_interval_current_price"))
        // 历史最小
        ruleList.add(FilterEntitySortRule("item_taobao_interval_history_min_price"))
        // 优惠价范围
        ruleList.add(FilterEntitySortRule("item_taobao_interval_period_avg_coupon_cprice"))

        // 首发时间
        ruleList.add(FilterEntitySortRule("item_taobao_publish_time"))
        // Publish time and first publish time are adjacent in this sorter; in the All sorter
        // publish time is the very first key.
        ruleList.add(FilterEntitySortRule("item_taobao_first_publish_time"))
        // 预售周期
        ruleList.add(FilterEntitySortRule("item_taobao_pre_sale_days"))
        // 蓄水周期
        ruleList.add(FilterEntitySortRule("item_taobao_pre_head_time"))
        // 预售时间范围
        ruleList.add(FilterEntitySortRule("item_taobao_pre_sale_date"))
        //  上架特征
        ruleList.add(FilterEntitySortRule("item_taobao_shelf_feature"))
        //  发表日期
        ruleList.add(FilterEntitySortRule("item_taobao_publish_today"))
        //  当前蓄水
        ruleList.add(FilterEntitySortRule("item_taobao_current_preheat"))
        //  当前预售
        ruleList.add(FilterEntitySortRule("item_taobao_current_presale"))
        //  智能筛选
        ruleList.add(FilterEntitySortRule("item_taobao_smart_filter"))

        // 年份季节
        ruleList.add(FilterEntitySortRule("item_taobao_year_season"))
        // The age and white-background keys have no label comment. They sit between year/season
        // and brand, as in the All sorter.
        ruleList.add(FilterEntitySortRule("item_taobao_fit_age"))
        ruleList.add(FilterEntitySortRule("item_taobao_is_white_bg"))
        // 品牌
        ruleList.add(FilterEntitySortRule("item_taobao_brand"))
        // 商品在售状态
        ruleList.add(FilterEntitySortRule("item_taobao_goods_status"))
        // 是否包邮
        ruleList.add(FilterEntitySortRule("item_taobao_mall_eq"))
        // 发货地
        ruleList.add(FilterEntitySortRule("item_taobao_ship_address"))
        // 预售开始时间
        ruleList.add(FilterEntitySortRule("item_taobao_pre_sale_start_time"))
        // 销量
        ruleList.add(FilterEntitySortRule("item_taobao_interval_volume"))
        // 首日销量
        ruleList.add(FilterEntitySortRule("item_taobao_interval_first_day_sale_volume"))
        // 近30天销量
        ruleList.add(FilterEntitySortRule("item_taobao_interval_recent_30_day_sale_volume"))

        //店铺收藏 interval_collect
        ruleList.add(FilterEntitySortRule("item_taobao_interval_collect"))
        //月销量 interval_month_volume
        ruleList.add(FilterEntitySortRule("item_taobao_interval_month_volume"))
        //预定数 interval_reserve
        ruleList.add(FilterEntitySortRule("item_taobao_interval_reserve"))
        //店铺类型 shop_type
        ruleList.add(FilterEntitySortRule("item_taobao_shop_type"))
        //店铺风格
        ruleList.add(FilterEntitySortRule("item_taobao_shop_style"))
        //店铺粉丝
        ruleList.add(FilterEntitySortRule("item_taobao_interval_shop_fans"))
        //店铺分
        ruleList.add(FilterEntitySortRule("item_taobao_shop_rank"))
        //是否聚划算
        ruleList.add(FilterEntitySortRule("item_taobao_juhuasuan"))

    }
}
