/*
 * Gives the sort order for Taobao leaderboard item types, using the same onInflateSortList
 * pattern: one FilterEntitySortRule per key, appended in the order shown. Most keys match
 * TaoBaoFilterEntitySorter. This list adds ranking type, recorded-goods and chainRatio keys and
 * moves market type and the shop type and style keys.
 */
package com.talravel.aidata.widget.filter.business.sort

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

object TaoBaoLeaderBoardFilterEntitySorter : BaseFilterEntitySorter(){

    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        ruleList.add(FilterEntitySortRule("item_taobao_statistic_time"))
        ruleList.add(FilterEntitySortRule("item_taobao_industry"))
        ruleList.add(FilterEntitySortRule("item_taobao_industry_taobao_category"))
        ruleList.add(FilterEntitySortRule("item_taobao_item_category"))
        ruleList.add(FilterEntitySortRule("item_taobao_property"))
        ruleList.add(FilterEntitySortRule("item_taobao_hot_sale_type"))
        ruleList.add(FilterEntitySortRule("item_taobao_goods_lib_type"))
        ruleList.add(FilterEntitySortRule("item_taobao_words_dim"))
        // Ranking type comes only in this list, and market type follows it here instead of
        // preceding hot-sale type.
        ruleList.add(FilterEntitySortRule("item_taobao_ranking_type"))
        ruleList.add(FilterEntitySortRule("item_taobao_market_type"))
        ruleList.add(FilterEntitySortRule("item_taobao_goods_style"))
        // These are the same price range keys as in the Taobao list, each capped at 5 digits as
        // PRICE by LengthRule.
        ruleList.add(FilterEntitySortRule("item_taobao_interval_price"))
        ruleList.add(FilterEntitySortRule("item_taobao_interval_current_price"))
        ruleList.add(FilterEntitySortRule("item_taobao_interval_history_min_price"))
        ruleList.add(FilterEntitySortRule("item_taobao_interval_period_avg_coupon_cprice"))
        ruleList.add(FilterEntitySortRule("item_taobao_publish_time"))
        ruleList.add(FilterEntitySortRule("item_taobao_first_publish_time"))
        ruleList.add(FilterEntitySortRule("item_taobao_pre_sale_days"))
        ruleList.add(FilterEntitySortRule("item_taobao_pre_head_time"))
        ruleList.add(FilterEntitySortRule("item_taobao_pre_sale_date"))
        ruleList.add(FilterEntitySortRule("item_taobao_shelf_feature"))
        ruleList.add(FilterEntitySortRule("item_taobao_publish_today"))
        ruleList.add(FilterEntitySortRule("item_taobao_current_preheat"))
        ruleList.add(FilterEntitySortRule("item_taobao_current_presale"))
        ruleList.add(FilterEntitySortRule("item_taobao_smart_filter"))
        ruleList.add(FilterEntitySortRule("item_taobao_year_season"))
        ruleList.add(FilterEntitySortRule("item_taobao_fit_age"))
        ruleList.add(FilterEntitySortRule("item_taobao_is_white_bg"))
        ruleList.add(FilterEntitySortRule("item_taobao_brand"))
        ruleList.add(FilterEntitySortRule("item_taobao_goods_status"))
        ruleList.add(FilterEntitySortRule("item_taobao_mall_eq"))
        ruleList.add(FilterEntitySortRule("item_taobao_ship_address"))
        ruleList.add(FilterEntitySortRule("item_taobao_pre_sale_start_time"))

        // The recorded-goods key and the shop type and style keys sit before the sales range keys
        // here, whereas the Taobao list puts its shop keys after them.
        ruleList.add(FilterEntitySortRule("item_taobao_only_recorded_goods"))

        ruleList.add(FilterEntitySortRule("item_taobao_shop_type"))
        ruleList.add(FilterEntitySortRule("item_taobao_shop_style"))

        ruleList.add(FilterEntitySortRule("item_taobao_interval_volume"))
        ruleList.add(FilterEntitySortRule("item_taobao_interval_first_day_sale_volume"))
        ruleList.add(FilterEntitySortRule("item_taobao_interval_recent_30_day_sale_volume"))
        ruleList.add(FilterEntitySortRule("item_taobao_interval_collect"))
        ruleList.add(FilterEntitySortRule("item_taobao_interval_month_volume"))
        ruleList.add(FilterEntitySortRule("item_taobao_interval_reserve"))

        // The chainRatio key has no "interval" in it, so LengthRule puts it in OTHER. It separates
        // the sales range keys from the remaining shop keys.
        ruleList.add(FilterEntitySortRule("item_taobao_show_chainRatio"))

        // Shop fans, rank and the juhuasuan key close the list in the same order as in the Taobao
        // sorter.
        ruleList.add(FilterEntitySortRule("item_taobao_interval_shop_fans"))
        ruleList.add(FilterEntitySortRule("item_taobao_shop_rank"))
        ruleList.add(FilterEntitySortRule("item_taobao_juhuasuan"))
    }
}
