/*
 * Restores a saved live-range query into the choose parameters and rank fields handled by the base
 * recover class. onRecoverChoose sends the live date range and its zy_live_time option through
 * parseDate, and writes them only when both bounds are non-blank. recoverRank derives a rank label
 * and rank type from sortField and sortType, then stores them with the group id and group name in
 * resultMap.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

/**
 * 合作直播
 */
class  MonitorTiktokShopCoopLiveRecover :BaseQuickAccessRecover(){


    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        // The live range is restored only when both bounds are non-blank. A missing, null or
        // non-integer zy_live_time goes to parseDate as -1 and is stored as an empty string.
        val startCreatedTime = requestMap.getStringValue("startLiveDate")
        val endCreatedDate = requestMap.getStringValue("endLiveDate")
        val zkTime = requestMap.containsKey("zy_live_time").let {
            requestMap["zy_live_time"]?.toString()?.toIntOrNull()
        }
        if (startCreatedTime.isNotBlank() && endCreatedDate.isNotBlank()) {
            parseDate(startCreatedTime,endCreatedDate,zkTime?:-1,31).let {
                chooseParamsMap.put("startLiveDate", it.startDate)
                chooseParamsMap.put("endLiveDate",it.endDate)
                chooseParamsMap.put("zy_live_time",zkTime?.toString()?:"")
                // This value is read and written under the same key, and copied unchanged only
                // when present.
                requestMap["zk_live_time_v2"]?.let { value ->
                    chooseParamsMap.put("zk_live_time_v2", value)
                }
            }
        }

    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        // Adds shopMainIndustryIdList to the list the caller passes in.
        table.add("shopMainIndustryIdList")
    }


    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        // rank_name needs an exact sortField match. Any sortType other than asc counts as
        // descending, so liveStartTime with asc gives 开播时间升序, while with an empty sortType it
        // gives 开播时间降序.
        val rankName = when{
            sortField == "liveSaleVolume" && sortType!="asc" -> "直播销量降序"
            sortField == "liveSaleVolume" && sortType=="asc" ->  "直播销量升序"
            sortField == "liveSaleAmount" && sortType!="asc" -> "直播销售额降序"
            sortField == "liveSaleAmount" && sortType=="asc" ->  "直播销售额升序"
            sortField == "liveShopNum" && sortType!="asc" -> "关联店铺数降序"
            sortField == "liveShopNum" && sortType=="asc" ->  "关联店铺数升序"
            sortField == "liveGoodsNum" && sortType!="asc" -> "上架商品数降序"
            sortField == "liveGoodsNum" && sortType=="asc" ->  "上架商品数升序"
            sortField == "liveCategoryNum" && sortType!="asc" -> "上架品类数降序"
            sortField == "liveCategoryNum" && sortType=="asc" ->  "上架品类数升序"
            sortField == "liveStartTime" && sortType!="asc" -> "开播时间降序"
            sortField == "liveStartTime" && sortType=="asc" ->  "开播时间升序"
            else -> "" }

        // rankType instead matches by substring, checked in this order. Any other field falls back
        // to 互动数, and for such a field rank_name is empty.
        val rankType  = when{
            sortField.contains("liveSaleVolume") -> "直播销量"
            sortField.contains("liveSaleAmount") -> "直播销售额"
            sortField.contains("liveShopNum") -> "关联店铺数"
            sortField.contains("liveGoodsNum") -> "上架商品数"
            sortField.contains("liveCategoryNum") -> "上架品类数"
            sortField.contains("liveStartTime") -> "开播时间"
            else -> "互动数"
        }

    resultMap.put("rankType",rankType)
          resultMap.put("sortField",sortField)
          resultMap.put("sortType",sortType)
          resultMap.put("rank_name",rankName)
        // An absent shopGroupIds, a missing list or an empty one yields "-4".
        resultMap.put("groupId",(requestMap["shopGroupIds"] as? List<String>)?.firstOrNull()?:"-4")
        resultMap.put("zy_group_name",requestMap.getStringValue("zy_group_name"))
    }

    override fun getPageName(): String = "合作直播"
}
