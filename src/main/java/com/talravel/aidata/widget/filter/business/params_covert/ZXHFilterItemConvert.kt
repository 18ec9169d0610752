/*
 * Maps each filter item in the filter UI to request parameters by handing out converters that
 * extend BaseFilterItemParamsConvert. Each factory call builds a new converter that ties a filter
 * item type to the parameter keys it fills. Converters write selections into a result map through
 * convert or convertMultiLevel, and read saved parameters back into selected item names through
 * reverseConvert. onInjectFilterValueMap registers which keys belong to an item type. Most
 * factories pass fixed item types and min/max keys to IntervalFilterParamsConvert or build a
 * dedicated class. The area and authentication-content converters are defined inline.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.mapper.params_covert.IntervalFilterParamsConvert
import com.talravel.filter_ease.core.mapper.params_covert.SwitchFilterParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * Holds no state, so the factories can be called in any order and from anywhere, and each returned
 * converter is independent of the others.
 */
object ZXHFilterItemConvert {

    fun getPublishTimeFilterParamsConvert(
        startDateKey: String = "minPublishTime",
        endDateKey: String = "maxPublishTime",
        countType: CountType = CountType.NormalCountType,
    ): BaseFilterItemParamsConvert {
        return PublishTimeFilterParamsConvert(startDateKey, endDateKey)
    }

    /**
     * Uses the same default keys as the publish-time factory, so the two differ only in which
     * converter class receives the keys.
     */
    fun getStaticTimeFilterParamsConvert(
        startDateKey: String = "minPublishTime",
        endDateKey: String = "maxPublishTime",
        countType: CountType = CountType.NormalCountType,
    ): BaseFilterItemParamsConvert {
        return StaticTimeParamsConvert(startDateKey, endDateKey)
    }

    /**
     * Reformats both bean dates from yyyy-MM-dd to yyyyMMdd before comparing, so a bean value such
     * as 2000-01-31 matches the string 20000131. Both the start and the end must match for a true
     * result.
     */
    internal fun checkMetricDateBeanIsEqual(bean: DateBean?, startDate: String?, endDate: String?): Boolean {
        return DateUtils.changeDateFormat(bean?.startDate, "yyyy-MM-dd", "yyyyMMdd") == startDate &&
                DateUtils.changeDateFormat(bean?.endDate, "yyyy-MM-dd", "yyyyMMdd") == endDate
    }

    /**
     * Compares the raw strings with no reformatting. A null bean yields null on both sides of the
     * check, so it returns true only when startDate and endDate are also null.
     */
    internal fun checkDateBeanIsEqual(bean: DateBean?, startDate: String?, endDate: String?): Boolean {
        return bean?.startDate == startDate && bean?.endDate == endDate
    }

    /**
     * Takes no key arguments, so the converter chooses its own parameter keys.
     */
    fun getStaticTimeFilterParamsConvertByMetricDate(): BaseFilterItemParamsConvert {
        return StaticTimeMetricDateParamsConvert()
    }

    fun getContentFormFilterParamsConvert(): BaseFilterItemParamsConvert {
        return ContentFormParamsConvert()
    }

    fun getNoteStyleListFilterParamsConvert(): BaseFilterItemParamsConvert {
        return NoteStyleListFilterParamsConvert()
    }

    fun getIsNoteInvalidFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IsNoteInvalidFilterParamsConvert()
    }

    fun getGenderFilterParamsConvert(): BaseFilterItemParamsConvert {
        return GenderParamsConvert()
    }

    fun getFansIntervalFilterParamsConvert(): BaseFilterItemParamsConvert {
        // Binds the interval item type to a min key and a max key, the shape shared by the
        // interval factories below.
        return IntervalFilterParamsConvert("zxh_item_interval_fans", "minFanNum", "maxFanNum")
    }

    /**
     * The keys default to the aggregated average interaction fields, and callers may pass other
     * keys for the same item type.
     */
    fun getIntervalInteractionFilterParamsConvert(startKey: String = "minAggAvgInteractionNum", endKey: String = "maxAggAvgInteractionNum"): BaseFilterItemParamsConvert {
        return IntervalFilterParamsConvert("zxh_item_interval_interaction_num", startKey, endKey)
    }

    fun getIntervalLikeFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IntervalFilterParamsConvert("zxh_item_interval_like_num", "minLikeNum", "maxLikeNum")
    }

    fun getPeriodLikeNumIntervalFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IntervalFilterParamsConvert("zxh_item_interval_period_like_num", "minAggLikeNum", "maxAggLikeNum")
    }

    fun getPeriodCollectNumIntervalFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IntervalFilterParamsConvert("zxh_item_interval_period_collect_num", "minAggCollectNum", "maxAggCollectNum")
    }

    fun getPeriodCommentNumIntervalFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IntervalFilterParamsConvert("zxh_item_interval_period_comment_num", "minAggCommentNum", "maxAggCommentNum")
    }

    fun getPeriodShareNumIntervalFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IntervalFilterParamsConvert("zxh_item_interval_period_share_num", "minAggShareNum", "maxAggShareNum")
    }

    fun getIntervalHotNoteRateFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IntervalHotNoteRateFilterParamsConvert()
    }

    fun getIntervalDeleteNoteRateFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IntervalDeleteNoteRateFilterParamsConvert()
    }

    fun getIntervalCoopBrandNumFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IntervalFilterParamsConvert("zxh_item_interval_agg_coop_brand_num", "minAggCooBrandNum", "maxAggCooBrandNum")
    }

    fun getAreaFilterParamsConvert(): BaseFilterItemParamsConvert {
        return object : BaseFilterItemParamsConvert() {
            /**
             * Registers both city and province under this item type, although convertMultiLevel
             * may write only province.
             */
            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                filterParamsMap.set(filterItemType, listOf("city", "province"))
            }

            override fun getFilterItemType(): String = "zxh_item_area"

            override fun convertMultiLevel(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItemGroup<*, *>>,
                resultMap: MutableMap<String, Any>
            ) {
                // The super call runs first, so the province and city entries written below
                // overwrite any values the base class stored under those keys.
                super.convertMultiLevel(entity, selectChildItem, resultMap)

                // First group is the province, its first selected child the city
                selectChildItem.firstOrNull()?.let {
                    // Writes the group's own name even when the group has no selected children, in
                    // which case no city key is added.
                    resultMap["province"] = it.itemName

                    (it.selectChildItem.firstOrNull() as? FilterChildItem<*>)?.let { child ->
                        if (child.itemName.isNotBlank() && !child.itemName.checkIsUnLimit()) {
                            resultMap["city"] = child.itemName
                        }
                    }
                }
            }
        }
    }

    fun getAuthTypeParamsConvert(): BaseFilterItemParamsConvert {
        return AuthTypeParamsConvert()
    }

    fun getHostRatingFilterParamsConvert(): BaseFilterItemParamsConvert {
        return HostRatingFilterParamsConvert()
    }

    fun getHasContactFilterParamsConvert(): BaseFilterItemParamsConvert {
        return HasContactParamsConvert()
    }

    fun getNotShowMonitorFilterParamsConvert(itemType: String = "zxh_item_show_no_monitor"): BaseFilterItemParamsConvert {
        return NotShowMonitorFilterParamsConvert(itemType)
    }

    fun getHostStyleListFilterParamsConvert(key: String = "userStyleList"): BaseFilterItemParamsConvert {
        return HostStyleListFilterParamsConvert(key)
    }

    fun getAuthContentFilterParamsConvert(): BaseFilterItemParamsConvert {
        return object : BaseFilterItemParamsConvert() {
            /**
             * Declares the single list key that convert fills and reverseConvert reads.
             */
            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                filterParamsMap.set(filterItemType, listOf("redOvContentList"))
            }

            override fun convert(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItem<*>>,
                resultMap: MutableMap<String, Any>
            ) {
                // Sends the name of every selected child as one list, and an empty selection still
                // writes an empty list under the key.
                resultMap["redOvContentList"] = selectChildItem.map {
                    it.itemName
                }
            }

            override fun getFilterItemType(): String = "zxh_item_host_authentication_content"

            override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
                // Runs the base reverse step first, then appends the names stored under the same
                // list key to resultList, mirroring convert.
                super.reverseConvert(paramsMap, entity, resultList)
                reverseMultiStringConvert(paramsMap, resultList, "redOvContentList")
            }
        }
    }

    fun getHostAuthenticationFilterParamsConvert(): BaseFilterItemParamsConvert {
        return HostAuthenticationFilterParamsConvert()
    }

    fun getBusinessCoopFilterParamsConvert(): BaseFilterItemParamsConvert {
        return BusinessCoopParamsConvert()
    }

    fun getShieldSettingFilterParamsConvert(): BaseFilterItemParamsConvert {
        return ShieldSettingFilterParamsConvert()
    }

    /**
     * The key defaults to isLonging, and callers may redirect the same converter to another
     * request field.
     */
    fun getIsNoteLongingFilterParamsConvert(paramsKey: String = "isLonging"): BaseFilterItemParamsConvert {
        return NoteLongingFilterParamsConvert(paramsKey)
    }

    fun getNoteLongingBrandFilterParamsConvert(paramsKey: String = "brandIdList"): BaseFilterItemParamsConvert {
        return NoteLongingBrandFilterParamsConvert(paramsKey)
    }

    fun getBrandPriceFilterParamsConvert(): BaseFilterItemParamsConvert {
        return BrandPriceParamsConvert()
    }

    /**
     * The industry key and the category list key are separate, so the converter can fill a root
     * category id and a list of category ids under different names.
     */
    fun getLongingIndustryFilterParamsConvert(
        industryKey: String = "longItemRootCategoryId",
        categoryListKey: String = "longItemCategoryIdList"
    ): BaseFilterItemParamsConvert {
        return LongingIndustryFilterParamsConvert(industryKey, categoryListKey)
    }

    /**
     * General entry for interval filters whose item type and keys are chosen by the caller. The
     * flag defaults to false, as in the fixed interval factories that omit it.
     */
    fun getIntervalFilterParamsConvert(
        itemType: String,
        startKey: String,
        endKey: String,
        isNeedMultiplyBy100: Boolean = false
    ): BaseFilterItemParamsConvert {
        return IntervalFilterParamsConvert(itemType, startKey, endKey, isNeedMultiplyBy100)
    }

    fun getGoodsPriceFilterParamsConvert(): BaseFilterItemParamsConvert {
        // Unlike most fixed interval factories here, this one passes true for isNeedMultiplyBy100.
        // The sale-amount factory below does the same.
        return IntervalFilterParamsConvert("zxh_item_interval_goods_price", "minDisPrice", "maxDisPrice", true)
    }

    fun getShipAddressFilterParamsConvert(): BaseFilterItemParamsConvert {
        return ShipAddressFilterParamsConvert()
    }

    fun getIntervalVolumeFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IntervalFilterParamsConvert("zxh_interval_volume", "minSaleVolume", "maxSaleVolume")
    }

    fun getIntervalSaleAmountFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IntervalFilterParamsConvert("zxh_interval_amount", "minSaleAmount", "maxSaleAmount", true)
    }

    fun getIsParticipatingLiveStreamFilterParamsConvert(): BaseFilterItemParamsConvert {
        return ParticipatingLiveStreamFilterParamsConvert()
    }

    fun getShopScoreFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IntervalFilterParamsConvert("zxh_item_shop_score", "minShopScore", "maxShopScore")
    }

    fun getShopFansFilterParamsConvert(): BaseFilterItemParamsConvert {
        // Reuses the item type of the fans interval factory with shop follower keys, so the same
        // filter item writes different fields depending on which factory a screen registers.
        return IntervalFilterParamsConvert("zxh_item_interval_fans", "minShopFollowerNum", "maxShopFollowerNum")
    }

    fun getHostFansFilterParamsConvert(): BaseFilterItemParamsConvert {
        // A separate host-fans item type keeps this range apart from the shop and plain fans
        // filters.
        return IntervalFilterParamsConvert("zxh_item_interval_host_fans", "minUserFansNum", "maxUserFansNum")
    }

    fun getOnlyHasContactParamsConvert(): BaseFilterItemParamsConvert {
        return OnlyHasContactParamsConvert()
    }

    fun getLiveStatusParamsConvert(): BaseFilterItemParamsConvert {
        return LiveStatusFilterParamsConvert()
    }

    fun getIncludeTimeFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IncludeTimeFilterParamsConvert()
    }

    /**
     * Shares its default seo list keys with the live-category factory, and the two differ only in
     * the converter class they build.
     */
    fun getCategorySingleFilterParamsConvert(
        key: String,
        industryKey: String = "rootSeoList",
        categoryListKey: String = "secondSeoList",
    ): BaseFilterItemParamsConvert {
        return CategorySingleParamsConvert(key, industryKey, categoryListKey)
    }

    fun getLiveCategoryFilterParamsConvert(
        key: String,
        industryKey: String = "rootSeoList",
        categoryListKey: String = "secondSeoList",
    ): BaseFilterItemParamsConvert {
        return LiveCategoryFilterParamsConvert(key, industryKey, categoryListKey)
    }

    fun getHostGenderFilterParamsConvert(): BaseFilterItemParamsConvert {
        return HostGenderFilterParamsConvert()
    }

    /**
     * Exposes SwitchFilterParamsConvert directly, passing isReturnBoolean through unchanged so the
     * caller decides how the switch value is written.
     */
    fun getBaseSwitchFilterParamsConvert(
        itemType: String,
        key: String,
        isReturnBoolean: Boolean,
    ): BaseFilterItemParamsConvert {
        return SwitchFilterParamsConvert(itemType, key, isReturnBoolean)
    }

}
