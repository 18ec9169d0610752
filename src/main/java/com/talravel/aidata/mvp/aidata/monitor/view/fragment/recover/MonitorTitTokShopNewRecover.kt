/*
 * Restores the sort and date state of the new-product (新品) page from a saved request map.
 * recoverRank maps sortField and sortType to a 昨日 (yesterday) rank_name label and copies the codes
 * and group fields into resultMap. onRecoverChoose uses zy_include_time with the startDate and
 * endDate range to fill chooseParamsMap through the inherited parseDate.
 * buildChooseDirectionCopyTable adds seven filter keys for copying.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseRecover
import com.talravel.aidata.utils.ext.getStringValue

class MonitorTitTokShopNewRecover: BaseRecover() {
    override fun recoverRank(requestMap: Map<String, Any?>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")

        // Sales volume uses code "4" here rather than "1"; codes 17, 2 and 3 mean sales amount,
        // views and inclusion time, as on the hot-sale page.
        var rank_name = ""
        // For example, sortField "4" with sortType "0" gives 昨日销量升序, and any other sortType gives
        // 昨日销量降序. An unknown sortField leaves the label empty.
        if(sortField == "4" && sortType != "0"){
            rank_name = "昨日销量降序"
        }else if(sortField == "4" && sortType == "0"){
            rank_name = "昨日销量升序"
        }else if(sortField == "17" && sortType != "0"){
            rank_name = "昨日销售额降序"
        }else if(sortField == "17" && sortType == "0"){
            rank_name = "昨日销售额升序"
        }else if(sortField == "2" && sortType != "0"){
            rank_name = "昨日浏览量降序"
        }else if(sortField == "2" && sortType == "0"){
            rank_name = "昨日浏览量升序"
        }else if(sortField == "3" && sortType != "0"){
            rank_name = "收录时间降序"
        }else if(sortField == "3" && sortType == "0"){
            rank_name = "收录时间升序"
        }

        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rank_name
        resultMap["groupId"] = requestMap.getStringValue("groupId")
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any?>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, String>
    ) {
        val startDate = requestMap.getStringValue("startDate")
        val endDate = requestMap.getStringValue("endDate")
        // Null when the key is absent or not an integer; it then reaches parseDate as -1 and
        // date_type is set to an empty string.
        val zy_include_time = requestMap["zy_include_time"]?.toString()?.toIntOrNull()
        // Nothing is written unless both bounds are non-blank.
        if(startDate.isNotBlank() && endDate.isNotBlank()){
            val time = parseDate(startDate, endDate, zy_include_time ?: -1, 29)
            chooseParamsMap["startDate"] = time.startDate
            chooseParamsMap["endDate"] = time.endDate
            chooseParamsMap["date_type"] = zy_include_time?.toString() ?: ""
        }
    }

    /**
     * Along with the hot-sale keys, this page also copies the saleVolumeMax and saleVolumeMin
     * range bounds.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("goodsType")
        table.add("shipAddress")
        table.add("isHotStyleRank")
        table.add("rootCategoryId")
        table.add("categoryId")
        table.add("saleVolumeMax")
        table.add("saleVolumeMin")
    }

    override fun getPageName(): String {
        return "新品"
    }
}
