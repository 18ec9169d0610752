/*
 * Restores a saved query with two date ranges, one for statistics and one for publish time, into
 * the choose parameters and rank fields handled by the base recover class. onRecoverChoose runs
 * each range through parseDate on its own, and only when both of that range's bounds are
 * non-blank, so either range can be restored without the other. recoverRank maps sortField and
 * sortType to a rank label and rank type, then writes them with the group id and group name into
 * resultMap.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

/**
 * 合作作品
 */
class MonitorTiktokShopCoopVideoRecover() : BaseQuickAccessRecover() {


    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        val startCreatedTime = requestMap.getStringValue("sortStartDate")
        val endCreatedDate = requestMap.getStringValue("sortEndDate")
        // A missing, null or non-integer zy_statistics_time gives null. It is passed on as -1 and
        // stored as an empty string.
        val zkTime = requestMap.containsKey("zy_statistics_time").let {
            requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()
        }



        if (startCreatedTime.isNotBlank() && endCreatedDate.isNotBlank()) {
            parseDate(startCreatedTime,endCreatedDate,zkTime?:-1,31).let {
                chooseParamsMap.put("sortStartDate", it.startDate)
                chooseParamsMap.put("sortEndDate", it.endDate)
                chooseParamsMap.put("zy_statistics_time", zkTime?.toString()?:"")
                requestMap["zy_statistics_time_v2"]?.let { value ->
                    chooseParamsMap.put("zy_statistics_time_v2", value)
                }
            }
        }

        // The publish range follows the same rules with its own keys and the zy_post_time option.
        // It writes nothing if either publish bound is blank.
        val createdTime = requestMap.getStringValue("minPublishTime")
        val createDate = requestMap.getStringValue("maxPublishTime")
        val createTime = requestMap.containsKey("zy_post_time").let {
            requestMap["zy_post_time"]?.toString()?.toIntOrNull()
        }

        if (createdTime.isNotBlank() && createDate.isNotBlank()) {
            parseDate(createdTime,createDate,createTime?:-1, 31).let {
                chooseParamsMap.put("minPublishTime", it.startDate)
                chooseParamsMap.put("maxPublishTime", it.endDate)
                chooseParamsMap.put("zy_post_time", createTime?.toString()?:"")
                requestMap["zy_post_time_v2"]?.let { value ->
                    chooseParamsMap.put("zy_post_time_v2", value)
                }
            }
        }



    }

    /**
     * Adds two keys, hasSaleGoods and industry, to the list the caller passes in.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("hasSaleGoods")
        table.add("industry")
    }


    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")


        // Any sortType other than asc gets the descending label. A sortField outside these four
        // gives an empty rank_name.
        val rankName = when{
            sortField == "likeNumDelta" && sortType!="asc" -> "本期点赞降序"
            sortField == "likeNumDelta" && sortType=="asc" -> "本期点赞升序"
            sortField == "commentNumDelta" && sortType!="asc" -> "本期评论降序"
            sortField == "commentNumDelta" && sortType=="asc" -> "本期评论升序"
            sortField == "originItemNum" && sortType!="asc" -> "关联商品数降序"
            sortField == "originItemNum" && sortType=="asc" -> "关联商品数升序"
            sortField == "publishTime" && sortType!="asc" -> "发布时间降序"
            sortField == "publishTime" && sortType=="asc" -> "发布时间升序"
            else -> "" }
        // Only the item-count and publish-time fields get their own rank type, and likeNumDelta
        // and commentNumDelta fall to 互动数. For example, commentNumDelta with sortType desc gives
        // rank_name 本期评论降序 and rankType 互动数.
        val rankType  = when{
            sortField.contains("originItemNum") -> "关联商品数"
            sortField.contains("publishTime") -> "发布时间"
            else -> "互动数"
        }

        resultMap.put("rankType",rankType)
          resultMap.put("sortField",sortField)
          resultMap.put("sortType",sortType)
          resultMap.put("rank_name",rankName)
        // An absent shopGroupIds, a non-list value or an empty list gives
        // "-4".
        resultMap.put("groupId",(requestMap["shopGroupIds"] as? List<String>)?.firstOrNull()?:"-4")
        resultMap.put("zy_group_name",requestMap.getStringValue("zy_group_name"))

    }

    override fun getPageName(): String = "合作作品"


}
