/*
 * Sorts Taobao filter item types into five titled groups. It appends FilterEntityGroupRule
 * entries, each a title with its item-type strings, to the list supplied by
 * BaseFilterEntityGrouper. The rules go in a fixed order: basic information, product features,
 * product data, shop features and promotion features. FilterEntityGroupFactory returns this object
 * for item types whose module is TAOBAO.
 */
package com.talravel.aidata.widget.filter.business.group

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

object TaoBaoFilterEntityGrouper : BaseFilterEntityGrouper() {

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        // 基本信息 (basic information): statistic time, industry and category, properties, market
        // type, hot-sale and library type, and word dimension.
        ruleList.add(FilterEntityGroupRule("基本信息", listOf(
            "item_taobao_statistic_time",
            "item_taobao_industry",
            "item_taobao_industry_taobao_category",
            "item_taobao_item_category",
            "item_taobao_property",
            "item_taobao_market_type",
            "item_taobao_hot_sale_type",
            "item_taobao_goods_lib_type",
            "item_taobao_words_dim"
        )))
        // 商品特征 (product features): goods style, several price ranges, listing and presale timing,
        // shelf and status flags, season, age, white background, brand and shipping address.
        ruleList.add(FilterEntityGroupRule("商品特征", listOf(
            "item_taobao_goods_style",
            "item_taobao_interval_price",
            "item_taobao_interval_current_price",
            "item_taobao_interval_history_min_price",
            "item_taobao_interval_period_avg_coupon_cprice",
            "item_taobao_publish_time",
            "item_taobao_first_publish_time",
            "item_taobao_pre_sale_days",
            "item_taobao_pre_sale_date",
            "item_taobao_pre_head_time",
            "item_taobao_pre_sale_start_time",
            "item_taobao_shelf_feature",
            "item_taobao_publish_today",
            "item_taobao_current_preheat",
            "item_taobao_current_presale",
            "item_taobao_smart_filter",
            "item_taobao_year_season",
            "item_taobao_fit_age",
            "item_taobao_is_white_bg",
            "item_taobao_brand",
            "item_taobao_goods_status",
            "item_taobao_mall_eq",
            "item_taobao_ship_address",
            "item_taobao_pre_sale_start_time"
        )))
        // 商品数据 (product data): ranges for sales volume, collections and reservations.
        ruleList.add(FilterEntityGroupRule("商品数据", listOf(
            "item_taobao_interval_volume",
            "item_taobao_interval_first_day_sale_volume",
            "item_taobao_interval_recent_30_day_sale_volume",
            "item_taobao_interval_collect",
            "item_taobao_interval_month_volume",
            "item_taobao_interval_reserve"
        )))
        // 店铺特征 (shop features): shop type, style, fan range and rank.
        ruleList.add(FilterEntityGroupRule("店铺特征", listOf(
            "item_taobao_shop_type",
            "item_taobao_shop_style",
            "item_taobao_interval_shop_fans",
            "item_taobao_shop_rank"
        )))
        // 推广特征 (promotion features) holds only item_taobao_juhuasuan.
        ruleList.add(FilterEntityGroupRule("推广特征", listOf(
            "item_taobao_juhuasuan"
        )))
    }
}
