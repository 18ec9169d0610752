/*
 * Translates between the selections on the pre-sale goods filter panel and the flat map of request
 * parameters, in both directions. Registration adds ready-made converters for shop style, year and
 * season, the pre-head time range, six min/max intervals and the mail flag. onInjectFilterValueMap
 * lists the keys that each hand-written item type owns. convert and convertMultiLevel read an
 * entity's selected child items and write codes into resultMap; the reverse methods read such a
 * map back into labels, grouped labels or a DateBean. For a round trip to restore a selection, the
 * label-to-code pairs in the forward and reverse branches must match.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.presale

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.CountType
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.aidata.widget.filter.business.params_covert.TimeFilterParamsConvert
import com.talravel.filter_ease.core.mapper.params_covert.IntervalFilterParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * Item types that a registered converter covers need no branch in convert below, while the
 * hand-written branches cover types that need label-to-code mapping or grouped values.
 */
class TaoBaoGoodsLibPreSaleParamsConvert : BaseParamsConvert() {
    /**
     * The base registration runs first, so the converters added here are appended after whatever
     * the base class puts in the list.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        // Shop style and year/season are shared converters; only their factory calls appear here,
        // so their item types and keys are defined elsewhere.
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())
        //年份季节
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getYearSeanFilterParamsConvert())
        //新品预售 时间选择
        filterItemParamsConvertList.add(TimeFilterParamsConvert("item_taobao_pre_head_time", "startDate", "endDate", "zy_statistics_time_v2", CountType.ForceCountType))
        // Each interval converter ties one item type to a pair of request keys, one for the lower
        // bound and one for the upper bound. Adding a new range filter means adding another block
        // like this one with its own keys.
        filterItemParamsConvertList.add(
                IntervalFilterParamsConvert(
                        itemType = "item_taobao_interval_price",
                        minKey = "minPrice",
                        maxKey = "maxPrice"
                )
        )
        // Volume, collect, month volume, first-day volume and reserve follow the same pattern as
        // price, each with its own minKey and maxKey.
        filterItemParamsConvertList.add(
                IntervalFilterParamsConvert(
                        itemType = "item_taobao_interval_volume",
                        minKey = "minVolume",
                        maxKey = "maxVolume"
                )
        )
        filterItemParamsConvertList.add(
                IntervalFilterParamsConvert(
                        itemType = "item_taobao_interval_collect",
                        minKey = "minCollect",
                        maxKey = "maxCollect"
                )
        )
        filterItemParamsConvertList.add(
                IntervalFilterParamsConvert(
                        itemType = "item_taobao_interval_month_volume",
                        minKey = "monthMinVolume",
                        maxKey = "monthMaxVolume"
                )
        )
        filterItemParamsConvertList.add(
                IntervalFilterParamsConvert(
                        itemType = "item_taobao_interval_first_day_sale_volume",
                        minKey = "firstDayMinVolume",
                        maxKey = "firstDayMaxVolume"
                )
        )
        // The reserve interval writes the period pre-sales keys, not names starting with reserve,
        // so the server field names don't follow the item type name.
        filterItemParamsConvertList.add(
                IntervalFilterParamsConvert(
                        itemType = "item_taobao_interval_reserve",
                        minKey = "periodMinPreSalesVolume",
                        maxKey = "periodMaxPreSalesVolume"
                )
        )
        // The mail-item converter comes from the shared factory, like shop style.
        filterItemParamsConvertList.add(
                TaoBaoFilterItemConvert.getIsMailItem()
        )
    }

    /**
     * Lists, per item type, the request keys that the branches in convert and convertMultiLevel
     * write for it. When a branch starts writing a new key, add it here too.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["item_taobao_property"] = listOf("propertyList")
        filterParamsMap["item_taobao_pre_head_time"] = listOf("startDate", "endDate")
        filterParamsMap["item_taobao_reference_height"] = listOf("length")
        filterParamsMap["item_taobao_fit_age"] = listOf("ageLevelList")
        filterParamsMap["item_taobao_is_white_bg"] = listOf("whiteBgFlag")
        // Ship address owns two keys because convertMultiLevel writes the province and the first
        // selected city separately.
        filterParamsMap["item_taobao_ship_address"] = listOf("province", "city")
        // Juhuasuan and mall use a pair of flags where at most one is set, so both keys are listed
        // to cover either choice.
        filterParamsMap["item_taobao_juhuasuan"] = listOf("isJhsItem", "isNotJhsItem")
        filterParamsMap["item_taobao_mall_eq"] = listOf("isMallItem", "isNotMallItem")
        filterParamsMap["item_taobao_goods_status"] = listOf("itemStatus")
        filterParamsMap["item_taobao_market_type"] = listOf("shopType")
        filterParamsMap["item_taobao_shop_type"] = listOf("shopLabelList")
        filterParamsMap["item_taobao_current_presale"] = listOf("IS_PRE_SALE")
        filterParamsMap["item_taobao_publish_today"] = listOf("IsTodaySale")
        filterParamsMap["item_taobao_shop_rank"] = listOf("rankTypes")
    }

    /**
     * Handles flat item types by switching on entity.itemType_2. Each branch reads
     * entity.selectChildItem, not the selectChildItem parameter. A branch whose label matches no
     * case leaves resultMap untouched for that type.
     */
    override fun convert(
            entity: FilterEntity<*>,
            selectChildItem: List<FilterChildItem<*>>,
            resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_pre_head_time" -> {
                // Only the first selected child counts, and it must be a DateBean; any other item
                // type writes nothing.
                entity.selectChildItem.firstOrNull()?.item?.let {
                    it as? DateBean
                }?.let {
                    resultMap["startDate"] = it.startDate
                    resultMap["endDate"] = it.endDate
                }
            }
            "item_taobao_reference_height" -> {
                // Reference height sends the selected string unchanged under length.
                entity.selectChildItem.firstOrNull()?.item?.let {
                    it as? String
                }?.let {
                    resultMap["length"] = it
                }
            }
            "item_taobao_fit_age" -> {
                // All selected age labels are kept. Non-string items become empty strings and are
                // dropped by the blank filter. With no selection an empty list is still written,
                // not a missing key.
                resultMap["ageLevelList"] = entity.selectChildItem.map {
                    it.item as? String ?: ""
                }.filter {
                    it.isNotBlank()
                }
            }
            "item_taobao_is_white_bg" -> {
                entity.selectChildItem.firstOrNull()?.item?.let {
                    it as? String
                }?.let {
                    // Any label other than the two known ones still writes the key, but as an
                    // empty string. reverseConvert matches neither "1" nor "0" for that value, so
                    // it restores no label.
                    resultMap["whiteBgFlag"] = when (it) {
                        "是" -> "1"
                        "否" -> "0"
                        else -> ""
                    }
                }
            }
            "item_taobao_juhuasuan" -> {
                entity.selectChildItem.firstOrNull()?.item?.let {
                    it as? String
                }?.let {
                    // Only one of the two flags is ever set per call. A label matching neither
                    // case writes nothing.
                    if (it == "参与过聚划算的商品") {
                        resultMap["isJhsItem"] = "1"
                    } else if (it == "未参与过聚划算的商品") {
                        resultMap["isNotJhsItem"] = "1"
                    }
                }
            }
            "item_taobao_mall_eq" -> {
                entity.selectChildItem.firstOrNull()?.item?.let {
                    it as? String
                }?.let {
                    // Same one-of-two flag scheme as Juhuasuan, using the mall keys.
                    if (it == "与商场同款商品") {
                        resultMap["isMallItem"] = "1"
                    } else if (it == "与商场不同款商品") {
                        resultMap["isNotMallItem"] = "1"
                    }
                }
            }
            "item_taobao_goods_status" -> {
                entity.selectChildItem.firstOrNull()?.item?.let { it as? String }?.let {
                    // The status codes are not in label order: the in-pre-sale label sends "2" and
                    // the ended label sends "1". The reverse branch must keep this same pairing.
                    if (it == "预售中") {
                        resultMap["itemStatus"] = "2"
                    } else if (it == "已结束") {
                        resultMap["itemStatus"] = "1"
                    }
                }
            }
            "item_taobao_market_type" -> {
                entity.selectChildItem.firstOrNull()?.item?.let { it as? String }?.let {
                    // Market type sends "0" for the first platform label and "1" for the second;
                    // any other label sends nothing.
                    if (it == "淘宝") {
                        resultMap["shopType"] = "0"
                    } else if (it == "天猫") {
                        resultMap["shopType"] = "1"
                    }
                }
            }
            "item_taobao_shop_type" -> {
                // Shop labels are sent as the list of non-blank selected strings, like the age
                // list.
                resultMap["shopLabelList"] = entity.selectChildItem.map {
                    it.item as? String ?: ""
                }.filter { it.isNotBlank() }
            }
            "item_taobao_current_presale" -> {
                // Any string selection turns the flag on, whatever its text; having no selection
                // leaves the key absent.
                entity.selectChildItem.firstOrNull()?.item?.let { it as? String }?.let {
                    resultMap["IS_PRE_SALE"] = "1"
                }
            }
            "item_taobao_publish_today" -> {
                // Same presence-only rule as the current pre-sale flag.
                entity.selectChildItem.firstOrNull()?.item?.let { it as? String }?.let {
                    resultMap["IsTodaySale"] = "1"
                }
            }
            "item_taobao_shop_rank" -> {
                // Rank codes use the tens digit for the tier (1 to 4, in table order) and the
                // units digit for the count from one to six. For example, the second diamond entry
                // maps to "22". The same table is copied in reverseConvert, and both copies must
                // stay identical.
                val rankMap = mutableMapOf(
                        "一红心" to "11",
                        "二红心" to "12",
                        "三红心" to "13",
                        "四红心" to "14",
                        "五红心" to "15",
                        "六红心" to "16",
                        "一钻石" to "21",
                        "二钻石" to "22",
                        "三钻石" to "23",
                        "四钻石" to "24",
                        "五钻石" to "25",
                        "六钻石" to "26",
                        "一皇冠" to "31",
                        "二皇冠" to "32",
                        "三皇冠" to "33",
                        "四皇冠" to "34",
                        "五皇冠" to "35",
                        "六皇冠" to "36",
                        "一金冠" to "41",
                        "二金冠" to "42",
                        "三金冠" to "43",
                        "四金冠" to "44",
                        "五金冠" to "45",
                        "六金冠" to "46",
                )
                // Labels not in the table map to null and are filtered out. For example, selecting
                // the second diamond and an unknown label sends ["22"].
                resultMap["rankTypes"] = entity.selectChildItem.map {
                    it.item as? String ?: ""
                }.filter { it.isNotBlank() }.map {
                    rankMap[it]
                }.filter {
                    it != null
                }
            }
            "item_taobao_goods_lib_type" -> {
                // The goods-lib type sends its selected label as title; reverseConvert(itemType,
                // ...) reads that title back.
                entity.selectChildItem.firstOrNull()?.item?.let { it as? String }?.let {
                    resultMap["title"] = it
                }

            }
        }
    }

    /**
     * Rebuilds the placeholder value shown for the time item. Every other item type gets null.
     */
    override fun reversePlaceHolderConvert(
            paramsMap: Map<String, Any?>,
            entity: FilterEntity<*>
    ): Any? {
        when (entity.itemType_2) {
            "item_taobao_pre_head_time" -> {
                // A missing date becomes an empty string, so a map with only endDate still yields
                // DateBean("", endDate, "").
                val startDate = paramsMap["startDate"]?.toString() ?: ""
                val endDate = paramsMap["endDate"]?.toString() ?: ""
                // A null is returned only when both dates are absent or empty, meaning no range
                // was set.
                if (startDate == "" && endDate == "") {
                    return null
                }
                return DateBean(startDate, endDate, "")
            }
        }
        return null
    }

    override fun reverseConvert(
            paramsMap: Map<String, Any?>,
            entity: FilterEntity<*>,
            resultList: MutableList<String>
    ) {
        // Turns request values back into display labels for each item type, appending them to
        // resultList. The labels must equal the ones convert compares against, or a restored
        // selection won't match any option.
        when (entity.itemType_2) {
            "item_taobao_reference_height" -> {
                // Reference height uses the shared string helper for the length key, which mirrors
                // the plain copy in convert.
                reverseStringConvert(paramsMap, resultList, "length")
            }
            "item_taobao_is_white_bg" -> {
                // A missing or non-string flag falls through as an empty string and adds no label.
                when (paramsMap["whiteBgFlag"] as? String ?: "") {
                    "1" -> {
                        resultList.add("是")
                    }
                    "0" -> {
                        resultList.add("否")
                    }
                }
            }
            "item_taobao_fit_age" -> {
                // Keeps only String elements. Anything else, or a key that is absent or not a
                // list, adds nothing.
                resultList.addAll((paramsMap["ageLevelList"] as? List<*>)?.filter { it is String }?.map { it as String } ?: emptyList())
            }
            "item_taobao_shop_type" -> {
                resultList.addAll((paramsMap["shopLabelList"] as? List<*>)?.filter { it is String }?.map { it as String } ?: emptyList())
            }
            "item_taobao_shop_rank" -> {
                // Only String codes are compared. A non-string entry in rankTypes is ignored.
                val rank = (paramsMap["rankTypes"] as? List<*>)?.filter { it is String }?.map { it as String } ?: emptyList()
                val rankMap = mutableMapOf(
                        "一红心" to "11",
                        "二红心" to "12",
                        "三红心" to "13",
                        "四红心" to "14",
                        "五红心" to "15",
                        "六红心" to "16",
                        "一钻石" to "21",
                        "二钻石" to "22",
                        "三钻石" to "23",
                        "四钻石" to "24",
                        "五钻石" to "25",
                        "六钻石" to "26",
                        "一皇冠" to "31",
                        "二皇冠" to "32",
                        "三皇冠" to "33",
                        "四皇冠" to "34",
                        "五皇冠" to "35",
                        "六皇冠" to "36",
                        "一金冠" to "41",
                        "二金冠" to "42",
                        "三金冠" to "43",
                        "四金冠" to "44",
                        "五金冠" to "45",
                        "六金冠" to "46",
                )
                // Output follows table order, not request order. For example, rankTypes
                // ["31","12"] restores the second red heart label first, then the first crown
                // label. Codes missing from the table add nothing.
                resultList.addAll(rankMap.keys.filter { rank.contains(rankMap[it]) })
            }
            "item_taobao_publish_today" -> {
                when (paramsMap["IsTodaySale"] as? String ?: "") {
                    "1" -> {
                        resultList.add("只看当天上架")
                    }
                }
            }
            "item_taobao_current_presale" -> {
                // A restored flag always produces the same label. The title lookup, with its
                // default, does not change which label is added.
                when (paramsMap["IS_PRE_SALE"] as? String ?: "") {
                    "1" -> {
                        when (paramsMap.getStringValue("title") ?: "新品预热") {
                            "新品预热" -> {
                                resultList.add("只看本期开始预售")
                            }
                            else -> {
                                resultList.add("只看本期开始预售")
                            }
                        }
                    }
                }
            }
            "item_taobao_market_type" -> {
                // Reverses the market type codes: "0" back to the first platform label, "1" to the
                // second.
                when (paramsMap["shopType"] as? String ?: "") {
                    "0" -> {
                        resultList.add("淘宝")
                    }
                    "1" -> {
                        resultList.add("天猫")
                    }
                }
            }
            "item_taobao_juhuasuan" -> {
                // The positive flag is checked first. If both flags were "1", only the
                // participated label is added.
                when {
                    (paramsMap["isJhsItem"] as? String ?: "") == "1" -> {
                        resultList.add("参与过聚划算的商品")
                    }
                    (paramsMap["isNotJhsItem"] as? String ?: "") == "1" -> {
                        resultList.add("未参与过聚划算的商品")
                    }
                }
            }
            "item_taobao_mall_eq" -> {
                when {
                    (paramsMap["isMallItem"] as? String ?: "") == "1" -> {
                        resultList.add("与商场同款商品")
                    }
                    (paramsMap["isNotMallItem"] as? String ?: "") == "1" -> {
                        resultList.add("与商场不同款商品")
                    }
                }
            }
            "item_taobao_goods_status" -> {
                // Mirrors the status pairing in convert: "2" gives the in-pre-sale label and "1"
                // gives the ended label.
                when (paramsMap["itemStatus"] as? String ?: "") {
                    "2" -> {
                        resultList.add("预售中")
                    }
                    "1" -> {
                        resultList.add("已结束")
                    }
                }
            }
        }
        // The base class is called after the labels above, so any labels it adds come after them
        // in resultList.
        super.reverseConvert(paramsMap, entity, resultList)
    }

    /**
     * This overload is keyed by an item type string, not an entity. Unlike the entity overload, it
     * never calls the base class.
     */
    override fun reverseConvert(
            itemType: String,
            paramsMap: Map<String, Any?>,
            resultList: MutableList<String>
    ) {
        when (itemType) {
            "item_taobao_goods_lib_type" -> {
                // Returns right away with the sent title, or the default pre-sale label when title
                // is absent or not a string.
                resultList.add(paramsMap["title"] as? String ?: "新品预售")
                return
            }
            "item_taobao_industry" -> {
                // A missing rootCategoryId is looked up as an empty string. A failed lookup still
                // appends an empty label rather than nothing.
                resultList.add(
                        CategoryUtils.getIndustryAndCategoryNameById(
                                (paramsMap["rootCategoryId"] ?: "").toString()
                        )?.first ?: ""
                )
            }
        }
    }

    /**
     * Builds grouped labels, with a group name mapped to its selected values, for property and
     * ship-address items.
     */
    override fun reverseMultiLevelConvert(
            paramsMap: Map<String, Any?>,
            entity: FilterEntity<*>,
            resultList: MutableMap<String, MutableList<String>>
    ) {
        when (entity.itemType_2) {
            "item_taobao_property" -> {
                (paramsMap["propertyList"] as? List<*>)?.forEach {
                    (it as? PropertyModel)?.let {
                        val name = it.name
                        if (!name.isNullOrBlank()){
                            // Values are split on commas, which matches the separator that
                            // convertMultiLevel passes to toString. A null values field gives an
                            // empty group.
                            resultList[name] = it.values?.split(",")?.toMutableList() ?: mutableListOf()
                        }
                    }
                }
                return
            }
            "item_taobao_ship_address" -> {
                // The province becomes the group key. A blank or missing city gives the province
                // an empty list instead of a list holding a blank string.
                resultList[paramsMap.getStringValue("province")] = paramsMap.getStringValue("city").let {
                    if (it.isNullOrBlank()) {
                        mutableListOf<String>()
                    } else {
                        mutableListOf(it)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the industry-to-category grouping from the root category id and the comma-separated
     * category ids.
     */
    override fun reverseMultiLevelConvert(
            itemType: String,
            paramsMap: Map<String, Any?>,
            resultList: MutableMap<String, MutableList<String>>
    ) {
        when (itemType) {
            "item_taobao_industry_taobao_category" -> {
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
                // A missing categoryId becomes an empty string, and splitting it gives a single
                // empty id, not an empty list.
                val categoryIds =
                        (paramsMap["categoryId"]?.toString() ?: "").split(",")
                val industryName =
                        CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId)?.first ?: ""
                // Every category name is placed under one industry name, which is empty if the
                // root id is not found. Names that checkIsUnLimit accepts are dropped from the
                // group.
                resultList[industryName] = CategoryUtils.getCategoryNameListByIds(
                        categoryIds,
                        rootCategoryId,
                        "taobao"
                ).filter {
                    !it.checkIsUnLimit()
                }.toMutableList()
            }
        }
    }

    /**
     * Forward side of the grouped conversion: it writes the structures that
     * reverseMultiLevelConvert reads back.
     */
    override fun convertMultiLevel(
            entity: FilterEntity<*>,
            selectChildItem: List<FilterChildItemGroup<*, *>>,
            resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_property" -> {
                // One PropertyModel is built per selected property group. A group whose item is
                // not a PropertyBean gets a null name, which the reverse side skips.
                resultMap["propertyList"] = entity.selectChildItem.map {
                    PropertyModel().apply {
                        name = (it.item as? PropertyBean)?.propertyName
                        // Non-string and blank values are dropped before joining, so a value
                        // containing a comma would be split into two on the way back.
                        values = it.selectChildItem.map {
                            it.item as? String ?: ""
                        }.filter {
                            it.isNotBlank()
                        }.toString(",")
                    }
                }
            }
            "item_taobao_ship_address" -> {
                // Only the first selected province and its first city are sent. With no selection
                // neither key is written, while a non-area item or a missing city sends an empty
                // string.
                entity.selectChildItem.firstOrNull()?.let {
                    resultMap["province"] = (it.item as? BaseAreaBean)?.province ?: ""
                    resultMap["city"] = (it.selectChildItem.firstOrNull()?.item as? String)
                            ?: ""
                }
            }
        }
    }

}
