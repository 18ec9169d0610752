/*
 * Translates between the filter panel of a Taobao shop pre-sale monitor screen and the flat
 * request parameter map, in both directions. Going forward, convert handles single-level
 * selections and convertMultiLevel handles two-level groups (category, property, ship address),
 * each writing request keys into resultMap. Going back, reversePlaceHolderConvert, reverseConvert
 * and reverseMultiLevelConvert read a stored parameter map and rebuild input beans, selected
 * labels or parent-to-children label maps so the panel can be restored. Every method dispatches on
 * entity.itemType_2, and an item type with no matching branch leaves its output untouched. The
 * keys written forward and read back have to agree with the lists declared in
 * onInjectFilterValueMap.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.shop.pre_sale

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PresellBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.aidata.widget.filter.business.params_covert.CountType
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MonitorTaoBaoShopPreSaleParamsConvert : BaseParamsConvert() {

    /**
     * Calls super first so the base converters stay registered, then appends the shared Taobao
     * converters for shop style, year season, statistic time (forced to CountType.ForceCountType),
     * mail items and Juhuasuan.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getYearSeanFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getStaticTimeFilterParamsConvert(countType = CountType.ForceCountType))
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsMailItem())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsJuHuaSuan())
    }

    /**
     * Declares which request keys each item type owns. For example, interval price owns minPrice
     * and maxPrice. These names match the keys that convert and convertMultiLevel write and that
     * the reverse methods read, so a rename here needs the same rename there.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["item_taobao_industry_taobao_category"] = listOf("rootCategoryId", "categoryId")
        filterParamsMap["item_taobao_property"] = listOf("propertyList")
        filterParamsMap["item_taobao_publish_time"] = listOf("saleStartDate", "saleEndDate")
        filterParamsMap["item_taobao_reference_height"] = listOf("length")
        filterParamsMap["item_taobao_fit_age"] = listOf("ageLevelList")
        filterParamsMap["item_taobao_interval_price"] = listOf("minPrice", "maxPrice")
        filterParamsMap["item_taobao_interval_volume"] = listOf("minVolume", "maxVolume")
        filterParamsMap["item_taobao_is_white_bg"] = listOf("whiteBgFlag")
        filterParamsMap["item_taobao_interval_collect"] = listOf("minCollect", "maxCollect")
        filterParamsMap["item_taobao_ship_address"] = listOf("province", "city")
        // Juhuasuan and mall items each reserve a positive and a negative flag, but convert sets
        // at most one of the pair for a given selection.
        filterParamsMap["item_taobao_juhuasuan"] = listOf("isJhsItem", "isNotJhsItem")
        filterParamsMap["item_taobao_mall_eq"] = listOf("isMallItem", "isNotMallItem")
        filterParamsMap["item_taobao_goods_status"] = listOf("itemStatus")

        filterParamsMap["item_taobao_market_type"] = listOf("shopType")
        filterParamsMap["item_taobao_shop_type"] = listOf("shopLabelList")

        filterParamsMap["item_taobao_pre_sale_days"] = listOf("preHeatMinDay", "preHeatMaxDay")
        filterParamsMap["item_taobao_pre_sale_start_time"] = listOf(ApiConstants.IS_PRE_SALE_TIME)

        // The hot sale type is registered through updateParamsForceCount instead of direct
        // indexing like the other entries. Its only key is Sell_type.
        filterParamsMap.updateParamsForceCount("item_taobao_hot_sale_type", listOf("Sell_type"))
    }

    /**
     * Some branches read the selectChildItem argument, which the input and date helpers use.
     * Others read entity.selectChildItem directly and usually take only its first element.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                setInputNumberParam(selectChildItem, resultMap, "minCollect", "maxCollect")
            }
            "item_taobao_juhuasuan" -> {
                // let runs even when the first item is missing, so the !is String check also
                // returns for null. The first label sets isJhsItem to "1", the second sets
                // isNotJhsItem to "1", and any other string sets neither.
                entity.selectChildItem.firstOrNull()?.item.let {
                    if (it !is String) {
                        return@let
                    }
                    if (it == "参与过聚划算的商品") {
                        resultMap["isJhsItem"] = "1"
                    } else if (it == "未参与过聚划算的商品") {
                        resultMap["isNotJhsItem"] = "1"
                    }
                }
            }
            "item_taobao_interval_volume" -> {
                setInputNumberParam(selectChildItem, resultMap, "minVolume", "maxVolume")
            }
            "item_taobao_reference_height" -> {
                // The raw selected string goes into length, and the helper then records the
                // selection under the extra name zy_reference_height.
                entity.selectChildItem.firstOrNull()?.item.let {
                    if (it !is String) {
                        return@let
                    }
                    resultMap["length"] = it
                    FilterParamsConvertHelper.replaceOneLevelParamsListName(entity.selectChildItem, resultMap, "zy_reference_height", false)
                }
            }
            "item_taobao_fit_age" -> {
                // Items that are not strings become "" and are filtered out. With no selection an
                // empty list is still written under ageLevelList.
                entity.selectChildItem.map {
                    it.item as? String ?: ""
                }.filter { it.isNotBlank() }.let {
                    resultMap["ageLevelList"] = it
                }
            }
            "item_taobao_goods_lib_type" -> {
                // Writes the first selected string under title. Nothing is written when the item
                // is not a string.
                entity.selectChildItem.firstOrNull()?.item.let {
                    if (it !is String) {
                        return@let
                    }
                    resultMap["title"] = it
                }
            }
            "item_taobao_interval_price" -> {
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice")
            }
            "item_taobao_pre_sale_days" -> {
                // A null bound is written as "". For example, a PresellBean with minDay "3" and a
                // null maxDay gives preHeatMinDay "3" and preHeatMaxDay "". reverseConvert relies
                // on this same null-to-"" rule to find the option again.
                entity.selectChildItem.firstOrNull()?.item.let {
                    if (it !is PresellBean) {
                        return@let
                    }
                    resultMap["preHeatMinDay"] = it.minDay ?: ""
                    resultMap["preHeatMaxDay"] = it.maxDay ?: ""
                }
            }
            "item_taobao_shop_type" -> {
                // Same collection rule as fit age: blank and non-string items are dropped, and an
                // empty list is still written.
                entity.selectChildItem.map {
                    it.item as? String ?: ""
                }.filter { it.isNotBlank() }.let {
                    resultMap["shopLabelList"] = it
                }
            }
            "item_taobao_market_type" -> {
                // "淘宝" maps to shopType "0" and "天猫" maps to "1". Any other string leaves shopType
                // unset.
                entity.selectChildItem.firstOrNull()?.item.let {
                    if (it !is String) {
                        return@let
                    }
                    when (it) {
                        "淘宝" -> {
                            resultMap["shopType"] = "0"
                        }
                        "天猫" -> {
                            resultMap["shopType"] = "1"
                        }
                    }
                }
            }
            "item_taobao_hot_sale_type" -> {
                entity.selectChildItem.firstOrNull()?.item.let {
                    if (it !is String) {
                        return@let
                    }
                    // "全款预售" becomes "2" and "定金预售" becomes "3". Every other string, including the
                    // new-product label, becomes "1", which reverseConvert shows as "新品预售".
                    resultMap["Sell_type"] = when (it) {
                        "全款预售" -> "2"
                        "定金预售" -> "3"
                        else -> "1"
                    }
                    // Runs after Sell_type has been assigned, so the extra parameter
                    // zy_pre_sale_type receives the same code.
                    FilterParamsConvertHelper.addExtraParams(resultMap, "zy_pre_sale_type", resultMap["Sell_type"] ?: "1")
                }
            }
            "item_taobao_mall_eq" -> {
                entity.selectChildItem.firstOrNull()?.item.let {
                    if (it !is String) {
                        return@let
                    }
                    // The first label sets isMallItem to "1" and the second sets isNotMallItem to
                    // "1". reverseConvert checks these flags for exactly "1".
                    if (it == "与商场同款商品") {
                        resultMap["isMallItem"] = "1"
                    } else if (it == "与商场不同款商品") {
                        resultMap["isNotMallItem"] = "1"
                    }
                }
            }
            "item_taobao_is_white_bg" -> {
                entity.selectChildItem.firstOrNull()?.item.let {
                    if (it !is String) {
                        return@let
                    }
                    // Unlike most branches, an unrecognised string still writes the key, with the
                    // value "".
                    resultMap["whiteBgFlag"] = when {
                        it == "是" -> "1"
                        it == "否" -> "0"
                        else -> ""
                    }
                }
            }
            "item_taobao_publish_time" -> {
                (entity.selectChildItem.firstOrNull()?.item as? DateBean)?.let {
                    // The date type is recorded only when the first selected item is a DateBean.
                    // The start and end dates are written on the next line whatever the item type.
                    FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_on_sale_time")
                }
                setDateBeanParam(selectChildItem, resultMap, "saleStartDate", "saleEndDate")
            }
            "item_taobao_goods_status" -> {
                entity.selectChildItem.firstOrNull()?.item.let {
                    if (it !is String) {
                        return@let
                    }
                    // "预售中" maps to itemStatus "2" and "已结束" maps to "1". Other strings leave the
                    // key unset.
                    if (it == "预售中") {
                        resultMap["itemStatus"] = "2"
                    } else if (it == "已结束") {
                        resultMap["itemStatus"] = "1"
                    }
                }
            }
            "item_taobao_pre_sale_start_time" -> {
                // Matches on itemName rather than item. The key is always written: "1" for that
                // option, and "" when another option or nothing is selected.
                resultMap[ApiConstants.IS_PRE_SALE_TIME] = if (entity.selectChildItem.firstOrNull()?.itemName == "本期开始预售商品") "1" else ""
            }
        }
    }

    /**
     * Each group carries a parent item and its own selected children. Only the category and ship
     * address branches limit themselves to the first group.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_industry_taobao_category" -> {
                selectChildItem.firstOrNull()?.let {
                    // A parent that is not a CategoryBean.First, or a first child that is not a
                    // CategoryBean.Second, writes "" for that id.
                    resultMap["rootCategoryId"] = (it.item as? CategoryBean.First)?.id ?: ""
                    resultMap["categoryId"] = (it.selectChildItem.firstOrNull()?.item as? CategoryBean.Second)?.id ?: ""
                }
                // These two helpers run even when no group is selected, and they record the root
                // category name and the list of child names as extra parameters.
                FilterParamsConvertHelper.replaceTwoLevelParamsFirstName(selectChildItem, resultMap, "zy_root_category_name")
                FilterParamsConvertHelper.replaceTwoLevelParamsSecondNameList(selectChildItem, resultMap, "zy_category_name_list")
            }
            "item_taobao_property" -> {
                entity.selectChildItem.map {
                    // Builds one PropertyModel per selected group. The name is null when the
                    // parent is not a PropertyBean. Child strings are joined with commas, so
                    // children "a" and "b" give values "a,b", and blank children are dropped.
                    PropertyModel().apply {
                        name = (it.item as? PropertyBean)?.propertyName
                        values = (it.selectChildItem.map { it.item as? String ?: "" }.filter { it.isNotBlank() }).joinToString(",")
                    }
                }.let {
                    resultMap["propertyList"] = it
                }
            }
            "item_taobao_ship_address" -> {
                entity.selectChildItem.firstOrNull()?.let {
                    // The province comes from the parent BaseAreaBean, or "" if the parent is
                    // another type. The city is the first child string, or "".
                    resultMap["province"] = ((it.item as? BaseAreaBean)?.province
                        ?: "")
                    resultMap["city"] = (it.selectChildItem.firstOrNull()?.item as? String
                        ?: "")
                }
            }
        }
    }


    /**
     * Returns a bean that prefills the range and date inputs, or null when the item type has none
     * or no value is stored.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                return getSelectedInputBean(paramsMap, "minCollect", "maxCollect")
            }
            "item_taobao_interval_volume" -> {
                return getSelectedInputBean(paramsMap, "minVolume", "maxVolume")
            }
            "item_taobao_interval_price" -> {
                return getSelectedInputBean(paramsMap, "minPrice", "maxPrice")
            }
            "item_taobao_publish_time" -> {
                // Returns null only when both dates are missing or empty. With only a start date
                // stored it returns DateBean(start, "", "").
                val startTime = paramsMap["saleStartDate"]?.toString() ?: ""
                val endTime = paramsMap["saleEndDate"]?.toString() ?: ""
                if (startTime == "" && endTime == "") {
                    return null
                }
                return DateBean(startTime, endTime, "")
            }
        }
        return null
    }

    /**
     * Fills resultList with a map from each parent label to its selected child labels. An empty
     * child list means only the parent is selected.
     */
    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        when (entity.itemType_2) {
            "item_taobao_industry_taobao_category" -> {
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
                val categoryId = paramsMap["categoryId"]?.toString() ?: ""
                // Returns early when the id lookup yields null. A blank parent name adds nothing,
                // and a blank child name gives the parent an empty list.
                val data = CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId, categoryId) ?: return
                if (data.first.isNotBlank()) {
                    val item = data.second ?: ""
                    resultList[data.first] = (if (item.isNotBlank()) mutableListOf(item) else mutableListOf())
                }
            }
            "item_taobao_property" -> {
                (paramsMap["propertyList"] as? List<*>).apply {
                    // A stored value that is not a list adds nothing. Elements that are not
                    // PropertyModel, or that have a blank name, are skipped. Values are split on
                    // commas, reversing the join done in convertMultiLevel. A repeated name
                    // overwrites the earlier entry.
                    this?.forEach {
                        if (it !is PropertyModel) {
                            return@forEach
                        }
                        if (it.name.isNullOrBlank()) {
                            return@forEach
                        }
                        val key = it.name!!

                        val value = it.values?.split(",")?.filter { v -> v.isNotBlank() }?.toMutableList() ?: mutableListOf()

                        resultList[key] = value
                    }
                }
            }
            "item_taobao_ship_address" -> {
                val city = getStringValue(paramsMap, "city")
                // The province string is used as the key as it is. The city becomes a one-element
                // list, or an empty list when blank.
                resultList[getStringValue(paramsMap, "province")] = if (city.isNotBlank()) mutableListOf(city) else mutableListOf()
            }
        }

    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // temp starts as "", and each branch adds it only when a label was chosen, so unknown
        // codes add no label.
        var temp = ""
        when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCollect", "maxCollect")
            }
            "item_taobao_juhuasuan" -> {
                // isJhsItem is checked first. If both flags are stored, only the positive label is
                // restored.
                if (getStringValue(paramsMap, "isJhsItem").isNotBlank()) {
                    temp = "参与过聚划算的商品"
                } else if (getStringValue(paramsMap, "isNotJhsItem").isNotBlank()) {
                    temp = "未参与过聚划算的商品"
                }
                if (temp.isNotBlank()) {
                    resultList.add(temp)
                }
            }
            "item_taobao_interval_volume" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minVolume", "maxVolume")
            }
            "item_taobao_reference_height" -> {
                // Restores the stored length string as the selected height label.
                reverseStringConvert(paramsMap, resultList, "length")
            }
            "item_taobao_fit_age" -> {
                // Elements that are not strings are dropped. A missing key adds no labels.
                resultList.addAll(((paramsMap["ageLevelList"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()))
            }
            "item_taobao_interval_price" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPrice", "maxPrice")
            }
            "item_taobao_pre_sale_days" -> {
                val minDay = paramsMap["preHeatMinDay"]?.toString() ?: ""
                val maxDay = paramsMap["preHeatMaxDay"]?.toString() ?: ""
                // Restores the child item whose PresellBean bounds, with null read as "", equal the
                // stored strings. The unlimited option is matched but not added as a label.
                entity.childItems.firstOrNull {
                    it.item is PresellBean && ((it.item as PresellBean).minDay ?: "") == minDay && ((it.item as PresellBean).maxDay ?: "") == maxDay
                }.let {
                    if (it != null && !checkIsUnLimit(it.itemName)) {
                        resultList.add(it.itemName)
                    }
                }
            }
            "item_taobao_shop_type" -> {
                resultList.addAll(((paramsMap["shopLabelList"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()))
            }
            "item_taobao_market_type" -> {
                // The reverse of the market type mapping in convert: "0" gives "淘宝", "1" gives
                // "天猫", and anything else adds no label.
                val type = getStringValue(paramsMap, "shopType")
                when (type) {
                    "0" -> temp = "淘宝"
                    "1" -> temp = "天猫"
                }
                if (temp.isNotBlank()) {
                    resultList.add(temp)
                }
            }
            "item_taobao_hot_sale_type" -> {
                // Any value other than "2" or "3" is shown as a new-product pre-sale
                temp = when (paramsMap["Sell_type"]) {
                    "2" -> "全款预售"
                    "3" -> "定金预售"
                    else -> "新品预售"
                }
                if (temp.isNotBlank()) {
                    resultList.add(temp)
                }
            }
            "item_taobao_mall_eq" -> {
                // Requires exactly "1", whereas the Juhuasuan branch accepts any non-blank flag.
                // isMallItem is checked first.
                if (getStringValue(paramsMap, "isMallItem") == "1") {
                    temp = "与商场同款商品"
                } else if (getStringValue(paramsMap, "isNotMallItem") == "1") {
                    temp = "与商场不同款商品"
                }

                if (temp.isNotBlank()) {
                    resultList.add(temp)
                }
            }
            "item_taobao_is_white_bg" -> {
                // The "" that convert writes for an unrecognised answer falls through here and
                // adds no label.
                when (getStringValue(paramsMap, "whiteBgFlag")) {
                    "1" -> temp = "是"
                    "0" -> temp = "否"
                }
                if (temp.isNotBlank()) {
                    resultList.add(temp)
                }
            }
            "item_taobao_publish_time" -> {
                // Rebuilds the date label from saleStartDate and saleEndDate through the shared
                // helper.
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "saleStartDate", "saleEndDate")
            }
            "item_taobao_goods_status" -> {
                // The reverse of the status mapping in convert: "2" gives "预售中" and "1" gives
                // "已结束".
                when (getStringValue(paramsMap, "itemStatus")) {
                    "2" -> temp = "预售中"
                    "1" -> temp = "已结束"
                }
                if (temp.isNotBlank()) {
                    resultList.add(temp)
                }
            }
            "item_taobao_pre_sale_start_time" -> {
                // Only "1" restores the option label. The "" that convert writes for other
                // selections adds nothing.
                when (getStringValue(paramsMap, ApiConstants.IS_PRE_SALE_TIME)) {
                    "1" -> temp = "本期开始预售商品"
                }
                if (temp.isNotBlank()) {
                    resultList.add(temp)
                }
            }
        }
    }
}
