/*
 * Restores a goods-library page's filters from a saved request map. onRecoverChoose turns
 * hot-property pairs, streamer groups and two date ranges into choose parameters.
 * buildChooseDirectionCopyTable lists the request keys to copy across. Subclasses supply sort
 * restoration through recoverRank, which does nothing here. They extend the copy table after
 * calling super.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover

import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

/**
 * ************************************************************
 * 描 跳转页面类型的还原信息基类
 * ************************************************************
 */
abstract class BaseTikTokLibRecover : BaseQuickAccessRecover() {

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {

        // 属性筛选：每项格式为 "key:value"，按 key 汇总后以 JSON 传入
        val resultList = mutableMapOf<String, Any>()
        (requestMap["hotProperties"] as? ArrayList<ArrayList<String>>)?.forEach { list ->
            val valueList = mutableListOf<String>()
            // Values within one inner list pile into a single list. Every item with a non-blank
            // key maps that key to that same list object, so ["color:red","color:blue"] yields
            // {color=[red, blue]}. A key met again in a later inner list replaces the earlier
            // entry.
            list.forEach { info ->
                val infoArray = info.split(":")
                // split(":") is read only at its first two parts, so "size:L:x" gives key size and
                // value L. An item with no colon has a blank value and adds nothing.
                val key = infoArray.getOrNull(0) ?: ""
                val value = infoArray.getOrNull(1) ?: ""
                if (value.isNotBlank()) {
                    valueList.add(value)
                }
                // The check runs after each item, so a key seen before any value in its inner list
                // is skipped until a later item adds one.
                if (valueList.isNotEmpty() && key.isNotBlank()) {
                    resultList[key] = valueList
                }
            }
        }
        // propertyValue is left out entirely when no pair had both a key and a value.
        if (resultList.isNotEmpty()) {
            val resultStr = GsonUtil.mGson.toJson(resultList)
            chooseParamsMap["propertyValue"] = resultStr
        }
        val streamerGroupIds = requestMap["streamerGroupIds"] as? ArrayList<*>
        // Only the first group id is kept, converted with toString. An absent or empty list leaves
        // both streamerGroupIds and isMonitorStreamer unset.
        if (!streamerGroupIds.isNullOrEmpty()) {
            chooseParamsMap["streamerGroupIds"] = streamerGroupIds[0].toString()
            chooseParamsMap["isMonitorStreamer"] = "1"//有分组时标记为监控达人
        }

        // Both date ranges go through the same helper with their min/max request keys, a tag and
        // the value 31. The first call handles first-record dates and the second handles the sort
        // dates.
        transDateExtraInfo(
            "minFirstRecordDate",
            "maxFirstRecordDate",
            "zy_include_time",
            requestMap,
            chooseParamsMap,
            31
        )

        transDateExtraInfo(
            "sortStartDate",
            "sortEndDate",
            "zy_statistics_time",
            requestMap,
            chooseParamsMap,
            31
        )
    }

    /**
     * Request key names for the copy table. Subclasses append their page-specific keys after
     * calling super.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("goodsType")//商品类型
        table.add("minSaleVolumeTotal")//销量min
        table.add("maxSaleVolumeTotal")//销量max
        table.add("minSaleAmountTotal")//销售额min
        table.add("maxSaleAmountTotal")//销售额max
        table.add("minPrice")//价格min
        table.add("maxPrice")//价格max
        table.add("shipAddress")//店铺地区
        table.add("minShopReputation")//店铺评分
        table.add("maxShopReputation")//店铺评分
        table.add("minCosRatio")//服饰占比
        table.add("maxCosRatio")//服饰占比
        table.add("isHotStyleRank")//是否爆款榜
        table.add("isMonitorShop")//监控店铺
        table.add("isLiveItem")//直播款
        table.add("isVideoItem")//作品款
        table.add("minHasGoodsStreamerNum")//带货达人min
        table.add("maxHasGoodsStreamerNum")//带货达人max
        table.add("streamerStyleTag")//带货达人特性标签
        table.add("isStreamerRecommend")//达人精选
        table.add("isMonitorStreamer")//监控达人
        table.add("wiseFilterFlag")//智能筛选
        table.add("isFilterCollected")//过滤收藏款式
        table.add("hasOfficialBrand")//是否有官方品牌
        table.add("applyAgeList")//适用人群
        table.add("yearSeasonList")//年份季节

        table.add("minPresellDeliveryDayNum")//预售发货天数min
        table.add("maxPresellDeliveryDayNum")//预售发货天数max
        table.add("presellStatus")//预售状态

        table.add("minSaleVolumeYesterday")//昨日销量
        table.add("maxSaleVolumeYesterday")//昨日销量
        table.add("minSaleAmountYesterday")//昨日销售额
        table.add("maxSaleAmountYesterday")//昨日销售额
    }

    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
    }
}
