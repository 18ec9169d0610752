/*
 * Restores the hot-sale page. Recovery is skipped entirely for one hot tag. Otherwise the
 * inherited flow runs with this class's choose step, which rebuilds two separate date ranges, the
 * property filters and a fixed title. Sort labels come from BaseTaoBaoLibOtherRecover.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager

class TaoBaoLibHotSaleRecover : BaseTaoBaoLibOtherRecover() {

    /**
     * The raw data is parsed here only to read zy_taobao_hot_tag. When the tag equals 首发热销, an
     * empty map is returned and super.recover never runs. Any other tag delegates with the
     * original string.
     */
    override fun recover(data: String): Map<String, Any> {
        val parseJson = QuickAccessManager.parseJson(data)
        val zyTaobaoHotTag = parseJson.getStringValue("zy_taobao_hot_tag") ?: "新品预热"
        if (zyTaobaoHotTag == "首发热销") {
            return LinkedHashMap()
        }
        return super.recover(data)
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        //首发热销日期
        val startDate = requestMap.getStringValue("saleStartDate")
        val endDate = requestMap.getStringValue("saleEndDate")
        // The first-listing range uses zy_first_on_sale_time and passes 28 to parseDate. It also
        // stores sale_date_type as the text of the parsed integer, or as an empty string when the
        // value is absent or not an integer.
        val type = requestMap["zy_first_on_sale_time"]?.toString()?.toIntOrNull()
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val saleDateBean: DateBean = parseDate(
                startDate,
                endDate,
                type ?: -1,
                28
            )
            chooseParamsMap["saleStartDate"] = saleDateBean.startDate
            chooseParamsMap["saleEndDate"] = saleDateBean.endDate
            chooseParamsMap["sale_date_type"] = type?.toString() ?: ""
        }
        //近期热销日期
        val startDate1 = requestMap.getStringValue("startDate")
        val endDate1 = requestMap.getStringValue("endDate")
        // The recent-sales range reads different keys (startDate, endDate and zy_statistics_time),
        // passes 29 instead of 28 and records date_type the same way. Either range can be restored
        // without the other.
        val type1 = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()
        if (startDate1.isNotBlank() && endDate1.isNotBlank()) {
            val dateBean: DateBean = parseDate(
                startDate1,
                endDate1,
                type1 ?: -1,
                29
            )
            chooseParamsMap["startDate"] = dateBean.startDate
            chooseParamsMap["endDate"] = dateBean.endDate
            chooseParamsMap["date_type"] = type1?.toString() ?: ""
        }
        //属性
        val propertyList = requestMap["propertyList"] as? List<Map<String, Any?>>
        if (!propertyList.isNullOrEmpty()) {
            val properties = arrayListOf<PropertyModel>()
            for (property in propertyList) {
                properties.add(PropertyModel().apply {
                    name = property["name"] as String?
                    values = property["values"] as String?
                })
            }
            chooseParamsMap["propertyList"] = properties
        }
        // Both maps get the title 全部, whatever the request contains.
        resultMap["title"] = "全部"
        chooseParamsMap["title"] = "全部"
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("yearSeasonList")
        table.add("ageLevelList")
        table.add("minPrice")
        table.add("maxPrice")
        table.add("minVolume")
        table.add("maxVolume")
        table.add("maxCollect")
        table.add("minCollect")
        table.add("province")
        table.add("city")
        table.add("isJhsItem")
        table.add("isNotJhsItem")
        table.add("isMallItem")
        table.add("isNotMallItem")
        table.add("saleTypeStatus")
        table.add("shopType")
        table.add("whiteBgFlag")
        table.add("shopLabelList")
        table.add("shopStyleList")
        table.add("brandList")
        table.add("wiseFilterFlag")
    }

    override fun getPageName(): String {
        return "热销"
    }
}
