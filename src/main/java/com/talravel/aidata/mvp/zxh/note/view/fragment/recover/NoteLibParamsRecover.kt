/*
 * Restores the note library's filters, sort choice and publish-time range from a saved request
 * map, building on BaseZxhParamsRecover. recoverRank matches sortField and sortOrder against the
 * rank list for rankSourceType to find a display name. onRecoverChoose first lets the base class
 * restore platformId. It then merges the category lists into "industry" and writes the
 * publish-time bounds into chooseParamsMap. buildChooseDirectionCopyTable lists the request keys
 * this page adds to the table passed in by the base class.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.note.model.ZxhLibRankModel

class NoteLibParamsRecover(val rankSourceType:String): BaseZxhParamsRecover() {

    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        val sortField = requestMap.getStringValue("sortField")
        val sortOrder = requestMap.getStringValue("sortOrder")
        // Groups are searched in the map's iteration order. The loop stops at the first group with
        // an entry whose order and type both match. With no match, rank_name is left unset, but
        // sortField and sortOrder are still copied.
        val rankMap = ZxhLibRankModel.getRankList(rankSourceType)
        for (rankKey in rankMap.keys) {
            val index = rankMap[rankKey]?.indexOfFirst { it.order == sortOrder && it.type == sortField }?:-1
            if (index != -1) {
                resultMap["rank_name"] = rankMap[rankKey]!![index].name
                break
            }
        }
        resultMap["sortField"] = sortField
        resultMap["sortOrder"]= sortOrder
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        val industryList = mutableListOf<Any>()
        // Root categories come before second-level ones in "industry". A missing or non-list value
        // is skipped, so the result can be an empty list.
        val firstCategoryList = requestMap["rootSeoList"] as? List<Any>
        if (firstCategoryList != null) {
            industryList.addAll(firstCategoryList)
        }
        val secondCategoryList = requestMap["secondSeoList"] as? List<Any>
        if (secondCategoryList != null) {
            industryList.addAll(secondCategoryList)
        }
        resultMap["industry"] = industryList
        //pubTime的时间
        var moreStartTime = ""
        var moreEndTime = ""
        // mode and time come from the pubTime map. time stays null when it is absent or is not an
        // integer string.
        val pubTime = requestMap["pubTime"] as? Map<*, *>
        var mode: String
        var time:Int? = null
        if (pubTime == null) {
            mode = ""
        } else {
            mode = pubTime.getStringValue("mode")
            time = pubTime.getStringValue("time").toIntOrNull()
        }
        //需要根据后台传过来的日期来做按时间查询的回显
        moreStartTime = requestMap.getStringValue("minPublishTime")
        moreEndTime = requestMap.getStringValue("maxPublishTime")
        val minDayTime = 29
        // Only mode "recent" with a numeric time goes through DateParseHelper.adjustDate, which
        // receives the raw bounds, the time and a minDayTime of 29. When it returns a range, its
        // startDate and endDate replace the raw values; otherwise the raw values are kept.
        val dateTime = if (time != null && mode == "recent") {
            DateParseHelper.adjustDate(moreStartTime, moreEndTime, time, minDayTime)
        } else {
            null
        }
        //构造的时间
        if (dateTime != null) {
            moreStartTime = dateTime.startDate
            moreEndTime = dateTime.endDate
        }
        chooseParamsMap["minPublishTime"] = moreStartTime
        chooseParamsMap["maxPublishTime"] = moreEndTime
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        // Appends keys to the caller's list in a fixed order. Nothing already in the list is
        // removed or checked.
        table.add("metricDate")//监测日期
        table.add("minAggLikeNum")//点赞数
        table.add("maxAggLikeNum")//点赞数
        table.add("styleList")//笔记类型
        table.add("longItemRootCategoryId")//行业分类
        table.add("longItemCategoryIdList")//行业分类
        table.add("isLonging")//是否星图笔记
        table.add("excludeUserBlackFlag")//过滤黑名单笔记
        table.add("excludeUserMonitorFlag")//过滤监测笔记
        table.add("minFanNum")//粉丝数最小值
        table.add("maxFanNum")//粉丝数最大值
        table.add("redOvContentList")//品牌信息

        table.add("noteType")//笔记类型

        table.add("userStyleList")//用户风格
        table.add("minAggCommentNum")//评论数量
        table.add("maxAggCommentNum")//评论数量

        table.add("minAggCollectNum")//收藏数
        table.add("maxAggCollectNum")//收藏数

        table.add("minAggShareNum")//分享数
        table.add("maxAggShareNum")//分享数

        table.add("detailStatus")//详情状态

        table.add("minBrandAtvAvg")//互动均值最小值
        table.add("maxBrandAtvAvg")//互动均值最大值
        table.add("brandIdList")//品牌Id

        /**
         * 设计版型
         */
        table.add("design_pattern")//版型
        table.add("design_element")//元素Id
        table.add("design_lining")//里料
        table.add("design_ingredients")//成分
        table.add("design_technology")//工艺
        table.add("design_collar_type")//领型
        table.add("design_silhouette")//廓形
    }

    override fun getPageName(): String {
        // Returns a fixed page label, whatever rankSourceType is.
        return "笔记库-全部"
    }
}
