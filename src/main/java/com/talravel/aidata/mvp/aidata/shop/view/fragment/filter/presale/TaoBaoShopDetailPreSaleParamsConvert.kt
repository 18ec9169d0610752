/*
 * Translates between the filter panel's selections and the request parameter map for a shop's
 * pre-sale item list, and rebuilds those selections from a saved map. Each method branches on the
 * filter entity's itemType_2 and uses the same fixed parameter keys in both directions.
 * onInjectFilterValueMap ties each item type to its keys. convert and convertMultiLevel write
 * selected options into resultMap. reverseConvert, reverseMultiLevelConvert and
 * reversePlaceHolderConvert read those keys back into display labels, grouped selections or
 * placeholder values. The overrides that call super also keep BaseParamsConvert's own handling.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.presale

import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PresellBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.base.impl.CommonParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.PlaceHolderEntity

/**
 * Adds the year-season converter from TaoBaoFilterItemConvert on top of whatever BaseParamsConvert
 * registers, so super must run first.
 */
class TaoBaoShopDetailPreSaleParamsConvert : BaseParamsConvert() {
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.yearSeanFilterParamsConvert)
    }

    /**
     * Each entry lists the parameter keys that the convert methods below write for that
     * itemType_2; when a key is renamed, change it here and in every method that reads or writes
     * it.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set("item_taobao_industry_taobao_category", listOf("rootCategoryId", "categoryId"))//类目
        filterParamsMap.set("item_taobao_interval_price", listOf("minPrice", "maxPrice"))// 原价
        filterParamsMap.set("item_taobao_interval_current_price", listOf("maxCouponCprice", "minCouponCprice"))//现价
        filterParamsMap.set("item_taobao_interval_volume", listOf("minVolume", "maxVolume"))//总成交量
        filterParamsMap.set("item_taobao_interval_collect", listOf("minCollect", "maxCollect"))//收藏量
        filterParamsMap.set("item_taobao_goods_status", listOf("itemStatus"))//商品状态
        filterParamsMap.set(
            "item_taobao_interval_first_day_sale_volume",
            listOf("firstDayMinVolume", "firstDayMaxVolume")
        )// 预售首日销量
        filterParamsMap.set(
            "item_taobao_interval_history_min_price",
            listOf("minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
        )//历史最低价
        filterParamsMap.set("item_taobao_smart_filter", listOf("wiseFilterFlag"))//智能筛选
        filterParamsMap.set("item_taobao_property", listOf("propertyList"))//属性筛选
        filterParamsMap.set("item_taobao_mall_eq", listOf("isMallItem", "isNotMallItem"))//与商场是否同款
        filterParamsMap.set("item_taobao_juhuasuan", listOf("isJhsItem", "isNotJhsItem"))//是否参与聚划算
        filterParamsMap.set("item_taobao_pre_sale_days", listOf("preHeatMinDay", "preHeatMaxDay"))//预售日期
    }

    /**
     * Handles single-level filter items; an itemType_2 not matched below leaves resultMap
     * unchanged.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_interval_price" -> {// 原价
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice")
            }
            "item_taobao_interval_current_price" -> {// 现价
                setInputNumberParam(selectChildItem, resultMap, "minCouponCprice", "maxCouponCprice")
            }
            "item_taobao_interval_volume" -> {// 总成交量
                setInputNumberParam(selectChildItem, resultMap, "minVolume", "maxVolume")
            }
            "item_taobao_interval_collect" -> {//收藏量
                setInputNumberParam(selectChildItem, resultMap, "minCollect", "maxCollect")
            }
            "item_taobao_goods_status" -> {//商品状态
                // Reads entity.selectChildItem rather than the selectChildItem parameter and looks
                // only at the first selected option. A label other than the two checked leaves
                // itemStatus unset; reverseConvert maps "2" and "1" back to the same labels.
                val select = entity.selectChildItem.firstOrNull() ?: return
                val currentItem = select.item as? String ?: return
                if (currentItem == "预售中") {
                    resultMap.put("itemStatus", "2")
                }else if (currentItem == "已结束"){
                    resultMap.put("itemStatus", "1")
                }
            }
            "item_taobao_interval_first_day_sale_volume" -> {//预售首日销量
                setInputNumberParam(selectChildItem, resultMap,"firstDayMinVolume", "firstDayMaxVolume")
            }
            "item_taobao_interval_history_min_price" -> {//历史最低价
                setInputNumberParam(selectChildItem, resultMap, "minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
            }
            "item_taobao_smart_filter" -> {//智能筛选
                // An empty selection returns without touching the map. A selection whose item is
                // not Boolean true removes wiseFilterFlag, so a flag left from an earlier pass is
                // cleared rather than kept.
                val select = selectChildItem.firstOrNull() ?: return
                if (select.item as? Boolean == true) {
                    resultMap.put("wiseFilterFlag", "1")
                }else{
                    resultMap.remove("wiseFilterFlag")
                }
            }
            "item_taobao_pre_sale_days" -> {//预售日期
                // Once a PresellBean is selected, both keys are always written together, and a
                // null minDay or maxDay becomes an empty string. reverseConvert reads these same
                // two keys through FilterParamsConvertHelper.
                val select = entity.selectChildItem.firstOrNull() ?: return
                val currentItem = select.item as? PresellBean ?: return
                resultMap.put("preHeatMinDay", currentItem.minDay.orEmpty())
                resultMap.put("preHeatMaxDay", currentItem.maxDay.orEmpty())
            }
            "item_taobao_juhuasuan" -> {//是否参与聚划算
                // At most one of isJhsItem or isNotJhsItem is set to "1", depending on which label
                // was chosen; any other label writes neither key.
                val select = entity.selectChildItem.firstOrNull() ?: return
                val currentItem = select.item as? String ?: return
                if (currentItem == "参与过聚划算的商品"){
                    resultMap.put("isJhsItem", "1")
                } else if (currentItem == "未参与过聚划算的商品"){
                    resultMap.put("isNotJhsItem", "1")
                }
            }
            "item_taobao_mall_eq" -> {//与商场是否同款
                // Same pattern as the item above: the chosen label decides whether isMallItem or
                // isNotMallItem becomes "1".
                val select = entity.selectChildItem.firstOrNull() ?: return
                val currentItem = select.item as? String ?: return
                if (currentItem == "与商场同款商品"){
                    resultMap.put("isMallItem", "1")
                } else if (currentItem == "与商场不同款商品"){
                    resultMap.put("isNotMallItem", "1")
                }
            }
        }
    }


    /**
     * Handles grouped, two-level selections, where each group carries its own selected children.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_industry_taobao_category" -> {// 淘宝类目
                // Only the first group counts. Its group item supplies the root id and its first
                // child supplies the sub-category id. A missing or differently typed item gives
                // "", and both keys are still written. For example, a first-level pick with no
                // child gives rootCategoryId = that id and categoryId = "".
                val group = selectChildItem.firstOrNull() ?: return
                val s1 = (group.group as? CategoryBean.First)?.id.orEmpty()
                val s2 = (group.selectChildItem.firstOrNull()?.item as? CategoryBean.Second)?.id.orEmpty()
                resultMap.put("rootCategoryId", s1)
                resultMap.put("categoryId", s2)
            }
            "item_taobao_property" -> {// 属性筛选
                // Builds one PropertyModel per selected group, named from its PropertyBean.
                // Children whose item is not a String become "" and are dropped with the blank
                // ones before the helper toString(",") is applied. reverseMultiLevelConvert splits
                // that value on commas.
                val propertyList = arrayListOf<PropertyModel>()
                entity.selectChildItem.forEach {
                    val property = PropertyModel()
                    property.name = (it.item as? PropertyBean)?.propertyName
                    property.values =
                        it.selectChildItem.map {
                            it.item as? String ?: ""
                        }.filter { it.isNotBlank() }.toString(",")
                    propertyList.add(property)
                }
                resultMap.put("propertyList", propertyList)
            }
        }
    }

    /**
     * Returns the value used to restore a placeholder-style item; item types not listed give null.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        return when (entity.itemType_2) {
            "item_taobao_interval_price" -> {//原价
                getSelectedInputBean(paramsMap, "minPrice", "maxPrice")
            }
            "item_taobao_interval_current_price" -> {//现价
                getSelectedInputBean(paramsMap, "minCouponCprice", "maxCouponCprice")
            }
            "item_taobao_interval_volume" -> {//总成交量
                getSelectedInputBean(paramsMap, "minVolume", "maxVolume")
            }
            "item_taobao_interval_collect" -> {//收藏量
                getSelectedInputBean(paramsMap, "minCollect", "maxCollect")
            }
            "item_taobao_interval_first_day_sale_volume" -> {//预售首日销量
                getSelectedInputBean(paramsMap, "firstDayMinVolume", "firstDayMaxVolume")
            }
            "item_taobao_interval_history_min_price" -> {//历史最低价
                getSelectedInputBean(paramsMap, "minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
            }
            "item_taobao_smart_filter" -> {//智能筛选
                // Only the exact string "1" gives true; a missing key or any other value gives
                // false.
                paramsMap["wiseFilterFlag"] == "1"
            }
            else -> null
        }
    }

    /**
     * Fills resultList with a group display name mapped to its selected child names, after the
     * base class has added its own entries.
     */
    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "item_taobao_property" -> {//属性筛选
                (paramsMap["propertyList"] as? List<*>)?.forEach {
                    when (it) {
                        is PropertyModel -> {
                            val name = it.name
                            if (name.isNullOrBlank()) {
                                return@forEach
                            }
                            val value = it.values?.split(",")?.toMutableList() ?: mutableListOf()
                            resultList.put(name, value)
                        }
                    }
                }
            }
            "item_taobao_industry_taobao_category" -> {//淘宝类目
                // rootCategoryId is compared uncast against each category's first.id, and the
                // first match in CategoryUtils.mTaobaoCategory wins. If nothing matches, or the
                // match has a blank industryName, no entry is added.
                val rootCategoryId = paramsMap["rootCategoryId"]
                val categoryId = paramsMap["categoryId"] as? String
                var target: CategoryBean? = null
                for (category in CategoryUtils.mTaobaoCategory) {
                    if (category.first?.id == rootCategoryId) {
                        target = category
                        break
                    }
                }
                if (target == null) {
                    return
                }
                val industryName = target!!.industryName
                if (industryName.isBlank()) {
                    return
                }
                // An empty or absent categoryId restores the industry with no child selected.
                // Otherwise the single child name comes from getTransCategoryName for "taobao".
                val categoryName =
                    if (categoryId.isNullOrEmpty()) mutableListOf() else mutableListOf(
                        CategoryUtils.getTransCategoryName(
                            "taobao", false, categoryId
                        )
                    )
                resultList.put(industryName, categoryName)
            }
        }
    }

    /**
     * Appends display labels for the current selection; super runs afterwards, so any labels the
     * base class adds come after these.
     */
    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "item_taobao_interval_price" -> {// 原价
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPrice", "maxPrice")
            }
            "item_taobao_interval_current_price" -> {// 现价
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCouponCprice", "maxCouponCprice")
            }
            "item_taobao_interval_volume" -> {// 总成交量
                reverseInputNumberConvert(paramsMap, entity, resultList, "minVolume", "maxVolume")
            }
            "item_taobao_interval_collect" -> {//收藏量
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCollect", "maxCollect")
            }
            "item_taobao_goods_status" -> {//商品状态
                when (paramsMap["itemStatus"] as? String) {
                    "2" -> resultList.add("预售中")
                    "1" -> resultList.add("已结束")
                }
            }
            "item_taobao_interval_first_day_sale_volume" -> {//预售首日销量
                reverseInputNumberConvert(paramsMap, entity, resultList, "firstDayMinVolume", "firstDayMaxVolume")
            }
            "item_taobao_interval_history_min_price" -> {//历史最低价
                reverseInputNumberConvert(paramsMap, entity, resultList, "minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
            }
            "item_taobao_smart_filter" -> {//智能筛选
                // The label is the placeholder entity's customSelectItemName; entities that are
                // not PlaceHolderEntity add nothing even when the flag is "1".
                if (paramsMap["wiseFilterFlag"] == "1" && entity is PlaceHolderEntity) {
                    resultList.add(entity.customSelectItemName)
                }
            }
            "item_taobao_juhuasuan" -> {//是否参与聚划算
                // when takes only the first true branch, so if both keys were "1", only the first
                // label would be added.
                when {
                    paramsMap["isJhsItem"] as? String == "1" -> resultList.add("参与过聚划算的商品")
                    paramsMap["isNotJhsItem"] as? String == "1" -> resultList.add("未参与过聚划算的商品")
                }
            }
            "item_taobao_mall_eq" -> {//与商场是否同款
                when {
                    paramsMap["isMallItem"] as? String == "1" -> resultList.add("与商场同款商品")
                    paramsMap["isNotMallItem"] as? String == "1" -> resultList.add("与商场不同款商品")
                }
            }
            "item_taobao_pre_sale_days" -> {//预售日期
                // Reads back the same preHeatMinDay and preHeatMaxDay keys that convert writes
                // from the PresellBean.
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "preHeatMinDay", "preHeatMaxDay")
            }
        }
        super.reverseConvert(paramsMap, entity, resultList)
    }

}
