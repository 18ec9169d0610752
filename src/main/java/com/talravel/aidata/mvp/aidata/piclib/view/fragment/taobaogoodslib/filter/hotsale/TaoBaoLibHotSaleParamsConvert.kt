/*
 * Converts a hot-sale goods-library filter panel's selections into request parameters, and saved
 * parameters back into display labels and preset values. The class overrides hooks of
 * BaseParamsConvert. onRegisterFilterItemParamsConvert adds item converters, and
 * onInjectFilterValueMap records which parameter keys each filter item type owns. convert and
 * convertMultiLevel write into resultMap, branching on entity.itemType_2. The reverse methods read
 * the same keys from a params map and rebuild labels or placeholder values. Each forward branch
 * and its reverse branch must agree on keys and codes: for example, shopType "0" and "1" stand for
 * the labels "淘宝" and "天猫" in both directions.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.hotsale

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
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

class TaoBaoLibHotSaleParamsConvert : BaseParamsConvert() {
    /**
     * super runs first so the base class's converters stay registered. Four converters from
     * TaoBaoFilterItemConvert are then appended after them.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getYearSeanFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsMailItem())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsJuHuaSuan())
    }

    /**
     * Maps each filter item type to the result keys it writes. Range items own a min and max pair,
     * and ship address owns province and city. Statistic time is the only entry stored through
     * updateParamsForceCount instead of plain index assignment; its keys are startDate and
     * endDate.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        //属性
        filterParamsMap["item_taobao_property"] = listOf("propertyList")
        //参考身高
        filterParamsMap["item_taobao_reference_height"] = listOf("length")
        //适合年龄
        filterParamsMap["item_taobao_fit_age"] = listOf("ageLevelList")
        //价格区间
        filterParamsMap["item_taobao_interval_price"] = listOf("minPrice", "maxPrice")
        //成交件数区间
        filterParamsMap["item_taobao_interval_volume"] = listOf("minVolume", "maxVolume")
        //是否白底图
        filterParamsMap["item_taobao_is_white_bg"] = listOf("whiteBgFlag")
        //收藏数区间
        filterParamsMap["item_taobao_interval_collect"] = listOf("minCollect", "maxCollect")
        //商品发货地
        filterParamsMap["item_taobao_ship_address"] = listOf("province", "city")
        //聚划算
        filterParamsMap["item_taobao_juhuasuan"] = listOf("isJhsItem", "isNotJhsItem")
        //与商场同款
        filterParamsMap["item_taobao_mall_eq"] = listOf("isMallItem", "isNotMallItem")
        //宝贝状态
        filterParamsMap["item_taobao_goods_status"] = listOf("saleTypeStatus")
        //市场类型
        filterParamsMap["item_taobao_market_type"] = listOf("shopType")
        //店铺类型
        filterParamsMap["item_taobao_shop_type"] = listOf("shopLabelList")
        //品牌
        filterParamsMap["item_taobao_brand"] = listOf("brandList")
        //首次上架时间
        filterParamsMap["item_taobao_first_publish_time"] = listOf("saleStartDate", "saleEndDate")
        //宝贝名称
        filterParamsMap["item_taobao_goods_lib_type"] = listOf("title")
        //智能过滤
        filterParamsMap["item_taobao_smart_filter"] = listOf("wiseFilterFlag")
        //统计时间
        filterParamsMap.updateParamsForceCount("item_taobao_statistic_time", listOf("startDate", "endDate"))
    }

    /**
     * Single-level forward conversion. Most branches read entity.selectChildItem, but the
     * smart-filter, date and number-range branches read the selectChildItem parameter. An item
     * type with no matching branch writes nothing.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_is_white_bg" -> {
                // Only the first selected item counts. An empty selection or a non-String item
                // returns early and leaves any existing whiteBgFlag untouched.
                val whiteBgFlag = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                // "是" becomes "1" and "否" becomes "0". Any other label still writes the key, with
                // an empty string, unlike market type, which writes nothing for an unknown label.
                resultMap["whiteBgFlag"] = if (whiteBgFlag == "是") {
                    "1"
                } else if (whiteBgFlag == "否") {
                    "0"
                } else {
                    ""
                }
            }
            "item_taobao_shop_type" -> {
                // Multi-select items are mapped to strings, and non-String items become "" and are
                // then removed by the blank filter. For example, items "A", 3 and " " give ["A"].
                // An empty selection writes an empty list rather than removing the key.
                resultMap["shopLabelList"] =
                    entity.selectChildItem.map { v -> (v.item as? String) ?: "" }
                        .filter { v -> v.isNotBlank() }
            }
            "item_taobao_fit_age" -> {
                resultMap["ageLevelList"] =
                    entity.selectChildItem.map { v -> (v.item as? String) ?: "" }
                        .filter { v -> v.isNotBlank() }
            }
            "item_taobao_brand" -> {
                resultMap["brandList"] =
                    entity.selectChildItem.map { v -> (v.item as? String) ?: "" }
                        .filter { v -> v.isNotBlank() }
            }
            "item_taobao_market_type" -> {
                // Only the two labels are recognized. Any other label leaves shopType unset, so a
                // value already in resultMap survives.
                val typeId = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                if (typeId == "淘宝") {
                    resultMap["shopType"] = "0"
                } else if (typeId == "天猫") {
                    resultMap["shopType"] = "1"
                }
            }
            "item_taobao_goods_status" -> {
                // "在售" is sent as "2" and "已下架" as "3". reverseConvert maps these same codes back
                // to the labels.
                val saleTypeStatus = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                if (saleTypeStatus == "在售") {
                    resultMap["saleTypeStatus"] = "2"
                } else if (saleTypeStatus == "已下架") {
                    resultMap["saleTypeStatus"] = "3"
                }
            }
            "item_taobao_mall_eq" -> {
                // Only one of isMallItem or isNotMallItem is written, as "1". The other key is not
                // cleared here.
                val typeId = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                if (typeId == "与商场同款商品") {
                    resultMap["isMallItem"] = "1"
                } else if (typeId == "与商场不同款商品") {
                    resultMap["isNotMallItem"] = "1"
                }
            }
            "item_taobao_juhuasuan" -> {
                // Same pattern as the mall branch. The reverse side treats any non-blank value as
                // selected, not only "1".
                val typeId = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                if (typeId == "参与过聚划算的商品") {
                    resultMap["isJhsItem"] = "1"
                } else if (typeId == "未参与过聚划算的商品") {
                    resultMap["isNotJhsItem"] = "1"
                }
            }
            "item_taobao_goods_lib_type" -> {
                // The first selected string is stored as the title exactly as given.
                val tile = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                resultMap["title"] = tile
            }
            "item_taobao_smart_filter" -> {
                // Reads the parameter list. An empty list returns without writing or removing
                // anything.
                val data = selectChildItem.firstOrNull() ?: return
                val wiseFlag = data.item as? Boolean
                // Only a Boolean true sets the flag. false or a non-Boolean item removes the key,
                // so a missing key means the filter is off.
                if (wiseFlag == true) {
                    resultMap["wiseFilterFlag"] = "1"
                } else {
                    resultMap.remove("wiseFilterFlag")
                }
            }
            "item_taobao_statistic_time" -> {
                // setDateType is called only when the entity's first item is a DateBean, tagged
                // "zy_statistics_time". setDateBeanParam runs either way and fills startDate and
                // endDate from the parameter list.
                val dateBean = entity.selectChildItem.firstOrNull()?.item as? DateBean
                if (null != dateBean) {
                    FilterParamsConvertHelper.setDateType(
                        selectChildItem,
                        resultMap,
                        "zy_statistics_time"
                    )
                }
                setDateBeanParam(
                    selectChildItem,
                    resultMap,
                    "startDate",
                    "endDate"
                )
            }
            "item_taobao_first_publish_time" -> {
                // Same flow as statistic time, with the tag "zy_first_on_sale_time" and the keys
                // saleStartDate and saleEndDate.
                val dateBean = entity.selectChildItem.firstOrNull()?.item as? DateBean
                if (null != dateBean) {
                    FilterParamsConvertHelper.setDateType(
                        selectChildItem,
                        resultMap,
                        "zy_first_on_sale_time"
                    )
                }
                setDateBeanParam(
                    selectChildItem,
                    resultMap,
                    "saleStartDate",
                    "saleEndDate"
                )
            }
            "item_taobao_reference_height" -> {
                // The raw string goes into length first. replaceOneLevelParamsListName is then
                // called on the entity's selection with "zy_reference_height" and false.
                val typeId = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                resultMap["length"] = typeId
                FilterParamsConvertHelper.replaceOneLevelParamsListName(
                    entity.selectChildItem,
                    resultMap,
                    "zy_reference_height",
                    false
                )
            }
            "item_taobao_interval_volume" -> {
                // The three range items share setInputNumberParam and differ only in their key
                // pair. These pairs must match onInjectFilterValueMap and
                // reversePlaceHolderConvert.
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minVolume",
                    "maxVolume"
                )
            }
            "item_taobao_interval_collect" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minCollect",
                    "maxCollect"
                )
            }
            "item_taobao_interval_price" -> {
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice")
            }
        }
    }

    /**
     * Forward conversion for two-level selections, where each selected group has its own selected
     * children.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_property" -> {
                val list = mutableListOf<PropertyModel>()
                // One PropertyModel is built per selected group. name is null when the group item
                // is not a PropertyBean. Blank child values are dropped before the toString(",")
                // extension, and reverseMultiLevelConvert later splits values on that same comma.
                entity.selectChildItem.forEach {
                    val model = PropertyModel()
                    model.name = (it.item as? PropertyBean)?.propertyName
                    model.values =
                        it.selectChildItem.map { v ->
                            (v.item as? String) ?: ""
                        }.filter { v -> v.isNotBlank() }.toString(",")
                    list.add(model)
                }
                // The whole list is replaced on each call. A model is kept even when its name is
                // null; the reverse side skips such entries.
                resultMap["propertyList"] = list
            }
            "item_taobao_ship_address" -> {
                // Only the first region is used. Once a region exists, both province and city are
                // always written, with "" when the area bean or the first city child is missing.
                val region = entity.selectChildItem.firstOrNull() ?: return
                resultMap["province"] = (region.item as? BaseAreaBean)?.province ?: ""
                resultMap["city"] = (region.selectChildItem.firstOrNull()?.item as? String) ?: ""
            }
        }
    }

    /**
     * Reverse conversion keyed by item type alone. Only the industry type is handled here.
     */
    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        when (itemType) {
            "item_taobao_industry" -> {
                // A missing rootCategoryId is passed on as "". If the lookup returns null, an
                // empty label is still added to resultList.
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
                val industryAndCategoryName = CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId)
                resultList.add(industryAndCategoryName?.first ?: "")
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
                // An empty categoryId splits into a single "" element, so getCategoryNameListByIds
                // always receives at least one id.
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
                val categoryId = paramsMap["categoryId"]?.toString() ?: ""
                val industryAndCategoryName = CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId)
                val categoryNameList = CategoryUtils.getCategoryNameListByIds(
                    categoryId.split(","),
                    rootCategoryId,
                    "taobao"
                )
                // The industry name becomes the map key, and category names that checkIsUnLimit
                // flags are excluded from its list.
                resultList[industryAndCategoryName?.first ?: ""] =
                    categoryNameList.filter { v -> !v.checkIsUnLimit() }.toMutableList()
            }
        }
    }

    /**
     * Entity-based reverse conversion that appends the labels the panel should show for the saved
     * parameters.
     */
    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "item_taobao_market_type" -> {
                val shopType = paramsMap.getStringValue("shopType")
                // The inverse of convert's shopType codes. Any other code adds nothing.
                val selectedItemName = if (shopType == "0") {
                    "淘宝"
                } else if (shopType == "1") {
                    "天猫"
                } else {
                    ""
                }
                if (selectedItemName.isNotBlank()) {
                    resultList.add(selectedItemName)
                }
            }
            "item_taobao_shop_type" -> {
                // Keeps only String elements. A missing or non-list shopLabelList adds nothing.
                val selectedItemName =
                    (paramsMap["shopLabelList"] as? List<*>)?.map { v -> v as? String }
                        ?.filterNotNull()
                resultList.addAll(selectedItemName.orEmpty())
            }
            "item_taobao_is_white_bg" -> {
                val selectedItemName =
                    paramsMap.getStringValue("whiteBgFlag")
                // The empty whiteBgFlag that convert writes for an unknown label maps back to no
                // label.
                val selectItemName = if (selectedItemName == "1") {
                    "是"
                } else if (selectedItemName == "0") {
                    "否"
                } else {
                    ""
                }
                if (selectItemName.isNotBlank()) {
                    resultList.add(selectItemName)
                }
            }
            "item_taobao_fit_age" -> {
                val selectedItemName =
                    (paramsMap["ageLevelList"] as? List<*>)?.map { v -> v as? String }
                        ?.filterNotNull()
                resultList.addAll(selectedItemName.orEmpty())
            }
            "item_taobao_brand" -> {
                // brandList is read through reverseMultiStringConvert instead of inline list
                // handling.
                reverseMultiStringConvert(paramsMap, resultList, "brandList")
            }
            "item_taobao_goods_status" -> {
                val saleTypeStatus = paramsMap.getStringValue("saleTypeStatus")
                val selectItemName = if (saleTypeStatus == "2") {
                    "在售"
                } else if (saleTypeStatus == "3") {
                    "已下架"
                } else {
                    ""
                }
                if (selectItemName.isNotBlank()) {
                    resultList.add(selectItemName)
                }
            }
            "item_taobao_mall_eq" -> {
                val isMallItem = paramsMap.getStringValue("isMallItem")
                val isNotMallItem = paramsMap.getStringValue("isNotMallItem")
                // If both flags are "1", the same-style label wins.
                val selectItemName = if (isMallItem == "1") {
                    "与商场同款商品"
                } else if (isNotMallItem == "1") {
                    "与商场不同款商品"
                } else {
                    ""
                }
                if (selectItemName.isNotBlank()) {
                    resultList.add(selectItemName)
                }
            }
            "item_taobao_goods_lib_type" -> {
                reverseStringConvert(paramsMap, resultList, "title")
            }
            "item_taobao_juhuasuan" -> {
                val isJhsItem = paramsMap.getStringValue("isJhsItem")
                val isNotJhsItem = paramsMap.getStringValue("isNotJhsItem")
                // Any non-blank value selects a label, and isJhsItem wins when both keys are set.
                val selectItemName = if (isJhsItem.isNotBlank()) {
                    "参与过聚划算的商品"
                } else if (isNotJhsItem.isNotBlank()) {
                    "未参与过聚划算的商品"
                } else {
                    ""
                }
                if (selectItemName.isNotBlank()) {
                    resultList.add(selectItemName)
                }
            }
            "item_taobao_smart_filter" -> {
                // This is an Any? equality check, so only the String "1" matches; an Int 1 would
                // not. The entity must also be a PlaceHolderEntity, whose customSelectItemName
                // supplies the label.
                val selectedWithParams =
                    paramsMap["wiseFilterFlag"] == "1" && entity is PlaceHolderEntity
                if (selectedWithParams) {
                    resultList.add((entity as PlaceHolderEntity<*>).customSelectItemName)
                }
            }
            "item_taobao_statistic_time" -> {
                // Date ranges are delegated to the helper with the same key pairs that convert
                // writes.
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "startDate",
                    "endDate"
                )
            }
            "item_taobao_first_publish_time" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "saleStartDate",
                    "saleEndDate"
                )
            }
            "item_taobao_reference_height" -> {
                reverseStringConvert(
                    paramsMap,
                    resultList,
                    "length"
                )
            }
            "item_taobao_interval_collect" -> {
                // Number ranges are delegated with the same key pairs that setInputNumberParam
                // writes.
                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minCollect",
                    "maxCollect"
                )
            }
            "item_taobao_interval_volume" -> {
                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minVolume",
                    "maxVolume"
                )
            }
            "item_taobao_interval_price" -> {
                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minPrice",
                    "maxPrice"
                )
            }
        }
    }

    /**
     * Reverse conversion for two-level items, filling a map from each parent label to its child
     * labels.
     */
    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        when (entity.itemType_2) {
            "item_taobao_property" -> {
                val selectedItemName =
                    paramsMap["propertyList"] as? List<*>
                selectedItemName?.forEach {
                    // Entries that are not PropertyModel are skipped, and so are blank names. For
                    // example, values "red,blue" gives ["red", "blue"], and null values gives an
                    // empty list.
                    if (it !is PropertyModel) return@forEach
                    val name = it.name
                    if (!name.isNullOrBlank()) {
                        resultList[name] =
                            it.values?.split(",")?.toMutableList() ?: mutableListOf()
                    }
                }
            }
            "item_taobao_ship_address" -> {
                val city = paramsMap.getStringValue("city")
                // The province value is always used as a key, even when it is empty. The city is
                // listed only if it is non-blank.
                resultList[paramsMap.getStringValue("province")] = if (city.isNotBlank()) {
                    mutableListOf(city)
                } else {
                    mutableListOf()
                }
            }
        }
    }

    /**
     * Rebuilds the preset value for placeholder controls. Ranges come from getSelectedInputBean,
     * smart filter becomes a Boolean, and dates become a DateBean; any other type yields null.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any?  = when(entity.itemType_2){
        "item_taobao_interval_collect" -> {
                getSelectedInputBean(paramsMap, "minCollect", "maxCollect")
        }
        "item_taobao_interval_price" -> {
            getSelectedInputBean(paramsMap, "minPrice", "maxPrice")
        }
        "item_taobao_interval_volume" -> {
            getSelectedInputBean(paramsMap, "minVolume", "maxVolume")
        }
        "item_taobao_smart_filter" -> {
            (paramsMap["wiseFilterFlag"] =="1")
        }
        "item_taobao_first_publish_time" -> {
            // Missing keys read as "". The result is null only when both ends are empty, so a
            // one-sided range still gives a DateBean with one empty side.
            val startDate = paramsMap["saleStartDate"]?.toString() ?: ""
            val endDate = paramsMap["saleEndDate"]?.toString() ?: ""
            if(startDate.isEmpty() && endDate.isEmpty()){
                null
            }else{
                DateBean(startDate,endDate, "")
            }
        }
        "item_taobao_statistic_time" -> {
            val startDate = paramsMap["startDate"]?.toString() ?: ""
            val endDate = paramsMap["endDate"]?.toString() ?: ""
            if(startDate.isEmpty() && endDate.isEmpty()){
                null
            }else{
                DateBean(startDate,endDate, "")
            }
        }
        else -> {
            // Item types without a placeholder control have no value to restore.
            null
        }
    }

}
