/*
 * Restores the new-goods page. It rebuilds the first-listing date range and the property filters
 * into the choose-parameter map, sets the title from the request's new-goods tag on both maps,
 * lists the filter keys to copy and returns the page label. Sort labels are inherited from
 * BaseTaoBaoLibOtherRecover.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel

class TaoBaoLibNewRecover : BaseTaoBaoLibOtherRecover() {

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        //上架日期
        val startDate = requestMap.getStringValue("saleStartDate")
        val endDate = requestMap.getStringValue("saleEndDate")
        // Only one range is restored here, from saleStartDate and saleEndDate with
        // zy_first_on_sale_time. Unlike the hot-sale page, no sale_date_type is stored, and a
        // missing or non-integer type reaches parseDate as -1.
        val type = requestMap["zy_first_on_sale_time"]?.toString()?.toIntOrNull()
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateBean: DateBean = parseDate(
                startDate,
                endDate,
                type?: -1,
                28
            )
            chooseParamsMap["saleStartDate"] = dateBean.startDate
            chooseParamsMap["saleEndDate"] = dateBean.endDate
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
        // The same title string goes to resultMap and chooseParamsMap, so both carry the request's
        // tag.
        val title = requestMap.getStringValue("zy_taobao_new_tag") ?: "昨日上新"
        resultMap["title"] = title
        chooseParamsMap["title"] = title
    }

    /**
     * This list starts with onlyFirstNewFlag. Compared with the hot-sale list, it leaves out
     * saleTypeStatus and wiseFilterFlag.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("onlyFirstNewFlag")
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
        table.add("shopType")
        table.add("whiteBgFlag")
        table.add("shopLabelList")
        table.add("shopStyleList")
        table.add("brandList")
    }

    override fun getPageName(): String {
        return "新品"
    }
}
