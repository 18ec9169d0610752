/*
 * Supplies one fixed ordering of Taobao filter keys. The single override appends one
 * FilterEntitySortRule per key string to the list it is handed, so the list holds them in exactly
 * the order of the add calls. Nothing here reads, removes or reorders entries, so what
 * BaseFilterEntitySorter does with the filled list decides how that order is used.
 * TaoBaoStyleLibFilterEntitySorter holds the same 43 keys in a different arrangement. Here publish
 * time comes first, and shop type, shop style and the price-range option follow right after
 * statistic time.
 */
package com.talravel.aidata.widget.filter.business.sort

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

/**
 * As a Kotlin object this is one shared instance, so every caller gets the same sorter and the
 * same sequence of keys.
 */
object TaoBaoStyleLibAllFilterEntitySorter : BaseFilterEntitySorter() {
    /**
     * Only appends: entries already in ruleList stay ahead of these, and calling it twice on one
     * list adds every key twice. Keys are plain strings passed as written, and Kotlin string
     * equality is case-sensitive, so a typo or a change of case yields a different key with no
     * compile-time error.
     */
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        //首发时间
        ruleList.add(FilterEntitySortRule("item_taobao_publish_time"))
        // 统计时间
        ruleList.add(FilterEntitySortRule("item_taobao_statistic_time"))
        // 卖家类型
        ruleList.add(FilterEntitySortRule("item_taobao_shop_type"))
        // 店铺风格
        ruleList.add(FilterEntitySortRule("item_taobao_shop_style"))
        // 价格区间选项
        ruleList.add(FilterEntitySortRule("item_taobao_interval_price"))


        // 品类分析
        // 行业品类
        ruleList.add(FilterEntitySortRule("item_taobao_industry"))
        // 淘宝品类
        ruleList.add(FilterEntitySortRule("item_taobao_industry_taobao_category"))
        // 中文名
        ruleList.add(FilterEntitySortRule("item_taobao_item_category"))
        // 属性
        ruleList.add(FilterEntitySortRule("item_taobao_property"))

        // 市场分析
        // 市场类型
        ruleList.add(FilterEntitySortRule("item_taobao_market_type"))
        // 热卖类型
        ruleList.add(FilterEntitySortRule("item_taobao_hot_sale_type"))
        // 商品行业库
        ruleList.add(FilterEntitySortRule("item_taobao_goods_lib_type"))
        // 入库维度
        ruleList.add(FilterEntitySortRule("item_taobao_words_dim"))
        // 店铺粉丝
        ruleList.add(FilterEntitySortRule("item_taobao_interval_shop_fans"))
        // 店铺分
        ruleList.add(FilterEntitySortRule("item_taobao_shop_rank"))
        // 商品风格
        ruleList.add(FilterEntitySortRule("item_taobao_goods_style"))
        // 当前价格区间
        ruleList.add(FilterEntitySortRule("item_taobao_interval_current_price"))
        // 历史最小
        ruleList.add(FilterEntitySortRule("item_taobao_interval_history_min_price"))
        // 优惠价范围
        ruleList.add(FilterEntitySortRule("item_taobao_interval_period_avg_coupon_cprice"))

        // 首发时间
        ruleList.add(FilterEntitySortRule("item_taobao_first_publish_time"))
        // 预售周期
        ruleList.add(FilterEntitySortRule("item_taobao_pre_sale_days"))
        // 蓄水周期
        ruleList.add(FilterEntitySortRule("item_taobao_pre_head_time"))
        // 预售时间范围
        ruleList.add(FilterEntitySortRule("item_taobao_pre_sale_date"))
        // 上架特征
        ruleList.add(FilterEntitySortRule("item_taobao_shelf_feature"))
        // 发表日期
        ruleList.add(FilterEntitySortRule("item_taobao_publish_today"))
        // 当前蓄水
        ruleList.add(FilterEntitySortRule("item_taobao_current_preheat"))
        // 当前预售
        ruleList.add(FilterEntitySortRule("item_taobao_current_presale"))
        // 智能筛选
        ruleList.add(FilterEntitySortRule("item_taobao_smart_filter"))

        // 年份季节
        ruleList.add(FilterEntitySortRule("item_taobao_year_season"))
        // The age and white-background keys carry no label comment. Their place between
        // year/season and brand is the same as in the other Taobao sorter.
        ruleList.add(FilterEntitySortRule("item_taobao_fit_age"))
        // Moving either of these two lines changes only its own position; every other key keeps
        // its relative order.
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
        //是否聚划算
        ruleList.add(FilterEntitySortRule("item_taobao_juhuasuan"))

    }
}
