/*
 * Rebuilds the sort and filter state of the "作品" page from a saved request map. recoverRank turns
 * the sortField and sortType pair into a display rank name and rank type, and copies the raw sort,
 * product-type and group values into resultMap. onRecoverChoose copies the publish-time and
 * statistics-time ranges into chooseParamsMap through parseDate. buildChooseDirectionCopyTable
 * adds three more request keys to a table that the caller provides.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class MonitorTitTokHostVideoRecover: BaseQuickAccessRecover() {

    override fun getPageName(): String = "作品"

    /**
     * Each pair of branches differs only in whether sortType equals "asc". Any other sortType, a
     * blank one included, is treated as descending.
     */
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = getStringValue(requestMap, "sortField")
        val sortType = getStringValue(requestMap, "sortType")

        val streamerProductType = getStringValue(requestMap, "streamerProductType")
        // A sortField that matches no branch leaves both labels as empty strings, and those empty
        // strings are still written to resultMap.
        var rankName = ""
        var rankType = ""

        // For example, likeNumDelta with sortType "desc" lands here and gives the descending like
        // label. The two likeNumDelta branches and the two commentNumDelta branches all share the
        // rank type 互动数.
        if (sortField == "likeNumDelta" && sortType != "asc") {//点赞数降序
            rankName = "本期点赞数降序"
            rankType = "互动数"
        } else if (sortField == "likeNumDelta" && sortType == "asc") {//点赞数升序
            rankName = "本期点赞数升序"
            rankType = "互动数"
        } else if (sortField == "commentNumDelta" && sortType != "asc") {//评论数降序
            rankName = "本期评论数降序"
            rankType = "互动数"
        } else if (sortField == "commentNumDelta" && sortType == "asc") {//评论数升序
            rankName = "本期评论数升序"
            rankType = "互动数"
        } else if (sortField == "publishTime" && sortType != "asc") {//发布时间降序
            rankName = "发布时间降序"
            rankType = "发布时间"
        } else if (sortField == "publishTime" && sortType == "asc") {//发布时间升序
            rankName = "发布时间升序"
            rankType = "发布时间"
        }else if(sortField == "originItemNum" && sortType != "asc"){//关联商品数降序
            rankName = "关联商品数降序"
            rankType = "关联商品数"
        }else if(sortField == "originItemNum" && sortType == "asc"){//关联商品数升序
            rankName = "关联商品数升序"
            rankType = "关联商品数"

        }

        // These keys are written on every call, whatever branch matched.
        resultMap["rankType"] = rankType
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rankName
        resultMap["streamerProductType"] = streamerProductType
        // Only the first id is kept. An absent "streamerGroupIds" key, a non-list value or an empty
        // list falls back to "-4".
        resultMap["groupId"] = ((requestMap["streamerGroupIds"] as? List<String>)?.firstOrNull()
            ?: "-4")
        resultMap["zy_group_name"] = getStringValue(requestMap, "zy_group_name")
    }

    /**
     * The two date ranges are handled independently. Each is copied only when both its start and
     * end strings are non-blank. If either end is blank, nothing is written for that range, so any
     * keys chooseParamsMap already holds for it stay as they are.
     */
    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        var startDate = getStringValue(requestMap, "minPublishTime")
        var endDate = getStringValue(requestMap, "maxPublishTime")
        // A missing or non-integer zy_post_time becomes null. That null reaches parseDate as -1
        // and is stored as an empty string.
        var time = requestMap["zy_post_time"]?.toString()?.toIntOrNull()
        if(startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateBean = parseDate(startDate, endDate, time ?: -1, 29)
            chooseParamsMap["minPublishTime"] = dateBean.startDate
            chooseParamsMap["maxPublishTime"] = dateBean.endDate
            chooseParamsMap["zy_post_time"] = time?.toString() ?: ""
            // The _v2 value is copied unchanged, but only when the key is present and only inside
            // this range branch.
            requestMap["zy_post_time_v2"]?.let {
                chooseParamsMap["zy_post_time_v2"] = it
            }
        }

        // The same variables are reused for the statistics range, so these reads replace the
        // publish-time values.
        startDate = getStringValue(requestMap, "sortStartDate")
        endDate = getStringValue(requestMap, "sortEndDate")
        time = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()
        if(startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateBean = parseDate(startDate, endDate, time ?: -1, 29)
            chooseParamsMap["sortStartDate"] = dateBean.startDate
            chooseParamsMap["sortEndDate"] = dateBean.endDate
            chooseParamsMap["zy_statistics_time"] = time?.toString() ?: ""

            requestMap["zy_statistics_time_v2"]?.let {
                chooseParamsMap["zy_statistics_time_v2"] = it
            }
        }

    }

    /**
     * Appends without checking whether the keys are already in the table.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("style")
        table.add("industryList")
        table.add("hasSaleGoods")
    }
}
