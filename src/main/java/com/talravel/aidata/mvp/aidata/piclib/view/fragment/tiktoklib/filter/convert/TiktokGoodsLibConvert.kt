/*
 * Translates the TikTok goods-library filter panel to and from a flat request parameter map.
 * convert and convertMultiLevel write the user's chosen child items into resultMap under request
 * keys. The reverseConvert overloads and reverseMultiLevelConvert read such a map back into the
 * labels the panel shows. reversePlaceHolderConvert rebuilds the stored value of items that hold a
 * single value instead of a child list. Every method dispatches on entity.itemType_2 or an item
 * type string, so one item's key names must match across all of them for a saved map to restore
 * the same selection. Category items go through the DouyinCategory helpers and the shared
 * DouyinCategoryStore.roots tree.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.convert

import android.os.Build
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterValue
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryPropertyQueryResolver
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.PlaceHolderEntity
import com.talravel.filter_ease.core.model.SelectorFilterEntity

/**
 * Declares no fields of its own; everything it reads or writes arrives in the maps and entities
 * passed to each call, plus the shared category stores.
 */
open class TiktokGoodsLibConvert : BaseParamsConvert() {

    /**
     * Ties the category item type to the six request keys it may own, both the id keys and the
     * info key. Keep this list in step with any key the category encoding adds.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set(
            "TikTok_item_tiktok_category",
            listOf(
                "newRootCategoryId",
                "newCategoryIdList",
                "rootCategoryId",
                "categoryId",
                "categoryIdList",
                "zy_douyin_category_info"
            )
        )

    }

    /**
     * Restores two-level items: each entry put in resultList maps a group title to the names of
     * the children to reselect under it.
     */
    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        when (entity.itemType_2) {
            //重新绘制-商品属性
            "TikTok_item_INDUSTRY_property" -> {
                // propertyValue holds the JSON that convertMultiLevel writes below. It maps a
                // property name to its selected value names.
                val propertyValue = paramsMap["propertyValue"]?.toString()
                if (propertyValue.isNullOrEmpty()) return
                // Gson needs a TypeToken to keep the generic value type, and LinkedHashMap keeps
                // the JSON key order.
                val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
                val map = GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(
                    propertyValue,
                    type
                )
                // Drops properties with empty lists. Example: {"A":["x","y"],"B":[]} restores only
                // A -> [x, y].
                val map2 = mutableMapOf<String, ArrayList<String>>()
                map.entries.forEach {
                    if (it.value.size != 0) {
                        map2[it.key] = it.value
                    }
                }
                // The two-argument forEach is java.util.Map.forEach, which needs API 24 (N). Below
                // that the whole guarded block is skipped, so no property selections are restored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    map2.forEach { t, u -> resultList[t] = u }
                }
            }
            //重新绘制-所属监控达人组
            "TikTok_MONITOR_STREAMER_GROUP" -> {
                // streamerGroupIds holds one group id, as written by convertMultiLevel.
                val groupId = paramsMap["streamerGroupIds"]?.toString()
                if (groupId.isNullOrEmpty()) return

                // Every child is cast to a group, and every grandchild's TeamGroupBean groupId is
                // compared with the stored id. A match maps the group's itemName to that
                // grandchild's itemName. If several grandchildren match, the last one replaces the
                // earlier ones, because the assignment overwrites.
                entity.childItems.forEach { child ->
                    child as FilterChildItemGroup<*, *>
                    val bean = child.children?.filter {
                        (it as FilterChildItem<TeamGroupBean>).item?.groupId == groupId
                    }
                    bean?.forEach {
                        resultList[child.itemName] = mutableListOf(it.itemName)
                    }
                }

            }

            else -> {
            }
        }
    }

    /**
     * Single-level restore: appends the display labels for one entity, chosen from the values in
     * paramsMap. When no branch matches or the value is unknown, nothing is added.
     */
    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {

        when (entity.itemType_2) {
            //重新绘制--近1日销量区间
            "TikTok_interval_YESTERDAY_volume" -> {
                // Interval items delegate to the base helper with their min/max key pair. The same
                // pair must be used for the item in convert and reversePlaceHolderConvert.
                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minSaleVolumeYesterday", "maxSaleVolumeYesterday"
                )
            }
            //重新绘制--价格区间
            "TikTok_interval_price" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPrice", "maxPrice", true
                )
            }
//重新绘制--抖音类目
            "TikTok_item_tiktok_category" -> {
                // Any selected category id shows the fixed label "自定义" rather than category names.
                // Real names are produced only by the item-type overload below.
                val selectedIds = DouyinCategoryRequestEncoder.selectedIdsFrom(paramsMap)
                if (selectedIds.isNotEmpty()) {
                    resultList.add("自定义")
                }
            }
            //重新绘制-所属地区
            "TikTok_FROM_AREA" -> {
                reverseStringConvert(paramsMap, resultList, "shipAddress")
            }
            //重新绘制--累计销量区间
            "TikTok_interval_VOLUME" -> {
                reverseInputNumberConvert(
                    paramsMap, entity, resultList, "minSaleVolumeTotal", "maxSaleVolumeTotal"
                )
            }
            //重新绘制--累计销售额区间
            "TikTok_interval_SALE_AMOUNT" -> {
                reverseInputNumberConvert(
                    paramsMap, entity, resultList, "minSaleAmountTotal", "maxSaleAmountTotal", true
                )
            }
            //重新绘制--近1日销售额区间
            "TikTok_interval_YESTERDAY_SALE_AMOUNT" -> {
                reverseInputNumberConvert(
                    paramsMap, entity, resultList, "minSaleAmountYesterday", "maxSaleAmountYesterday", true
                )
            }
            //重新绘制----近天销量区间
            "TikTok_interval_TODAY_VOLUME" -> {
                reverseInputNumberConvert(
                    paramsMap, entity, resultList, "minSaleVolumeToday", "maxSaleVolumeToday"
                )
            }
            //重新绘制-----近天销售额区间
            "TikTok_interval_TODAY_SALE_AMOUNT" -> {
                reverseInputNumberConvert(
                    paramsMap, entity, resultList, "minSaleAmountToday", "maxSaleAmountToday", true
                )
            }
            //重新绘制--佣金比例区间
            "TikTok_COS_RATIO" -> {
                reverseInputNumberConvert(
                    paramsMap, entity, resultList, "minCosRatio", "maxCosRatio", true
                )
            }
            //重新绘制----关联达人数区间
            "TikTok_interval_RELATE_HOST_NUM" -> {
                reverseInputNumberConvert(
                    paramsMap, entity, resultList, "minHasGoodsStreamerNum", "maxHasGoodsStreamerNum"
                )
            }
            //重新绘制----店铺分
            "TikTok_SHOP_SCORE" -> {
                // Shop score is restored only when the entity's options are PriceBean presets. The
                // preset whose minPrice and maxPrice both equal the stored strings gives the
                // label.
                val min = paramsMap["minShopReputation"]?.toString()
                val max = paramsMap["maxShopReputation"]?.toString()
                if (entity.childItems.firstOrNull()?.item is PriceBean) {
                    // With neither bound present nothing is restored.
                    if (min.isNullOrEmpty() && max.isNullOrEmpty()) return
                    // The match is exact string equality, and a null bound matches only an absent
                    // key. Example: preset (min "4.5", max null) matches minShopReputation "4.5"
                    // with no max key, but "4.50" would not match.
                    entity.childItems.filter {
                        it.item is PriceBean
                    }.filter {
                        (it.item as PriceBean).run { minPrice == min && maxPrice == max }
                    }.firstOrNull()?.itemName?.let {
                        resultList.add(it)
                    }
                }
            }

            //重新绘制--是否品牌官方
            "TikTok_HAS_OFFICIAL_BRAND" -> {
                // Only "1" and "0" have labels. A missing, empty or other value adds nothing. The
                // branches below follow the same pattern.
                val select = paramsMap["hasOfficialBrand"]?.toString()
                val text = when (select) {
                    "1" -> "只看品牌官方"
                    "0" -> "不看品牌官方"
                    else -> null
                }
                text?.apply {
                    resultList.add(this)
                }
            }
            //重新绘制--是否上榜过
            "TikTok_IS_IN_DY_TOP_LIST" -> {
                val isHotStyleRank = paramsMap["isHotStyleRank"]?.toString()
                val label = when (isHotStyleRank) {
                    "1" -> "上榜过"
                    "0" -> "未上榜过"
                    else -> null
                }
                if (label != null) {
                    resultList.add(label)
                }
            }
            //重新绘制--发货时间
            "TIKTOK_deliver_goods_time" -> {
                // Values are compared without toString, so only the String "3" matches a String
                // key; a numeric value never matches. Branches are tried in order, so max "3" wins
                // whatever min is. Example: min "4", max "7" gives the 4-7 label, and min "15"
                // with any max gives the 15+ label. This mirrors the writes in convert.
                val maxPresellDeliveryDayNum = paramsMap["maxPresellDeliveryDayNum"]
                val minPresellDeliveryDay = paramsMap["minPresellDeliveryDayNum"]
                val title = when {
                    maxPresellDeliveryDayNum == "3" -> "预售结束后3天以内"
                    minPresellDeliveryDay == "4" && maxPresellDeliveryDayNum == "7" -> "预售结束后4-7天"
                    minPresellDeliveryDay == "8" && maxPresellDeliveryDayNum == "14" -> "预售结束后8-14天"
                    minPresellDeliveryDay == "15" -> "预售结束后15天以上"
                    else -> null
                }
                if (title != null) {
                    resultList.add(title)
                }
            }
            "TikTok_IS_MONITORED_SHOP" -> {
                val monitored = paramsMap["isMonitorShop"]?.toString()
                when (monitored) {
                    "1" -> {
                        resultList.add("只看监控店铺")
                    }
                    "0" -> {
                        resultList.add("不看监控店铺")
                    }
                }
            }

            "TikTok_presellStatus" -> {
                // presellStatus is also compared raw, so only the exact String codes produce a
                // label.
                val resultText = when (paramsMap["presellStatus"]) {
                    "InPresell" -> "预售中"
                    "AfterPresell" -> "已结束"
                    else -> null
                }
                if (resultText != null) {
                    resultList.add(resultText)
                }
            }

            "TikTok_ITEM_RESOURCE" -> {
                // goodsType "100" and "101" are the codes that convert writes for the two source
                // labels.
                val result = when (paramsMap["goodsType"]?.toString()) {
                    "100" -> "抖音"
                    "101" -> "淘宝"
                    else -> null
                }
                if (result != null) {
                    resultList.add(result)
                }
            }
            "TikTok_include_time" -> {
                // The first-record date range is restored from its min/max keys by the shared date
                // helper.
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minFirstRecordDate",
                    "maxFirstRecordDate"
                )
            }
            "TikTok_item_style" -> {
                reverseStringConvert(paramsMap, resultList, "streamerStyleTag")
            }
            "TikTok_ITEM_FIT_AGE" -> {
                //  applyAgeList
                resultList.addAll(
                    (paramsMap["applyAgeList"] as? List<*>)?.filterIsInstance<String>()
                        ?: emptyList()
                )
            }
            "TikTok_IS_VIDEO_ITEM" -> {
                val select = paramsMap["isVideoItem"]?.toString()
                val text = when (select) {
                    "1" -> "参与过"
                    "0" -> "未参与过"
                    else -> null
                }
                text?.apply {
                    resultList.add(this)
                }
            }
            "TikTok_IS_LIVE_ITEM" -> {
                val select = paramsMap["isLiveItem"]?.toString()
                val text = when (select) {
                    "1" -> "参与过"
                    "0" -> "未参与过"
                    else -> null
                }
                text?.apply {
                    resultList.add(this)
                }
            }
            "TikTok_IS_MONITOR_STREAMER" -> {
                val select = paramsMap["isMonitorStreamer"]?.toString()

                val text = when (select) {
                    "1" -> "只看监控达人"
                    "0" -> "不看监控达人"
                    else -> null
                }
                text?.apply {
                    resultList.add(this)
                }
            }
            "TikTok_IS_ZHIYI_RECOMMEND" -> {
                val select = paramsMap["isStreamerRecommend"]?.toString()
                val text = when (select) {
                    "1" -> "只看知衣推荐"
                    "0" -> "不看知衣推荐"
                    else -> null
                }
                text?.apply {
                    resultList.add(this)
                }
            }
            "TikTok_SMART_FILTER"->{
                // These toggles are stored only as "1". The label shown is the entity's own
                // customSelectItemName, and nothing is added unless the entity is a
                // PlaceHolderEntity.
                if (paramsMap["wiseFilterFlag"] == "1" && entity is PlaceHolderEntity) {
                    resultList.add(entity.customSelectItemName)
                }
            }
            "TikTok_ITEM_PASS_COLLECTED"->{
                if (paramsMap["isFilterCollected"] == "1" && entity is PlaceHolderEntity) {
                    resultList.add(entity.customSelectItemName)
                }
            }
            "TikTok_ITEM_ONLY_TODAY_INCLUDE"->{
                if (paramsMap["isToday"] == "1" && entity is PlaceHolderEntity) {
                    resultList.add(entity.customSelectItemName)
                }
            }
            "TikTok_ITEM_DATA_TIME" ->{
                // The extra key is the same one that convert passes to setDateType for this item.
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "sortStartDate",
                    "sortEndDate","zy_statistics_time"
                )
            }
            "TikTok_ITEM_YEAR_SEASON" ->{
                reverseMultiStringConvert(paramsMap,resultList,"yearSeasonList")
            }
        }
    }

    /**
     * Overload keyed by a raw item type string instead of an entity. It turns stored category and
     * title values into their text.
     */
    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        when (itemType) {
            "TikTok_item_tiktok_category_list" -> {
                // An association label from the category tree takes priority. When it is non-null
                // it is the only label added, and the legacy id keys are ignored.
                val selectedIds = DouyinCategoryRequestEncoder.selectedIdsFrom(paramsMap)
                val customLabel = DouyinCategoryPropertyQueryResolver.associationValue(
                    DouyinCategoryStore.roots,
                    selectedIds
                )
                if (customLabel != null) {
                    resultList.add(customLabel)
                    return
                }
                // Legacy fallback: a missing key becomes the empty string before lookup.
                val categoryId = paramsMap["categoryId"]?.toString() ?: ""
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
                // "多个值" is a sentinel that is passed through as the label itself.
                if (categoryId == "多个值") {
                    resultList.add("多个值")
                } else {
                    // The pair whose root id equals rootCategoryId is found first, then the child
                    // with id categoryId. Its name is added. Example: root "R" and category "C"
                    // give the name of C under R; a miss at either level adds nothing.
                    CategoryUtils.mTiktokCategory.filter {
                        it.first?.id == rootCategoryId
                    }.firstOrNull()?.second?.filter {
                        categoryId == it.id
                    }?.firstOrNull()?.name?.apply {
                        resultList.add(this)
                    }
                }
            }
            "TikTok_SUB_TITLE" ->{
                // The title is added only when it is a String; other types are ignored.
                paramsMap["title"].let {
                    if (it is String) {
                        resultList.add(it)
                    }
                }
            }
            "TikTok_item_tiktok_industry" ->{
                // Adds the root category's name. If that name is null, the return inside run
                // leaves reverseConvert without adding anything.
                CategoryUtils.mTiktokCategory.filter { it.first?.id == paramsMap["rootCategoryId"]?.toString() ?: "" }
                    .firstOrNull()?.run {
                        resultList.add(first?.name ?: return)
                    }
            }
        }
    }

    /**
     * Writes the current selection of one entity into resultMap. When the selection is empty or of
     * an unexpected type, most branches return without touching the map.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_ITEM_RESOURCE" -> {
                // An unknown label writes an empty goodsType rather than removing the key.
                val itemValue = selectChildItem.firstOrNull()?.item as? String ?: return
                val value = when (itemValue) {
                    "抖音" -> "100"
                    "淘宝" -> "101"
                    else -> ""
                }
                resultMap.put("goodsType",value)
            }
            "TikTok_interval_YESTERDAY_volume" -> {
                // The min/max key pairs here must match those in reverseConvert and
                // reversePlaceHolderConvert for each item.
                setInputNumberParam(
                    selectChildItem, resultMap,
                    "minSaleVolumeYesterday", "maxSaleVolumeYesterday"
                )
            }
            "TikTok_interval_price" -> {
                setInputNumberParam(
                    selectChildItem, resultMap, "minPrice", "maxPrice", true
                )
            }
            "TikTok_interval_SALE_AMOUNT" -> {
                setInputNumberParam(
                    selectChildItem, resultMap, "minSaleAmountTotal", "maxSaleAmountTotal", true
                )
            }
            "TikTok_interval_TODAY_SALE_AMOUNT" -> {
                setInputNumberParam(
                    selectChildItem, resultMap, "minSaleAmountToday", "maxSaleAmountToday", true
                )
            }
            "TikTok_interval_TODAY_VOLUME" -> {
                setInputNumberParam(
                    selectChildItem, resultMap, "minSaleVolumeToday", "maxSaleVolumeToday"
                )
            }
            "TikTok_interval_VOLUME" -> {
                setInputNumberParam(
                    selectChildItem, resultMap, "minSaleVolumeTotal", "maxSaleVolumeTotal"
                )
            }
            "TikTok_interval_YESTERDAY_SALE_AMOUNT" -> {
                setInputNumberParam(
                    selectChildItem, resultMap, "minSaleAmountYesterday", "maxSaleAmountYesterday", true
                )
            }
            "TikTok_interval_RELATE_HOST_NUM" -> {
                setInputNumberParam(
                    selectChildItem, resultMap, "minHasGoodsStreamerNum", "maxHasGoodsStreamerNum"
                )
            }
            "TikTok_include_time" -> {
                // Writes the date range, then records the date type under its own key.
                setDateBeanParam(selectChildItem, resultMap, "minFirstRecordDate", "maxFirstRecordDate")
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_include_time")
            }
            "TIKTOK_deliver_goods_time" -> {
                // This branch reads entity.selectChildItem, not the selectChildItem argument. The
                // open-ended options write only one bound: 3天以内 sets max 3, and 15天以上 sets min 15.
                // The reverse branch depends on exactly this pattern.
                when (entity.selectChildItem.firstOrNull()?.item as? String) {
                    "预售结束后3天以内" -> {
                        resultMap["maxPresellDeliveryDayNum"] = "3"
                    }
                    "预售结束后4-7天" -> {
                        resultMap["minPresellDeliveryDayNum"] = "4"
                        resultMap["maxPresellDeliveryDayNum"] = "7"
                    }
                    "预售结束后8-14天" -> {
                        resultMap["minPresellDeliveryDayNum"] = "8"
                        resultMap["maxPresellDeliveryDayNum"] = "14"
                    }
                    "预售结束后15天以上" -> {
                        resultMap["minPresellDeliveryDayNum"] = "15"
                    }
                    else -> {
                    }
                }
            }
            "TikTok_COS_RATIO" -> {
                setInputNumberParam(
                    selectChildItem, resultMap, "minCosRatio", "maxCosRatio", true
                )
            }
            "TikTok_presellStatus" -> {
                // Unknown or missing status returns without writing presellStatus.
                when (entity.selectChildItem.firstOrNull()?.item as? String) {
                    "已结束" -> resultMap["presellStatus"] = "AfterPresell"
                    "预售中" -> resultMap["presellStatus"] = "InPresell"
                    else -> return
                }
            }

            "TikTok_IS_MONITORED_SHOP" -> {
                // Matches on itemName, where neighbouring branches match on item. Unknown names
                // write an empty value.
                when (selectChildItem.firstOrNull()?.itemName ?: return) {
                    "只看监控店铺" -> {
                        resultMap["isMonitorShop"] = "1"
                    }
                    "不看监控店铺" -> {
                        resultMap["isMonitorShop"] = "0"
                    }
                    else -> {
                        resultMap["isMonitorShop"] = ""
                    }
                }
            }

            "TikTok_SHOP_SCORE" -> {
                // A null bound removes its key instead of writing an empty one. This lets
                // reverseConvert's exact comparison match a preset with a null bound to an absent
                // key.
                val result = selectChildItem.firstOrNull()?.item as? PriceBean ?: return

                if (result.minPrice == null) {
                    resultMap.remove("minShopReputation")
                } else {
                    resultMap["minShopReputation"] = result.minPrice ?: ""
                }
                if (result.maxPrice == null) {
                    resultMap.remove("maxShopReputation")
                } else {
                    resultMap["maxShopReputation"] = result.maxPrice ?: ""
                }
            }


            "TikTok_HAS_OFFICIAL_BRAND" -> {
                // An unknown value removes hasOfficialBrand, whereas the similar branches below
                // write an empty string.
                val value = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                when (value) {
                    "只看品牌官方" -> {
                        resultMap["hasOfficialBrand"] = "1"
                    }
                    "不看品牌官方" -> {
                        resultMap["hasOfficialBrand"] = "0"
                    }
                    else -> {
                        resultMap.remove("hasOfficialBrand")
                    }

                }
            }

            "TikTok_IS_IN_DY_TOP_LIST" -> {
                // Unknown labels write an empty string. The same holds for the video and live
                // branches.
                val value = selectChildItem.firstOrNull()?.item as? String ?: return
                val list = when (value) {
                    "上榜过" -> "1"
                    "未上榜过" -> "0"
                    else -> ""
                }
                resultMap["isHotStyleRank"] = list
            }
            "TikTok_IS_VIDEO_ITEM" -> {
                val value = selectChildItem.firstOrNull()?.item as? String ?: return
                val list = when (value) {
                    "参与过" -> "1"
                    "未参与过" -> "0"
                    else -> ""
                }
                resultMap["isVideoItem"] = list
            }
            "TikTok_IS_LIVE_ITEM" -> {
                val value = selectChildItem.firstOrNull()?.item as? String ?: return
                val list = when (value) {
                    "参与过" -> "1"
                    "未参与过" -> "0"
                    else -> ""
                }
                resultMap["isLiveItem"] = list
            }
            "TikTok_ITEM_FIT_AGE" -> {
                // Reads entity.selectChildItem and keeps only non-blank String items. An empty
                // selection still writes an empty list under the key.
                val list = mutableListOf<String>()
                entity.selectChildItem.forEach {
                    val value = (it.item as? String) ?: ""
                    if (value.isNotBlank()) {
                        list.add(value)
                    }
                }
                resultMap["applyAgeList"] = list
            }
            "TikTok_item_style" -> {
                setStringParam(selectChildItem, resultMap, "streamerStyleTag")
            }

            "TikTok_FROM_AREA" -> {
                setStringParam(selectChildItem, resultMap, "shipAddress")
            }
            "TikTok_item_tiktok_category" -> {
                // The selected item is the encoded category string. It is decoded to ids, and
                // applyTo writes the request keys using the shared tree. reversePlaceHolderConvert
                // encodes the ids back into this string form.
                val value = selectChildItem.firstOrNull()?.item as? String
                val tree = DouyinCategoryStore.roots
                val selectedIds = DouyinCategoryFilterValue.decode(value)
                DouyinCategoryRequestEncoder.applyTo(resultMap, tree, selectedIds)
            }
            "TikTok_SMART_FILTER"->{
                // Only item == true sets the flag. false, or any non-Boolean item, removes the
                // key. An empty selection returns and leaves any earlier value.
                val item = selectChildItem.firstOrNull() ?: return
                if (item.item == true) {
                    resultMap["wiseFilterFlag"] = "1"
                } else {
                    resultMap.remove("wiseFilterFlag")
                }
            }
            "TikTok_ITEM_PASS_COLLECTED"->{
                val item = selectChildItem.firstOrNull() ?: return
                if (item.item == true) {
                    resultMap["isFilterCollected"] = "1"
                } else {
                    resultMap.remove("isFilterCollected")
                }
            }
            "TikTok_ITEM_ONLY_TODAY_INCLUDE"->{
                val item = selectChildItem.firstOrNull() ?: return
                if (item.item == true) {
                    resultMap["isToday"] = "1"
                } else {
                    resultMap.remove("isToday")
                }
            }
            "TikTok_ITEM_DATA_TIME" ->{
                // Date keys come first; then the date type is stored under the same key that
                // reverseConvert passes to the date helper.
                setDateBeanParam(selectChildItem, resultMap, "sortStartDate", "sortEndDate")
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_statistics_time")
            }
            "TikTok_ITEM_YEAR_SEASON" ->{
                setMultiStringParam(selectChildItem, resultMap, "yearSeasonList")
            }
            "TikTok_IS_MONITOR_STREAMER" -> {
                // A missing or non-String item returns early, and any other label writes an empty
                // value.
                when (selectChildItem.firstOrNull()?.item as? String ?: return) {
                    "只看监控达人" -> {
                        resultMap["isMonitorStreamer"] = "1"
                    }
                    "不看监控达人" -> {
                        resultMap["isMonitorStreamer"] = "0"
                    }
                    else -> {
                        resultMap["isMonitorStreamer"] = ""
                    }
                }
            }
            "TikTok_IS_ZHIYI_RECOMMEND" -> {
                when (selectChildItem.firstOrNull()?.item as? String ?: return) {
                    "只看知衣推荐" -> {
                        resultMap["isStreamerRecommend"] = "1"
                    }
                    "不看知衣推荐" -> {
                        resultMap["isStreamerRecommend"] = "0"
                    }
                    else -> {
                        resultMap["isStreamerRecommend"] = ""
                    }
                }
            }
        }
    }

    /**
     * Writes two-level selections, where each group carries its own selected children.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            //所属监控达人组
            "TikTok_MONITOR_STREAMER_GROUP" -> {
                // Only the first group is considered, and its item must be a String. The first
                // selected child's TeamGroupBean groupId is stored as a single id, which is the
                // form reverseMultiLevelConvert compares.
                val parent = selectChildItem.firstOrNull()

                if (parent != null && (parent.item is String)) {
                    val bean = parent.selectChildItem.firstOrNull()?.item as? TeamGroupBean
                    val dataId = bean?.groupId
                    if (dataId != null) {
                        resultMap["streamerGroupIds"] = dataId
                    }
                }
            }
            //商品属性
            "TikTok_item_INDUSTRY_property" -> {
                // Builds a map from property name to selected value names, then stores it as JSON
                // in propertyValue.
                val map = LinkedHashMap<String, ArrayList<String>>()
                selectChildItem.forEach { parent ->
                    val parentBean = parent.item as? PropertyBean ?: return@forEach
                    val parentTitle = parentBean.propertyName ?: ""

                    // A group is skipped unless its first selected child exists and holds a String
                    // item. All of its selected children's itemNames are then kept. Example: group
                    // "A" with x and y selected gives {"A":["x","y"]}.
                    val childBean = parent.selectChildItem.firstOrNull() ?: return@forEach
                    childBean.item as? String ?: return@forEach

                    val childList = arrayListOf<String>()
                    childList.addAll(parent.selectChildItem.map {
                        it.itemName
                    })
                    map[parentTitle] = childList
                }
                // The JSON is always written, even as {} when no group qualifies.
                val json = GsonUtil.mGson.toJson(map)
                resultMap["propertyValue"] = json
            }
            else -> {
            }
        }
    }

    /**
     * Rebuilds the single stored value that preselects an entity; null means nothing is selected.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {

        when (entity.itemType_2) {
            "TikTok_interval_YESTERDAY_volume" -> {
                // Interval items return the base helper's bean for their min/max pair. The pair
                // must match convert.
                return getSelectedInputBean(
                    paramsMap, "minSaleVolumeYesterday", "maxSaleVolumeYesterday"
                )
            }
            "TikTok_interval_price" -> {
                return getSelectedInputBean(paramsMap, "minPrice", "maxPrice", true)
            }
            "TikTok_interval_SALE_AMOUNT" -> {
                return getSelectedInputBean(paramsMap, "minSaleAmountTotal", "maxSaleAmountTotal", true)
            }
            "TikTok_interval_VOLUME" -> {
                return getSelectedInputBean(paramsMap, "minSaleVolumeTotal", "maxSaleVolumeTotal")
            }
            "TikTok_interval_YESTERDAY_SALE_AMOUNT" -> {
                return getSelectedInputBean(
                    paramsMap, "minSaleAmountYesterday", "maxSaleAmountYesterday", true
                )
            }
            "TikTok_interval_RELATE_HOST_NUM" -> {
                return getSelectedInputBean(
                    paramsMap, "minHasGoodsStreamerNum", "maxHasGoodsStreamerNum"
                )
            }
            "TikTok_interval_TODAY_VOLUME" -> {
                return getSelectedInputBean(paramsMap, "minSaleVolumeToday", "maxSaleVolumeToday")
            }
            "TikTok_interval_TODAY_SALE_AMOUNT" -> {
                return getSelectedInputBean(paramsMap, "minSaleAmountToday", "maxSaleAmountToday", true)
            }
            "TikTok_include_time" -> {
                // The third DateBean argument is always empty here. Only when both bounds are
                // missing does this return null; one bound alone still yields a bean, with the
                // other side empty.
                val min = paramsMap["minFirstRecordDate"]?.toString() ?: ""
                val max = paramsMap["maxFirstRecordDate"]?.toString() ?: ""
                if (min == "" && max == "") return null
                return DateBean(min, max, "")
            }
            "TikTok_COS_RATIO" -> {
                return getSelectedInputBean(paramsMap, "minCosRatio", "maxCosRatio", true)
            }
            "TikTok_item_tiktok_category" -> {
                // The request ids are re-encoded into the string form that convert decodes. An
                // empty encoding becomes null.
                val encoded = DouyinCategoryFilterValue.encode(
                    DouyinCategoryRequestEncoder.selectedIdsFrom(paramsMap)
                )
                val result = encoded.takeIf { it.isNotEmpty() }
                // A SelectorFilterEntity also gets this value as its childItem. The entity is
                // marked FINISH in every case, even when nothing is selected.
                if (entity is SelectorFilterEntity) {
                    (entity as SelectorFilterEntity<Any>).childItem = result
                }
                entity.dataState = FilterEntity.DataState.FINISH
                return result
            }
            "TikTok_SMART_FILTER"->{
                // Toggles return a Boolean, never null, so a cleared flag still yields false.
                // convert treats only true as set.
                return paramsMap["wiseFilterFlag"] == "1"
            }
            "TikTok_ITEM_PASS_COLLECTED"-> {
                return paramsMap["isFilterCollected"] == "1"
            }
            "TikTok_ITEM_ONLY_TODAY_INCLUDE"->{
                return paramsMap["isToday"] == "1"
            }
            "TikTok_ITEM_DATA_TIME" ->{
                val min = paramsMap["sortStartDate"]?.toString() ?: ""
                val max = paramsMap["sortEndDate"]?.toString() ?: ""
                if (min == "" && max == "") return null
                return DateBean(min, max, "")
            }
        }
        // Item types not listed above have no placeholder value.
        return null
    }
}
