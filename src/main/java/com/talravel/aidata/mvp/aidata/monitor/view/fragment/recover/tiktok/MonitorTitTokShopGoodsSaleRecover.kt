/*
 * Rebuilds the sort and filter state of the "商品" page from a saved request map. recoverRank
 * derives a rank name from the exact field and direction, and a rank type from a substring of the
 * field. It then writes both labels, the raw sort values and the first shop group id into
 * resultMap. onRecoverChoose copies the statistics range and the first-record range into
 * chooseParamsMap through parseDate, passing 31 for both. buildChooseDirectionCopyTable adds the
 * category, shipping and hot-style keys to a table that the caller provides.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class MonitorTitTokShopGoodsSaleRecover : BaseQuickAccessRecover() {
    override fun getPageName() = "商品"

    /**
     * The two labels come from separate when blocks, so they can disagree. A field like
     * saleVolumeTotal would get the rankType 本期销量 but an empty rankName.
     */
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = getStringValue(requestMap, "sortField")
        val sortType = getStringValue(requestMap, "sortType")
        // Only an exact sortField match gives a name, and any sortType other than "asc", blank
        // included, selects the descending name.
        val rankName: String = when {
            sortField == "saleVolumeDaily" && sortType != "asc" -> {
                "本期销量降序"
            }

            sortField == "saleVolumeDaily" && sortType == "asc" -> {
                "本期销量升序"
            }

            sortField == "saleAmountDaily" && sortType != "asc" -> {
                "本期销售额降序"
            }

            sortField == "saleAmountDaily" && sortType == "asc" -> {
                "本期销售额升序"
            }

            sortField == "goodsPrice" && sortType != "asc" -> {//当前价格降序
                "当前价格降序"
            }

            sortField == "goodsPrice" && sortType == "asc" -> {//当前价格升序
                "当前价格升序"
            }

            sortField == "minPrice" && sortType != "asc" -> {//历史最低价降序
                "历史最低价降序"
            }

            sortField == "minPrice" && sortType == "asc" -> {//历史最低价升序
                "历史最低价升序"
            }

            sortField == "firstRecordTime" && sortType != "asc" -> {//收录时间降序
                "收录时间降序"
            }

            sortField == "firstRecordTime" && sortType == "asc" -> {//收录时间升序
                "收录时间升序"
            }

            else -> ""
        }

        // Substring matching is case-sensitive, and the first match wins. For example,
        // saleAmountDaily contains saleAmount and gives 本期销售额, while goodsPrice and minPrice both
        // contain Price and share 价格.
        val rankType: String = when {
            sortField.contains("saleVolume") -> {//本期销量
                "本期销量"
            }

            sortField.contains("saleAmount") -> {//本期销售额
                "本期销售额"
            }

            sortField.contains("Price") -> {//价格
                "价格"
            }

            sortField.contains("firstRecordTime") -> {//收录时间
                "收录时间"
            }

            else -> ""
        }
        // These keys are written on every call, even when both labels are empty.
        resultMap["rankType"] = rankType
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rankName
        // A missing "shopGroupIds", a non-list or empty list yields "-4", and
        // only the first id is recorded.
        resultMap["groupId"] = ((requestMap["shopGroupIds"] as? List<String>)?.firstOrNull()
            ?: "-4")
        resultMap["zy_group_name"] = getStringValue(requestMap, "zy_group_name")
    }

    /**
     * Each range is copied only when both of its ends are non-blank. A missing or non-integer time
     * value is passed to parseDate as -1 and is stored as an empty string.
     */
    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        var startDate = getStringValue(requestMap, "sortStartDate")
        var endDate = getStringValue(requestMap, "sortEndDate")
        var time = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()
        if(startDate.isNotBlank() && endDate.isNotBlank()){
            val dateBean = parseDate(startDate, endDate, time ?: -1, 31)
            chooseParamsMap["sortStartDate"] = dateBean.startDate
            chooseParamsMap["sortEndDate"] = dateBean.endDate
            chooseParamsMap["zy_statistics_time"] = time?.toString() ?: ""
            // The _v2 value is copied unchanged, and only when the key is present in the request.
            requestMap["zy_statistics_time_v2"]?.let {
                chooseParamsMap["zy_statistics_time_v2"] = it
            }

        }

        // The same variables are reused for the first-record range, replacing the statistics
        // values that were read above.
        startDate = getStringValue(requestMap, "minFirstRecordDate")
        endDate = getStringValue(requestMap, "maxFirstRecordDate")
        time = requestMap["zy_include_time"]?.toString()?.toIntOrNull()
        if(startDate.isNotBlank() && endDate.isNotBlank()){
            val dateBean = parseDate(startDate, endDate, time ?: -1, 31)
            chooseParamsMap["minFirstRecordDate"] = dateBean.startDate
            chooseParamsMap["maxFirstRecordDate"] = dateBean.endDate
            chooseParamsMap["zy_include_time"] = time?.toString() ?: ""

            requestMap["zy_include_time_v2"]?.let {
                chooseParamsMap["zy_include_time_v2"] = it
            }
        }


    }

    /**
     * Appends the keys in this order without checking for duplicates, so calling it twice on one
     * table repeats them.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("shipAddress")
        table.add("isHotStyleRank")
        table.add("rootCategoryId")
        table.add("categoryId")
        table.add("categoryIdList")
        table.add("newRootCategoryId")
        table.add("newCategoryIdList")
        table.add("zy_douyin_category_info")
    }
}
