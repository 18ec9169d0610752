/*
 * Converts a shop filter panel's selections into request parameters, and converts saved parameters
 * back into what the panel shows. Registered item converters and the item-type-to-keys map set
 * which parameter keys each filter item owns. convert and convertMultiLevel switch on
 * entity.itemType_2 and write into resultMap, mostly turning a selected label string into a code
 * value. The three reverse methods read a saved parameter map and rebuild labels, grouped labels
 * or placeholder objects from it, switching on the same item-type strings. Most label-to-code
 * pairs appear in both a forward and a reverse branch, so a change to one must be matched in the
 * other.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.shop.new_

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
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

/**
 * Filter converter for the item types listed below; any item type not matched by a branch writes
 * nothing and reverses to nothing.
 */
class MonitorTaoBaoShopNewParamsConvert : BaseParamsConvert() {
    /**
     * The super call keeps the base class's converters; the four shared item converters are added
     * after them.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getYearSeanFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsMailItem())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsJuHuaSuan())
    }

    /**
     * Each item type is tied to the parameter keys its branch in convert or convertMultiLevel
     * writes, e.g. the interval price item owns minPrice and maxPrice.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        //依次放入属性项与参数项的映射关系
        filterParamsMap.set("item_taobao_industry_taobao_category", listOf("rootCategoryId", "categoryId"))
        filterParamsMap.set("item_taobao_property", listOf("propertyList"))
        filterParamsMap.set("item_taobao_reference_height", listOf("length"))
        filterParamsMap.set("item_taobao_fit_age", listOf("ageLevelList"))
        filterParamsMap.set("item_taobao_interval_price", listOf("minPrice", "maxPrice"))
        filterParamsMap.set("item_taobao_interval_volume", listOf("minVolume", "maxVolume"))
        filterParamsMap.set("item_taobao_is_white_bg", listOf("whiteBgFlag"))
        filterParamsMap.set("item_taobao_interval_collect", listOf("minCollect", "maxCollect"))
        filterParamsMap.set("item_taobao_ship_address", listOf("province", "city"))
        filterParamsMap.set("item_taobao_juhuasuan", listOf("isJhsItem", "isNotJhsItem"))
        filterParamsMap.set("item_taobao_mall_eq", listOf("isMallItem", "isNotMallItem"))
        filterParamsMap.set("item_taobao_goods_status", listOf("saleTypeStatus"))
        filterParamsMap.set("item_taobao_market_type", listOf("shopType"))
        filterParamsMap.set("item_taobao_shop_type",listOf("shopLabelList"))
        // These two item types go through updateParamsForceCount instead of set;
        // FilterItemTypeParamsMap defines how that differs.
        filterParamsMap.updateParamsForceCount("item_taobao_publish_time", listOf("saleStartDate", "saleEndDate"))
        filterParamsMap.updateParamsForceCount("item_taobao_hot_sale_type", listOf("Sell_type"))
    }

    /**
     * Handles single-level items. Some branches read entity.selectChildItem, while the
     * setInputNumberParam, setDateBeanParam and setDateType calls use the selectChildItem
     * argument.
     */
    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                setInputNumberParam(selectChildItem, resultMap, "minCollect", "maxCollect")
            }
            "item_taobao_juhuasuan" -> {
                // Only the first selected child counts. No selection, or a non-String item,
                // returns from convert without writing any key.
                val item = entity.selectChildItem.firstOrNull()?.item
                val selectedValue = if (item is String) item else null
                if (selectedValue == null) {
                    return
                }
                // Each known label sets just one of the two flags to "1", so both flags are never
                // written together; any other label writes neither.
                if (selectedValue == "参与过聚划算的商品") {
                    resultMap["isJhsItem"] = "1"
                } else if (selectedValue == "未参与过聚划算的商品") {
                    resultMap["isNotJhsItem"] = "1"
                }
            }
            "item_taobao_interval_volume" -> {
                setInputNumberParam(selectChildItem, resultMap, "minVolume", "maxVolume")
            }
            "item_taobao_reference_height" -> {
                val item = entity.selectChildItem.firstOrNull()?.item
                val selectedValue = if (item is String) item else null
                if (selectedValue == null) {
                    return
                }
                // The selected label is sent unchanged as length; the helper then adds the display
                // key zy_reference_height.
                resultMap["length"] = selectedValue
                FilterParamsConvertHelper.replaceOneLevelParamsListName(
                    entity.selectChildItem,
                    resultMap,
                    "zy_reference_height",
                    false
                )
            }
            "item_taobao_fit_age" -> {
                // Multi-select: non-String items become "" and the filter drops them, so items
                // "a", 3 and "" give the list ["a"]. An empty list is still written.
                resultMap["ageLevelList"] = entity.selectChildItem.map {
                    (it.item as? String) ?: ""
                }.filter {
                    it.isNotBlank()
                }
            }
            "item_taobao_goods_lib_type" -> {
                val item = entity.selectChildItem.firstOrNull()?.item
                val selectedValue = if (item is String) item else null
                if (selectedValue == null) {
                    return
                }
                resultMap["title"] = selectedValue
                //不需要回显，所以不需要记录选择的值
            }
            "item_taobao_interval_price" -> {
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice")
            }
            "item_taobao_shop_type" -> {
                // Same rule as the age list: non-String or blank items are dropped, and the list
                // is written even when empty.
                resultMap["shopLabelList"] = entity.selectChildItem.map {
                    (it.item as? String) ?: ""
                }.filter {
                    it.isNotBlank()
                }
            }
            "item_taobao_market_type" -> {
                val item = entity.selectChildItem.firstOrNull()?.item
                val selectedValue = if (item is String) item else null
                if (selectedValue == null) {
                    return
                }
                // The first label maps to "0" and the second to "1"; reverseConvert maps these
                // codes back. Any other label leaves shopType unset.
                if (selectedValue == "淘宝") {
                    resultMap["shopType"] = "0"
                } else if (selectedValue == "天猫") {
                    resultMap["shopType"] = "1"
                }
            }
            "item_taobao_hot_sale_type" -> {
                val item = entity.selectChildItem.firstOrNull()?.item
                val selectedValue = if (item is String) item else null
                if (selectedValue == null) {
                    return
                }
                // An unknown label falls back to "1", the same as the first label, so Sell_type is
                // always written once a String item is selected.
                resultMap["Sell_type"] = when (selectedValue) {
                    "全部上新" -> {
                        "1"
                    }
                    "首日热卖" -> {
                        "2"
                    }
                    else -> {
                        "1"
                    }
                }
            }
            "item_taobao_mall_eq" -> {
                val item = entity.selectChildItem.firstOrNull()?.item
                val selectedValue = if (item is String) item else null
                if (selectedValue == null) {
                    return
                }
                if (selectedValue == "与商场同款商品") {
                    resultMap["isMallItem"] = "1"
                } else if (selectedValue == "与商场不同款商品") {
                    resultMap["isNotMallItem"] = "1"
                }
            }
            "item_taobao_is_white_bg" -> {
                val item = entity.selectChildItem.firstOrNull()?.item
                val selectedValue = if (item is String) item else null
                if (selectedValue == null) {
                    return
                }
                // Unlike the other label branches, an unknown label writes whiteBgFlag as an empty
                // string instead of leaving the key out.
                when (selectedValue) {
                    "是" -> {
                        resultMap["whiteBgFlag"] = "1"
                    }
                    "否" -> {
                        resultMap["whiteBgFlag"] = "0"
                    }
                    else -> {
                        resultMap["whiteBgFlag"] = ""
                    }
                }
            }
            "item_taobao_publish_time" -> {
                // setDateType runs only when the first selected item is a DateBean, but
                // setDateBeanParam on the next step runs every time.
                entity.selectChildItem.firstOrNull()?.item.takeIf {
                    it is DateBean
                }?.let {
                    FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_on_sale_time")
                }
                setDateBeanParam(selectChildItem, resultMap, "saleStartDate", "saleEndDate")
            }
            "item_taobao_goods_status" -> {
                val item = entity.selectChildItem.firstOrNull()?.item
                val selectedValue = if (item is String) item else null
                if (selectedValue == null) {
                    return
                }
                // The first label maps to "2" and the second to "3". Any other label writes
                // nothing; reverseConvert maps only these two codes back.
                if (selectedValue == "在售") {
                    resultMap["saleTypeStatus"] = "2"
                } else if (selectedValue == "已下架") {
                    resultMap["saleTypeStatus"] = "3"
                }
            }
        }
    }

    /**
     * Handles grouped items, where each selected group holds its own selected children.
     */
    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {
        when (entity.itemType_2) {
            "item_taobao_property" -> {
                // Each selected group becomes one PropertyModel. Its name is null when the group
                // item is not a PropertyBean, and its blank child labels are dropped before the
                // values are joined.
                val propertyList = entity.selectChildItem.map {
                    PropertyModel().also { model ->
                        model.name = (it.item as? PropertyBean)?.propertyName
                        model.values = it.selectChildItem.map {
                            (it.item as? String) ?: ""
                        }.filter {
                            it.isNotBlank()
                        }.toString(",")
                    }
                }
                // reverseMultiLevelConvert splits values on ",", so a child label that contains a
                // comma comes back as two labels.
                resultMap["propertyList"] = propertyList
            }
            "item_taobao_ship_address" -> {
                // Only the first province group and its first city are read; a missing or mistyped
                // value is written as "".
                val item = entity.selectChildItem.firstOrNull()
                if (item != null) {
                    resultMap["province"] = (item.item as? BaseAreaBean)?.province ?: ""
                    resultMap["city"] = (item.selectChildItem.firstOrNull()?.item as? String) ?: ""
                }
            }
            "item_taobao_industry_taobao_category" -> {
                // Reads the selectChildItem argument, not entity.selectChildItem as the other two
                // branches do.
                val item = selectChildItem.firstOrNull()
                if (item != null) {
                    // The root id is "" unless the group item is a CategoryBean.First.
                    resultMap["rootCategoryId"] = (item.item as? CategoryBean.First)?.id ?: ""
                    val twoItem = item.selectChildItem.firstOrNull()?.item
                    // categoryId is "" unless the first second-level item is a
                    // CategoryBean.Second, so selecting only a root still writes both keys.
                    if (twoItem is CategoryBean.Second) {
                        resultMap["categoryId"] = twoItem.id ?: ""
                    } else {
                        resultMap["categoryId"] = ""
                    }
                }
                // The two display-name helpers run even when nothing is selected.
                FilterParamsConvertHelper.replaceTwoLevelParamsFirstName(selectChildItem, resultMap, "zy_root_category_name")
                FilterParamsConvertHelper.replaceTwoLevelParamsSecondNameList(selectChildItem, resultMap, "zy_category_name_list")
            }
        }
    }

    /**
     * Rebuilds the placeholder object for range inputs and the publish-time date; every other item
     * type returns null.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        return when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                getSelectedInputBean(paramsMap, "minCollect", "maxCollect")
            }
            "item_taobao_interval_volume" -> {
                getSelectedInputBean(paramsMap, "minVolume", "maxVolume")
            }
            "item_taobao_interval_price" -> {
                getSelectedInputBean(paramsMap, "minPrice", "maxPrice")
            }
            "item_taobao_publish_time" -> {
                val startDateStr = paramsMap["saleStartDate"]?.toString() ?: ""
                val endDateStr = paramsMap["saleEndDate"]?.toString() ?: ""
                // Both keys missing or empty gives null. Otherwise a DateBean is built with "" as
                // its third argument, e.g. only a start date gives DateBean(start, "", "").
                if (startDateStr == "" && endDateStr == "") {
                    null
                } else {
                    DateBean(startDateStr, endDateStr, "")
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Appends the labels to show for each single-level item, using the same label strings that
     * convert reads.
     */
    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCollect", "maxCollect")
            }
            "item_taobao_juhuasuan" -> {
                var text = ""
                // isJhsItem is checked first, so if both flags are non-blank only the first label
                // is added. Any non-blank value counts here, while the mall branch requires
                // exactly "1".
                if (getStringValue(paramsMap, "isJhsItem").isNotBlank()) {
                    text = "参与过聚划算的商品"
                } else if (getStringValue(paramsMap, "isNotJhsItem").isNotBlank()) {
                    text = "未参与过聚划算的商品"
                }
                if (text.isNotBlank()) {
                    resultList.add(text)
                }
            }
            "item_taobao_interval_volume" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minVolume", "maxVolume")
            }
            "item_taobao_reference_height" -> {
                reverseStringConvert(paramsMap, resultList, "length")
            }
            "item_taobao_fit_age" -> {
                (paramsMap["ageLevelList"] as? List<*>)?.let {
                    it.filterIsInstance<String>()
                }?.let {
                    resultList.addAll(it)
                }
            }
            "item_taobao_interval_price" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPrice", "maxPrice")
            }
            "item_taobao_shop_type" -> {
                (paramsMap["shopLabelList"] as? List<*>)?.let {
                    it.filterIsInstance<String>()
                }?.let {
                    resultList.addAll(it)
                }
            }
            "item_taobao_market_type" -> {
                // Codes "0" and "1" map back to the two labels that convert sends; other codes add
                // nothing.
                val text = when (getStringValue(paramsMap, "shopType")) {
                    "0" -> {
                        "淘宝"
                    }
                    "1" -> {
                        "天猫"
                    }
                    else -> {
                        ""
                    }
                }
                if (text.isNotBlank()) {
                    resultList.add(text)
                }
            }
            "item_taobao_hot_sale_type" -> {
                // The raw value is compared without getStringValue, so only the exact strings "1"
                // and "2" match. Anything else, including a missing key, shows the first label.
                val text = when (paramsMap["Sell_type"]) {
                    "1" -> {
                        "全部上新"
                    }
                    "2" -> {
                        "首日热卖"
                    }
                    else -> {
                        "全部上新"
                    }
                }
                if (text.isNotBlank()) {
                    resultList.add(text)
                }
            }
            "item_taobao_mall_eq" -> {
                var text = ""
                // Only the exact value "1" counts, so a flag stored as any other string adds no
                // label.
                if (getStringValue(paramsMap, "isMallItem") == "1") {
                    text = "与商场同款商品"
                } else if (getStringValue(paramsMap, "isNotMallItem") == "1") {
                    text = "与商场不同款商品"
                }
                if (text.isNotBlank()) {
                    resultList.add(text)
                }
            }
            "item_taobao_is_white_bg" -> {
                // Only "1" and "0" map to labels; the empty string that convert writes for an
                // unknown label adds nothing here.
                val text = when (getStringValue(paramsMap, "whiteBgFlag")) {
                    "1" -> {
                        "是"
                    }
                    "0" -> {
                        "否"
                    }
                    else -> {
                        ""
                    }
                }
                if (text.isNotBlank()) {
                    resultList.add(text)
                }
            }
            "item_taobao_statistic_time" -> {
                // No branch of convert in this class writes startDate or endDate; this branch only
                // reads them through the helper.
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "startDate", "endDate")
            }
            "item_taobao_publish_time" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "saleStartDate", "saleEndDate")
            }
            "item_taobao_goods_status" -> {
                // Reverses the sale-status codes "2" and "3"; any other code adds no label.
                val text = when (getStringValue(paramsMap, "saleTypeStatus")) {
                    "2" -> {
                        "在售"
                    }
                    "3" -> {
                        "已下架"
                    }
                    else -> {
                        ""
                    }
                }
                if (text.isNotBlank()) {
                    resultList.add(text)
                }
            }
        }
    }

    /**
     * Fills a map from a group label to its selected child labels.
     */
    override fun reverseMultiLevelConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableMap<String, MutableList<String>>) {
        when (entity.itemType_2) {
            "item_taobao_property" -> {
                (paramsMap["propertyList"] as? List<*>)?.let {
                    // Entries that are not PropertyModel are skipped.
                    it.filterIsInstance<PropertyModel>()
                }?.forEach {
                    val name = it.name
                    // A blank or null name adds nothing. A later model with the same name
                    // overwrites the earlier entry. A null values string gives an empty list.
                    if (!name.isNullOrBlank()) {
                        resultList[name] = it.values?.split(",")?.toMutableList() ?: mutableListOf()
                    }
                }
            }
            "item_taobao_ship_address" -> {
                // A blank province adds nothing; the city list is empty when no city was stored.
                if (getStringValue(paramsMap, "province").isNotBlank()) {
                    // The stored province string is itself the key, e.g. province "P" and city "C"
                    // give {"P": ["C"]}.
                    resultList[getStringValue(paramsMap, "province")] = getStringValue(paramsMap, "city").let {
                        if (it.isNotBlank()) {
                            mutableListOf(it)
                        } else {
                            mutableListOf()
                        }
                    }
                }
            }
            "item_taobao_industry_taobao_category" -> {
                // Missing ids are passed as "". A null result from the lookup returns without
                // adding anything.
                val categoryPair = CategoryUtils.getIndustryAndCategoryNameById(
                    paramsMap["rootCategoryId"]?.toString() ?: "", paramsMap["categoryId"]?.toString() ?: ""
                ) ?: return
                if (categoryPair.first.isBlank()) {
                    return
                }
                // The root name is the key; the list holds the category name only when that name
                // is non-null and non-blank.
                resultList[categoryPair.first] = (categoryPair.second ?: "").let {
                    if (it.isNotBlank()) {
                        mutableListOf(it)
                    } else {
                        mutableListOf()
                    }
                }
            }
        }
    }
}
