/*
 * Translates between the selections of a Taobao goods-library filter panel and the flat
 * request-parameter map, in both directions, choosing a branch by the entity's itemType_2 string.
 * The forward methods, convert for single-level items and convertMultiLevel for grouped ones, read
 * the selected child items and write string codes, lists or PropertyModel objects into resultMap.
 * The reverse methods read such a map back into display labels, label-to-values maps, or a
 * placeholder value that restores a widget's state. Each item type's codes must match in both
 * directions, and onInjectFilterValueMap lists the keys each type owns.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.all

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.PlaceHolderEntity

/**
 * Converter for the "all" tab of the Taobao goods library; any item type without a branch here is
 * ignored by every method of this class.
 */
class TaoBaoLibAllParamsConvert : BaseParamsConvert() {

    /**
     * Calls super first so the base registrations stay in place, then appends the Taobao-specific
     * item converters after them.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())//店铺风格
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getYearSeanFilterParamsConvert())//年份季节
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsMailItem())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsJuHuaSuan())//是否聚划算
    }

    /**
     * Lists, for each filter item type, the request keys that the forward and reverse methods of
     * this class write and read; a key added to a branch below should be added here too.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {

        filterParamsMap.set("item_taobao_property", listOf("propertyList"))
        filterParamsMap.set("item_taobao_publish_time", listOf("saleStartDate", "saleEndDate"))
        filterParamsMap.set("item_taobao_year_season", listOf("yearSeasonList"))
        filterParamsMap.set("item_taobao_fit_age", listOf("ageLevelList"))
        filterParamsMap.set("item_taobao_interval_price", listOf("minPrice", "maxPrice"))
        filterParamsMap.set("item_taobao_interval_volume", listOf("minVolume", "maxVolume"))
        filterParamsMap.set("item_taobao_is_white_bg", listOf("whiteBgFlag"))
        filterParamsMap.set("item_taobao_interval_collect", listOf("minCollect", "maxCollect"))
        filterParamsMap.set("item_taobao_ship_address", listOf("province", "city"))
        // One choice is spread over two flag keys; convert sets at most one of them, and
        // reverseConvert reads isMallItem or isJhsItem before the other flag.
        filterParamsMap.set("item_taobao_juhuasuan", listOf("isJhsItem", "isNotJhsItem"))
        filterParamsMap.set("item_taobao_mall_eq", listOf("isMallItem", "isNotMallItem"))
        filterParamsMap.set("item_taobao_goods_status", listOf("saleTypeStatus"))
        filterParamsMap.set("item_taobao_market_type", listOf("shopType"))
        filterParamsMap.set("item_taobao_shop_type", listOf("shopLabelList"))
        filterParamsMap.set("item_taobao_smart_filter",listOf("wiseFilterFlag"))
        filterParamsMap.set("item_taobao_brand", listOf("brandList"))
    }


    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // A type with no branch leaves resultMap untouched; the selected item is read either from
        // entity.selectChildItem or from the selectChildItem parameter, depending on the branch.
        when (entity.itemType_2) {
            "item_taobao_publish_time" -> {
                // The DateBean check reads the entity's own selection, while the helpers below
                // receive the parameter list.
                val item = entity.selectChildItem.firstOrNull()?.item
                if (item is DateBean) {
                    FilterParamsConvertHelper.setDateType(
                        selectChildItem,
                        resultMap,
                        "zy_on_sale_time"
                    )
                }
                // Runs whether or not the DateBean check passed, so the start and end keys are
                // handled on every publish-time conversion.
                setDateBeanParam(selectChildItem, resultMap, "saleStartDate", "saleEndDate")
            }

            "item_taobao_interval_price" -> {
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice")
            }

            "item_taobao_fit_age" -> {
                // Non-string or blank items are dropped, for example a selection of "a", 3 and ""
                // gives ["a"]; an empty selection still writes an empty list, replacing any
                // earlier value.
                val strings = entity.selectChildItem.map {
                    it.item as? String ?: ""
                }.filter {
                    it.isNotBlank()
                }
                resultMap["ageLevelList"] = strings
            }

            "item_taobao_brand" -> {
                setMultiStringParam(selectChildItem, resultMap, "brandList")
            }

            "item_taobao_interval_volume" -> {
                setInputNumberParam(selectChildItem, resultMap, "minVolume", "maxVolume")
            }

            "item_taobao_interval_collect" -> {
                setInputNumberParam(selectChildItem, resultMap, "minCollect", "maxCollect")
            }

            "item_taobao_is_white_bg" -> {
                // Only a String selection is mapped; a missing or non-string item leaves
                // whiteBgFlag unchanged.
                val item = entity.selectChildItem.firstOrNull()?.item as? String
                if (item != null) {
                    // The first label gives "1" and the second "0", which reverseConvert maps
                    // back; any other string writes an empty string.
                    resultMap["whiteBgFlag"] = when (item) {
                        "是" -> {
                            "1"
                        }

                        "否" -> {
                            "0"
                        }

                        else -> {
                            ""
                        }
                    }
                }
            }

            "item_taobao_goods_status" -> {
                // Labels other than the two below write nothing, so an earlier saleTypeStatus
                // value stays in the map.
                val item = entity.selectChildItem.firstOrNull()?.item as? String
                if (item != null) {
                    if (item == "在售") {
                        resultMap["saleTypeStatus"] = "2"
                    } else if (item == "已下架") {
                        resultMap["saleTypeStatus"] = "3"
                    }
                }
            }

            "item_taobao_market_type" -> {
                // Codes "0" and "1" must match the reverseConvert branch for
                // item_taobao_market_type; other labels leave shopType unchanged.
                val item = entity.selectChildItem.firstOrNull()?.item as? String
                if (item != null) {
                    if (item == "淘宝") {
                        resultMap["shopType"] = "0"
                    } else if (item == "天猫") {
                        resultMap["shopType"] = "1"
                    }
                }
            }

            "item_taobao_shop_type" -> {
                // Same filtering as the fit-age branch: blank or non-string items are dropped and
                // an empty list is still written.
                val strings = entity.selectChildItem.map {
                    it.item as? String ?: ""
                }.filter {
                    it.isNotBlank()
                }
                resultMap["shopLabelList"] = strings
            }

            "item_taobao_mall_eq" -> {
                // Only one flag of the pair is set to "1"; the opposite key is not removed here.
                val item = entity.selectChildItem.firstOrNull()?.item as? String
                if (item != null) {
                    if (item == "与商场同款商品") {
                        resultMap["isMallItem"] = "1"
                    } else if (item == "与商场不同款商品") {
                        resultMap["isNotMallItem"] = "1"
                    }
                }
            }

            "item_taobao_juhuasuan" -> {
                // Like the mall branch, only one of isJhsItem or isNotJhsItem is set, and neither
                // is cleared.
                val item = entity.selectChildItem.firstOrNull()?.item as? String
                if (item != null) {
                    if (item == "参与过聚划算的商品") {
                        resultMap["isJhsItem"] = "1"
                    } else if (item == "未参与过聚划算的商品") {
                        resultMap["isNotJhsItem"] = "1"
                    }
                }
            }

            "item_taobao_smart_filter" -> {
                // Reads the parameter list, not entity.selectChildItem; an empty list leaves the
                // map as it was.
                val item = selectChildItem.firstOrNull()
                if (item != null) {
                    // Only a Boolean true sets the flag; false or a non-Boolean item removes the
                    // key so that no flag is sent.
                    if ((item.item as? Boolean) == true) {
                        resultMap["wiseFilterFlag"] = "1"
                    } else {
                        resultMap.remove("wiseFilterFlag")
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
        // Each selected group becomes one PropertyModel, so the list has as many entries as there
        // are selected property groups.
        if (entity.itemType_2 == "item_taobao_property") {
            val propertyList = ArrayList<PropertyModel>()
            entity.selectChildItem.forEach {
                // A group whose item is not a PropertyBean yields a null name; the reverse path
                // skips models with a null or blank name.
                val it2 = it.item as? PropertyBean
                val propertyModel = PropertyModel()
                propertyModel.name = it2?.propertyName
                val values = it.selectChildItem.map {
                    it.item as? String ?: ""
                }.filter {
                    it.isNotBlank()
                }
                // reverseMultiLevelConvert splits this string on commas, so a value that contains
                // a comma comes back as more than one entry.
                propertyModel.values = values.toString(",")
                propertyList.add(propertyModel)
            }
            resultMap["propertyList"] = propertyList
        } else if (entity.itemType_2 == "item_taobao_ship_address") {
            // Only the first province group and its first city are used; an empty selection writes
            // neither key.
            val firstOrNull = entity.selectChildItem.firstOrNull()
            if (firstOrNull != null) {
                val baseAreaBean = (firstOrNull.item as? BaseAreaBean)
                // A missing BaseAreaBean or city is stored as an empty string, e.g. a province
                // with no city gives city = "".
                resultMap["province"] = baseAreaBean?.province ?: ""
                val cityBean = firstOrNull.selectChildItem.firstOrNull()?.item as? String
                resultMap["city"] = cityBean ?: ""
            }
        }
    }


    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        // Only the industry type is handled; the label is looked up from rootCategoryId.
        when (itemType) {
            "item_taobao_industry" -> {
                val id = paramsMap["rootCategoryId"]?.toString() ?: ""
                val industryWithLocalName = CategoryUtils.getIndustryAndCategoryNameById(id)
                // An unknown id still adds one entry, the empty string.
                resultList.add(industryWithLocalName?.first ?: "")
            }
        }
    }

    override fun reverseMultiLevelConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        when (itemType) {
            "item_taobao_industry_taobao_category" -> {
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
                // categoryId holds comma-separated ids, for example "12,34" is split into two ids
                // before lookup.
                val categoryIds = paramsMap["categoryId"]?.toString() ?: ""
                val localName = CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId)
                val categories = CategoryUtils.getCategoryNameListByIds(
                    categoryIds.split(","),
                    rootCategoryId,
                    "taobao"
                ).filter {
                    // Entries for which checkIsUnLimit returns true are removed, so only concrete
                    // category names are listed.
                    !it.checkIsUnLimit()
                }.toMutableList()
                // Keyed by the industry name; when the lookup fails the key is the empty string.
                resultList[localName?.first ?: ""] = categories
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        // Returns the value used to restore a widget's state; every type without a branch, and any
        // fall-through, gives null.
        when (entity.itemType_2) {
            "item_taobao_publish_time" -> {
                val start = paramsMap["saleStartDate"]?.toString() ?: ""
                val end = paramsMap["saleEndDate"]?.toString() ?: ""
                // Both dates missing means no restored state; if only one is present, e.g. start
                // "x" and no end, the result is DateBean("x", "", "").
                if (start == "" && end == "") {
                    return null
                }
                return DateBean(start, end, "")
            }

            "item_taobao_interval_price" -> {
                return getSelectedInputBean(paramsMap, "minPrice", "maxPrice")
            }

            "item_taobao_interval_volume" -> {
                return getSelectedInputBean(paramsMap, "minVolume", "maxVolume")
            }

            "item_taobao_interval_collect" -> {
                return getSelectedInputBean(paramsMap, "minCollect", "maxCollect")
            }

            "item_taobao_smart_filter" -> {
                // True only when the stored value equals the string "1"; a non-string value such
                // as the number 1 compares false.
                return paramsMap["wiseFilterFlag"] == "1"
            }
        }
        return null
    }


    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // Produces the labels to show for each item type from paramsMap; codes with no matching
        // label add nothing.
        when (entity.itemType_2) {
            "item_taobao_publish_time" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "saleStartDate",
                    "saleEndDate"
                )
            }

            "item_taobao_interval_price" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPrice", "maxPrice")
            }

            "item_taobao_interval_volume" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minVolume", "maxVolume")
            }

            "item_taobao_interval_collect" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCollect", "maxCollect")
            }

            "item_taobao_fit_age" -> {
                // Non-string entries are dropped and a missing or non-list value adds nothing.
                val stringList = (paramsMap["ageLevelList"] as? List<*>)?.filterIsInstance<String>()
                resultList.addAll(stringList ?: emptyList())
            }

            "item_taobao_brand" -> {
                reverseMultiStringConvert(paramsMap, resultList, "brandList")
            }

            "item_taobao_goods_status" -> {
                // Maps "2" and "3" back to the labels that convert turned into those codes; any
                // other value adds no label.
                val s = getStringValue(paramsMap, "saleTypeStatus")
                var text = ""
                if (s == "2") {
                    text = "在售"
                } else if (s == "3") {
                    text = "已下架"
                }
                if (text.isNotBlank()) resultList.add(text)
            }

            "item_taobao_is_white_bg" -> {
                val s = getStringValue(paramsMap, "whiteBgFlag")
                var text = ""
                if (s == "1") {
                    text = "是"
                } else if (s == "0") {
                    text = "否"
                }
                if (text.isNotBlank()) resultList.add(text)
            }

            "item_taobao_market_type" -> {
                val s = getStringValue(paramsMap, "shopType")
                var text = ""
                if (s == "0") {
                    text = "淘宝"
                } else if (s == "1") {
                    text = "天猫"
                }
                if (text.isNotBlank()) resultList.add(text)
            }

            "item_taobao_shop_type" -> {
                val stringList = (paramsMap["shopLabelList"] as? List<*>)?.filterIsInstance<String>()
                resultList.addAll(stringList ?: emptyList())
            }

            "item_taobao_mall_eq" -> {
                // isMallItem wins: if both flags are "1", only the first label is added.
                val s1 = getStringValue(paramsMap, "isMallItem")
                var text = ""
                if (s1 == "1") {
                    text = "与商场同款商品"
                } else {
                    val s2 = getStringValue(paramsMap, "isNotMallItem")
                    if (s2 == "1") {
                        text = "与商场不同款商品"
                    }
                }
                if (text.isNotBlank()) resultList.add(text)
            }

            "item_taobao_juhuasuan" -> {
                val s1 = getStringValue(paramsMap, "isJhsItem")
                var text = ""
                // Unlike the mall branch, any non-blank isJhsItem value selects the first label,
                // for example "0" as well as "1".
                if (s1.isNotBlank()) {
                    text = "参与过聚划算的商品"
                } else {
                    val s2 = getStringValue(paramsMap, "isNotJhsItem")
                    if (s2.isNotBlank()) {
                        text = "未参与过聚划算的商品"
                    }
                }
                if (text.isNotBlank()) resultList.add(text)
            }

            "item_taobao_smart_filter" -> {
                // The label is taken from the entity itself, and only when it is a
                // PlaceHolderEntity; a flag equal to "1" on any other entity adds nothing.
                val s1 = paramsMap["wiseFilterFlag"] == "1"
                if (s1 && entity is PlaceHolderEntity) {
                    resultList.add(entity.customSelectItemName)
                }
            }
        }

    }


    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        if (entity.itemType_2 == "item_taobao_property") {
            (paramsMap["propertyList"] as? List<*>)?.let {
                it.forEach { any ->
                    if (any is PropertyModel) {
                        val propertyName = any.name
                        if (!propertyName.isNullOrBlank()) {
                            val values = any.values
                            // "a,b" gives ["a","b"]; a null value gives an empty list, while an
                            // empty string gives a list holding one empty string.
                            val targetValues = values?.split(",")?.toMutableList() ?: mutableListOf()
                            resultList[propertyName] = targetValues
                        }
                    }
                }
            }
        } else if (entity.itemType_2 == "item_taobao_ship_address") {
            val city = getStringValue(paramsMap, "city")
            // The province string is the map key even when empty; a blank city gives that key an
            // empty list.
            resultList[getStringValue(paramsMap, "province")] = if (city.isNotBlank()) {
                mutableListOf(city)
            } else {
                mutableListOf()
            }
        }
    }
}
