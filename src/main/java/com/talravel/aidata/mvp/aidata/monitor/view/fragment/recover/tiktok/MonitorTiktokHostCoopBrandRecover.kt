/*
 * Restores a saved query into the choose parameters and rank fields handled by the base recover
 * class. onRecoverChoose sends the statistics date range through parseDate and writes it only when
 * both bounds are non-blank. recoverRank maps sortField, sortType and coopType to a rank label and
 * rank type, and writes them into resultMap with the group id and group name.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class MonitorTiktokHostCoopBrandRecover :BaseQuickAccessRecover(){

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        // Both bounds must be non-blank. A single blank bound skips the whole block and leaves
        // chooseParamsMap untouched.
        val startCreatedTime = requestMap.getStringValue("startDate")
        val endCreatedDate = requestMap.getStringValue("endDate")
        // The Boolean from containsKey is dropped by let, so the value comes only from the lookup:
        // a missing key, a null value or non-integer text all give null.
        val zkTime = requestMap.containsKey("zy_statistics_time").let {
            requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()
        }
        if (startCreatedTime.isNotBlank() && endCreatedDate.isNotBlank()) {
            // A null zkTime reaches parseDate as -1 and is stored in zy_statistics_time as an
            // empty string.
            parseDate(startCreatedTime,endCreatedDate,zkTime?:-1,29).let {
                chooseParamsMap.put("startDate", it.startDate)
                chooseParamsMap.put("endDate",it.endDate)
                chooseParamsMap.put("zy_statistics_time",zkTime?.toString()?:"")
                // The v2 value is copied unchanged, and only when the request holds it.
                requestMap["zy_statistics_time_v2"]?.let { value ->
                    chooseParamsMap.put("zy_statistics_time_v2", value)
                }
            }
        }


    }

    /**
     * Adds industryList to the list the caller passes in.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("industryList")
    }


    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        val coopType = requestMap.getStringValue("coopType")
        var rankPrefixName = ""
        var rankType=""
        // Any sortType other than asc, including an empty one, gets the descending label. For the
        // sales fields, coopType liveCoop picks the live wording and any other value picks the
        // video wording. For example, coopSaleVolume with sortType desc and coopType liveCoop
        // gives 合作直播销量降序 and rankType 合作直播销量.
        if(sortField == "coopSaleVolume" && sortType!="asc"){
            rankPrefixName = if(coopType=="liveCoop") "合作直播销量降序" else "合作作品销量降序"
            rankType  = if(coopType=="liveCoop") "合作直播销量" else "合作作品销量"
        }else if(sortField == "coopSaleVolume" && sortType=="asc"){
            rankPrefixName = if(coopType=="liveCoop") "合作直播销量升序" else "合作作品销量升序"
            rankType  = if(coopType=="liveCoop") "合作直播销量" else "合作作品销量"
        }else if(sortField == "coopSaleAmount" && sortType!="asc"){
            rankPrefixName = if(coopType=="liveCoop") "合作直播销售额降序" else "合作作品销售额降序"
            rankType  = if(coopType=="liveCoop") "合作直播销售额" else "合作作品销售额"
        }else if(sortField == "coopSaleAmount" && sortType=="asc"){
            rankPrefixName = if(coopType=="liveCoop") "合作直播销售额升序" else "合作作品销售额升序"
            rankType  = if(coopType=="liveCoop") "合作直播销售额" else "合作作品销售额"
        }else if(sortField == "coopLiveNum" && sortType!="asc"){
            rankPrefixName = "合作直播数降序"
            rankType  = "合作直播数"
        }else if(sortField == "coopLiveNum" && sortType=="asc"){
            rankPrefixName = "合作直播数升序"
            rankType  = "合作直播数"
        }else if(sortField == "coopVideoNum" && sortType!="asc"){
            rankPrefixName = "合作作品数降序"
            rankType = "合作作品数"
        }else if(sortField == "coopVideoNum" && sortType=="asc"){
            rankPrefixName = "合作作品数升序"
            rankType = "合作作品数"
        }else if(sortField == "coopItemNum" && sortType!="asc"){
            rankPrefixName = "合作商品数降序"
            rankType = "合作商品数"
        }else if(sortField == "coopItemNum" && sortType=="asc"){
            rankPrefixName = "合作商品数升序"
            rankType = "合作商品数"
        }else if(sortField == "relateStreamerNum" && sortType!="asc"){
            rankPrefixName = "合作达人数降序"
            rankType = "合作达人数"
        }else if(sortField == "relateStreamerNum" && sortType=="asc"){
            rankPrefixName = "合作达人数升序"
            rankType = "合作达人数"
        }

        // An unmatched sortField still writes its raw sortField and sortType, with rank_name and
        // rankType left as empty strings.
        resultMap.put("sortField",sortField)
        resultMap.put("sortType",sortType)
        resultMap.put("rank_name",rankPrefixName)
        resultMap.put("rankType",rankType)
        // An absent streamerGroupIds, a non-list value or an empty list falls
        // back to "-4". Only the first id is kept.
        resultMap.put("groupId",(requestMap["streamerGroupIds"] as? List<String>)?.firstOrNull()?:"-4")
        resultMap.put("zy_group_name",requestMap.getStringValue("zy_group_name"))
    }

    override fun getPageName(): String =  "合作品牌"
}
