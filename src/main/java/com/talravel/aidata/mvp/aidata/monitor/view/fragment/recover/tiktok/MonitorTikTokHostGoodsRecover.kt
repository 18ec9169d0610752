/*
 * Rebuilds the sort and filter state of a saved goods query from its request map, as an override
 * of BaseQuickAccessRecover. recoverRank copies the raw sort field and type into resultMap,
 * derives a display rank name and rank type from them, and adds the first group id and two
 * pass-through keys. onRecoverChoose restores each date range that has both ends, with its
 * selector index and _v2 value, into chooseParamsMap. buildChooseDirectionCopyTable appends a
 * fixed set of request keys to the list it is given.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class MonitorTikTokHostGoodsRecover: BaseQuickAccessRecover() {

    override fun getPageName(): String {
        return "商品"
    }

    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        //商品
        //排序字段
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        // Any sortType other than exactly "asc", including an empty one, counts as descending, so
        // each listed field gets its 降序 label unless sortType is "asc"; e.g. videoSaleVolume with
        // sortType "desc" gives 作品销量降序. An unlisted sortField gives an empty rankName.
        val rankName = when {
            sortField == "liveSaleVolumeTotal" && sortType != "asc" -> "直播销量降序"
            sortField == "liveSaleVolumeTotal" && sortType == "asc" -> "直播销量升序"
            sortField == "liveSaleAmountTotal" && sortType != "asc" -> "直播销售额降序"
            sortField == "liveSaleAmountTotal" && sortType == "asc" -> "直播销售额升序"

            sortField == "liveMinPrice" && sortType != "asc" -> "直播价降序"
            sortField == "liveMinPrice" && sortType == "asc" -> "直播价升序"
            sortField == "firstRecordTime" && sortType != "asc" -> "收录时间降序"
            sortField == "firstRecordTime" && sortType == "asc" -> "收录时间升序"
            sortField == "videoSaleVolume" && sortType != "asc" -> "作品销量降序"
            sortField == "videoSaleVolume" && sortType == "asc" -> "作品销量升序"
            sortField == "videoSaleAmount" && sortType != "asc" -> "作品销售额降序"
            sortField == "videoSaleAmount" && sortType == "asc" -> "作品销售额升序"
            sortField == "goodsPrice" && sortType != "asc" -> "当前价格降序"
            sortField == "goodsPrice" && sortType == "asc" -> "当前价格升序"
            sortField == "minPrice" && sortType != "asc" -> "最低价降序"
            sortField == "minPrice" && sortType == "asc" -> "最低价升序"
            sortField == "saleVolumeToday" && sortType != "asc" -> "今日销量降序"
            sortField == "saleVolumeToday" && sortType == "asc" -> "今日销量升序"
            sortField == "saleAmountToday" && sortType != "asc" -> "今日销售额降序"
            sortField == "saleAmountToday" && sortType == "asc" -> "今日销售额升序"
            else -> ""
        }
        resultMap["rank_name"] = rankName
        // All Price fields share the type "价格" and all Time fields share "时间". Every other field
        // drops the last two characters of rankName, which is the 降序/升序 suffix, so "直播销售额降序"
        // becomes "直播销售额". When sortField is not one of the names listed above, rankName is empty
        // and so is the type.
        val rankType = when {
            sortField.contains("Price") -> "价格"
            sortField.contains("Amount") -> rankName.dropLast(2)
            sortField.contains("Time") -> "时间"
            else -> rankName.dropLast(2)
        }
        resultMap["rankType"] = rankType
        //分组ID
        resultMap["groupId"] = (requestMap["streamerGroupIds"] as? List<String>)?.firstOrNull() ?: "-4"
        // Both keys are written through getStringValue with no blank check, so they are set on
        // every call whether or not the request held them.
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
        resultMap["zy_douyin_talent_commerce_type"] = requestMap.getStringValue("zy_douyin_talent_commerce_type")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        // The four blocks below share one pattern: a range is restored only when both of its ends
        // are non-blank. The inherited parseDate turns the two ends and the selector index, or -1
        // when that index is missing or not an integer, into the start and end written back. The
        // index itself is stored as its string, or as "" in that case, and the matching _v2 value
        // is copied as is only when present.
        val startLiveDate = requestMap.getStringValue("startLiveDate")
        val endLiveDate = requestMap.getStringValue("endLiveDate")
        // toString then toIntOrNull accepts the index whether it was stored as a number or as
        // text; e.g. 7 and "7" both give 7, while "abc" gives null.
        val liveTime = requestMap["zy_live_time"]?.toString()?.toIntOrNull()
        if (startLiveDate.isNotBlank() && endLiveDate.isNotBlank()) {
            val dateBean = parseDate(startLiveDate,endLiveDate,liveTime ?: -1,29)
            chooseParamsMap["startLiveDate"] = dateBean.startDate
            chooseParamsMap["endLiveDate"] = dateBean.endDate
            chooseParamsMap["zy_live_time"] = liveTime?.toString() ?: ""
            requestMap["zk_live_time_v2"]?.let { chooseParamsMap["zk_live_time_v2"] = it }
        }
        val minPublishTime = requestMap.getStringValue("minPublishTime")
        val maxPublishTime = requestMap.getStringValue("maxPublishTime")
        val postTime = requestMap["zy_post_time"]?.toString()?.toIntOrNull()
        if (minPublishTime.isNotBlank() && maxPublishTime.isNotBlank()) {
            val dateBean = parseDate(minPublishTime, maxPublishTime,postTime ?: -1,29)
            chooseParamsMap["minPublishTime"] = dateBean.startDate
            chooseParamsMap["maxPublishTime"] = dateBean.endDate
            chooseParamsMap["zy_post_time"] = postTime?.toString() ?: ""
            requestMap["zy_post_time_v2"]?.let { chooseParamsMap["zy_post_time_v2"] = it }
        }
        val minFirstRecordDate = requestMap.getStringValue("minFirstRecordDate")
        val maxFirstRecordDate = requestMap.getStringValue("maxFirstRecordDate")
        val includeTime1 = requestMap["zy_include_time"]?.toString()?.toIntOrNull()
        if (minFirstRecordDate.isNotBlank() && maxFirstRecordDate.isNotBlank()) {
            val dateBean = parseDate(minFirstRecordDate, maxFirstRecordDate,includeTime1 ?: -1,29)
            chooseParamsMap["minFirstRecordDate"] = dateBean.startDate
            chooseParamsMap["maxFirstRecordDate"] = dateBean.endDate
            chooseParamsMap["zy_include_time"] = includeTime1?.toString() ?: ""
            requestMap["zy_include_time_v2"]?.let { chooseParamsMap["zy_include_time_v2"] = it }
        }
        // This range reads and writes the same zy_include_time and zy_include_time_v2 keys as the
        // minFirstRecordDate range, so when both ranges are present this block writes those keys a
        // second time with the same values.
        val minFirstRecordTime = requestMap.getStringValue("minFirstRecordTime")
        val maxFirstRecordTime = requestMap.getStringValue("maxFirstRecordTime")
        val includeTime2 = requestMap["zy_include_time"]?.toString()?.toIntOrNull()
        if (minFirstRecordTime.isNotBlank() && maxFirstRecordTime.isNotBlank()) {
            val dateBean = parseDate(minFirstRecordTime, maxFirstRecordTime,includeTime2 ?: -1,29)
            chooseParamsMap["minFirstRecordTime"] = dateBean.startDate
            chooseParamsMap["maxFirstRecordTime"] = dateBean.endDate
            chooseParamsMap["zy_include_time"] = includeTime2?.toString() ?: ""
            requestMap["zy_include_time_v2"]?.let { chooseParamsMap["zy_include_time_v2"] = it }
        }

    }

    /**
     * Appends these seven keys in order; nothing is cleared first, so entries already in the table
     * stay ahead of them.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("streamerStyleTag")
        table.add("isFilterCollected")
        table.add("hasOfficialBrand")
        table.add("categoryIdList")
        table.add("newRootCategoryId")
        table.add("newCategoryIdList")
        table.add("zy_douyin_category_info")
    }
}
