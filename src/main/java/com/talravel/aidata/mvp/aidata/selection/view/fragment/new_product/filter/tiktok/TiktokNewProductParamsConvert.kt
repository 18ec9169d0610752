/*
 * Translates between the TikTok new-product filter panel and the flat request parameter map, in
 * both directions. onInjectFilterValueMap lists the request keys each filter item type owns.
 * convert and convertMultiLevel write the selection of one filter entity into resultMap.
 * reverseConvert turns a saved parameter map back into the display labels to show as selected, and
 * reversePlaceHolderConvert rebuilds the value object an input-style filter uses to refill itself.
 * Every method dispatches on entity.itemType_2, so a filter is handled by the same type string in
 * each of them, and range and text filters delegate to inherited helpers.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.filter.tiktok

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * Holds no state: each call reads only its arguments and writes only into the map or list it is
 * given.
 */
class TiktokNewProductParamsConvert : BaseParamsConvert() {

    /**
     * Maps each filter item type to the request keys it writes: range types own a min and a max
     * key, and single-choice types own one key. TikTok_MONITOR_STREAMER_GROUP is listed here
     * although its value is written by convertMultiLevel, not convert.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // The date range keys are filled by setDateBeanParam in convert and are rebuilt into a
        // DateBean by reversePlaceHolderConvert.
        filterParamsMap["TikTok_include_time"] = listOf("minFirstRecordDate", "maxFirstRecordDate")
        filterParamsMap["TikTok_ITEM_RESOURCE"] = listOf("goodsType") // 商品来源

        filterParamsMap["TikTok_interval_VOLUME"] = listOf("minSaleVolumeTotal", "maxSaleVolumeTotal")
        filterParamsMap["TikTok_interval_SALE_AMOUNT"] = listOf("minSaleAmountTotal", "maxSaleAmountTotal")
        filterParamsMap["TikTok_interval_TODAY_VOLUME"] = listOf("minSaleVolumeToday", "maxSaleVolumeToday")
        filterParamsMap["TikTok_interval_TODAY_SALE_AMOUNT"] = listOf("minSaleAmountToday", "maxSaleAmountToday")

        filterParamsMap["TikTok_interval_price"] = listOf("minPrice", "maxPrice")
        filterParamsMap["TikTok_FROM_AREA"] = listOf("shipAddress")
        // The shop score filter reuses PriceBean for its bounds, so convert fills these keys from
        // minPrice and maxPrice.
        filterParamsMap["TikTok_SHOP_SCORE"] = listOf("minShopReputation", "maxShopReputation")
        filterParamsMap["TikTok_COS_RATIO"] = listOf("minCosRatio", "maxCosRatio")

        filterParamsMap["TikTok_IS_IN_DY_TOP_LIST"] = listOf("isHotStyleRank")
        filterParamsMap["TikTok_IS_MONITORED_SHOP"] = listOf("isMonitorShop")
        filterParamsMap["TikTok_IS_LIVE_ITEM"] = listOf("isLiveItem")
        filterParamsMap["TikTok_IS_VIDEO_ITEM"] = listOf("isVideoItem")

        filterParamsMap["TikTok_interval_RELATE_HOST_NUM"] = listOf("minHasGoodsStreamerNum", "maxHasGoodsStreamerNum")
        filterParamsMap["TikTok_item_style"] = listOf("streamerStyleTag")
        filterParamsMap["TikTok_item_tiktok_category"] = listOf("categoryId")

        filterParamsMap["TikTok_IS_ZHIYI_RECOMMEND"] = listOf("isStreamerRecommend")
        filterParamsMap["TikTok_IS_MONITOR_STREAMER"] = listOf("isMonitorStreamer")
        filterParamsMap["TikTok_MONITOR_STREAMER_GROUP"] = listOf("streamerGroupIds")
    }

    /**
     * Writes one single-level filter's selection into resultMap. Every hand-written branch reads
     * only the first selected child, so these filters act as single choice here. With an empty
     * selection those branches leave resultMap as it was, and item types with no branch are
     * ignored.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Branches use the same type strings as the keys registered in onInjectFilterValueMap.
        when (entity.itemType_2) {
            "TikTok_include_time" -> {
                setDateBeanParam(selectChildItem, resultMap, "minFirstRecordDate", "maxFirstRecordDate")
            }

            "TikTok_ITEM_RESOURCE" -> {
                selectChildItem.firstOrNull()?.apply {
                    // A child whose item is not a String is skipped and writes nothing.
                    val tag = if (item is String) item as? String else null
                    tag?.let {
                        // The first label gives "100" and the second gives "101". Any other label
                        // writes an empty string instead of removing the key, so the parameter is
                        // still present but empty.
                        resultMap["goodsType"] = when (it) {
                            "抖音" -> "100"
                            "淘宝" -> "101"
                            else -> ""
                        }
                    }
                }
            }

            "TikTok_interval_VOLUME" -> {
                setInputNumberParam(selectChildItem, resultMap, "minSaleVolumeTotal", "maxSaleVolumeTotal")
            }

            "TikTok_interval_SALE_AMOUNT" -> {
                setInputNumberParam(selectChildItem, resultMap, "minSaleAmountTotal", "maxSaleAmountTotal", true)
            }

            "TikTok_interval_TODAY_VOLUME" -> {
                setInputNumberParam(selectChildItem, resultMap, "minSaleVolumeToday", "maxSaleVolumeToday")
            }

            "TikTok_interval_TODAY_SALE_AMOUNT" -> {
                setInputNumberParam(selectChildItem, resultMap, "minSaleAmountToday", "maxSaleAmountToday", true)
            }

            "TikTok_interval_price" -> {
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice", true)
            }

            "TikTok_FROM_AREA" -> {
                setStringParam(selectChildItem, resultMap, "shipAddress")
            }

            "TikTok_SHOP_SCORE" -> {
                // Score bounds arrive as a PriceBean, and a child holding any other item type
                // writes nothing.
                selectChildItem.firstOrNull()?.apply {
                    val priceBena = item as? PriceBean
                    priceBena?.let {
                        // A null bound removes its key instead of writing an empty value, so a
                        // bound cleared since the last call does not linger. For example, minPrice
                        // "4.5" with maxPrice null leaves minShopReputation = "4.5" and no
                        // maxShopReputation entry.
                        if (it.minPrice == null) {
                            resultMap.remove("minShopReputation")
                        } else {
                            resultMap["minShopReputation"] = it.minPrice ?: ""
                        }
                        if (it.maxPrice == null) {
                            resultMap.remove("maxShopReputation")
                        } else {
                            resultMap["maxShopReputation"] = it.maxPrice ?: ""
                        }
                    }
                }
            }

            "TikTok_COS_RATIO" -> {
                setInputNumberParam(selectChildItem, resultMap, "minCosRatio", "maxCosRatio")
            }

            "TikTok_IS_IN_DY_TOP_LIST" -> {
                // This follows the same pattern as the other yes/no switches: the first label maps
                // to "1", the second to "0", and any other label to an empty string.
                selectChildItem.firstOrNull()?.apply {
                    val tag = if (item is String) item as? String else null
                    tag?.let {
                        resultMap["isHotStyleRank"] = when (it) {
                            "上榜过" -> "1"
                            "未上榜过" -> "0"
                            else -> ""
                        }
                    }
                }
            }

            "TikTok_IS_MONITORED_SHOP" -> {
                selectChildItem.firstOrNull()?.apply {
                    val tag = if (item is String) item as? String else null
                    tag?.let {
                        resultMap["isMonitorShop"] = when (it) {
                            "只看监控店铺" -> "1"
                            "不看监控店铺" -> "0"
                            else -> ""
                        }
                    }
                }
            }

            "TikTok_IS_LIVE_ITEM" -> {
                // The live and video switches share the same two labels and codes, and only the
                // request key differs.
                selectChildItem.firstOrNull()?.apply {
                    val tag = if (item is String) item as? String else null
                    tag?.let {
                        resultMap["isLiveItem"] = when (it) {
                            "参与过" -> "1"
                            "未参与过" -> "0"
                            else -> ""
                        }
                    }
                }
            }

            "TikTok_IS_VIDEO_ITEM" -> {
                selectChildItem.firstOrNull()?.apply {
                    val tag = if (item is String) item as? String else null
                    tag?.let {
                        resultMap["isVideoItem"] = when (it) {
                            "参与过" -> "1"
                            "未参与过" -> "0"
                            else -> ""
                        }
                    }
                }
            }

            "TikTok_interval_RELATE_HOST_NUM" -> {
                setInputNumberParam(selectChildItem, resultMap, "minHasGoodsStreamerNum", "maxHasGoodsStreamerNum")
            }

            "TikTok_item_style" -> {
                setStringParam(selectChildItem, resultMap, "streamerStyleTag")
            }

            "TikTok_item_tiktok_category" -> {
                selectChildItem.firstOrNull()?.apply {
                    // Only a second-level category supplies the id that is sent. Any other item
                    // type writes nothing, and a null id is sent as an empty string.
                    val bean = item as? CategoryBean.Second
                    bean?.let {
                        resultMap["categoryId"] = it.id ?: ""
                    }
                }
            }

            "TikTok_IS_ZHIYI_RECOMMEND" -> {
                selectChildItem.firstOrNull()?.apply {
                    val tag = if (item is String) item as? String else null
                    tag?.let {
                        // This switch has a single label. That label writes "1", every other label
                        // writes an empty string, and there is no "0" case.
                        resultMap["isStreamerRecommend"] = when (it) {
                            "只看知衣推荐" -> "1"
                            else -> ""
                        }
                    }
                }
            }

            "TikTok_IS_MONITOR_STREAMER" -> {
                selectChildItem.firstOrNull()?.apply {
                    val tag = if (item is String) item as? String else null
                    tag?.let {
                        resultMap["isMonitorStreamer"] = when (it) {
                            "只看监控达人" -> "1"
                            "不看监控达人" -> "0"
                            else -> ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles filters whose selection is grouped, where each FilterChildItemGroup has its own item
     * and its own selectChildItem list. Only TikTok_MONITOR_STREAMER_GROUP is handled, and any
     * other type writes nothing.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_MONITOR_STREAMER_GROUP" -> {
                selectChildItem.firstOrNull()?.apply {
                    // The group is used only when its own item is a String. In that case, the
                    // first child selected inside that group is read as a TeamGroupBean.
                    if (item is String) {
                        // selectChildItem.first() is the same group as the apply receiver, so this
                        // reads that group's inner selection. If nothing is selected inside it,
                        // the item is not a TeamGroupBean, or groupId is null, then
                        // streamerGroupIds is left untouched.
                        val group = selectChildItem.first().selectChildItem.firstOrNull()?.item as? TeamGroupBean
                        group?.groupId?.let {
                            resultMap["streamerGroupIds"] = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds display labels from a saved parameter map and appends them to resultList. It
     * inverts convert, so the label-to-code tables in both methods must stay in step. An absent
     * key, or a code that matches no label, adds nothing.
     */
    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // Range and text branches pass the same key pairs and flags as convert, so renaming a
        // request key means changing it in every method.
        when (entity.itemType_2) {
            "TikTok_include_time" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "minFirstRecordDate", "maxFirstRecordDate")
            }

            "TikTok_ITEM_RESOURCE" -> {
                // toString lets a stored Int 100 match "100" as well as the String form does.
                paramsMap["goodsType"]?.toString()?.let { tag ->
                    val name = when (tag) {
                        "100" -> "抖音"
                        "101" -> "淘宝"
                        else -> null
                    }
                    name?.let {
                        resultList.add(it)
                    }
                }
            }

            "TikTok_interval_VOLUME" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minSaleVolumeTotal", "maxSaleVolumeTotal")
            }

            "TikTok_interval_SALE_AMOUNT" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minSaleAmountTotal", "maxSaleAmountTotal", true)
            }

            "TikTok_interval_TODAY_VOLUME" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minSaleVolumeToday", "maxSaleVolumeToday")
            }

            "TikTok_interval_TODAY_SALE_AMOUNT" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minSaleAmountToday", "maxSaleAmountToday", true)
            }

            "TikTok_interval_price" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPrice", "maxPrice", true)
            }

            "TikTok_FROM_AREA" -> {
                reverseStringConvert(paramsMap, resultList, "shipAddress")
            }

            "TikTok_SHOP_SCORE" -> {
                // Both bounds are read as strings. An absent key gives null, and that null is
                // compared against the PriceBean fields as it is.
                val minPrice = paramsMap["minShopReputation"]?.toString()
                val maxPrice = paramsMap["maxShopReputation"]?.toString()
                entity.childItems.firstOrNull()?.apply {
                    // Matching runs only when the entity's first child holds a PriceBean and at
                    // least one bound is non-empty; otherwise no label is added.
                    if (item is PriceBean && (!minPrice.isNullOrEmpty() || !maxPrice.isNullOrEmpty())) {
                        // Keeps only the children whose two bounds both equal the parameters. For
                        // example, a saved min "4.5" with no max matches a child with minPrice
                        // "4.5" and maxPrice null, but not one whose max is an empty string.
                        entity.childItems.filter {
                            it.item is PriceBean
                        }.filter {
                            (it.item as PriceBean).minPrice == minPrice && (it.item as PriceBean)
                                .maxPrice == maxPrice
                        }.let {
                            for (filterChildItem in it) {
                                // Stops at the first label the list accepts. With a standard list,
                                // add returns true, so at most one label is added even when
                                // several children share the same bounds.
                                if (resultList.add(filterChildItem.itemName)) break
                            }
                        }
                    }
                }
            }

            "TikTok_COS_RATIO" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCosRatio", "maxCosRatio")
            }

            "TikTok_IS_IN_DY_TOP_LIST" -> {
                paramsMap["isHotStyleRank"]?.toString()?.let { tag ->
                    val name = when (tag) {
                        "1" -> "上榜过"
                        "0" -> "未上榜过"
                        else -> null
                    }
                    name?.let {
                        resultList.add(it)
                    }
                }
            }

            "TikTok_IS_MONITORED_SHOP" -> {
                paramsMap["isMonitorShop"]?.toString()?.let { tag ->
                    val name = when (tag) {
                        "1" -> "只看监控店铺"
                        "0" -> "不看监控店铺"
                        else -> null
                    }
                    name?.let {
                        resultList.add(it)
                    }
                }
            }

            "TikTok_IS_LIVE_ITEM" -> {
                paramsMap["isLiveItem"]?.toString()?.let { tag ->
                    val name = when (tag) {
                        "1" -> "参与过"
                        "0" -> "未参与过"
                        else -> null
                    }
                    name?.let {
                        resultList.add(it)
                    }
                }
            }

            "TikTok_IS_VIDEO_ITEM" -> {
                paramsMap["isVideoItem"]?.toString()?.let { tag ->
                    val name = when (tag) {
                        "1" -> "参与过"
                        "0" -> "未参与过"
                        else -> null
                    }
                    name?.let {
                        resultList.add(it)
                    }
                }
            }

            "TikTok_interval_RELATE_HOST_NUM" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minHasGoodsStreamerNum", "maxHasGoodsStreamerNum")
            }

            "TikTok_item_style" -> {
                reverseStringConvert(paramsMap, resultList, "streamerStyleTag")
            }

            "TikTok_item_tiktok_category" -> {
                paramsMap["categoryId"]?.toString()?.let { tag ->
                    if (tag.isNotEmpty()) {
                        // Every child whose second-level category id equals the saved id is added,
                        // so duplicate ids in childItems give duplicate labels. An empty saved id
                        // adds nothing.
                        entity.childItems.forEach {
                            val bean = it.item
                            if (bean is CategoryBean.Second && bean.id == tag) {
                                resultList.add(it.itemName)
                            }
                        }
                    }
                }
            }

            "TikTok_IS_ZHIYI_RECOMMEND" -> {
                // Only "1" restores the label, and any other value adds nothing. This mirrors
                // convert, which never writes "0" for this key.
                paramsMap["isStreamerRecommend"]?.toString()?.let { tag ->
                    val name = when (tag) {
                        "1" -> "只看知衣推荐"
                        else -> null
                    }
                    name?.let {
                        resultList.add(it)
                    }
                }
            }

            "TikTok_IS_MONITOR_STREAMER" -> {
                paramsMap["isMonitorStreamer"]?.toString()?.let { tag ->
                    val name = when (tag) {
                        "1" -> "只看监控达人"
                        "0" -> "不看监控达人"
                        else -> null
                    }
                    name?.let {
                        resultList.add(it)
                    }
                }
            }
        }
    }

    /**
     * Returns the value an input-style filter uses to refill itself from saved parameters, or null
     * when nothing applies. Types not listed, including the single-choice switches,
     * TikTok_SHOP_SCORE and TikTok_COS_RATIO, always return null.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? = when (entity.itemType_2) {
        "TikTok_include_time" -> {
            // A missing or null parameter becomes an empty string, so the emptiness check below
            // covers both cases.
            val minDate = paramsMap["minFirstRecordDate"]?.toString() ?: ""
            val maxDate = paramsMap["maxFirstRecordDate"]?.toString() ?: ""
            // Returns null only when both dates are empty. One bound alone still builds a
            // DateBean, with the other side empty and an empty third argument.
            if (minDate.isEmpty() && maxDate.isEmpty()) null else DateBean(minDate, maxDate, "")
        }

        "TikTok_interval_TODAY_SALE_AMOUNT" -> {
            // Amount and price ranges pass true as the extra argument while volume and count
            // ranges omit it, matching how the same pairs are handled in convert and
            // reverseConvert.
            getSelectedInputBean(paramsMap, "minSaleAmountToday", "maxSaleAmountToday", true)
        }

        "TikTok_interval_TODAY_VOLUME" -> {
            getSelectedInputBean(paramsMap, "minSaleVolumeToday", "maxSaleVolumeToday")
        }

        "TikTok_interval_SALE_AMOUNT" -> {
            getSelectedInputBean(paramsMap, "minSaleAmountTotal", "maxSaleAmountTotal", true)
        }

        "TikTok_interval_VOLUME" -> {
            getSelectedInputBean(paramsMap, "minSaleVolumeTotal", "maxSaleVolumeTotal")
        }

        "TikTok_interval_price" -> {
            getSelectedInputBean(paramsMap, "minPrice", "maxPrice", true)
        }

        "TikTok_ITEM_ONLY_TODAY_INCLUDE" -> {
            // Equality with "1" holds only for a stored String. An Int 1 fails this test and,
            // because its text is not empty, falls through to the null branch. A missing key or an
            // empty string gives false, so false means unset and null means an unrecognised value.
            if (paramsMap["isToday"] == "1") {
                true
            } else if (paramsMap["isToday"]?.toString().isNullOrEmpty()) {
                false
            } else {
                null
            }
        }

        "TikTok_interval_RELATE_HOST_NUM" -> {
            getSelectedInputBean(paramsMap, "minHasGoodsStreamerNum", "maxHasGoodsStreamerNum")
        }

        else -> null
    }

}
