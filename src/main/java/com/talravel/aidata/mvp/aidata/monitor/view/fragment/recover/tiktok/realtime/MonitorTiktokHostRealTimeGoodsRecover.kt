/*
 * Restores the sort state of the real-time goods page. recoverRank turns sortField and sortType
 * into a sort name and a metric label, then copies the raw sort values, the group id and the group
 * name into resultMap. buildChooseDirectionCopyTable lists the page's filter keys, including the
 * category codec keys. onRecoverChoose adds no choose parameters.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.realtime

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec

class MonitorTiktokHostRealTimeGoodsRecover: BaseQuickAccessRecover() {
    override fun getPageName(): String = "实时商品"

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val oderByNum = requestMap.getStringValue("sortType")
        // Matches four exact sort fields; any sortType other than "asc" counts as descending, and
        // an unlisted field gives an empty name.
        val rankName = when {
            sortField == "saleVolume" && oderByNum != "asc" -> "直播销量降序"
            sortField == "saleVolume" && oderByNum == "asc" -> "直播销量升序"
            sortField == "saleAmount" && oderByNum != "asc" -> "直播销售额降序"
            sortField == "saleAmount" && oderByNum == "asc" -> "直播销售额升序"
            sortField == "currentUserNum" && oderByNum != "asc" -> "在线人数降序"
            sortField == "currentUserNum" && oderByNum == "asc" -> "在线人数升序"
            sortField == "newItemNum" && oderByNum != "asc" -> "新品数降序"
            sortField == "newItemNum" && oderByNum == "asc" -> "新品数升序"
            else -> ""
        }
        resultMap["sortField"] = sortField
        resultMap["sortType"] = oderByNum
        resultMap["rank_name"] = rankName
        // Tested by substring in this order, so "currentUserNum" is checked before "Amount". A
        // field such as "liveSaleAmount" gets the sales-amount label here even though rank_name
        // above is empty for it.
        resultMap["rankType"] = when {
            sortField.contains("currentUserNum") -> "在线人数"
            sortField.contains("Amount") -> "销售额"
            sortField.contains("newItemNum") -> "新品数"
            else -> "销量"
        }
        // The group id is read from the plain "groupId" key.
        resultMap["groupId"] = requestMap.getStringValue("groupId")
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {

    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("liveStatus")
        table.add("hasOfficialBrand")
        // Appends all keys from DouyinCategoryFilterCodec.requestKeys after the two fixed keys.
        table.addAll(DouyinCategoryFilterCodec.requestKeys)
    }
}
