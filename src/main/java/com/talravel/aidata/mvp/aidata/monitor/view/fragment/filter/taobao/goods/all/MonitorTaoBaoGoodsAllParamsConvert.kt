/*
 * Translates the Taobao goods filter panel's selections into request parameters, and rebuilds the
 * panel's labels, placeholders and tree selections from a saved parameter map.
 * onInjectFilterValueMap declares which request keys each filter item type owns. convert and
 * convertMultiLevel write one item type's selection into resultMap. The reverse methods read those
 * same keys and turn the stored codes back into labels. Each branch dispatches on the item type
 * string, and a round trip holds only while the key names and codes match on both sides. Types
 * with no branch in a method are left alone by that method.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.goods.all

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

open class MonitorTaoBaoGoodsAllParamsConvert : BaseParamsConvert() {
    /**
     * The super call runs first so the base class's converters stay registered. The four Taobao
     * converters are then appended in the order they are added. Dropping the super call would
     * leave only these four.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getYearSeanFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsMailItem())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsJuHuaSuan())
    }

    /**
     * Each entry pairs an item type with the request keys it writes. convert writes these same key
     * names and the reverse methods read them back. For example, item_taobao_interval_price owns
     * minPrice and maxPrice, which setInputNumberParam and getSelectedInputBean both use. Renaming
     * a key here alone breaks the round trip.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set("item_taobao_industry_taobao_category", listOf("rootCategoryId","categoryId"))
        filterParamsMap.set("item_taobao_property", listOf("propertyList"))
        filterParamsMap.set("item_taobao_publish_time", listOf("saleStartDate","saleEndDate"))
        filterParamsMap.set("item_taobao_reference_height", listOf("length"))
        filterParamsMap.set("item_taobao_fit_age", listOf("ageLevelList"))
        filterParamsMap.set("item_taobao_interval_price", listOf("minPrice","maxPrice"))
        filterParamsMap.set("item_taobao_interval_volume", listOf("minVolume","maxVolume"))
        filterParamsMap.set("item_taobao_is_white_bg", listOf("whiteBgFlag"))
        filterParamsMap.set("item_taobao_interval_collect", listOf("minCollect","maxCollect"))
        filterParamsMap.set("item_taobao_ship_address", listOf("province","city"))
        filterParamsMap.set("item_taobao_juhuasuan", listOf("isJhsItem","isNotJhsItem"))
        filterParamsMap.set("item_taobao_mall_eq", listOf("isMallItem","isNotMallItem"))
        filterParamsMap.set("item_taobao_goods_status", listOf("saleTypeStatus"))
        filterParamsMap.set("item_taobao_market_type", listOf("shopType"))
        filterParamsMap.set("item_taobao_shop_type", listOf("shopLabelList"))
        filterParamsMap.set("item_taobao_hot_sale_type", listOf("Sell_type"))
        // Statistic time goes through updateParamsForceCount with startDate and endDate, not
        // through set like the other types.
        filterParamsMap.updateParamsForceCount("item_taobao_statistic_time" , listOf("startDate","endDate"))


    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Range and date branches pass the selectChildItem parameter to the base helpers. The
        // label branches read entity.selectChildItem instead. An item type not listed here writes
        // nothing to resultMap.
        when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                setInputNumberParam(selectChildItem, resultMap, "minCollect", "maxCollect")
            }
            "item_taobao_juhuasuan" -> {
                // Only the first selected item counts. An empty selection, a non-String item, or a
                // label other than the two listed writes no key. This means at most one of
                // isJhsItem and isNotJhsItem is set, always to "1".
                val type = entity.selectChildItem.firstOrNull()?.item as? String
                type?.let {
                    when (type) {
                        "参与过聚划算的商品" -> resultMap["isJhsItem"] = "1"
                        "未参与过聚划算的商品" -> resultMap["isNotJhsItem"] = "1"
                    }
                }
            }
            "item_taobao_interval_volume" -> {
                setInputNumberParam(selectChildItem, resultMap, "minVolume","maxVolume")
            }
            "item_taobao_reference_height" -> {
                // A non-String value skips both the length key and the helper call, so the two are
                // written together or not at all.
                val value = entity.selectChildItem.firstOrNull()?.item
                if (value is String){
                    resultMap["length"] = value
                    FilterParamsConvertHelper.replaceOneLevelParamsListName(entity.selectChildItem, resultMap, "zy_reference_height", false)
                }
            }
            "item_taobao_fit_age" -> {
                // Every selected item becomes a string, and blanks are dropped. For example, items
                // "A", 7 and " " give ["A"]: 7 maps to "" and " " is blank. An empty selection
                // still writes the key, with an empty list.
                resultMap["ageLevelList"] =
                    entity.selectChildItem.map {
                        it.item as? String ?: ""
                    }.filter { it.isNotBlank() }

            }
            "item_taobao_goods_lib_type" -> {
                // The raw label of the first selected item is stored under "title". Nothing is
                // written when the selection is empty or the item is not a String.
                val libType = entity.selectChildItem.firstOrNull()?.item as? String
                libType?.let {
                    resultMap["title"] = it
                }
            }
            "item_taobao_interval_price" -> {
                setInputNumberParam(selectChildItem, resultMap, "minPrice","maxPrice")
            }
            "item_taobao_shop_type" -> {
                // Uses the same mapping and blank filter as fit age. reverseConvert reads the list
                // back, keeping only its String elements.
                resultMap["shopLabelList"] =
                    entity.selectChildItem.map { it.item as? String ?: "" }.filter { it.isNotBlank() }
            }
            "item_taobao_market_type" -> {
                // The two labels map to the codes "0" and "1", which reverseConvert maps back. Any
                // other label leaves shopType unset.
                val type = entity.selectChildItem.firstOrNull()?.item as? String
                type?.let {
                    when (type) {
                        "淘宝" -> resultMap["shopType"] = "0"
                        "天猫" -> resultMap["shopType"] = "1"
                    }
                }
            }
            "item_taobao_hot_sale_type" -> {
                val saleType = entity.selectChildItem.firstOrNull()?.item as? String
                saleType?.let {
                    // The first label gives "1" and the second gives "2". Any other String label
                    // also gives "1", so Sell_type is always written once a String item is
                    // selected.
                    val type = if (saleType == "全部上新") {
                        "1"
                    } else if (saleType == "首日热卖") {
                        "2"
                    }else{
                        "1"
                    }
                    resultMap["Sell_type"] = type
                }
            }
            "item_taobao_mall_eq" -> {
                // The value written is "1", and reverseConvert recognises only an exact "1" for
                // these two keys.
                val type = entity.selectChildItem.firstOrNull()?.item as? String
                type?.let {
                    when (type) {
                        "与商场同款商品" -> resultMap["isMallItem"] = "1"
                        "与商场不同款商品" -> resultMap["isNotMallItem"] = "1"
                    }
                }
            }
            "item_taobao_is_white_bg" -> {
                val type = entity.selectChildItem.firstOrNull()?.item as? String
                type?.let {
                    // An unrecognised label writes "" rather than leaving the key out.
                    // reverseConvert maps "" to no label.
                    resultMap["whiteBgFlag"] = when (type) {
                        "是" -> "1"
                        "否" -> "0"
                        else -> ""
                    }
                }
            }
            "item_taobao_statistic_time" -> {
                // The date-type helper runs only when the first item is a DateBean.
                // setDateBeanParam runs whatever the item is.
                val dateType = entity.selectChildItem.firstOrNull()?.item
                if (dateType is DateBean) {
                    FilterParamsConvertHelper.setDateType(
                        selectChildItem,
                        resultMap,
                        "zy_statistics_time"
                    )
                }
                setDateBeanParam(selectChildItem, resultMap, "startDate","endDate")
            }
            "item_taobao_publish_time" -> {
                val dateType = entity.selectChildItem.firstOrNull()?.item
                if (dateType is DateBean) {
                    FilterParamsConvertHelper.setDateType(
                        selectChildItem,
                        resultMap,
                        "zy_on_sale_time"
                    )
                }
                setDateBeanParam(selectChildItem, resultMap, "saleStartDate","saleEndDate")
            }
            "item_taobao_goods_status" -> {
                // "2" and "3" are the codes that reverseConvert turns back into the two labels.
                // Other labels write no key.
                val saleType = entity.selectChildItem.firstOrNull()?.item as? String
                saleType?.let {
                    when (it) {
                        "在售" -> resultMap["saleTypeStatus"] = "2"
                        "已下架" -> resultMap["saleTypeStatus"] = "3"
                    }
                }
            }

        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Dispatches two-level selections: each group's item is the parent, and its
        // selectChildItem holds the children.
        when (entity.itemType_2) {
            "item_taobao_ship_address" -> {
                // Once a group exists, both keys are always written. province falls back to ""
                // when the item is not a BaseAreaBean. city falls back to "" when there is no
                // String child, for example a province picked with no city.
                val item = entity.selectChildItem.firstOrNull()
                item?.let {
                    val address = it.item as? BaseAreaBean
                    resultMap["province"] = address?.province?:""
                    val primaryCategoryId = it.selectChildItem.firstOrNull()?.item as? String
                    resultMap["city"] = primaryCategoryId ?: ""
                }
            }
            "item_taobao_industry_taobao_category" -> {
                // Reads the selectChildItem parameter, not entity.selectChildItem. categoryId
                // becomes "" when the first child is missing or is not a CategoryBean.Second, and
                // also when its id is null. The two name helpers below run even when nothing is
                // selected.
                selectChildItem.firstOrNull()?.let {
                    val categoryItem = it.item as? CategoryBean.First
                    resultMap["rootCategoryId"] = categoryItem?.id ?: ""
                    val primaryCategoryId =
                        it.selectChildItem.firstOrNull()?.item as? CategoryBean.Second
                    primaryCategoryId?.let {
                        resultMap["categoryId"] = it.id ?: ""
                    }
                    if (primaryCategoryId == null) {
                        resultMap["categoryId"] = ""
                    }
                }
                FilterParamsConvertHelper.replaceTwoLevelParamsFirstName(selectChildItem, resultMap, "zy_root_category_name")
                FilterParamsConvertHelper.replaceTwoLevelParamsSecondNameList(selectChildItem, resultMap, "zy_category_name_list")
            }
            "item_taobao_property" -> {
                // Builds one PropertyModel per selected group. The name stays null when the group
                // item is not a PropertyBean. Children are filtered the same way as fit age.
                val propertyList = ArrayList<PropertyModel>()
                entity.selectChildItem.forEach {
                    val model = PropertyModel()
                    model.name = (it.item as? PropertyBean)?.propertyName
                    model.values = it.selectChildItem.map {
                        it.item as? String ?: ""
                    }.filter {
                        it.isNotBlank()
                    }.toString(",")
                    propertyList += model
                }
                resultMap["propertyList"] = propertyList
            }
        }
    }

    /**
     * The map key is the first element of getIndustryAndCategoryNameById for the root id, or ""
     * when it returns null. categoryId is split on commas, so "11,12" passes ["11","12"] along
     * with the root id and "taobao".
     */
    override fun reverseMultiLevelConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        when (itemType) {
            "item_taobao_industry_taobao_category" -> {
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
                val categoryId = paramsMap["categoryId"]?.toString() ?: ""
                resultList[CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId)?.first ?: ""] =
                    CategoryUtils.getCategoryNameListByIds(
                        categoryId.split(","),
                        rootCategoryId,
                        "taobao"
                    ).toMutableList()
            }
        }
    }

    /**
     * Range types rebuild their input bean from the min and max keys, and date types rebuild a
     * DateBean. Every other type returns null.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        return when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                getSelectedInputBean(
                    paramsMap,
                    "minCollect",
                    "maxCollect"
                )
            }
            "item_taobao_interval_volume" -> {
                getSelectedInputBean(
                    paramsMap,
                    "minVolume",
                    "maxVolume"
                )
            }
            "item_taobao_interval_price" -> {
                getSelectedInputBean(
                    paramsMap,
                    "minPrice",
                    "maxPrice"
                )
            }
            "item_taobao_statistic_time" -> {
                val startDate = paramsMap["startDate"]?.toString() ?: ""
                val endDate = paramsMap["endDate"]?.toString() ?: ""
                // Null is returned only when both dates are empty. If only one is present a
                // DateBean is still built: startDate "a" with no endDate gives DateBean("a", "",
                // "").
                if (startDate == "" && endDate == "") {
                    null
                } else {
                    DateBean(startDate, endDate, "")
                }
            }
            "item_taobao_publish_time" -> {
                val startDate = paramsMap["saleStartDate"]?.toString() ?: ""
                val endDate = paramsMap["saleEndDate"]?.toString() ?: ""
                if (startDate == "" && endDate == "") {
                    null
                } else {
                    DateBean(startDate, endDate, "")
                }
            }
            else -> null
        }
    }

    /**
     * Appends the display labels for one item type to resultList. Types with no branch append
     * nothing.
     */
    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCollect","maxCollect")
            }
            "item_taobao_juhuasuan" -> {
                // isJhsItem wins when both keys are set. Any non-blank value counts here, not only
                // "1".
                val type = if (!getStringValue(paramsMap, "isJhsItem").isBlank()) {
                    "参与过聚划算的商品"
                } else if (!getStringValue(paramsMap, "isNotJhsItem").isBlank()) {
                    "未参与过聚划算的商品"
                } else {
                    ""
                }
                if (type.isNotBlank()) {
                    resultList += type
                }
            }
            "item_taobao_interval_volume" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minVolume","maxVolume")
            }
            "item_taobao_reference_height" -> {
                reverseStringConvert(paramsMap, resultList, "length")
            }
            "item_taobao_fit_age" -> {
                // Elements that are not Strings are dropped. A missing or non-list value adds
                // nothing.
                resultList += (paramsMap["ageLevelList"] as? List<*>)?.filter { it is String }
                    ?.map { it as String } ?: listOf()
            }
            "item_taobao_interval_price" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPrice","maxPrice")
            }
            "item_taobao_shop_type" -> {
                resultList += (paramsMap["shopLabelList"] as? List<*>)?.filter { it is String }
                    ?.map { it as String } ?: listOf()
            }
            "item_taobao_market_type" -> {
                // Turns the stored shopType code back into its label. Unknown codes add no label.
                val type = getStringValue(paramsMap, "shopType").let {
                    when (it) {
                        "0" -> "淘宝"
                        "1" -> "天猫"
                        else -> ""
                    }
                }
                if (type.isNotBlank()) {
                    resultList += type
                }
            }
            "item_taobao_mall_eq" -> {
                // Unlike the branch above, only an exact "1" produces a label. Any other value
                // adds nothing.
                val type = if (getStringValue(paramsMap, "isMallItem") == "1") {
                    "与商场同款商品"
                } else if (getStringValue(paramsMap, "isNotMallItem") == "1") {
                    "与商场不同款商品"
                } else {
                    ""
                }
                if (type.isNotBlank()) {
                    resultList += type
                }
            }
            "item_taobao_is_white_bg" -> {
                val type = getStringValue(paramsMap, "whiteBgFlag").let {
                    when (it) {
                        "1" -> "是"
                        "0" -> "否"
                        else -> ""
                    }
                }
                if (type.isNotBlank()) {
                    resultList += type
                }
            }
            "item_taobao_statistic_time" -> {
                // Both date types rebuild their label through the shared helper, each with its own
                // key pair.
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "startDate","endDate"
                )
            }
            "item_taobao_publish_time" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "saleStartDate","saleEndDate"
                )
            }
            "item_taobao_goods_status" -> {
                // Turns the stored code back into its label. Codes other than "2" and "3" add
                // nothing.
                val type = getStringValue(paramsMap, "saleTypeStatus").let {
                    when (it) {
                        "2" -> "在售"
                        "3" -> "已下架"
                        else -> ""
                    }
                }
                if (type.isNotBlank()) {
                    resultList += type
                }
            }
        }
    }

    /**
     * Rebuilds the two-level map from the saved parameters: each parent name maps to its child
     * names.
     */
    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        when (entity.itemType_2) {
            "item_taobao_ship_address" -> {
                // A blank province adds nothing. An empty city gives an empty list rather than a
                // list holding "".
                if (getStringValue(paramsMap, "province").isNotBlank()) {
                    resultList[getStringValue(paramsMap, "province")] = getStringValue(paramsMap, "city").let {
                        if (it.isNotBlank()) {
                            mutableListOf(it)
                        } else {
                            arrayListOf()
                        }
                    }
                }
            }
            "item_taobao_industry_taobao_category" -> {
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
                val categoryId = paramsMap["categoryId"]?.toString() ?: ""
                // When the lookup returns null, the method returns at once and adds nothing for
                // the category.
                val pair =
                    CategoryUtils.getIndustryAndCategoryNameById(
                        rootCategoryId,
                        categoryId
                    ) ?: return
                // A blank first name adds no entry. A null or blank second name gives the parent
                // an empty child list rather than a list holding a blank string.
                if (pair.first.isNotBlank()) {
                    resultList[pair.first] = pair.second?.let {
                        if (it.isNotBlank()) {
                            mutableListOf(it)
                        } else {
                            arrayListOf()
                        }
                    } ?: arrayListOf()
                }
            }
            "item_taobao_property" -> {
                (paramsMap["propertyList"] as? List<*>)?.forEach {
                    // Entries that are not PropertyModel, or that have a blank name, are skipped.
                    // Values are split on commas, and null values give an empty list. If two
                    // models share a name, the later one overwrites the earlier.
                    if (it is PropertyModel && !it.name.isNullOrBlank()) {
                        resultList[it.name!!] = it.values?.split(",")?.toMutableList()?: mutableListOf()
                    }
                }
            }
        }
    }
}
