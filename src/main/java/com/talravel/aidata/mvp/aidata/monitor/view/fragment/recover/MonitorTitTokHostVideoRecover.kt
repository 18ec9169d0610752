/*
 * Restores the sort and date state of the monitored works (作品) page from a saved request map.
 * recoverRank turns the numeric sortField, sortType and streamerProductType codes into a readable
 * rank_name label, then copies those codes and the group fields into resultMap. onRecoverChoose
 * turns the request's date range and zy_post_time into startDate, endDate and date_type in
 * chooseParamsMap through the inherited parseDate. buildChooseDirectionCopyTable names the filter
 * keys this page adds to the copy table.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseRecover
import com.talravel.aidata.utils.ext.getStringValue

class MonitorTitTokHostVideoRecover: BaseRecover() {
    override fun recoverRank(requestMap: Map<String, Any?>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        val streamerProductType = requestMap.getStringValue("streamerProductType")

        // rank_name stays empty when streamerProductType is neither "1" nor "2", or when sortField
        // is not 9, 16 or 13.
        var rank_name = ""
        // Type "1" gives 昨日 (yesterday) labels and type "2" gives 本期 (current period) labels; the
        // sortField "13" publish-time labels are the same for both.
        if(streamerProductType == "1"){
            // Only a sortType of exactly "0" gives the ascending (升序) label; any other value,
            // including an empty one, gives descending (降序). For example, type "1" with sortField
            // "16" and sortType "1" gives 昨日评论降序.
            if(sortField == "9" && sortType != "0"){
                rank_name = "昨日点赞降序"
            }else if(sortField == "9" && sortType == "0"){
                rank_name = "昨日点赞升序"
            }else if(sortField == "16" && sortType != "0"){
                rank_name = "昨日评论降序"
            }else if(sortField == "16" && sortType == "0"){
                rank_name = "昨日评论升序"
            }else if(sortField == "13" && sortType != "0"){
                rank_name = "发布时间降序"
            }else if(sortField == "13" && sortType == "0"){
                rank_name = "发布时间升序"
            }
        }else if(streamerProductType == "2"){
            if(sortField == "9" && sortType != "0"){
                rank_name = "本期点赞降序"
            }else if(sortField == "9" && sortType == "0"){
                rank_name = "本期点赞升序"
            }else if(sortField == "16" && sortType != "0"){
                rank_name = "本期评论降序"
            }else if(sortField == "16" && sortType == "0"){
                rank_name = "本期评论升序"
            }else if(sortField == "13" && sortType != "0"){
                rank_name = "发布时间降序"
            }else if(sortField == "13" && sortType == "0"){
                rank_name = "发布时间升序"
            }
        }


        // The raw codes are written back whether or not a label matched.
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rank_name
        resultMap["streamerProductType"] = streamerProductType
        resultMap["groupId"] = requestMap.getStringValue("groupId")
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any?>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, String>
    ) {
        // This page reads the range from dateStart and dateEnd but stores it under startDate and
        // endDate in chooseParamsMap.
        val startDate = requestMap.getStringValue("dateStart")
        val endDate = requestMap.getStringValue("dateEnd")
        // A missing or non-numeric zy_post_time becomes null, is passed to parseDate as -1, and
        // leaves date_type as an empty string.
        val zy_post_time = requestMap["zy_post_time"]?.toString()?.toIntOrNull()
        // If either bound is blank, chooseParamsMap is not changed.
        if(startDate.isNotBlank() && endDate.isNotBlank()){
            val time = parseDate(startDate, endDate, zy_post_time ?: -1, 29)
            chooseParamsMap["startDate"] = time.startDate
            chooseParamsMap["endDate"] = time.endDate
            chooseParamsMap["date_type"] = zy_post_time?.toString() ?: ""
        }
    }

    /**
     * Appends to the list the caller passes in without clearing it, so any entries already there
     * remain.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("style")
        table.add("rootCategoryId")
        table.add("industry")
        table.add("hasSaleGoods")
    }

    override fun getPageName(): String {
        return "作品"
    }
}
