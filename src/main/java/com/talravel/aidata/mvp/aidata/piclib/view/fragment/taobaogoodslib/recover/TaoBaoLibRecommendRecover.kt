/*
 * Restores the recommend page's filters. Only shopType is added to the copy table. onRecoverChoose
 * turns startDate and endDate, together with the period from zy_on_sale_time, into dates through
 * parseDate with 60 as its last argument.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.recover

import com.talravel.aidata.common.ext.getStringValue

class TaoBaoLibRecommendRecover : BaseTaoBaoLibOtherRecover() {
    override fun onRecoverChoose(
        requestMap: Map<String,Any>,
        resultMap: MutableMap<String,Any>,
        chooseParamsMap: MutableMap<String,Any>
    ){
        //日期(周期类型和日期)
        val startDate = requestMap.getStringValue("startDate")
        val endDate = requestMap.getStringValue("endDate")
        // A missing or non-numeric period becomes -1; the dates are set only when both are
        // non-blank.
        val period = (requestMap["zy_on_sale_time"]?.toString())?.toIntOrNull()
        if (!startDate.isNullOrBlank() && !endDate.isNullOrBlank()) {
            val dateBean = parseDate(startDate, endDate, period?:-1,60)
            chooseParamsMap["startDate"] = dateBean.startDate
            chooseParamsMap["endDate"] = dateBean.endDate
        }
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("shopType")
    }

    override fun getPageName(): String {
        return "推荐"
    }
}
