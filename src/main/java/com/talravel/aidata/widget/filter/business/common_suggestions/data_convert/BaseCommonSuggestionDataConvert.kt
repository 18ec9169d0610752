/*
 * Translates between filter item-type keys and the option ids used by common suggestions, in both
 * directions. Construction fills a forward map with fixed pairs. It then lets a subclass add or
 * replace entries through onInjectItemTypesToOptionIds, and only after that derives the reverse
 * map, so both lookups reflect the subclass's changes. The two list converters only read these
 * maps and never change them after construction.
 */
package com.talravel.aidata.widget.filter.business.common_suggestions.data_convert

abstract class BaseCommonSuggestionDataConvert {

    /**
     * Forward lookup from item type to option id, written only during construction.
     */
    private val mItemTypeOptionsMap = mutableMapOf<String, String>()
    /**
     * Reverse lookup from option id to item type, derived from the finished forward map after the
     * subclass hook has run.
     */
    private val mOptionsToItemTypeMap = mutableMapOf<String, String>()

    /**
     * This runs during base-class construction, so an override of onInjectItemTypesToOptionIds
     * executes before the subclass's own properties are initialized and must not read them.
     */
    init {
        injectItemTypesToOptionIds()
    }

    private fun injectItemTypesToOptionIds() {
        mItemTypeOptionsMap["item_taobao_ranking_type"] = "rankListScope"
        mItemTypeOptionsMap["item_taobao_show_chainRatio"] = "displayDetailRatio"
        mItemTypeOptionsMap["item_taobao_market_type"] = "marketType"
        mItemTypeOptionsMap["item_taobao_goods_style"] = "itemStyle"
        mItemTypeOptionsMap["item_taobao_interval_price"] = "price"
        mItemTypeOptionsMap["item_taobao_interval_volume"] = "periodSalesVolume"
        mItemTypeOptionsMap["item_taobao_competing_shop_grouping"] = "group"
        mItemTypeOptionsMap["item_taobao_shop_type"] = "shopType"
        mItemTypeOptionsMap["item_taobao_shop_style"] = "shopStyle"
        mItemTypeOptionsMap["item_taobao_words_dim"] = "hotwordDimension"
        mItemTypeOptionsMap["item_taobao_publish_time"] = "onSaleTime"
        mItemTypeOptionsMap["item_taobao_smart_filter"] = "smartFilter"
        mItemTypeOptionsMap["item_taobao_property"] = "property"
        mItemTypeOptionsMap["item_taobao_year_season"] = "yearOrSeason"
        mItemTypeOptionsMap["item_taobao_fit_age"] = "suitableAge"
        mItemTypeOptionsMap["item_taobao_is_white_bg"] = "pureBackground"
        mItemTypeOptionsMap["item_taobao_brand"] = "brand"
        mItemTypeOptionsMap["item_taobao_mall_eq"] = "sameStyle"
        mItemTypeOptionsMap["item_taobao_ship_address"] = "deliverLocation"
        mItemTypeOptionsMap["item_taobao_goods_status"] = "itemOnSaleStatus"
        mItemTypeOptionsMap["item_taobao_interval_volume"] = "totalSalesVolume"
        mItemTypeOptionsMap["item_taobao_interval_collect"] = "totalCollectedCount"
        mItemTypeOptionsMap["item_taobao_juhuasuan"] = "juhuasuan"
        mItemTypeOptionsMap["item_taobao_goods_lib_type"] = "libraryNewTag"
        mItemTypeOptionsMap["item_taobao_first_publish_time"] = "firstOnSaleTime"
        mItemTypeOptionsMap["item_taobao_shelf_feature"] = "itemOnSaleType"
        mItemTypeOptionsMap["item_taobao_statistic_time"] = "statisticsTime"
        mItemTypeOptionsMap["item_taobao_pre_head_time"] = "preSaleTime"
        mItemTypeOptionsMap["item_taobao_current_presale"] = "onlyPeriodPreSale"
        mItemTypeOptionsMap["item_taobao_publish_today"] = "onlyPeriodOnSale"
        mItemTypeOptionsMap["item_taobao_interval_reserve"] = "preDetermineItemCount"
        mItemTypeOptionsMap["item_taobao_interval_first_day_sale_volume"] = "salesVolumeFirstDayOnSale"
        mItemTypeOptionsMap["item_taobao_shop_rank"] = "shopLevels"

        // The hook is called before the reverse pass, so keys a subclass adds or overrides also
        // get a reverse entry, and values it replaces drop out of the reverse map.
        onInjectItemTypesToOptionIds(mItemTypeOptionsMap)

        // Build the reverse lookup from option id back to item type
        mItemTypeOptionsMap.entries.forEach {
            // If two item types share an option id, the one iterated last wins. Since mutableMapOf
            // keeps insertion order, that is the one inserted last.
            mOptionsToItemTypeMap[it.value] = it.key
        }

    }

    /**
     * Empty by default. Overrides receive the live forward map and may put or remove entries in
     * it.
     */
    open fun onInjectItemTypesToOptionIds(itemTypeOptionsMap: MutableMap<String, String>) {

    }

    /**
     * Returns the filter name unchanged unless a subclass overrides it.
     */
    open fun mapFilterNameToOptionPage(filterName: String): String {
        return filterName
    }

    /**
     * Keeps input order and duplicates, and drops item types that have no mapping. For example,
     * [item_taobao_brand, unknown, item_taobao_shop_rank] gives [brand, shopLevels], and an empty
     * input gives an empty list.
     */
    fun mapItemTypesToOptionIds(itemTypes: List<String>): List<String> {
        val result = mutableListOf<String>()
        itemTypes.forEach {
            mItemTypeOptionsMap[it]?.let { optionId ->
                result.add(optionId)
            }
        }
        return result
    }

    /**
     * Inverse of mapItemTypesToOptionIds, with the same rule of dropping unknown ids. For example,
     * [price, missing] gives [item_taobao_interval_price].
     */
    fun mapOptionIdsToItemTypes(optionIds: List<String>): List<String> {
        val result = mutableListOf<String>()
        optionIds.forEach {
            mOptionsToItemTypeMap[it]?.let { itemType ->
                result.add(itemType)
            }
        }
        return result
    }

}
