/*
 * Rebuilds the live page's state from a saved request map through the three BaseQuickAccessRecover
 * hooks. recoverRank maps the sort code and direction to both a rank label and a rankType naming
 * the metric, then copies the sort and group values into resultMap. onRecoverChoose carries the
 * live date range, its period and an extra v2 period value into chooseParamsMap.
 * buildChooseDirectionCopyTable appends two filter key names.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

/**
 * 监控-TikTok主播-直播 快捷入口 恢复数据工具类
 * */
class MonitorTitTokHostLiveRecover : BaseQuickAccessRecover() {
    override fun getPageName() = "直播"

    /**
     * Only two keys are added here, far fewer than on the goods pages.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("industry")
        table.add("hasSaleGoods")
    }

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")


        var rankName = ""
        var rankType = ""
        // This when statement has no else branch, so an unmatched code leaves both values empty.
        // Each field code pairs an ascending label (sortType "0") with a descending one (any other
        // value), and both directions share one rankType. For example, sortField "11" with a blank
        // sortType gives the descending label for code 11 and its rankType.
        when {
            sortField == "5" && sortType != "0" -> {
                rankName = "直播销量降序"
                rankType = "销量"
            }

            sortField == "5" && sortType == "0" -> {
                rankName = "直播销量升序"
                rankType = "销量"
            }

            sortField == "6" && sortType != "0" -> {
                rankName = "直播销售额降序"
                rankType = "销售额"
            }

            sortField == "6" && sortType == "0" -> {
                rankName = "直播销售额升序"
                rankType = "销售额"
            }

            sortField == "4" && sortType != "0" -> {
                rankName = "商品数降序"
                rankType = "商品数"
            }

            sortField == "4" && sortType == "0" -> {
                rankName = "商品数升序"
                rankType = "商品数"
            }

            sortField == "11" && sortType != "0" -> {
                rankName = "观看人次降序"
                rankType = "观看人次"
            }

            sortField == "11" && sortType == "0" -> {
                rankName = "观看人次升序"
                rankType = "观看人次"
            }

            sortField == "10" && sortType != "0" -> {
                rankName = "开播时间降序"
                rankType = "开播时间"
            }

            sortField == "10" && sortType == "0" -> {
                rankName = "开播时间升序"
                rankType = "开播时间"
            }
        }


        resultMap["rankType"] = rankType
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rankName

        // The group is read from groupIdList here rather than streamerGroupIds. An absent key, an
        // empty or non-list value gives "-4".
        resultMap["groupId"] = (requestMap["groupIdList"] as? List<String?>)?.firstOrNull() ?: "-4"

        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        // Here the range is read from dateStart and dateEnd and the period from zy_live_time, and
        // each is written back under the same key.
        val startDate = requestMap.getStringValue("dateStart")
        val endDate = requestMap.getStringValue("dateEnd")

        val statisticsTime = requestMap["zy_live_time"]?.toString()?.toIntOrNull()
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            // An absent or non-integer zy_live_time reaches parseDate as -1 and is stored as an
            // empty string.
            val dateBean = parseDate(startDate, endDate, statisticsTime ?: -1, 31)
            chooseParamsMap["dateStart"] = dateBean.startDate
            chooseParamsMap["dateEnd"] = dateBean.endDate

            chooseParamsMap["zy_live_time"] = statisticsTime?.toString() ?: ""

            // zk_live_time_v2 is copied unchanged, and only when both dates are present.
            requestMap["zk_live_time_v2"]?.let {
                chooseParamsMap["zk_live_time_v2"] = it
            }
        }
    }


}
