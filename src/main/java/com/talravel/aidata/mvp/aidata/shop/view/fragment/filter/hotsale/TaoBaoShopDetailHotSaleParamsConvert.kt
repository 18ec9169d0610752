/*
 * Translates between the shop-detail hot-sale filter panel's selections and a flat
 * request-parameter map, and back again. The forward methods convert and convertMultiLevel branch
 * on each entity's itemType_2 and write keys into resultMap. The reverse methods read the same
 * keys from a parameter map and rebuild one of three things: a placeholder value, a list of
 * selected labels, or a name-to-values map for two-level filters. onInjectFilterValueMap declares
 * which parameter keys each filter type owns, and onRegisterFilterItemParamsConvert adds three
 * item converters on top of the base ones. The forward and reverse branches for a type must use
 * the same keys and the same literal labels, or a saved filter will not restore its selection.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.hotsale

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.PlaceHolderEntity

class TaoBaoShopDetailHotSaleParamsConvert : BaseParamsConvert() {

    /**
     * Keeps the base registration by calling super first, then appends the three shared converters
     * from TaoBaoFilterItemConvert.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getYearSeanFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsMailItem())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsJuHuaSuan())
    }
    /**
     * Each entry maps a filter type to the parameter keys it writes. These lists should cover the
     * same keys that convert and the reverse methods use for that type.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {

        filterParamsMap.set("item_taobao_industry_taobao_category", listOf("rootCategoryId", "categoryId"))
        filterParamsMap.set("item_taobao_statistic_time", listOf("startDate", "endDate"))
        filterParamsMap.set("item_taobao_interval_price", listOf("minPrice", "maxPrice"))
        filterParamsMap.set("item_taobao_interval_current_price", listOf("maxCouponCprice", "minCouponCprice"))
        filterParamsMap.set("item_taobao_interval_volume", listOf("minVolume", "maxVolume"))
        filterParamsMap.set("item_taobao_interval_collect", listOf("minCollect", "maxCollect"))
        filterParamsMap.set("item_taobao_goods_status", listOf("saleTypeStatus"))
        filterParamsMap.set("item_taobao_interval_first_day_sale_volume", listOf("firstDayMinVolume", "firstDayMaxVolume"))
        filterParamsMap.set("item_taobao_interval_history_min_price", listOf("minHistoryMinLeftCprice", "maxHistoryMinLeftCprice"))
        filterParamsMap.set("item_taobao_smart_filter", listOf("wiseFilterFlag"))
        filterParamsMap.set("item_taobao_property", listOf("propertyList"))
        filterParamsMap.set("item_taobao_mall_eq", listOf("isMallItem", "isNotMallItem"))
        filterParamsMap.set("item_taobao_juhuasuan", listOf("isJhsItem", "isNotJhsItem"))
        filterParamsMap.set("item_taobao_interval_period_avg_coupon_cprice", listOf("maxPeriodAvgCouponCPrice", "minPeriodAvgCouponCPrice"))
    }

    /**
     * Handles single-level filters by choosing a branch on entity.itemType_2 and writing that
     * filter's keys into resultMap. A type with no branch leaves resultMap unchanged.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_interval_current_price" -> {
                // Range inputs all go through setInputNumberParam with the min key first and the
                // max key second. getSelectedInputBean and reverseInputNumberConvert read the same
                // pair back.
                setInputNumberParam(selectChildItem, resultMap, "minCouponCprice", "maxCouponCprice")
            }
            "item_taobao_interval_period_avg_coupon_cprice" -> {
                setInputNumberParam(selectChildItem, resultMap, "minPeriodAvgCouponCPrice", "maxPeriodAvgCouponCPrice")
            }
            "item_taobao_interval_collect" -> {
                setInputNumberParam(selectChildItem, resultMap, "minCollect", "maxCollect")
            }
            "item_taobao_interval_history_min_price" -> {
                setInputNumberParam(selectChildItem, resultMap, "minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
            }

            "item_taobao_juhuasuan" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String ?: return).let { type ->
                    if (type == "参与过聚划算的商品") {
                        // The label comes from the entity's own selection. A missing or non-String
                        // first item returns from convert, and a label matching neither literal
                        // writes nothing. At most one of isJhsItem and isNotJhsItem is set to "1".
                        resultMap["isJhsItem"] = "1"
                    } else if (type == "未参与过聚划算的商品") {
                        resultMap["isNotJhsItem"] = "1"
                    }
                }
            }

            "item_taobao_smart_filter" -> {
                (selectChildItem.firstOrNull() ?: return).let { item ->
                    if (item.item == true) {
                        // Only the first selected child counts. A Boolean true sets the flag to
                        // "1", and anything else removes a flag left by an earlier call. An empty
                        // selection returns without touching the map.
                        resultMap["wiseFilterFlag"] = "1"
                    } else {
                        resultMap.remove("wiseFilterFlag")
                    }
                }
            }


            "item_taobao_interval_volume" -> {
                setInputNumberParam(selectChildItem, resultMap, "minVolume", "maxVolume")
            }
            "item_taobao_interval_price" -> {
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice")
            }

            "item_taobao_mall_eq" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String ?: return).let { type ->
                    if (type == "与商场同款商品") {
                        // Follows the same pattern as the Juhuasuan branch: the first label of the
                        // entity's selection picks isMallItem or isNotMallItem, never both.
                        resultMap["isMallItem"] = "1"
                    } else if (type == "与商场不同款商品") {
                        resultMap["isNotMallItem"] = "1"
                    }
                }
            }

            "item_taobao_interval_first_day_sale_volume" -> {
                setInputNumberParam(selectChildItem, resultMap, "firstDayMinVolume", "firstDayMaxVolume")
            }
            "item_taobao_statistic_time" -> {
                // Dates go in as a start/end pair under startDate and endDate. reverseConvert and
                // reversePlaceHolderConvert read them back under the same keys.
                setDateBeanParam(selectChildItem, resultMap, "startDate", "endDate")
            }
            "item_taobao_goods_status" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String ?: return).let { type ->
                    if (type == "在售") {
                        // Sale status is sent as a code string: the first label gives "2" and the
                        // second gives "3". reverseConvert maps these codes back to the same
                        // labels.
                        resultMap["saleTypeStatus"] = "2"
                    } else if (type == "已下架") {
                        resultMap["saleTypeStatus"] = "3"
                    }
                }
            }
        }
    }

    /**
     * Handles two-level filters, where each selected group carries a parent item and its own
     * selected children.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_property" -> {
                // Builds one PropertyModel per selected property group, named after the group's
                // PropertyBean. Non-String or blank child values are dropped, and the rest are
                // passed to the toString extension with a comma separator.
                // reverseMultiLevelConvert later splits that string on commas.
                val propertyList = ArrayList<PropertyModel>()
                entity.selectChildItem.forEach {
                    val propertyModel = PropertyModel().apply {
                        name = (it.item as? PropertyBean)?.propertyName
                        values = it.selectChildItem.map { item2 ->
                            item2.item as? String ?: ""
                        }.filter { item2 ->
                            item2.isNotBlank()
                        }.toString(",")
                    }
                    propertyList.add(propertyModel)
                }
                // The whole list is stored even when empty, and it replaces any earlier
                // propertyList value in the map.
                resultMap["propertyList"] = propertyList
            }
            "item_taobao_industry_taobao_category" -> {
                selectChildItem.firstOrNull()?.apply {
                    // Only the first selected group is used. Its group must be a
                    // CategoryBean.First and its first child a CategoryBean.Second; otherwise the
                    // matching id falls back to an empty string. Both keys are written whenever
                    // any group is selected.
                    val rootCategoryId = (group as? CategoryBean.First)?.id ?: ""
                    val categoryId = (this.selectChildItem.firstOrNull()?.item as? CategoryBean.Second)?.id ?:""
                    resultMap["rootCategoryId"] = rootCategoryId
                    resultMap["categoryId"] = categoryId
                }
            }
        }
    }


    /**
     * Rebuilds the value a placeholder entity shows from saved parameters. Types without a branch
     * here, including the label-based ones, fall through to null.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        when (entity.itemType_2) {
            "item_taobao_interval_current_price" -> {
                return getSelectedInputBean(paramsMap, "minCouponCprice", "maxCouponCprice")
            }
            "item_taobao_interval_period_avg_coupon_cprice" -> {
                return getSelectedInputBean(paramsMap, "minPeriodAvgCouponCPrice", "maxPeriodAvgCouponCPrice")
            }
            "item_taobao_interval_collect" -> {
                return getSelectedInputBean(paramsMap, "minCollect", "maxCollect")
            }
            "item_taobao_interval_history_min_price" -> {
                return getSelectedInputBean(paramsMap, "minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
            }
            "item_taobao_smart_filter" -> {
                // Returns a Boolean rather than null, so the smart filter is restored as false
                // whenever the flag is absent or not exactly "1".
                return paramsMap["wiseFilterFlag"] == "1"
            }
            "item_taobao_interval_volume" -> {
                return getSelectedInputBean(paramsMap, "minVolume", "maxVolume")
            }
            "item_taobao_interval_price" -> {
                return getSelectedInputBean(paramsMap, "minPrice", "maxPrice")
            }
            "item_taobao_interval_first_day_sale_volume" -> {
                return getSelectedInputBean(paramsMap, "firstDayMinVolume", "firstDayMaxVolume")
            }

            "item_taobao_statistic_time" -> {
                val startDate = paramsMap["startDate"]?.toString() ?: ""
                val endDate = paramsMap["endDate"]?.toString() ?: ""
                // Missing keys become empty strings, and null comes back only when both are empty.
                // For example, with only startDate set, the result is a DateBean whose end is an
                // empty string.
                return if (startDate == "" && endDate == "") {
                    null
                } else {
                    DateBean(startDate, endDate, "")
                }
            }
        }
        return null
    }

    /**
     * Runs super first, then adds entries that map a group name to its selected child values.
     */
    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "item_taobao_property" -> {
                (paramsMap["propertyList"] as? List<*>)?.forEach {
                    if (it is PropertyModel) {
                        // Entries that are not PropertyModel, or that have a blank name, are
                        // skipped. A later entry with the same name overwrites an earlier one.
                        if (!it.name.isNullOrBlank()) {
                            val name = it.name!!
                            // Splitting reverses the comma join: "a,b" gives [a, b], an empty
                            // string gives a single empty element, and a null values field gives
                            // an empty list.
                            val values = it.values?.split(",")?.toMutableList() ?: ArrayList()
                            resultList[name] = values
                        }
                    }
                }
            }
            "item_taobao_industry_taobao_category" -> {
                val rootCategoryId = paramsMap["rootCategoryId"]
                val categoryId = paramsMap["categoryId"] as? String
                // The raw stored root id is compared with each category's first id, and no match
                // returns without adding anything. The industry name becomes the key. It holds an
                // empty list when no sub-category id was saved, and the translated sub-category
                // name otherwise.
                val root = CategoryUtils.mTaobaoCategory.firstOrNull { it.first?.id == rootCategoryId } ?: return
                val name = root.industryName
                if (!name.isNullOrBlank()) {
                    resultList[name] = if (categoryId.isNullOrEmpty()) ArrayList() else mutableListOf(CategoryUtils.getTransCategoryName("taobao", false, categoryId))
                }
            }
        }
    }

    /**
     * Turns saved parameters back into the labels selected for single-level filters. Each label
     * must equal the one matched in convert for the selection to restore.
     */
    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "item_taobao_juhuasuan" -> {
                // isJhsItem is checked first, so if both flags were "1", only the first label is
                // added.
                paramsMap["isJhsItem"].also { result ->
                    if (result == "1") {
                        resultList.add("参与过聚划算的商品")
                    } else if (paramsMap["isNotJhsItem"] == "1") {
                        resultList.add("未参与过聚划算的商品")
                    }
                }
            }
            "item_taobao_smart_filter" -> {
                if (paramsMap["wiseFilterFlag"] == "1") {
                    if (entity is PlaceHolderEntity) {
                        // The smart filter has no fixed label here. The entity's
                        // customSelectItemName is added instead, and only when the entity is a
                        // PlaceHolderEntity.
                        resultList.add(entity.customSelectItemName)
                    }
                }
            }


            "item_taobao_interval_current_price" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCouponCprice", "maxCouponCprice")
            }
            "item_taobao_interval_period_avg_coupon_cprice" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPeriodAvgCouponCPrice", "maxPeriodAvgCouponCPrice")
            }
            "item_taobao_interval_collect" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCollect", "maxCollect")
            }
            "item_taobao_interval_history_min_price" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
            }
            "item_taobao_interval_volume" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minVolume", "maxVolume")
            }

            "item_taobao_interval_price" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPrice", "maxPrice")
            }
            "item_taobao_mall_eq" -> {
                if (paramsMap["isMallItem"] == "1") {
                    resultList.add("与商场同款商品")
                } else if (paramsMap["isNotMallItem"] == "1") {
                    resultList.add("与商场不同款商品")
                }
            }
            "item_taobao_interval_first_day_sale_volume" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "firstDayMinVolume", "firstDayMaxVolume")
            }

            "item_taobao_statistic_time" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "startDate", "endDate")
            }
            "item_taobao_goods_status" -> {
                // A non-String value or any code other than "2" or "3" adds no label.
                val saleType = paramsMap["saleTypeStatus"] as? String
                if (saleType == "2") {
                    resultList.add("在售")
                } else if (saleType == "3") {
                    resultList.add("已下架")
                }
            }
        }
        // Here super runs last, after this class's labels are added, whereas
        // reverseMultiLevelConvert calls super before its own entries.
        super.reverseConvert(paramsMap, entity, resultList)
    }
}
