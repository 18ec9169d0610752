/*
 * Restores the pre-sale Taobao goods-library filter screen from a saved request JSON string.
 * recover reads the pre-sale tag and returns an empty map for "定金预售", otherwise it hands the
 * string to the base recover. The remaining overrides supply the page name, the request keys added
 * to the copy table, a rank label built from sortField and sortType, and the property list, date
 * range and tab title written into resultMap and chooseParamsMap.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager

class TaoBaoLibPreSaleRecover : BaseTaoBaoLibOtherRecover() {
    override fun recover(data: String): Map<String, Any> {
        val json = QuickAccessManager.parseJson(data)
        // A missing tag falls back to "新品预热", so a request without the key is treated as
        // non-deposit.
        val type = json.getStringValue("zy_taobao_pre_sale_tag")?:"新品预热"
        // Only the exact value "定金预售" gives the empty map; every other value, the default
        // included, goes to super.recover.
        return if (type == "定金预售") {
            //定金预售返回空结果
            mutableMapOf()
        } else {
            super.recover(data)
        }
    }

    /**
     * Appends this page's request keys to the table passed in, in the order listed.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("length")
        table.add("ageLevelList")
        table.add("minPrice")
        table.add("maxPrice")
        table.add("minVolume")
        table.add("maxVolume")
        table.add("whiteBgFlag")
        table.add("minCollect")
        table.add("maxCollect")
        table.add("province")
        table.add("city")
        table.add("isJhsItem")
        table.add("isNotJhsItem")
        table.add("isMallItem")
        table.add("isNotMallItem")
        table.add("itemStatus")
        table.add("shopType")
        table.add("shopLabelList")
        table.add("IS_PRE_SALE")
        table.add("IsTodaySale")
        table.add("monthMinVolume")
        table.add("monthMaxVolume")
        table.add("firstDayMinVolume")
        table.add("firstDayMaxVolume")
        table.add("periodMinPreSalesVolume")
        table.add("periodMaxPreSalesVolume")
        table.add("yearSeasonList")
        table.add("shopStyleList")
        table.add("rankTypes")
    }

    override fun getPageName(): String {
       return "预售"
    }

    override fun recoverRank(requestMap: Map<String,Any>, resultMap: MutableMap<String,Any>) {
       // The base runs first, so when a branch below matches, its rank_name replaces whatever the
       // base wrote; unmatched fields keep the base result.
       super.recoverRank(requestMap,resultMap)
       val sortField = requestMap.getStringValue("sortField")
       val sortOrder = requestMap.getStringValue("sortType")
       // Any sortType other than "asc", null included, counts as descending; for example,
       // sortField "sale30day" with no sortType gives "月销量降序".
       if (sortField == "sale30day" && sortOrder == "asc"){
           resultMap["rank_name"] = "月销量升序"
       }else if (sortField == "sale30day" && sortOrder != "asc"){
           resultMap["rank_name"] = "月销量降序"
       }else if (sortField == "aggPreSaleVolume" && sortOrder != "asc"){
           resultMap["rank_name"] = "本期预定数降序"
       }else if (sortField == "aggPreSaleVolume" && sortOrder == "asc"){
           resultMap["rank_name"] = "本期预定数升序"
       }else if (sortField == "totalPresaleVolume" && sortOrder != "asc"){
           resultMap["rank_name"] = "总预定数降序"
       }else if (sortField == "totalPresaleVolume" && sortOrder == "asc"){
           resultMap["rank_name"] = "总预定数升序"
       }
   }

    override fun onRecoverChoose(
        requestMap: Map<String,Any>,
        resultMap: MutableMap<String,Any>,
        chooseParamsMap: MutableMap<String,Any>
    ) {
        //属性
        (requestMap["propertyList"] as? List<Map<String,Any?>>)?.takeIf { it.isNotEmpty() }?.let {
            // This runs only when propertyList is a non-empty List; otherwise chooseParamsMap gets
            // no propertyList. Each name and values entry must be a String or null, or the cast
            // throws ClassCastException.
            val propertyList = ArrayList<PropertyModel>()
            it.forEach { map ->
                val model = PropertyModel()
                model.name = map["name"] as String?
                model.values = map["values"] as String?
                propertyList.add(model)
            }
            chooseParamsMap["propertyList"] = propertyList
        }
        //日期(周期类型和日期)
        val startDate = requestMap.getStringValue("startDate")
        val endDate = requestMap.getStringValue("endDate")
        // The period is read as text and parsed; a missing or non-numeric value becomes null and
        // is passed on as -1.
        val period = (requestMap["zy_statistics_time_v2"]?.toString())?.toIntOrNull()
        // Both dates must be non-blank, or chooseParamsMap receives neither date.
        if (!startDate.isNullOrBlank() && !endDate.isNullOrBlank()) {
            // 28 is passed as the last argument here, while the recommend page passes 60.
            val dateBean = parseDate(startDate, endDate, period?:-1,28)
            chooseParamsMap["startDate"] = dateBean.startDate
            chooseParamsMap["endDate"] = dateBean.endDate
        }
        //榜单类型
        val preTab = requestMap.getStringValue("zy_taobao_pre_sale_tag")
        // The same title, defaulting to "新品预热", goes into both maps.
        val title = preTab?:"新品预热"
        resultMap["title"] = title
        chooseParamsMap["title"] = title
    }
}
