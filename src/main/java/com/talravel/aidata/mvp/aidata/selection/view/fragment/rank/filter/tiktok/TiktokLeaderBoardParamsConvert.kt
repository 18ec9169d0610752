/*
 * Translates the TikTok leaderboard filter selections into request parameters, and turns those
 * parameters back into display labels. onInjectFilterValueMap links each filter type string to the
 * request key it owns. convert then switches on the same type strings and writes or removes that
 * key in the shared resultMap, which it changes in place. The reverseConvert methods read the keys
 * back and append the matching option labels to resultList, so any change to a key or a value
 * encoding must be made in both directions.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.InputNumberBean

class TiktokLeaderBoardParamsConvert : BaseParamsConvert() {
    /**
     * Each filter type owns exactly one request key, and every type string here is also a branch
     * in convert and in the first reverseConvert.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        //发货地
        filterParamsMap["TikTok_FROM_AREA"] = listOf("deliveryAddress")
        // 是否品牌官方
        filterParamsMap["TikTok_HAS_OFFICIAL_BRAND"] =
                listOf("isOfficialBrand")
        // 价格区间
        filterParamsMap["TikTok_interval_price"] =
                listOf("priceLevel")
        // 风格
        filterParamsMap["TikTok_item_style"] =
                listOf("streamerStyle")

        //店铺类型
        filterParamsMap["TikTok_SHOP_TYPE"] = listOf("shopType")

        //上榜时间
        filterParamsMap["TikTok_ITEM_PUBLISH_TIME"] = listOf("recordTime")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Filter types not listed below leave resultMap untouched.
        when (entity.itemType_2) {
            "TikTok_ITEM_PUBLISH_TIME" -> {
                // The selection is read from the entity rather than from the selectChildItem
                // argument; if there is no selection or it is not a DateBean, any earlier
                // recordTime stays in place.
                val dataRange =
                    entity.getSelectChildItem().firstOrNull()?.item as? DateBean
                        ?: return
                // Choosing "不限" drops the key, so the request carries no time bound at all.
                if (dataRange.desc == "不限") {
                    resultMap.remove("recordTime")
                    return
                }
                // 上榜时间按距今天数传给接口
                resultMap["recordTime"] = DateUtils.compareDate(
                    DateUtils.getDate(0),
                    dataRange.startDate
                ).toString()
            }
            "TikTok_interval_price" -> {
                // Unlike the time filter, this branch reads the passed selectChildItem list.
                val dataRange =
                    selectChildItem.firstOrNull()?.item as? InputNumberBean
                        ?: return
                if (dataRange.title == "不限") {
                    resultMap.remove("priceLevel")
                    return
                }
                dataRange.let {
                    // A missing minNumber counts as 0, and the value is sent times 100; for
                    // example, a minimum of 50 becomes 5000, stored as a Long, which
                    // reverseConvert expects.
                    resultMap["priceLevel"] = (it.minNumber ?: 0L) * 100
                }
            }
            "TikTok_item_style" -> {
                val dataRange =
                    entity.getSelectChildItem().firstOrNull()?.item as? String

                // A null selection is not "不限", so it falls to the else branch, where ?: return
                // leaves any existing streamerStyle unchanged.
                if (dataRange == "不限") {
                    resultMap.remove("streamerStyle")
                } else
                    resultMap["streamerStyle"] = dataRange ?: return
            }
            "TikTok_HAS_OFFICIAL_BRAND" -> {
                val dataRange =
                    selectChildItem.firstOrNull()?.item as? String ?: return
                // Only the two labels map to the codes "1" and "2"; any other label removes the
                // key.
                when (dataRange) {
                    "只看品牌官方" -> resultMap["isOfficialBrand"] = "1"
                    "不看品牌官方" -> resultMap["isOfficialBrand"] = "2"
                    else -> resultMap.remove("isOfficialBrand")
                }
            }
            "TikTok_FROM_AREA" -> {
                val dataRange =
                    entity.getSelectChildItem().firstOrNull()?.item as? String ?: return
                if (dataRange == "不限") {
                    resultMap.remove("deliveryAddress")
                } else
                    resultMap["deliveryAddress"] = dataRange
            }
            "TikTok_SHOP_TYPE" -> {
                val dataRange =
                    selectChildItem.firstOrNull()?.item as? String ?: return
                // Only the two shop labels map to codes; any other label leaves an existing
                // shopType as it was.
                when (dataRange) {
                    "抖店" -> resultMap["shopType"] = "100"
                    "淘宝" -> resultMap["shopType"] = "101"
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Multi-level group selections produce no parameters for this leaderboard.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {

    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "TikTok_interval_price" -> {
                // A price saved as anything but a Long gives null, so it matches no option; the
                // unlimited option is skipped, so 5000 restores only the option whose minNumber is
                // 50.
                val price = paramsMap["priceLevel"] as? Long
                entity.childItems.find {
                    it.item is InputNumberBean &&
                        ((it.item as InputNumberBean).minNumber ?: 0L) * 100 == price &&
                        it.checkIsUnLimit().not()
                }?.let { resultList.add(it.itemName ?: "") }
            }

            "TikTok_FROM_AREA" -> {
                // The string filters restore their labels through the shared reverseStringConvert
                // helper, using the same key that convert writes.
                reverseStringConvert(paramsMap, resultList, "deliveryAddress")
            }

            "TikTok_item_style" -> {
                reverseStringConvert(paramsMap, resultList, "streamerStyle")
            }
            "TikTok_ITEM_PUBLISH_TIME" -> {
                // The values are compared as strings because convert stores the day count with
                // toString; only 1, 3, 7, 15 and 30 restore a label.
                when (paramsMap["recordTime"]) {
                    "1" -> resultList.add("昨日")
                    "3" -> resultList.add("近3天")
                    "7" -> resultList.add("近7天")
                    "15" -> resultList.add("近15天")
                    "30" -> resultList.add("近30天")
                    else -> {

                    }
                }
            }
            "TikTok_SHOP_TYPE" -> {
                // The codes "100" and "101" from convert are mapped back to their shop labels.
                when (paramsMap["shopType"]) {
                    "100" -> resultList.add("抖店")
                    "101" -> resultList.add("淘宝")
                    else -> {
                    }
                }
            }
            "TikTok_HAS_OFFICIAL_BRAND" -> {
                // The codes "1" and "2" written by convert are mapped back to their labels, and
                // any other value adds nothing.
                when (paramsMap["isOfficialBrand"]) {
                    "1" -> resultList.add("只看品牌官方")
                    "2" -> resultList.add("不看品牌官方")
                    else -> {
                    }
                }
            }
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        // Only the industry type is handled. It adds the name of the board's root category, from
        // the new category fields (newRootCategoryId) or the legacy rootCategoryId. No match adds nothing.
        if (itemType == "TikTok_item_tiktok_industry") {
            DouyinMonitorIndustryCodec.restoredName(paramsMap)?.let { resultList.add(it) }
        }
    }
}
